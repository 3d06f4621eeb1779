package com.mireno.bean;

import com.talnetra.bg.bean.order.SystemPayment;

import java.io.Serializable;

/**
 * Wraps a system payment object with a checked flag that starts false, read and written through
 * isCheckd and setCheckd.
 */
public class PayMethod implements Serializable{

	private static final long serialVersionUID = 8681517028929033428L;

	private SystemPayment systemPayment;
	
	private boolean isCheckd;

	public SystemPayment getSystemPayment() {
		return systemPayment;
	}

	public void setSystemPayment(SystemPayment systemPayment) {
		this.systemPayment = systemPayment;
	}

	public boolean isCheckd() {
		return isCheckd;
	}

	public void setCheckd(boolean isCheckd) {
		this.isCheckd = isCheckd;
	}
	
}
