/*
 * Maps a numeric payment type to an IPay for the given activity: 1 gives an AliPay, 5 gives a
 * UnionPay, and any other value gives null, so callers must check the result.
 */
package com.mireno.pay;

import android.app.Activity;

import com.talnolin.dalbelix.util.XLog;

public final class PayFactory {

	public static final int ALIPAYID = 1;
	public static final int UNIONPAYID = 5;

	public IPay createPay(Activity activity, int type) {
		IPay pay = null;
		XLog.d("PayFactory", "parent=" + activity);
		if (ALIPAYID == type) {
			pay = new AliPay(activity);
		} else if (UNIONPAYID == type) {
			pay = new UnionPay(activity);
		}

		return pay;
	}
}
