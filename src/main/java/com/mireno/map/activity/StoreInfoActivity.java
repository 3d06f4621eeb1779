/*
 * Shows the details of one store, passed in the intent extras under "poiInfo", above a small map.
 * The map is fixed and non-interactive: it is centred on the store at zoom 16 and shows one POI
 * marker with a MapTips bubble. The address, phone, opening hours and area come from the store
 * bean, with a placeholder text for missing values. Tapping the address opens StoreMapActivity.
 * Tapping the phone row asks for confirmation and then opens the dialer. The Baidu map manager
 * lives on the application object; this screen creates it if absent, starts and stops it with
 * onResume and onPause, and destroys it in onDestroy.
 */
package com.mireno.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mireno.activity.MyApplication;
import com.mireno.activity.R;
import com.mireno.listener.RedirectOnclickListener;
import com.mireno.map.bean.BGStore;
import com.mireno.map.listener.BGStoreBackListener;
import com.mireno.map.util.StoreMapUtil;
import com.mireno.map.view.MapTips;
import com.mireno.view.DialogFactory;

import java.util.ArrayList;

public class StoreInfoActivity extends Activity {

	MapView mMapView = null;
	PoiOverlay poiOver = null;
	MapController mMapController = null;
	Bundle bundle = null;
	TextView storeAddr;
	TextView storeTel;
	TextView storeRunTime;
	TextView storeScale;
	static final String TAG = "StoreInfoActivity";

	MyApplication myAPP = null;
	View addrIco;
	View telIco;
	LinearLayout addrLayout;
	LinearLayout telLayout;
	String BAIDUKEY;
	Button storeTopBack = null;
	TextView topTitle;
	Button topBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The map key is read and the manager created before super.onCreate and setContentView, so
		// the manager already exists when the layout holding the MapView is inflated. A missing
		// key gives "local".
		SharedPreferences sharePreferences = getBaseContext()
				.getSharedPreferences("dalbelix.local.config", MODE_PRIVATE);
		BAIDUKEY = sharePreferences.getString("BAIDU.MAP.KEY", "local");
		myAPP = (MyApplication) this.getApplication();
		if (myAPP.mBMapMan == null)
			StoreMapUtil.instanceBMapManager(BAIDUKEY, myAPP);
		/**
		 * 从intent获取传入的门店信息
		 */
		bundle = getIntent().getExtras();
		// Callers must put a BGStore under "poiInfo", as StoreListActivity does. With no extras,
		// bundle is null and this line throws.
		BGStore mks = (BGStore) bundle.getSerializable("poiInfo");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_info);

		topTitle = (TextView) findViewById(R.id.map_top_title);
		String titleName = mks.getName();
		if(titleName != null) {
			// Long names are cut for the title bar. For example, a 12-character name keeps its
			// first 10 characters plus "...", which gives 13 characters.
			if(titleName.length() > 10) {
				titleName = titleName.substring(0,10);
				titleName = titleName + "...";
			}
		} else {
			titleName = "门店信息";
		}
		topTitle.setText(titleName);
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBtn.setVisibility(View.GONE);
		
		storeTopBack = (Button) findViewById(R.id.map_top_back);
		storeTopBack.setOnClickListener(new BGStoreBackListener(this));
		
		// 初始化地图视图
		mMapView = (MapView) findViewById(R.id.bmapsView);
		mMapController = mMapView.getController();

		// 缩放设置
		mMapView.setBuiltInZoomControls(false);
		mMapView.setDoubleClickZooming(false);

		// 禁用手势
		mMapController.setRotationGesturesEnabled(false);
		mMapController.setScrollGesturesEnabled(false);
		mMapController.setZoomGesturesEnabled(false);
		mMapController.setOverlookingGesturesEnabled(false);
		// 设置地图中心点
		GeoPoint point = new GeoPoint(mks.getLatitudeE6(), mks.getLongitudeE6());
		// GeoPoint takes latitude and longitude as integers in millionths of a degree, which is
		// why the E6 getters are used.
		mMapController.setCenter(point);
		// 设置默认缩放大小
		mMapController.setZoom(16);
		// PoiOverlay.setData takes a list, so the single converted store is wrapped in a
		// one-element list.
		MKPoiInfo poiInfo = StoreMapUtil.transMKPoiInfo(mks);
		ArrayList<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();

		poiList.add(poiInfo);
		poiOver = new PoiOverlay(this, mMapView);
		poiOver.setData(poiList);
		// 给地图添加图层
		mMapView.getOverlays().add(poiOver);
		
		MapTips mapTips = new MapTips(this, poiInfo, this, StoreMapActivity.class, mks);

		// BOTTOM_CENTER anchors the bubble's bottom edge on the store's point, so it sits directly
		// above the marker.
		MapView.LayoutParams layoutP = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, point,
				MapView.LayoutParams.BOTTOM_CENTER);
		mMapView.addView(mapTips, layoutP);
		// 刷新地图
		mMapView.refresh();
		// The address click opens StoreMapActivity with the same store under "poiInfo". Because
		// finish is false, this screen stays on the back stack.
		storeAddr = (TextView) findViewById(R.id.storeAddr); // 门店地址
		/**
		 * 点击地址跳转地图
		 */
		storeAddr.setOnClickListener(new RedirectOnclickListener(
				StoreMapActivity.class, this, this, mks, "poiInfo", false)); 
		storeTel = (TextView) findViewById(R.id.storeTel); // 门店电话
		storeRunTime = (TextView) findViewById(R.id.storeRunTime); // 营业时间
		storeScale = (TextView) findViewById(R.id.storeScole); // 门店面积
		addrLayout = (LinearLayout) findViewById(R.id.storeAddrLayout); // 地址
																		// observer
																		// view
		telLayout = (LinearLayout) findViewById(R.id.storeTelLayout); // 电话
																		// observer
																		// view
		addrIco = findViewById(R.id.addrIco);
		telIco = findViewById(R.id.telIco);
		// 设置地址
		storeAddr.setText((mks.getAddr() != null && !mks.getAddr().equals("")) ? mks
				.getAddr() : "暂无信息");
		// 设置电话
		storeTel.setText((mks.getTelephone() != null && !mks.getTelephone()
				.equals("")) ? mks.getTelephone() : "暂无信息");
		// The phone row gets a click listener only when a number exists. Without one, the icon is
		// hidden and the row does nothing.
		if (mks.getTelephone() == null || (mks.getTelephone().equals("")))
			telIco.setVisibility(View.GONE);
		else {
			telLayout.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View v) {

					// 弹出拨号提示
					final DialogFactory dialogFactory = new DialogFactory(
							StoreInfoActivity.this);

					dialogFactory.showDialog(9, "拨打" + mks.getTelephone());

					dialogFactory
							.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

								public void btnOnClickListener(View v) {
									// ACTION_DIAL opens the dialer with the number filled in; the
									// user still places the call.
									Intent myIntentDial = new Intent(
											"android.intent.action.DIAL", Uri
													.parse("tel:"
															+ mks.getTelephone()));
									startActivity(myIntentDial);

								}

							});

				}
			});
		}
		String runtime = null;
		// Opening hours show as "begin-end" only when both parts exist. A begin time alone is
		// shown by itself, while an end time alone is dropped. For example, 09:00 and 21:00 give
		// "09:00-21:00", but a null begin with 21:00 gives the placeholder.
		runtime = (mks.getBusinessBegin() != null) ? mks.getBusinessBegin()
				: null;
		runtime = (mks.getBusinessEnd() != null && runtime != null) ? runtime
				+ "-" + mks.getBusinessEnd() : runtime;
		storeRunTime.setText(runtime != null ? runtime : "暂无信息");
		// Only a positive area is shown, with a square-metre suffix. Zero or a negative value
		// shows the placeholder.
		storeScale.setText((mks.getArea() > 0) ? mks.getArea() + "平方米"
				: "暂无信息");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed and simply finishes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed first. The shared manager on the application is then destroyed
		// through StoreMapUtil when present, so the next map screen's onCreate finds it null and
		// creates it again.
		mMapView.destroy();
		if (myAPP != null && myAPP.mBMapMan != null) {
			mMapView = null;
			StoreMapUtil.destroyBMapMan(myAPP);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The manager is stopped here and restarted in onResume, so it runs only while this screen
		// is in front.
		mMapView.onPause();
		if (myAPP != null && myAPP.mBMapMan != null) {
			myAPP.mBMapMan.stop();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		if (myAPP != null && myAPP.mBMapMan != null) {
			myAPP.mBMapMan.start();
		}
		// Resuming reapplies the fixed-map settings from onCreate and also disables clicks on the
		// map, keeping the view static at zoom 16.
		mMapView.getController().enableClick(false);
		mMapView.setDoubleClickZooming(false);
		mMapView.setBuiltInZoomControls(false);
		mMapView.getController().setZoom(16);
		mMapView.getController().setRotationGesturesEnabled(false);
		mMapView.getController().setScrollGesturesEnabled(false);
		mMapView.getController().setZoomGesturesEnabled(false);
		mMapView.getController().setOverlookingGesturesEnabled(false);
		super.onResume();
	}
}
