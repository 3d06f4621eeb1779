/*
 * Response whose result is one CouponPackage object rather than a list, set and returned unchanged
 * through its accessor pair.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.CouponPackage;

public class GetPackageListResponse extends BaseResponse {

	private static final long serialVersionUID = -6932025846412192010L;
	
	private CouponPackage result;

	public CouponPackage getResult() {
		return result;
	}

	public void setResult(CouponPackage result) {
		this.result = result;
	}
}
