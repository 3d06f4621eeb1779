// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the map engine. No map service is reached: the key is accepted as it is.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    public void destroy() {
    }
}
