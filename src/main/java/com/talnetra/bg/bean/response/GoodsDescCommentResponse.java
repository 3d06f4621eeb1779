/*
 * Response carrying product comment info in result, with a toString meant for logging the whole
 * response.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.product.ProductCommentsInfo;

public class GoodsDescCommentResponse extends BaseResponse {

	private static final long serialVersionUID = -6174629606292718100L;

	private ProductCommentsInfo result;

	public ProductCommentsInfo getResult() {
		return result;
	}

	public void setResult(ProductCommentsInfo result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Concatenation calls the info object's own toString, or prints null when result is unset.
		return "GoodsDescCommentResponse [result=" + result + "]";
	}

}
