/*
 * Response that carries a package check bean from the service layer as its result, alongside the
 * fields inherited from the base response.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.service.bean.cart.CheckPackageBean;

public class CheckPackageResponse extends BaseResponse {
	private static final long serialVersionUID = 1733246312513080153L;
	private CheckPackageBean result;

	public CheckPackageBean getResult() {
		return result;
	}

	public void setResult(CheckPackageBean result) {
		this.result = result;
	}
}
