/*
 * Keeps analytics session IDs in a private SharedPreferences file: the current ID, a comma-joined
 * list of IDs gathered in the current period, a backup list, and an epoch-millis expiry.
 * checking() runs on each page resume. It issues a fresh ID, and once the expiry has passed it
 * moves the gathered list into the backup, clears the list, sets a new expiry PUT_POLICY_TIME
 * ahead and calls CacheManager.update. Readers fetch the lists as arrays through getSessionIDs and
 * getBackupSessionIDs and empty them through the clean methods.
 */
package com.mireno.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrelio.core.util.XLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 
 * SessionManager维护应用Session ID
 * 
 */
public class SessionManager {
    private static final String TAG = "STAT_SESSION_MANAGER";
    /**
     * Name of the preferences file; every method opens it with MODE_PRIVATE through the
     * application context.
     */
    private static final String SS_KEY = "dalbelix_stat_session";
    private static final String SESSION_ID = "session_id";
    /**
     * IDs created since the last rollover, joined by the separator, oldest first.
     */
    private static final String SESSION_IDS = "session_ids";
    /**
     * Receives the accumulated list at each rollover and only grows by appending, until
     * cleanBackupSessionIDs empties it.
     */
    private static final String SEESION_IDS_BACKUP = "session_ids_backup";
    /**
     * Absolute deadline in epoch millis; 0 (key absent) means no period has started yet.
     */
    private static final String SESSION_EXPIRES = "session_expires";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    /**
     * IDs are "session_" followed by digits, so splitting on a comma gives back exactly the stored
     * IDs.
     */
    private static final String separator = ",";

    /**
     * Returns the stored current ID, or creates one when none is stored and appends it to the
     * list, e.g. at millis 1700000000000 it stores "session_1700000000000".
     */
    public static String getSessionID(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        String sessionID = ss.getString(SESSION_ID, null);
        if (TextUtils.isEmpty(sessionID)) {
        	long millis = System.currentTimeMillis();
        	sessionID = "session_" + millis;
            ss.edit().putString(SESSION_ID, sessionID).commit();
            String sessionIDs = ss.getString(SESSION_IDS, null);
            if (TextUtils.isEmpty(sessionIDs)) {
                ss.edit().putString(SESSION_IDS, sessionID).commit();
            } else {
                // With "session_1" already stored, the list becomes "session_1,session_2".
                ss.edit().putString(SESSION_IDS, sessionIDs + separator + sessionID)
                        .commit();
            }
        }
        return sessionID;
    }

    public static String[] getSessionIDs(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        String sessionIDS = ss.getString(SESSION_IDS, null);
        // Returns null, not an empty array, when nothing is stored.
        return !TextUtils.isEmpty(sessionIDS) ? sessionIDS.split(separator) : null;
    }

    public static String[] getBackupSessionIDs(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        String sessionIDS = ss.getString(SEESION_IDS_BACKUP, null);
        return !TextUtils.isEmpty(sessionIDS) ? sessionIDS.split(separator) : null;
    }

    public static void cleanSessionIDs(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        // Putting null for a key in a SharedPreferences editor removes that key, so later reads
        // fall back to their defaults.
        ss.edit().putString(SESSION_IDS, null).commit();
    }
   
    public static void cleanBackupSessionIDs(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        ss.edit().putString(SEESION_IDS_BACKUP, null).commit();
    }
    
    /**
     * 
     * session检查，生成新的session ID，过期时转存累积的session ID
     *
     * @param context
     */
    public static void checking(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        long cur = System.currentTimeMillis();
        String curSessionID = "session_" + cur;
        // Each call replaces the current ID, even if one exists, so every resume starts a new
        // session.
        ss.edit().putString(SESSION_ID, curSessionID).commit();
        long expires = ss.getLong(SESSION_EXPIRES, 0);
        XLog.v(TAG, "期限：" + getTimeStr(expires));
        XLog.v(TAG, "当前时间：" + getTimeStr(cur));
        // Example: expires 1000, PUT_POLICY_TIME 300000, cur 1500 rolls over and sets the new
        // expiry to 301500. At cur 900 nothing moves.
        if (0 != expires && cur >= expires) {
            String ssesionIDsBackup = ss.getString(SEESION_IDS_BACKUP, null);
            String sessionIDS = ss.getString(SESSION_IDS, null);
            // With no backup stored, the list is copied as is; otherwise it is appended after a
            // comma. With no list, the backup is left unchanged.
            if (null == ssesionIDsBackup) {
                if (null != sessionIDS)
                    ss.edit().putString(SEESION_IDS_BACKUP, sessionIDS).commit();
            } else {
                if (null != sessionIDS) {// 本次有累积数据
                    ss.edit().putString(SEESION_IDS_BACKUP,
                            ssesionIDsBackup + separator + sessionIDS).commit();
                }
            }
            // The list is cleared only after it has been copied to the backup, so no IDs are lost.
            // The append below then starts a new list holding only curSessionID.
            ss.edit().putString(SESSION_IDS, null).commit();
            ss.edit().putLong(SESSION_EXPIRES, cur + AnalyticsConfig.PUT_POLICY_TIME).commit();
            // Called after the new preference values are committed.
            CacheManager.update(mContext);
        }
        else if (0 == expires) {
            // On the first run this only starts the period, with no rollover.
            ss.edit().putLong(SESSION_EXPIRES, cur + AnalyticsConfig.PUT_POLICY_TIME).commit();
        }
        // 添加新session ID
        String sessionIDS = ss.getString(SESSION_IDS, null);
        if (TextUtils.isEmpty(sessionIDS)) {
            ss.edit().putString(SESSION_IDS, curSessionID).commit();
        } else {
            ss.edit().putString(SESSION_IDS, sessionIDS + separator + curSessionID)
                    .commit();
        }
    }

    @Deprecated
    public static void check(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences ss = mContext.getSharedPreferences(SS_KEY,
                Context.MODE_PRIVATE);
        String sessionID = ss.getString(SESSION_ID, null);
        XLog.v(TAG, "session checking............." + sessionID);
        SharedPreferences.Editor edit = ss.edit();
        if (TextUtils.isEmpty(sessionID)) {
            long millis = System.currentTimeMillis();
            sessionID = "session_" + millis;
            edit.putString(SESSION_ID, sessionID);
            edit.putLong(START_TIME, millis);
            edit.putLong(END_TIME, millis + AnalyticsConfig.PUT_POLICY_TIME);
            edit.commit();
        } else {
            long startTime = ss.getLong(START_TIME, 0);
            
            XLog.v(TAG, "start checking............." + getTimeStr(startTime));
            // A missing start time is treated like a missing ID: a new session begins with no
            // rollover.
            if (startTime == 0) {
                long millis = System.currentTimeMillis();
                sessionID = "session_" + millis;
                edit.putString(SESSION_ID, sessionID);
                edit.putLong(START_TIME, millis);
                edit.putLong(END_TIME, millis + AnalyticsConfig.PUT_POLICY_TIME);
                edit.commit();
            } else {
                long endTime = startTime + AnalyticsConfig.PUT_POLICY_TIME;
                
                XLog.v(TAG, "end checking............." + getTimeStr(endTime));
                XLog.v(TAG, "cur---------------" + getTimeStr(System.currentTimeMillis()));
                if (System.currentTimeMillis() >= endTime) {
                	XLog.v(TAG, "更新激活------------------");
                    String sessionIDS = ss.getString(SESSION_IDS, null);
                    if (TextUtils.isEmpty(sessionIDS)) {
                        edit.putString(SESSION_IDS, sessionID);
                    } else {
                        edit.putString(SESSION_IDS, sessionIDS + "," + sessionID);
                    }
                    long millis = System.currentTimeMillis();
                    sessionID = "session_" + millis;
                    edit.putString(SESSION_ID, sessionID);
                    edit.putLong(START_TIME, millis);
                    edit.putLong(END_TIME, millis + AnalyticsConfig.PUT_POLICY_TIME);
                    edit.commit();
                    CacheManager.update(mContext);
                }
            }
        }
    }
    
    /**
     * Formats epoch millis as "yyyy-MM-dd HH:mm:ss" in the default time zone, creating a new
     * formatter on each call. getTimeStr(0) shows the epoch start in local time.
     */
    public static String getTimeStr(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        return format.format(mCalendar.getTime());
    } 
}
