/*
 * Persists custom events as JSON text in SharedPreferences, one comma-separated string per session
 * key. write always targets the current session, while read and clean take an explicit session ID.
 * This lets PutDatasTask later read a session's events, wrap them in brackets and clean them after
 * an accepted upload.
 */
package com.mireno.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class CacheEvent implements ICache {

    public void record(Context context, String eventId,
                       Map<String, String> attributes, long du) {
    }

    public void write(Context context, String eventId,
                      Map<String, String> attributes, long du) {
        // The key comes from the current session, so events from different sessions land under
        // different keys; for example, session "s1" uses "events_s1".
        String sessionID = SessionManager.getSessionID(context);
        String ssKey = "events_" + sessionID;
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_events_ssName", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = ss.edit();
        String events = ss.getString(ssKey, null);
        StringBuilder builder = new StringBuilder();
        // Stored text has no surrounding brackets, and a separator is added only when earlier
        // events exist; for example, "{A}" becomes "{A},{B}".
        if (!TextUtils.isEmpty(events)) {
            builder.append(events);
            builder.append(",");
        }
        SEvent event = new SEvent(eventId, du, attributes);
        builder.append(event);
        edit.remove(ssKey);
        edit.putString(ssKey, builder.toString());
        // commit writes synchronously, so the event is stored before write returns.
        edit.commit();
    }

    public String read(Context context, String sessionID) {
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_events_ssName", Context.MODE_PRIVATE);
        String ssKey = "events_" + sessionID;
        // Returns null when the session has no stored events.
        String events = ss.getString(ssKey, null);
        return events;
    }

    public void clean(Context context, String sessionID) {
        SharedPreferences ss = context.getSharedPreferences(
                "dalbelix_stat_events_ssName", Context.MODE_PRIVATE);
        String ssKey = "events_" + sessionID;
        ss.edit().remove(ssKey).commit();
    }

}
