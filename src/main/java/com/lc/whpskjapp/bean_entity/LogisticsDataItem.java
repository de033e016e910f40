/*
 * Holds one step of a tracking timeline, with its time, text and address. The isFirst and isEnd
 * flags mark the ends of the timeline for display, and getTestData builds placeholder steps.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsDataItem implements Serializable {

    public boolean isFirst;
    public boolean isEnd;
    public String status;
    public String time = "";
    public String ftime = "";
    public String context = "";
    public String address = "";

    /**
     * Marks index 0 as first and index count-1 as end, so count 1 gives one step that is both, and
     * count 0 gives an empty list.
     */
    public static List<LogisticsDataItem> getTestData(int count) {
        List<LogisticsDataItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LogisticsDataItem item = new LogisticsDataItem();
            item.isFirst = i == 0;
            item.isEnd = i == count - 1;
            list.add(item);
        }
        return list;
    }
}
