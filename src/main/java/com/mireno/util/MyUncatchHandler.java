package com.mireno.util;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常处理: logs an uncaught exception with the app's name, then hands it to the handler that
 * was installed before (which ends the process).
 */
public class MyUncatchHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "MyUncatchHandler";
	private static MyUncatchHandler sInstance;

	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Context mContext;

	private MyUncatchHandler() {
	}

	public static synchronized MyUncatchHandler getInstance() {
		if (sInstance == null) {
			sInstance = new MyUncatchHandler();
		}
		return sInstance;
	}

	public void init(Context context) {
		mContext = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, mContext.getPackageName() + " crashed in " + thread.getName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
