/*
 * Response wrapping the collected-goods result as a single settable field on top of the base
 * response.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CollectGoodsResult;

public class CollectGoodsListResponse extends BaseResponse {

	private CollectGoodsResult result;

	public CollectGoodsResult getResult() {
		return result;
	}

	public void setResult(CollectGoodsResult result) {
		this.result = result;
	}

}
