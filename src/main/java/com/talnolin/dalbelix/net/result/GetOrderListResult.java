package com.talnolin.dalbelix.net.result;

import com.mireno.model.OrderInfo;
import com.mireno.model.PagerInfo;

import java.util.List;

/** 获取订单列表信息 */
public class GetOrderListResult extends BaseResult {

	/** 订单集合 */
	public List<OrderInfo> list;
	/** 分页信息 */
	public PagerInfo pager;
}
