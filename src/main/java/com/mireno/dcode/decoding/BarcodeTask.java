/*
 * Runs a barcode check off the main thread and reports a yes/no outcome to a Handler.
 * doInBackground passes only the first string to the data manager's checkBGBarcode. onPostExecute
 * then sends an empty message: what=1 on success, and what=0 on every other outcome, including no
 * input, a StopException or a null result.
 */
package com.mireno.dcode.decoding;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.talnolin.dalbelix.net.IMBDataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;

/**
 * 扫描二维码异步请求
 *
 */
public class BarcodeTask extends AsyncTask<String, Object, Boolean> {

	private static final String TAG = "BarcodeTask";

	Handler handler;
	IMBDataManager manager;
	Context context;

	public BarcodeTask(Context context, Handler handler){
		this.context = context;
		this.handler = handler;
		this.manager = MBDataManager.getInstance(context);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// With no argument there is nothing to check, so the task reports failure (message 0)
		// without calling the manager.
		if(params == null || params.length == 0){
			return false;
		}
		Boolean result = false;
		try {
			result = manager.checkBGBarcode(params[0]);
		} catch (StopException e1) {
			XLog.e(TAG, " manager.checkBGBarcode error params:"+params[0], e1);
			result = false;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The null test keeps unboxing from throwing if the background step ever yields a null
		// Boolean.
		if(result == null || !result){
			handler.sendEmptyMessage(0);
		}else{
			handler.sendEmptyMessage(1);
		}
	}

}
