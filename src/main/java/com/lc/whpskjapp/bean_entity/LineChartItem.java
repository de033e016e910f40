/*
 * Pairs a list of x-axis points with a list of y values for one line chart.
 */
package com.lc.whpskjapp.bean_entity;

import java.util.List;

public class LineChartItem {

    public List<LineChartXItem> x;
    public List<Float> y;
}
