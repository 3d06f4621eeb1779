/*
 * Response envelope on BaseResponse wrapping a single ShipAndPaymentResult; result stays null
 * until setResult is called.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ShipAndPaymentResult;

public class ShipAndPaymentResponse extends BaseResponse {

	private static final long serialVersionUID = 7687414030480319757L;
	private ShipAndPaymentResult result;

	public ShipAndPaymentResult getResult() {
		return result;
	}

	public void setResult(ShipAndPaymentResult result) {
		this.result = result;
	}
	
}
