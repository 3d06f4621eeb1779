/*
 * One promotion of a product: string id and name with three int fields for type, suit type and
 * goods count.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class SinglePromotionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String promotionId;
    private String promotionName;
    /**
     * Int kind of promotion, 0 until set.
     */
    private int promotionType;
    /**
     * Int suit type, 0 until set.
     */
    private int suitType;
    /**
     * Int count of goods in the promotion, 0 until set.
     */
    private int goodsCount;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

}
