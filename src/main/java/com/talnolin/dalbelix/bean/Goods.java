/*
 * Flat record of one goods line, carrying catalog, order and shipment identifiers side by side in
 * optional public fields. Numbers and flags are wrapper types, so an unset value stays null rather
 * than zero.
 */
package com.talnolin.dalbelix.bean;

/**
 * 商品列表实体类
 *
 */
public class Goods {
	public Long id;
	public String goodsSn; // 编号
	public String orderSn;    
	public String skuSn;
	public String shipSn;
	public String parentSn;
	public String colorSn;
	public String colorName;
	public String sizeName;
	public String goodsColorName;
	public String goodsSizeName;
	public String goodsName; // 名称
	public String catId; // 品类
	public String catName; // 品类名
	public String brandName; // 品牌名
	public String imgUrl; // 商品图片地址
	public Boolean isReal;
	public Integer goodsNumber;
	public Integer goodsAmount;
	public String discount;
	public String goodsThumb;
	/**
	 * Prices are Strings, so comparing or summing them requires parsing first.
	 */
	public String marketPrice;
	public String goodsPrice;
	public String salePrice;
	/**
	 * Integer wrapper: a missing stock count is null, and unboxing it throws NullPointerException.
	 */
	public Integer store; // 库存

	public Integer is_on_sell; // 是否上下架
	public String transactionPrice;
	public String useCard;
	public Integer isGift;
	public String extensionCode;
	public String extensionId;
	
	public Integer sendNumber;
	public Integer occupiedNumber;
	public String cancelNumber;
	public Boolean isRejected;
	public String rankPoints;
	public String payPoints;
	public Boolean allowSearch;
	public String salePoin;
    public String brandCode;
    public String material;
}
