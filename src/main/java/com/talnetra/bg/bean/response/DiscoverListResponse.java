/*
 * Response whose result is a discover result bean from the service layer, set and returned without
 * checks or copying.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.service.bean.discover.DiscoverResult;

public class DiscoverListResponse extends BaseResponse {
	private static final long serialVersionUID = -7667515921884880090L;
	private DiscoverResult result;

	public DiscoverResult getResult() {
		return result;
	}

	public void setResult(DiscoverResult result) {
		this.result = result;
	}
}
