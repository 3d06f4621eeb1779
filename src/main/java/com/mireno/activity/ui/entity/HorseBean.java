/*
 * Carries one text entry with an avatar URL, a currentTime long and a lastUpdateDate string; no
 * field is checked or converted.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of display/getHorseRaceList (JSON keys = field names).
 */
public class HorseBean {
    private String content;
    private String avatarUrl;
    /**
     * A long that reads 0 until set, while lastUpdateDate stays text, so comparing the two needs
     * parsing one into the other's form.
     */
    private long currentTime;
    private String lastUpdateDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
