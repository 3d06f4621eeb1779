/*
 * Public-field holder for one gift item; transactionPrice is a boxed Double, so unlike the int
 * fields it can be null.
 */
package com.mireno.model;

// 购物车内的赠品信息
public class GiftInfo {
	public String goodsSn;//'编码'
	public String name;//'商品名称'
	public String imgUrl;//'图片'
	public String giftBeginTime;
	public String giftEndTime;
	public String giftRuleName;
	public String isExist;
	public Double transactionPrice;
	public int store;//'库存'
	public int goodsNumber;//'数量'
}
