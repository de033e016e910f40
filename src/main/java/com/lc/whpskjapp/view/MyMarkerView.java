/*
 * Chart marker that shows the highlighted entry's y value and sits centred above the touched
 * point.
 */
package com.lc.whpskjapp.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lc.whpskjapp.R;

/**
 * Tooltip over a tapped bar: its value, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView contentTv;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentTv = findViewById(R.id.marker_content_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole values print without a decimal point, so 12.0 shows as "12"; others keep Float's
        // text, so 12.5 stays "12.5".
        contentTv.setText(y == (long) y ? String.valueOf((long) y) : String.valueOf(y));
        // Called after setText so the library measures and lays out the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the point lies at the
        // marker's bottom centre.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
