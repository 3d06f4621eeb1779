/*
 * Shows a Baidu map centred on the location cached in CacheData, with a location marker, store
 * markers passed in by the launching intent, a goto bar and a locate button. onCreate reads the
 * map key from private preferences, prepares the map manager through StoreMapUtil, then builds the
 * overlays and controls, and fillPois turns the "poiInfo" extra, either one BGStore or a list of
 * them, into MKPoiInfo markers. localHandler is handed to BGLocationListener and, on message 1,
 * replaces the location marker and recentres the map. Both back paths clear the cached target POI,
 * and lifecycle callbacks are forwarded to the map view and the application's map manager.
 */
package com.mireno.map.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.MyApplication;
import com.mireno.activity.R;
import com.mireno.map.bean.BGStore;
import com.mireno.map.listener.BGLocationListener;
import com.mireno.map.listener.BGSearchListener;
import com.mireno.map.util.StoreMapUtil;
import com.mireno.map.view.BGMapLocal;
import com.mireno.map.view.BGMapgotoBar;
import com.mireno.map.view.BGPoiOverlay;
import com.mireno.util.CacheData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The lint warning is suppressed because localHandler is a non-static anonymous Handler holding a
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class StoreMapActivity extends Activity {
	
	private static final String TAG ="StoreMapActivity";

	/**
	 * 百度key
	 */
	String BAIDUKEY;
	
	/**
	 * Application
	 */
	MyApplication myAPP;

	/**
	 * 百度地图
	 */
	MapView mapVIew;

	/**
	 * 百度地图控制器
	 */
	MapController mMapController;

	/**
	 * 百度搜索对象
	 */
	MKSearch mMkSearch;

	/**
	 * locationClient
	 */
	LocationClient mLocationClient = null;

	/**
	 * 定位监听
	 */
	BDLocationListener myListener = null;

	/**
	 * 返回按钮
	 */
	Button storeTopBack = null;

	/**
	 * top按钮
	 */
	Button topBtn;

	/**
	 * 返回监听
	 */
	View.OnClickListener backBtnOnclickListener = new View.OnClickListener() {

		// Clears the target POI that fillPois caches for a single store, so it does not outlive
		// this screen.
		public void onClick(View v) {
			CacheData.setTargetPoi(null);
			StoreMapActivity.this.finish();
		}
	};

	/**
	 * 查询监听
	 */
	BGSearchListener bgSearchLis;
	
	/**
	 * Intent extras kept from onCreate; fillPois reads the "poiInfo" entry from them.
	 */
	Bundle bundle;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化百度
		SharedPreferences sharePreferences = this.getBaseContext().getSharedPreferences(
				"dalbelix.local.config", Context.MODE_PRIVATE);
		// Falls back to "local" when no key has been stored.
		BAIDUKEY = sharePreferences.getString("BAIDU.MAP.KEY",
				"local");
		myAPP = (MyApplication) this.getApplication();
		// The map manager is prepared before setContentView inflates the layout holding the
		// MapView and before mMkSearch is initialised with myAPP.mBMapMan.
		StoreMapUtil.instanceBMapManager(BAIDUKEY, getApplication());
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_storemap);
		storeTopBack = (Button) this.findViewById(R.id.map_top_back);
		storeTopBack.setOnClickListener(backBtnOnclickListener);
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBtn.setVisibility(View.GONE);
		// 获取view
		mapVIew = (MapView) this.findViewById(R.id.bmapsView);
		mMkSearch = new MKSearch();

		bgSearchLis = BGSearchListener.getSingleton(this, null, mMkSearch);
		mMkSearch.init(myAPP.mBMapMan, bgSearchLis);

		// The location is dereferenced without a null check, so one must already be cached before
		// this activity starts.
		BDLocation loc = CacheData.getLocation();
		bundle = this.getIntent().getExtras();
		// 添加定位图层
		MyLocationOverlay myOver = new MyLocationOverlay(mapVIew);
		LocationData ld = new LocationData();
		ld.latitude = loc.getLatitude();
		ld.longitude = loc.getLongitude();
		ld.accuracy = loc.getRadius();
		ld.direction = loc.getDerect();
		myOver.setData(ld);
		// 获取地图控制器
		mMapController = mapVIew.getController();
		mMapController.setRotationGesturesEnabled(true);
		mMapController.setScrollGesturesEnabled(true);
		mMapController.setZoomGesturesEnabled(true);
		mMapController.setOverlookingGesturesEnabled(true);
		mMapController.enableClick(true);
		// GeoPoint takes microdegrees, truncated by the cast, e.g. latitude 39.9151 becomes
		// 39915100.
		mMapController.setCenter(new GeoPoint(
				(int) (loc.getLatitude() * 1e6), (int) (loc.getLongitude() * 1e6)));
		mMapController.setZoom(13);

		mapVIew.getOverlays().add(myOver);
		
		fillPois(bundle);
		mapVIew.setBuiltInZoomControls(true);
		mapVIew.setDoubleClickZooming(true);

		// The width is only logged.
		int mapWidth = mapVIew.getLayoutParams().width;
		XLog.d(TAG, "mapView.width:" + mapWidth);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		XLog.d(TAG, "width:" + width);
		int gwidth = width - 174;
		BGMapgotoBar gotoBar = new BGMapgotoBar(this, mapVIew, this);
		// Integer division rounds the bar's x offset down to a multiple of 100, e.g. a 720 pixel
		// screen gives 546, then 273, then 200.
		int gotoBarX = (gwidth / 2 / 100) * 100;
		MapView.LayoutParams layParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, gotoBarX, 35, Gravity.TOP);
		mapVIew.addView(gotoBar, layParam);
		// 地图定位按钮
		int mx = (int) (width * 0.045);
		int my = (int) (height * 0.87);
		// Must run before BGMapLocal is built, since that view receives mLocationClient, which is
		// null until this call.
		initLocaltionClient();
		BGMapLocal mLocal = new BGMapLocal(this, mLocationClient);
		MapView.LayoutParams lolayParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, mx, my,
				Gravity.BOTTOM);

		mapVIew.addView(mLocal, lolayParam);
		// 改变地图状态
		mapVIew.refresh();
	}

	/**
	 * 初始化定位
	 */
	void initLocaltionClient() {
		mLocationClient = new LocationClient(this.getApplicationContext());
		// localHandler is a field initialiser, so it already exists when onCreate reaches this
		// call; the client is configured here but not started in this method.
		myListener = new BGLocationListener(this, mLocationClient,
				localHandler, 2);
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setAddrType("all"); // 返回的定位结果包含地址信息
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		option.disableCache(true); // 禁止启用缓存定位
		option.setPoiNumber(5); // 最多返回POI个数
		option.setPoiDistance(1000F); // poi查询距离
		option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息
		mLocationClient.setLocOption(option);
		mLocationClient.setForBaiduMap(true);// 设置返回结果包含百度墨卡托坐标系下的经纬度坐标值
	}

	/**
	 * 定位回调
	 */
	Handler localHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only message 1 does any work; every other code falls through to the superclass.
			switch (msg.what) {
			case 1:
				try {

					// The new position is read from CacheData, not from the message itself.
					BDLocation loc = CacheData.getLocation();
					MyLocationOverlay myOver = new MyLocationOverlay(mapVIew);
					LocationData ld = new LocationData();
					ld.latitude = loc.getLatitude();
					ld.longitude = loc.getLongitude();
					ld.accuracy = loc.getRadius();
					ld.direction = loc.getDerect();
					myOver.setData(ld);
					// 获取地图控制器
					mMapController = mapVIew.getController();
					mMapController
							.setCenter(new GeoPoint((int) (loc.getLatitude() * 1e6),
									(int) (loc.getLongitude() * 1e6)));
					// 删除所有，myOverlay
					Iterator<Overlay> it = mapVIew.getOverlays().iterator();
					while (it.hasNext()) {
						Object ob = it.next();
						if (ob instanceof MyLocationOverlay) {
							it.remove();
						}
					}
					mapVIew.getOverlays().add(myOver);
					mapVIew.refresh();

				} catch (Exception e) {

					// Any failure while rebuilding the marker is logged and swallowed, so the
					// handler keeps serving later messages.
					XLog.e(TAG, "handler refresh mylocal error", e);
				}
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
	
	
	/**
	 * Builds one BGPoiOverlay from the "poiInfo" extra and appends it after the location overlay.
	 */
	private void fillPois(Bundle bundle){
		ArrayList<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();
		// 添加商家位置
		BGPoiOverlay poiOver = new BGPoiOverlay(this, mapVIew);
		// The bundle is dereferenced directly, so the launching intent must carry extras.
		Serializable ser = bundle.getSerializable("poiInfo");
		// A single store also becomes the target POI in CacheData, which the back paths clear.
		if (ser instanceof BGStore) {
			BGStore poiS = (BGStore) ser;
			MKPoiInfo poi = StoreMapUtil.transMKPoiInfo(poiS);
			poiList.add(poi);
			CacheData.setTargetPoi(poi);
			
		}else if(ser instanceof Collection<?>){
			// Any Collection is cast to ArrayList, so another collection type would throw
			// ClassCastException here.
			@SuppressWarnings("unchecked")
			ArrayList<BGStore> list = (ArrayList<BGStore>) ser;
			
			if (list != null && list.size() > 0) {
				Iterator<BGStore> it = list.iterator();
				while (it.hasNext()) {
					BGStore pS = it.next();
					MKPoiInfo poi = StoreMapUtil.transMKPoiInfo(pS);
					poiList.add(poi);
				}
			}
			if(bgSearchLis!=null){
				// The converted list is written to a static field of BGSearchListener, shared
				// beyond this activity.
				BGSearchListener.storeList = poiList;
			}
			
		}
		// If the extra is neither a store nor a collection, the overlay is added with an empty
		// list.
		poiOver.setData(poiList);
		mapVIew.getOverlays().add(poiOver);
	}

	/**
	 * 返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does the same as the back button: it clears the target POI and finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CacheData.setTargetPoi(null);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		if (mapVIew != null) {
			mapVIew.destroy();
			mapVIew = null;
		}
		if (myAPP.mBMapMan != null) {
			// The manager lives on the application object, so after this it is null for every
			// other screen that reads myAPP.mBMapMan.
			myAPP.mBMapMan.destroy();
			myAPP.mBMapMan = null;
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
			mLocationClient = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// On pause the map view pauses before the manager stops; onResume runs the same two steps
		// in the opposite direction.
		mapVIew.onPause();
		if (myAPP != null && myAPP.mBMapMan != null) {
			myAPP.mBMapMan.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapVIew.onResume();
		if (myAPP != null && myAPP.mBMapMan != null) {
			myAPP.mBMapMan.start();
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view writes its own state into the same bundle after the superclass has saved
		// the activity's.
		mapVIew.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The map view restores its state from the bundle it wrote in onSaveInstanceState.
		mapVIew.onRestoreInstanceState(savedInstanceState);
	}

}
