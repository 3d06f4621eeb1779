/*
 * Holds process-wide app state in memory, mostly in static fields. User info is loaded lazily from
 * the "userInfo" SharedPreferences and cached in sUserInfo; saveUserInfo writes it and reloads the
 * cache from storage, and clearUserInfo wipes both. Both can send the
 * "dalbelix.intent.action.DalbelixUserListener" broadcast so listeners refresh. A lazily created
 * singleton holds the cart and message counters and an activity list, while the terminal and
 * weblog ids, location and target POI are static values kept until the process ends.
 */
package com.mireno.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.MKPoiInfo;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存数据类
 * 
 */
public class CacheData {
	/**
	 * Counters kept on the singleton and reset to 0 by clearInstance.
	 */
	public int cartCount = 0; // 购物车个数
	public int msgCount = 0; // 消息个数

	/**
	 * Activities held by the singleton; clearInstance empties the list.
	 */
	public List<Activity> listActivity = new ArrayList<Activity>();

	private static CacheData cacheData;
	/**
	 * Null means "not loaded"; the next getUserInfo call rebuilds it from preferences.
	 */
	private static UserInfo sUserInfo;
	private static String sWeblogId;
	private static String sTerNo;
	private static BDLocation location;
	private static MKPoiInfo targetPoi;

	private CacheData() {
	}

	/**
	 * Creates the instance on first use; the second null check inside the lock stops two threads
	 * that both saw null from each creating one.
	 */
	public static CacheData getInstance() {
		if (cacheData == null) {
			synchronized (CacheData.class) {
				if (cacheData == null) {
					cacheData = new CacheData();
				}
			}
		}
		return cacheData;
	}

	/**
	 * Drops only the in-memory user, so the next getUserInfo rereads the stored preferences;
	 * stored data is left as it is.
	 */
	public void clearInstance() {
		sUserInfo = null;
		getInstance().cartCount = 0;
		getInstance().msgCount = 0;
		getInstance().listActivity.clear();
	}

	/**
	 * A null user is ignored completely, with no write and no broadcast.
	 */
	public static void saveUserInfo(Context context, UserInfo user,
			boolean isSendBroadcast) {
		if (user == null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		if (sp != null) {
			SharedPreferences.Editor sharedata = sp.edit();
			sharedata.putString("userId", user.getUserId());
			// The password is written Base64-encoded and only when non-empty; an empty one leaves
			// any earlier stored password in place.
			if (!TextUtils.isEmpty(user.getPassword())) {
				sharedata.putString("password",
						Utility.encodeBase64(user.getPassword()));
			}
			sharedata.putString("userName", user.getUserName());
			sharedata.putString("levelNote", user.getLevelNote());
			sharedata.putString("userLevel", user.getUserLevel());
			sharedata.putString("rankPoints", user.getRankPoints());
			sharedata.putString("userMoney", user.getUserMoney());

			sharedata.putInt("availableCard", user.availableCard);
			sharedata.putInt("availablePackage", user.availablePackage);
			sharedata.putInt("commentCount", user.commentCount);
			sharedata.putInt("messageCount", user.messageCount);

			sharedata.commit();
			// Reloading from storage makes the cache match what was committed, including a
			// password kept from an earlier save.
			sUserInfo = null;
			sUserInfo = getUserInfo(context);
		}
		// Sent only on request, and even when no preferences object was obtained.
		if (isSendBroadcast) {
			XLog.e("saveUserInfo", "run save UserInfo start DalbelixUserChangeReceiver");
			Intent intent = new Intent(
					"dalbelix.intent.action.DalbelixUserListener");
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Returns the cache when set; otherwise builds a UserInfo from preferences, so even with
	 * nothing stored it returns a user with null strings and zero counts rather than null.
	 */
	public static UserInfo getUserInfo(Context context) {
		if (sUserInfo == null) {
			SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			if (sp != null) {
				String userId = sp.getString("userId", null);
				String password = sp.getString("password", null);
				String userName = sp.getString("userName", null);
				String levelNote = sp.getString("levelNote", null);
				String userLevel = sp.getString("userLevel", null);
				String rankPoints = sp.getString("rankPoints", null);
				String userMoney = null;

				// 读取失败时使用默认值
				userMoney = "0.00";
				// userMoney stays "0.00" when the key is absent or reading it throws.
				try {
					userMoney = sp.getString("userMoney", "0.00");
				} catch (Exception e) {
				}

				UserInfo user = new UserInfo();
				user.setUserId(userId);
				user.setPassword(Utility.decodeBase64(password));
				user.setUserName(userName);
				user.setLevelNote(levelNote);
				user.setUserLevel(userLevel);
				user.setRankPoints(rankPoints);
				user.setUserMoney(userMoney);

				user.availableCard = sp.getInt("availableCard", 0);
				user.availablePackage = sp.getInt("availablePackage", 0);
				user.commentCount = sp.getInt("commentCount", 0);
				user.messageCount = sp.getInt("messageCount", 0);

				sUserInfo = user;
			}
		}
		return sUserInfo;
	}

	/**
	 * Removes every key in the "userInfo" file, drops the cache and always broadcasts, unlike
	 * saveUserInfo.
	 */
	public static void clearUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		if (sp != null) {
			SharedPreferences.Editor sharedata = context.getSharedPreferences(
					"userInfo", Context.MODE_PRIVATE).edit();
			sharedata.clear();
			sharedata.commit();
		}
		sUserInfo = null;
		Intent intent = new Intent("dalbelix.intent.action.DalbelixUserListener");
		context.sendBroadcast(intent);
	}

	public static String getUserId(Context context) {
		UserInfo user = getUserInfo(context);
		return (user == null) ? null : user.getUserId();
	}

	/**
	 * Logged in means both userId and password are non-empty; after clearUserInfo the rebuilt user
	 * has null fields, so this returns false.
	 */
	public static boolean isUserLogin(Context context) {
		UserInfo user = getUserInfo(context);
		return !(user == null || TextUtils.isEmpty(user.getUserId()) || TextUtils
				.isEmpty(user.getPassword()));
	}

	/**
	 * Computed once and then reused; a null from Utility leaves the field null, so the next call
	 * asks again.
	 */
	public static String getWeblogId() {
		if (sWeblogId == null) {
			sWeblogId = Utility.getWeblogId();
		}
		return sWeblogId;
	}

	/**
	 * Same lazy caching as getWeblogId, keyed on nothing but the first context passed.
	 */
	public static String getTerNo(Context context) {
		if (sTerNo == null) {
			sTerNo = Utility.getTerNo(context);
		}
		return sTerNo;
	}

	/**
	 * Stored in its own "regionId" preferences file, with 0 when nothing was saved.
	 */
	public int getRegionId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("regionId", Context.MODE_PRIVATE);
		return (sp == null) ? 0 : sp.getInt("regionId", 0);
	}

	public void saveRegionId(Context context, int regionId) {
		SharedPreferences sp = context.getSharedPreferences("regionId", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedata = sp.edit();
		sharedata.putInt("regionId", regionId);
		sharedata.commit();
	}

	/**
	 * Plain holders for location data; both are null until a setter is called.
	 */
	public static BDLocation getLocation() {
		return location;
	}

	public static void setLocation(BDLocation location) {
		CacheData.location = location;
	}

	public static MKPoiInfo getTargetPoi() {
		return targetPoi;
	}

	public static void setTargetPoi(MKPoiInfo targetPoi) {
		CacheData.targetPoi = targetPoi;
	}
}
