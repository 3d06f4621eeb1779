// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a walking or driving route drawn on the map.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {

    private MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }

    public int getLatSpanE6() {
        return route == null ? 0 : route.getLatSpanE6();
    }

    public int getLonSpanE6() {
        return route == null ? 0 : route.getLonSpanE6();
    }
}
