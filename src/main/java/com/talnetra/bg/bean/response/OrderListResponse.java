/*
 * Response carrying the order list result in one field, set and returned unchanged.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.OrderListResult;

public class OrderListResponse extends BaseResponse {
	private static final long serialVersionUID = 6054055605641570453L;
	private OrderListResult result;

	public OrderListResult getResult() {
		return result;
	}

	public void setResult(OrderListResult result) {
		this.result = result;
	}

}
