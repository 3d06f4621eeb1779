/*
 * Keeps a set of order ids marked as read in one SharedPreferences file, stored as a single
 * comma-separated string under one key. Every call reads or writes that string afresh through the
 * Context it is given; the singleton object holds no order data. Reads parse the string into a map
 * keyed by prefix plus id, which isExist and removeOrderId query. Writes either append an id to
 * the string or rebuild it from the map with MapToString, then commit it.
 */
package com.talnolin.dalbelix.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OrderReaderShared {
	final String TAG = "OrderReaderShared";// 日志标示
	final int ORDERREADER_PRIVATE = Context.MODE_PRIVATE;// 运行模式
	final static String PRENAME = "OrderReaderSharedPreferences";// 名称
	/**
	 * Serves both as the preference key that holds the id string and as the prefix of the map keys
	 * built from it.
	 */
	final static String EDITSTRING = "MobileBGOrderReaderMap";// 编辑名标示
	private static OrderReaderShared instance = null;
	/**
	 * A zero-length array used only as the monitor for getInstance.
	 */
	private static Object[] lock = new Object[0];// 对象锁定思想实现单例
	private OrderReaderShared() {
	};// 构造器私有化，第一步构造器私有化

	public static OrderReaderShared getInstance() {
		// The null check and the creation both sit inside the lock, so concurrent first calls
		// create one instance.
		synchronized (lock) {
			if (null == instance) {
				instance = new OrderReaderShared();
			}
		}
		return instance;
	}

	/**
	 * 返回内存中原有已读订单Map <br/>
	 * 如果没有已读订单，返回null
	 * 
	 * @param context
	 * @return Map 返回内存中原有订单Map
	 * */
	public Map<String, String> getOrderReaderMap(final Context context) {
		Map<String, String> map = null;
		String orderReaderString = getOrderReader(context);
		// An absent key reads as an empty string, so an empty store yields null rather than an
		// empty map.
		if (null != orderReaderString && orderReaderString.length() != 0) {
			map = StringToOrderMap(orderReaderString);
		}
		return map;
	}

	private Map<String, String> StringToOrderMap(String orderString) {
		String[] arryStr = orderString.split(",");
		Map<String, String> map = new HashMap<String, String>();
		// Empty segments are skipped and repeated ids collapse to one entry: "12,,34,12" gives
		// keys for 12 and 34 only.
		for (String k : arryStr) {
			if (null != k && k.length() != 0) {
				map.put(EDITSTRING + "_" + k, k);
			}
		}
		return map;
	}

	/**
	 * 判断内存中是否存在已读订单
	 * 
	 * @param context
	 * @param orderId
	 *            单号
	 * @return boolean true 单号存在，false 单号不存在
	 * */
	public boolean isExist(Context context, String orderId) {
		Map<String, String> map = getOrderReaderMap(context);
		if (null != map && map.containsKey(EDITSTRING + "_" + orderId)) {
			return true;
		}
		return false;
	}

	/**
	 * 返回内存中存储的已读订单字符串，以逗号分开 (eg:123,321,231,233,232,1212)
	 * 
	 * @param context
	 * @return String 返回内存中已读订单字符串，以逗号分开
	 * */
	public String getOrderReader(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PRENAME,
				ORDERREADER_PRIVATE);
		String data = preferences.getString(EDITSTRING, "");
		return data;
	}

	/**
	 * 保持已读订单到内存中去
	 * 
	 * @param context
	 * @param orderListStr
	 *            订单字符串以逗号分开
	 * @return boolean true 保持成功，false 保持失败
	 * */
	public boolean saveData(Context context, String orderListStr) {
		SharedPreferences preferences = context.getSharedPreferences(PRENAME,
				ORDERREADER_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		// String.valueOf stores a null list as the text "null". Commit writes synchronously and
		// reports whether the write succeeded.
		edit.putString(EDITSTRING, String.valueOf(orderListStr));
		return edit.commit();
	}

	/**
	 * 保持单号到内存中去
	 * 
	 * @param context
	 * @param orderId
	 *            单号
	 * @return boolean 始终返回false
	 * */
	public boolean saveData(Context context, String orderId, String string) {
		// isExist reads and parses the stored string, and it is read again below. An id that is
		// already present leaves the store untouched.
		if (!isExist(context, orderId)) {
			String orderListString = getOrderReader(context);
			if (null == orderListString || orderListString.length() == 0) {
				orderListString = orderId;
			} else {
				// A trailing comma is kept as the separator: "12," plus 56 gives "12,56", while
				// "12,34" plus 56 gives "12,34,56".
				if (orderListString.endsWith(",")) {
					orderListString += orderId;
				} else {
					orderListString += "," + orderId;
				}
			}
			saveData(context, orderListString);
			Log.v(TAG, "orderID:" + orderId + " had read");
		}
		// The result of the inner save is not passed on; this overload returns false in every
		// case.
		return false;
	}

	/**
	 * 删除单号从内存中去
	 * 
	 * @param context
	 * @param orderId
	 *            单号
	 * @return boolean 删除后已无单号时返回清空结果，其他情况返回false
	 * */
	public boolean removeOrderId(Context context, String orderId) {
		if (isExist(context, orderId)) {
			Map<String, String> map = getOrderReaderMap(context);
			if (map == null || map.size() == 0) {
				return false;
			}
			Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				// Entries are matched on the prefixed key, the same form StringToOrderMap builds.
				if (entry.getKey().equals(EDITSTRING + "_" + orderId)) {
					it.remove();
					break;
				}
			}
			// Removing the last id clears every key in the preferences file, not just the id
			// string, and only this path returns the commit result.
			if (map == null || map.size() == 0) {
				Log.v(TAG, "orderID:" + "--" + PRENAME + " clear");
				return cleanOrderId(context);
			} else {
				Log.v(TAG, "orderID:" + orderId + " cleaned color");
				// The rebuilt string follows HashMap iteration order, so the saved order of ids
				// may differ from before.
				String orderListStr = MapToString(map);
				saveData(context, orderListStr);
			}
		}
		return false;
	}

	/**
	 * 删除所有单号从内存中去
	 * 
	 * @param context
	 * @return boolean true 删除成功，false 删除失败
	 * */
	public boolean cleanOrderId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PRENAME,
				ORDERREADER_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		return edit.clear().commit();
	}

	/**
	 * Map转字符串，逗号分开
	 * 
	 * @param map
	 *            存储订单号
	 * @return String 返回订单号拼成字符串以逗号分开
	 * */
	public String MapToString(Map<String, String> map) {
		if (map == null || map.size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			sb.append(entry.getValue() + ",");
		}
		if (sb == null && sb.length() <= 0) {
			return "";
		}
		// Each value gets a trailing comma and the last comma is cut off: a map holding 12 and 34
		// gives "12,34" or "34,12".
		return sb.substring(0, sb.length() - 1);
	}
}
