/*
 * Serializable pair of a chosen shipping method and a chosen time-slot string. SendWayDialog fills
 * it while the user picks and posts it as the message object when they confirm.
 */
package com.mireno.bean;

import java.io.Serializable;

public class ShippingResult implements Serializable{

	private static final long serialVersionUID = 2711508519895792193L;
	private ShippingMethod mShippingMethod;
	private String mShippingTimeString;
	
	public ShippingMethod getShippingMethod() {
		return mShippingMethod;
	}
	
	public void setShippingMethod(ShippingMethod mShippingMethod) {
		this.mShippingMethod = mShippingMethod;
	}
	
	public String getShippingTimeString() {
		return mShippingTimeString;
	}
	
	public void setShippingTimeString(String mShippingTimeString) {
		this.mShippingTimeString = mShippingTimeString;
	}
}
