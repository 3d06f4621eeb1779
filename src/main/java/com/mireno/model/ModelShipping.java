/*
 * Holds the list of Shipping options for a response; the list is stored and returned as given,
 * null until set.
 */
package com.mireno.model;

import java.util.List;

public class ModelShipping extends BaseInfo{
	
	private List<Shipping> shipList;

	public List<Shipping> getShipList() {
		return shipList;
	}

	public void setShipList(List<Shipping> shipList) {
		this.shipList = shipList;
	}
	

}
