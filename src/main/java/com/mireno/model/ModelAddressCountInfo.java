/*
 * Response extending BaseInfo with the user's address count as an int, which is 0 until set.
 */
package com.mireno.model;

/**
 * 用户地址数量返回对象
 */
public class ModelAddressCountInfo extends BaseInfo {
	private int addressCount;

	public int getAddressCount() {
		return addressCount;
	}

	public void setAddressCount(int addressCount) {
		this.addressCount = addressCount;
	}
	
}
