// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a line chart: each set a line through its points, with circles, an optional fill below and the values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        IValueFormatter formatter = mData.getValueFormatter();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), py(yMin));
                fill.lineTo(px(set.getEntryForIndex(0).getX()), py(yMin));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                int c = line.getFillColor();
                // The fill always uses a fixed alpha of 60 and ignores the data set's own fill
                // alpha setting, which MPAndroidChart applies.
                paint.setColor(Color.argb(60, Color.red(c), Color.green(c), Color.blue(c)));
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            canvas.drawPath(path, paint);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line != null ? line.getCircleColor() : set.getColor());
                // Fixed 4dp circles with a 2dp hole are drawn for every entry. This ignores the
                // set's draw-circles flag and circle radii, which MPAndroidChart honours.
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4), paint);
                if (line != null && line.isDrawCircleHoleEnabled()) {
                    paint.setColor(line.getCircleColorHole());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2), paint);
                }
                if (mData.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, i, viewPortHandler) : String.valueOf(e.getY());
                    canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6), paint);
                }
            }
        }
        if (valuesToHighlight()) {
            Entry e = mData.getEntryForHighlight(highlighted[0]);
            if (e != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                // Only a fixed grey vertical line marks the selection. MPAndroidChart draws
                // vertical and horizontal highlight indicators in the data set's highlight colour.
                paint.setColor(0xff555555);
                canvas.drawLine(px(e.getX()), content.top, px(e.getX()), content.bottom, paint);
            }
        }
    }
}
