/*
 * Holds one picture URL and a flag, with plain accessors.
 */
package com.mireno.model;

import java.io.Serializable;

/** A picture of a product. */
public class ImgsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String imgUrl;
	/**
	 * Primitive, so it reads false until set; its accessor names keep the underscore, as
	 * getDefault_flag.
	 */
	private boolean default_flag;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public boolean getDefault_flag() {
		return default_flag;
	}

	public void setDefault_flag(boolean default_flag) {
		this.default_flag = default_flag;
	}
}
