package com.talnolin.dalbelix.net.result;

import com.mireno.model.OrderGoodsInfo;
import com.mireno.model.OrderInfo;
import com.mireno.model.Ship;

import java.util.List;

/** 获取订单详情 */
public class GetOrderDetailResult extends BaseResult {

	/** 订单信息实体类 */
	public OrderInfo orderInfo;
	/** 支付方式名称 */
	public List<String> payList;
	/** 商品详细信息 */
	public List<OrderGoodsInfo> goodsInfo;
	/** 配送方式信息 */
	public List<Ship> shipInfo;
}
