// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a place.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public String postCode;
    public int ePoiType;
    public boolean hasCaterDetails;
    public GeoPoint pt;
}
