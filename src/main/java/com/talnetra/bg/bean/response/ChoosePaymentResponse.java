/*
 * Response whose result is a list of shipping entries; the list reference is stored and returned
 * as given, so null or empty lists pass through.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.SysShipping;

import java.util.List;

public class ChoosePaymentResponse extends BaseResponse {
	private static final long serialVersionUID = -4450778247232199407L;
	private List<SysShipping> result;

	public List<SysShipping> getResult() {
		return result;
	}

	public void setResult(List<SysShipping> result) {
		this.result = result;
	}

}
