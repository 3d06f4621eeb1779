/*
 * Holds one return reason as two strings, content and number. The fixed serialVersionUID keeps
 * serialized instances readable after compatible changes to the class; changing it makes earlier
 * serialized data fail to load. reasonNumber is text, so it compares as a string, not numerically.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class ReturnGoodsReason implements Serializable {

    private static final long serialVersionUID = 4077240710590130924L;
    private String reasonContent;
    private String reasonNumber;

    public ReturnGoodsReason() {

    }

    public ReturnGoodsReason(String reasonContent, String reasonNumber) {
        this.reasonContent = reasonContent;
        this.reasonNumber = reasonNumber;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public String getReasonNumber() {
        return reasonNumber;
    }

    public void setReasonNumber(String reasonNumber) {
        this.reasonNumber = reasonNumber;
    }
}
