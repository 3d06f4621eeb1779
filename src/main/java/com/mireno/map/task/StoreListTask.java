/*
 * Background task that fetches every page of stores near a location and reports to a handler.
 * Before the fetch the handler gets message 2. Afterwards it gets message 1 with the list under
 * the "storeList" key, or message 0 when nothing came back.
 */
package com.mireno.map.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.talnolin.dalbelix.net.IMBDataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.map.bean.BGStore;
import com.mireno.map.bean.BGStoreListBean;

import java.util.ArrayList;

/**
 * 
 * 门店列表任务线程：异步任务，用于获取门店列表
 * 
 */

public class StoreListTask extends AsyncTask<BDLocation, String, ArrayList<BGStore>> {

	static final String TAG = "StoreListTask";
	IMBDataManager dataManager;

	Handler handler = null;

	/**
	 * 上下文
	 */
	Context context = null;
	Button topBtn = null;
	/**
	 * 
	 * 初始页
	 */
	int page = 1;
	/**
	 * 每页记录数量
	 */
	int limit = 10;

	/**
	 * 门店总数量
	 */
	int count = 0;
	/**
	 * 页数
	 */
	int pages = 0;

	/**
	 * 门店数据集合
	 */
	ArrayList<BGStore> list = null;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param handle
	 *            消息处理器
	 */
	public StoreListTask(Context context, Handler handle) {

		this.handler = handle;

		this.context = context;
		dataManager = MBDataManager.getInstance(this.context);

	}

	@Override
	protected ArrayList<BGStore> doInBackground(BDLocation... params) {

		// Only the first location is used, and the fetch starts at page 1.
		ArrayList<BGStore> list = requestData(params[0], page, limit);

		return list;
	}

	@Override
	protected void onPostExecute(ArrayList<BGStore> result) {

		// A null or empty result, including one from a failed first request, sends message 0.
		if (result != null && result.size() > 0) {
			XLog.i(TAG, "storeList count:" + result.size());
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putSerializable("storeList", result);
			msg.setData(data);
			msg.what = 1;
			handler.sendMessage(msg);
			super.onPostExecute(result);
		} else {
			handler.sendEmptyMessage(0);
		}

	}

	@Override
	protected void onPreExecute() {
		// Message 2 is sent on the UI thread before the background fetch starts.
		handler.sendEmptyMessage(2);
		super.onPreExecute();
	}

	/**
	 * 数据请求方法
	 * 
	 * @param loc
	 * @param page
	 * @param limit
	 * @return
	 */
	private ArrayList<BGStore> requestData(BDLocation loc, int page, int limit) {

		BGStoreListBean bean = null;

		// One list is shared by all recursive calls, so every page is added to the same result.
		if (list == null) {
			list = new ArrayList<BGStore>();
		}

		try {
			// A StopException is logged and leaves the bean null, so the stores gathered so far
			// are returned.
			bean = dataManager.mbMapStoreList("", "", loc.getLongitude(), loc.getLatitude(), 30.0f, page, limit);
		} catch (StopException ex) {
			XLog.e(TAG, ex.getMessage(), ex);
		}

		if (bean == null)

		{
			return list;
		} else

		{
			// The total is read from the first page that succeeds. If it is 0, pages stays 0 and
			// no more pages are requested.
			if (count == 0) {
				// 获取总记录和总页数
				count = bean.getCount();
				// 计算页数
				pages();
			}
			// 当前获取的记录数
			ArrayList<BGStore> templates = bean.getList();
			list.addAll(templates);
			// 页码＋1
			int temp = page + 1;
			// Each page requests the next until the page count is reached, e.g. 25 stores with
			// limit 10 gives pages 3, so the calls run for pages 1, 2 and 3.
			if (temp <= pages) {
				requestData(loc, temp, limit);
			}

			return list;
		}
	}

	/**
	 * 页数转换
	 */
	private void pages() {
		// Rounds up: count 25 with limit 10 gives 2 plus 1 = 3 pages, while count 20 gives exactly
		// 2.
		if (count != 0) {
			if (count % limit == 0) {
				pages = count / limit;
			} else {
				pages = count / limit + 1;
			}
		}
	}

}
