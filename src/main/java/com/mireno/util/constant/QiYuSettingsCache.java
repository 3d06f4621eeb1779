/*
 * Static holder that shares one Context and one YSFOptions across the app.
 */
package com.mireno.util.constant;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 七鱼客服，初始化
 */
public class QiYuSettingsCache {
    public static Context context;
    public static YSFOptions ysfOptions;
}
