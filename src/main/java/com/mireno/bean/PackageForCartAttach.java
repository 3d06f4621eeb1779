package com.mireno.bean;

import com.talnetra.bg.bean.member.MCardCoupon;

import java.io.Serializable;

/**
 * Wraps a card coupon object with two flags, isDisable and isCheckd, which both start false. Their
 * accessors are isDisable and setDisable, and isCheckd and setCheckd; all four fields and
 * accessors are plain reads and writes.
 */
public class PackageForCartAttach implements Serializable{

	private static final long serialVersionUID = -8296467681773821461L;

	private MCardCoupon packageForCart;
	
	private boolean isDisable;

	private boolean isCheckd;

	public MCardCoupon getPackageForCart() {
		return packageForCart;
	}

	public void setPackageForCart(MCardCoupon packageForCart) {
		this.packageForCart = packageForCart;
	}

	public boolean isDisable() {
		return isDisable;
	}

	public void setDisable(boolean isDisable) {
		this.isDisable = isDisable;
	}

	public boolean isCheckd() {
		return isCheckd;
	}

	public void setCheckd(boolean isCheckd) {
		this.isCheckd = isCheckd;
	}
}
