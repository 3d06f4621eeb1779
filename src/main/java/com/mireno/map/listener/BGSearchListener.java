/*
 * Receives the map SDK's search callbacks through one shared instance, and draws walking, transit
 * or driving routes. routeSearch must run first: it stores the MapView and Activity, takes the
 * start point from the cached location and the end from the cached target POI, then issues the
 * search. Each route callback replaces every map overlay with the first plan's route, then adds
 * the stores in the static storeList and zooms to the route. The other callbacks only show a toast
 * and log. The class also holds a POI list that callers fill through the append helpers.
 */
package com.mireno.map.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.map.adapter.StoreListAdapter;
import com.mireno.map.view.BGPoiOverlay;
import com.mireno.util.CacheData;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图检索监听器
 */
public class BGSearchListener implements MKSearchListener {
	static final String TAG = "BGSearchListener";

	Context context;
	ListView view;
	MKSearch mMKSearch;
	StoreListAdapter adapter;
	Handler handler;

	GeoPoint curPoi;

	/**
	 * 搜索结果类表
	 */
	public static ArrayList<MKPoiInfo> storeList;

	MapView mapView;
	Activity activity;
	/**
	 * 模式化搜索
	 */
	public static boolean NOMAL_SEARCH = false;
	public static int index = 0;

	static int pages = 0;

	/**
	 * The arguments are used only when no instance exists yet; later calls return the first
	 * instance with its original context, list view and search object.
	 */
	public static BGSearchListener getSingleton(Context context, ListView view,
			MKSearch mMKSearch) {
		synchronized (locked) {
			if (listener == null) {
				listener = new BGSearchListener(context, view, mMKSearch);
			}
			return listener;
		}

	}

	/**
	 * Throws until the three-argument overload has run, and again after destroy clears the
	 * instance.
	 */
	public static BGSearchListener getSingleton() throws Exception {
		synchronized (locked) {
			if (listener == null) {
				throw new Exception(
						"BGSearchListener is not Instantiated,please call getSingleton(Context context,ListView view,MKSearch mMKSearch)");
			}
			return listener;
		}
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param view
	 * @param mMKSearch
	 */
	private BGSearchListener(Context context, ListView view, MKSearch mMKSearch) {
		this.context = context;
		this.view = view;
		this.mMKSearch = mMKSearch;

	}

	/**
	 * Address results are not used; they only produce a toast and a log line.
	 */
	public void onGetAddrResult(MKAddrInfo arg0, int arg1) {
		Toast.makeText(context, "search poi result in onGetAddrResult",
				Toast.LENGTH_SHORT).show();
		XLog.i(TAG, "search poi result in onGetAddrResult");
	}

	public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
		Toast.makeText(context, "search poi result in onGetBusDetailResult",
				Toast.LENGTH_SHORT).show();
		XLog.i(TAG, "search poi result in onGetBusDetailResult");
	}

	/**
	 * 驾车搜索的回调函数
	 */
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int errorCode) {

		// On a non-zero error code or a null result the map is left as it was.
		if (errorCode != 0 || res == null) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Uses the activity and mapView stored by routeSearch, so that call must come before
			// this callback.
			RouteOverlay rOverlay = new RouteOverlay(activity, mapView);
			// 此处仅展示一个方案作为示例
			rOverlay.setData(res.getPlan(0).getRoute(0));
			// Clearing first leaves only this route and the store markers on the map.
			mapView.getOverlays().clear();

			// 清除其他图层
			mapView.getOverlays().add(rOverlay);

			// 设置目标店铺的覆盖物
			if (storeList != null) {
				// The store overlay is added after the route, so the markers sit above it.
				BGPoiOverlay poiOver = new BGPoiOverlay(activity, mapView);
				poiOver.setData(storeList);
				mapView.getOverlays().add(poiOver);
			}
			// After the refresh, the map zooms to the route's span and pans to the start point.
			mapView.refresh();
			// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
			mapView.getController().zoomToSpan(rOverlay.getLatSpanE6(),
					rOverlay.getLonSpanE6());
			// 移动到某经纬度
			mapView.getController().animateTo(res.getStart().pt);
		}

	}

	public void onGetPoiDetailSearchResult(int arg0, int arg1) {
		Toast.makeText(context,
				"search poi result in onGetPoiDetailSearchResult",
				Toast.LENGTH_SHORT).show();
		XLog.i(TAG, "search poi result in onGetPoiDetailSearchResult");

	}

	public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
		Toast.makeText(context, "search poi result in onGetPoiResult",
				Toast.LENGTH_SHORT).show();
		XLog.i(TAG, "search poi result in onGetPoiResult");
	}

	public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
		Toast.makeText(context, "search poi result in onGetSuggestionResult",
				Toast.LENGTH_SHORT).show();
		XLog.i(TAG, "search poi result in onGetSuggestionResult");
	}

	/**
	 * 公交搜索的回调函数
	 */
	public void onGetTransitRouteResult(MKTransitRouteResult res, int errorCode) {

		// Same flow as the driving callback, except a transit overlay takes the whole first plan
		// rather than one route.
		if (errorCode != 0 || res == null) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Needs the activity and mapView set by routeSearch.
			TransitOverlay tOverlay = new TransitOverlay(activity, mapView);
			// 此处仅展示一个方案作为示例
			tOverlay.setData(res.getPlan(0));
			mapView.getOverlays().clear();
			// 清除其他图层
			mapView.getOverlays().add(tOverlay);
			// 设置目标店铺的覆盖物
			if (storeList != null) {
				BGPoiOverlay poiOver = new BGPoiOverlay(activity, mapView);
				poiOver.setData(storeList);
				mapView.getOverlays().add(poiOver);
			}
			mapView.refresh();
			// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
			mapView.getController().zoomToSpan(tOverlay.getLatSpanE6(),
					tOverlay.getLonSpanE6());
			// 移动到某经纬度
			mapView.getController().animateTo(res.getStart().pt);
		}

	}

	/**
	 * 步行搜索的回调函数
	 */
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int errorCode) {

		// Same flow as the driving callback: first plan, first route, then store markers, zoom and
		// pan.
		if (errorCode != 0 || res == null) {
			Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		} else {
			RouteOverlay rOverlay = new RouteOverlay(activity, mapView);
			// 此处仅展示一个方案作为示例
			rOverlay.setData(res.getPlan(0).getRoute(0));
			mapView.getOverlays().clear();

			// 清除其他图层
			mapView.getOverlays().add(rOverlay);
			// 设置目标店铺的覆盖物
			if (storeList != null) {
				BGPoiOverlay poiOver = new BGPoiOverlay(activity, mapView);
				poiOver.setData(storeList);
				mapView.getOverlays().add(poiOver);
			}
			mapView.refresh();
			// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
			mapView.getController().zoomToSpan(rOverlay.getLatSpanE6(),
					rOverlay.getLonSpanE6());
			// 移动到某经纬度
			mapView.getController().animateTo(res.getStart().pt);
		}

	}

	/**
	 * 路线查询
	 * 
	 * @param type
	 *            1--步行 2--公交 3--驾车
	 * @param mapView
	 * @param activity
	 */
	public void routeSearch(int type, MapView mapView, Activity activity) {
		// Stored for the route callbacks, which draw on this map view.
		this.mapView = mapView;
		this.activity = activity;
		MKPoiInfo store = CacheData.getTargetPoi();

		// Without a chosen target store no search is sent and the callbacks never run.
		if (null == store) {
			Toast.makeText(context, "请选择您想去的目标店铺", Toast.LENGTH_LONG).show();
		} else {
			// The start comes from the fix cached by BGLocationListener.
			BDLocation loct = CacheData.getLocation();

			MKPlanNode start = new MKPlanNode();
			start.name = loct.getAddrStr();
			// Degrees are scaled to integer microdegrees and truncated, e.g. latitude 31.2304
			// becomes 31230400.
			start.pt = new GeoPoint((int) (loct.getLatitude() * 1E6),
					(int) (loct.getLongitude() * 1E6));

			MKPlanNode end = new MKPlanNode();
			end.name = store.address;
			end.pt = store.pt;
			// Type 1 is walking, 2 is transit and 3 is driving. The start city is used for both
			// ends.
			switch (type) {
			case 1:
				mMKSearch.walkingSearch(loct.getCity(), start, loct.getCity(),
						end);
				break;
			case 2:
				mMKSearch.transitSearch(loct.getCity(), start, end);

				break;
			case 3:
				mMKSearch.drivingSearch(loct.getCity(), start, loct.getCity(),
						end);
				break;
			// Any other type sends no search and only shows a toast.
			default:
				Toast.makeText(context, "搜索出现意外，请重新尝试~！", Toast.LENGTH_SHORT).show();
				break;

			}

		}

	}

	public StoreListAdapter getStoreListAdapter() {
		return adapter;
	}

	public List<MKPoiInfo> getPoiList() {
		return poiList;
	}

	public void setPoiList(List<MKPoiInfo> poiList) {
		this.poiList = poiList;
	}

	/**
	 * Creates the list on first use. A null argument makes addAll throw a NullPointerException.
	 */
	public void appendAllPoiList(List<MKPoiInfo> poiList) {
		if (this.poiList == null) {
			this.poiList = new ArrayList<MKPoiInfo>();
		}

		this.poiList.addAll(poiList);

	}

	/**
	 * Creates the list on first use, then adds one entry.
	 */
	public void appendPoiList(MKPoiInfo mMkPoiInfo) {
		if (this.poiList == null) {
			this.poiList = new ArrayList<MKPoiInfo>();
		}
		this.poiList.add(mMkPoiInfo);

	}

	List<MKPoiInfo> poiList = null;
	/**
	 * Lock shared by both getSingleton overloads.
	 */
	static Object[] locked = new Object[] {};

	/**
	 * Holds the one shared instance that getSingleton returns.
	 */
	static BGSearchListener listener = null;

	/**
	 * Drops only the static reference, so the next three-argument getSingleton builds a new
	 * instance. The static storeList is kept.
	 */
	public void destroy() {
		listener = null;
	}
}
