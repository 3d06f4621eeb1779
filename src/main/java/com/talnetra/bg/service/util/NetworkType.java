package com.talnetra.bg.service.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrelio.core.util.Connectivity;

/**
 * The kind of network a request goes over, as sent in the netWork field.
 */
public class NetworkType {

    /** "wifi", "mobile" (fast), "2g", or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = Connectivity.getNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return Connectivity.isConnectionFast(info.getType(), info.getSubtype()) ? "mobile" : "2g";
    }
}
