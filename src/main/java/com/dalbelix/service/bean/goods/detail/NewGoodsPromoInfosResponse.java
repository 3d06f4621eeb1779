/*
 * Response whose result is a ResultGoodsPromotions; toString prints the prefix
 * GoodsPromoInfosResponse, so its log lines match that class's format.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

public class NewGoodsPromoInfosResponse extends BaseResponse {

	private static final long serialVersionUID = -4778466755442413547L;
	
	private ResultGoodsPromotions result;

	public ResultGoodsPromotions getResult() {
		return result;
	}

	public void setResult(ResultGoodsPromotions result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsPromoInfosResponse [result=" + result + "]";
	}
}
