// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the plans found between a start and an end.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRouteResult {
    final List<MKTransitRoutePlan> plans = new ArrayList<>();
    MKPlanNode start;

    public MKTransitRoutePlan getPlan(int index) {
        return plans.get(index);
    }

    public MKPlanNode getStart() {
        return start;
    }
}
