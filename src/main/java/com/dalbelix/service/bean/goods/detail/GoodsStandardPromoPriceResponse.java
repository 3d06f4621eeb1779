/*
 * Response whose result is one GoodsStandardPromoPrice; a null result means no price object was
 * set, which is a different case from a result whose prices read 0.00.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

/**
 *  返回标准价和当前限时促销价
 */
public class GoodsStandardPromoPriceResponse extends BaseResponse implements Serializable{
	

	private static final long serialVersionUID = -2159898764778359733L;
	
	
	private GoodsStandardPromoPrice result;

	public GoodsStandardPromoPrice getResult() {
		return result;
	}

	public void setResult(GoodsStandardPromoPrice result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsStandardPromoPriceResponse [result=" + result + "]";
	}

	
	

}
