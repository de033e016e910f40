/*
 * Builds and styles an MPAndroidChart LineChart, from a LineChartItem or from separate lists, as
 * filled, smoothed lines whose x positions are list indices shown as text titles. Each
 * twoLineChart overload runs in the same order: chart and touch settings, x axis with an
 * index-to-title formatter, y axes, legend, a horizontal zoom matrix picked from the title count,
 * then one LineDataSet per line, applied with setData and invalidate. The formatter closes over
 * the local title list, so labels follow the titles passed to that call. setNoDataSetting only
 * sets the empty-chart text, and getRandom is a standalone float helper.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.bean_entity.LineChartItem;

import java.util.ArrayList;
import java.util.List;

/*
折线图封装类
 */
public class TwoLineChartTool {
    /**
     * 设置没有数据时的画面
     *
     * @param lineChart
     */
    public static void setNoDataSetting(LineChart lineChart) {
        lineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        lineChart.setNoDataTextColor(Color.BLACK);//没有数据时显示文字的颜色
    }

    /**
     * 封装折线图
     *
     * @param context
     * @param lineChart
     */
    public static void twoLineChart(Context context, LineChart lineChart, LineChartItem lineChartItem, boolean isShowLegend) {
        // A single color, read by colors[i % colors.length] below, so every line drawn here shares
        // it.
        int[] colors = new int[]{context.getResources().getColor(R.color.chart_color)};
        List<String> xStrings = new ArrayList<>();
        List<Float> oneLineValue = new ArrayList<>();     //曲线的值
        // Splits each item into two lists at the same position, so title i labels the point at x =
        // i.
        for (int i = 0; i < lineChartItem.x.size(); i++) {
            xStrings.add(lineChartItem.x.get(i).x_title);
            oneLineValue.add(lineChartItem.x.get(i).x_value);
        }

        // Fixed at 1, so this overload always draws exactly one dataset from oneLineValue.
        int lineCount = 1; // 有几组数据就画出几条曲线
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        lineChart.setDrawGridBackground(false);
        // Dragging lets the user pan across the stretched viewport set further down, while gesture
        // scaling stays off, so the matrix is the only zoom.
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);


        XAxis xAxis = lineChart.getXAxis(); //获取x坐标
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);     //把x坐标显示在底部
        xAxis.setDrawLabels(true);           //是否显示数值（x坐标刻度）
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.text_gray));      //x坐标轴颜色
        xAxis.setAxisLineWidth(1);          //x坐标轴宽度 
        xAxis.enableGridDashedLine(5, 5, 0);   //开启网格虚线
        xAxis.setTextSize(11f);            //x坐标轴字体大小
        xAxis.setTextColor(context.getResources().getColor(R.color.text_gray));    //x坐标轴字体颜色
        // Asks for one label per title without forcing it, so the library may show fewer when they
        // do not fit.
        xAxis.setLabelCount(xStrings.size(), false);    //显示x轴刻度数
        // Starts the axis at 0 to match the first entry, which is placed at x = 0.
        xAxis.setAxisMinimum(0);      //x轴刻度最小值（显示起点）
        // The dashed grid style set above has no visible effect because x grid lines are turned
        // off here.
        xAxis.setDrawGridLines(false); //设置X轴网格线


        YAxis axisRight = lineChart.getAxisRight(); //y右轴
        axisRight.setTextSize(11f);
        axisRight.setTextColor(context.getResources().getColor(R.color.text_gray));
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(1);


        // A step of 1 keeps ticks on whole indices, so each tick maps to one title in the
        // formatter.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates and the modulo wraps out-of-range ticks back into the list,
                // e.g. value 7 with 5 titles shows title 2. An empty xStrings gives an empty
                // label.
                if (xStrings.isEmpty()) {
                    return "";
                }
                return xStrings.get((int) value % xStrings.size());
            }
        });

        YAxis axisLeft = lineChart.getAxisLeft();             //获取左边y坐标
        axisRight.setEnabled(false);
        axisLeft.setTextSize(11f);  //y坐标轴字体大小
        axisLeft.setTextColor(context.getResources().getColor(R.color.text_gray)); //y坐标轴字体颜色
        // The y axis always starts at 0, whatever the smallest value is.
        axisLeft.setAxisMinimum(0);                             //y轴刻度最小值（显示起点）
        axisLeft.setDrawGridLines(false);    //设置Y轴网格线
        //设置折线图动画，数值越大，动画越慢
        lineChart.animateX(1500);

        Legend legend = lineChart.getLegend();   //图例显示位置，默认在底下显示，图例在折线图底部的意思
        legend.setForm(Legend.LegendForm.SQUARE);    //图例样式，是个方块
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        if (isShowLegend) {
            //是否显示图例
            legend.setEnabled(true);                     //是否显示图例（底下代表数据1,数据2的东西）
        } else {
            //是否显示图例
            legend.setEnabled(false);                     //是否显示图例（底下代表数据1,数据2的东西）
        }

        // The title count sets the horizontal zoom: 20 titles gives 4.5x, about 22% of the range
        // on screen; 12 gives 2.5x, 40%; 8 or fewer gives no stretch.
        if (xStrings.size() > 8) {
            Matrix matrix = new Matrix();
            if(xStrings.size()>15){
                matrix.postScale(4.5f, 1f);//横向放大，纵向不放大，图片太窄的话调第一个参数横向放大效果
            }else {
                matrix.postScale(2.5f, 1f);//横向放大，纵向不放大，图片太窄的话调第一个参数横向放大效果
            }
            lineChart.getViewPortHandler().refresh(matrix, lineChart, false); //图表刷新
            lineChart.animateY(2000);
        } else {
            // refresh replaces the viewport's touch matrix, so this identity matrix also clears a
            // stretch left on a reused chart.
            Matrix matrix = new Matrix();
            matrix.postScale(1f, 1f);//横向纵向都不放大
            lineChart.getViewPortHandler().refresh(matrix, lineChart, false); //图表刷新
            lineChart.animateY(2000);
        }

        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineCount; i++) {//画的折线条数
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < oneLineValue.size(); j++) {//画曲线的值
                // Entry x is the list index j, the same index the label formatter reads from
                // xStrings.
                values.add(new Entry(j, oneLineValue.get(j)));
            }
            // Every dataset gets the label "-", which is the text shown beside its square when the
            // legend is enabled.
            LineDataSet d1 = new LineDataSet(values, "-");
            int color = colors[i % colors.length];
            int textColor = ContextCompat.getColor(context, R.color.text_black);
            //设置线条宽
            d1.setLineWidth(1.5f);
            //中间点的底色，这里设置与颜色一样，所以内部颜色成实心的点，若是底色不一样则中间点为空心的点
            d1.setCircleColorHole(color);
            //线条上值字体大小
            d1.setValueTextSize(10f);
            //线条平滑
            //设置折线图（线条）的模式，有 线性、立体、阶梯等等
            d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //线条上值的字体颜色
            d1.setValueTextColor(textColor);
            d1.setDrawCircleHole(true);
            d1.setColor(color);   //折线图（线条）的颜色
            d1.setCircleColor(color); //折线图上的点的颜色
            //填充线条下的底色
            d1.setFillColor(color);
            //是否显示填充底色
            d1.setDrawFilled(true);
            //填充颜色自定义
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_chart_gradient);
            // With a fill drawable set, the library paints the area under the line with it instead
            // of the plain fill color.
            d1.setFillDrawable(drawable);
            // An alpha of 30 out of 255 leaves the gradient at about 12% opacity; it still applies
            // after setFillDrawable because the dataset holds this same drawable object.
            drawable.setAlpha(30);//透明度

            dataSets.add(d1);
        }

        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(true);
        // setData comes after all axis, legend and viewport setup, and invalidate then redraws the
        // chart with the new data.
        lineChart.setData(lineData);
        lineChart.invalidate();
        // Set after the data, this text replaces the one from setNoDataSetting and shows only if
        // the chart later has no data.
        lineChart.setNoDataText("亲还没有任何数据哦~");//没有数据时显示的文字

    }

    /**
     * 封装可点击折线图
     *
     * @param context
     * @param lineChart
     */
    public static void twoLineChart(Context context, LineChart lineChart, int lineCount, List<String> xStrings, int[] colors,
                                    List<Float> oneLineValue, List<Float> twoLineValue, boolean isShowLegend) {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        lineChart.setDrawGridBackground(false);

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);


        XAxis xAxis = lineChart.getXAxis(); //获取x坐标
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);     //把x坐标显示在底部
        xAxis.setDrawLabels(true);           //是否显示数值
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.text_gray));      //x坐标轴颜色
        xAxis.setAxisLineWidth(1);          //x坐标轴宽度 
        // Unlike the first overload, x grid lines are not turned off here, so this dashed style is
        // drawn.
        xAxis.enableGridDashedLine(5, 5, 0);   //开启网格虚线
        xAxis.setTextSize(11f);                //x坐标轴字体大小
        xAxis.setTextColor(context.getResources().getColor(R.color.text_gray));    //x坐标轴字体颜色
        xAxis.setLabelCount(xStrings.size(), false);                  //显示x轴刻度数
        xAxis.setAxisMinimum(0);      //x轴刻度最小值（显示起点）

        YAxis axisRight = lineChart.getAxisRight(); //y右轴
        axisRight.setTextSize(11f);
        axisRight.setTextColor(context.getResources().getColor(R.color.text_gray));
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(1);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // This is the same wrap-around lookup as above, with the same empty label.
                if (xStrings.isEmpty()) {
                    return "";
                }
                return xStrings.get((int) value % xStrings.size());
            }
        });
        YAxis axisLeft = lineChart.getAxisLeft();             //获取左边y坐标
        axisRight.setEnabled(false);
        // The left-axis grid also stays on and is dashed here, where the first overload hides it.
        axisLeft.enableGridDashedLine(5, 5, 0);   //开启网格虚线
        axisLeft.setTextSize(11f);  //y坐标轴字体大小
        axisLeft.setTextColor(context.getResources().getColor(R.color.text_gray)); //y坐标轴字体颜色
        axisLeft.setAxisMinimum(0);                             //y轴刻度最小值（显示起点）
        //设置折线图动画，数值越大，动画越慢
        lineChart.animateX(1500);

        Legend legend = lineChart.getLegend();   //图例显示位置，默认在底下显示，图例在折线图底部的意思
        legend.setForm(Legend.LegendForm.SQUARE);    //图例样式，是个方块
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        if (isShowLegend) {
            //是否显示图例
            legend.setEnabled(true);                     //是否显示图例（底下代表数据1,数据2的东西）
        } else {
            //是否显示图例
            legend.setEnabled(false);                     //是否显示图例（底下代表数据1,数据2的东西）
        }
        // The same zoom rule as above: more than 15 titles gives 4.5x, 9 to 15 gives 2.5x,
        // otherwise 1x.
        if (xStrings.size() > 8) {
            Matrix matrix = new Matrix();
            if(xStrings.size()>15){
                matrix.postScale(4.5f, 1f);//横向放大，纵向不放大，图片太窄的话调第一个参数横向放大效果
            }else {
                matrix.postScale(2.5f, 1f);//横向放大，纵向不放大，图片太窄的话调第一个参数横向放大效果
            }
            lineChart.getViewPortHandler().refresh(matrix, lineChart, false); //图表刷新
            lineChart.animateY(2000);
        } else {
            Matrix matrix = new Matrix();
            matrix.postScale(1f, 1f);//横向纵向都不放大
            lineChart.getViewPortHandler().refresh(matrix, lineChart, false); //图表刷新
            lineChart.animateY(2000);
        }

        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineCount; i++) {//画的折线条数
            ArrayList<Entry> values = new ArrayList<>();
            // Each line uses the length of its own list, so the two series may hold different
            // numbers of points.
            for (int j = 0; j < (i == 0 ? oneLineValue.size() : twoLineValue.size()); j++) {//画曲线的值
                values.add(new Entry(j, i == 0 ? oneLineValue.get(j) : twoLineValue.get(j)));
            }
            LineDataSet d1 = new LineDataSet(values, "-");
            int color = colors[i % colors.length];
            int textColor = ContextCompat.getColor(context, R.color.text_black);
            //设置线条宽
            d1.setLineWidth(1.5f);
            //中间点的底色，这里设置与颜色一样，所以内部颜色成实心的点，若是底色不一样则中间点为空心的点
            d1.setCircleColorHole(color);
            //线条上值字体大小
            d1.setValueTextSize(10f);
            //线条平滑
            //设置折线图（线条）的模式，有 线性、立体、阶梯等等
            d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //线条上值的字体颜色
            d1.setValueTextColor(textColor);
            d1.setDrawCircleHole(true);
            d1.setColor(color);   //折线图（线条）的颜色
            d1.setCircleColor(color); //折线图上的点的颜色
            //填充线条下的底色
            d1.setFillColor(color);
            //是否显示填充底色
            d1.setDrawFilled(true);
            //填充颜色自定义
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_chart_gradient);
            d1.setFillDrawable(drawable);
            drawable.setAlpha(30);//透明度

            dataSets.add(d1);
        }

        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(true);
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.setNoDataText("亲还没有任何数据哦~");//没有数据时显示的文字

    }


    /**
     * 获取随机函数
     * @param range
     * @param start
     * @return
     */
    public static float getRandom(float range, float start) {
        // Math.random() is in [0, 1), so the result is in [start, start + range); for example,
        // range 10 and start 5 give values from 5 up to just under 15.
        return (float) (Math.random() * range) + start;
    }


}
