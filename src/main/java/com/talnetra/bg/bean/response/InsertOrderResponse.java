/*
 * Response for order creation: getOrderSn and setOrderSn use the result field, while resultData
 * holds a list of per-order data.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.InsertOrderResultData;

import java.util.List;

public class InsertOrderResponse extends BaseResponse {
	private static final long serialVersionUID = 6334899748387814328L;
	private String result;
	private List<InsertOrderResultData> resultData;

	public String getOrderSn() {
		return result;
	}

	public void setOrderSn(String orderSn) {
		this.result = orderSn;
	}

	/**
	 * The getter is named getResultDatas and this class declares no setter for the list.
	 */
	public List<InsertOrderResultData> getResultDatas() {
		return resultData;
	}

}
