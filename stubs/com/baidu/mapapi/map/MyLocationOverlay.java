// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the marker of the device's position.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
    }
}
