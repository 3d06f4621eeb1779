/*
 * Response carrying the user's money details as a single result object, null until setResult is
 * called and returned unchanged.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.UserMoney;

public class GetUserMoneyResponse extends BaseResponse{

	private static final long serialVersionUID = 6288035862463445876L;
	private UserMoney result;
	
	public UserMoney getResult() {
		return result;
	}
	public void setResult(UserMoney result) {
		this.result = result;
	}

	
}
