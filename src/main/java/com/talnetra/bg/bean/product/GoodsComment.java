/*
 * Records one buyer's comment on a purchased goods item as one serializable record. It links the
 * userId, orderSn, goodsSn and skuSn; repeats the goods name, colour and size names for display;
 * and holds the comment content, a satisfactionRank string, a suit string and a numeric addTime.
 * GoodsCommentNew extends it with measurement fields and a picture string, so changes to these
 * fields also reach that subtype.
 */
package com.talnetra.bg.bean.product;

import java.io.Serializable;

public class GoodsComment implements Serializable {
    /**
     * Kept at 1L here, while GoodsCommentNew declares its own, so each class's serialized form is
     * versioned separately.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String orderSn;
    private String goodsSn;
    private String skuSn;
    private String goodsName;
    private String colorName;
    private String sizeName;
    private String content;
    /**
     * satisfactionRank and suit are free strings here, while ProductDetailCommentNew carries
     * satisfaction and suit as int. Moving a value between the two types needs a parse or a format
     * step.
     */
    private String satisfactionRank;
    private String suit;
    /**
     * A primitive long, so an unset addTime reads as 0. ProductDetailCommentNew keeps its addTime
     * as a String, so the two do not map onto each other directly.
     */
    private long addTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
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

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSatisfactionRank() {
        return satisfactionRank;
    }

    public void setSatisfactionRank(String satisfactionRank) {
        this.satisfactionRank = satisfactionRank;
    }

    public String getSuit() {
        return suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

}
