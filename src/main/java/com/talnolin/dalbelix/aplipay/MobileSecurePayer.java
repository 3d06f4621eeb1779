package com.talnolin.dalbelix.aplipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Hands a signed request (a payment or a login) to Alipay's secure-payment service and posts its
 * reply string ("resultStatus={..};memo={..};result={..}") to the caller's handler with the caller's
 * message code. The service's remote interface is not part of this build, so every request is
 * answered as not done: resultStatus 6001 (cancelled), never 9000.
 */
public class MobileSecurePayer {

	static final String NOT_DONE = "resultStatus={6001};memo={支付宝安全支付服务不可用};result={}";

	/**
	 * @return false when the service is missing (nothing is posted); true when a reply was posted.
	 */
	public boolean pay(String info, Handler handler, int what, Activity activity) {
		if (info == null || handler == null || activity == null
				|| !MobileSecurePayHelper.isInstalled(activity)) {
			return false;
		}
		Message msg = handler.obtainMessage(what, NOT_DONE);
		handler.sendMessage(msg);
		return true;
	}
}
