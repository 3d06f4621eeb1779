/*
 * Base record of a recommended product: system code, name, URL and sale price.
 * RecommendHotSalesGoods and RecommendSeeAndBuysGoods extend it without adding fields.
 */
package com.dalbelix.service.bean.recommend;

import java.io.Serializable;

public class RecommendSeeAndSeesGoods implements Serializable {
    private static final long serialVersionUID = 1L;
    private String productSysCode;
    private String productName;
    private String productUrl;
    /**
     * A double, unlike the String prices of SearchProduct, so it reads 0.0 when unset and carries
     * binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double salePrice;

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

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

}
