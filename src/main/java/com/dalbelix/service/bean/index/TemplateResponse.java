/*
 * Response wrapper whose result is one SiteTemplate; toString prints only that result, so
 * inherited fields do not appear.
 */
package com.dalbelix.service.bean.index;

import com.dalbelix.core.BaseResponse;

import java.io.Serializable;

public class TemplateResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -5339944461078669782L;

	private SiteTemplate result;

	public SiteTemplate getResult() {
		return result;
	}

	public void setResult(SiteTemplate result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "TemplateResponse [result=" + result + "]";
	}

}
