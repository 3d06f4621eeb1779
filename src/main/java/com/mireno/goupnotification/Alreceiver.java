/*
 * Handles the group-buy reminder broadcast by scanning every stored reminder. Reminders whose
 * start time has passed are deleted. Those starting within 15 minutes are shown as a notification
 * that opens the product detail screen, and are then deleted. All others are left for a later
 * broadcast. The DAO constructor must run before its static query and delete methods, because
 * those methods use the helper it sets.
 */
package com.mireno.goupnotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mireno.activity.ActivityTuanProductDetail;
import com.mireno.activity.R;
import com.mireno.goupnotification.data.GoupNotificationBean;
import com.mireno.goupnotification.data.GoupNotificationDataDao;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 闹钟接收器，用于实现团购提醒、广播通知
 * 
 */
@SuppressLint("NewApi")
public class Alreceiver extends BroadcastReceiver {
	final String MY_ACTION = "com.android.goup.NOTIFICATION_ACTION";
	final String TITLE = "示例商城     团购提醒 ";
	/**
	 * Captured once when the receiver object is created, so every item in a pass is compared
	 * against this same instant rather than a fresh reading.
	 */
	Calendar c = Calendar.getInstance();// 当前系统时间

	private NotificationManager notificationManager;
	GoupNotificationDataDao dao;
	private static final Random random = new Random(System.currentTimeMillis());

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MY_ACTION.equals(intent.getAction())) {
			// The instance is not used directly, but constructing it installs the database helper
			// that the static getAll and delDate calls below rely on.
			dao = new GoupNotificationDataDao(context);

			if (notificationManager == null) {
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// 15 × 60 × 1000 = 900,000 ms, which is 15 minutes.
			long interval = 15 * 60 * 1000;// 提醒提前量
			List<GoupNotificationBean> itmes = GoupNotificationDataDao
					.getAll();
			if (itmes == null && itmes.size() == 0) {
				((ActivityTuanProductDetail) context).cancel();
			} else {
				for (int i = 0; i < itmes.size(); i++) {
					long currentTime = c.getTimeInMillis(); // 当前时间

					// 清理无效通知
					if (itmes.get(i).getDtime() <= currentTime) {
						// 清理过期通知
						GoupNotificationDataDao.delDate("_id", itmes.get(i)
								.getId() + "");
					} else {
						// 发出提醒， 并且清理已发布通知
						if (itmes.get(i).getDtime() - currentTime <= interval) {
							show(context, TITLE, itmes.get(i).getTitle(), itmes
									.get(i).getId() + "", itmes.get(i)
									.getGoodsSn(), itmes.get(i).getChannel());
							// 清理已发布通知
							GoupNotificationDataDao.delDate("_id", itmes.get(i)
									.getId() + "");
						} else {
							// 没到提醒时间，不处理
						}
					}
				}
			}
		}

	}

	public NotificationManager getNotificationManager(Context context) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}

	/**
	 * show uses the notificationManager field directly, so that field must be set first, either by
	 * onReceive or by getNotificationManager.
	 */
	public void show(Context context, String title, String msg, String id,
			String goodsSn, String channel) {

		Notification myNotication;

		myNotication = new Notification();
		myNotication.flags |= Notification.FLAG_SHOW_LIGHTS;// 闪灯提示
		myNotication.flags |= Notification.FLAG_AUTO_CANCEL;// 用户点击后自动清除通知
		myNotication.defaults = Notification.DEFAULT_ALL;// 使用系统默认的声音、振动、闪灯提示

		myNotication.icon = R.drawable.icon;// 通知图标
		myNotication.when = System.currentTimeMillis();// 通知产生的时间，会在通知信息里显示，通常是系统获取当前时间

		Intent intent = new Intent(context, ActivityTuanProductDetail.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtra("id", id);
		intent.putExtra("goodsSn", goodsSn);
		intent.putExtra("teamCode", channel);
		intent.putExtra("from", "receiver");
		// A random request code together with FLAG_CANCEL_CURRENT gives each notification its own
		// PendingIntent with its own extras, instead of reusing a matching earlier one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				random.nextInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// A random notification id keeps a new reminder from replacing one that is already shown.
		int i = random.nextInt();
		myNotication.setLatestEventInfo(context, TITLE, "您喜欢的商品" + msg
				+ "开始抢购", pendingIntent);
		notificationManager.notify(i, myNotication);

	}

}
