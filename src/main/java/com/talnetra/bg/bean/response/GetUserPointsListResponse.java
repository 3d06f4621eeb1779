/*
 * Response carrying a points detail object; getResultDetail and setResultDetail read and write the
 * field named result.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.PointsDetail;

public class GetUserPointsListResponse extends BaseResponse {

	private static final long serialVersionUID = -4535943469477650181L;
	
	private PointsDetail result;

	public PointsDetail getResultDetail() {
		return result;
	}

	public void setResultDetail(PointsDetail resultDetail) {
		this.result = resultDetail;
	}
}
