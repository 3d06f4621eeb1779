/*
 * Turns one Baidu location fix into follow-up work chosen by the location type given at
 * construction. Each fix stops the client and is cached in CacheData. Then, depending on the type,
 * it starts a store list lookup, signals the handler, or starts a RegionTask for the province.
 */
package com.mireno.map.listener;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.background.RegionTask;
import com.mireno.map.task.StoreListTask;
import com.mireno.util.CacheData;

public class BGLocationListener implements BDLocationListener {

	static final String TAG = "BGLocationListener";

	Context context = null;
	LocationClient client = null;
	Handler handler = null;
	int localType = 0;

	public BGLocationListener(Context ctx, LocationClient client,
			Handler handler, int locationType) {
		this.context = ctx;
		this.client = client;
		this.handler = handler;
		this.localType = locationType;

	}

	public void onReceiveLocation(BDLocation location) {
		XLog.i(TAG, "onReceiveLocation is in");

		// A null fix only stops the client: nothing is cached and the handler gets no message.
		if (location == null) {
			client.stop();
			return;
		}
		// The client is stopped on every fix, so each start of the client yields at most one
		// handled location.
		client.stop();

		// 缓存位置
		CacheData.setLocation(location);
		XLog.i("get location", location.getProvince() + ":"
				+ location.getCity());
		// With no city the handler gets message 0 and no task is started.
		if (location.getCity() == null) {
			handler.sendEmptyMessage(0);
		} else {
			switch (localType) {
			case 1: {
				// 获取门点列表
				StoreListTask storeTask = new StoreListTask(context,
						handler);
				storeTask.execute(location);
				// Returning here means the store list path never reaches the RegionTask below.
				return;
			}
			case 2: {
				// 首页
				try {
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
					XLog.e(TAG, e.getMessage(), e);
				}
				break;
			}
			case 3: {
				break;
			}
			// Any type other than 1, 2 or 3 returns, so the RegionTask runs only for types 2 and
			// 3.
			default:
				return;
			}
			// 启动通用的城市修改选择框
			RegionTask task = new RegionTask(context);
			// 获取区
			task.execute(location.getProvince());
		}
	}

	/**
	 * POI callbacks are ignored.
	 */
	public void onReceivePoi(BDLocation arg0) {

	}
}
