/*
 * Builds calendar data as CalendarBean lists for one month or one week, and converts between date
 * strings, epoch timestamps and calendar fields. Month builders start a Calendar on the 1st and
 * step one day at a time until the month changes. Week builders jump to a week of the year and
 * step seven days from Sunday. Most formatting methods create a new SimpleDateFormat with
 * Locale.CHINA on every call; today and getDate use the default locale instead. All field lookups
 * use the device's default time zone.
 */
package com.mireno.activity.util;

import android.annotation.SuppressLint;

import com.mireno.activity.ui.entity.CalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历工具类
 */
public class CalendarUtils {


    /**
     * Counts the blank cells before the 1st of the current month in a Sunday-first grid.
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on Wednesday (4) gives 3 and one
     * starting on Sunday gives 0.
     */
    public static int getSpaceLength() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) return 0;
        return dayOfWeek - 1;
    }

    /**
     * Returns one bean per day of the month that contains dateTime, and marks dateTime's own day
     * as today.
     */
    public static List<CalendarBean> getCalendar(Date dateTime) {

        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);

        List<CalendarBean> calendarDataList = new ArrayList<>();
        Calendar today = (Calendar) c.clone();
        // Moving to the 1st keeps dateTime's time of day, so every instant visited differs from
        // the clone by whole days.
        c.set(Calendar.DAY_OF_MONTH, 1);

        int month = c.get(Calendar.MONTH);
        // The loop ends when adding a day rolls into the next month, giving 30 beans for April and
        // 28 or 29 for February.
        while (c.get(Calendar.MONTH) == month) {
            CalendarBean cd = new CalendarBean();
            int day = c.get(Calendar.DAY_OF_MONTH);
            int week = c.get(Calendar.DAY_OF_WEEK);
            // Converts Calendar's Sunday-first 1..7 to Monday-first numbering: Sunday (1) becomes
            // 7 and Monday (2) becomes 1.
            if (week == 1) week = 7;
            else week--;
            // Calendar.equals compares the instant and the calendar settings, so it is true only
            // on the day whose instant matches the clone.
            if (c.equals(today)) cd.setToday(true);
            cd.setDay_of_month(day);
            cd.setDay_of_week(week);
            // Week numbers follow the default locale's rules for the first day of the week and the
            // minimal days in the first week.
            cd.setWeek_of_month(c.get(Calendar.WEEK_OF_MONTH));
            cd.setWeek_of_year(c.get(Calendar.WEEK_OF_YEAR));
            // Calendar.MONTH is 0-based, so beans store 1..12.
            cd.setMonth_of_year(month + 1);
            cd.setYear(c.get(Calendar.YEAR));
            calendarDataList.add(cd);
            c.add(Calendar.DATE, 1);

        }
        c.add(Calendar.DATE, -1);
        return calendarDataList;
    }

    /**
     * Works like getCalendar(Date) applied to the current instant.
     */
    public static List<CalendarBean> getCalendar() {

        Calendar c = Calendar.getInstance();

        List<CalendarBean> calendarDataList = new ArrayList<>();
        Calendar today = (Calendar) c.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);

        int month = c.get(Calendar.MONTH);
        while (c.get(Calendar.MONTH) == month) {
            CalendarBean cd = new CalendarBean();
            int day = c.get(Calendar.DAY_OF_MONTH);
            int week = c.get(Calendar.DAY_OF_WEEK);
            if (week == 1) week = 7;
            else week--;
            if (c.equals(today)) cd.setToday(true);
            cd.setDay_of_month(day);
            cd.setDay_of_week(week);
            cd.setWeek_of_month(c.get(Calendar.WEEK_OF_MONTH));
            cd.setWeek_of_year(c.get(Calendar.WEEK_OF_YEAR));
            cd.setMonth_of_year(month + 1);
            cd.setYear(c.get(Calendar.YEAR));
            calendarDataList.add(cd);
            c.add(Calendar.DATE, 1);

        }
        c.add(Calendar.DATE, -1);
        return calendarDataList;
    }

    /**
     * 获取一个星期的实例
     */
    public static List<CalendarBean> getDaysOfWeek(Calendar c, int weekOfYear) {
        // Changes the caller's Calendar, which ends one day past the Saturday. Here day_of_week is
        // Calendar's raw value (Sunday = 1), unlike the Monday-first numbers from getCalendar. A
        // week can span two months or years, so each bean reads its own month and year.
        List<CalendarBean> calendarDataList = new ArrayList<>();
        c.set(Calendar.WEEK_OF_YEAR, weekOfYear);//设置时间为一年的第几周
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//设置当前时间为一周的第几天
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            CalendarBean cd = new CalendarBean();
            cd.setDay_of_month(c.get(Calendar.DATE));//获取当前时间是月的第几天
            cd.setDay_of_week(c.get(Calendar.DAY_OF_WEEK));
            cd.setWeek_of_month(c.get(Calendar.WEEK_OF_MONTH));
            cd.setWeek_of_year(c.get(Calendar.WEEK_OF_YEAR));
            cd.setMonth_of_year(c.get(Calendar.MONTH) + 1);
            cd.setYear(c.get(Calendar.YEAR));
            calendarDataList.add(cd);
            c.add(Calendar.DATE, 1);
        }
        return calendarDataList;
    }

    /**
     * Makes the same walk as getDaysOfWeek but keeps only the day-of-month numbers, with Sunday at
     * index 0. For example, a week starting on Sunday the 29th of a 31-day month gives {29, 30,
     * 31, 1, 2, 3, 4}. It also advances the caller's Calendar.
     */
    public static int[] getDaysOfWeekArray(Calendar c, int weekOfYear) {
        int[] days = new int[7];
        c.set(Calendar.WEEK_OF_YEAR, weekOfYear);//设置时间为一年的第几周
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//设置当前时间为一周的第几天
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            int day = c.get(Calendar.DATE);
            // i runs from SUNDAY (1) to SATURDAY (7), so i - 1 covers indexes 0..6.
            days[i - 1] = day;
            c.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * Parses date with the given pattern, defaulting to yyyy-MM-dd HH:mm:ss when the pattern is
     * null or empty. It returns epoch seconds. A parse failure is printed and returns 0.
     */
    public static long getTimestamp(String date, String format) {
        if (format == null || "".equals(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Date dateTime = simpleDateFormat.parse(date);
            // Integer division truncates the milliseconds: 1999 ms becomes 1 second.
            return dateTime.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Expects milliseconds, not the seconds that getTimestamp returns, so a value from
     * getTimestamp must be multiplied by 1000 before it is passed in.
     */
    public static String getTime(long timestamp, String format) {

        Date dateTime = new Date(timestamp);

        if (format == null || "".equals(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(dateTime);
    }

    public static int getYear(long timestamp) {
        Date dateTime = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        return c.get(Calendar.YEAR);
    }

    /**
     * 0-based: January is 0, unlike the 1-based month_of_year stored in beans.
     */
    public static int getMonth(long timestamp) {
        Date dateTime = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        return c.get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long timestamp) {
        Date dateTime = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Locale.CHINA affects only the calendar's week rules, not its time zone, so the hour is still
     * read in the default zone.
     */
    public static int getHours(long timestamp) {
        Date dateTime = new Date(timestamp);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(dateTime);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * format must be a valid, non-null SimpleDateFormat pattern; unlike the methods above, no
     * default is applied.
     */
    public static String getCurFormatTime(String format) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date d = new Date();
        return simpleDateFormat.format(d);
    }

    /**
     * Re-renders a time string in another pattern; for example, "09:30" read with "HH:mm" and
     * written with "HH" gives "09". Returns null when time does not match formatFrom.
     */
    public static String format(String time, String formatFrom, String formatTo) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatFrom, Locale.CHINA);
        Date date;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormatTo = new SimpleDateFormat(formatTo, Locale.CHINA);
        return simpleDateFormatTo.format(date);

    }

    /**
     * On a parse failure c keeps the current time, so the current day of the month is returned
     * instead of an error.
     */
    public static int today(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(simpleDateFormat.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses the same fallback: a string that fails to parse yields the current date and time.
     */
    public static Date getDate(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(simpleDateFormat.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.getTime();
    }

    /**
     * Expects Calendar numbering (1 = Sunday), as stored by getDaysOfWeek, not the Monday-first
     * numbers from getCalendar. Values outside 1..7 give an empty string.
     */
    public static String getWeekday(int day) {
        String result;

        switch (day) {
            case 1:
                result = "星期日";
                break;
            case 2:
                result = "星期一";
                break;
            case 3:
                result = "星期二";
                break;
            case 4:
                result = "星期三";
                break;
            case 5:
                result = "星期四";
                break;
            case 6:
                result = "星期五";
                break;
            case 7:
                result = "星期六";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }


}
