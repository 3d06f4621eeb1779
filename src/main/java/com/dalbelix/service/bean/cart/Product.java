/*
 * Carries product-level data for a cart line: a return product id, a type code, a card-coupon
 * support flag and the coupon list. All are plain stored values. The setters accept any int, so a
 * productType outside 1 to 4 is kept as given, and cardCoupon stays null until set. toString
 * prints all four fields.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */
public class Product implements Serializable{

	private static final long serialVersionUID = 1L;
	private int extensionId;  // 活动结束后需返回的商品id
	private int productType;  // 1是正价，2是特价，3是非吊唱特价，4是礼品
	private int useCardCouponType;// 是否支持卡券1是;0否
	private List<Coupon> cardCoupon; // 卡券详情
	
    public int getExtensionId() {
		return extensionId;
	}


	public void setExtensionId(int extensionId) {
		this.extensionId = extensionId;
	}
	
	public int getProductType() {
		return productType;
	}


	public void setProductType(int productType) {
		this.productType = productType;
	} 
	
	public int getUseCardCouponType() {
		return useCardCouponType;
	}

	public void setUseCardCouponType(int useCardCouponType) {
		this.useCardCouponType = useCardCouponType;
	}
	
	public List<Coupon> getCardCoupon() {
		return cardCoupon;
	}

	public void setCardCoupon(List<Coupon> cardCoupon) {
		this.cardCoupon = cardCoupon;
	}
	
	@Override
	public String toString() {
		return "Product [extensionId=" + extensionId + ", productType="
				+ productType + ", useCardCouponType=" + useCardCouponType +", cardCoupon=" + cardCoupon + "]";
	}

	

}
