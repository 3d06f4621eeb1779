package com.mireno.activity;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.mireno.model.UserInfo;
import com.mireno.util.CacheData;

/** What version O's screen tests share besides ShopRule: a setting, an O log-in. */
public final class OTests {

	private OTests() {
	}

	public static void setting(String key, String value) {
		context().getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/** Logs the seeded user in the way O's log-in leaves it: the user in the prefs "userInfo". */
	public static void login() {
		UserInfo user = new UserInfo();
		user.setUserId("10001");
		user.setUserName("13800138000");
		user.setPassword("123456");
		CacheData.saveUserInfo(context(), user, false);
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
