/*
 * Response wrapping the collected-brands result as a single settable field on top of the base
 * response.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CollectBrandsResult;

public class CollectBrandsListResponse extends BaseResponse {

	private CollectBrandsResult result;

	public CollectBrandsResult getResult() {
		return result;
	}

	public void setResult(CollectBrandsResult result) {
		this.result = result;
	}

}
