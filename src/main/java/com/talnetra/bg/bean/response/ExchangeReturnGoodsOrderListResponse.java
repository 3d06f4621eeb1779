/*
 * Response carrying the list bean for exchange and return orders as result, on top of the fields
 * inherited from the base response.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ExchangeReturnOrderListBean;

public class ExchangeReturnGoodsOrderListResponse extends BaseResponse{

	private static final long serialVersionUID = -81873219973752927L;
	
	private ExchangeReturnOrderListBean result;

	public ExchangeReturnOrderListBean getResult() {
		return result;
	}

	public void setResult(ExchangeReturnOrderListBean result) {
		this.result = result;
	}

}
