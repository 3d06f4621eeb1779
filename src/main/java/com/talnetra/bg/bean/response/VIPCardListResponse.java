/*
 * Response envelope on BaseResponse whose result is a ResultVipCardResponseBean, so the card list
 * and its order-package Pager arrive together in one object.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.ResultVipCardResponseBean;

public class VIPCardListResponse extends BaseResponse {

	private static final long serialVersionUID = -3701875391248200536L;
	private ResultVipCardResponseBean result;
	public ResultVipCardResponseBean getResult() {
		return result;
	}
	public void setResult(ResultVipCardResponseBean result) {
		this.result = result;
	}
	
}
