// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// route searches. No map service is reached, so every search finds nothing: the listener gets
// a null result with a non-zero error code, on the main thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

public class MKSearch {

    /** The error code of a search that found no result. */
    private static final int NO_RESULT = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        handler.post(() -> listener.onGetWalkingRouteResult(null, NO_RESULT));
        return 0;
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        handler.post(() -> listener.onGetDrivingRouteResult(null, NO_RESULT));
        return 0;
    }

    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        handler.post(() -> listener.onGetTransitRouteResult(null, NO_RESULT));
        return 0;
    }
}
