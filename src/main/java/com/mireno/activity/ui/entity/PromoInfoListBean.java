/*
 * Pairs a promotion name with a type string; both are plain fields read and written through
 * accessors without checks, and both are null until set.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class PromoInfoListBean {
    private String promotionName;
    private String type;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
