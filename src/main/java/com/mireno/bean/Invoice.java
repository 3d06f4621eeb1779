package com.mireno.bean;

import java.io.Serializable;

/**
 * Serializable invoice holder with a private flag and a company string; the boolean IsPrivate is
 * read through isIsPrivate and starts false.
 */
public class Invoice implements Serializable{
	private static final long serialVersionUID = 4761071343237755487L;
	private boolean IsPrivate;
	private String company;
	public boolean isIsPrivate() {
		return IsPrivate;
	}
	public void setIsPrivate(boolean isPrivate) {
		IsPrivate = isPrivate;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
}
