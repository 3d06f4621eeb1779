/*
 * Describes one product by its system code, name, URL, sales price and market price, all set and
 * read through plain accessors with no checks; nothing compares salesPrice with marketPrice.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class CanUseCouponGoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String productSysCode;
    private String productName;
    private String productUrl;
    /**
     * Both prices are primitive doubles, so unset values read 0.0, and binary floating point means
     * an amount like 19.9 may not be stored exactly.
     */
    private double salesPrice;
    private double marketPrice;

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

}
