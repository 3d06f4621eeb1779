/*
 * Response carrying a single ProductDetails object as its result; toString reports only that
 * result and no other response fields.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class GoodsInfoResponse extends BaseResponse implements Serializable {
	
	private static final long serialVersionUID = 7143736278898193469L;
	
	private ProductDetails result;

	public ProductDetails getResult() {
		return result;
	}

	public void setResult(ProductDetails result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsInfoResponse [result=" + result + "]";
	}

	
}
