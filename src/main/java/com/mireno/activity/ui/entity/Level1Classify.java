/*
 * Describes one entry with five string fields: siteCateName, icon, productCategoryId, id and
 * imgAdMark. It implements Serializable, so an instance can be written whole by Java
 * serialization, which works here because every field is a String.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

/**
 * Reply payload of display/getFirstLevCates (JSON keys = field names).
 */
public class Level1Classify implements Serializable {
    private String siteCateName;
    private String icon;
    /**
     * Separate from id below. The two identifiers are stored independently, and nothing here keeps
     * them in step.
     */
    private String productCategoryId;
    private String id;
    private String imgAdMark;

    public String getSiteCateName() {
        return siteCateName;
    }

    public void setSiteCateName(String siteCateName) {
        this.siteCateName = siteCateName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgAdMark() {
        return imgAdMark;
    }

    public void setImgAdMark(String imgAdMark) {
        this.imgAdMark = imgAdMark;
    }
}
