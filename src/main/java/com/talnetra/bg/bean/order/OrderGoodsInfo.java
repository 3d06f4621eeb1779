/*
 * Holds one purchased line of an order as a serializable bean: quantities, prices, points, the
 * identifiers that tie it to its order, parent order and shipment, and display data such as name,
 * colour, size and images. Every field is a nullable wrapper or String. Each has a getter and a
 * setter that store and return the value unchanged, with no validation and no derived values.
 * Prices, discount and quantities are therefore only as consistent as the code that fills them.
 * toString joins most of the fields into one diagnostic line.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

/**
 * 订单中的商品详情
 */
public class OrderGoodsInfo implements Serializable{  
	/**
	 * Fixed serialization version marker; changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3269505938166523734L;
	/**
	 * 已退货数量
	 */
	private Integer cancelNumber;
    /** 
	 * 商品实际交易价格的折扣，例如：0.9实际交易价为原价的0.9倍 
	 */  
	private Float discount;
    /** 
	 * 外部用户的来自运营组织编码（直营的运营组织编码为：GZ000） 
	 */  
	private String extensionCode;
    /** 
	 * 外部用户ID  
	 */  
	private String extensionId;
    /** 
	 * 商品颜色名称 
	 */  
	private String goodsColorName;    
	/** 
	 * 商品名称 
	 */  
	private String goodsName;  
	/** 
	 * 商品货号，用来显示给用户 
	 */  
	private String goodsNumber;  
	/** 
	 * 商品的本店售价 
	 */  
	private Float goodsPrice;  
	/** 
	 * 商品尺码名称 
	 */  
	private String goodsSizeName;
	/** 
	 * 用户下单购买的商品的SPU
	 */  
	private String goodsSn;
	/** 
	 * 商品的缩略图片地址
	 */  
	private String goodsThumb;
	/** 
	 * 记录ID
	 */  
	private Long id;
	/** 
	 * 商品图片地址
	 */  
	private String imgUrl;
	/** 
	 * 是否赠品
	 */  
	private Integer isGift;
	/** 
	 * 0，真实商品 1，虚拟卡密商品
	 */  
	private String isReal;
	/** 
	 * 是否永久不可退换货(判断是否有 退换货按钮)
	 */  
	private String isRejected;
	/** 
	 * 商品的市场价格
	 */  
	private Float marketPrice;
	/** 
	 * 某个库存占用的数量
	 */  
	private Integer occupiedNumber;
	/** 
	 * 订单号 
	 */  
	private String orderSn;
	/** 
	 * 父订单号
	 */  
	private String parentSn;
	/** 
	 * 消费积分 
	 */  
	private Float payPoints;
	/** 
	 * 等级积分 
	 */  
	private Float rankPoints; 
	/**
     * 实际发的货数量 
     */
    private Integer sendNumber; 
    /** 
	 * 物流配送号
	 */  
	private String shipSn;
	/** 
	 * 用户下单购买的商品的SKU， 为110码的货号 
	 */  
	private String skuSn;
	/** 
	 * 商品购买的数量 
	 */  
	private Integer store;
	/** 
	 * 商品促销后的实际交易价格 
	 */  
	private Float transactionPrice;
    /** 
	 * 礼品卡卡号，商家充值点卡时需要使用这个数据 
	 */  
	private String useCard;
	/** 
	 * 商品参与活动的类型 1：单品活动；2：组合活动；3：限时抢购；4：限时限量；5：差价补贴；6：返利；7：满赠
	 */  
	private Integer activityType;
	/** 
	 * 退换货状态
	 */  
	private Integer returnGoodsStatus;
    
	
	
	/**
	 * cancelNumber, sendNumber and store are three separate counts; no accessor checks one against
	 * another, so cancelNumber can exceed store if a caller sets it so.
	 */
	public Integer getCancelNumber() {
		return cancelNumber;
	}
	public void setCancelNumber(Integer cancelNumber) {
		this.cancelNumber = cancelNumber;
	}
	/**
	 * The discount is not applied here: getTransactionPrice is not derived from getGoodsPrice
	 * times getDiscount, so a caller that changes one must set the related prices itself.
	 */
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
	/**
	 * id is a Long, so an unset record id comes back as null rather than 0; unboxing it into a
	 * long without a check throws NullPointerException.
	 */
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
	/**
	 * isGift is an Integer while isReal and isRejected are Strings, so checks must compare a
	 * number here and text such as "0" for the other two.
	 */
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
	/**
	 * occupiedNumber is another independent count beside store, sendNumber and cancelNumber; none
	 * of the setters adjusts it.
	 */
	public Integer getOccupiedNumber() {
		return occupiedNumber;
	}
	public void setOccupiedNumber(Integer occupiedNumber) {
		this.occupiedNumber = occupiedNumber;
	}
	/**
	 * orderSn and parentSn are plain strings with no link enforced between them; a null parentSn
	 * is stored as is.
	 */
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
	/**
	 * Points are held as Float, like the prices, and the getters return null until the setters are
	 * called.
	 */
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
	/**
	 * Replaces the bought quantity without adjusting sendNumber, cancelNumber or occupiedNumber.
	 */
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
	/**
	 * No check limits activityType to the listed codes, so any integer or null is stored and
	 * returned.
	 */
	public Integer getActivityType() {
		return activityType;
	}
	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}
	/**
	 * No code list is defined for returnGoodsStatus here; the getter returns whatever integer or
	 * null was last set.
	 */
	public Integer getReturnGoodsStatus() {
		return returnGoodsStatus;
	}
	public void setReturnGoodsStatus(Integer returnGoodsStatus) {
		this.returnGoodsStatus = returnGoodsStatus;
	}
	/**
	 * Builds the string field by field in declaration order but leaves out activityType and
	 * returnGoodsStatus; concatenation prints unset fields as the text null, so unset values never
	 * make it throw.
	 */
	@Override
	public String toString() {
		return "OrderGoodsInfo [cancelNumber=" + cancelNumber
				+ ",discount=" + discount + ", extensionCode="
				+ extensionCode + ", extensionId=" + extensionId
				+ ", goodsColorName=" + goodsColorName + ", goodsName="
				+ goodsName + ", goodsNumber=" + goodsNumber + ", goodsPrice="
				+ goodsPrice + ", goodsSizeName=" + goodsSizeName
				+ ", goodsSn=" + goodsSn + ", goodsThumb=" + goodsThumb
				+ ", id=" + id + ", imgUrl=" + imgUrl + ", isGift=" + isGift
				+ ", isReal=" + isReal + ", isRejected=" + isRejected
				+ ", marketPrice=" + marketPrice + ", occupiedNumber="
				+ occupiedNumber + ", orderSn=" + orderSn + ", parentSn="
				+ parentSn + ", payPoints=" + payPoints + ", rankPoints="
				+ rankPoints + ", sendNumber=" + sendNumber + ", shipSn="
				+ shipSn + ", skuSn=" + skuSn + ", store=" + store
				+ ", transactionPrice=" + transactionPrice + ", useCard="
				+ useCard + "]";
	}
	
}
