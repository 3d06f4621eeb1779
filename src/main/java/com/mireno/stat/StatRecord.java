/*
 * Routes page and event calls to static caches. ACTIVITY_DURATION_OPEN decides whether pages are
 * keyed by activity class name or by manual tags. onResume also runs the session check, and
 * onPause flushes the page cache.
 */
package com.mireno.stat;

import android.content.Context;

import java.util.Map;

/**
 * 
 * 页面感官统计及事件统计分发
 * 
 */
public class StatRecord {
    /**
     * Static, so every StatRecord instance shares the same caches.
     */
    private final static CachePage mCacheP = new CachePage();
    private final static CacheEvent mCacheE = new CacheEvent();
    
    public void onPageStart(String tag) {
        if (!AnalyticsConfig.ACTIVITY_DURATION_OPEN) mCacheP.recordStart(tag);
    }
    
    public void onPageEnd(String tag) {
        if (!AnalyticsConfig.ACTIVITY_DURATION_OPEN) mCacheP.recordEnd(tag);
    }
    
    public void onResume(Context context) {
        if (AnalyticsConfig.ACTIVITY_DURATION_OPEN) {
            mCacheP.recordStart(context.getClass().getName());
        }
        // Runs whether or not activity tracking is on.
        SessionManager.checking(context.getApplicationContext());
    }
    
    public void onPause(Context context) {
        if (AnalyticsConfig.ACTIVITY_DURATION_OPEN) {
            mCacheP.recordEnd(context.getClass().getName());
        }
        // Writes whatever the flag is set to, so manual page tags recorded since the last pause
        // are flushed here too.
        mCacheP.write(context.getApplicationContext());
    }
    
    public void onEvent(Context context, String eventId) {
        // A plain event carries null attributes and a value of 0.
        mCacheE.write(context.getApplicationContext(), eventId, null, 0);
    }

    public void onEvent(Context context, String eventId, Map<String,String> attributes) {
        mCacheE.write(context.getApplicationContext(), eventId, attributes, 0);
    }
    
    public void onEvent(Context context, String eventId, Map<String,String> attributes, long value) {
        mCacheE.write(context.getApplicationContext(), eventId, attributes, value);
    }
}
