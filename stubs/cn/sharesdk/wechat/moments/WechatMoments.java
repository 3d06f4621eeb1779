// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// the name of the WeChat moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
