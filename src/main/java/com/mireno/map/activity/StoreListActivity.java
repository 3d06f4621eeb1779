/*
 * Lists nearby stores, found through Baidu location and search. A LocationClient with a
 * BGLocationListener is started in onCreate, and results reach the UI as messages to storeHandler.
 * What 1 means: a store list arrived in the "storeList" bundle entry. What 0 means: nothing
 * loaded. What 2 means: show a loading dialog. Once a list arrives, it fills the ListView, and the
 * top button opens StoreMapActivity with the whole list. Tapping a row opens StoreInfoActivity for
 * that store. An empty-state layout replaces the list when no data is loaded.
 */
package com.mireno.map.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.MKSearch;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.activity.MyActivity;
import com.mireno.activity.MyApplication;
import com.mireno.activity.R;
import com.mireno.listener.RedirectOnclickListener;
import com.mireno.map.adapter.StoreListAdapter;
import com.mireno.map.bean.BGStore;
import com.mireno.map.listener.BGLocationListener;
import com.mireno.map.listener.BGSearchListener;
import com.mireno.map.listener.BGStoreBackListener;
import com.mireno.map.util.StoreMapUtil;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class StoreListActivity extends MyActivity {

	LocationClient mLocationClient = null;
	BDLocationListener myListener = null;
	ListView listView;
	StoreListAdapter adapter; // 门店列表适配器
	MKSearch mMkSearch = null; // 检索模块
	static String baiduKey;
	static String TAG = "StoreListActivity";
	MyApplication myAPP = null;
	BGSearchListener bgSearchLis = null;
	Button storeReturn = null;
	Button mapTopBtn = null;
	ProgressDialog dialog = null;
	/**
	 * Keeps a reference to this activity for the redirect listener built inside the handler, where
	 * this means the Handler.
	 */
	StoreListActivity act = this;
	LinearLayout storeListView_none = null;
	BottomBar bottomBar;

	android.widget.AdapterView.OnItemClickListener itemClickLis = new android.widget.AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A row tap before any data arrives is ignored because adapter is still null. The
			// chosen store goes under "poiInfo", the key StoreInfoActivity reads, and a null item
			// shows an error toast instead.
			if (id >= -1 && adapter != null) {
				BGStore poi = (BGStore) adapter.getItem(position);
				if (poi == null) {
					Toast.makeText(StoreListActivity.this, "对不起，系统发生一点小意外，请稍后再试~!", Toast.LENGTH_SHORT).show();
				}
				else {
					Intent it = new Intent(StoreListActivity.this,
							StoreInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("poiInfo", poi);
					it.putExtras(bundle);
					startActivity(it);
				}
			}
		}
		
	};

	@SuppressLint("HandlerLeak")
	Handler storeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setNoneDate(false);
				dialog.hide();
				@SuppressWarnings("unchecked")
				ArrayList<BGStore> storeData = (ArrayList<BGStore>) msg
						.getData().getSerializable("storeList");
				adapter = new StoreListAdapter(StoreListActivity.this,
						storeData);
				listView.setAdapter(adapter);

				// The map button gets its listener only after the first list arrives; before that,
				// tapping it does nothing. The whole ArrayList is passed as the serializable under
				// "poiInfo", and finish is false, so this list stays open.
				mapTopBtn
						.setOnClickListener(new RedirectOnclickListener(
								StoreMapActivity.class, myAPP, act, storeData,
								"poiInfo", false));

			} else if (msg.what == 0) {
				dialog.hide();
				Toast.makeText(StoreListActivity.this, "数据未加载到",
						Toast.LENGTH_SHORT).show();
				setNoneDate(true);
			} else if (msg.what == 2) {
				dialog.setMessage("数据正在加载中...");
				dialog.show();
			}
			// Messages with other what values skip every branch and only reach the base handler.
			super.handleMessage(msg);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences sharePreferences = getBaseContext()
				.getSharedPreferences("dalbelix.local.config", MODE_PRIVATE);
		// The key is stored in a static field shared by all instances. A missing preference gives
		// "local".
		baiduKey = sharePreferences.getString("BAIDU.MAP.KEY", "local");

		myAPP = (MyApplication) this.getApplication();
		// The manager must exist before MKSearch.init on the next lines, which passes
		// myAPP.mBMapMan.
		if (myAPP.mBMapMan == null)
			StoreMapUtil.instanceBMapManager(baiduKey, myAPP);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storelist);
		listView = (ListView) findViewById(R.id.storeListView);
		storeReturn = (Button) findViewById(R.id.map_top_back);
		storeReturn.setOnClickListener(new BGStoreBackListener(this));
		mapTopBtn = (Button) findViewById(R.id.map_top_btn);
		storeListView_none = (LinearLayout) findViewById(R.id.storeListView_none);
		mMkSearch = new MKSearch();
		// The search listener is a singleton bound to this activity, the list view and this
		// MKSearch instance.
		bgSearchLis = BGSearchListener.getSingleton(this, listView, mMkSearch);
		mMkSearch.init(this.myAPP.mBMapMan, bgSearchLis);
		// The client must be configured before locationStart, which does nothing while
		// mLocationClient is null.
		initLocaltionClient();
		locationStart();
		listView.setOnItemClickListener(itemClickLis);
		dialog = new ProgressDialog(this);
		XLog.i(TAG, "Thread name:" + Thread.currentThread().getName()
				+ Thread.currentThread().getId());
		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, false, 0);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		XLog.i(TAG, "onPause");
		// Pausing tears down the search listener and dismisses the progress dialog, so the dialog
		// does not outlive this window.
		bgSearchLis.destroy();
		if (dialog != null)
			dialog.dismiss();
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * True shows the empty-state layout and hides the list; false does the reverse.
	 */
	public void setNoneDate(boolean bool) {
		if (bool) {
			listView.setVisibility(View.GONE);
			storeListView_none.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			storeListView_none.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化百度地图定位
	 */
	void initLocaltionClient() {

		// 定位
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		myListener = new BGLocationListener(this, mLocationClient,
				storeHandler, 1);
		mLocationClient.registerLocationListener(myListener); // 注册监听函数

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setAddrType("all");
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a new fix every 5000 ms, so the listener keeps receiving locations every 5
		// seconds while the client runs.
		option.setScanSpan(5000);
		// Cached positions are not used, so each result comes from a fresh fix.
		option.disableCache(true);// 禁止启用缓存定位
		option.setPoiExtraInfo(false); // 是否需要POI的电话和地址等详细信息
		mLocationClient.setLocOption(option);
		mLocationClient.setForBaiduMap(true);
	}

	/**
	 * 开启定位
	 */
	void locationStart() {
		if (mLocationClient != null) {
			// A running client is stopped first, so the following start begins a fresh session.
			if (mLocationClient.isStarted()) {
				mLocationClient.stop();
			}

			mLocationClient.requestLocation();
			mLocationClient.start();
		}
	}

}
