/*
 * Response carrying a list of GoodsSuit bundles as its result; setResult stores whatever reference
 * it gets, so an empty list and a null result stay distinct states.
 */
package com.dalbelix.service.bean.goods.detail;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodsSuitResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -1829530754652415353L;
	
	private List<GoodsSuit> result;

	public List<GoodsSuit> getResult() {
		return result;
	}

	public void setResult(List<GoodsSuit> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsSuitResponse [result=" + result + "]";
	}
}
