/*
 * Carries two package-private strings, cardLn and pageCode, through plain getters and setters that
 * check nothing.
 */
package com.mireno.activity.ui.entity;

public class ConfigKeySendUserCard {
    String cardLn;

    public String getCardLn() {
        return cardLn;
    }

    public void setCardLn(String cardLn) {
        this.cardLn = cardLn;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    String pageCode;
}
