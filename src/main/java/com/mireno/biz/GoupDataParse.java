/*
 * Static helpers that call the group-purchase endpoints of the store service and turn the JSON
 * replies into model objects. Each method builds a NameValuePair list with the terminal number and
 * weblog id from CacheData plus its own parameters. It then fetches one JSONObject through
 * HttpConnector and maps it into a model. JSON failures come back as MException 8196; in the two
 * methods that also catch Exception, any other failure becomes 8192. Picture-size parameters are
 * written as width*height followed by |W on Wi-Fi or |G otherwise.
 */
package com.mireno.biz;

import android.content.Context;
import android.util.Log;

import com.talnolin.dalbelix.net.parser.JsonToObjectParser;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.model.ColorsInfo;
import com.mireno.model.ImgsInfo;
import com.mireno.model.ModelChooseGoods;
import com.mireno.model.ModelGoupGoodsDetail;
import com.mireno.model.SizesInfo;
import com.mireno.util.CacheData;
import com.mireno.util.HttpConnector;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoupDataParse {

	private static final String TAG = "GoupDataParse";

	/**
	 * 用于获取商品详情信息
	 * 
	 * @throws MException
	 */
	public static Object GetGoupProductDetail(Context context, String id,
			String goodsSn, String channel, int picwidth, int picheight,
			int colorPicWidth, int colorPicHeight) throws MException {
		List<NameValuePair> nParamsList = new ArrayList<NameValuePair>();
		HttpConnector.setListNameValuePair(nParamsList, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(nParamsList, "terNo", CacheData.getTerNo(context));
		HttpConnector.setListNameValuePair(nParamsList, "id", id);
		HttpConnector.setListNameValuePair(nParamsList, "goodsSn", goodsSn);
		HttpConnector.setListNameValuePair(nParamsList, "channel", channel);

		// For example, picwidth 480 and picheight 800 are sent as gpix "480*800|W" on Wi-Fi and
		// "480*800|G" on any other connection. cpix is built the same way from the color picture
		// size.
		if (Utility.isWifi(context)) {
			HttpConnector.setListNameValuePair(nParamsList, "gpix",
					new StringBuilder(String.valueOf(picwidth)).append("*")
							.append(picheight).append("|W").toString());
			HttpConnector.setListNameValuePair(nParamsList, "cpix",
					new StringBuilder(String.valueOf(colorPicWidth)).append("*")
							.append(colorPicHeight).append("|W").toString());
		} else {
			HttpConnector.setListNameValuePair(nParamsList, "gpix",
					new StringBuilder(String.valueOf(picwidth)).append("*")
							.append(picheight).append("|G").toString());
			HttpConnector.setListNameValuePair(nParamsList, "cpix",
					new StringBuilder(String.valueOf(colorPicWidth)).append("*")
							.append(colorPicHeight).append("|G").toString());
		}

		JSONObject object = HttpConnector.getJSONObject(
				"http://mobile.store.example/BGMobileSrv/api/getTeamGoodsInfo.do", nParamsList);

		try {
			// The whole reply is mapped onto ModelGoupGoodsDetail. The return type is Object, so
			// callers must cast the result.
			return  JsonToObjectParser.readValue(object.toString(), ModelGoupGoodsDetail.class);
		} catch (StopException e) {
			// A StopException from the mapper is logged and turned into MException 8196.
			Log.v(TAG, e.getMessage());
			e.printStackTrace();
			throw new MException(8196);
		}
	}

	/**
	 * 获取商品的团购信息：后台时间及状态
	 * 
	 * @throws MException
	 */
	public static Map<String, Object> GetTeamGoodsTime(Context context,
			String id) throws MException {
		List<NameValuePair> nParamsList = new ArrayList<NameValuePair>();
		HttpConnector.setListNameValuePair(nParamsList, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(nParamsList, "terNo", CacheData.getTerNo(context));
		HttpConnector.setListNameValuePair(nParamsList, "id", id);
		JSONObject object = HttpConnector.getJSONObject(
				"http://mobile.store.example/BGMobileSrv/api/checkTeamGoodsTime.do", nParamsList);

		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// R is read as a long and status as an int. A missing or non-numeric field raises
			// JSONException.
			map.put("R", object.getLong("R"));
			map.put("status", object.getInt("status"));

		} catch (JSONException e) {
			map.put("R", 0L);
			map.put("status", -1);
			Log.v(TAG, e.getMessage());
			e.printStackTrace();
			// The caller never gets a partially filled map: any parse failure leaves the method as
			// MException 8196.
			throw new MException(8196);
		}
		return map;

	}

	/**
	 * 根据 商品sn及颜色code及尺码code，传回商品信息
	 * 
	 * @throws MException
	 */
	public static ModelChooseGoods GoupModelChooseGoods(Context context,
			String id, String goodsSn, String channel, String colorCode,
			String sizeCode, String cpix) throws MException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		try {
			HttpConnector.setListNameValuePair(list, "terNo",CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "id", id);
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			HttpConnector.setListNameValuePair(list, "channel", channel);
			HttpConnector.setListNameValuePair(list, "colorCode", colorCode);
			HttpConnector.setListNameValuePair(list, "sizeCode", sizeCode);
			// A null cpix is sent as an empty string, so the parameter is present in every
			// request.
			if (cpix != null) {
				HttpConnector.setListNameValuePair(list, "cpix", cpix);
			} else {
				HttpConnector.setListNameValuePair(list, "cpix", "");
			}

			JSONObject objc = HttpConnector.getJSONObject(
					"http://mobile.store.example/BGMobileSrv/api/chooseTeamGoods.do", list);

			ModelChooseGoods goodsInfo = new ModelChooseGoods();

			int i;
			// msg and rsc are required, and their absence throws JSONException. The colors and
			// sizes arrays are optional: when getJSONArray yields null, the matching list is left
			// unset.
			goodsInfo.setMsg(objc.getString("msg"));
			goodsInfo.setRsc(objc.getString("rsc"));
			
			JSONArray arrayColor = HttpConnector.getJSONArray(objc, "colors");
			if (null != arrayColor) {
				List<ColorsInfo> listColorsInfo = new ArrayList<ColorsInfo>();
				for (i = 0; i < arrayColor.length(); i++) {
					JSONObject obj = (JSONObject) (arrayColor.opt(i));
					ColorsInfo color = new ColorsInfo();
					// readabled equal to 1 becomes true; every other number becomes false.
					color.setReadabled(obj.getInt("readabled") == 1);
					color.setColorCode(obj.getString("colorCode"));
					color.setColorName(obj.getString("colorName"));
					color.setColorUrl(obj.getString("imgUrl"));
					color.setStore(obj.getInt("store"));
					listColorsInfo.add(color);
				}
				goodsInfo.setListColorsInfo(listColorsInfo);
			}
			JSONArray arraySize = HttpConnector.getJSONArray(objc, "sizes");
			if (null != arraySize) {
				List<SizesInfo> sizeList = new ArrayList<SizesInfo>();
				for (i = 0; i < arraySize.length(); i++) {
					JSONObject obj = (JSONObject) (arraySize.get(i));
					SizesInfo size = new SizesInfo();
					size.setReadabled(obj.getInt("readabled") == 1);
					size.setSizeCode(obj.getString("sizeCode"));
					size.setSizeName(obj.getString("sizeName"));
					size.setStore(obj.getInt("store"));
					sizeList.add(size);
				}
				goodsInfo.setListSizesInfo(sizeList);
			}

			return goodsInfo;

		} catch (JSONException e) {
			Log.v(TAG, e.getMessage());
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			Log.v(TAG, e.getMessage());
			e.printStackTrace();
			throw new MException(8192);
		}

	}

	/**
	 * 根据商品SN及手机分辨率获取大图列表
	 * 
	 * @throws MException
	 */
	public static List<ImgsInfo> getBigImage(Context context, String goodsSn, int w, int h , String channel)
			throws MException {
		// Calls the same endpoint as GetGoupProductDetail but reads only the imgs array. The
		// single size w by h is sent for both gpix and cpix.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		try {
			JSONObject jsonobject;
			HttpConnector.setListNameValuePair(list, "terNo",CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			
			if (Utility.isWifi(context)) {
				HttpConnector.setListNameValuePair(list, "gpix",
						new StringBuilder(String.valueOf(w)).append("*")
								.append(h).append("|W").toString());
				HttpConnector.setListNameValuePair(list, "cpix",
						new StringBuilder(String.valueOf(w)).append("*")
								.append(h).append("|W").toString());
			} else {
				HttpConnector.setListNameValuePair(list, "gpix",
						new StringBuilder(String.valueOf(w)).append("*")
								.append(h).append("|G").toString());
				HttpConnector.setListNameValuePair(list, "cpix",
						new StringBuilder(String.valueOf(w)).append("*")
								.append(h).append("|G").toString());
			}
			HttpConnector.setListNameValuePair(list, "channel", channel);
			
			
			
			jsonobject = HttpConnector.getJSONObject(
					"http://mobile.store.example/BGMobileSrv/api/getTeamGoodsInfo.do", list);

			// A null reply returns null instead of throwing, so callers must handle a null list.
			if (null != jsonobject) {
				JSONArray jsonarray = HttpConnector
						.getJSONArray(jsonobject, "imgs");
				List<ImgsInfo> listImgsInfo = new ArrayList<ImgsInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jtemp = (JSONObject) jsonarray.opt(i);
					ImgsInfo ImgsInfo1 = new ImgsInfo();
					// Each image's choose flag marks the default image.
					ImgsInfo1.setDefault_flag(jtemp.getBoolean("choose"));
					ImgsInfo1.setImgUrl(jtemp.getString("imgUrl"));
					listImgsInfo.add(ImgsInfo1);
				}

				return listImgsInfo;
			}
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
	}

}
