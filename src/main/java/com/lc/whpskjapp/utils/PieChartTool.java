/*
 * Static helpers that style an MPAndroidChart PieChart, fill it with slices and redraw it in one
 * call. Each pieChart variant does the same steps in order: it sets the tap listener, turns off
 * rotation and the description, starts a 1.4 s Y animation and styles the legend. It then builds
 * PieEntry objects into a PieDataSet with values drawn outside the slices, sets that data or null,
 * and clears any selection before invalidate. Null data makes the chart show its no-data text,
 * which setNoDataSetting styles. The variants differ in where slice values come from and how
 * colors are picked.
 */
package com.lc.whpskjapp.utils;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.PieChartItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PieChartTool {
    /**
     * 饼状图
     *
     * @param pChart
     * @param amount   对应项数量
     * @param value
     * @param total    总量
     */
    public static void pieChart(PieChart pChart, int amount, String value, int total,
                                OnChartValueSelectedListener onChartValueSelectedListener) {
        // Tapping a slice selects it and reports the entry to this listener, because
        // highlight-per-tap is enabled below.
        pChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
        // A radius of zero removes the translucent ring the library draws around the center hole.
        pChart.setTransparentCircleRadius(0f);
        pChart.getDescription().setEnabled(false);
        pChart.setBackgroundColor(Color.WHITE);
        pChart.setRotationEnabled(false);
        pChart.setDragDecelerationFrictionCoef(0.95f);
        pChart.setHighlightPerTapEnabled(true);  //设置点击时高亮选中项
        pChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);  //设置动画类型
        // Offsets are left, top, right and bottom in dp. The wide right margin of 60 leaves room
        // for the vertical legend placed outside the pie on the right.
        pChart.setExtraOffsets(5.f, 10.f, 60.f, 10.f);
        //设置图例
        Legend legend = pChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(10f);
        legend.setDrawInside(false);
        // Word wrap lets long legend labels break onto several lines so they do not run past the
        // chart edge.
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(8f);
        legend.setYOffset(0f);
        legend.setTextSize(14f);
        legend.setTextColor(Color.parseColor("#333333"));
        //数据
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        Highlight[] highlights = new Highlight[amount];
        // Each month index gets one slice, and every slice gets the same value, value * 100 /
        // total, labelled i + 月. For example, amount 3, value "3" and total 12 give three slices
        // of 25, labelled 0月, 1月 and 2月. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        for (int i = 0; i < amount; i++) {
            // A fresh Random for each slice gives each slice its own random RGB color, so the
            // colors change on every call.
            Random random = new Random();
            int nextInt = random.nextInt(256);
            int nextInt1 = random.nextInt(256);
            int nextInt2 = random.nextInt(256);
            colors.add(Color.rgb(nextInt, nextInt1, nextInt2));
            yVals1.add(new PieEntry(Float.parseFloat(value) * 100 / total, i + "月"));
            highlights[i] = new Highlight(i * 20, i, 0);
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLACK);
        // Value labels sit outside the slices and are joined to them by black two-part lines. The
        // first part starts at 80% of the radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);  //设置pieChart图表上扇形之间的间隔
        dataSet.setSelectionShift(10f); //设置pieChart图表item选中时放大的半径
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        // PercentFormatter shows each slice value followed by a percent sign.
        data.setValueFormatter(new PercentFormatter());
        // With total 0 the division above gives infinite or NaN values, so the chart gets null
        // data and shows its no-data text instead.
        pChart.setData(total == 0 ? null : data);
        //设置初始化
        pChart.highlightValues(null);
        pChart.invalidate();
    }

    /**
     * Sets the text and color the chart shows when its data is null, which each pieChart variant
     * sets when there is nothing to plot.
     */
    public static void setNoDataSetting(PieChart chart) {
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.BLACK);
    }

    public static void pieChart(PieChart pChart, List<PieChartItem> list,
                                OnChartValueSelectedListener onChartValueSelectedListener) {
        pChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
        pChart.setTransparentCircleRadius(0f);
        pChart.getDescription().setEnabled(false);
        pChart.setBackgroundColor(Color.WHITE);
        pChart.setRotationEnabled(false);
        pChart.setDragDecelerationFrictionCoef(0.95f);
        pChart.setHighlightPerTapEnabled(true);  //设置点击时高亮选中项
        pChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);  //设置动画类型
        //设置图例
        Legend legend = pChart.getLegend();
        // This variant hides the legend, so the legend settings below take effect only if it is
        // enabled.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.DEFAULT);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(10f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(8f);
        legend.setYOffset(0f);
        legend.setTextSize(14f);
        legend.setTextColor(Color.parseColor("#333333"));
        //数据
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        Highlight[] highlights = new Highlight[list.size()];
        int size1 = 0;
        // Each item's bi string is parsed as the slice value and x_title is used as its label.
        // Items whose value is zero get no slice, and size1 counts the slices kept. A null bi
        // throws NullPointerException and a non-numeric one throws NumberFormatException.
        for (int i = 0; i < list.size(); i++) {
            PieChartItem item = list.get(i);
            Random random = new Random();
            int nextInt = random.nextInt(256);
            int nextInt1 = random.nextInt(256);
            int nextInt2 = random.nextInt(256);
            colors.add(Color.rgb(nextInt, nextInt1, nextInt2));
            if (Float.parseFloat(item.bi) != 0) {
                yVals1.add(new PieEntry(Float.parseFloat(item.bi), item.x_title));
                size1++;
            }
            highlights[i] = new Highlight(Float.parseFloat(item.bi), i, i);
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "图表名称");
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);  //设置pieChart图表上扇形之间的间隔
        dataSet.setSelectionShift(10f); //设置pieChart图表item选中时放大的半径
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setValueFormatter(new PercentFormatter());
        // If every item was zero there are no slices, so null data makes the chart show its
        // no-data text instead of an empty pie.
        if (size1 == 0) {
            pChart.setData(null);
        } else {
            pChart.setData(data);
        }
        //设置初始化
        pChart.highlightValues(null);
        pChart.invalidate();
    }

    /**
     * Works like the list overload, but shows the legend on the right. The first three nonzero
     * items take their colors from three color resources; later nonzero items get random colors.
     */
    public static void pieChart2(PieChart pChart, List<PieChartItem> list,
                                 OnChartValueSelectedListener onChartValueSelectedListener) {
        pChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
        pChart.setTransparentCircleRadius(0f);
        pChart.getDescription().setEnabled(false);
        pChart.setBackgroundColor(Color.WHITE);
        pChart.setRotationEnabled(false);
        pChart.setDragDecelerationFrictionCoef(0.95f);
        pChart.setHighlightPerTapEnabled(true);  //设置点击时高亮选中项
        pChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);  //设置动画类型
        pChart.setExtraOffsets(5.f, 10.f, 60.f, 10.f);
        //设置图例
        Legend legend = pChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(10f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(8f);
        legend.setYOffset(0f);
        legend.setTextSize(14f);
        legend.setTextColor(Color.parseColor("#333333"));
        //数据
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        Highlight[] highlights = new Highlight[list.size()];
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            PieChartItem item = list.get(i);
            Random random = new Random();
            // 颜色按已加入的非零项数量选取
            if (Float.parseFloat(item.bi) != 0) switch (size) {
                case 0:
                    colors.add(ContextCompat.getColor(pChart.getContext(), R.color.pie_chart_color));
                    break;
                case 1:
                    colors.add(ContextCompat.getColor(pChart.getContext(), R.color.pie_chart_color2));
                    break;
                case 2:
                    colors.add(ContextCompat.getColor(pChart.getContext(), R.color.pie_chart_color3));
                    break;
                default:
                    int nextInt = random.nextInt(256);
                    int nextInt1 = random.nextInt(256);
                    int nextInt2 = random.nextInt(256);
                    colors.add(Color.rgb(nextInt, nextInt1, nextInt2));
                    break;
            }
            // size is incremented only after the color switch, so the switch sees how many slices
            // were added before this item.
            if (Float.parseFloat(item.bi) != 0) {
                yVals1.add(new PieEntry(Float.parseFloat(item.bi), item.x_title));
                size++;
            }
            highlights[i] = new Highlight(Float.parseFloat(item.bi), i, i);
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);  //设置pieChart图表上扇形之间的间隔
        dataSet.setSelectionShift(10f); //设置pieChart图表item选中时放大的半径
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setValueFormatter(new PercentFormatter());
        // Null data for an all-zero list makes the chart show its no-data text.
        if (size == 0) {
            pChart.setData(null);
        } else {
            pChart.setData(data);
        }
        //设置初始化
        pChart.highlightValues(null);
        pChart.invalidate();
    }
}
