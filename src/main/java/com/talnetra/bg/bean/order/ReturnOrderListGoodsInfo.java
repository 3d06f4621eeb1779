/*
 * Describes one goods line of a return order in a list as one serializable record: goodsSn,
 * customCode, name, goodsUrl, colour, size, quantity and settlementPrice. ExchangeGoodsInfo
 * extends this class without adding fields. Any field added, removed or retyped here therefore
 * also changes every exchange order's goods entries and their serialized form.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class ReturnOrderListGoodsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String goodsSn;
    private String customCode;
    private String goodsName;
    private String goodsUrl;
    private String goodsColor;
    private String goodsSize;
    /**
     * A primitive int, so an unset quantity reads as 0; negative values are accepted as given.
     */
    private int goodsNum;
    /**
     * A binary double kept exactly as set, with no rounding or currency scale, so 0.1 + 0.2 built
     * from two entries evaluates to 0.30000000000000004.
     */
    private double settlementPrice;

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsColor() {
        return goodsColor;
    }

    public void setGoodsColor(String goodsColor) {
        this.goodsColor = goodsColor;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

}
