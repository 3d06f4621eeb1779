/*
 * Public static entry points for page and event statistics. Each method checks its arguments
 * first: on a null context or a blank tag or event ID it logs an error and returns without
 * recording. Otherwise it forwards the call to one shared StatRecord. The two configuration
 * setters change AnalyticsConfig statics that StatRecord and SessionManager read later.
 */
package com.mireno.stat;

import android.content.Context;

import com.mireno.stat.http.StringUtils;
import com.elrelio.core.util.XLog;

import java.util.Map;

/**
 * 
 * 外部调用接口
 * 
 */
public class StatAgent {
    /**
     * One record object is shared by all callers of these static methods.
     */
    private static final StatRecord mRecord = new StatRecord();
     
    /**
     * 
     * 手动设置Activity页面统计
     *
     * @param open true页面统计，false 自定义页面统计
     */
    public static void openActivityDurationTrack(boolean open) {
        // With true, onResume and onPause record pages under the activity class name. With false,
        // only the tags given to onPageStart and onPageEnd are recorded.
        AnalyticsConfig.ACTIVITY_DURATION_OPEN = open;
    }
    
    /**
     * 
     * 设置统计数据缓存策略时间
     *
     * @param millisecond 时间90秒~当前策略时间
     */
    public static void setPutPolicy(long millisecond){
        // Accepts only values from 90000 ms up to the current setting, so the period can only get
        // shorter. With a current 300000, 120000 is taken, while 60000 and 400000 are silently
        // ignored.
        if(millisecond >= 90 * 1000 && millisecond <= AnalyticsConfig.PUT_POLICY_TIME) {
            AnalyticsConfig.PUT_POLICY_TIME = millisecond; 
        }
    }
     
  
    /**
     * 
     * 手动调用，Activity页面启动时调用
     *
     * @param context
     */
    public static void onResume(Context context) {
        if (null == context) {
            XLog.e("PageStat", "unexpected null context in onResume");
            return;
        }
        // The record's onResume also runs the session check, so returning early here skips the
        // session rollover as well.
        mRecord.onResume(context);
    }

    /**
     * 
     * 手动调用，Activity页面暂停时调用
     *
     * @param context
     */
    public static void onPause(Context context) {
        if (null == context) {
            XLog.e("PageStat", "unexpected null context in onPause");
            return;
        }
        mRecord.onPause(context);
    }
    
    /**
     * 
     * 手动调用，Activity感官页面统计调用
     *
     * @param tag 感官页面标识
     */
    public static void onPageStart(String tag) {
        if (StringUtils.isBlank(tag)) {
            XLog.e("PageStat", "tag is null or Empty in onPageStart");
            return;
        }
        // StatRecord ignores this tag while activity tracking is on.
        mRecord.onPageStart(tag);
    }

    /**
     * 感官页面统计结束
     * @param tag
     */
    public static void onPageEnd(String tag) {
        if (StringUtils.isBlank(tag)) {
            XLog.e("PageStat", "tag is null or Empty in onPageEnd");
            return;
        }
        mRecord.onPageEnd(tag);
    }
    
    /**
     * 
     * 手动调用，自定义事件统计调用
     *
     * @param context
     * @param eventId 自定义事件标识
     */
    public static void onEvent(Context context, String eventId) {
        if (null == context) {
            XLog.e("PageStat", "context is null");
            return;
        }
        if (StringUtils.isBlank(eventId)) {
            XLog.e("PageStat", "eventId is null or Empty");
            return;
        }
        // Recorded with null attributes and a value of 0.
        mRecord.onEvent(context, eventId);
    }
    
    /**
     * 
     * 手动调用，自定义事件统计调用
     *
     * @param context
     * @param eventId 自定义事件标识
     */
    public static void onEvent(Context context, String eventId, Map<String,String> attributes) {
        if (null == context) {
            XLog.e("PageStat", "context is null");
            return;
        }
        if (StringUtils.isBlank(eventId)) {
            XLog.e("PageStat", "eventId is null or Empty");
            return;
        }
        mRecord.onEvent(context, eventId, attributes);
    }
    
    public static void onEvent(Context context, String eventId, Map<String,String> attributes, long drt) {
        if (null == context) {
            XLog.e("PageStat", "context is null");
            return;
        }
        if (StringUtils.isBlank(eventId)) {
            XLog.e("PageStat", "eventId is null or Empty");
            return;
        }
        // drt is passed on as the event's numeric value.
        mRecord.onEvent(context, eventId, attributes, drt);
    }
}
