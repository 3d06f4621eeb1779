// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// the options handed to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SavePowerConfig savePowerConfig;
    public UICustomization uiCustomization;
}
