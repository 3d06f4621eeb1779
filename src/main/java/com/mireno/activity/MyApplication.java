/*
 * Application entry point: on startup it installs the crash handler, copies bundled configuration
 * into SharedPreferences when the app version changes, keeps itself in a static field and starts
 * the Baidu map manager. The order matters here: configInit may write "BAIDU.MAP.KEY" from the raw
 * properties before that key is read ("local" is used when it is absent), and mbApp is set before
 * MyGeneralListener, which reaches the context through getMbApp, can fire. onTerminate destroys
 * the map manager.
 */
package com.mireno.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.base.BGApplication;
import com.mireno.util.FileUtil;
import com.mireno.util.MyUncatchHandler;

import java.util.Properties;
import java.util.Set;

/**
 *程序入口，用于程序配置信息的初始化
 *
 */
public class MyApplication extends BGApplication {
	
    /**
     * Set in onCreate and null before then, so getMbApp callers must run after the application has
     * been created.
     */
    private static MyApplication mbApp;
	// 百度mapapi的管理类
	public BMapManager mBMapMan = null;
	
	public static MyApplication getMbApp() {
		return mbApp;
	}
	
	
	@Override
	public void onTerminate() {
		// The null check skips termination work when the manager was never built; clearing the
		// field afterwards keeps a later check from destroying it again.
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onTerminate();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		MyUncatchHandler crashHandler = MyUncatchHandler.getInstance();
        crashHandler.init(getApplicationContext());

		configInit();
		mbApp = this;
		SharedPreferences spf = getSharedPreferences("dalbelix.local.config", MODE_PRIVATE);
		// 如果使用地图sdk,请初始化地图Engine
       	mBMapMan=new BMapManager(this);
        
        // 初始化BMapManager
        // MKGeneralListener为授权事件监听器，用于监听授权结果
        mBMapMan.init(spf.getString("BAIDU.MAP.KEY", "local"),
                new MyGeneralListener());
	}

	/**
	 * 取得系统配置信息，已方便运维人员将配置信息修改动态资源，对文件进行重新覆盖
	 * @return 是否成功取得配置信息
	 */
	private boolean configInit(){
		boolean flag = false;
		//取得应用版本
		String newVersion = Utility.getAppVersionName(this);
		//取得配置文件内得版本
		SharedPreferences spf = getSharedPreferences("dalbelix.local.config", MODE_PRIVATE);
		// When no version is stored, the default "1.0" is compared, so an app whose version name
		// is "1.0" skips the copy on its first run.
		String oldVersion = spf.getString("dalbelix.local.version.name", "1.0");
		//当前版本是否同配置文件得版本相同
		if(!newVersion.equals(oldVersion)){
			// Example: stored "1.2" and installed "1.3" means every key from the "elderen" raw
			// properties is written, then "1.3" is saved, so the next launch on "1.3" skips this
			// block.
			Properties p = FileUtil.getProperties(getBaseContext(), "elderen", "raw", null);
			Set<Object> set = p.keySet();
			SharedPreferences.Editor edit = spf.edit();
			if (set != null) {
				for (Object name : set) {
					Object value = p.get(name.toString());
					// Values of any other type are skipped without being written.
					if (value instanceof String) {
						edit.putString(name.toString(), value.toString());
					} else if (value instanceof Boolean) {
						edit.putBoolean(name.toString(), (Boolean) value);
					} else if (value instanceof Float) {
						edit.putFloat(name.toString(), (Float) value);
					} else if (value instanceof Integer) {
						edit.putInt(name.toString(), (Integer) value);
					} else if (value instanceof Long) {
						edit.putLong(name.toString(), (Long) value);
					}
				}
			}
			edit.putString("dalbelix.local.version.name", newVersion);
			// The method returns commit's result, and it returns false when the versions match and
			// nothing was written.
			flag = edit.commit();
		}

		return flag;
	}

	/**
	 * 网络异常监听
	 */
	public static class MyGeneralListener implements MKGeneralListener {
		
		@Override
		public void onGetNetworkState(int iError) {
			// Codes 2 and 3 each show their own short toast; other codes are ignored.
			if (iError == 2) {
				Toast.makeText(MyApplication.getMbApp().getApplicationContext(), "您的网络出错啦！",
				    Toast.LENGTH_SHORT).show();
			}
			else if (iError == 3) {
				Toast.makeText(MyApplication.getMbApp().getApplicationContext(), "输入正确的检索条件！",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			// Only code 300 shows a toast, one about the authorization key.
			if (iError == 300) {
				//授权Key错误：
				Toast.makeText(MyApplication.getMbApp().getApplicationContext(), 
						"请在 DemoApplication.java文件输入正确的授权Key！", Toast.LENGTH_SHORT).show();
			}
		}

    }
}
