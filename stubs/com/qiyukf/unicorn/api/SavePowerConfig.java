// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// power-saving settings (none are read).
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
