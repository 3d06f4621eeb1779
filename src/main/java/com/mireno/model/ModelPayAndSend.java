package com.mireno.model;

import java.util.List;

/** The payment methods of the order form. */
public class ModelPayAndSend extends BaseInfo {
	private List<Payment> listPayment;

	public List<Payment> getListPayment() {
		return listPayment;
	}

	public void setListPayment(List<Payment> listPayment) {
		this.listPayment = listPayment;
	}
}
