/*
 * Pairs a params string with an int tab value, both set by the constructor.
 */
package com.lc.whpskjapp.eventbus;

public class DataStatisticsEvent {

    public String params;
    public int tab;

    public DataStatisticsEvent(String params,int tab) {
        this.params = params;
        this.tab = tab;
    }
}
