/*
 * Response wrapper that adds a list of AutoCompleteKey entries as its result on top of
 * BaseResponse; toString prints only that list, not inherited fields.
 */
package com.dalbelix.service.bean.goods.search;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AutoCompleteKeyRespsone  extends BaseResponse implements Serializable{
	
	private static final long serialVersionUID = -8757526239097591293L;
	private List<AutoCompleteKey> result;

	public List<AutoCompleteKey> getResult() {
		return result;
	}

	public void setResult(List<AutoCompleteKey> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "AutoCompleteKeyRespsone [result=" + result + "]";
	}

	

}
