// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// one route: the points it passes.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MKRoute {
    final List<GeoPoint> points = new ArrayList<>();

    public int getLatSpanE6() {
        return span(points, true);
    }

    public int getLonSpanE6() {
        return span(points, false);
    }

    static int span(List<GeoPoint> points, boolean lat) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (GeoPoint p : points) {
            int v = lat ? p.getLatitudeE6() : p.getLongitudeE6();
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return points.isEmpty() ? 0 : max - min;
    }
}
