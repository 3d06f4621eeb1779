/*
 * Holds the WeChat user profile returned for an auth code: nickname, union id and head image URL.
 */
package com.mireno.activity.ui.data;

/**
 * Reply payload of user/dalbelix/getUserInfoByAuthCode (JSON keys = field names).
 */
public class WechatBean {
    /**
     * Field names are the JSON keys, so renaming one drops that value when parsing.
     */
    private String nickName;
    private String unionId;
    private String headImgUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
