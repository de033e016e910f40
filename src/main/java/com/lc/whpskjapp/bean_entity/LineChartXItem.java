/*
 * Holds one x-axis point of a chart as a label and a boxed value that may be null.
 */
package com.lc.whpskjapp.bean_entity;

public class LineChartXItem {

    public String x_title;
    public Float x_value;
}
