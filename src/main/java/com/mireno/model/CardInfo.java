/*
 * Holds one card as seven values with plain accessors. Amounts are numbers, while dates and status
 * stay as raw text that nothing here parses or checks.
 */
package com.mireno.model;

import java.io.Serializable;

/** A coupon (discount card) or red packet of the user. */
public class CardInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cardNo;
	/**
	 * Double rather than double, so an amount can be null; ActivityUtil.getStringPrice(Double)
	 * prints a null amount as zero.
	 */
	private Double cardMoney;
	private Double cardLimitMoney;
	private String cardType;
	private String effectData;
	/**
	 * Kept as received text, so comparing expiry times needs parsing first.
	 */
	private String expireTime;
	private String status;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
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

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getEffectData() {
		return effectData;
	}

	public void setEffectData(String effectData) {
		this.effectData = effectData;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
