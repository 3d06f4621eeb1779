/*
 * Extends BaseResponse with a single AliPaySignResult payload, stored and returned unchanged by
 * setResult and getResult.
 */
package com.talnetra.bg.bean.pay;

import com.dalbelix.core.BaseResponse;

public class AliPaySignResponse extends BaseResponse {
	private static final long serialVersionUID = 4920415093360950725L;
	private AliPaySignResult result;

	public AliPaySignResult getResult() {
		return result;
	}

	public void setResult(AliPaySignResult result) {
		this.result = result;
	}
}
