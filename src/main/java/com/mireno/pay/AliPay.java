/*
 * Pays an order in three steps. pay fetches the signed order on a new thread and hands it to
 * startPay on the UI thread. startPay either reports failure at once or passes signData to
 * MobileSecurePayer along with mHandler. mHandler then turns the RQF_PAY message into the boolean
 * result. setPayCallback must be called before pay, since every result path calls getPayCallback()
 * with no null check.
 */
package com.mireno.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.mireno.biz.ManageDataParse;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;
import com.mireno.util.PayResult;
import com.talnolin.dalbelix.aplipay.AlixId;
import com.talnolin.dalbelix.aplipay.MobileSecurePayer;
import com.talnolin.dalbelix.util.XLog;

import java.util.Map;

/**
 * 支付宝支付: the server signs the order (doRSATrade.do), Alipay's secure payer pays it, and its
 * resultStatus 9000 means paid.
 */
public class AliPay extends AbsPay {

	private static final String TAG = "AliPay";
	/**
	 * Only this resultStatus counts as paid; any other value, or none at all, is reported as
	 * false.
	 */
	private static final String PAID = "9000";

	/**
	 * Built with no Looper, so it binds to the thread that constructs AliPay, which must therefore
	 * be a thread with a Looper, such as the UI thread.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Other message codes are ignored and trigger no callback.
			if (msg.what == AlixId.RQF_PAY) {
				String result = String.valueOf(msg.obj);
				XLog.d(TAG, "result=" + result);
				getPayCallback().onCallback(PAID.equals(new PayResult(result).getResultStatus()));
			}
		}
	};

	public AliPay(Activity parent) {
		super(parent);
	}

	@Override
	public void pay(final String orderSn, final String userId) {
		// The signing request goes over the network, so it runs off the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> order = null;
				try {
					order = ManageDataParse.getAlipyOrderInfo(getParent(), orderSn, userId);
				} catch (MException e) {
					XLog.e(TAG, "order sign failed", e);
				}
				// Copied into a final variable so the inner Runnable can read it.
				final Map<String, String> signed = order;
				// Dialogs and the payer must start on the UI thread.
				getParent().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startPay(signed);
					}
				});
			}
		}).start();
	}

	private void startPay(Map<String, String> order) {
		// Fails on a missing map, a server error entry or a missing signData. Example:
		// {"error":"x"} shows "x", while an empty map shows the fixed text.
		if (order == null || order.get("error") != null || order.get("signData") == null) {
			ActivityUtil.getDialog(getParent(), order == null || order.get("error") == null ? "订单签名失败"
					: order.get("error"));
			getPayCallback().onCallback(false);
			return;
		}
		// A false return means paying never started, so the handler will not fire and the failure
		// is reported here.
		boolean started = new MobileSecurePayer().pay(order.get("signData"), mHandler, AlixId.RQF_PAY, getParent());
		if (!started) {
			getPayCallback().onCallback(false);
		}
	}
}
