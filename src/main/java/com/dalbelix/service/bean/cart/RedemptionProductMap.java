/*
 * Payload that groups redemption products under a product and SKU key and lists the products that
 * each gift promotion requires; both maps stay null until set and are stored as given.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RedemptionProductMap implements Serializable {

	private static final long serialVersionUID = 3797542570802450009L;

	/**
	 * With product 1001 and SKU 2002, a plain item uses the key "1001_2002" and an accessory with
	 * extensionId 5 uses "1001_2002_5", so one SKU can appear under several keys.
	 */
	private Map<String, List<RedemptionProduct>> productAndSkuMap;// 非配件商品--YELLOW_PRODUCT「"商品id_商品skuid"」Product配件限购是「"商品id_商品skuid_extensionId"」
	private Map<String, List<String>> promoIdAndProductMap;// 有满赠智能组合的满赠id跟所需购买商品集合

	public Map<String, List<RedemptionProduct>> getProductAndSkuMap() {
		return productAndSkuMap;
	}

	public void setProductAndSkuMap(Map<String, List<RedemptionProduct>> productAndSkuMap) {
		this.productAndSkuMap = productAndSkuMap;
	}

	public Map<String, List<String>> getPromoIdAndProductMap() {
		return promoIdAndProductMap;
	}

	public void setPromoIdAndProductMap(Map<String, List<String>> promoIdAndProductMap) {
		this.promoIdAndProductMap = promoIdAndProductMap;
	}

	@Override
	public String toString() {
		return "RedemptionProductMap [productAndSkuMap=" + productAndSkuMap
				+ ", promoIdAndProductMap=" + promoIdAndProductMap + "]";
	}
}
