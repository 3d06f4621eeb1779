package com.talnolin.dalbelix.aplipay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Checks that Alipay's secure-payment service is installed before the app hands it an order or a
 * login request; tells the user when it is not (the plug-in package {@link PartnerConfig#ALIPAY_PLUGIN_NAME}
 * is not bundled with this build).
 */
public class MobileSecurePayHelper {

	/** The package of Alipay's secure-payment service. */
	static final String SERVICE_PACKAGE = "com.alipay.android.app";

	private final Context mContext;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	/** True when the service is installed; otherwise says so to the user and returns false. */
	public boolean detectMobile_sp() {
		boolean installed = isInstalled(mContext);
		if (!installed) {
			Toast.makeText(mContext, "未安装支付宝安全支付服务", Toast.LENGTH_SHORT).show();
		}
		return installed;
	}

	static boolean isInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
