/*
 * Pairs a feedback type object with a checked flag that starts false; getType and setType read and
 * write the feedBackTypeBean field, although the accessor names differ from the field name.
 */
package com.mireno.bean;

import com.talnetra.bg.bean.user.FeedBackTypeBean;

import java.io.Serializable;

/**
 * 反馈类型
 */
public class FeedBackType implements Serializable{

	private static final long serialVersionUID = 9090264305426596022L;

	private FeedBackTypeBean feedBackTypeBean;
	private boolean checked;
	public FeedBackTypeBean getType() {
		return feedBackTypeBean;
	}
	public void setType(FeedBackTypeBean type) {
		this.feedBackTypeBean = type;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}


}
