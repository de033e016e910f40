// Stand-in for vlayout's DelegateAdapter (served only built against the old support library): one RecyclerView adapter over a list of sub-adapters, their rows one after the other; a change in a sub-adapter refreshes the whole list.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A part of the list: a RecyclerView adapter that also names its layout helper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * This stub returns a linear helper by default, while vlayout declares this method
         * abstract, so each sub-adapter there must supply its own helper.
         */
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }
    }

    private final List<Adapter> adapters = new ArrayList<>();
    /** Global view type i stands for sub-adapter typeAdapters.get(i) with its own type typeValues.get(i). */
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeValues = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * The layout manager is ignored here; vlayout's DelegateAdapter passes the sub-adapters'
     * layout helpers to it, whereas this stub relies on a plain vertical list.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(observer);
    }

    public void clear() {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /** The sub-adapter index at position [0] and the position inside it at [1]. */
    private int[] find(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return new int[]{i, position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        Adapter adapter = adapters.get(at[0]);
        int type = adapter.getItemViewType(at[1]);
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.get(i) == adapter && typeValues.get(i) == type) {
                return i;
            }
        }
        typeAdapters.add(adapter);
        typeValues.add(type);
        return typeAdapters.size() - 1;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typeAdapters.get(viewType).onCreateViewHolder(parent, typeValues.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }
}
