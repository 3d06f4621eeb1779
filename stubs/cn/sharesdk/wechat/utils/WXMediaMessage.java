// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
