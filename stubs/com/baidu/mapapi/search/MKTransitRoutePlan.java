// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a public-transport plan. No search result holds one here.
package com.baidu.mapapi.search;

public class MKTransitRoutePlan {
}
