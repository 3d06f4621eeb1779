// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a public-transport route drawn on the map.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {

    private MKTransitRoutePlan plan;

    public TransitOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
        this.plan = plan;
    }

    public int getLatSpanE6() {
        return plan == null ? 0 : plan.getLatSpanE6();
    }

    public int getLonSpanE6() {
        return plan == null ? 0 : plan.getLonSpanE6();
    }
}
