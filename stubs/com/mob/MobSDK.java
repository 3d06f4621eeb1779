// Stand-in for MobSDK (com.mob, not served by any registry): told whether the user agreed to the
// privacy policy; nothing is sent anywhere.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
