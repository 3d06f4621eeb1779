// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry):
// told of each fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
