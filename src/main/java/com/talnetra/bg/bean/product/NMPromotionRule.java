/*
 * Serializable promotion rule pairing an Integer count with a Double price; both are nullable
 * wrappers, so each getter returns null rather than zero until set.
 */
package com.talnetra.bg.bean.product;

import java.io.Serializable;

/**
 * 
 * 
 * 优惠规则
 * 
 **/
public class NMPromotionRule implements Serializable {

	private static final long serialVersionUID = -2472073869451369677L;

	private Integer promoNum;

	private Double promoPrice;

	public Integer getPromoNum() {
		return promoNum;
	}

	public void setPromoNum(Integer promoNum) {
		this.promoNum = promoNum;
	}

	public Double getPromoPrice() {
		return promoPrice;
	}

	public void setPromoPrice(Double promoPrice) {
		this.promoPrice = promoPrice;
	}

}
