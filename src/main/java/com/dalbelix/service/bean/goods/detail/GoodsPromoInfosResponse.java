/*
 * Response whose result is one GoodsPromoInfos; getResult returns null until setResult is called,
 * and toString prints the nested object's own toString.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class GoodsPromoInfosResponse extends BaseResponse  implements Serializable{

	private static final long serialVersionUID = -4778466755442413547L;
	
	private GoodsPromoInfos result;

	public GoodsPromoInfos getResult() {
		return result;
	}

	public void setResult(GoodsPromoInfos result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsPromoInfosResponse [result=" + result + "]";
	}

	
	
	
}
