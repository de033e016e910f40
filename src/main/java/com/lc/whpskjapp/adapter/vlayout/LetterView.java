/*
 * A one-item vlayout sub-adapter that inflates item_city_letter_view and shows its LetterItem's
 * name. It sets no click handling. It is built like CityCityView but reports view type 1 where
 * CityCityView reports 0.
 */
package com.lc.whpskjapp.adapter.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.recycler.item.LetterItem;

/**
 * The header row of one letter group in the city list (CityChooseActivity).
 */
public class LetterView extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LetterItem item;

    public LetterView(Context context, LetterItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_letter_view, parent, false);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_letter_tv)).setText(item.name);
    }

    @Override
    public int getItemViewType(int position) {
        // Differs from CityCityView's type 0.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Each instance holds a single LetterItem, so it has one header row.
        return 1;
    }
}
