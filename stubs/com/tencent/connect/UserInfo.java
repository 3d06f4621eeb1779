// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served by any registry):
// the QQ user's profile. With no QQ session there is no profile: the request is cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
