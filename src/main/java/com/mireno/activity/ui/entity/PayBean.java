package com.mireno.activity.ui.entity;

/**
 * Reply payload of pay/secondKill/payOrder, pay/v2/payOrder (JSON keys = field names).
 */
public class PayBean {
    private String payMoney;
    private String paySign;
    private String packageKey;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }
}
