/*
 * Holds one line item's pricing state (sale and settlement unit prices, their totals, discount,
 * quantity, points and coupon flag) along with product identity, shop, channel, promotion link and
 * an error message. Each member is a plain stored value with a getter and setter. No method
 * derives one field from another, so totals stay whatever the caller last set. Each instance gets
 * its own random UUID string at construction, which callers can replace.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.UUID;

public class SingleGoodsSuit implements Serializable {

	/**
	 * Fixed serial id; changing it, or changing field types, makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 7139668738820804713L;

	private int categoryId;
	private int brandId;
	private String shopNumber;// 商家编号
	/**
	 * The numeric fields start at zero instead of being left unset, so an unpopulated item reads
	 * as price 0, quantity 0 and no points.
	 */
	private double shoppingPrice = 0;// 商品销售价格
	private double unitPrice = 0;// 商品结算单价
	private double totalPrice = 0;// 总金额（按结算单价）
	private double totalDiscountPrice = 0;// 总优惠金额
	private double totalShoppingPrice = 0;// 总金额（按销售价格）
	private int number = 0;// 购买数量
	private int integral = 0;// 积分
	private boolean useCoupon = false;
	private String channelCode;

	/**
	 * 唯一标识
	 */

	public String uidStr = UUID.randomUUID().toString();


	/**
	 * Stays null until the setter fills it; nothing in this class sets it.
	 */
	private String erroMsg;

	private String promotionId; // 营销优惠活动id
	private boolean required;

	public String getErroMsg() {
		return erroMsg;
	}

	public void setErroMsg(String erroMsg) {
		this.erroMsg = erroMsg;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public String getProductSysCode() {
		return productSysCode;
	}

	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	private String productUrl; // 商品地址
	/**
	 * These two fields are public as well as having accessors, so direct writes skip the setters.
	 */
	public String productSysCode; // 商品编码
	public String productName; // 商品名称

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getShopNumber() {
		return shopNumber;
	}

	public void setShopNumber(String shopNumber) {
		this.shopNumber = shopNumber;
	}

	public double getShoppingPrice() {
		return shoppingPrice;
	}

	public void setShoppingPrice(double shoppingPrice) {
		this.shoppingPrice = shoppingPrice;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public double getTotalDiscountPrice() {
		return totalDiscountPrice;
	}

	public void setTotalDiscountPrice(double totalDiscountPrice) {
		this.totalDiscountPrice = totalDiscountPrice;
	}

	public double getTotalShoppingPrice() {
		return totalShoppingPrice;
	}

	public void setTotalShoppingPrice(double totalShoppingPrice) {
		this.totalShoppingPrice = totalShoppingPrice;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public boolean isUseCoupon() {
		return useCoupon;
	}

	public void setUseCoupon(boolean useCoupon) {
		this.useCoupon = useCoupon;
	}

	public String getUidStr() {
		return uidStr;
	}

	public void setUidStr(String uidStr) {
		this.uidStr = uidStr;
	}

	

}
