/*
 * Runs once per start request: it loads the saved Background entries, creates and executes a
 * DownloadBackgroundTask for each entry that has a backGround value and whose isUse flag is not
 * "1", and then stops itself. It keeps no state between starts.
 */
package com.mireno.activity.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talnolin.dalbelix.provider.Background;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.background.DownloadBackgroundTask;

import java.util.ArrayList;

public class DownLoadService extends Service {

	private final static String TAG = "DownLoadService";

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		XLog.i(TAG, "~DownLoadService..onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		XLog.i(TAG, "~DownLoadService..onDestroy");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		XLog.i(TAG, "~DownLoadService..onStart");
		super.onStart(intent, startId);
		Background backgroundinfo = new Background();
		ArrayList<Background> backGround = backgroundinfo.getBackgroundInfo(this);
		XLog.i(TAG, "~..backGround:::" + backGround.size());
		// Each entry is logged before it is filtered, so the log shows the skipped entries as
		// well.
		for (int i = 0; i < backGround.size(); i++) {
			XLog.i(TAG, "~..backGround:isUse::" + backGround.get(i).isUse);
			XLog.i(TAG, "~..backGround:::" + backGround.get(i).backGround);
			if (backGround.get(i).backGround != null) {
				// only download backgrounds not yet in use
				if (!backGround.get(i).isUse.equalsIgnoreCase("1")) {
					Background bg = backGround.get(i);
					DownloadBackgroundTask dit = new DownloadBackgroundTask(getBaseContext(),
							bg.backGround, bg.area, bg.type, bg.brandCode, bg.catId);
					dit.execute();
				}
			}
		}
		
		// Points the start intent back at this class so that stopService stops this same service
		// once the loop has created every task.
		intent.setClass(this, DownLoadService.class);
		stopService(intent);
	}
}
