/*
 * Response wrapper that adds a list of Level1Classify as its result to BaseResponse; there is no
 * toString override here, so printing uses the inherited one.
 */
package com.dalbelix.service.bean.goods.search;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Level1ClassifyResponse extends BaseResponse implements Serializable{
	
	private static final long serialVersionUID = -4996448116158944708L;
	private List<Level1Classify> result;
	
	public List<Level1Classify> getResult() {
		return result;
	}

	public void setResult(List<Level1Classify> result) {
		this.result = result;
	}

	
}
