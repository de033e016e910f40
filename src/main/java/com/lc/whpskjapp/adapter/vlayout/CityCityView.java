/*
 * A vlayout sub-adapter with exactly one item, the city name from its CityItem, placed by a
 * SingleLayoutHelper. A click first calls the static CityChooseActivity.AddressCallBack if it is
 * set, then posts a LatLng of name and id on EventBus, and then finishes the hosting Activity. Its
 * view type 0 differs from LetterView's 1.
 */
package com.lc.whpskjapp.adapter.vlayout;

import android.app.Activity;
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
import com.lc.whpskjapp.activity_chapter01.CityChooseActivity;
import com.lc.whpskjapp.bean_entity.LatLng;
import com.lc.whpskjapp.recycler.item.CityItem;

import org.greenrobot.eventbus.EventBus;

/**
 * One city row in the city list. A tap hands the city to the caller of
 * CityChooseActivity.StartActivity, posts it (name and code) for the screens that keep the
 * chosen city, and closes the list.
 */
public class CityCityView extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate the row and, when it is an Activity, to close the list after a pick.
     */
    private final Context context;
    private final CityItem item;

    public CityCityView(Context context, CityItem item) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_city_view, parent, false);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_city_tv)).setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static callback may be unset; the event below is posted either way.
                if (CityChooseActivity.AddressCallBack != null) {
                    CityChooseActivity.AddressCallBack.onAddress(item.name);
                }
                // item.id goes in the place where MainNavigationActivity puts the city code, so
                // LatLng listeners read both the same way.
                EventBus.getDefault().post(new LatLng(item.name, item.id));
                // With a context that is not an Activity, the city is only posted and nothing is
                // closed.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type 0 for every city row; LetterView uses 1.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Each instance holds a single CityItem, so it has one row.
        return 1;
    }
}
