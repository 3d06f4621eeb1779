// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// notification settings (none are read).
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
