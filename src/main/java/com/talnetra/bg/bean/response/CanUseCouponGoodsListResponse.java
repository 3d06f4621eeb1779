/*
 * Response carrying the goods a coupon can be used with, held in one result field that is set and
 * returned as given.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CanUseCouponGoodsListResult;

public class CanUseCouponGoodsListResponse extends BaseResponse {

	
	private static final long serialVersionUID = 8907267415349181059L;
	
	private CanUseCouponGoodsListResult result;

	public CanUseCouponGoodsListResult getResult() {
		return result;
	}

	public void setResult(CanUseCouponGoodsListResult result) {
		this.result = result;
	}

}
