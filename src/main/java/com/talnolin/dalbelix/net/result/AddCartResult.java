/*
 * Adds a goodsCount next to BaseResult's rsc and msg.
 */
package com.talnolin.dalbelix.net.result;

public class AddCartResult extends BaseResult {

	/** 商品数量 */
	public Integer goodsCount;
}
