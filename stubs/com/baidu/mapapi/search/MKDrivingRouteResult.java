// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the plans found between a start and an end. MKSearch finds none, so no result is ever made.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

    public MKRoutePlan getPlan(int index) {
        return null;
    }

    public MKPlanNode getStart() {
        return null;
    }
}
