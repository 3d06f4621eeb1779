/*
 * Holds one brand as four String values, each read and written only through its own getter and
 * setter with no checks, so any of them stays null until it is set.
 */
package com.mireno.model;

import java.io.Serializable;

/** A brand of the brand list. */
public class BrandInfo implements Serializable {
	/**
	 * A fixed value, so serialized copies stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String brandCode;
	private String brandName;
	private String api;
	private String imgUrl;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
