/*
 * Carries one comment on an ordered item: the text, a satisfaction score, a picture URL and a
 * source marker, tied to the order and goods by orderSn, oid, goodsSn, goodsName and colorName.
 * Every field is a bare property with no checks, so the score's range and which identifiers must
 * be set rest with the code that fills it.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class CommentBean {
    private String comments;
    /**
     * satisfaction and sourceFrom are ints that read 0 until set; nothing here limits their range.
     */
    private int satisfaction;
    /**
     * A single String, unlike the list of picture URLs in CommentListBean.
     */
    private String picUrl;
    private int sourceFrom;
    private String orderSn;
    private String oid;
    private String goodsSn;
    private String goodsName;
    private String colorName;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
