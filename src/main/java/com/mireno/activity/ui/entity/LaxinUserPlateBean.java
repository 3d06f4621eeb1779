/*
 * Carries a url and an image string as a plain mutable pair. Both start null and are reached only
 * through their getters and setters.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class LaxinUserPlateBean {
    private String url;
    private String image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
