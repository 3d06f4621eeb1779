/*
 * Holds the detail of one return order as one serializable record. It has the order identifier and
 * an int status, three independent amounts (returnPrice, exchangePrice, shippingPrice), three time
 * values kept as strings, reason and explain texts, a userName and mobile contact, and two lists
 * of ExchangeGoodsInfoBean entries. No accessor derives one value from another or validates input.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class ReturnGoodsOrderDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderSn;
    private int status;
    /**
     * The three amounts are set one by one; the bean never adds or subtracts them. A returnPrice
     * of 100.0 and a shippingPrice of 10.0 stay 100.0 and 10.0 unless a caller combines them.
     */
    private double returnPrice;
    private double exchangePrice;
    private double shippingPrice;
    /**
     * createTime, clearTime and orderCreateTime are strings, so their format is whatever the
     * caller supplies, and ordering them as text does not always match time order.
     */
    private String createTime;
    private String clearTime;
    private String orderCreateTime;
    private String reason;
    private String explain;
    private String userName;
    private String mobile;
    /**
     * Both lists share the ExchangeGoodsInfoBean type and are stored by reference, so passing the
     * same list object to both setters makes the two fields alias one list.
     */
    private List<ExchangeGoodsInfoBean> orderGoodsList;
    private List<ExchangeGoodsInfoBean> returnGoodsList;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public double getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(double exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClearTime() {
        return clearTime;
    }

    public void setClearTime(String clearTime) {
        this.clearTime = clearTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<ExchangeGoodsInfoBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<ExchangeGoodsInfoBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public List<ExchangeGoodsInfoBean> getReturnGoodsList() {
        return returnGoodsList;
    }

    public void setReturnGoodsList(List<ExchangeGoodsInfoBean> returnGoodsList) {
        this.returnGoodsList = returnGoodsList;
    }

}
