/*
 * Response wrapper carrying a single Template result on top of BaseResponse.
 */
package com.dalbelix.service.bean.index;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class BannerTemplateResponse extends BaseResponse implements Serializable {
	
	private static final long serialVersionUID = 5275847271488937924L;
	
	private Template result;

	public Template getResult() {
		return result;
	}

	public void setResult(Template result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Output is labelled BannerResponse rather than the class name, so search logs for that
		// label.
		return "BannerResponse [result=" + result + "]";
	}
	
	
	
}
