/*
 * Holds one pie slice with its label, value and share, all kept as strings.
 */
package com.lc.whpskjapp.bean_entity;

public class PieChartItem {

    public String x_title; // 字符串品种名
    public String x_value; // 字符串 品种占比总和
    public String bi;
}
