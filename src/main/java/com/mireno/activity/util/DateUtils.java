package com.mireno.activity.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss") and the countdown texts of the order
 * screens.
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String getDateNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getThreeMonthAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return new SimpleDateFormat(FULL, Locale.CHINA).format(calendar.getTime());
    }

    public static String getTenYearAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        return new SimpleDateFormat(FULL, Locale.CHINA).format(calendar.getTime());
    }

    public static String getDateByTamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text doesn't parse.
     */
    public static long getLongString(String date) {
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** "MM-dd" of a "yyyy-MM-dd HH:mm:ss" date. */
    public static String getMD(String date) throws ParseException {
        return getDateByTamp(new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime(), "MM-dd");
    }

    /** "HH:mm" of a "yyyy-MM-dd HH:mm:ss" date. */
    public static String getHM(String date) throws ParseException {
        return getDateByTamp(new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime(), "HH:mm");
    }

    /** A duration as "mm:ss". */
    public static String dateDiffFormatMin(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A duration as hours ago: "3小时前". */
    public static String dateDiffFormatHour(long millis) {
        return millis / (60 * 60 * 1000) + "小时前";
    }

    /** A duration as days, hours and minutes: "6天23小时59分". */
    public static String dateDiffDay(long millis) {
        long minutes = millis / (60 * 1000);
        return minutes / (24 * 60) + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分";
    }
}
