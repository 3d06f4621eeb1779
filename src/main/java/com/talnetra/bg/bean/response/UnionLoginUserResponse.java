/*
 * Response envelope on BaseResponse returning one UserInfo as its result; it adds no other fields.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserInfo;

public class UnionLoginUserResponse extends BaseResponse {

	private static final long serialVersionUID = -8709764954712103702L;

	private UserInfo result;

	public UserInfo getResult() {
		return result;
	}

	public void setResult(UserInfo result) {
		this.result = result;
	}
	
}
