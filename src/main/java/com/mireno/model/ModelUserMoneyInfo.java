/*
 * Holds a user's money amount as a primitive double, so an unset value reads as 0.0 rather than
 * null.
 */
package com.mireno.model;

public class ModelUserMoneyInfo  extends BaseInfo{
	
	private double userMoney;

	public double getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(double userMoney) {
		this.userMoney = userMoney;
	}

}
