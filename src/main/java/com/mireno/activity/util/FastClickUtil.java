package com.mireno.activity.util;

/**
 * Tells a repeated click apart: true when the previous click came less than half a second ago.
 */
public class FastClickUtil {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_DELAY;
        lastClickTime = now;
        return fast;
    }
}
