package com.lc.whpskjapp.utils;

/**
 * Splits a tracking time such as "2020-08-24 12:30:00" into the two lines of the timeline:
 * "08-24" and "12:30". A text of another shape gives "".
 */
public class LogisticsUtil {

    public static String getMonthTime(String time) {
        String[] parts = split(time);
        return parts == null || parts[0].length() < 10 ? "" : parts[0].substring(5, 10);
    }

    public static String getHourTime(String time) {
        String[] parts = split(time);
        return parts == null || parts[1].length() < 5 ? "" : parts[1].substring(0, 5);
    }

    private static String[] split(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().split("\\s+");
        return parts.length == 2 ? parts : null;
    }
}
