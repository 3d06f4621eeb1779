/*
 * Per-channel prices for one product: a mobile exclusive price plus limited-time promotion prices
 * for the WAP, PC, app and micro-mall channels. Each is an independent field with no shared logic
 * or checks.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

/**
 * There is no toString override, so logging prints the default Object form and no prices.
 */
public class GoodsMobilePrice implements Serializable{
	
	private static final long serialVersionUID = -6198742004618141442L;
	
	/**
	 * 移动手机专享价
	 */
	private int mobilePhoneExclusivePrice;
	/**
	 * 手 机限
	 */
	private double wapPromoPromotionPrice;
	/**
	 * PC限
	 */
	private double pcPromoPromotionPrice;
	/**
	 * 移动APP限
	 */
	private double appPromoPromotionPrice;
	/**
	 * 微商城
	 */
	private double webchatPromotionPrice;
	
	public double getAppPromoPromotionPrice() {
		return appPromoPromotionPrice;
	}
	public void setAppPromoPromotionPrice(double appPromoPromotionPrice) {
		this.appPromoPromotionPrice = appPromoPromotionPrice;
	}
	public int getMobilePhoneExclusivePrice() {
		return mobilePhoneExclusivePrice;
	}
	public void setMobilePhoneExclusivePrice(int mobilePhoneExclusivePrice) {
		this.mobilePhoneExclusivePrice = mobilePhoneExclusivePrice;
	}
	public double getPcPromoPromotionPrice() {
		return pcPromoPromotionPrice;
	}
	public void setPcPromoPromotionPrice(double pcPromoPromotionPrice) {
		this.pcPromoPromotionPrice = pcPromoPromotionPrice;
	}
	public double getWapPromoPromotionPrice() {
		return wapPromoPromotionPrice;
	}
	public void setWapPromoPromotionPrice(double wapPromoPromotionPrice) {
		this.wapPromoPromotionPrice = wapPromoPromotionPrice;
	}
	public double getWebchatPromotionPrice() {
		return webchatPromotionPrice;
	}
	public void setWebchatPromotionPrice(double webchatPromotionPrice) {
		this.webchatPromotionPrice = webchatPromotionPrice;
	}

	
	

}
