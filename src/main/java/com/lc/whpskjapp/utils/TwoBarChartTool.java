/*
 * Draws two series side by side as a grouped bar chart over one list of x labels.
 * setTwoBarChartData resets and styles the chart and picks bar width and group spacing so each
 * pair of bars spans one x unit. It then sets a fixed zoom by label count, builds one entry per
 * label for each series and groups the bars. LabelFormatter turns the resulting x positions back
 * into label text. yList and y1List must hold at least as many values as xList, since each index
 * of xList is read from both.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class TwoBarChartTool {
    public static void setTwoBarChartData(Context context, BarChart mBarChart,
                                          List<String> xList, List<Float> yList,
                                          List<Float> y1List, String Y_legendName,
                                          String Y_legendName1, boolean MoreThanFive) {
        Log.e("x的数据数量=", xList.size() + "======");
        Log.e("y的数据数量=", yList.size() + "======");
        Log.e("y1的数据数量=", y1List.size() + "======");


        float barWidth;
        float groupSpace;

        mBarChart.clear();
        mBarChart.removeAllViews();
        mBarChart.setBackgroundColor(Color.WHITE); //设置图表区域背景色
        mBarChart.getDescription().setEnabled(false);//不显示描述
        mBarChart.fitScreen(); //图表内容高宽度自适应屏幕大小，避免对内容完成的拉伸
        mBarChart.setTouchEnabled(true); //触摸
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        mBarChart.setDrawGridBackground(false); //是否绘制网格背景
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        mBarChart.setDragEnabled(true); //是否可以拖动
        // With scaling off, the zoom applied through the viewport matrix below stays fixed, while
        // dragging pans across it.
        mBarChart.setScaleEnabled(false);// 是否可以缩放
        mBarChart.setPinchZoom(true);// 是否可以捏合放大


        LabelFormatter labelFormatter = new LabelFormatter(mBarChart, xList);
        XAxis xAxis = mBarChart.getXAxis();//x轴设置
        mBarChart.getDescription().setEnabled(false);


        mBarChart.getAxisLeft().setDrawGridLines(true); //左边的y轴有无网格
        mBarChart.getAxisLeft().setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴的位置:TOP/BOTTOM
        xAxis.setDrawGridLines(true); //X轴有无网格
        xAxis.enableGridDashedLine(5,5,0);
        xAxis.setGridColor(context.getResources().getColor(R.color.line_color));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.text_green));
        xAxis.setTextSize(11f);
        xAxis.setTextColor(context.getResources().getColor(R.color.text_gray));//x轴字体颜色
        xAxis.setDrawAxisLine(true);// 是否绘制轴线
        xAxis.setDrawLabels(true);// 绘制标签指x轴上的对应数值
        xAxis.setAxisLineWidth(1f);// 设置x轴线宽度
        xAxis.setLabelRotationAngle(0f);// 设置x轴label字体旋转角度

        xAxis.setGranularity(1f); //设置显示刻度

        mBarChart.getAxisRight().setDrawGridLines(true); //右边的y轴有无网格

        xAxis.setAxisMinimum(0f);//设置X轴时，防止第一个柱状的左半边消失

        // Centered labels are requested at group midpoints such as 0.5 and 1.5, which
        // LabelFormatter truncates to 0 and 1 to index xList.
        xAxis.setCenterAxisLabels(true);// 设置标签居中
        xAxis.setValueFormatter(labelFormatter);


        YAxis y = mBarChart.getAxisLeft();
        y.setTextSize(11f);// 设置文字大小
        y.setTextColor(context.getResources().getColor(R.color.text_gray));//左侧字体颜色
        y.setGridColor(context.getResources().getColor(R.color.line_color));
        y.setDrawGridLines(true); //是否显示y轴网格
        y.setAxisMinimum(0f);// 设置y轴数值最小值
        mBarChart.getAxisRight().setEnabled(false);  //是否显示右边数值


        mBarChart.getLegend().setEnabled(false);   //图例legend

        // Group width is 2 × barWidth + groupSpace, with bar space 0, and comes to 1.0 in both
        // branches: 2 × 0.2 + 0.6 with two labels and 2 × 0.3 + 0.4 otherwise. Each pair therefore
        // fills one x unit and matches the granularity of 1; two labels just get thinner bars and
        // a wider gap.
        if (xList.size() == 2) {
            groupSpace = 0.6f; // x2 dataset
            barWidth = 0.2f; // x2 dataset
        } else {
            groupSpace = 0.4f; // x2 dataset
            barWidth = 0.3f; // x2 dataset
        }


        Matrix matrix = new Matrix();
        // The x zoom depends on label count: 15 or more gives 4, 7 to 14 gives 2.2, and exactly 6
        // gives 1. With 5 or fewer it depends on MoreThanFive and on whether there are exactly two
        // labels. For example, 10 labels are drawn 2.2 times wider and dragged into view.
        if (xList.size() > 6) {
            if (xList.size() > 14) {
                matrix.postScale(4f, 1f);  // 固定scale，4代表x轴的缩放，1代表y轴缩放
            } else {
                matrix.postScale(2.2f, 1f);  // 固定scale，2.2代表x轴的缩放，1代表y轴缩放
            }
        } else if (!(xList.size() <= 5)) {
            matrix.postScale(1f, 1f);  // 固定scale，1代表x轴的缩放，1代表y轴缩放
        } else {
            // The flag matters only for five or fewer labels, where it widens x to 1.4 and shrinks
            // y to 0.8.
            if (MoreThanFive) {
                matrix.postScale(1.4f, 0.8f);  // 固定scale，1.4代表x轴的缩放，0.8代表y轴缩放
            } else {
                if (xList.size() == 2) {
                    matrix.postScale(1f, 0.6f);  // 固定scale，1代表x轴的缩放，0.6代表y轴缩放
                } else {
                    matrix.postScale(1f, 1f);  // 固定scale，1代表x轴的缩放，1代表y轴缩放
                }
            }

        }
        // Refreshing the viewport with this matrix sets the zoom directly; the false argument
        // skips redrawing here, leaving that to the final invalidate.
        mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
        mBarChart.animateY(1000);
        ArrayList<BarEntry> barEntries1 = new ArrayList<>();
        ArrayList<BarEntry> barEntries2 = new ArrayList<>();

        // Both series use x = index, so entry i of yList and entry i of y1List share the slot of
        // label i until groupBars moves them apart.
        for (int i = 0; i < xList.size(); i++) {
            float x = i;
            barEntries1.add(new BarEntry(x, yList.get(i)));
            barEntries2.add(new BarEntry(x, y1List.get(i)));
        }


        // When data is present, the first two data sets are treated as the two series and get the
        // new entries in place; otherwise a fresh BarData with two sets is built. Either way,
        // groupBars later finds two sets to pair.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);
            set1.setValues(barEntries1);
            set2.setValues(barEntries2);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet1 = new BarDataSet(barEntries1, "Company A");
            barDataSet1.setColor(context.getResources().getColor(R.color.main_color));
            BarDataSet barDataSet2 = new BarDataSet(barEntries2, "Company B");
            barDataSet2.setColor(context.getResources().getColor(R.color.main_color));
            BarData barData = new BarData(barDataSet1, barDataSet2);
            // LargeValueFormatter shortens value labels with magnitude suffixes, e.g. 1500 as
            // 1.5k; highlighting is turned off for this data.
            barData.setValueFormatter(new LargeValueFormatter());
            barData.setHighlightEnabled(false);


            mBarChart.setData(barData);

        }

        //分组柱状图
        mBarChart.getBarData().setBarWidth(barWidth);
        // The axis ends just past the last group, e.g. 4 labels fill up to 4.0 and get a maximum
        // of 4.1, leaving a small right margin.
        mBarChart.getXAxis().setAxisMaximum(xList.size() + 0.1f);
        // Runs after data and bar width are set, because grouping repositions the existing entries
        // from 0 using the current bar width and the given spaces.
        mBarChart.groupBars(0, groupSpace, 0);//参数一是x轴开始的位置 参数二：每组柱状图的间距 参数三： 每条柱状图的间距

        mBarChart.invalidate();
    }

    /**
     * Maps an axis value to the label at its truncated integer index, and anything outside
     * 0..size-1 yields an empty string. For example, 2.5 gives labels[2], and -0.5 also gives
     * labels[0] because the int cast truncates toward zero.
     */
    private static class LabelFormatter implements IAxisValueFormatter {
        private BarLineChartBase<?> chart;
        private List<String> labels;

        LabelFormatter(BarLineChartBase<?> chart, List<String> labels) {
            this.chart = chart;
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if ((int) value >= 0 && (int) value < labels.size()) {
                return labels.get((int) value);
            }

            return "";
        }
    }
}
