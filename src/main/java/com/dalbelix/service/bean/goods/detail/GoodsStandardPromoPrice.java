/*
 * Pairs a product's standard price with its current promotion price, both as doubles. Both start
 * at 0.00, so an unset price reads as zero rather than as absent, and callers cannot tell the two
 * apart.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class GoodsStandardPromoPrice implements Serializable{
	
	private static final long serialVersionUID = 7137445606436005264L;

	/**
	 * Product标准价
	 */
	private double specPrice=0.00;
	
	/**
	 * 当前促销价
	 */
	private double promoPrice=0.00;
	

	public double getSpecPrice() {
		return specPrice;
	}
	public void setSpecPrice(double specPrice) {
		this.specPrice = specPrice;
	}
	public double getPromoPrice() {
		return promoPrice;
	}
	public void setPromoPrice(double promoPrice) {
		this.promoPrice = promoPrice;
	}
	@Override
	public String toString() {
		return "ResultProductAndPromoPrice [specPrice=" + specPrice + ", promoPrice=" + promoPrice + "]";
	}


}
