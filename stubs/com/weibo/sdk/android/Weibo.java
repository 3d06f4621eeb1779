// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// Weibo is never reached, so a sign-in finds no one signed in: the listener is told it was
// cancelled.
package com.weibo.sdk.android;

import android.content.Context;

public class Weibo {

    private Weibo() {
    }

    public static Weibo getInstance(String appKey, String redirectUrl) {
        return new Weibo();
    }

    public void authorize(Context context, WeiboAuthListener listener) {
        listener.onCancel();
    }
}
