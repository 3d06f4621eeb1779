/*
 * Describes one entry in a bargain-join list as four string fields; nothing here parses or
 * validates them, so time and bargainPrice stay plain text.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class BargainJoinListBean {
    private String avatarUrl;
    private String nickName;
    private String time;
    /**
     * Kept as a String, so any arithmetic on the price needs parsing by the caller first, and an
     * empty or non-numeric value is not rejected here.
     */
    private String bargainPrice;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }
}
