/*
 * Holds one order as read from a reply: receiver details split into parts, a fee, a payment, a
 * creation value, a list of line items and several status fields. Each field has a plain getter
 * and setter pair. No method checks or derives anything: every setter stores its argument as
 * given, and every getter returns the stored value or reference. Amounts and the creation value
 * are kept as text, so any arithmetic or formatting is left to the code that reads them.
 * OrderListResult carries these objects in its result list.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class OrderInfoNew {
    private String tid;
    private String receiverName;
    private String receiverMobile;
    /**
     * The receiver address is kept as separate country, city, district and address parts. Joining
     * them with + for display turns any part that was never set into the text "null".
     */
    private String receiverCountry;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverAddress;
    /**
     * expressFee is text, not a number. A caller adding it to payment must parse both, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String expressFee;
    private String created;
    /**
     * The list reference is stored and returned as is, with no copy, so a caller that edits the
     * returned list edits this order's items. It is null until setItems runs.
     */
    private List<OrderInfoItemsBean> items;
    /**
     * logicStatus, statusStr and status are independent fields, and nothing here keeps them
     * consistent, so each caller chooses which one to test.
     */
    private String logicStatus;
    private String payment;
    private String statusStr;
    /**
     * payEndTime is the only numeric time field. As a long it holds values past int range, and it
     * reads 0 in a new object until its setter runs.
     */
    private long payEndTime;
    /**
     * Both flags read false in a new object until their setters run, so an unset flag cannot be
     * told apart from an explicit false.
     */
    private boolean editAddress;
    private boolean tradeSupport;
    private String buyerId;
    private String status;
    private String promotionType;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<OrderInfoItemsBean> getItems() {
        return items;
    }

    public void setItems(List<OrderInfoItemsBean> items) {
        this.items = items;
    }

    public String getLogicStatus() {
        return logicStatus;
    }

    public void setLogicStatus(String logicStatus) {
        this.logicStatus = logicStatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public boolean isEditAddress() {
        return editAddress;
    }

    public void setEditAddress(boolean editAddress) {
        this.editAddress = editAddress;
    }

    public boolean isTradeSupport() {
        return tradeSupport;
    }

    public void setTradeSupport(boolean tradeSupport) {
        this.tradeSupport = tradeSupport;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
}
