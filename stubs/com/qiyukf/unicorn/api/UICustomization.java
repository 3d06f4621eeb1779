// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// look of the chat screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
