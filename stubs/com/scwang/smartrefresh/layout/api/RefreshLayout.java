// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the refresh layout as the app's listeners see it. The app calls nothing through this type; its
// one implementation, SmartRefreshLayout, hands the work on to the served 2.x kernel
// (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
