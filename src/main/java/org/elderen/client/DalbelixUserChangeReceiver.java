/*
 * Reconnects the XMPP session when the stored login changes. On each broadcast it reads userId and
 * a Base64-encoded password from the private userInfo preferences and compares them with the
 * credentials the XmppManager holds. Only when they differ does it disconnect, write the new
 * values into the manager and connect again.
 */
package org.elderen.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.talnolin.dalbelix.util.Utility;

/**
 * This class is to listen dalbelix's user login or logout action. The user change
 * action is send by dalbelix.
 * 
 */
public class DalbelixUserChangeReceiver extends BroadcastReceiver {

	private static final String LOGTAG = LogUtil
			.makeLogTag(DalbelixUserChangeReceiver.class);

	public static final String ACTION = "dalbelix.intent.action.DalbelixUserListener";

	private NotificationService notificationService;

	private SharedPreferences sharedPrefs;

	public DalbelixUserChangeReceiver(NotificationService notificationService) {
		super();
		this.notificationService = notificationService;
	}

	/**
	 * Public and static so these preferences can be read with any Context, not only through a
	 * receiver instance.
	 */
	public static SharedPreferences getSharedPreferences(Context ctx) {
		return ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(LOGTAG, "onReceive()");
		XmppManager xmppManager = notificationService.getXmppManager();
		String oldUsername = xmppManager.getXmppUserName();
		String oldPassword = xmppManager.getXmppPassword();
		sharedPrefs = getSharedPreferences(xmppManager.getContext());
		// A missing entry defaults to an empty string, so a cleared login still compares as a
		// change.
		String newUsername = sharedPrefs.getString("userId", "");
		String newPassword = Utility.decodeBase64(sharedPrefs.getString(
				"password", ""));

		Log.d(LOGTAG, "[oldUsername:" + oldUsername + "]");
		Log.d(LOGTAG, "[newUsername:" + newUsername + "]");

		if (!newUsername.equals(oldUsername)
				|| !newPassword.equals(oldPassword)) {
			// Disconnecting before the setters and connecting after them makes the new session use
			// the updated credentials.
			notificationService.disconnect();
			xmppManager.setUsername(newUsername);
			xmppManager.setPassword(newPassword);
			xmppManager.setXmppUserName(newUsername);
			xmppManager.setXmppPassword("YOUR_XMPP_PASSWORD");
			notificationService.connect();
		}

	}

}
