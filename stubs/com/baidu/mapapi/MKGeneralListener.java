// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// told of network and key problems (none arise here).
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
