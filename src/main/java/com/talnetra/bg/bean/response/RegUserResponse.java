/*
 * Response envelope whose single String result is read and written through userId accessors rather
 * than result accessors.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;

public class RegUserResponse extends BaseResponse {

	private static final long serialVersionUID = 8120422985139890011L;
	private String result;

	public String getUserId() {
		return result;
	}

	public void setUserId(String result) {
		this.result = result;
	}
}
