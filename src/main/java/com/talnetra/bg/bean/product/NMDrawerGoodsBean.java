/*
 * Describes one goods choice offered in an M-for-N offer as one serializable record: productId,
 * goodsName, an imageUrl, colour and size each given as a name plus a code, and a price. Each
 * accessor stores or returns its field directly, with no check that a name matches its code.
 */
package com.talnetra.bg.bean.product;

import java.io.Serializable;

public class NMDrawerGoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String productId;
    private String goodsName;
    private String imageUrl;
    /**
     * color and colorCode, like size and sizeCode, are set separately, so they can disagree;
     * nothing here keeps each pair consistent.
     */
    private String color;
    private String colorCode;
    private String size;
    private String sizeCode;
    /**
     * price is a boxed Double, so it can be null; unboxing it, for example in price * 2 or when
     * assigning it to a double, then throws NullPointerException.
     */
    private Double price;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
