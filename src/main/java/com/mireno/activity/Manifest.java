/*
 * Exposes the app's push-message permission name as a compile-time string constant inside a nested
 * permission class.
 */
package com.mireno.activity;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.mireno.activity.permission.JPUSH_MESSAGE";
    }

}
