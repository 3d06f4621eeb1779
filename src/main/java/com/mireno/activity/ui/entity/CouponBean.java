/*
 * Describes one coupon: its number, amount, limit amount, usage text and validity strings, plus a
 * select flag. Amounts are doubles and the dates stay strings, with no checks on either.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of cart/getCouponList (JSON keys = field names).
 */
public class CouponBean {
    /**
     * A boolean that reads false until set; nothing in the bean changes it, so any selection state
     * comes only through setSelect.
     */
    private boolean select;
    /**
     * cardMoney and cardLimitMoney are doubles, so a sum of several amounts can carry binary
     * rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double cardMoney;
    private String cardNo;
    private double cardLimitMoney;
    private String useRangeText;
    private String effectDateStr;
    private String expireTime;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getCardLimitMoney() {
        return cardLimitMoney;
    }

    public void setCardLimitMoney(double cardLimitMoney) {
        this.cardLimitMoney = cardLimitMoney;
    }

    public String getUseRangeText() {
        return useRangeText;
    }

    public void setUseRangeText(String useRangeText) {
        this.useRangeText = useRangeText;
    }

    public String getEffectDateStr() {
        return effectDateStr;
    }

    public void setEffectDateStr(String effectDateStr) {
        this.effectDateStr = effectDateStr;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
