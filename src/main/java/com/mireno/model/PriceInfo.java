/*
 * Holds a price-range filter entry as three String values with plain accessors and no checks;
 * count stays text, so it must be parsed before any arithmetic.
 */
package com.mireno.model;

import java.io.Serializable;

/** A price-range filter of a search reply. */
public class PriceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String count;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
