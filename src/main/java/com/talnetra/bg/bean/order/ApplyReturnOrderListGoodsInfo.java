/*
 * Describes one goods line offered for a return application as one serializable record. It joins
 * the order it came from (orderSn) with goods and SKU identifiers, display fields (name, image
 * string, colour, size), a quantity, a unit price and two int codes, returnType and status. Every
 * accessor stores or returns its field directly, with no checks, so any value, including negative
 * or null, is kept as given.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class ApplyReturnOrderListGoodsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderSn;
    private String goodsSn;
    private String skuSn;
    private String goodsName;
    private String goodsImgUrl;
    private String goodsColor;
    private String goodsSize;
    /**
     * A primitive int, so an unset quantity reads as 0.
     */
    private int goodsNum;
    /**
     * goodsPrice is a binary double, so amounts derived from it can carry rounding: 3 times 19.9
     * evaluates to 59.699999999999996 rather than 59.7.
     */
    private double goodsPrice;
    /**
     * returnType and status are plain ints with no named constants here, so an unset value reads
     * as 0, the same as an explicit 0, and any int is accepted.
     */
    private int returnType;
    private int status;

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

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
