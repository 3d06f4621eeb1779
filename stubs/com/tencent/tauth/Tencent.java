// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served by any registry):
// QQ is never reached, so no session is ever valid and a sign-in reports that no one signed in.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {

    private final QQToken token = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(android.support.v4.app.Fragment fragment, String scope, IUiListener listener) {
        listener.onCancel();
    }

    public boolean isSessionValid() {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
