/*
 * Response envelope on BaseResponse carrying a List of ReturnGoodsReason; the setter keeps the
 * caller's list reference, so later changes to that list show here.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.ReturnGoodsReason;

import java.util.List;

public class ReturnGoodsReasonResponse extends BaseResponse {

	private static final long serialVersionUID = -8376899440527681331L;
	private List<ReturnGoodsReason> result;

	public List<ReturnGoodsReason> getResult() {
		return result;
	}

	public void setResult(List<ReturnGoodsReason> result) {
		this.result = result;
	}

}
