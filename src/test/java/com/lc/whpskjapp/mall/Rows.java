package com.lc.whpskjapp.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The shown row of a list, after laying the list out on a phone-sized screen. */
final class Rows {

    static View of(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
