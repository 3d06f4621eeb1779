/*
 * Main application object that sets up the app's statistics, sharing, customer-service, push,
 * logging, network and database support when the process starts, and holds static and instance
 * state that other screens read. onCreate runs these steps in a fixed order. The raw "config"
 * properties are copied into private SharedPreferences once per installed version, and server and
 * database settings are then read from those preferences into shared Config and Constant fields.
 * The Volley request queue and the table class list are built last. The instance also keeps
 * cart-refresh, brand, update and tips flags, and gives Glide-backed image loading to the
 * customer-service SDK.
 */
package com.mireno.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.config.Config;
import com.dalbelix.core.volley.RequestManager;
import com.dalbelix.service.bean.brands.BrandsItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mireno.activity.R;
import com.mireno.stat.StatAgent;
import com.mireno.util.AlbumHelper;
import com.mireno.util.LogcatHelper;
import com.mireno.util.Tools;
import com.mireno.util.constant.QiYuSettingsCache;
import com.lody.turbodex.TurboDex;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.service.util.Constant;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class BGApplication extends BaseApplication {

	private static final String LOGTAG = BGApplication.class.getSimpleName();

	/**
	 * Set in onCreate to "/data" + data directory + "/" + package name; for example, a data
	 * directory of "/data" and package "a.b" give "/data/data/a.b".
	 */
	public static String DB_PATH;
	public static String PACKAGE_NAME;
	public static int NotifyId = 0;
	public static Bitmap adBitmap;
	/**
	 * Holds the application context once onCreate runs; before that, getContext returns null.
	 */
	private static Context context;
	public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"; // 公众号id
	public static String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
	private static Tencent mTencent;
	public static IWXAPI api;
	private void regToWx(){  
		// The same WEIXIN_APP_ID is passed here and to registerApp, so both calls use one app id.
		api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);  
	    // 将该app注册到微信  
	    api.registerApp(WEIXIN_APP_ID);
	}
	public static IWXAPI getWXApi(){
		return api;
	}
	private void createTencent(){
		mTencent = Tencent.createInstance(TENCENT_APP_ID, this);
	}
	
	public static Context getContext() {
		return context;
	}
	/**
	 * Whether the installed build is debuggable (android:debuggable of the manifest).
	 */
	public static boolean isDebug() {
		// Checks the context for null, so the method returns false before onCreate has stored the
		// context instead of throwing.
		return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	public static Tencent getTencent(){
		return mTencent;
	}
	public static void setTencent(Tencent t){
		mTencent = t;
	}
	@Override
	public void onCreate() {
		
		super.onCreate();
		
		// Stored first so static helpers such as isDebug and getContext work for the rest of
		// startup.
		context = getApplicationContext();

		/**
		 * 统计与CRASH
		 */
        // 开启页面自动跟踪, 暂时关闭。 
        StatAgent.openActivityDurationTrack(false);

        
        //图片库初始化
        /** 配置图片缓存处理 */
        AlbumHelper.init(getApplicationContext());
        
        // The channel read from the manifest metadata tags both TalkingData initialisations below.
        String channel = Tools.getAppMetadataValue(getApplicationContext(), "RELEASE_CHANNEL");
        
        /** Talking Data */
        TCAgent.LOG_ON = true;
        TCAgent.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", channel);
        TCAgent.setReportUncaughtExceptions(false);
        
        TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_CPA_APP_ID", channel);
        
        PACKAGE_NAME = getPackageName();
        DB_PATH = "/data"
                + Environment.getDataDirectory().getAbsolutePath() + "/"
                + PACKAGE_NAME;

        
        // All five SDK steps share one try, so an exception in any of them skips the steps after
        // it. For example, if Unicorn.init throws, JPush is never initialised. The exception is
        // printed and startup continues.
        try{
        	/** 微信分享注册 */
        	regToWx();
        	/** 腾讯参数 */
        	createTencent();
        	/** Unicorn客服 */
        	String appKey = "YOUR_QIYU_APP_KEY";
            Unicorn.init(this, appKey, options(),new UILImageLoader());
            
            /** JPush */
        	JPushInterface.setDebugMode(false); // debug模式
        	JPushInterface.init(getApplicationContext());
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        XLog.DEBUG = false;
        // Log收集或分析, 开始记录Logcat日志
        LogcatHelper.getInstance(getApplicationContext()).start();

        /** 程序参数设置 */
        configInit();
        // spf is assigned inside configInit, so these reads must come after it. Each key takes the
        // value copied from the raw config, or the default shown here if that key is missing.
        Constant.SERVER_DOMAIN = spf.getString("BG.SERVER.URL", "http://www.t.com/");
        Constant.STORE_SERVER_DOMAIN = spf.getString("STORE.SERVER.URL", "http://www.t.com/");
        Config.DB_NAME = spf.getString("DB.NAME", "default_cache.db");
        // DB.VERSION is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException during onCreate.
        Config.DB_VERSION = Integer.parseInt(spf.getString("DB.VERSION", "1"));

        /** Request队列 */
        initVolleyQueue();

        /** 初始化表 */
        initTables();

		
	}
	/**
	 * 初始化客服
	 */
	private YSFOptions options() {
    	//客服服务
    	YSFOptions options = SharedPreferencesHelper.getCacheObject(getApplicationContext(), "IMoptions",YSFOptions.class);
        // Defaults are built only when nothing is cached under "IMoptions", and only that path
        // publishes the object to QiYuSettingsCache.ysfOptions. A cached object is returned
        // without being published there.
        if (options==null){
        	options = new YSFOptions();
	        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
	        options.savePowerConfig = new SavePowerConfig();
	        UICustomization uiCustomization = new UICustomization();
	        uiCustomization.rightAvatar = "2130903040";
	        options.uiCustomization=uiCustomization;
	        QiYuSettingsCache.ysfOptions =options;
        }
        return options;
    }
	/**
	 * An inner, non-static class, so the Glide calls use the enclosing application's context.
	 */
	public class UILImageLoader implements UnicornImageLoader {
        private static final String TAG = "UILImageLoader";

        @Override
        public Bitmap loadImageSync(final String uri, final int width, final int height) {
              // A one-element array lets the anonymous Runnable write its result into a local that
              // Java requires to be final.
              final Bitmap[] bitmap = new Bitmap[1];
              Thread loader = new Thread(new Runnable(){

                @Override
                public void run() {
                    try {
                        // submit(...).get() blocks until Glide finishes, which is why the load
                        // runs on its own thread. Interrupted or failed loads leave the slot null.
                        bitmap[0] = Glide.with(getApplicationContext()).asBitmap().load(uri).submit(width,height).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
            loader.start();
            // Only a caller off the main thread waits for the load; the main thread is not held
            // up by a download and gets null, as before.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    loader.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return bitmap[0];
        }

        @Override
        public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {

            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    listener.onLoadComplete(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // The listener always receives null rather than the error drawable.
                    listener.onLoadFailed(null);
                    super.onLoadFailed(errorDrawable);
                }
            };
            if(uri.contains("file://")){
                uri = uri.substring(7);
                Glide.with(getApplicationContext()).asBitmap().load(uri).override(width,height).into(simpleTarget);
            }else if(uri.contains("http")){
                Glide.with(getApplicationContext()).asBitmap().load(uri).override(width,height).into(simpleTarget);
            }else{
                // Any other string is taken as an integer resource id. A non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                Glide.with(getApplicationContext()).asBitmap().load(Integer.valueOf(uri)).override(width,height).into(simpleTarget);
            }

        }
    }
	/**
	 * Copies the raw "config" properties into "dalbelix.local.config" only when the installed
	 * version name differs from the stored one. Returns true only if that copy was committed on
	 * this call, and false when the versions already match.
	 */
	private boolean configInit() {
		// 读取当前版本号
		String versionName = getAppVersionName(this);
		spf = getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE);
		// The first launch has no stored tag, so "0.0" is compared with the installed version
		// name, and the copy runs unless that name is "0.0".
		String localTag = spf.getString("dalbelix.local.version.name", "0.0");
		boolean flag = false;
		if (!versionName.equals(localTag)) {
			// Properties.load stores every value as a String, so each key is written through
			// putString.
			Properties p = getProperties(getBaseContext(), "config", "raw", null);
			Set<Object> keys = p.keySet();
			SharedPreferences.Editor edit = spf.edit();
			if (null != keys) {
				for (Object key : keys){
					Object value = p.get(key.toString());
					if (value instanceof String) {
						edit.putString(key.toString(), value.toString());
					} else if (value instanceof Boolean) {
						edit.putBoolean(key.toString(), (Boolean) value);
					} else if (value instanceof Float) {
						edit.putFloat(key.toString(), (Float) value);
					} else if (value instanceof Integer) {
						edit.putInt(key.toString(), (Integer) value);
					} else if (value instanceof Long) {
						edit.putLong(key.toString(), (Long) value);
					}
				}
			}
			// The version tag is written in the same commit as the copied keys, so a failed commit
			// makes the copy run again on the next launch.
			edit.putString("dalbelix.local.version.name", versionName);
			flag = edit.commit();
		}
		
		return flag;
	}

	public static String getAppVersionName(Context context) {
		// Returns "" if the package lookup fails. configInit then sees a mismatch with any stored
		// tag and copies the config again.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
			XLog.e(LOGTAG, e.getMessage(), e);
		}
		return versionName;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public Properties getProperties(Context annotationContext, String resourceName, String resourceType, String resourcePackage) {
		Properties val = null;
		// A null context returns null without reading anything.
		if (annotationContext != null) {
			String typeName = "raw";
			// A blank or null type falls back to "raw", and a blank or null package falls back to
			// the context's own package.
			if (resourceType != null && !resourceType.trim().equals("")) {
				typeName = resourceType;
			}
			val = new Properties();
			try {
				String pkgName = annotationContext.getPackageName();
				if (resourcePackage != null && !resourcePackage.trim().equals("")) {
					pkgName = resourcePackage;
				}
				// getIdentifier returns 0 for an unknown name. openRawResource(0) then throws, and
				// the catch below turns that into a null result.
				int resID = annotationContext.getResources().getIdentifier(resourceName, typeName, pkgName);
				InputStream in = annotationContext.getResources().openRawResource(resID);
				try {
					val.load(in);
				} finally {
					try {
						// The stream is closed even when load throws, and a failed close is
						// ignored.
						in.close();
					} catch (IOException ignored) {
					}
				}
			} catch (Exception e) {
				XLog.e(LOGTAG, "Could not find the properties file.", e);
				val = null;
			}
		}
		return val;
	}

	/**
	 * 初始化volley请求队列
	 */
	protected RequestQueue mRequestQueue;

	private void initVolleyQueue() {
		// Built after configInit so the request queue exists once the server domains are set.
		mRequestQueue = RequestManager.initRequestQueue(getApplicationContext());
	}

	/**
	 * 初始化数据库表结构
	 */
	private void initTables() {
		String[] db_tables = getResources().getStringArray(R.array.db_table);
		// Each call replaces Config.TABLES with a new list, filled in the order of the db_table
		// string array.
		Config.TABLES = new ArrayList<Class<?>>();
		for (String db_table : db_tables) {
			try {
				// A class name that cannot be loaded is printed and skipped, so the list can be
				// shorter than the array.
				Config.TABLES.add(Class.forName(db_table));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	// =================================以下是设置购物车标联相关=============================
	private boolean isRefreshCart;
	private boolean isRefreshFCart;
	private boolean isRefreshACart;

	public boolean isRefreshCart() {
		return isRefreshCart;
	}

	public void setRefreshCart(boolean isRefreshCart) {
		this.isRefreshCart = isRefreshCart;
		// Setting the overall flag also sets both the A and F flags to the same value. For
		// example, setRefreshCart(false) clears all three. The A and F setters change only their
		// own flag.
		setRefreshACart(isRefreshCart);
		setRefreshFCart(isRefreshCart);
	}

	public boolean isRefreshACart() {
		return isRefreshACart;
	}

	public void setRefreshACart(boolean isRefreshACart) {
		this.isRefreshACart = isRefreshACart;
	}

	public boolean isRefreshFCart() {
		return isRefreshFCart;
	}

	public void setRefreshFCart(boolean isRefreshFCart) {
		this.isRefreshFCart = isRefreshFCart;
	}

	public List<BrandsItem> getBrands() {
		return brands;
	}

	public void setBrands(List<BrandsItem> brands) {
		this.brands = brands;
	}

	/**
	 * Starts as an empty list, not null, and setBrands replaces the reference with whatever the
	 * caller passes.
	 */
	private List<BrandsItem> brands = new ArrayList<BrandsItem>();

	// ==================================版本更新==========================================
	public boolean isHasUpdate() {
		return isHasUpdate;
	}

	public void setHasUpdate(boolean isHasUpdate) {
		this.isHasUpdate = isHasUpdate;
	}

	/**
	 * Defaults to true until a caller sets it.
	 */
	private boolean isHasUpdate = true;

	public String getVersionFlag() {
		return mVersionFlag;
	}

	public void setVersionFlag(String mVersionFlag) {
		this.mVersionFlag = mVersionFlag;
	}

	private String mVersionFlag;
	private SharedPreferences spf;
	

	public boolean isShowTips() {
		return showTips;
	}

	public void setShowTips(boolean showTips) {
		this.showTips = showTips;
	}

	/**
	 * Defaults to true until a caller sets it.
	 */
	private boolean showTips = true;
	
	
	@Override
	protected void attachBaseContext(Context base) {
		TurboDex.enableTurboDex();
		// MultiDex.install comes after super.attachBaseContext because it needs the base context
		// attached first. TurboDex is enabled before either call.
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

}
