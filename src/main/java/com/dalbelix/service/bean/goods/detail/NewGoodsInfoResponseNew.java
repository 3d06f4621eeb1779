/*
 * Response whose result is a ResultNewGoodNewInfo; its toString also prints the prefix
 * GoodsInfoResponse, so log output does not tell it apart from that class.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

public class NewGoodsInfoResponseNew extends BaseResponse {
	
	private static final long serialVersionUID = 7143736278898193469L;
	
	private ResultNewGoodNewInfo result;

	public ResultNewGoodNewInfo getResult() {
		return result;
	}

	public void setResult(ResultNewGoodNewInfo result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsInfoResponse [result=" + result + "]";
	}
}
