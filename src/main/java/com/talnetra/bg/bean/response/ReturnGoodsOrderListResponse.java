/*
 * Response envelope on BaseResponse whose result is one ReturnOrderListBean, a single object
 * rather than a List, stored and returned as is.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ReturnOrderListBean;

public class ReturnGoodsOrderListResponse extends BaseResponse {
	private static final long serialVersionUID = -81873219973752927L;
	private ReturnOrderListBean result;

	public ReturnOrderListBean getResult() {
		return result;
	}

	public void setResult(ReturnOrderListBean result) {
		this.result = result;
	}

}
