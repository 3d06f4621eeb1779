/*
 * Formats today's date as yyyyMMdd and turns a millisecond span into an HH:MM:SS countdown.
 */
package com.mireno.activity.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class TimeUtil {
    public static String getTodayDate(){
        SimpleDateFormat formatter = TimeUtils.getSafeDateFormat("yyyyMMdd");
         return TimeUtils.getNowString(formatter);
    }
    /**
     * Hours are not wrapped at 24: 3,725,000 ms is 3725 s, which gives "01:02:05".
     */
    public static String getRemainTime(long time){
        long currentSecond=time/1000;
        long currentHour=currentSecond/3600;
        long currentMinte=currentSecond%3600/60;
        long total=currentSecond%60;
        return getDisplayTime(currentHour)+":"+getDisplayTime(currentMinte)+":"+getDisplayTime(total);
    }
    private static String getDisplayTime(long number){
        return number>9?String.valueOf(number):"0"+number;
    }
}
