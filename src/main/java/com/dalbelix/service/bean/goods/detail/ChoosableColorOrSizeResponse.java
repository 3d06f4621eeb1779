/*
 * Response whose result is a GoodsSaleAttrList, which in turn wraps a ColorsListOrSizesList, so
 * callers reach the attribute lists through getResult().getSaleAttrList().
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class ChoosableColorOrSizeResponse extends BaseResponse implements Serializable{

	
	private static final long serialVersionUID = 8119237226386121048L;
	
	private GoodsSaleAttrList result;

	public GoodsSaleAttrList getResult() {
		return result;
	}

	public void setResult(GoodsSaleAttrList result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ChoosableColorOrSizeResponse [result=" + result + "]";
	}

	
}
