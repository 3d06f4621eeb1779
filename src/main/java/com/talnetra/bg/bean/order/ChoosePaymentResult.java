/*
 * Wraps the shipping options list in a serializable result; the list is stored as given and stays
 * null until set.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class ChoosePaymentResult implements Serializable {
	private static final long serialVersionUID = -1114623493518689269L;
	private List<SysShipping> shipList;

	public List<SysShipping> getShipList() {
		return shipList;
	}

	public void setShipList(List<SysShipping> shipList) {
		this.shipList = shipList;
	}
}
