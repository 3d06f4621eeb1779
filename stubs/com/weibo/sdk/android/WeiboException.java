// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// a failed Weibo call.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

    private final int errorCode;

    public WeiboException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
