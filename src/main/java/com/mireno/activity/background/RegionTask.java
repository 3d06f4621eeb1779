/*
 * Fetches the expanded menu for an id passed as the first execute argument on a worker thread. On
 * the UI thread it stores the returned regionId through CacheData. A StopException is logged and
 * yields null, and then nothing is saved.
 */
package com.mireno.activity.background;

import android.content.Context;
import android.os.AsyncTask;

import com.talnolin.dalbelix.net.IMBDataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.GetExpandedMenuResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.CacheData;

public class RegionTask extends AsyncTask<String, String, GetExpandedMenuResult> {
	
	private static final String TAG = "RegionTask";
	
	private Context context;
	
	public RegionTask(Context context){
		this.context = context;
	}

	
	@Override
	protected GetExpandedMenuResult doInBackground(String... params) {
		IMBDataManager dataManager = MBDataManager.getInstance(context);
		GetExpandedMenuResult result  = null;
		try {
			XLog.i(TAG, "request region id data:"+params[0]);
			// Requires at least one execute argument; calling execute with none makes params[0]
			// throw.
			result = dataManager.getExpandedMenu(params[0]);
		} catch (StopException e) {
			XLog.e(TAG, "request error:", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(GetExpandedMenuResult result) {
		if(result != null) {
			int regionId = result.regionId;
			CacheData.getInstance().saveRegionId(context,regionId);
		}
		super.onPostExecute(result);
	}

}
