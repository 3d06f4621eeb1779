/*
 * At application start, fills the shared static IMEI with the telephony device id, falling back to
 * the device model name when that id comes back blank or the lookup throws.
 */
package com.elrelio.core.application;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elrelio.core.util.StringUtils;

public class BaseApplication extends Application{
	public static String IMEI;
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
			// An IMEI already set on the static field is kept, so the device id is only read while
			// it is still blank.
			if(StringUtils.isBlank(IMEI)){
				IMEI = telephonyManager.getDeviceId();
			}
		} catch (Exception e) {
			Log.i(BaseApplication.class.getSimpleName(), "please check manifest.xml for android.permission.READ_PHONE_STATE");
		}finally{
			// Runs after the catch as well, so a failed lookup still leaves IMEI holding the model
			// name.
			if(StringUtils.isBlank(IMEI)){
				IMEI = Build.MODEL;
			}
		}
	}
}
