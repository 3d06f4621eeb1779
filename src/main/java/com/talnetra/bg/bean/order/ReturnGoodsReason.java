/*
 * Serializable pair of a return reason's code and its text; both are Strings, stored and returned
 * unchanged, so a code keeps its exact textual form.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class ReturnGoodsReason  implements Serializable{

	private static final long serialVersionUID = 4077240710590130924L;

	/**
	 * 原因内容
	 */
	private String reasonContent;
	
	/**
	 * 原因编号
	 */
	private String reasonNumber;

	public String getReasonContent() {
		return reasonContent;
	}

	public void setReasonContent(String reasonContent) {
		this.reasonContent = reasonContent;
	}

	public String getReasonNumber() {
		return reasonNumber;
	}

	public void setReasonNumber(String reasonNumber) {
		this.reasonNumber = reasonNumber;
	}

	
	
	
}
