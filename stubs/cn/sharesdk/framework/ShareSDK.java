// Stand-in for ShareSDK (cn.sharesdk, MobSDK, not served by any registry):
// hands out the platforms to share to or sign in with.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
