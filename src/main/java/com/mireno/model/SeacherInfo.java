/*
 * Holds one product with a name, picture, two prices and a flag. Because it extends BaseInfo, each
 * item also carries rsc and msg.
 */
package com.mireno.model;

/** A product in a search or list reply. */
public class SeacherInfo extends BaseInfo {
	private String goodSn;
	private String goodsName;
	private String imgUrl;
	/**
	 * Primitive doubles, so a missing price reads 0.0, not null.
	 */
	private double marketPrice;
	private double salePrice;
	/**
	 * Named hasAvaliable as spelt, with the accessor isHasAvaliable.
	 */
	private boolean hasAvaliable;

	public String getGoodSn() {
		return goodSn;
	}

	public void setGoodSn(String goodSn) {
		this.goodSn = goodSn;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public boolean isHasAvaliable() {
		return hasAvaliable;
	}

	public void setHasAvaliable(boolean hasAvaliable) {
		this.hasAvaliable = hasAvaliable;
	}
}
