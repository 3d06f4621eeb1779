/*
 * One gallery picture of a product, held only by its URL.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class ProductGallery implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
