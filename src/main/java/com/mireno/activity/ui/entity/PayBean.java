package com.mireno.activity.ui.entity;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Reply payload of pay/secondKill/payOrder, pay/v2/payOrder (JSON keys = field names).
 * Extends WeChat's PayReq: PayCallbackActivity copies paySign/packageKey into it and sends it.
 */
public class PayBean extends PayReq {
    private double payMoney;
    private String paySign;
    private String packageKey;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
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
