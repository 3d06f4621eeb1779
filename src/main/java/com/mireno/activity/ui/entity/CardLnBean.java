/*
 * Holds one coupon's data through plain getters and setters. Values kept in two forms, such as
 * expireTimes and expireTimeStr or cardMoney and cardMoneyToString, are independent fields:
 * setting one never updates the other, so the caller must keep each pair in step.
 */
package com.mireno.activity.ui.entity;

public class CardLnBean {

    private String cartIds;//合并个券值的时候，需要传url参数的时候
    private String useRangeText;//可使用的分类提示，例如： 限服饰品类可用
    /**
     * expireTimes, effectDateTimes and activeTimes are longs that default to 0; expireSeconds is a
     * separate int, and nothing here derives it from expireTimes.
     */
    private long expireTimes;//过期时间戳
    private long effectDateTimes;//倒计时时间戳
    private long activeTimes;//开始激活时间戳
    /**
     * Read through isUseValue; it defaults to false when never set.
     */
    private boolean useValue;//是否能使用
    /**
     * cardLn and pageCode have no access modifier, so classes in this package can read and write
     * them directly, bypassing their getters and setters.
     */
    String cardLn;
    String pageCode;
    private String cardNo;
    /**
     * cardMoney and cardLimitMoney are doubles; cardMoneyToString and cardLimitMoneyToString hold
     * separate text, so changing a number does not refresh its text form.
     */
    private double cardMoney;
    private double cardLimitMoney;
    private String activeTimeStr;
    private String effectDateStr;
    private String expireTimeStr;
    /**
     * cardType, status, countDone and receviceStatus are ints that default to 0, so an unset value
     * reads the same as a stored 0.
     */
    private int cardType;
    private String userId;
    private int status;
    private String channelCode;
    /**
     * isMutex is text, not a boolean, so callers compare its content and must allow for null.
     */
    private String isMutex;//是否全场券
    private String rangeCode;//关联的值代码
    private String rangeValue;//关联的值
    private String cardMoneyToString;
    private String cardLimitMoneyToString;
    private int countDone;//券的数量
    private int expireSeconds;
    private int receviceStatus;//领券状态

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

    public long getEffectDateTimes() {
        return effectDateTimes;
    }

    public void setEffectDateTimes(long effectDateTimes) {
        this.effectDateTimes = effectDateTimes;
    }

    public long getActiveTimes() {
        return activeTimes;
    }

    public void setActiveTimes(long activeTimes) {
        this.activeTimes = activeTimes;
    }

    public String getCardLn() {
        return cardLn;
    }

    public void setCardLn(String cardLn) {
        this.cardLn = cardLn;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    /**
     * Overload taking an int: the value is widened to double, so 50 is stored as 50.0 in the same
     * field the double setter writes. A call with an int argument picks this overload, and a
     * double argument picks the other.
     */
    public void setCardLimitMoney(int limitMoney) {
        this.cardLimitMoney = limitMoney;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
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
     * Returns the stored cartIds text as is; nothing here splits or validates it.
     */
    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    /**
     * Returns only what setCardMoneyToString stored; it is not computed from cardMoney, so it is
     * null if never set, even when cardMoney is not 0.
     */
    public String getCardMoneyToString() {
        return cardMoneyToString;
    }

    public void setCardMoneyToString(String cardMoneyToString) {
        this.cardMoneyToString = cardMoneyToString;
    }

    public String getCardLimitMoneyToString() {
        return cardLimitMoneyToString;
    }

    public void setCardLimitMoneyToString(String cardLimitMoneyToString) {
        this.cardLimitMoneyToString = cardLimitMoneyToString;
    }

    public int getCountDone() {
        return countDone;
    }

    public void setCountDone(int countDone) {
        this.countDone = countDone;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public int getReceviceStatus() {
        return receviceStatus;
    }

    public void setReceviceStatus(int receviceStatus) {
        this.receviceStatus = receviceStatus;
    }

    public boolean isUseValue() {
        return useValue;
    }

    public void setUseValue(boolean useValue) {
        this.useValue = useValue;
    }

}
