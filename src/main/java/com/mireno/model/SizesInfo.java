/*
 * Holds one selectable size: its code, name and price as text, two flags and a stock number, all
 * with plain accessors and no checks.
 */
package com.mireno.model;

import java.io.Serializable;

/** A size of a product on its detail page. */
public class SizesInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sizeCode;
	private String sizeName;
	/**
	 * Text: ActivityUtil.getStringPrice(String) turns numeric text into two decimals and leaves
	 * other text unchanged.
	 */
	private String salePrice;
	/**
	 * Primitive flags read false until set; the getters use the get prefix.
	 */
	private boolean choosed;
	private boolean readabled;
	/**
	 * An int, so an unset stock reads 0.
	 */
	private int store;

	public String getSizeCode() {
		return sizeCode;
	}

	public void setSizeCode(String sizeCode) {
		this.sizeCode = sizeCode;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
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
