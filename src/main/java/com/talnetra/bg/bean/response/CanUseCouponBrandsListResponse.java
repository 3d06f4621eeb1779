/*
 * Response carrying the brands a coupon can be used with, held in one result field that is set and
 * returned as given.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CanUseCouponBrandsListResult;

public class CanUseCouponBrandsListResponse  extends BaseResponse{

	
	private static final long serialVersionUID = 8907267415349181059L;
	
	private CanUseCouponBrandsListResult result;

	public CanUseCouponBrandsListResult getResult() {
		return result;
	}

	public void setResult(CanUseCouponBrandsListResult result) {
		this.result = result;
	}

	
}
