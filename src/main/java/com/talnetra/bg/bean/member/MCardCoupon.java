package com.talnetra.bg.bean.member;

import java.io.Serializable;

/**
 * Serializable data holder for one coupon card: text codes, two amounts, two date strings and a
 * use flag, each reached through a plain getter and setter that does no checks.
 */
public class MCardCoupon implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cardNo;
    private String cardLn;
    private String cardType;
    private String channelCode;
    private String rangeCode;
    private String brandCode;
    /**
     * Boxed Double, so an unset amount is null, and unboxing it into a double would throw
     * NullPointerException.
     */
    private Double cardMoney;
    private Double cardLimitMoney;
    /**
     * Dates are kept as text; this class neither parses nor checks their format.
     */
    private String effectDateStr;
    private String expireTimeStr;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean useValue;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardLn() {
        return cardLn;
    }

    public void setCardLn(String cardLn) {
        this.cardLn = cardLn;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public Double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(Double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public Double getCardLimitMoney() {
        return cardLimitMoney;
    }

    public void setCardLimitMoney(Double cardLimitMoney) {
        this.cardLimitMoney = cardLimitMoney;
    }

    public String getEffectDateStr() {
        return effectDateStr;
    }

    public void setEffectDateStr(String effectDateStr) {
        this.effectDateStr = effectDateStr;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    /**
     * Boolean getter uses the is prefix, the name form JavaBeans tools look for.
     */
    public boolean isUseValue() {
        return useValue;
    }

    public void setUseValue(boolean useValue) {
        this.useValue = useValue;
    }

}
