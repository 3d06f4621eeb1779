// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// a failed sign-in page.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {

    public WeiboDialogError(String message) {
        super(message);
    }
}
