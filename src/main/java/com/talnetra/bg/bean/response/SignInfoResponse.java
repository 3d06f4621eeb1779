/*
 * Response envelope on BaseResponse whose result is a SignInfo with the sign map, counts and
 * SignDateBean list.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.SignInfo;

public class SignInfoResponse extends BaseResponse {

	private static final long serialVersionUID = -7110169471905655626L;

	private SignInfo result;

	public SignInfo getResult() {
		return result;
	}

	public void setResult(SignInfo result) {
		this.result = result;
	}
	

}
