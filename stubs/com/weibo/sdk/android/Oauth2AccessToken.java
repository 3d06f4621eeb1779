// Stand-in for the old Weibo SDK (com.weibo.sdk.android, not served by any registry):
// a sign-in token; with no Weibo to check it against, no token makes a valid session.
package com.weibo.sdk.android;

public class Oauth2AccessToken {

    public Oauth2AccessToken(String token, String expiresIn) {
    }

    public boolean isSessionValid() {
        return false;
    }
}
