/*
 * Pairs a channelCode with a productSysCode as two plain text fields; both start null and change
 * only through their setters, with no checks.
 */
package com.mireno.activity.ui.entity;

public class BatchAddCollectBean {
    private String channelCode;
    private String productSysCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }
}
