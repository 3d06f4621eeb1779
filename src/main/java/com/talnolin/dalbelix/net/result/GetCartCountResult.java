package com.talnolin.dalbelix.net.result;

/** 获取购物车商品数量  */
public class GetCartCountResult extends BaseResult {

	/** 购物车商品数量 */
	public Integer cartNum;
}
