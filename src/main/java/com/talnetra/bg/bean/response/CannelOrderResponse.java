/*
 * Response for cancelling an order; getOrderSn and setOrderSn read and write the field named
 * result, which holds the order number.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;

/********************************************
* 功能说明: 取消订单回复bean
 */

public class CannelOrderResponse extends BaseResponse {

	private static final long serialVersionUID = 101065359914166202L;
	private String result;

	public String getOrderSn() {
		return result;
	}

	public void setOrderSn(String orderSn) {
		this.result = orderSn;
	}
}
