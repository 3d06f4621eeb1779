/*
 * Holds one delivery time-slot label and whether it is selected. SendWayDialog reads the flag to
 * find a preselected slot and flips it when a slot is tapped.
 */
package com.mireno.bean;

import java.io.Serializable;

public class ShippingTime implements Serializable{

	private static final long serialVersionUID = -3612557731502777520L;
	private String shippingTimeString;
	private boolean isCheckd;
	public String getShippingTimeString() {
		return shippingTimeString;
	}
	public void setShippingTimeString(String shippingTimeString) {
		this.shippingTimeString = shippingTimeString;
	}
	public boolean isCheckd() {
		return isCheckd;
	}
	public void setCheckd(boolean isCheckd) {
		this.isCheckd = isCheckd;
	}
	
}
