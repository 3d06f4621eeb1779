/*
 * Holds a token, an int checkMobile code, and the unionUserId, headImgUrl and nickName strings.
 * The fields are independent and unchecked, so any of them may stay null, or 0 for checkMobile,
 * when never set.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of app/dalbelix/loginByMobile, app/dalbelix/loginByPassword,
 * app/dalbelix/unionLogin (JSON keys = field names).
 */
public class LoginBean {
    private String token;
    /**
     * Stored as an int rather than a boolean, so its meaning rests on the numeric code the reply
     * carries. It reads 0 when unset.
     */
    private int checkMobile;
    private String unionUserId;
    private String headImgUrl;
    private String nickName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCheckMobile() {
        return checkMobile;
    }

    public void setCheckMobile(int checkMobile) {
        this.checkMobile = checkMobile;
    }

    public String getUnionUserId() {
        return unionUserId;
    }

    public void setUnionUserId(String unionUserId) {
        this.unionUserId = unionUserId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
