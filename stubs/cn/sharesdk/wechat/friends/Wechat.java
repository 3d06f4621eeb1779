// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// the name of the WeChat chat platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
