/*
 * Holds a list of free-post card beans as result; the reference is stored and returned as given,
 * with no copying or null check.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.FreePostCardBean;

import java.util.List;

/********************************************
 * 功能说明:创建订单使用邮资卡
 */

public class FreePostCardListForOrderResponse extends BaseResponse {
	private List<FreePostCardBean> result;

	public List<FreePostCardBean> getResult() {
		return result;
	}

	public void setResult(List<FreePostCardBean> result) {
		this.result = result;
	}

}
