// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// a search result type the app's listener takes but never reads.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
