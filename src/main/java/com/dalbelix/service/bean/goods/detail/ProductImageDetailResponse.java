/*
 * Puts a ResultProductImageDetail into the response shape of BaseResponse as its result field; it
 * stays null until setResult runs.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

/**
 * 获取商品图片
 * 
 * 
 */
public class ProductImageDetailResponse extends BaseResponse {
    
	private static final long serialVersionUID = 1272546440049596990L;
	private ResultProductImageDetail result;
	
	public ResultProductImageDetail getResult() {
		return result;
	}
	public void setResult(ResultProductImageDetail result) {
		this.result = result;
	}
	
}
