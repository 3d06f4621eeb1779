package com.mireno.model;

/**
 * One order line. Counts mix types: goodsNumber is a String while sendNumber and cancelNumber are
 * ints. colorName/sizeName are separate from goodsColorName/goodsSizeName, and nothing copies
 * between them.
 */
public class OrderGoodsInfo {
//	 	id
	public long id;
//	 	orderSn
	public String orderSn;
//	 	skuSn
	public String skuSn;
//	 	goodsSn
	public String goodsSn;
//	 	parentSn
	public String parentSn;
//	 	goodsName
	public String goodsName;
//	 	goodsThumb
	public String goodsThumb;
//	 	goodsNumber
	public String goodsNumber;
//	 	goodsSizeName
	public String goodsSizeName;
//	 	goodsColorName
	public String goodsColorName;
//	 	marketPrice
	public double marketPrice;
//	 	goodsPrice
	public double goodsPrice;
//	 	transactionPrice
	public double transactionPrice;
//	 	payPoints
	public double payPoints;
//	 	rankPoints
	public double rankPoints;
//	 	useCard
	public String useCard;
//	 	isGift
	public int isGift;
//	 	extensionCode
	public String extensionCode;
//	 	extensionId
	public String extensionId;
//	 	shipSn
	public String shipSn;
//	 	sendNumber
	public int sendNumber;
//	 	isReal
	public String isReal;
//	 	isRejected
	public String isRejected;
//	 	cancelNumber
	public int cancelNumber;
//	 	discount
	public double discount;
//	 	colorName
	public String colorName;
	//sizeName
	public String sizeName;
//	 	imgUrl
	public String imgUrl;
	//库存数量
	public int store;
	//占用数量
	public int occupiedNumber;
	
}
