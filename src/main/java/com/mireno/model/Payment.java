/*
 * Holds one option as three String values and two flags, with plain accessors and no checks.
 */
package com.mireno.model;

import java.io.Serializable;

/** A payment method or delivery time of the order form. */
public class Payment implements Serializable {
	private static final long serialVersionUID = 1L;

	private String payId;
	private String payCode;
	private String payName;
	/**
	 * Primitive booleans, so both read false until set.
	 */
	private boolean cod;
	private boolean isDefault;

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public boolean isCod() {
		return cod;
	}

	public void setCod(boolean cod) {
		this.cod = cod;
	}

	/**
	 * The field is isDefault, but the accessors are isDefault() and setDefault().
	 */
	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
