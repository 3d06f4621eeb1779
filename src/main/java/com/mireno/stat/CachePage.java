/*
 * Times pages and stores the results. recordStart stamps a tag with the current time, and
 * recordEnd turns the matching stamp into an SPage held in memory. write then appends those SPages
 * as comma-joined JSON to the current session's SharedPreferences entry. read and clean work on
 * stored entries by explicit session ID. The map and list belong to one instance, so start, end
 * and write must go through the same CachePage.
 */
package com.mireno.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrelio.core.util.XLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CachePage implements ICache {
    /**
     * Open pages by tag, with their start time in ms. A second recordStart for the same tag
     * overwrites the earlier start.
     */
    private final Map<String, Long> mPageMap = new LinkedHashMap<String, Long>();
    /**
     * Finished pages waiting for write, which empties the list once they are stored.
     */
    private final ArrayList<SPage> mPageList = new ArrayList<SPage>();

    /**
     * 记录页面开始
     *
     * @param tag
     */
    public void recordStart(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            synchronized (mPageMap) {
                mPageMap.put(tag, System.currentTimeMillis());
            }
        }
    }

    /**
     * 记录页面被退出
     *
     * @param tag
     */
    public void recordEnd(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            Long start;
            synchronized (mPageMap) {
                // remove both reads and clears the start, so a second recordEnd for the same tag
                // finds nothing and only logs.
                start = mPageMap.remove(tag);
            }
            if (start == null) {
                XLog.e("PageStat", String.format("please call 'onPageStart(%s)' before onPageEnd", tag));
            } else {
                // Example: a start of 1000 and an end at 4500 give a duration of 3500 ms. reqTime
                // is the start rendered by getTimeStr.
                long duration = System.currentTimeMillis() - start;
                synchronized (mPageList) {
                    mPageList.add(new SPage(tag, null, duration, getTimeStr(start), start));
                }
            }
        }
    }

    public void write(Context context) {
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_activities_ssName", Context.MODE_PRIVATE);
        String ssKey = null;
        String activities = null;
        SharedPreferences.Editor edit = ss.edit();
        // With no finished pages, nothing is put and the commit below writes an empty edit,
        // leaving stored data unchanged.
        if (mPageList.size() > 0) {
            ssKey = "activities_" + SessionManager.getSessionID(context);
            activities = ss.getString(ssKey, null);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(activities)) {
                builder.append(activities);
                builder.append(",");
            }
            synchronized (mPageList) {
                Iterator<SPage> it = mPageList.iterator();
                while (it.hasNext()) {
                    SPage page = it.next();
                    builder.append(page);
                    // Every page gets a trailing comma and the last one is deleted below; for
                    // example, existing "{A}" plus pages B and C gives "{A},{B},{C}".
                    builder.append(",");
                }
                // Copying and clearing happen under the same lock recordEnd uses to add pages. So
                // a page finished during write is either stored now or kept for the next write.
                mPageList.clear();
            }
            builder.deleteCharAt(builder.length() - 1);
            edit.remove(ssKey);
            edit.putString(ssKey, builder.toString());
        }

        edit.commit();
    }

    public String read(Context context, String sessionID) {
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_activities_ssName", Context.MODE_PRIVATE);
        String ssKey = "activities_" + sessionID;
        String activities = ss.getString(ssKey, null);
        return activities;
    }

    public void clean(Context context, String sessionID) {
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_activities_ssName", Context.MODE_PRIVATE);
        String ssKey = "activities_" + sessionID;
        ss.edit().remove(ssKey).commit();
    }

    /**
     * Renders epoch milliseconds in the default time zone using the fixed pattern yyyy-MM-dd
     * HH:mm:ss, so milliseconds are dropped.
     */
    public static String getTimeStr(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(mCalendar.getTime());
    }

    /**
     * Inverse of getTimeStr at second precision, so a time ending in .750 seconds comes back
     * ending in .000. On a parse failure the trace is printed and the Calendar's current time is
     * returned.
     */
    public static long getLongtime(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar mCalendar = Calendar.getInstance();
        try {
            mCalendar.setTime(format.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mCalendar.getTimeInMillis();
    }
}
