// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// the user-profile call; Weibo is not reached, so it fails.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class UsersAPI {

    public UsersAPI(Oauth2AccessToken token) {
    }

    public void show(long uid, RequestListener listener) {
        listener.onError(new WeiboException("Weibo is not available"));
    }
}
