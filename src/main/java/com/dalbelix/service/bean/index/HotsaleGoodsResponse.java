/*
 * Response wrapper whose result is one HotsaleGoods bundle; toString, labelled
 * HostsaleGoodsResponse, prints only that result.
 */
package com.dalbelix.service.bean.index;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class HotsaleGoodsResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -2193347241588081133L;

	private HotsaleGoods result;

	public HotsaleGoods getResult() {
		return result;
	}

	public void setResult(HotsaleGoods result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "HostsaleGoodsResponse [result=" + result + "]";
	}

}
