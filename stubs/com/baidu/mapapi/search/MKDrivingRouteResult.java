// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the plans found between a start and an end.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {
    final List<MKRoutePlan> plans = new ArrayList<>();
    MKPlanNode start;

    public MKRoutePlan getPlan(int index) {
        return plans.get(index);
    }

    public MKPlanNode getStart() {
        return start;
    }
}
