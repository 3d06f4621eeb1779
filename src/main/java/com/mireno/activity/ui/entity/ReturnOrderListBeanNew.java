/*
 * Holds one page of return orders as a list of RootBean entries plus a total record count. The
 * count is kept apart from the list, so the two can differ. Each RootBean carries summary fields
 * that ReturnGoodsDetailBean also declares, with matching types.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of order/v2/queryReturnOrderList (JSON keys = field names).
 */
public class ReturnOrderListBeanNew {
    private List<ReturnOrderListBeanNew.RootBean> results;
    private int totalRecord;

    public List<ReturnOrderListBeanNew.RootBean> getResults() {
        return results;
    }

    public void setResults(List<ReturnOrderListBeanNew.RootBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Static, so entries can be created on their own without an outer ReturnOrderListBeanNew.
     */
    public static class RootBean {
        private String created;
        private OrderReturnItemsBean orderInfo;
        /**
         * itemNum is a primitive int and reads 0 when unset, while the other four fields are null
         * until set.
         */
        private int itemNum;
        private String status;
        private String refundId;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }
}
