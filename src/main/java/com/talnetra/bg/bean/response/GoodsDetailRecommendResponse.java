/*
 * Response whose result is a goods-detail recommendation bean from the service layer, stored and
 * returned as given.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.service.bean.recommend.GoodsDetailRecommendResult;

public class GoodsDetailRecommendResponse extends BaseResponse {

	private static final long serialVersionUID = -8760278438932134479L;

	private GoodsDetailRecommendResult result;

	public GoodsDetailRecommendResult getResult() {
		return result;
	}

	public void setResult(GoodsDetailRecommendResult result) {
		this.result = result;
	}

}
