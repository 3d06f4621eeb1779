/*
 * Gathers the parameters of a source search: keyword, brand, channel, creator type, content type,
 * category and paging. Despite its name it has no build step and no fluent setters. Each setter
 * returns void and only stores its value, so a query is filled in by separate calls.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SourceQueryBuilder {
    private String word;
    private String brand;
    private String channelCode;
    private String createUserType;
    /**
     * pageNo and pageSize are ints that start at 0, so a query carries 0 for both unless they are
     * set.
     */
    private int pageNo;
    private int pageSize;
    private String contentType;
    private String categoryId;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getCreateUserType() {
        return createUserType;
    }

    public void setCreateUserType(String createUserType) {
        this.createUserType = createUserType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
