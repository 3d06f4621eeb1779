/*
 * A product tile of the discover feed: product and store ids, an image URL and a sales price, all
 * kept as strings.
 */
package com.dalbelix.service.bean.discover;

import java.io.Serializable;

public class DiscoverProductBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String productId;
    private String storeId;
    private String imgUrl;
    /**
     * The price stays text, so it needs parsing before any arithmetic.
     */
    private String salesPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

}
