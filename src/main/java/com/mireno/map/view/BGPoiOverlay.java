/*
 * Map overlay of POI markers. Tapping a marker stores that POI in CacheData as the route target
 * and shows its address in a toast.
 */
package com.mireno.map.view;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.mireno.util.CacheData;

/**
 * 用于显示POI的overlay
 */
public class BGPoiOverlay extends PoiOverlay{
	private Activity activity;
	
	public BGPoiOverlay(Activity activity, MapView mapView) {
		super(activity, mapView);
		this.activity = activity;
	}
	
	/**
	 * 点击POI时将其记为目标地址
	 */
	@Override
	protected boolean onTap(int index) {
		boolean flag = false;
		MKPoiInfo mP = getPoi(index);
		if( mP == null ){
			Toast.makeText(activity.getApplicationContext(), "您选择的目标地址有误，请从新选择", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity.getApplicationContext(), "您选择的目标地址是："+mP.address, Toast.LENGTH_LONG).show();
			CacheData.setTargetPoi(mP);
			flag = true;
		}
		// true only when a POI was found and stored; false after the error toast.
		return flag;
	}
}
