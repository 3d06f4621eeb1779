package com.mireno.activity.ui.entity;

/**
 * Reply payload of alipay/v2/aliPayOrder (JSON keys = field names).
 */
public class AliPayBean {
    private String payMoney;
    private String alipayParam;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getAlipayParam() {
        return alipayParam;
    }

    public void setAlipayParam(String alipayParam) {
        this.alipayParam = alipayParam;
    }
}
