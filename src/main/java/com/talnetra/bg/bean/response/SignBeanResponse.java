/*
 * Response envelope on BaseResponse carrying a ReturnAfterSignBean, which holds the sign map and
 * the sendPoint string.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.ReturnAfterSignBean;

public class SignBeanResponse extends BaseResponse {

	private static final long serialVersionUID = -8929518879628281212L;
	private ReturnAfterSignBean result;
	public ReturnAfterSignBean getResult() {
		return result;
	}
	public void setResult(ReturnAfterSignBean result) {
		this.result = result;
	}

}
