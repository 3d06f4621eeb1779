package com.talnolin.dalbelix.net.result;

/** 取消订单 */
public class CancleOrderResult extends BaseResult {

	/** 订单号 */
	public String orderSn;
}
