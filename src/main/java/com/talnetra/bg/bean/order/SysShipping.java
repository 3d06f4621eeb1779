/*
 * Holds one shipping option as one serializable record: a shippingCode, a shippingName and a
 * shippingPrice, each stored and returned as set.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class SysShipping implements Serializable {
    private static final long serialVersionUID = 1L;
    private String shippingCode;
    private String shippingName;
    /**
     * A primitive double, so an unset price reads as 0.0, the same as a free option.
     */
    private double shippingPrice;

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

}
