/*
 * Response carrying the comment details looked up for one order, held in result and returned
 * exactly as set, null until then.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.order.CommentsByOrderIdDetailResult;

public class CommentsByOrderIdResponse extends BaseResponse {
	private static final long serialVersionUID = 4624340543296559468L;
	private CommentsByOrderIdDetailResult result;

	public CommentsByOrderIdDetailResult getResult() {
		return result;
	}

	public void setResult(CommentsByOrderIdDetailResult result) {
		this.result = result;
	}

}
