// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a chart with an x axis and two y axes. It draws the axes, grid and labels plainly; the zoom the app sets through the ViewPortHandler shows part of the x range, and a horizontal drag moves along it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    protected float visMin, visMax, yMin, yMax;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // This flag and pinchZoom are stored but never read, so users cannot zoom by touch in this
        // stub. Zoom comes only from the ViewPortHandler, whereas MPAndroidChart lets the user
        // pinch or double-tap to zoom when these are true.
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Drops the zoom so that the whole x range shows. */
    public void fitScreen() {
        viewPortHandler.fitScreen();
        invalidate();
    }

    /** Extra room at each end of the x range when the app sets no limit (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return content.left + (x - visMin) / (visMax - visMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Works out the drawing area and the visible x and y ranges. */
    protected void prepare() {
        float textHeight = dp(Math.max(xAxis.getTextSize(), axisLeft.getTextSize())) * 1.5f;
        float left = dp(extraLeft) + dp(4) + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(36) : 0);
        float right = getWidth() - dp(extraRight) - dp(8) - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? dp(36) : 0);
        float top = dp(extraTop) + dp(8);
        float bottom = getHeight() - dp(extraBottom) - dp(4) - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textHeight : 0)
                - (legend.isEnabled() ? dp(legend.getTextSize()) * 1.8f : 0);
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : mData.getXMin() - xPadding();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : mData.getXMax() + xPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        float scale = viewPortHandler.getScaleX();
        visMin = xMin + viewPortHandler.getTransX() * (xMax - xMin);
        visMax = visMin + (xMax - xMin) / scale;

        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : mData.getYMax();
        if (!axisLeft.isAxisMaxCustom()) {
            yMax = yMax + (yMax - yMin) * 0.1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    private void gridStyle(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(dp(0.5f));
        paint.setPathEffect(axis.isGridDashedLineEnabled() ? new DashPathEffect(axis.getGridDashIntervals(), 0) : null);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(content, paint);
        }
        // y grid and labels
        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            // Labels are spaced evenly from yMin to yMax by plain division. MPAndroidChart instead
            // rounds the label interval to a readable step.
            float v = yMin + (yMax - yMin) * i / (yCount - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                gridStyle(axisLeft);
                canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(4), py(v) + dp(3), paint);
            }
            // The right axis repeats the left axis's values at the same heights, and its grid
            // lines are never drawn. MPAndroidChart gives the right axis its own range from the
            // data sets that depend on it.
            if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
                paint.setColor(axisRight.getTextColor());
                paint.setTextSize(dp(axisRight.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getFormattedLabel(v), content.right + dp(4), py(v) + dp(3), paint);
            }
        }
        // x grid and labels, one per granularity step (or per labelCount-th of the visible range)
        float step = xAxis.isGranularityEnabled() ? xAxis.getGranularity() : (visMax - visMin) / xAxis.getLabelCount();
        if (step > 0) {
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top - dp(4) : content.bottom + dp(xAxis.getTextSize()) * 1.3f;
            for (float p = (float) Math.ceil(visMin / step) * step; p <= visMax + 1e-4f; p += step) {
                float at = xAxis.isCenterAxisLabelsEnabled() ? p + step / 2f : p;
                if (at > visMax + 1e-4f) {
                    break;
                }
                if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                    gridStyle(xAxis);
                    canvas.drawLine(px(at), content.top, px(at), content.bottom, paint);
                }
                paint.setPathEffect(null);
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(xAxis.getFormattedLabel(at), px(at), labelY, paint);
                }
            }
        }
        paint.setPathEffect(null);
        // axis lines
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            paint.setStrokeWidth(dp(axisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);
        drawLegend(canvas);
    }

    /** One coloured square and label per data set, in a row under the chart. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        // The legend is always one unwrapped row starting at the content's left edge, ignoring the
        // legend's alignment and orientation, which MPAndroidChart honours.
        float x = content.left;
        float y = getHeight() - dp(extraBottom) - dp(6);
        float form = dp(legend.getFormSize());
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - form, x + form, y, paint);
            x += form + dp(legend.getFormToTextSpace());
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    @Override
    protected boolean onDrag(float dx) {
        if (!dragEnabled || viewPortHandler.getScaleX() <= 1f || content.width() <= 0) {
            return false;
        }
        viewPortHandler.setTransX(viewPortHandler.getTransX() - dx / (content.width() * viewPortHandler.getScaleX()));
        return true;
    }

    /** The entry nearest to the touch point over all data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || content.width() <= 0 || !content.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = (float) Math.hypot(px(e.getX()) - x, (py(e.getY()) - y) / 4f);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), i, -1);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry e = mData.getEntryForHighlight(high);
        return e == null ? null : new float[]{px(e.getX()), py(e.getY())};
    }
}
