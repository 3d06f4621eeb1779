/*
 * Response whose result is the list of payment method entries; the list is stored and returned as
 * the caller gave it, so null or empty is possible.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.SystemPayment;

import java.util.List;

/********************************************
 * 功能说明:获得支付方式列表返回
 */

public class PayCodeListResponse extends BaseResponse {
	private static final long serialVersionUID = 6141382777985151426L;

	private List<SystemPayment> result;

	public List<SystemPayment> getResult() {
		return result;
	}

	public void setResult(List<SystemPayment> result) {
		this.result = result;
	}

}
