/*
 * Holds one home page entry: a title, a picture URL, several String keys and an android.net.Uri,
 * each behind a plain getter and setter with no checks.
 */
package com.mireno.model;

import android.net.Uri;

/** An entry of the home page (index.do). */
public class IndexInfo {
	private String title;
	private String imgUrl;
	private String apiId;
	private String api;
	private String catId;
	private String goodsSn;
	private String brandCode;
	/**
	 * The one field that is not text; it stays null unless setUri is called.
	 */
	private Uri uri;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getApiId() {
		return apiId;
	}

	public void setApiId(String apiId) {
		this.apiId = apiId;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}
}
