package com.talnolin.dalbelix.net.result;

import com.mireno.model.OrderInfo;
import com.mireno.model.Ship;

import java.util.List;

/** 获得订单(支付方式等)信息 */
public class GetOrderShipResult extends BaseResult {

	/** 支付方式名称 */
	public List<String> pay_name;
	/** 订单信息实体类 */
	public OrderInfo order;
	/** 配送方式 */
	public List<Ship> ship;
}
