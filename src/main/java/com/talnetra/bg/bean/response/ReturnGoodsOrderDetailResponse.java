/*
 * Response envelope on BaseResponse holding one ReturnGoodsOrderDetailBean as its result; it adds
 * no toString, so printing uses the inherited one.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ReturnGoodsOrderDetailBean;

public class ReturnGoodsOrderDetailResponse extends BaseResponse {
	private static final long serialVersionUID = -8760278438932134479L;
	private ReturnGoodsOrderDetailBean result;

	public ReturnGoodsOrderDetailBean getResult() {
		return result;
	}

	public void setResult(ReturnGoodsOrderDetailBean result) {
		this.result = result;
	}

}
