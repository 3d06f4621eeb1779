/*
 * Holds one brand entry with name, code, remark and image URL strings, filled either by the
 * four-argument constructor or through setters.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SearchBrandData {
    private String brandName;
    private String brandCode;
    private String remark;
    private String imageUrl;

    /**
     * Declared explicitly because adding the four-argument constructor removes Java's default one,
     * and code that creates empty instances relies on it.
     */
    public SearchBrandData() {
    }

    /**
     * The argument order is name, code, imageUrl, remark, which differs from the field order.
     * Swapping the last two strings still compiles but stores them in the wrong fields.
     */
    public SearchBrandData(String brandName, String brandCode, String imageUrl, String remark) {
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.imageUrl = imageUrl;
        this.remark = remark;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
