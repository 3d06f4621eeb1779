/*
 * One detail image: its URL and an int height.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class ProductImageDetailImages implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imageUrl;
    /**
     * Int height, 0 until set.
     */
    private int imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

}
