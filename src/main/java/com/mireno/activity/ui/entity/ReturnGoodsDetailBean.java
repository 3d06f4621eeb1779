/*
 * Holds the details of one return request: the linked order info, item count, refund amount and
 * id, status, timestamps, courier details and reasons. It repeats the five fields of
 * ReturnOrderListBeanNew.RootBean (orderInfo, itemNum, status, refundId, created) with the same
 * types and adds the rest, so a list entry's values can be copied over field by field. Each
 * accessor reads or writes one field without checks.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class ReturnGoodsDetailBean {
    private OrderReturnItemsBean orderInfo;
    /**
     * itemNum is a primitive int, so a missing value reads 0, which looks the same as a return of
     * zero items.
     */
    private int itemNum;
    /**
     * totalFee is a String, not a number, so sums or comparisons need parsing first; compared as
     * text, "12.50" sorts before "9.00".
     */
    private String totalFee;
    private String refundId;
    /**
     * created and modified are stored as strings, and no date format is enforced here.
     */
    private String created;
    private String refundMode;
    private String status;
    private String refuseMessage;
    private String modified;
    private String expressNo;
    private String companyCode;
    private String reason;

    public OrderReturnItemsBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderReturnItemsBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefuseMessage() {
        return refuseMessage;
    }

    public void setRefuseMessage(String refuseMessage) {
        this.refuseMessage = refuseMessage;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
