/*
 * Describes one displayed comment: its id, the author's avatar and name, when it was added, the
 * colour name, the text and a list of picture URLs. All values are plain strings or a string list
 * with no checks or formatting, so addTime stays text as received.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class CommentListBean {
    private String cid;
    private String avatarUrl;
    private String userName;
    private String addTime;
    private String colorName;
    private String comments;
    /**
     * Stored and returned by reference, so it is null until set, and edits made through the getter
     * change this bean's own list.
     */
    private List<String> picList;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
