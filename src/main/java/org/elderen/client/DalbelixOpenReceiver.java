/*
 * Handles a click on a push notification by starting an activity from the receiver's context. If
 * the intent carries a non-empty NOTIFICATION_URI extra, that URI is opened with a view intent and
 * nothing else is started. Otherwise the start activity is launched, and the cached list of
 * running activities in CacheData decides whether the more page is launched too.
 */
package org.elderen.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.ActivityMore;
import com.mireno.activity.ActivityStart;
import com.mireno.util.CacheData;

import java.util.List;

/**
 * Opens the app, or the notification's URI, when a push notification is
 * clicked.
 * 
 */
public class DalbelixOpenReceiver extends BroadcastReceiver {

	private static final String LOGTAG = LogUtil
			.makeLogTag(DalbelixOpenReceiver.class);

	public static final String ACTION = "dalbelix.intent.action.DalbelixOpenReceiver";

	public DalbelixOpenReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String notificationId = intent.getStringExtra("NOTIFICATION_ID");
		String notificationApiKey = intent.getStringExtra("NOTIFICATION_API_KEY");
		String notificationTitle = intent.getStringExtra("NOTIFICATION_TITLE");
		String notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
		String notificationUri = intent.getStringExtra("NOTIFICATION_URI");
		
		// TextUtils.isEmpty treats both a missing extra (null) and an empty string as no URI.
		if(TextUtils.isEmpty(notificationUri)){
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);		
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);		        
			mainIntent.setClass(context, ActivityStart.class);
			// A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for
			// startActivity here.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			List<Activity> running = CacheData.getInstance().listActivity;
			// With no cached running activities, the launcher intent is the only activity started.
			if(running==null || running.size()==0){
				context.startActivity(mainIntent);
				return;
			}
			context.startActivity(mainIntent);    	
		}else{
			Intent mainIntent = new Intent(Intent.ACTION_VIEW);		
        	// If no installed app can handle the parsed URI, startActivity throws
        	// ActivityNotFoundException.
        	mainIntent.setData(Uri.parse(notificationUri));
        	mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(mainIntent);
        	return;
		}
		// Reached only on the empty-URI path when the list checked above was non-empty, so the
		// more page is started after the start activity.
		List<Activity> listActivity = CacheData.getInstance().listActivity;
		XLog.e("listActivity", "CacheData.getInstance().listActivity:"+listActivity);
		if(listActivity!=null && listActivity.size()>0){//app未退出情况下，通知返回到更多页面
			Intent intentMore = ActivityMore.getIntent(context);
			intentMore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentMore);//更多页面
		}else{//app已退出情况下，打开启动页
			Intent intentStart = new Intent(context,ActivityStart.class);
			intentStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentStart);//启动页
		}
	}

}
