package com.mireno.activity.ui.entity;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Reply payload of pay/v2/payOrder for WeChat pay: a WeChat PayReq (appId, partnerId, prepayId,
 * nonceStr, timeStamp, sign, packageValue are its fields) plus the amount, the sign and the
 * package the server gives.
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
