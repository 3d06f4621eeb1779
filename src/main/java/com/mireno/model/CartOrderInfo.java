/*
 * Serializable cart order summary with public fields for rules, amounts, shipping and payment
 * choices and item count.
 */
package com.mireno.model;

import java.io.Serializable;
import java.util.List;

public class CartOrderInfo implements Serializable {
	/**
	 * Declared explicitly so the serialized class id does not change when the class is recompiled.
	 */
	private static final long serialVersionUID = 292137959822104739L;
	
	/** 享有优惠资格的优惠项信息 */
	public List<RuleInfo> ruleList;
	/** 商品金额 */
	public double goodsAmount;
	
	public double discount;
	/** 配送方式 */
	public int shipId;
	/** 支付方式 */
	public int payId;
	/** 配送金额 */
	public int shippingTotalFee;
	/** 购物车商品数量 */
	public int goodsCount;
}
