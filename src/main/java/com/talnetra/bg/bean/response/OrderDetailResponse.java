/*
 * Response carrying the detail result for one order in result, null until setResult is called.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.OrderDetailResult;

public class OrderDetailResponse extends BaseResponse {
	private static final long serialVersionUID = 4624340543296559468L;
	private OrderDetailResult result;

	public OrderDetailResult getResult() {
		return result;
	}

	public void setResult(OrderDetailResult result) {
		this.result = result;
	}

}
