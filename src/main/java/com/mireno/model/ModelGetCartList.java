/*
 * Cart list response extending BaseInfo with public fields for cart lines, rule and error texts,
 * order summary, gifts, money info and packaging.
 */
package com.mireno.model;

import java.util.List;

public class ModelGetCartList extends BaseInfo {
	public List<UpdateCartInfo> list;
	public List<String> ruleList;
	public List<String> errorInfo;
	//订单信息
	public CartOrderInfo orderInfo;
	//赠送商品信息
	public List<GiftInfo> sendGoodsList;
	//修改购物车、删除购物车返回的信息
	public DelCartMoneyInfo info;
	//包装信息
	public PackageInfo packageInfo;
}
