/*
 * Holds a user's id, shop number, marker strings, type, level, used integral count and two boolean
 * switches, each behind a plain getter and setter with no validation or derived value. Fields
 * start null, 0 or false until their setter runs, and setters may be called in any order.
 */
package com.mireno.activity.ui.entity;

public class UserInfoBean {

    private String userId;
    private String shopNumber;
    /**
     * The three mark Strings are independent of each other and of shopNumber; nothing here builds
     * one from another.
     */
    private String killMark;
    private String mark;
    private String shopNumberMark;
    private int userType;
    private int userLevel;
    /**
     * Any int is accepted, including negatives.
     */
    private int userUsedIntegral;
    private int nid;
    /**
     * Both booleans default to false and are read through isGroup and isSecKill; no accessor stops
     * both being true at once.
     */
    private boolean group;
    private boolean secKill;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getKillMark() {
        return killMark;
    }

    public void setKillMark(String killMark) {
        this.killMark = killMark;
    }

    public String getShopNumberMark() {
        return shopNumberMark;
    }

    public void setShopNumberMark(String shopNumberMark) {
        this.shopNumberMark = shopNumberMark;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserUsedIntegral() {
        return userUsedIntegral;
    }

    public void setUserUsedIntegral(int userUsedIntegral) {
        this.userUsedIntegral = userUsedIntegral;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isSecKill() {
        return secKill;
    }

    public void setSecKill(boolean secKill) {
        this.secKill = secKill;
    }
}
