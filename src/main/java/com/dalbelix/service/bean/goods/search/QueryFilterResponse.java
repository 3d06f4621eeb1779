/*
 * Response wrapper that adds a single QueryFilter result to BaseResponse; toString shows only the
 * result, so inherited fields do not appear in its output.
 */
package com.dalbelix.service.bean.goods.search;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class QueryFilterResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -5402270190430723874L;

	private QueryFilter result;

	public QueryFilter getResult() {
		return result;
	}

	public void setResult(QueryFilter result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "QueryFilterResponse [result=" + result + "]";
	}

}
