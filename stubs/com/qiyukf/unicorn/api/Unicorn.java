// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// no chat service is reached. The service reports itself unavailable, opening it does nothing and
// no messages ever arrive.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static int getUnreadCount() {
        return 0;
    }
}
