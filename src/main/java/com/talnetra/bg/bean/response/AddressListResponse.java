/*
 * Wraps a user address result in the common base response; result stays null until setResult is
 * called.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserAddressResult;

public class AddressListResponse extends BaseResponse {

	private static final long serialVersionUID = 3707752454711139930L;
	
	private UserAddressResult result;

	public UserAddressResult getResult() {
		return result;
	}

	public void setResult(UserAddressResult result) {
		this.result = result;
	}

}
