/*
 * A serializable holder of four values, a product id, a goods name, a url and a price, each read
 * and written through a plain getter and setter with no checks, so unset fields stay null or 0.0.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class VisitHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String productId;
    private String goodsName;
    private String url;
    private double price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
