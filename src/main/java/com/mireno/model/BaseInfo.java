package com.mireno.model;

import java.io.Serializable;

/** Reply envelope of the org.json layer: rsc "1001" is success, msg the text shown otherwise. */
public class BaseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String rsc;
	private String msg;

	public String getRsc() {
		return rsc;
	}

	public void setRsc(String rsc) {
		this.rsc = rsc;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
