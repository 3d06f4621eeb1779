/*
 * Add-to-cart response that adds the cart's goods count to the BaseInfo fields.
 */
package com.mireno.model;

//添加购物车返回的对象
public class ModelAddCart extends BaseInfo {
	private int goodsCount;

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public int getGoodsCount() {
		return goodsCount;
	}
}
