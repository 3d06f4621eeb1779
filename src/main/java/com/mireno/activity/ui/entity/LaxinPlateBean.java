/*
 * Pairs an imageUrl with a srcUrl as a plain value. It is built either empty and then filled
 * through the setters, or in one step through the two-argument constructor.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class LaxinPlateBean {
    private String imageUrl;
    private String srcUrl;

    public LaxinPlateBean() {
    }

    /**
     * Stores both arguments as given with no checks, so either may be null.
     */
    public LaxinPlateBean(String imageUrl, String srcUrl) {
        this.imageUrl = imageUrl;
        this.srcUrl = srcUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }
}
