package com.mireno.pay;

/** 支付方式: pays an order and reports the result to its callback. */
public interface IPay {

	void setPayCallback(IPayCallback callback);

	/** Starts paying the user's order. */
	void pay(String orderSn, String userId);
}
