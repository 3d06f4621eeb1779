/*
 * Carries the inputs for placing an order for a user: an address id, payment and shipping codes,
 * points and a surplus amount, an invoice payee, two text flags and a channel code. Values are
 * stored and returned as given, with no checks and no defaults beyond Java's zero for the
 * primitive fields.
 */
package com.talnetra.bg.bean.request;

import java.io.Serializable;

public class InsertOrderRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String addressId;
    private String payCodeStr;
    private String shippingCode;
    /**
     * userPoints and surplus are primitives, so an unset request reports 0 and 0.0 rather than
     * null, and a caller cannot tell "not given" from zero.
     */
    private int userPoints;
    /**
     * surplus is a double, so a decimal amount such as 0.1 is held in binary floating point and
     * may not be exact.
     */
    private double surplus;
    private String invPayee;
    /**
     * isOrderPrint and isSecKill are Strings rather than booleans, so their accepted values are
     * decided by whatever code reads them.
     */
    private String isOrderPrint;
    private String isSecKill;
    private String channelCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPayCodeStr() {
        return payCodeStr;
    }

    public void setPayCodeStr(String payCodeStr) {
        this.payCodeStr = payCodeStr;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public String getInvPayee() {
        return invPayee;
    }

    public void setInvPayee(String invPayee) {
        this.invPayee = invPayee;
    }

    public String getIsOrderPrint() {
        return isOrderPrint;
    }

    public void setIsOrderPrint(String isOrderPrint) {
        this.isOrderPrint = isOrderPrint;
    }

    public String getIsSecKill() {
        return isSecKill;
    }

    public void setIsSecKill(String isSecKill) {
        this.isSecKill = isSecKill;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

}
