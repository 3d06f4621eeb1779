// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry):
// no positioning service is reached. The fix is read from a setting: the SharedPreferences
// "dalbelix.local.config" (which the app fills from its raw config), keys LOCATION.LATITUDE,
// LOCATION.LONGITUDE, LOCATION.PROVINCE, LOCATION.CITY and LOCATION.ADDRESS; a Java system
// property of the same name wins over the preference. Without LOCATION.CITY the fix has no
// city, which the app reads as a failed fix. Each start() and each requestLocation() while
// started hands one fix to the registered listeners, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void setForBaiduMap(boolean forBaiduMap) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private BDLocation readLocation() {
        SharedPreferences spf = context.getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE);
        return new BDLocation(
                parse(setting(spf, "LOCATION.LATITUDE")),
                parse(setting(spf, "LOCATION.LONGITUDE")),
                0f,
                setting(spf, "LOCATION.PROVINCE"),
                setting(spf, "LOCATION.CITY"),
                setting(spf, "LOCATION.ADDRESS"));
    }

    private static String setting(SharedPreferences spf, String key) {
        String value = System.getProperty(key);
        return value != null ? value : spf.getString(key, null);
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
