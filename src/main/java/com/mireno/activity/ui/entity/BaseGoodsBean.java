/*
 * Describes one goods item for display: image, name, prices, codes, stock, store and brand, a list
 * of PromoInfoListBean entries, an icon and a tag made of type, name and position. Every field is
 * a plain property with a getter and setter and no logic, so any value that is set, including
 * null, passes through untouched. Number-like values such as prices and stock are strings, which
 * leaves parsing and formatting to callers.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class BaseGoodsBean {
    private String imgUrl;
    private String productName;
    /**
     * Like marketPrice and stock, a String rather than a number; comparing two prices needs
     * parsing first, and a null or empty value is not rejected here.
     */
    private String salesPrice;
    private String productCode;
    private String stock;
    private String storeId;
    private String brandName;
    private String salePoint;
    private String marketPrice;
    /**
     * Stored by reference: setPromoInfoList keeps the caller's list and getPromoInfoList hands
     * back that same list, which is null when it was never set.
     */
    private List<PromoInfoListBean> promoInfoList;
    private String icon;
    /**
     * The only int among the tag fields; it reads 0 until set, while tagName and tagPosition read
     * null.
     */
    private int tagType;
    private String tagName;
    private String tagPosition;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<PromoInfoListBean> getPromoInfoList() {
        return promoInfoList;
    }

    public void setPromoInfoList(List<PromoInfoListBean> promoInfoList) {
        this.promoInfoList = promoInfoList;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(String tagPosition) {
        this.tagPosition = tagPosition;
    }
}
