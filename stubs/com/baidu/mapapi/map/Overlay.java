// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// something drawn over a MapView.
package com.baidu.mapapi.map;

public class Overlay {
}
