/*
 * Adds default client fields and a signature to request parameters, then hands each request to the
 * injected BaseGsonService queue, passing the handler, result class, caching flag and delay
 * through unchanged. Both post overloads run checkMap and reset DataUtil.relogin_count before
 * anything is queued. The URL-based post looks up the URL's last path segment in the raw
 * url_config properties. When that yields a method name, it re-signs the map and sends it to the
 * single unifyHttp.do endpoint instead. bean2Map turns an object's own fields into a string map
 * that can be passed as request parameters.
 */
package com.dalbelix.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.dalbelix.core.BaseResponse;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.service.util.BGUtil;
import com.talnetra.bg.service.util.DataUtil;
import com.talnetra.bg.service.util.NetworkType;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class BaseService {

	/**
	 * Supplies the Context used for resource and network lookups and owns the request queue that
	 * every method here feeds.
	 */
	protected BaseGsonService mBaseGsonService;

    public BaseService(BaseGsonService mBaseGsonService) {
        this.mBaseGsonService = mBaseGsonService;
    }

    /**
     * The "method" value comes from url_config, keyed by the URL's last segment, unless the map
     * already carries a "method", which wins. The properties file is read again on every call.
     */
    protected <T extends BaseResponse> void post(Handler handler, String url, Map<String, String> map, Class<T> clazz,
            boolean shouldCache, long delayTime) {
        checkMap(map);
        DataUtil.relogin_count = 0;
        Properties p = null;
        if (mBaseGsonService.getContext() != null) {
            p = getProperties(mBaseGsonService.getContext(), "url_config", "raw", null);
        }
        // For example, a URL ending in "/confirmOrder.do" gives the key "confirmOrder.do". With no
        // slash at all, lastIndexOf returns -1, so the whole URL becomes the key.
        String api_name = url.substring(url.lastIndexOf("/") + 1);
        if (p != null && StringUtils.isNotBlank(api_name)) {
            String method = p.getProperty(api_name, null);
            if (map.containsKey("method")) {
                method = map.get("method");
            }
        	XLog.v("requst method: ", api_name + " ==== " + method);
        	XLog.i("requst method: ", api_name + " ==== " + method);
        	XLog.e("requst method: ", api_name + " ==== " + method);
            if (!TextUtils.isEmpty(method)) {
                map.put("method", method);
                // checkMap signed the map before "method" was added, so the old sign is removed
                // first. That keeps it out of the map given to BGUtil.signParams, and the new sign
                // then covers the method too.
                map.remove("sign");
                map.put("sign", BGUtil.signParams(map));
                // The caller's URL is dropped here; only the looked-up method name tells the
                // server which call is meant.
                url =  UrlConstants.HOST_URL + "unifyHttp.do";
                mBaseGsonService.addRequestToQueue(handler, Request.Method.POST, url, map, null, clazz,
                        shouldCache, delayTime);
            }
        }else{
            // Used when url_config cannot be loaded or the key is blank; the request goes to the
            // given URL with the signature checkMap produced.
            mBaseGsonService.addRequestToQueue(handler, Request.Method.POST, url, map, null, clazz,
                    shouldCache, delayTime);
        }
    }

	/**
	 * Always targets unifyHttp.do, so the caller must supply a non-blank "method". Otherwise a
	 * RuntimeException is thrown before anything is queued, although checkMap has already added
	 * defaults to the map by then.
	 */
	protected <T extends BaseResponse> void post(Handler handler, Map<String, String> map, Class<T> clazz,
			boolean shouldCache, long delayTime) {
		checkMap(map);
		DataUtil.relogin_count = 0;
        if(map.get("method") == null || "".equals(map.get("method").trim())){
            throw  new RuntimeException("method is null");
        }
        String url =  UrlConstants.HOST_URL + "unifyHttp.do";
        mBaseGsonService.addRequestToQueue(handler, Request.Method.POST, url, map, null, clazz,
				shouldCache, delayTime);
	}

	/**
	 * No parameter map is sent, so checkMap never runs and a GET carries no defaults or sign.
	 */
	protected <T extends BaseResponse> void get(Handler handler, String url, Class<T> clazz,
			boolean shouldCache, long delayTime) {
		DataUtil.relogin_count = 0;
		// Request type GET with no parameters; the posts use POST.
		mBaseGsonService.addRequestToQueue(handler, Request.Method.GET, url, null, null, clazz,
				shouldCache, delayTime);
	}

	/**
	 * Fills terNo, weblogId, ua and netWork only where the caller left them blank, keeping caller
	 * values. netWork needs a Context and is skipped without one. sign is computed last so it
	 * covers every default just added; the caller's map is changed in place.
	 */
	protected void checkMap(Map<String, String> map) {
		if (map == null) {
			map = new HashMap<String, String>();
		}
		if (StringUtils.isBlank(map.get("terNo"))) {
			map.put("terNo", BaseApplication.IMEI);
		}
		if (StringUtils.isBlank(map.get("weblogId"))) {
			map.put("weblogId", BGUtil.getWeblogId());
		}
		if(StringUtils.isBlank(map.get("ua"))){
			map.put("ua", "android");
		}
        if(StringUtils.isBlank(map.get("netWork")) && mBaseGsonService != null && mBaseGsonService.getContext() != null){
			map.put("netWork", NetworkType.getNetworkType(mBaseGsonService.getContext()));
		}
		map.put("sign", BGUtil.signParams(map));
	}

	/**
	 * Reads only fields declared on the object's own class, not inherited ones, skips null values
	 * and stores the rest as toString() text. The LinkedHashMap keeps the order that
	 * getDeclaredFields returned. An exception ends the loop, and the fields copied so far are
	 * still returned.
	 */
	protected Map<String, String> bean2Map(Object obj) {
		Map<String, String> param = new LinkedHashMap<String, String>();
		if (obj != null) {
			try {
				Field[] declaredFields = obj.getClass().getDeclaredFields();
				for (Field field : declaredFields) {
					field.setAccessible(true);
					String key = field.getName();
					Object value = field.get(obj);
					if (value != null) {
						param.put(key, value.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return param;
	}
	
	
	/**
	 * Returns null when the context is missing or the resource cannot be found or read. A blank
	 * defType falls back to "raw", and a blank defPackage falls back to the app's own package.
	 */
	public Properties getProperties (Context context, String urlfile, String defType, String defPackage) {
		if (null == context) {
			return null;
		}
		if (null == defType || defType.trim().equals("")) {
			defType = "raw";
		}
		Properties p = new Properties();
		try {
			
		    if (null == defPackage || defPackage.trim().equals("")) {
		    	defPackage = context.getPackageName();
		    }
		    // getIdentifier gives 0 when no resource matches. openRawResource then throws, and the
		    // catch below turns that into a null result.
		    int rid = context.getResources().getIdentifier(urlfile, defType, defPackage);
		    InputStream in = context.getResources().openRawResource(rid);
		    try {
		        p.load(in);
		    } finally {
		        in.close();
		    }
		    
		} catch (Exception e) {
			 
			XLog.e("baseservice error: ", "Could not find the properties file." ,e);
			p = null;
			
		}
		
		return p;
	}
}
