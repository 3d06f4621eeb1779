// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a point in microdegrees.
package com.baidu.platform.comapi.basestruct;

import java.io.Serializable;

public class GeoPoint implements Serializable {

    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
