/*
 * Wraps one RedemptionProductMap as the result of a BaseResponse; toString prints only that result
 * and no BaseResponse fields.
 */
package com.dalbelix.service.bean.cart;

import com.dalbelix.core.BaseResponse;

public class RedemptionProductResponse extends BaseResponse{

	private static final long serialVersionUID = -5273937190158585918L;

	private RedemptionProductMap result;

	public RedemptionProductMap getResult() {
		return result;
	}

	public void setResult(RedemptionProductMap result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "RedemptionProductResponse [result=" + result + "]";
	}
	
}
