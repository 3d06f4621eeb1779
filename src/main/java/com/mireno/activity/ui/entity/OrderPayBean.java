/*
 * Holds the outcome of an order-creation call as five independent fields, each with a plain getter
 * and setter. Success-like values come in three types: a boolean payStatus, a text isOk and an int
 * status. No code here reconciles them, so each caller decides which one to check and must keep
 * that choice consistent.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of api/order/v2/createOrder, bargainOrder/createOrder, secondKill/createOrder
 * (JSON keys = field names).
 */
public class OrderPayBean {
    private boolean payStatus;
    private String result;
    private String isOk;
    private String orderSn;
    private int status;

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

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
}
