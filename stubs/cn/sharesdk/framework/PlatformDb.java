// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// the signed-in user of a platform; no one is signed in.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
