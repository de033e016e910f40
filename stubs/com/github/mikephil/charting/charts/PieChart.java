// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a pie chart: slices clockwise from the top, sized by value, the selected one pushed out by the selection shift, values drawn inside or outside, legend of slice labels. A highlight's x is the slice index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends PieRadarChartBase<PieData> {

    private float transparentCircleRadius = 55f;
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Radius of the see-through ring around the centre, in percent of the pie; 0 draws none. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    private float total(IPieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY());
        }
        return sum;
    }

    private float shift(IPieDataSet set) {
        return set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : dp(18);
    }

    private boolean outside(IPieDataSet set) {
        return set instanceof PieDataSet && ((PieDataSet) set).getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private String label(PieEntry e) {
        return e.getLabel() == null ? "" : e.getLabel();
    }

    /** Works out the circle, leaving room for the extra offsets, the legend and outside values. */
    private void prepare(IPieDataSet set) {
        RectF area = new RectF(dp(extraLeft), dp(extraTop), getWidth() - dp(extraRight), getHeight() - dp(extraBottom));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            float rowHeight = dp(legend.getTextSize()) * 1.4f;
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float widest = 0f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    widest = Math.max(widest, paint.measureText(label(set.getEntryForIndex(i))));
                }
                float room = Math.min(area.width() / 2f, widest + dp(legend.getFormSize()) + dp(legend.getFormToTextSpace()));
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    area.left += room;
                } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    area.right -= room;
                }
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top += rowHeight;
            } else {
                area.bottom -= rowHeight;
            }
        }
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2f - shift(set);
        if (outside(set)) {
            radius = radius / 1.35f;
        }
        radius = Math.max(radius, dp(4));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        prepare(set);
        float total = total(set);
        if (total <= 0f) {
            return;
        }
        IValueFormatter formatter = mData.getValueFormatter();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            boolean selected = valuesToHighlight() && (int) highlighted[0].getX() == i;
            float push = selected ? shift(set) : 0f;
            float cx = centerX + (float) Math.cos(middle) * push;
            float cy = centerY + (float) Math.sin(middle) * push;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), angle, sweep, true, paint);
            // Only the values are written on the slices; the entry labels never appear.
            // MPAndroidChart draws each slice's label too unless entry labels are turned off.
            if (mData.isDrawValuesEnabled()) {
                String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, 0, viewPortHandler) : String.valueOf(e.getY());
                paint.setTextSize(dp(set.getValueTextSize()));
                if (outside(set)) {
                    PieDataSet pie = (PieDataSet) set;
                    float r1 = radius * pie.getValueLinePart1OffsetPercentage() / 100f;
                    float r2 = radius * (1f + pie.getValueLinePart1Length());
                    float x1 = cx + (float) Math.cos(middle) * r1, y1 = cy + (float) Math.sin(middle) * r1;
                    float x2 = cx + (float) Math.cos(middle) * r2, y2 = cy + (float) Math.sin(middle) * r2;
                    boolean right = Math.cos(middle) >= 0;
                    float x3 = x2 + (right ? 1 : -1) * radius * pie.getValueLinePart2Length();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1));
                    paint.setColor(pie.getValueLineColor());
                    canvas.drawLine(x1, y1, x2, y2, paint);
                    canvas.drawLine(x2, y2, x3, y2, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getValueTextColor());
                    paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x3 + (right ? dp(2) : -dp(2)), y2 + dp(3), paint);
                } else {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + (float) Math.cos(middle) * radius * 0.7f,
                            cy + (float) Math.sin(middle) * radius * 0.7f, paint);
                }
            }
            angle += sweep;
        }
        // No centre hole is drawn, so the pie stays solid under this see-through ring. By default
        // MPAndroidChart also punches a white hole of half the radius.
        if (transparentCircleRadius > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
        }
        drawLegend(canvas, set);
    }

    /** One coloured form and label per slice, placed by the legend's alignment and orientation. */
    private void drawLegend(Canvas canvas, IPieDataSet set) {
        if (!legend.isEnabled()) {
            return;
        }
        float form = dp(legend.getFormSize());
        float gap = dp(legend.getFormToTextSpace());
        float rowHeight = dp(legend.getTextSize()) * 1.4f + dp(legend.getYEntrySpace());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float widest = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            widest = Math.max(widest, paint.measureText(label(set.getEntryForIndex(i))));
        }
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - dp(extraRight) / 2f - form - gap - widest;
            x = Math.max(0, Math.min(x, getWidth() - form - gap - widest));
        } else {
            x = dp(4);
        }
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                ? getHeight() - dp(4) - (vertical ? rowHeight * (set.getEntryCount() - 1) : 0)
                : dp(legend.getYOffset()) + rowHeight;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String text = label(set.getEntryForIndex(i));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - form / 2f - dp(1), x + form, y - form / 2f + dp(1), paint);
            } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, y - form / 2f, form / 2f, paint);
            } else if (legend.getForm() != Legend.LegendForm.NONE && legend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(text, x + form + gap, y, paint);
            if (vertical) {
                y += rowHeight;
            } else {
                x += form + gap + paint.measureText(text) + dp(legend.getXEntrySpace());
            }
        }
    }

    /** The slice under the touch point (slice index as x, data set 0), or null outside the pie. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || radius <= 0f) {
            return null;
        }
        float dx = x - centerX, dy = y - centerY;
        if (Math.hypot(dx, dy) > radius + shift(set)) {
            return null;
        }
        float total = total(set);
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromTop = ((touchAngle - 270f) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (fromTop >= start && fromTop < start + sweep) {
                return new Highlight(i, 0, -1);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        float total = total(set);
        int index = (int) high.getX();
        if (set == null || total <= 0f || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float start = 0f;
        for (int i = 0; i < index; i++) {
            start += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        }
        double middle = Math.toRadians(270f + start + Math.abs(set.getEntryForIndex(index).getY()) / total * 180f);
        return new float[]{centerX + (float) Math.cos(middle) * radius * 0.75f, centerY + (float) Math.sin(middle) * radius * 0.75f};
    }
}
