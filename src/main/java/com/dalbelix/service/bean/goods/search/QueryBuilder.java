/*
 * Search criteria held as nullable fields, every one null until its setter runs. Numbers are boxed
 * Integers, so an unset page or sort stays null and is told apart from an explicit 0. Ranges, tags
 * and attributes are plain strings whose format is set by the caller. The getters and setters only
 * store and return values; nothing here checks or combines them.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;

/**
 * Search query; each field travels as a form field of the same name.
 */
public class QueryBuilder implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set, which is distinct from page 0.
     */
    private Integer pageNo;
    /**
     * Boxed like pageNo, so an unset size is null.
     */
    private Integer pageSize;
    private String word;
    private String cid;
    private String brand;
    private String color;
    private String sizeCode;
    /**
     * Held as one string, not as a pair of numbers.
     */
    private String priceRange;
    /**
     * A string like priceRange, not parsed here.
     */
    private String discountRange;
    private String tags;
    private String attr;
    /**
     * Boxed int, so an unset stock filter is null and not 0.
     */
    private Integer stock;
    /**
     * Boxed, so null means no sort type was chosen.
     */
    private Integer sortType;
    /**
     * Boxed as well. Its numeric values are not decoded here.
     */
    private Integer sortField;
    private String promotionId;
    private String channelCode;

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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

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

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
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

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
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

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

}
