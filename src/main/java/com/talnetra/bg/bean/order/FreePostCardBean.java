/*
 * Holds one card's fields as passed between callers, with plain accessors and no checks. Unlike
 * the other beans, status, cardType, useValue, cardMoney and cardLimitMoney are primitives, so an
 * unset instance reads 0, false or 0.0 rather than null, and a caller cannot tell a zero that was
 * set from one that never was. Dates and times are kept as strings, so any parsing or comparison
 * happens outside this class.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class FreePostCardBean implements Serializable {
	private String userId;
	/**
	 * The boolean getter uses the is prefix, so the JavaBeans property is useValue with the
	 * accessor isUseValue.
	 */
	private boolean useValue;
	private int status;
	private String rangeValue;
	private String rangeCode;
	private String isMutex;
	private String expireTimeStr;
	private String effectDateStr;
	private String  channelCode;
	/**
	 * cartIds is a single String, not a list, so any splitting into separate ids is left to the
	 * caller.
	 */
	private String  cartIds;
	private int cardType;
	private String  cardNo;
	/**
	 * Money amounts are double, so values such as 0.1 are stored as binary approximations and sums
	 * can drift in the last digits.
	 */
	private double  cardMoney;
	private String  cardLn;
	private double  cardLimitMoney;
	private String  activeTimeStr;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public boolean isUseValue() {
		return useValue;
	}
	public void setUseValue(boolean useValue) {
		this.useValue = useValue;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getRangeValue() {
		return rangeValue;
	}
	public void setRangeValue(String rangeValue) {
		this.rangeValue = rangeValue;
	}
	public String getRangeCode() {
		return rangeCode;
	}
	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}
	public String getIsMutex() {
		return isMutex;
	}
	public void setIsMutex(String isMutex) {
		this.isMutex = isMutex;
	}
	public String getExpireTimeStr() {
		return expireTimeStr;
	}
	public void setExpireTimeStr(String expireTimeStr) {
		this.expireTimeStr = expireTimeStr;
	}
	public String getEffectDateStr() {
		return effectDateStr;
	}
	public void setEffectDateStr(String effectDateStr) {
		this.effectDateStr = effectDateStr;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getCartIds() {
		return cartIds;
	}
	public void setCartIds(String cartIds) {
		this.cartIds = cartIds;
	}
	public int getCardType() {
		return cardType;
	}
	public void setCardType(int cardType) {
		this.cardType = cardType;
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
	public String getCardLn() {
		return cardLn;
	}
	public void setCardLn(String cardLn) {
		this.cardLn = cardLn;
	}
	public double getCardLimitMoney() {
		return cardLimitMoney;
	}
	public void setCardLimitMoney(double cardLimitMoney) {
		this.cardLimitMoney = cardLimitMoney;
	}
	public String getActiveTimeStr() {
		return activeTimeStr;
	}
	public void setActiveTimeStr(String activeTimeStr) {
		this.activeTimeStr = activeTimeStr;
	}
}
