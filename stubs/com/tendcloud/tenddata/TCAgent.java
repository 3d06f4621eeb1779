// Stand-in for the TalkingData analytics agent (not served by any registry): events are counted
// locally and sent nowhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static boolean LOG_ON = false;

    public static void init(Context context, String appId, String channel) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (LOG_ON) {
            Log.d("TCAgent", eventId + (label == null ? "" : " / " + label));
        }
    }
}
