// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a walking or driving plan: its routes. No search result holds one here.
package com.baidu.mapapi.search;

public class MKRoutePlan {

    public MKRoute getRoute(int index) {
        return null;
    }
}
