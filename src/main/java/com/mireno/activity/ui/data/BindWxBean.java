/*
 * Holds the WeChat account data returned by a bind request: nickname, union id and avatar URL,
 * filled by JSON mapping.
 */
package com.mireno.activity.ui.data;

/**
 * Reply payload of user/bindWxAccount (JSON keys = field names).
 */
public class BindWxBean {
    /**
     * Field names are the JSON keys, so renaming a field drops that value when parsing.
     */
    private String wxNickName;
    private String unionId;
    private String wxAvatarUrl;

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWxAvatarUrl() {
        return wxAvatarUrl;
    }

    public void setWxAvatarUrl(String wxAvatarUrl) {
        this.wxAvatarUrl = wxAvatarUrl;
    }
}
