/*
 * Carries the filter, paging and sort settings of a product query as one mutable object that
 * callers fill through setters and then pass on. Each accessor reads or writes one field
 * unchanged, with no validation, defaults or cross-field rules, so any combination of values,
 * including none, can be set. The class is Serializable, and every field is a String, Integer or
 * int, so the whole object can go through Java serialization as it stands.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

/**
 * Written from its callers; JSON keys = field names.
 */
public class QueryBuilder implements Serializable {
    private String color;
    private String sizeCode;
    private String saleDate;
    private String promoType;
    private String brand;
    /**
     * pageNo and pageSize are boxed, so an unset value stays null rather than 0. Nothing here
     * bounds them: zero or negative values are stored exactly as given.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String channelCode;
    private String word;
    /**
     * tagType is a primitive int, unlike the boxed Integer fields, so it always holds a value. It
     * is 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int tagType;
    /**
     * stock, sortType and sortField are Integer, so null stands for "not given" while 0 is a real
     * value.
     */
    private Integer stock;
    private String cid;
    private String productId;
    /**
     * Ranges are kept as unparsed strings; no format is checked here, so parsing and the order of
     * the bounds are left to whoever reads them.
     */
    private String priceRange;
    private Integer sortType;
    private Integer sortField;
    private String discountRange;
    private String tags;
    private String attr;
    private String promotionId;
    private String abandonPackages;
    /**
     * Another primitive int, so it reads 0 until set, like tagType.
     */
    private int themeTab;
    private String themeCode;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Integer getSortField() {
        return sortField;
    }

    public void setSortField(Integer sortField) {
        this.sortField = sortField;
    }

    public String getDiscountRange() {
        return discountRange;
    }

    public void setDiscountRange(String discountRange) {
        this.discountRange = discountRange;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(String abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    public int getThemeTab() {
        return themeTab;
    }

    public void setThemeTab(int themeTab) {
        this.themeTab = themeTab;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }
}
