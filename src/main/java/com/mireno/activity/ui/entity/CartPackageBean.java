/*
 * Holds one entry of the card-package list in CartBean: money and limit amounts, type, status and
 * range codes, identifiers, a user id and channel code, a usage-range text, several times both as
 * text and as long values, cart ids and a shop number, product names by key, a reason and two
 * boolean flags. Each accessor copies one field in or out and derives nothing. The text and
 * numeric forms of a time are kept in step only by whoever sets them.
 */
package com.mireno.activity.ui.entity;

import java.util.Map;

public class CartPackageBean {

    private double cardMoney;
    private double cardLimitMoney;
    /**
     * Type, status and range codes are bare ints with no named values in this class.
     */
    private int cardType;
    private int status;
    private String cardNo;
    private String cardLn;
    private String userId;
    private String channelCode;
    /**
     * A String rather than a boolean, exposed as getIsMutex/setIsMutex, so callers decide by
     * comparing its text.
     */
    private String isMutex;
    private int rangeCode;
    private String rangeValue;
    private String effectDateStr;
    private String expireTimeStr;
    /**
     * One String rather than a list, so any splitting into single ids is left to callers.
     */
    private String cartIds;
    private String shopNumber;
    /**
     * Stored and returned as the same Map object, and null until set.
     */
    private Map<String, String> productNames;
    private String reason;
    /**
     * Both flags start false and have is/set accessors only.
     */
    private boolean selected;

    //使用范围说明
    private String useRangeText;
    private boolean useValue;


    /**
     * The long time values start at 0, so 0 can mean either unset or a value of 0. They are not
     * updated from the matching text fields, and the text fields are not updated from them.
     */
    private long expireTimes;
    private long activeTimes;
    private long effectDateTimes;
    private String activeTimeStr;

    public boolean isUseValue() {
        return useValue;
    }

    public void setUseValue(boolean useValue) {
        this.useValue = useValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public double getCardLimitMoney() {
        return cardLimitMoney;
    }

    public void setCardLimitMoney(double cardLimitMoney) {
        this.cardLimitMoney = cardLimitMoney;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getIsMutex() {
        return isMutex;
    }

    public void setIsMutex(String isMutex) {
        this.isMutex = isMutex;
    }

    public int getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(int rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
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

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    /**
     * Returns the live map, so entries added through it show up in this bean.
     */
    public Map<String, String> getProductNames() {
        return productNames;
    }

    public void setProductNames(Map<String, String> productNames) {
        this.productNames = productNames;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUseRangeText() {
        return useRangeText;
    }

    public void setUseRangeText(String useRangeText) {
        this.useRangeText = useRangeText;
    }

    public long getExpireTimes() {
        return expireTimes;
    }

    public void setExpireTimes(long expireTimes) {
        this.expireTimes = expireTimes;
    }

    public long getActiveTimes() {
        return activeTimes;
    }

    public void setActiveTimes(long activeTimes) {
        this.activeTimes = activeTimes;
    }

    public long getEffectDateTimes() {
        return effectDateTimes;
    }

    public void setEffectDateTimes(long effectDateTimes) {
        this.effectDateTimes = effectDateTimes;
    }

    /**
     * Returns the text form as stored. It may differ from getActiveTimes(), since the two are set
     * separately.
     */
    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }
}
