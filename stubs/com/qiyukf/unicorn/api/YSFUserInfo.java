// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// the user the chat is opened for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
