/*
 * Describes one return order in a list as one serializable record: returnSn, the relatingOrderSn
 * it refers to, an int status, a goods count, a total price and the ReturnOrderListGoodsInfo
 * entries. It mirrors ExchangeReturnOrderListOrderBean, but names its amount totalPrice and its
 * order link relatingOrderSn.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderListOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String returnSn;
    private String relatingOrderSn;
    private int status;
    /**
     * Stored apart from the list and changed only by its setter, so it can differ from the sum of
     * the entries' goodsNum.
     */
    private int totalGoodsNum;
    /**
     * A binary double set directly; the bean never sums settlementPrice times goodsNum over the
     * entries to check or fill it.
     */
    private double totalPrice;
    private List<ReturnOrderListGoodsInfo> goodsMobileList;

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public String getRelatingOrderSn() {
        return relatingOrderSn;
    }

    public void setRelatingOrderSn(String relatingOrderSn) {
        this.relatingOrderSn = relatingOrderSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ReturnOrderListGoodsInfo> getGoodsMobileList() {
        return goodsMobileList;
    }

    public void setGoodsMobileList(List<ReturnOrderListGoodsInfo> goodsMobileList) {
        this.goodsMobileList = goodsMobileList;
    }

}
