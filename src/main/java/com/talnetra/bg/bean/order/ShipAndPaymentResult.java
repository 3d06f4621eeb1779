/*
 * Serializable result carrying two independent lists, the SysShipping options and the
 * SystemPayment methods; the getters return the stored references, which are null until set.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class ShipAndPaymentResult implements Serializable {

	private static final long serialVersionUID = -1956378107230773041L;

	private List<SysShipping> shipping;

	private List<SystemPayment> payment;

	public List<SysShipping> getShipping() {
		return shipping;
	}

	public void setShipping(List<SysShipping> shipping) {
		this.shipping = shipping;
	}

	public List<SystemPayment> getPayment() {
		return payment;
	}

	public void setPayment(List<SystemPayment> payment) {
		this.payment = payment;
	}
}
