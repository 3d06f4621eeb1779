// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the device's position, shown by a MyLocationOverlay.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
