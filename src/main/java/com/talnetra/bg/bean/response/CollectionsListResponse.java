/*
 * Response carrying the user's collection result in one field; it is null until setResult is
 * called and is returned unchanged.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CollectionResult;

public class CollectionsListResponse extends BaseResponse {
	private static final long serialVersionUID = 1185639671158719907L;
	private CollectionResult result;

	public CollectionResult getResult() {
		return result;
	}

	public void setResult(CollectionResult result) {
		this.result = result;
	}

}
