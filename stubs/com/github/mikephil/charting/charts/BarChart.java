// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a bar chart: each entry a rectangle from 0 to its value, at its x, in its set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this stub does nothing, whereas the library throws a RuntimeException
        // asking for data first.
        if (mData != null) {
            mData.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        IValueFormatter formatter = mData.getValueFormatter();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                boolean selected = valuesToHighlight() && highlighted[0].getDataSetIndex() == i && highlighted[0].getX() == e.getX();
                paint.setStyle(Paint.Style.FILL);
                // A highlighted bar is filled a fixed grey here, while the library draws the set's
                // highlight colour over the bar.
                paint.setColor(selected ? 0xff555555 : set.getColor(j));
                float top = py(Math.max(0f, e.getY()));
                float bottom = py(Math.min(0f, e.getY()));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
                if (mData.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, i, viewPortHandler) : String.valueOf(e.getY());
                    canvas.drawText(text, px(e.getX()), top - dp(3), paint);
                }
            }
        }
    }
}
