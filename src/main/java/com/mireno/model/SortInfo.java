package com.mireno.model;

import java.io.Serializable;

/** A sort option of the product list: so is the sort field, order its direction. */
public class SortInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String so;
	private String order;

	public SortInfo(String so, String order, String name) {
		this.so = so;
		this.order = order;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSo() {
		return so;
	}

	public void setSo(String so) {
		this.so = so;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
