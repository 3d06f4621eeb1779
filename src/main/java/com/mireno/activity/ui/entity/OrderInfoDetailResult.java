/*
 * Models one order's detail: its line items, delivery records, totals and fees, receiver address,
 * promotion and status codes, pay records and a close type. Line items reuse OrderInfoItemsBean,
 * which also appears inside each delivery record's DetailsBeanNew, so one item type serves both
 * the order's item list and each delivery. The nested DeliveryInfosBean, InvoiceBean and
 * PayInfosBean classes give the shapes of the delivery, invoice and payment parts. All fields are
 * plain and mutable, and amounts are kept as strings.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of order/v2/getOrderDetail (JSON keys = field names).
 */
public class OrderInfoDetailResult {
    /**
     * Shares OrderInfoItemsBean with DetailsBeanNew.orderInfo, so a change to that class changes
     * both the order's item list and each delivery's item entries.
     */
    private List<OrderInfoItemsBean> items;
    /**
     * One entry per delivery record, each with its own expressNo, expressState, a single
     * ShipDataBean and a list of DetailsBeanNew.
     */
    private List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos;
    private String tid;
    private String created;
    /**
     * Money fields here are strings, not numbers, so any sum such as totalFee minus discountFee
     * needs parsing first. For example, "100.00" and "20.00" parse to 100.0 and 20.0, giving 80.0.
     */
    private String totalFee;
    private InvoiceBean invoice;
    /**
     * payType and closeType are int codes, while promotionType and logicStatus are strings. This
     * class attaches no meaning to any of them.
     */
    private int payType;
    private String payment;
    private String expressFee;
    private String discountFee;
    private String couponFee;
    private String usePointsPrice;
    private String deductionDiscountFee;
    /**
     * The receiver fields are stored separately, so a full address has to be joined by the caller
     * from state, city, district and address.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverState;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverAddress;
    private String promotionType;
    private String logicStatus;
    /**
     * A list even when it holds one record. Each PayInfosBean holds only a payEndTime string.
     */
    private List<PayInfosBean> payInfos;
    private int closeType;

    public List<OrderInfoItemsBean> getItems() {
        return items;
    }

    public void setItems(List<OrderInfoItemsBean> items) {
        this.items = items;
    }

    public List<OrderInfoDetailResult.DeliveryInfosBean> getDeliveryInfos() {
        return deliveryInfos;
    }

    public void setDeliveryInfos(List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos) {
        this.deliveryInfos = deliveryInfos;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getUsePointsPrice() {
        return usePointsPrice;
    }

    public void setUsePointsPrice(String usePointsPrice) {
        this.usePointsPrice = usePointsPrice;
    }

    public String getDeductionDiscountFee() {
        return deductionDiscountFee;
    }

    public void setDeductionDiscountFee(String deductionDiscountFee) {
        this.deductionDiscountFee = deductionDiscountFee;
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

    public String getReceiverState() {
        return receiverState;
    }

    public void setReceiverState(String receiverState) {
        this.receiverState = receiverState;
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

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getLogicStatus() {
        return logicStatus;
    }

    public void setLogicStatus(String logicStatus) {
        this.logicStatus = logicStatus;
    }

    public List<PayInfosBean> getPayInfos() {
        return payInfos;
    }

    public void setPayInfos(List<PayInfosBean> payInfos) {
        this.payInfos = payInfos;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public static class DeliveryInfosBean {
        /**
         * Each element pairs an item with a count, so one delivery can cover several items with
         * their own quantities, for example two entries with num 1 and num 3.
         */
        private List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> newDetails;
        private String expressState;
        /**
         * A single ShipDataBean, not a list, holding one time and context pair for this delivery.
         */
        private OrderInfoDetailResult.DeliveryInfosBean.ShipDataBean data;
        private String expressNo;

        public List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> getNewDetails() {
            return newDetails;
        }

        public void setNewDetails(List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> newDetails) {
            this.newDetails = newDetails;
        }

        public String getExpressState() {
            return expressState;
        }

        public void setExpressState(String expressState) {
            this.expressState = expressState;
        }

        public OrderInfoDetailResult.DeliveryInfosBean.ShipDataBean getData() {
            return data;
        }

        public void setData(OrderInfoDetailResult.DeliveryInfosBean.ShipDataBean data) {
            this.data = data;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        /**
         * Links a count to an OrderInfoItemsBean. Num is kept here instead of reusing the item's
         * own num, so the two counts can differ: an item with num 3 can appear here with num 1.
         */
        public static class DetailsBeanNew {
            private OrderInfoItemsBean orderInfo;
            private int num;

            public OrderInfoItemsBean getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(OrderInfoItemsBean orderInfo) {
                this.orderInfo = orderInfo;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public static class ShipDataBean {
            /**
             * Time is kept as text, so ordering records by it needs parsing.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }

    /**
     * Holds only an invoice name. The invoice object itself is null until set, so check getInvoice
     * before calling getInvoiceName.
     */
    public static class InvoiceBean {
        private String invoiceName;

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }
    }

    public static class PayInfosBean {
        private String payEndTime;

        public String getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(String payEndTime) {
            this.payEndTime = payEndTime;
        }
    }
}
