/*
 * Response whose result is the list of feedback type beans; the list is stored by reference and
 * may be null or empty.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeResponse  extends BaseResponse {

	private static final long serialVersionUID = -6196243387258509128L;
	private List<FeedBackTypeBean> result;

	public List<FeedBackTypeBean> getResult() {
		return result;
	}

	public void setResult(List<FeedBackTypeBean> result) {
		this.result = result;
	}

}
