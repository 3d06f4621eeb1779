/*
 * Same shape as GoodsDescCommentResponse but holding the newer comment info type in result.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.product.ProductCommentsInfoNew;

public class GoodsDescCommentResponseNew extends BaseResponse {

	private static final long serialVersionUID = -6174629606292718100L;

	private ProductCommentsInfoNew result;

	public ProductCommentsInfoNew getResult() {
		return result;
	}

	public void setResult(ProductCommentsInfoNew result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// The label printed is GoodsDescCommentResponse, so log lines from this class and the
		// older one look alike; result shows as null when unset.
		return "GoodsDescCommentResponse [result=" + result + "]";
	}

}
