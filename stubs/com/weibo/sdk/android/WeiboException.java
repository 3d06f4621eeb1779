// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// a failed Weibo call.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

    public WeiboException(String message) {
        super(message);
    }
}
