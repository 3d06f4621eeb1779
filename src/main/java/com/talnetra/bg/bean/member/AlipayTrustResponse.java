/*
 * Response carrying one string result, read and written through getInfo and setInfo even though
 * the field is named result.
 */
package com.talnetra.bg.bean.member;

import com.dalbelix.core.BaseResponse;

public class AlipayTrustResponse extends BaseResponse {
	private static final long serialVersionUID = -7065478242049916890L;
	
	private String result;

	public String getInfo() {
		return result;
	}

	public void setInfo(String info) {
		this.result = info;
	}
}
