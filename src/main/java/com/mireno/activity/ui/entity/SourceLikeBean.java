/*
 * Pairs a total count with a list of image strings. The getter hands back the stored list itself,
 * so a caller's changes to it show in this bean.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of display/mallMaterialSourceLike (JSON keys = field names).
 */
public class SourceLikeBean {
    private int total;
    private List<String> headImages;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getHeadImages() {
        return headImages;
    }

    public void setHeadImages(List<String> headImages) {
        this.headImages = headImages;
    }
}
