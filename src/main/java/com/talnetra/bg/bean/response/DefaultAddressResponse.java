/*
 * Response holding a single user address bean as result, unlike the address list response, which
 * wraps a whole address result.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserAddressBean;

public class DefaultAddressResponse extends BaseResponse {

	private static final long serialVersionUID = -1259534672916180156L;
	
	private UserAddressBean result;

	public UserAddressBean getResult() {
		return result;
	}

	public void setResult(UserAddressBean result) {
		this.result = result;
	}
	

}
