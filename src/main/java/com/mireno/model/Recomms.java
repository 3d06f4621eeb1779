/*
 * Holds one recommended product as seven String values, each behind a plain getter and setter with
 * no checks, so any of them can be null.
 */
package com.mireno.model;

import java.io.Serializable;

/** A recommended product. */
public class Recomms implements Serializable {
	private static final long serialVersionUID = 1L;

	private String goodSn;
	private String name;
	private String brand;
	/**
	 * price and saleCount are text; ActivityUtil.getStringPrice(String) formats a numeric price
	 * with two decimals and leaves other text as it is.
	 */
	private String price;
	private String saleCount;
	/**
	 * Both type and url are taken as given; nothing here restricts their values.
	 */
	private String type;
	private String url;

	public String getGoodSn() {
		return goodSn;
	}

	public void setGoodSn(String goodSn) {
		this.goodSn = goodSn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSaleCount() {
		return saleCount;
	}

	public void setSaleCount(String saleCount) {
		this.saleCount = saleCount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
