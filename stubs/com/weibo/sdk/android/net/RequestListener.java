// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// the outcome of a Weibo call.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {
    void onComplete(String response);

    void onIOException(IOException e);

    void onError(WeiboException e);
}
