/*
 * Holds one line item of a quote request for a detail view: the constructor copies product and
 * order fields from an OrderInfoItemsBean, and the extra audit fields are filled afterwards
 * through their setters.
 */
package com.mireno.activity.ui.entity;

public class BaoJiaDetailBean extends OrderInfoItemsBean {

    /**
     * Copies twelve values from bean through the inherited setters; a null bean throws
     * NullPointerException at the first getter, and the implicit super() call needs a no-argument
     * constructor in OrderInfoItemsBean.
     */
    public BaoJiaDetailBean(OrderInfoItemsBean bean) {
        this.setNum(bean.getNum());
        this.setPayment(bean.getPayment());
        this.setChannelCode(bean.getChannelCode());
        this.setBarcodeSysCode(bean.getBarcodeSysCode());
        this.setBrandCode(bean.getBrandCode());
        this.setBrandName(bean.getBrandName());
        this.setOid(bean.getOid());
        this.setTid(bean.getTid());
        this.setPicPath(bean.getPicPath());
        this.setProductName(bean.getProductName());
        this.setSkuPropertiesName(bean.getSkuPropertiesName());
        this.setProductSysCode(bean.getProductSysCode());
    }

    /**
     * The constructor sets none of these audit fields, so auditStatus stays 0 and the strings stay
     * null until their setters run.
     */
    private int auditStatus;//审核状态
    private String auditResStr;//审核结果
    private String channel;//门店名字
    private String diffPayment;//差价
    private String auditImgUrl;//审核图片
    private String createDate;//申请时间

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditResStr() {
        return auditResStr;
    }

    public void setAuditResStr(String auditResStr) {
        this.auditResStr = auditResStr;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDiffPayment() {
        return diffPayment;
    }

    public void setDiffPayment(String diffPayment) {
        this.diffPayment = diffPayment;
    }

    public String getAuditImgUrl() {
        return auditImgUrl;
    }

    public void setAuditImgUrl(String auditImgUrl) {
        this.auditImgUrl = auditImgUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
