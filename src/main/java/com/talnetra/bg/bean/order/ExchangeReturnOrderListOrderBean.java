/*
 * Describes one exchange order in a list as one serializable record: the order and return
 * identifiers, an int status, a goods count, an order price and the goods entries. Entries are
 * ExchangeGoodsInfo, which adds nothing to ReturnOrderListGoodsInfo, so each entry carries
 * goodsSn, customCode, display fields, a quantity and a settlementPrice.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class ExchangeReturnOrderListOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderSn;
    private String returnSn;
    private int status;
    /**
     * totalGoodsNum and orderPrice are stored on their own and change only through their setters.
     * Entries with goodsNum 2 and 3 add up to 5, but the bean never recomputes totalGoodsNum from
     * the list.
     */
    private int totalGoodsNum;
    private double orderPrice;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it show up in
     * this bean.
     */
    private List<ExchangeGoodsInfo> goodsMobileList;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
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

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<ExchangeGoodsInfo> getGoodsMobileList() {
        return goodsMobileList;
    }

    public void setGoodsMobileList(List<ExchangeGoodsInfo> goodsMobileList) {
        this.goodsMobileList = goodsMobileList;
    }

}
