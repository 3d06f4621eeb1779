/*
 * Extends BaseResponse with a single WXPaySignResult payload, stored and returned unchanged by
 * setResult and getResult.
 */
package com.talnetra.bg.bean.pay;

import com.dalbelix.core.BaseResponse;

public class WXPaySignResponse extends BaseResponse {
	private static final long serialVersionUID = -7579994461775127331L;
	private WXPaySignResult result;

	public WXPaySignResult getResult() {
		return result;
	}

	public void setResult(WXPaySignResult result) {
		this.result = result;
	}
}
