/*
 * Holds one static, mutable millisecond value that any code may set or read.
 */
package com.lc.whpskjapp.utils;

//当前时间戳
public class TimeCurrent {
    public static long currentMills;



}
