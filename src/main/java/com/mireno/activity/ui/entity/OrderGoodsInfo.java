/*
 * Carries the data of one goods line within an order: identifiers and serial codes, display names
 * and image addresses, prices, point amounts, quantity values and assorted flags. Every field is
 * private with a plain getter and setter that store and return the reference unchanged, so there
 * is no validation and no call order to respect. Instances are Serializable. toString joins most
 * fields into one bracketed text, which is handy for logging.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class OrderGoodsInfo implements Serializable {

	/**
	 * Fixed so the serialized form stays readable across builds; changing it makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3269505938166523734L;
	/**
	 * Counts, prices and flags use wrapper types, so null means the value was never set; unboxing
	 * a null, as in int n = getCancelNumber(), throws NullPointerException.
	 */
	private Integer cancelNumber;
	/**
	 * Amounts are Float, which holds binary approximations: 0.1f is not exactly one tenth, so sums
	 * over many lines drift and comparing two prices with == or equals can fail on values that
	 * print alike.
	 */
	private Float discount;
	private String extensionCode;
	private String extensionId;
	private String goodsColorName;
	private String goodsName;
	/**
	 * Unlike the Integer fields cancelNumber, occupiedNumber and sendNumber, this value is a
	 * String, so any arithmetic on it needs Integer.parseInt, which throws NumberFormatException
	 * on null or non-digit text.
	 */
	private String goodsNumber;
	private Float goodsPrice;
	private String goodsSizeName;
	private String goodsSn;
	private String goodsThumb;
	/**
	 * A boxed Long, so compare ids with equals rather than ==: Long.valueOf(1000L) ==
	 * Long.valueOf(1000L) is false, because only small values are cached as shared objects.
	 */
	private Long id;
	private String imgUrl;
	/**
	 * isGift is an Integer while isReal and isRejected below are Strings, so each flag must be
	 * tested with its own type; Integer.equals on a String, or String.equals on an Integer, is
	 * always false.
	 */
	private Integer isGift;
	private String isReal;
	private String isRejected;
	private Float marketPrice;
	private Integer occupiedNumber;
	private String orderSn;
	private String parentSn;
	private Float payPoints;
	private Float rankPoints;
	private Integer sendNumber;
	private String shipSn;
	private String skuSn;
	private Integer store;
	private Float transactionPrice;
	private String useCard;
	private Integer activityType;//商品活动类型
	private Integer returnGoodsStatus;//退货状态
	private  Integer isDel;

	public Integer getCancelNumber() {
		return cancelNumber;
	}

	public void setCancelNumber(Integer cancelNumber) {
		this.cancelNumber = cancelNumber;
	}

	public Float getDiscount() {
		return discount;
	}

	public void setDiscount(Float discount) {
		this.discount = discount;
	}

	public String getExtensionCode() {
		return extensionCode;
	}

	public void setExtensionCode(String extensionCode) {
		this.extensionCode = extensionCode;
	}

	public String getExtensionId() {
		return extensionId;
	}

	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}

	public String getGoodsColorName() {
		return goodsColorName;
	}

	public void setGoodsColorName(String goodsColorName) {
		this.goodsColorName = goodsColorName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(String goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public Float getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Float goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsSizeName() {
		return goodsSizeName;
	}

	public void setGoodsSizeName(String goodsSizeName) {
		this.goodsSizeName = goodsSizeName;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getGoodsThumb() {
		return goodsThumb;
	}

	public void setGoodsThumb(String goodsThumb) {
		this.goodsThumb = goodsThumb;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Integer getIsGift() {
		return isGift;
	}

	public void setIsGift(Integer isGift) {
		this.isGift = isGift;
	}

	public String getIsReal() {
		return isReal;
	}

	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}

	public String getIsRejected() {
		return isRejected;
	}

	public void setIsRejected(String isRejected) {
		this.isRejected = isRejected;
	}

	public Float getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(Float marketPrice) {
		this.marketPrice = marketPrice;
	}

	public Integer getOccupiedNumber() {
		return occupiedNumber;
	}

	public void setOccupiedNumber(Integer occupiedNumber) {
		this.occupiedNumber = occupiedNumber;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getParentSn() {
		return parentSn;
	}

	public void setParentSn(String parentSn) {
		this.parentSn = parentSn;
	}

	public Float getPayPoints() {
		return payPoints;
	}

	public void setPayPoints(Float payPoints) {
		this.payPoints = payPoints;
	}

	public Float getRankPoints() {
		return rankPoints;
	}

	public void setRankPoints(Float rankPoints) {
		this.rankPoints = rankPoints;
	}

	public Integer getSendNumber() {
		return sendNumber;
	}

	public void setSendNumber(Integer sendNumber) {
		this.sendNumber = sendNumber;
	}

	public String getShipSn() {
		return shipSn;
	}

	public void setShipSn(String shipSn) {
		this.shipSn = shipSn;
	}

	public String getSkuSn() {
		return skuSn;
	}

	public void setSkuSn(String skuSn) {
		this.skuSn = skuSn;
	}

	public Integer getStore() {
		return store;
	}

	public void setStore(Integer store) {
		this.store = store;
	}

	public Float getTransactionPrice() {
		return transactionPrice;
	}

	public void setTransactionPrice(Float transactionPrice) {
		this.transactionPrice = transactionPrice;
	}

	public String getUseCard() {
		return useCard;
	}

	public void setUseCard(String useCard) {
		this.useCard = useCard;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}

	public Integer getReturnGoodsStatus() {
		return returnGoodsStatus;
	}

	public void setReturnGoodsStatus(Integer returnGoodsStatus) {
		this.returnGoodsStatus = returnGoodsStatus;
	}

	public Integer getIsDel() {
		return isDel;
	}

	public void setIsDel(Integer isDel) {
		this.isDel = isDel;
	}

	@Override
	public String toString() {
		// Plain concatenation, so a null field appears as the text null and each call builds a new
		// string; a field added to the class shows up here only if it is also added to this
		// expression.
		return "OrderGoodsInfo [cancelNumber=" + cancelNumber + ",discount=" + discount + ", extensionCode="
				+ extensionCode + ", extensionId=" + extensionId + ", goodsColorName=" + goodsColorName + ", goodsName="
				+ goodsName + ", goodsNumber=" + goodsNumber + ", goodsPrice=" + goodsPrice + ", goodsSizeName="
				+ goodsSizeName + ", goodsSn=" + goodsSn + ", goodsThumb=" + goodsThumb + ", id=" + id + ", imgUrl="
				+ imgUrl + ", isGift=" + isGift + ", isReal=" + isReal + ", isRejected=" + isRejected + ", marketPrice="
				+ marketPrice + ", occupiedNumber=" + occupiedNumber + ", orderSn=" + orderSn + ", parentSn=" + parentSn
				+ ", payPoints=" + payPoints + ", rankPoints=" + rankPoints + ", sendNumber=" + sendNumber + ", shipSn="
				+ shipSn + ", skuSn=" + skuSn + ", store=" + store + ", transactionPrice=" + transactionPrice
				+ ", useCard=" + useCard + "]";
	}
}
