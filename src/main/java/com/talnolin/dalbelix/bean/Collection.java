/*
 * Record of one saved item for a user, holding prices and times as Strings, so any arithmetic
 * needs parsing first.
 */
package com.talnolin.dalbelix.bean;

public class Collection {
	
	public String goodsSn;

	public String goodsName;
	
	public String imgUrl;//商品图片地址
	
	public String marketPrice;
	
	public String salePrice;
	
	public String recId;
	
	public String userId;
	
	public String addTime; //收藏时间
	
	public String channelPrice;

}
