/*
 * Response whose result is a ResultNewGoodInfo; its toString uses the prefix GoodsInfoResponse, so
 * its log lines read the same as those of that class.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

public class NewGoodsInfoResponse extends BaseResponse {
	
	private static final long serialVersionUID = 7143736278898193469L;
	
	private ResultNewGoodInfo result;

	public ResultNewGoodInfo getResult() {
		return result;
	}

	public void setResult(ResultNewGoodInfo result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsInfoResponse [result=" + result + "]";
	}

}
