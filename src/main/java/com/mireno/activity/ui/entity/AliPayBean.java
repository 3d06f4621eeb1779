/*
 * Reply used to start an Alipay payment: the amount to pay and the alipayParam string.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of alipay/v2/aliPayOrder (JSON keys = field names).
 */
public class AliPayBean {
    /**
     * The amount is a double, as given in the reply.
     */
    private double payMoney;
    private String alipayParam;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getAlipayParam() {
        return alipayParam;
    }

    public void setAlipayParam(String alipayParam) {
        this.alipayParam = alipayParam;
    }
}
