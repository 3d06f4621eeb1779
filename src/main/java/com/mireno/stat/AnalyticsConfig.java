/*
 * Holds the statistics switches and upload endpoint, and gathers the device, network, carrier, app
 * and OS values that PutDatasTask writes into every uploaded session record. Each getter is static
 * and keeps no state. It queries an Android system service or Build at call time. Where it catches
 * a failure, it returns a fallback string instead of throwing.
 */
package com.mireno.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

/**
 * 统计器配置
 */
public class AnalyticsConfig {
    /**
     * 是否打开activity推迟计算模式
     */
    public static boolean ACTIVITY_DURATION_OPEN = true;

    /**
     * activity推迟计算时间
     */
    public static long PUT_POLICY_TIME = 3 * 60 * 1000;

    /**
     * Upload endpoint. PutDatasTask passes it through Utility.toServer before posting, so the
     * address actually contacted is whatever that call returns.
     */
    public final static String httpUrl = "http://stat.shop.example/logs.app";

    /**
     * 获取网络类型
     * 
     * @param context
     * @return "MOBILE"：移动网络<br>
     *         "WIFI"：wifi环境<br>
     *         "NONE"：无网络<br>
     */
    public static String getNetworkTepy(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below maps
        // that case to "NONE".
        NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            if (mNetworkInfo.isConnected()) {
                int network = mNetworkInfo.getType();
                // Only Wi-Fi and mobile get their own label. Any other connected type, such as
                // Ethernet or Bluetooth, falls through to "NONE".
                switch (network) {
                case ConnectivityManager.TYPE_WIFI:
                    return "WIFI";
                case ConnectivityManager.TYPE_MOBILE:
                    return "MOBILE";
                }
            }
        }
        return "NONE";
    }

    /**
     * 获取手机唯一标识，获取不到时使用机型
     * 
     * @param context
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            // The catch takes any exception, chiefly the SecurityException thrown when
            // READ_PHONE_STATE is not granted, so this method does not throw from the lookup.
            TelephonyManager tm_local = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm_local.getDeviceId();
        } catch (Exception e) {
            Log.i("Error", "please check manifest.xml for android.permission.READ_PHONE_STATE");
        } finally {
            // This runs in finally, so both a failed lookup and a null or empty ID fall back to
            // Build.MODEL and callers get the model string instead of null.
            imei = TextUtils.isEmpty(imei) ? Build.MODEL : imei;
        }
        return imei;
    }

    /**
     * 获取app版本名称
     * 
     * @param context
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Any exception, including NameNotFoundException, is swallowed and the empty-string
            // default is kept. A package whose versionName is null returns null.
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取操作商标识
     * 
     * @param context
     */
    public static String getOperators(Context context) {
        String OperatorsName = "unknow";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = null;
        try {
            // getSubscriberId gives the SIM's IMSI, or null when there is no SIM. Only
            // SecurityException is caught, and a null IMSI keeps the "unknow" default.
            IMSI = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            Log.i("Error", "please check manifest.xml for android.permission.READ_PHONE_STATE");
        }
        if (!TextUtils.isEmpty(IMSI)) {
            // The IMSI prefix is matched against three fixed groups, and each group maps to one
            // carrier-name string. An IMSI that matches none of them keeps "unknow".
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                OperatorsName = "中国移动";
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
                OperatorsName = "中国联通";
            } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")) {
                OperatorsName = "中国电信";
            }
        }
        return OperatorsName;
    }

    /**
     * 获取系统版本
     */
    public static String getOsVer() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取操作系统类型
     */
    public static String getOsTepy() {
        // Constant tag sent as os_type in every session record.
        return "ANDROID";
    }
}
