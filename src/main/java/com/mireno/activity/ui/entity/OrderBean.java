/*
 * Holds a ruleVersion number, the promoRuleInfo and promoName text, and a totalShoppingPrice as
 * four plain fields with no logic between them.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of api/cart/toCollectBills (JSON keys = field names).
 */
public class OrderBean {
    private int ruleVersion;
    private String promoRuleInfo;
    private String promoName;
    /**
     * A double, unlike the string money fields in the order classes, so it carries binary
     * rounding: 0.1 + 0.2 sums to 0.30000000000000004. Round or format it before display.
     */
    private double totalShoppingPrice;

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public String getPromoRuleInfo() {
        return promoRuleInfo;
    }

    public void setPromoRuleInfo(String promoRuleInfo) {
        this.promoRuleInfo = promoRuleInfo;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public double getTotalShoppingPrice() {
        return totalShoppingPrice;
    }

    public void setTotalShoppingPrice(double totalShoppingPrice) {
        this.totalShoppingPrice = totalShoppingPrice;
    }
}
