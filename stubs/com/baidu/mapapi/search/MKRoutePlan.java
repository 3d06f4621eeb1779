// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a walking or driving plan: its routes.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
    final List<MKRoute> routes = new ArrayList<>();

    public MKRoute getRoute(int index) {
        return routes.get(index);
    }
}
