// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a public-transport route drawn on the map. No search yields a plan here, so it spans nothing.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {

    public TransitOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
    }

    public int getLatSpanE6() {
        return 0;
    }

    public int getLonSpanE6() {
        return 0;
    }
}
