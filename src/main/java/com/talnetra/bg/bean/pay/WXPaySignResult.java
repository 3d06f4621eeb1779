/*
 * Each of the seven fields is a String, stored and returned as set with no checks. Nothing here
 * computes sign from the other fields, so sign matches them only if the caller who set it built it
 * from the same values.
 */
package com.talnetra.bg.bean.pay;

import java.io.Serializable;

/**
 * The fields a WeChat payment request is made of.
 */
public class WXPaySignResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Kept as packageValue, so bean introspection names this property packageValue and not
     * package.
     */
    private String packageValue;
    private String noncestr;
    /**
     * timestamp is a string, not a number, so it is stored in whatever form the caller passes and
     * never parsed or validated.
     */
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
