// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a walking or driving route drawn on the map. No search yields a route here, so it spans nothing.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
    }

    public int getLatSpanE6() {
        return 0;
    }

    public int getLonSpanE6() {
        return 0;
    }
}
