/*
 * Holds one promotion entry: id, rule name and version, the rule details as raw text, a few rule
 * values held as separate ints, and a selected flag.
 */
package com.mireno.activity.ui.entity;

public class PromotionInfoBean {

    /**
     * promoId : 18
     * promoRuleInfo : {"ruleVersion":1,"ruleType":1,"rule":[{"fullToOffRuleType":0,"triggerValue":2000,"presentValue":500}],"effectiveRange":1}
     * ruleName : 满满席
     * ruleVersion : 1
     */
    private String promoId;
    /**
     * Kept as unparsed text. Nothing in this class reads it, so ruleVersion, fullToOffRuleType,
     * promoRuleType and triggerValue are filled only through their own setters, even where the
     * same keys appear inside this text.
     */
    private String promoRuleInfo;
    private String ruleName;
    private int ruleVersion;
    private int fullToOffRuleType;
    private int promoRuleType;
    private int triggerValue;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    /**
     * promoId is a String even though the sample value is the number 18, so compare ids with
     * equals, not numerically.
     */
    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public String getPromoRuleInfo() {
        return promoRuleInfo;
    }

    public void setPromoRuleInfo(String promoRuleInfo) {
        this.promoRuleInfo = promoRuleInfo;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public int getFullToOffRuleType() {
        return fullToOffRuleType;
    }

    public void setFullToOffRuleType(int fullToOffRuleType) {
        this.fullToOffRuleType = fullToOffRuleType;
    }

    public int getPromoRuleType() {
        return promoRuleType;
    }

    public void setPromoRuleType(int promoRuleType) {
        this.promoRuleType = promoRuleType;
    }

    public int getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(int triggerValue) {
        this.triggerValue = triggerValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
