/*
 * Each added field is a string stored and returned as set, and every inherited field keeps its
 * GoodsComment accessor.
 */
package com.talnetra.bg.bean.product;

/**
 * A goods comment of the newer comment form: GoodsComment with the buyer's measurements and a
 * picture.
 */
public class GoodsCommentNew extends GoodsComment {
    private static final long serialVersionUID = 1L;
    /**
     * height, weight and shoesSize are strings here, but ProductDetailCommentNew holds height and
     * weight as int, so copying between them needs parsing. For example, "170" must become 170.
     */
    private String height;
    private String weight;
    private String shoesSize;
    private String picUrl;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(String shoesSize) {
        this.shoesSize = shoesSize;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
