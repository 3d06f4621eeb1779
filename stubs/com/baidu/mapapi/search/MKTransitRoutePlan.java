// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a public-transport plan: the points it passes.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRoutePlan {
    final List<GeoPoint> points = new ArrayList<>();

    public int getLatSpanE6() {
        return MKRoute.span(points, true);
    }

    public int getLonSpanE6() {
        return MKRoute.span(points, false);
    }
}
