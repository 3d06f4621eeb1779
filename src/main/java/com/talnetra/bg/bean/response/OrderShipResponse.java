/*
 * Response carrying the shipping result of an order in one field, set and returned unchanged.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.OrderShipResult;

public class OrderShipResponse extends BaseResponse {
	private static final long serialVersionUID = 3569481031287763008L;
	private OrderShipResult result;

	public OrderShipResult getResult() {
		return result;
	}

	public void setResult(OrderShipResult result) {
		this.result = result;
	}

}
