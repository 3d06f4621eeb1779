/*
 * Settings for one bargain campaign: colours, background image, description, title, channel code
 * and two share links. It is Serializable so it can be passed in an Intent or a Bundle.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

/**
 * Reply payload of bargain/getBargainInfos (JSON keys = field names).
 */
public class BargainInfo implements Serializable {
    private String buttonColor;
    /**
     * An int here, while BargainDetailBean keeps bargainId as a String.
     */
    private int bargainId;
    private String channelCode;
    private String backgroundUrl;
    private String actDesc;
    private String title;
    /**
     * otherShareUrl and shareUrl are separate links from the reply; which one is used depends on
     * the screen that reads them.
     */
    private String otherShareUrl;
    private String shareUrl;
    private String backgroundColor;

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getBargainId() {
        return bargainId;
    }

    public void setBargainId(int bargainId) {
        this.bargainId = bargainId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOtherShareUrl() {
        return otherShareUrl;
    }

    public void setOtherShareUrl(String otherShareUrl) {
        this.otherShareUrl = otherShareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
