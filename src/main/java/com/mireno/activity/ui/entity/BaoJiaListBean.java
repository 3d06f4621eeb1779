/*
 * Carries one page of quote records: totalRecord is a count kept beside a list of RootBean rows,
 * and each RootBean holds one record's product, payment and audit fields. Nothing here computes or
 * checks values; every accessor reads or writes one field.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class BaoJiaListBean  {
    /**
     * Stored apart from results, so nothing here keeps it equal to results.size(); a list of 10
     * rows may arrive with a total of 35, and the value is 0 if never set.
     */
    private int totalRecord;
    /**
     * Holds whatever list reference was set, with no copy; it is null until setResults is called,
     * so callers should check before iterating.
     */
    private List<RootBean> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are also seen through this
     * bean.
     */
    public List<RootBean> getResults() {
        return results;
    }

    public void setResults(List<RootBean> results) {
        this.results = results;
    }

    /**
     * Static nested class, so rows can be created without a BaoJiaListBean instance; every field
     * is a direct getter/setter pair with no derived values.
     */
    public static class RootBean {
        private int appId;//场景码
        private String auditDate;//审核时间（确定价格时间）
        private String createDate;//申请报价时间
        private String auditImgUrl;//凭证
        private String auditUser;//审核人
        private int num;
        private String skuPropertiesName;//颜色 尺寸
        private String picPath;
        /**
         * created and createDate are separate fields; setting one does not change the other.
         */
        private String created;
        /**
         * payment and diffPayment are kept as text, so any arithmetic on them needs parsing first,
         * and a null or non-numeric value would fail at that point.
         */
        private String payment;
        /**
         * Read through getTradeSupport, not an is-prefixed getter; it is false when never set.
         */
        private boolean tradeSupport;//是否支持全款
        private String brandCode;//品牌编号
        private int id;
        private String tid;
        private String productSysCode;
        private String barcodeSysCode;
        private String productName;
        private String channelCode;
        private String auditResStr;//审核结果
        private String diffPayment;//退款金额
        /**
         * auditStatus, appId, num, id and channel are ints that default to 0 when never set, and
         * that cannot be told apart from a real 0.
         */
        private int auditStatus;//审核状态
        /**
         * An int here, while BaoJiaDetailBean keeps channel as a String, so moving the value
         * between the two needs a conversion.
         */
        private int channel;//门店id
        private String buyerId;//用户id

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getProductSysCode() {
            return productSysCode;
        }

        public void setProductSysCode(String productSysCode) {
            this.productSysCode = productSysCode;
        }

        public String getBarcodeSysCode() {
            return barcodeSysCode;
        }

        public void setBarcodeSysCode(String barcodeSysCode) {
            this.barcodeSysCode = barcodeSysCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getDiffPayment() {
            return diffPayment;
        }

        public void setDiffPayment(String diffPayment) {
            this.diffPayment = diffPayment;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public String getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getAuditImgUrl() {
            return auditImgUrl;
        }

        public void setAuditImgUrl(String auditImgUrl) {
            this.auditImgUrl = auditImgUrl;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getAuditResStr() {
            return auditResStr;
        }

        public void setAuditResStr(String auditResStr) {
            this.auditResStr = auditResStr;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getSkuPropertiesName() {
            return skuPropertiesName;
        }

        public void setSkuPropertiesName(String skuPropertiesName) {
            this.skuPropertiesName = skuPropertiesName;
        }

        public boolean getTradeSupport() {
            return tradeSupport;
        }

        public void setTradeSupport(boolean tradeSupport) {
            this.tradeSupport = tradeSupport;
        }
    }
}
