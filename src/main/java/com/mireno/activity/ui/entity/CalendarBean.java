/*
 * Carries one calendar day broken into day of month, day of week, week of month and of year, month
 * and year, plus a flag for today. The fields are independent ints with no range checks or
 * cross-checks, so nothing keeps them consistent with one real date. The snake_case names are the
 * JSON keys.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class CalendarBean {
    private int day_of_month;
    /**
     * Reads false until set; nothing in the bean compares the other fields with the current date,
     * so the flag holds only what setToday was given.
     */
    private boolean today;
    private int day_of_week;
    private int week_of_month;
    private int week_of_year;
    private int month_of_year;
    private int year;

    public int getDay_of_month() {
        return day_of_month;
    }

    public void setDay_of_month(int day_of_month) {
        this.day_of_month = day_of_month;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getDay_of_week() {
        return day_of_week;
    }

    public void setDay_of_week(int day_of_week) {
        this.day_of_week = day_of_week;
    }

    public int getWeek_of_month() {
        return week_of_month;
    }

    public void setWeek_of_month(int week_of_month) {
        this.week_of_month = week_of_month;
    }

    public int getWeek_of_year() {
        return week_of_year;
    }

    public void setWeek_of_year(int week_of_year) {
        this.week_of_year = week_of_year;
    }

    public int getMonth_of_year() {
        return month_of_year;
    }

    public void setMonth_of_year(int month_of_year) {
        this.month_of_year = month_of_year;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
