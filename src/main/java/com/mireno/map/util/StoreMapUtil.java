/*
 * Keeps the Baidu map manager alive on the app's MyApplication instance. Also converts between
 * Baidu POI records, the app's own MKPoiInfoS bean and store records. instanceBMapManager and
 * destroyBMapMan share the mBMapMan field: the first creates and initialises it or restarts an
 * existing one, and the second shuts it down and clears it so the next start builds a fresh
 * manager. The converters carry coordinates as E6 integers, degrees times one million, so 31.23
 * degrees is held as 31230000.
 */
package com.mireno.map.util;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mireno.activity.MyApplication;
import com.mireno.map.bean.BGStore;
import com.mireno.map.bean.MKPoiInfoS;
import com.mireno.util.CacheData;

public class StoreMapUtil {
	//百度地图
	/**
	 * 重启一个管理百度地图管理器实例，必须用一个Application来持续化BMapManager
	 * @param key
	 * @param application
	 */
	public static void instanceBMapManager(String key,Application application){
		// The cast means the Application passed in must be MyApplication, otherwise a
		// ClassCastException is thrown.
		MyApplication app = (MyApplication)application;
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(app);
    	    app.mBMapMan.init(key, new MyApplication.MyGeneralListener());
        }else{
        	// An existing manager is only restarted, so the key passed on later calls is ignored.
        	app.mBMapMan.start();
        }
	}
	
	/**
	 * 销毁百度地图管理器实例
	 * @param application
	 */
	public static void destroyBMapMan(Application application){
		MyApplication app = (MyApplication)application;
        if (app.mBMapMan != null) {
	        app.mBMapMan.destroy();
	        // Clearing the field lets a later instanceBMapManager call create and init a new
	        // manager.
	        app.mBMapMan = null;
        }
	}
	
	public static MKPoiInfoS transMKPoin(MKPoiInfo mp){
		MKPoiInfoS mpS = new MKPoiInfoS();
		mpS.setAddress(mp.address);
		mpS.setCity(mp.city);
		mpS.setePoiType(mp.ePoiType);
		mpS.setHasCaterDetails(mp.hasCaterDetails);
		mpS.setName(mp.name);
		mpS.setPhoneNum(mp.phoneNum);
		mpS.setPostCode(mp.postCode);
		mpS.setUid(mp.uid);
		// mp and mp.pt must be non-null here; the GeoPoint is flattened into two ints so the bean
		// holds no Baidu type.
		mpS.setLatitudeE6(mp.pt.getLatitudeE6());
		mpS.setLongitudeE6(mp.pt.getLongitudeE6());
		return mpS;
	}
	
	public static MKPoiInfo transMKPoiInfo(BGStore bGStore){
		if(bGStore == null) return null;
		MKPoiInfo m = new MKPoiInfo();
	    m.uid = "";
	    m.ePoiType = 0;  //0:普通点
	    m.address = (bGStore.getAddr() == null)?"":bGStore.getAddr();
	    // The city comes from the cached current location, not from bGStore, and needs that cached
	    // location to be non-null.
	    m.city = CacheData.getLocation().getCity();
	    m.hasCaterDetails = false;
	    m.name = (bGStore.getName() == null)?"":bGStore.getName();
	    m.phoneNum = (bGStore.getTelephone() == null)? "":bGStore.getTelephone();
	    m.postCode = "";
	    
	    GeoPoint p = new GeoPoint(bGStore.getLatitudeE6(),bGStore.getLongitudeE6());
	    m.pt = p;
		return m;
	}
	
	/**
	 * 把自定义的bean类转化为百度地图的bean
	 * @param mS 自定义的bean
	 * @return 百度地图的bean
	 */
	public static MKPoiInfo transMKPoiInfo(MKPoiInfoS mS){
		if(mS == null) return null;
		MKPoiInfo m = new MKPoiInfo();
	    m.address = mS.getAddress();
	    m.city = mS.getCity();
	    m.ePoiType = mS.getePoiType();
	    m.hasCaterDetails = mS.isHasCaterDetails();
	    m.name = mS.getName();
	    m.phoneNum = mS.getPhoneNum();
	    m.postCode = mS.getPostCode();
	    m.uid = mS.getUid();
	    
	    GeoPoint p = new GeoPoint(mS.getLatitudeE6(),mS.getLongitudeE6());
	    m.pt = p;
		return m;
	}
}
