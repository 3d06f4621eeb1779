/*
 * Response envelope on BaseResponse that carries one ProductCommentCount as its result.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;

public class ProductCommentCountResponse extends BaseResponse {

	private static final long serialVersionUID = -1445210511930563570L;
	private ProductCommentCount result;

	public ProductCommentCount getResult() {
		return result;
	}

	public void setResult(ProductCommentCount result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Prints only this class's result field, not anything inherited from BaseResponse.
		return "ProductCommentCountResponse [result=" + result + "]";
	}

	
}
