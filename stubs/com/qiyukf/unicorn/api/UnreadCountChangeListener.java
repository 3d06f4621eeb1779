// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// told when the count of unread chat messages changes.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
