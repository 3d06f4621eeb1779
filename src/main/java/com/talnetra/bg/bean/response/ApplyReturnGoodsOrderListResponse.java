/*
 * Response carrying the list bean for return-goods applications on top of the base response
 * fields; result is stored and read back unchanged.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ApplyReturnGoodsOrderListBean;

public class ApplyReturnGoodsOrderListResponse extends BaseResponse {
	private static final long serialVersionUID = 5863125633132957656L;
	private ApplyReturnGoodsOrderListBean result;

	public ApplyReturnGoodsOrderListBean getResult() {
		return result;
	}

	public void setResult(ApplyReturnGoodsOrderListBean result) {
		this.result = result;
	}
	
}
