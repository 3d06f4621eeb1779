// Stand-in for TalkingData's ad-tracking agent (not served by any registry): reports nothing.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channel) {
    }

    public static void onRegister(String userId) {
    }

    public static void onLogin(String userId) {
    }
}
