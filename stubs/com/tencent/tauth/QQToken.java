// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served by any registry):
// the token of a QQ session.
package com.tencent.tauth;

public class QQToken {
    String openId;

    public String getOpenId() {
        return openId;
    }
}
