/*
 * Response holding the user bean returned after binding a union login; result stays null unless a
 * caller sets it.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.member.ResultUnionUserBean;

public class BindUnionLoginResponse extends BaseResponse {

	private static final long serialVersionUID = 7049533929446756869L;
	private ResultUnionUserBean result;

	public ResultUnionUserBean getResult() {
		return result;
	}

	public void setResult(ResultUnionUserBean result) {
		this.result = result;
	}

	
}
