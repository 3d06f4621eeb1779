package com.talnolin.dalbelix.net.result;

import com.mireno.model.OrderInfo;

/** 获得订单(支付方式等)信息 */
public class GetOrderPayWayResult extends BaseResult {

	/** 订单信息 */
	public OrderInfo orderInfo;
}
