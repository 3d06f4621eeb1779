/*
 * Serializable balance record with a status int and three double amounts: available, frozen and
 * total.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class UserMoney implements Serializable {
	
	private static final long serialVersionUID = -2155576179414549190L;
	
	private int userStatus;

	private double availableSurplus;//可用数
	
	private double frozenSurplus;//冻结数
	
	/**
	 * totalMoney is stored on its own; the class never sums availableSurplus and frozenSurplus, so
	 * the caller sets all three and decides whether they agree.
	 */
	private double totalMoney;

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public double getAvailableSurplus() {
		return availableSurplus;
	}

	public void setAvailableSurplus(double availableSurplus) {
		this.availableSurplus = availableSurplus;
	}

	public double getFrozenSurplus() {
		return frozenSurplus;
	}

	public void setFrozenSurplus(double frozenSurplus) {
		this.frozenSurplus = frozenSurplus;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
	
}
