/*
 * Formats and parses dates and times with SimpleDateFormat in the device's default locale and time
 * zone. Each method creates its own formatter, so no formatter state is shared between calls.
 * Parsers return epoch milliseconds. getTime catches ParseException and returns null, while the
 * other parsers declare it. The formatters take a Date or a millisecond timestamp and return
 * fixed-pattern strings, and the date-builder helpers only concatenate strings without checking
 * them.
 */
package com.lc.whpskjapp.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    public static String getToday() {
        // Uses dots as separators, unlike the dashed patterns elsewhere in this class.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        return str;
    }

    public static String getTodayStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        return str;
    }

    public static String getTodayYYYYMM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        return str;
    }

    public static String getTime(String timeString) {
        String timeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            Date d;
            // The input must match the Chinese-labelled pattern down to minutes; on a
            // ParseException the method returns null, not zero.
            d = sdf.parse(timeString);
            long l = d.getTime();
            timeStamp = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static long getLongTime(String timeString) throws ParseException {
        Date date = null;
        // Unlike getTime, this uses a dashed pattern and lets ParseException propagate to the
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            date = sdf.parse(timeString);

            return date.getTime();

    }


    public static long getNowLongTime() throws ParseException {
        // Formatting the current time and parsing it back drops seconds and milliseconds, so the
        // result is the start of the current minute.
        return getStringLongTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

    }
    public static long getStringLongTime(String timeString) throws ParseException {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Same pattern and behaviour as getLongTime(String).
            date = sdf.parse(timeString);
            return date.getTime();
        }

    //2017-06
    public static long getLongTime2(String timeString) throws ParseException {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Only year and month are read, so the result is local midnight on the first day of that
        // month.
        date = sdf.parse(timeString);
        return date.getTime();
    }

    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    public static int getMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give 1–12.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar.DATE is the day of the month, from 1 to 31.
        return cal.get(Calendar.DATE);
    }

    public static int getHour() {
        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR_OF_DAY is the 24-hour field, so this returns 0–23.
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTime() {
        // Formats the current time to minute precision through getFormatedDateTime.
        return getFormatedDateTime(System.currentTimeMillis());
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param timeStamp 毫秒时间戳
     * @return yyyy-MM-dd HH:mm 格式字符串
     */
    public static String getFormatedDateTime(long timeStamp) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long offset = 0;
        String result = "";
        try {
            result = sDateFormat.format(new java.util.Date(timeStamp + offset));
            return result;
        } catch (Exception ex) {

        }

        // This is reached only if formatting throws, and it returns an empty string.
        return result;
    }

    public static String getYYMM(Date date) {
        // The log call reads date.getTime, so a null date throws NullPointerException before any
        // formatting.
        Log.e("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String d = format.format(date);
        return d;
    }

    public static String getTodayMM() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        return str;
    }

    public static String getYYMMDD(Date date) {
        Log.e("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String d = format.format(date);
        return d;
    }

    public static String getYYMMDDHHmm(Date date) {
        Log.e("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String d = format.format(date);
        return d;
    }

    public static String getHHmm(Date date) {
        Log.e("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String d = format.format(date);
        return d;
    }

    public static String getMMDD(Date date) {
        Log.e("getTime2()", "choice date millis: " + date.getTime());
        // Uses a slash separator and leaves out the year.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        String d = format.format(date);
        return d;
    }

    public static String getYY(Date date) {
        Log.e("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String d = format.format(date);
        return d;
    }

    public static String getMM(Date date) {
        Log.e("getTime2()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM");
        String d = format.format(date);
        return d;
    }

    public static String getDD(Date date) {
        Log.e("getTime2()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String d = format.format(date);
        return d;
    }

    public static String getDateByYear(String year) {
        // Gives the first day of the year in yyyy-MM-dd form, inserting year unchecked.
        return year + "-01-01";
    }

    public static String getEndDateByYear(String year) {
        // Gives the last day of the year in yyyy-MM-dd form.
        return year + "-12-31";
    }

    public static String getDateByMonth(String year, String month) {
        // month is inserted as given, so it must already have two digits to match the yyyy-MM-dd
        // form that dateToStamp parses.
        return year + "-" + month + "-01";
    }

    public static String getEndDateByMonth(String year, String month) {
        return year + "-" + month + "-31";
    }

    public static String getDateByMonthDay(String year, String month, String day) {
        // Builds the most precise form the inputs allow: an empty month returns only the year, an
        // empty day returns year-month, and otherwise the result is year-month-day.
        if (TextUtils.isEmpty(month)) {
            return year;
        } else if (TextUtils.isEmpty(day)) {
            return year + "-" + month;
        } else {
            return year + "-" + month + "-" + day;
        }
    }


    public static long getLongTime(Date date) {
        Log.e("getLongTime()", "choice date millis: " + date.getTime());
        return date.getTime();
    }

    public static long  dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only the date part is read, so the result is local midnight of that day.
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

}
