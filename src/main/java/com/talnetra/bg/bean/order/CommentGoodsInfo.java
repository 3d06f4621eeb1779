/*
 * Holds one goods line of an order as a serializable bean with plain accessors and a toString for
 * logging. Sizing details arrive as three lists of title and value pairs, one per nested type; the
 * types share the same shape but are distinct, so a list of one cannot be assigned to another.
 * Quantities, prices and flags mix types: goodsNumber and hasStock are Strings, cancelNumber,
 * sendNumber, isGift and store are Integers, and settlementPrice is an Integer while the other
 * prices are Floats.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class CommentGoodsInfo implements Serializable{
	/**
	 * Fixed stream identifier; changing it breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = 3269505938166523734L;
	private Integer activityType;
	public Integer getActivityType() {
		return activityType;
	}
	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}
	public String getCustomCode() {
		return customCode;
	}
	public void setCustomCode(String customCode) {
		this.customCode = customCode;
	}
	public Float getDiscount() {
		return discount;
	}
	public void setDiscount(Float discount) {
		this.discount = discount;
	}
	/**
	 * The fields are declared after the first accessors; Java resolves field names across the
	 * whole class body, so this order has no effect on behaviour.
	 */
	private String customCode;
	private Float discount;	  	// 折扣
	private Integer cancelNumber; // 取消数量
	private String extensionCode;
	private String goodsColorName; // 颜色名称
	private String goodsName;   // 商品名称
	/**
	 * goodsNumber is a String while cancelNumber and sendNumber are Integers, so arithmetic across
	 * them needs Integer.parseInt first, which throws NumberFormatException on null or non-numeric
	 * text.
	 */
	private String goodsNumber;  // 商品数量 
	private Float goodsPrice;    // 商品定价
	private String goodsSizeName; // 尺寸名称
	private String goodsSn;  		// 商品编号
	private String hasStock;   // 是否有库存
	private String imgUrl;       // 商品图片
	private Integer isGift;      // 是否赠品
	private String isReal;
	private Float marketPrice; // 市场价格
	private String orderSn; // 订单编号
	private Float payPoints;
	private Float rankPoints;
	private Integer sendNumber;
	private String skuSn;
	private Integer store; // 是否有门店库存
	private Float transactionPrice; // 最终售价
	/**
	 * settlementPrice is an Integer, unlike the Float prices around it, so it cannot hold a
	 * fractional value, and assigning from a Float needs an explicit conversion.
	 */
	private Integer settlementPrice;
	/**
	 * The three lists are stored and returned by reference through their accessors, so a caller
	 * that edits a returned list changes this object's contents.
	 */
	private List<ShoseObj> shoesList;
	private List<WeightObj> weightList;
	private List<HeightObj> heightList;
	private Integer transformType;	// 订单相关数据的处理状态
	private Integer returnGoodsStatus;	// 退换货状态
	private String  madeCode;		//工艺代码
	private String  madeFlag;
	/**
	 * realPayFee and transactionPrice are separate fields; nothing here computes either from
	 * discount, goodsPrice or the other, so each must be set by the caller.
	 */
	private Float realPayFee;  	//商品最终交易金额
	public String getMadeCode() {
		return madeCode;
	}
	public void setMadeCode(String madeCode) {
		this.madeCode = madeCode;
	}
	public List<HeightObj> getHeightList() {
		return heightList;
	}
	public void setHeightList(List<HeightObj> heightList) {
		this.heightList = heightList;
	}
	public String getMadeFlag() {
		return madeFlag;
	}
	public void setMadeFlag(String madeFlag) {
		this.madeFlag = madeFlag;
	}
	public Float getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(Float marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getOrderSn() {
		return orderSn;
	}
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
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
	public Float getRealPayFee() {
		return realPayFee;
	}
	public void setRealPayFee(Float realPayFee) {
		this.realPayFee = realPayFee;
	}
	public Integer getReturnGoodsStatus() {
		return returnGoodsStatus;
	}
	public void setReturnGoodsStatus(Integer returnGoodsStatus) {
		this.returnGoodsStatus = returnGoodsStatus;
	}
	public Integer getSendNumber() {
		return sendNumber;
	}
	public void setSendNumber(Integer sendNumber) {
		this.sendNumber = sendNumber;
	}
	public Integer getSettlementPrice() {
		return settlementPrice;
	}
	public void setSettlementPrice(Integer settlementPrice) {
		this.settlementPrice = settlementPrice;
	}
	public List<ShoseObj> getShoesList() {
		return shoesList;
	}
	public void setShoesList(List<ShoseObj> shoesList) {
		this.shoesList = shoesList;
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
	public Integer getTransformType() {
		return transformType;
	}
	public void setTransformType(Integer transformType) {
		this.transformType = transformType;
	}
	public List<WeightObj> getWeightList() {
		return weightList;
	}
	public void setWeightList(List<WeightObj> weightList) {
		this.weightList = weightList;
	}
	public Integer getCancelNumber() {
		return cancelNumber;
	}
	public void setCancelNumber(Integer cancelNumber) {
		this.cancelNumber = cancelNumber;
	}
	public String getExtensionCode() {
		return extensionCode;
	}
	public void setExtensionCode(String extensionCode) {
		this.extensionCode = extensionCode;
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
	public String getHasStock() {
		return hasStock;
	}
	public void setHasStock(String hasStock) {
		this.hasStock = hasStock;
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
	/**
	 * Builds a one-line dump by string concatenation, headed OrderGoodsInfo, so log searches must
	 * use that label rather than this class name. Null fields print as null, and the lists print
	 * through List.toString; the nested types do not override toString, so their elements print as
	 * class name and hash code. activityType, customCode, hasStock, settlementPrice,
	 * transformType, returnGoodsStatus, madeCode, madeFlag and realPayFee are left out, so a new
	 * field appears here only if added by hand.
	 */
	@Override
	public String toString() {
		return "OrderGoodsInfo [cancelNumber=" + cancelNumber + 
				",discount=" + discount + 
				", extensionCode=" + extensionCode 
				+ ", goodsColorName=" + goodsColorName
				+ ", goodsName=" + goodsName + ", goodsNumber=" + goodsNumber
				+ 
				", goodsPrice=" + goodsPrice + ", goodsSizeName=" + goodsSizeName 
				+ ", goodsSn=" + goodsSn 
				+ ", imgUrl=" + imgUrl 
				+ ", isGift=" + isGift + ", isReal=" + isReal + ", marketPrice="
				+ marketPrice + ", orderSn=" + orderSn + ", payPoints="
				+ payPoints + ", rankPoints=" + rankPoints 
				+ ", sendNumber=" + sendNumber 
				+ ", skuSn=" + skuSn + ", store=" + store
				+ 
				", transactionPrice=" + transactionPrice 
				+ ", heightList="
				+ heightList + ", weightList=" + weightList + ", shoesList="
				+ shoesList + "]";
	}

	/**
	 * Title and value pair for one sizing entry; both are free text with no validation, and the
	 * same shape repeats in WeightObj and HeightObj.
	 */
	public static class ShoseObj{
		private String showTitle;
		private String showValue;
		public String getShowTitle() {
			return showTitle;
		}
		public void setShowTitle(String showTitle) {
			this.showTitle = showTitle;
		}
		public String getShowValue() {
			return showValue;
		}
		public void setShowValue(String showValue) {
			this.showValue = showValue;
		}
	}
	/**
	 * Same shape as ShoseObj but a separate type, so entries cannot be moved between the lists
	 * without copying their fields.
	 */
	public static class WeightObj{
		private String showTitle;
		private String showValue;
		public String getShowTitle() {
			return showTitle;
		}
		public void setShowTitle(String showTitle) {
			this.showTitle = showTitle;
		}
		public String getShowValue() {
			return showValue;
		}
		public void setShowValue(String showValue) {
			this.showValue = showValue;
		}
	}
	/**
	 * Third copy of the title and value shape, used by heightList.
	 */
	public static class HeightObj{
		private String showTitle;
		private String showValue;
		public String getShowTitle() {
			return showTitle;
		}
		public void setShowTitle(String showTitle) {
			this.showTitle = showTitle;
		}
		public String getShowValue() {
			return showValue;
		}
		public void setShowValue(String showValue) {
			this.showValue = showValue;
		}
	}
}
