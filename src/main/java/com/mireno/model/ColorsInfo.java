/*
 * Holds one selectable colour: its code, name, picture URL and price as text, two flags and a
 * stock number, all with plain accessors and no checks.
 */
package com.mireno.model;

import java.io.Serializable;

/** A colour of a product on its detail page. */
public class ColorsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String colorCode;
	private String colorName;
	private String colorUrl;
	/**
	 * Text, not a number: ActivityUtil.getStringPrice(String) gives two decimals for numeric text,
	 * e.g. "12.5" becomes "12.50", and returns any other text unchanged.
	 */
	private String salePrice;
	/**
	 * Primitive flags, so both read false until set; their getters use the get prefix rather than
	 * is.
	 */
	private boolean choosed;
	private boolean readabled;
	/**
	 * An int, so an unset stock reads 0, not null.
	 */
	private int store;

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getColorUrl() {
		return colorUrl;
	}

	public void setColorUrl(String colorUrl) {
		this.colorUrl = colorUrl;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public boolean getChoosed() {
		return choosed;
	}

	public void setChoosed(boolean choosed) {
		this.choosed = choosed;
	}

	public boolean getReadabled() {
		return readabled;
	}

	public void setReadabled(boolean readabled) {
		this.readabled = readabled;
	}

	public int getStore() {
		return store;
	}

	public void setStore(int store) {
		this.store = store;
	}
}
