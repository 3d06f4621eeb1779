/*
 * Wraps a list of OrderInfoItemsBean under a result field; the accessors store and return the list
 * exactly as given.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class OrderRefoundResult {
	private List<OrderInfoItemsBean> result;

	public List<OrderInfoItemsBean> getResult() {
		return result;
	}

	public void setResult(List<OrderInfoItemsBean> result) {
		this.result = result;
	}
}
