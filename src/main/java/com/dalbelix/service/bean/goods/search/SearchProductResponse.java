/*
 * Response wrapper carrying one SearchProductList as its result on top of BaseResponse; toString
 * prints only that result, not inherited fields.
 */
package com.dalbelix.service.bean.goods.search;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class SearchProductResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -673142707274484388L;

	private SearchProductList result;

	public SearchProductList getResult() {
		return result;
	}

	public void setResult(SearchProductList result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "SearchProductResponse [result=" + result + "]";
	}

}
