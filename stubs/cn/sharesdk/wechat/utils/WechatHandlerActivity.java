// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// the screen WeChat calls back into; WeChat never sends a message here, so the two hooks are
// never called.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
