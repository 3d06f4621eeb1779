/*
 * Response carrying user info; the accessors are named getUserInfo and setUserInfo but read and
 * write the field named result.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserInfo;

public class GetUserInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1089670016064233929L;
	private UserInfo result;

	public UserInfo getUserInfo() {
		return result;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.result = userInfo;
	}

}
