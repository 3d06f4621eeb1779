/*
 * Response whose result is the list of default search key beans; the list is kept by reference, so
 * null or empty passes through.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.search.DefaultSearchBean;

import java.util.List;

public class NewDefaultSearchKeyResponse extends BaseResponse {
	private static final long serialVersionUID = 1089670016064233929L;
	private List<DefaultSearchBean> result;

	public List<DefaultSearchBean> getResult() {
		return result;
	}

	public void setResult(List<DefaultSearchBean> result) {
		this.result = result;
	}
}
