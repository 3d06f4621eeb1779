/*
 * Wraps the app's calls to the shop server as static methods. Each call gathers request parameters
 * into a NameValuePair list, posts them through HttpConnector.getJSONObject to a fixed endpoint,
 * and maps the JSON reply into model objects, maps or lists. Almost every request carries the
 * cached weblogId and terminal number from CacheData. Calls made for a logged-in user pass their
 * first reply through isUserValid, which logs in again with the cached credentials and repeats the
 * same request when rsc is 1005. The string rsc 1001 marks success and gates most parsing.
 * Failures surface as MException, mostly code 8196 for JSON errors and 8192 for others, though
 * several methods only print JSON errors and return a partial result or null.
 */
package com.mireno.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.talnolin.dalbelix.net.parser.JsonToObjectParser;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;
import com.mireno.model.BaseInfo;
import com.mireno.model.BrandInfo;
import com.mireno.model.BrandsInfo;
import com.mireno.model.CardInfo;
import com.mireno.model.CategoryInfo;
import com.mireno.model.ColorSeriesInfo;
import com.mireno.model.ColorsInfo;
import com.mireno.model.ImgsInfo;
import com.mireno.model.IndexInfo;
import com.mireno.model.ModelAddCart;
import com.mireno.model.ModelBoxShow;
import com.mireno.model.ModelCartNumInfo;
import com.mireno.model.ModelChooseGoods;
import com.mireno.model.ModelEventInfo;
import com.mireno.model.ModelGetBrandsList;
import com.mireno.model.ModelGetCategories;
import com.mireno.model.ModelGetGoodsInfo;
import com.mireno.model.ModelIndex;
import com.mireno.model.ModelInit;
import com.mireno.model.ModelSeacher;
import com.mireno.model.PagerInfo;
import com.mireno.model.PriceInfo;
import com.mireno.model.Recomms;
import com.mireno.model.RecommsInfo;
import com.mireno.model.SeacherInfo;
import com.mireno.model.SizeTableInfo;
import com.mireno.model.SizesInfo;
import com.mireno.model.SubsCateInfo;
import com.mireno.model.SubsInfo;
import com.mireno.model.UserInfo;
import com.mireno.model.UserPointInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.HttpConnector;
import com.mireno.util.MException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no state is kept between calls apart from what CacheData holds. For
 * isUserValid to recover a 1005 reply, a login must first have succeeded and its UserInfo,
 * password included, must have been saved through CacheData.
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public class ManageDataParse {
	private static final String TAG = "ManageDataParse";

	// Sends the device handshake: platform, timestamp, app version, screen size, source code and
	// terminal number. The parsed ModelInit is returned only when rsc is 1001, and a null reply or
	// any other rsc yields null. All six keys read from the reply must be present, even on
	// failure. A missing one raises JSONException, reported as MException 8196, before the rsc
	// test is ever reached.
	@SuppressLint("SimpleDateFormat")
	public static ModelInit getInit(Context context) throws MException {

		ModelInit initModel = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		try {
			// The timestamp uses the device's default time zone and always has fourteen digits:
			// four for the year, then two each for month, day, hour, minute and second.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String t = sdf.format(new Date());
			String v = Utility.getAppVersionName(context);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// The screen size is sent as width*height in raw pixels. For example, a display
			// reporting 1080 by 1920 sends 1080*1920.
			StringBuilder sb = new StringBuilder();
			sb.append(dm.widthPixels).append("*").append(dm.heightPixels);
			String gpix = sb.toString();// 屏幕宽乘高
			HttpConnector.setListNameValuePair(list, "UA", "android");// 系统
			HttpConnector.setListNameValuePair(list, "t", t);// 当前系统时间（格式如下：YYYYMMDDHHmmSS）
			HttpConnector.setListNameValuePair(list, "v", v);// 当前程序的版本号
			HttpConnector.setListNameValuePair(list, "gpix", gpix);// 屏幕的尺寸（120*120）
			// netWork and operator go out as fixed strings and are not read from the actual
			// connection or carrier.
			HttpConnector.setListNameValuePair(list, "netWork", "3G");// 网络（3G或者是wifi）
			HttpConnector.setListNameValuePair(list, "operator", "MOBILE");// 运营商
			XLog.i("~~sourceCode:",context.getString(R.string.SOURCE_CODE));
			HttpConnector.setListNameValuePair(list, "sourceCode",
				context.getString(R.string.SOURCE_CODE));
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/init.do", list);
			if (jsonobject != null) {
				initModel = new ModelInit();
				initModel.setRsc(jsonobject.getString("rsc")); // 1001 初始化成功
				// dmInfo must be a JSON object holding imgUrl. Only that URL is kept on the model.
				initModel.setDmInfo(jsonobject.getJSONObject("dmInfo").getString("imgUrl"));
				initModel.setMsg(jsonobject.getString("msg"));
				initModel.setCurrentVer(jsonobject.getString("currentVer")); // 版本号
				initModel.setUpDesc(jsonobject.getString("upDesc"));// 要升级的描述
				initModel.setUpgradeUrl(jsonobject.getString("UpgradeUrl"));// 要升级的链接
				// initModel cannot be null here, so the rsc comparison alone decides between
				// returning the model and falling through to return null.
				if (initModel != null && "1001".equals(initModel.getRsc())) {
					return initModel;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return null;
	}

	// Fetches the home page sections for an image size sent as picwidth*picheight; for example,
	// 640 and 320 give 640*320. The rsc is copied but not checked, so any non-null reply yields a
	// ModelIndex whose entries follow indexInfo in order. A null reply returns null. No terNo is
	// sent on this call.
	public static ModelIndex getIndexModel(int picwidth, int picheight) throws MException {

		ModelIndex indexModel = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "gpix", picwidth + "*" + picheight);
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/index.do", list);
			if (jsonobject != null) {
				indexModel = new ModelIndex();
				indexModel.setMsg(jsonobject.getString("msg"));
				indexModel.setRsc(jsonobject.getString("rsc"));
				List<IndexInfo> listindex = null;
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "indexInfo");
				listindex = new ArrayList<IndexInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					// Each element is cast to JSONObject. A non-object element fails the cast and
					// is reported through the generic catch as MException 8192, not 8196.
					jtemp = (JSONObject) jsonarray.opt(i);
					IndexInfo indexInfo = new IndexInfo();
					indexInfo.setApi(jtemp.getString("api"));
					indexInfo.setTitle(jtemp.getString("title"));
					listindex.add(indexInfo);
				}
				indexModel.setListindexInfo(listindex);
				return indexModel;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return indexModel;
	}

	/***
	 * 品牌列表
	 */
	public static ModelGetBrandsList getModelGetBrandsList(Context context) throws MException {
		// Reads the brand list with logo size fixed at 120*120 and keeps brandCode and brandName
		// in server order. As in getIndexModel, rsc is copied without being checked. Only the
		// generic catch exists here, so JSON errors also surface as MException 8192.
		ModelGetBrandsList modelGetBrandsList = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "bpix", "120*120");
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));

			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getBrandsList.do", list);
			if (jsonobject != null) {
				modelGetBrandsList = new ModelGetBrandsList();
				modelGetBrandsList.setMsg(jsonobject.getString("msg"));
				modelGetBrandsList.setRsc(jsonobject.getString("rsc"));
				List<BrandInfo> listbrandInfo = null;
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "list");
				listbrandInfo = new ArrayList<BrandInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					jtemp = (JSONObject) jsonarray.opt(i);
					BrandInfo brandInfo = new BrandInfo();
					brandInfo.setBrandCode(jtemp.getString("brandCode"));
					brandInfo.setBrandName(jtemp.getString("brandName"));
					listbrandInfo.add(brandInfo);
				}
				modelGetBrandsList.setListbrandInfo(listbrandInfo);
				return modelGetBrandsList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelGetBrandsList;
	}

	// Loads the goods shown in the home page box identified by apiId, with images fixed at
	// 120*120. The reply is parsed only when rsc is 1001. Any other rsc, or a null reply, returns
	// null, so the server's msg is not available to the caller on failure.
	public static ModelBoxShow getModelBoxShow(String apiId) throws MException {
		ModelBoxShow modelBoxShow = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "apiId", apiId);
			HttpConnector.setListNameValuePair(list, "gpix", "120*120");
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/boxShow.do", list);
			// rsc is read before anything else, so a reply lacking it raises JSONException,
			// reported as 8196, instead of returning null.
			if (jsonobject != null && "1001".equals(jsonobject.getString("rsc"))) {
				modelBoxShow = new ModelBoxShow();
				modelBoxShow.setMsg(jsonobject.getString("msg"));
				modelBoxShow.setRsc(jsonobject.getString("rsc"));
				List<SeacherInfo> listSeacherInfo = null;
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "list");
				listSeacherInfo = new ArrayList<SeacherInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					jtemp = (JSONObject) jsonarray.opt(i);
					SeacherInfo seacherInfo = new SeacherInfo();
					seacherInfo.setGoodSn(jtemp.getString("goodsSn"));
					seacherInfo.setGoodsName(jtemp.getString("goodsName"));
					seacherInfo.setImgUrl(jtemp.getString("imgUrl"));
					// Both prices arrive as text and go through Double.parseDouble. A non-numeric
					// value throws NumberFormatException, which the generic catch reports as 8192
					// rather than 8196.
					seacherInfo.setMarketPrice(Double.parseDouble(jtemp
							.getString("marketPrice")));
					seacherInfo
							.setSalePrice(Double
									.parseDouble(jtemp
											.getString("salePrice")));
					listSeacherInfo.add(seacherInfo);
				}
				modelBoxShow.setListSeacherInfo(listSeacherInfo);
				return modelBoxShow;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelBoxShow;
	}

	/***
	 * 分类列表
	 */
	public static ModelGetCategories getModelGetCategories(Context context,
			String brandCode, String catId, String cpix, String needPic,
			String gpix) throws MException {
		// Requests categories for brandCode and catId and sends cpix, needPic and gpix unchanged.
		// The rsc is copied without being checked. Each entry of the list array becomes a
		// CategoryInfo from its id and name, in server order. A null reply returns null.
		ModelGetCategories modelGetCategories = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector
					.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "brandCode", brandCode);
			HttpConnector.setListNameValuePair(list, "catId", catId);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "cpix", cpix);
			HttpConnector.setListNameValuePair(list, "needPic", needPic);
			HttpConnector.setListNameValuePair(list, "gpix", gpix);
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getMobileCategory.do", list);
			if (jsonobject != null) {
				modelGetCategories = new ModelGetCategories();
				modelGetCategories.setMsg(jsonobject.getString("msg"));
				modelGetCategories.setRsc(jsonobject.getString("rsc"));
				List<CategoryInfo> listCategoryInfo = null;
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "list");
				listCategoryInfo = new ArrayList<CategoryInfo>();
				// With needPic null or blank and catId non-blank, an extra 全部 entry with that same
				// catId and an empty image URL is placed first. For example, catId 12 with three
				// server entries gives four items, the first carrying id 12. With needPic set, or
				// no catId, only server entries appear.
				if (needPic == null || "".equals(needPic.trim()) ) {
					if (catId != null && !"".equals(catId.trim()) ) {
						CategoryInfo categoryInfoAll = new CategoryInfo();
						categoryInfoAll.setCatId(catId);
						categoryInfoAll.setCatName("全部");
						categoryInfoAll.setImgUrl("");
						listCategoryInfo.add(categoryInfoAll);
					}
				}
				for (int i = 0; i < jsonarray.length(); i++) {
					jtemp = (JSONObject) jsonarray.opt(i);
					CategoryInfo categoryInfo = new CategoryInfo();
					// The test searches the entry's serialized text, so it also matches when
					// imgUrl appears inside a value. An entry without that text leaves the image
					// URL unset on its CategoryInfo.
					if (jtemp.toString().contains("imgUrl")) {
						categoryInfo.setImgUrl(jtemp.getString("imgUrl"));
					}
					categoryInfo.setCatId(jtemp.getString("id"));
					categoryInfo.setCatName(jtemp.getString("name"));
					listCategoryInfo.add(categoryInfo);
				}
				modelGetCategories.setListCategoryInfo(listCategoryInfo);
				return modelGetCategories;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelGetCategories;
	}

	/**
	 * 用户登录
	 * 
	 * @throws MException
	 */
	public static UserInfo login(Context context, String pwd, String userId)
			throws MException {
		// Posts the user id and password. A non-null reply always yields a UserInfo carrying msg
		// and rsc, but the profile fields are filled only when rsc is 1001. A null reply returns
		// null.
		UserInfo userInfo = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector
					.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "password", pwd);
			HttpConnector.setListNameValuePair(list, "userId", userId);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/loginUser.do", list);
			if (jsonobject != null) {
				userInfo = new UserInfo();
				userInfo.setMsg(jsonobject.getString("msg"));
				userInfo.setRsc(jsonobject.getString("rsc")); // 1001登陆成功
				if ("1001".equals(jsonobject.getString("rsc"))) {
					jtemp = jsonobject.getJSONObject("userInfo");
					userInfo.setUserId(jtemp.getString("userId"));
					userInfo.setUserName(jtemp.getString("userName"));
					// The password stored on the result is the one passed in. isUserValid later
					// reads it back from the cached UserInfo to log in again, so the saved copy
					// needs this field.
					userInfo.setPassword(pwd);
					if (jtemp.has("mobile")) {
						userInfo.setMobile(jtemp.getString("mobile"));
					}
					// userLevel uses optString, so a missing key gives an empty string. mobile,
					// email and typeNote are read only when present. userId, userName, userType,
					// levelNote and rankPoints are required, and a missing one turns the whole
					// login into MException 8196. getInt also accepts a numeric string for
					// userType.
					userInfo.setUserLevel(jtemp.optString("userLevel"));
					userInfo.setUserType(jtemp.getInt("userType"));
					userInfo.setLevelNote(jtemp.getString("levelNote"));
					if (jtemp.has("email")) {
						userInfo.setEmail(jtemp.getString("email"));
					}
					userInfo.setRankPoints(jtemp.getString("rankPoints"));
					if (jtemp.has("typeNote")) {
						userInfo.setTypeNote(jtemp.getString("typeNote"));
					}
					userInfo.setUserName(jtemp.getString("userName"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return userInfo;
	}

	/*
	 * 验证用户登录态
	 */
	public static JSONObject isUserValid(Context context, JSONObject jObject,
			String apiURL, List<NameValuePair> params) throws MException {
		// Any reply whose rsc is not 1005 is returned untouched. For 1005 it logs in with the
		// cached user id and password, then repeats the original request with the same apiURL and
		// params whatever the login outcome, and returns the second reply. With no cached user it
		// returns null, which each caller must handle. A reply without rsc raises MException 8196.
		try {
			if ("1005".equals(jObject.getString("rsc"))) {

				UserInfo userInfo = CacheData.getUserInfo(context);

				// 用户登录
				if (userInfo != null) {
					userInfo = ManageDataParse.login(context,
							userInfo.getPassword(), userInfo.getUserId());
					// The new UserInfo replaces the cached one only when this login returns 1001.
					// Otherwise the earlier cached credentials stay in place.
					if (userInfo != null && "1001".equals(userInfo.getRsc())) {
						CacheData.saveUserInfo(context, userInfo, true);
					}
					// The repeated request is returned as is, even if it answers 1005 again, so
					// each call performs at most one re-login.
					jObject = HttpConnector.getJSONObject(apiURL, params);
				} else {
					jObject = null;
				}
			}
			return jObject;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		}
	}

	/**
	 * 绑卡
	 * 
	 * @throws MException
	 */
	public static BaseInfo bindCard(Context context, String userId, String cardType,
			String cardNo, String cardHashPwd) throws MException {
		// Binds a card to userId and returns the reply's msg and rsc. The reply first goes through
		// isUserValid. If that returns null because no user is cached, reading msg throws
		// NullPointerException, which reaches the caller as MException 8192.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		BaseInfo baseInfo = null;
		try {
			HttpConnector
					.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "userId", userId);
			HttpConnector.setListNameValuePair(list, "cardType", cardType);
			HttpConnector.setListNameValuePair(list, "cardNo", cardNo);
			
			// coin 类卡密码用 Base64 编码，其他卡用 MD5
			if ("coin".equals(cardType)) {
				HttpConnector.setListNameValuePair(list, "cardHashPwd", Base64.encodeToString(cardHashPwd.getBytes(),Base64.DEFAULT));
			}else{
				HttpConnector.setListNameValuePair(list, "cardHashPwd", ActivityUtil.getMD5Str(cardHashPwd));
			}
			
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/bindCard.do", list);
			if (jsonobject != null) {
				// isUserValid receives this same list, so a retried request resends the already
				// encoded or hashed password.
				jsonobject = isUserValid(context,jsonobject,
						"http://mobile.shop.example/BGMobileSrv/api/bindCard.do", list);
				baseInfo = new BaseInfo();
				baseInfo.setMsg(jsonobject.getString("msg"));
				baseInfo.setRsc(jsonobject.getString("rsc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return baseInfo;
	}

	/**
	 * 我的卡券 或 礼包
	 * 
	 * @throws MException
	 */
	public static Map<String, Object> getCardList(Context context, String type, String userId,
			String order, String orderBy, int status, int p, int psize)
			throws MException {
		// Fetches one page of coupons when type is card, otherwise one page of packages. The same
		// endpoint is used for the request and for the isUserValid retry. type must be non-null,
		// since equals is called on it. The map always holds msg and rsc. For rsc 1001 it also
		// gets list, possibly empty, and pager only when the reply contains one. A null reply
		// returns null.
		Map<String, Object> map = null;
		List<CardInfo> cardList = new ArrayList<CardInfo>();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jObject = null;
		try {
			HttpConnector.setListNameValuePair(list, "userId", userId);
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "status", String.valueOf(status));
			HttpConnector.setListNameValuePair(list, "order", order);
			HttpConnector.setListNameValuePair(list, "orderBy", orderBy);
			HttpConnector.setListNameValuePair(list, "p", String.valueOf(p));
			HttpConnector.setListNameValuePair(list, "psize", String.valueOf(psize));
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));

			if (type.equals("card")) {
				jObject = HttpConnector.getJSONObject(
						"http://mobile.shop.example/BGMobileSrv/api/getCouponList.do", list);
			} else {
				jObject = HttpConnector.getJSONObject(
						"http://mobile.shop.example/BGMobileSrv/api/getPackageList.do", list);
			}

			if (jObject != null) {

				if (type.equals("card")) {
					jObject = isUserValid(context, jObject,
							"http://mobile.shop.example/BGMobileSrv/api/getCouponList.do", list);
				} else {
					jObject = isUserValid(context, jObject,
							"http://mobile.shop.example/BGMobileSrv/api/getPackageList.do", list);
				}

				map = new HashMap<String, Object>();
				// get stores the raw JSON values. A numeric rsc such as 1001 therefore sits in the
				// map as a number, while the getString comparison below still matches the text
				// 1001.
				map.put("msg", jObject.get("msg"));
				map.put("rsc", jObject.get("rsc"));

				if ("1001".equals(jObject.getString("rsc"))) {
					PagerInfo pageInfo = new PagerInfo();
					if (jObject.has("pager")) {
						JSONObject jsonobj = jObject.getJSONObject("pager");
						// Pager fields are read as text and parsed with Integer.parseInt. A value
						// such as 2 works whether sent as a number or a string, but 2.0 throws
						// NumberFormatException, which is reported as 8192.
						pageInfo.setCount(Integer.parseInt(jsonobj.getString("count")));
						pageInfo.setCpage(Integer.parseInt(jsonobj.getString("cpage")));
						pageInfo.setPages(Integer.parseInt(jsonobj.getString("pages")));
						pageInfo.setPagesize(Integer.parseInt(jsonobj
								.getString("pagesize")));
						map.put("pager", pageInfo);
					}
					if (jObject.has("list")) {
						JSONArray jtemp = HttpConnector.getJSONArray(jObject, "list");
						for (int i = 0; i < jtemp.length(); i++) {
							JSONObject j = jtemp.getJSONObject(i);
							CardInfo temp = new CardInfo();
							temp.setCardNo(j.getString("cardNo"));
							temp.setCardMoney(j.getDouble("cardMoney"));
							temp.setCardLimitMoney(j.getDouble("cardLimitMoney"));
							temp.setEffectData(j.getString("effectDate"));
							temp.setExpireTime(j.getString("expireTime"));
							temp.setStatus(j.getString("status"));
							// The card type on each entry is the requested type, not a value taken
							// from the reply.
							temp.setCardType(type);
							cardList.add(temp);
						}
					}
					map.put("list", cardList);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return map;
	}

	// Fetches a page of point changes for the user id held in CacheData. For rsc 1001 the map gets
	// pager, list, and total from points.pointsValue when points is present. Unlike getCardList, a
	// JSONException is only printed here. The caller then receives the map as built so far, or
	// null if the failure came before the map existed.
	public static Map<String, Object> getUserPointList(Context context, String status,
			int p, int psize) throws MException {
		Map<String, Object> map = null;
		try {
			List<UserPointInfo> userPointList = new ArrayList<UserPointInfo>();
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			HttpConnector.setListNameValuePair(list, "userId", CacheData.getUserId(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "status", status);
			HttpConnector.setListNameValuePair(list, "p", String.valueOf(p));
			HttpConnector.setListNameValuePair(list, "psize", String.valueOf(psize));
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			JSONObject jObject = HttpConnector.getJSONObject(
					"http://mobile.shop.example/BGMobileSrv/api/getUserPointsList.do", list);
			if (jObject != null) {
				jObject = isUserValid(context, jObject, "http://mobile.shop.example/BGMobileSrv/api/getUserPointsList.do",
						list);
				map = new HashMap<String, Object>();
				map.put("msg", jObject.get("msg"));
				map.put("rsc", jObject.get("rsc"));
				if ("1001".equals(jObject.getString("rsc"))) {
					PagerInfo pageInfo = new PagerInfo();
					if (jObject.has("pager")) {
						JSONObject jsonobj = jObject.getJSONObject("pager");
						pageInfo.setCount(Integer.parseInt(jsonobj.getString("count")));
						pageInfo.setCpage(Integer.parseInt(jsonobj.getString("cpage")));
						pageInfo.setPages(Integer.parseInt(jsonobj.getString("pages")));
						pageInfo.setPagesize(Integer.parseInt(jsonobj
								.getString("pagesize")));
					}
					if (jObject.has("list")) {
						JSONArray jtemp = HttpConnector.getJSONArray(jObject, "list");
						for (int i = 0; i < jtemp.length(); i++) {
							JSONObject j = jtemp.getJSONObject(i);
							UserPointInfo userPointInfo = new UserPointInfo();
							// changeTime is stored as the reward date, and changeDesc and
							// payPoints are kept as text. All three keys are required for each
							// entry.
							userPointInfo.setRewardData(j.getString("changeTime"));
							userPointInfo.setChangeDesc(j.getString("changeDesc"));
							userPointInfo.setPayPoint(j.getString("payPoints"));
							userPointList.add(userPointInfo);
						}
					}

					if (jObject.has("points")) {
						map.put("total", jObject.getJSONObject("points").getString(
								"pointsValue"));
					}
					// pager is put even when the reply had no pager object. In that case it is a
					// freshly constructed PagerInfo with nothing set.
					map.put("pager", pageInfo);
					map.put("list", userPointList);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return map;
	}

	/***
	 * 商品列表
	 */
	public static ModelSeacher getModelSeacher(Context context, String brandCode,
			String word, String cid, String sx, String c, String srsc, String pin,
			String sizeCode, String tags, String attrs, String pt, String so,
			String ord, String gpix, String p, String psize) throws MException {
		
		// Runs a filtered search and sends each filter under its own key; the cid argument goes
		// out as cId. Parsing starts only when rsc is 1001, and any other rsc or a null reply
		// returns null. The result holds the pager, the goods list with prices and availability,
		// and a SubsInfo with brand, colour series, price and category filters built from the subs
		// object.
		ModelSeacher modelSeacher = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "brandCode", brandCode);
			HttpConnector.setListNameValuePair(list, "word", word);
			HttpConnector.setListNameValuePair(list, "cId", cid);
			HttpConnector.setListNameValuePair(list, "sx", sx);
			HttpConnector.setListNameValuePair(list, "c", c);
			HttpConnector.setListNameValuePair(list, "srsc", srsc);
			HttpConnector.setListNameValuePair(list, "pin", pin);

			HttpConnector.setListNameValuePair(list, "sizeCode", sizeCode);
			HttpConnector.setListNameValuePair(list, "tags", tags);
			HttpConnector.setListNameValuePair(list, "attrs", attrs);
			HttpConnector.setListNameValuePair(list, "pt", pt);

			HttpConnector.setListNameValuePair(list, "so", so);
			HttpConnector.setListNameValuePair(list, "ord", ord);
			HttpConnector.setListNameValuePair(list, "gpix", gpix);
			HttpConnector.setListNameValuePair(list, "p", p);
			HttpConnector.setListNameValuePair(list, "psize", psize);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/Search.do", list);
			if (jsonobject != null && "1001".equals(jsonobject.getString("rsc"))) {
				modelSeacher = new ModelSeacher();
				modelSeacher.setMsg(jsonobject.getString("msg"));
				modelSeacher.setRsc(jsonobject.getString("rsc"));
				PagerInfo pageInfo = new PagerInfo();
				// pager and subs are both read with getJSONObject. A 1001 reply missing either
				// raises JSONException, and the whole search fails with 8196.
				JSONObject jsonobj = jsonobject.getJSONObject("pager");
				pageInfo.setCount(Integer.parseInt(jsonobj.getString("count")));
				pageInfo.setCpage(Integer.parseInt(jsonobj.getString("cpage")));
				pageInfo.setPages(Integer.parseInt(jsonobj.getString("pages")));
				pageInfo.setPagesize(Integer.parseInt(jsonobj.getString("pagesize")));
				modelSeacher.setPagerInfo(pageInfo);
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "list");
				List<SeacherInfo> listSeacherInfo = null;
				listSeacherInfo = new ArrayList<SeacherInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					jtemp = (JSONObject) jsonarray.opt(i);
					SeacherInfo seacherInfo = new SeacherInfo();
					seacherInfo.setGoodSn(jtemp.getString("goodsSn"));
					seacherInfo.setGoodsName(jtemp.getString("goodsName"));
					seacherInfo.setImgUrl(jtemp.getString("imgUrl"));
					seacherInfo.setMarketPrice(Double.parseDouble(jtemp
							.getString("marketPrice")));
					seacherInfo
							.setSalePrice(Double
									.parseDouble(jtemp
											.getString("salePrice")));
					// hasAvaliable is required and read with getBoolean, which also accepts the
					// strings true and false. The older overload below does not read it.
					seacherInfo.setHasAvaliable(jtemp.getBoolean("hasAvaliable"));
					listSeacherInfo.add(seacherInfo);
				}
				modelSeacher.setListSeacherInfo(listSeacherInfo);
				// 以下为FIlter的JSON
				SubsInfo subsInfo = null;
				JSONObject jsubsInfoObj = jsonobject.getJSONObject("subs");
				if (jsubsInfoObj != null) {
					subsInfo = new SubsInfo();
					// Brands
					JSONArray brandsInfoArray = jsubsInfoObj.getJSONArray("brands");
					// Each filter array is required, because getJSONArray throws when it is
					// absent, but it may be empty. An empty array stores null instead of a list. A
					// non-empty one gets a leading 全部 entry with empty code and count. For
					// example, two brands from the server give three entries, the first having an
					// empty code.
					if (brandsInfoArray != null && brandsInfoArray.length() > 0) {
						List<BrandsInfo> brandsInfoList = new ArrayList<BrandsInfo>();
						
						BrandsInfo allBrandsInfo = new BrandsInfo();
						allBrandsInfo.setCode("");
						allBrandsInfo.setCount("");
						allBrandsInfo.setName("全部");
						brandsInfoList.add(allBrandsInfo);
						for (int i = 0; i < brandsInfoArray.length(); i++) {
							JSONObject brandsInforObj = brandsInfoArray.getJSONObject(i);
							BrandsInfo brandsInfo = new BrandsInfo();
							brandsInfo.setCode(brandsInforObj.getString("code"));
							brandsInfo.setCount(brandsInforObj.getString("count"));
							brandsInfo.setName(brandsInforObj.getString("name"));
							brandsInfoList.add(brandsInfo);
						}
						subsInfo.setBrandsList(brandsInfoList);
					}else{
						subsInfo.setBrandsList(null);
					}
					// ColorSeries
					JSONArray colorSeriesInfoArray = jsubsInfoObj.getJSONArray("colorSeries");
					// Colour series follow the same rules as brands: a required array, a null list
					// when empty, and otherwise 全部 first, then the server entries in order. The
					// price filter below repeats this pattern.
					if (colorSeriesInfoArray != null && colorSeriesInfoArray.length() > 0) {
						List<ColorSeriesInfo> colorSeriesInfoList = new ArrayList<ColorSeriesInfo>();
						
						ColorSeriesInfo allColorSeriesInfo = new ColorSeriesInfo();
						allColorSeriesInfo.setCode("");
						allColorSeriesInfo.setCount("");
						allColorSeriesInfo.setName("全部");
						colorSeriesInfoList.add(allColorSeriesInfo);
						
						for (int i = 0; i < colorSeriesInfoArray.length(); i++) {
							JSONObject colorSeriesInforObj = colorSeriesInfoArray.getJSONObject(i);
							ColorSeriesInfo colorSeriesInfo = new ColorSeriesInfo();
							colorSeriesInfo.setCode(colorSeriesInforObj.getString("code"));
							colorSeriesInfo.setCount(colorSeriesInforObj.getString("count"));
							colorSeriesInfo.setName(colorSeriesInforObj.getString("name"));
							colorSeriesInfoList.add(colorSeriesInfo);
						}
						subsInfo.setColorSeriesList(colorSeriesInfoList);
					}else{
						subsInfo.setColorSeriesList(null);
					}
					// Price
					JSONArray priceInfoArray = jsubsInfoObj.getJSONArray("price");
					if (priceInfoArray != null && priceInfoArray.length() > 0) {
						List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();
						
						PriceInfo allPriceInfo = new PriceInfo();
						allPriceInfo.setCode("");
						allPriceInfo.setCount("");
						allPriceInfo.setName("全部");
						priceInfoList.add(allPriceInfo);
						
						for (int i = 0; i < priceInfoArray.length(); i++) {
							JSONObject priceInforObj = priceInfoArray.getJSONObject(i);
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setCode(priceInforObj.getString("code"));
							priceInfo.setCount(priceInforObj.getString("count"));
							priceInfo.setName(priceInforObj.getString("name"));
							priceInfoList.add(priceInfo);
						}
						subsInfo.setPriceList(priceInfoList);
					}else{
						subsInfo.setPriceList(null);
					}
					// subsCate
					if (!"".equals(jsubsInfoObj.getString("subsCate")) && !"null".equals(jsubsInfoObj.getString("subsCate"))) {
						// Reached only when subsCate, read as text, is neither empty nor the text
						// null, which is how getString renders a JSON null. In that case it must
						// be an object, or getJSONObject throws and the search fails with 8196.
						JSONObject subsCateInfoObj = jsubsInfoObj.getJSONObject("subsCate");
						if (subsCateInfoObj != null) {
							SubsCateInfo subsCateInfo = new SubsCateInfo();
							subsCateInfo.setCatId(subsCateInfoObj.getString("catId"));
							// At this level code and name are optional and fall back to an empty
							// string when missing. catId, count, parentId and sortOrder remain
							// required.
							try {
								subsCateInfo.setCode(subsCateInfoObj.getString("code"));
							} catch (Exception e) {
								subsCateInfo.setCode("");
							}
							subsCateInfo.setCount(subsCateInfoObj.getString("count"));
							try {
								subsCateInfo.setName(subsCateInfoObj.getString("name"));
							} catch (Exception e) {
								subsCateInfo.setName("");
							}
							subsCateInfo.setParentId(subsCateInfoObj.getString("parentId"));
							subsCateInfo.setSortOrder(subsCateInfoObj.getString("sortOrder"));
							// subCats
							JSONArray subCatsArray = subsCateInfoObj.getJSONArray("subCats");
							// subCats must exist inside subsCate. A non-empty array yields a
							// leading 全部 child with every field empty, followed by the server's
							// children. Both branches attach subsCate to subsInfo, with a null
							// child list when the array is empty.
							if (subCatsArray != null && subCatsArray.length() > 0) {
								List<SubsCateInfo> subsCateInfoList = new ArrayList<SubsCateInfo>();
								
								SubsCateInfo allSubsCateInfo = new SubsCateInfo();
								allSubsCateInfo.setCatId("");
								allSubsCateInfo.setCode("");
								allSubsCateInfo.setCount("");
								allSubsCateInfo.setName("全部");
								allSubsCateInfo.setParentId("");
								allSubsCateInfo.setSortOrder("");
								subsCateInfoList.add(allSubsCateInfo);
								
								for (int j = 0; j < subCatsArray.length(); j++) {
									SubsCateInfo subsCateInfo1 = new SubsCateInfo();
									JSONObject subsCatInfoObj1 = subCatsArray.getJSONObject(j);
									subsCateInfo1.setCatId(subsCatInfoObj1.getString("catId"));
									// A child's code is optional in the same way, but a child
									// without name, catId, count, parentId or sortOrder fails the
									// whole search with 8196.
									try {
										subsCateInfo1.setCode(subsCatInfoObj1.getString("code"));
									} catch (Exception e) {
										subsCateInfo1.setCode("");
									}
									subsCateInfo1.setCount(subsCatInfoObj1.getString("count"));
									subsCateInfo1.setName(subsCatInfoObj1.getString("name"));
									subsCateInfo1.setParentId(subsCatInfoObj1.getString("parentId"));
									subsCateInfo1.setSortOrder(subsCatInfoObj1.getString("sortOrder"));
									subsCateInfoList.add(subsCateInfo1);
								}
								subsCateInfo.setSubCatsList(subsCateInfoList);
								subsInfo.setSubsCate(subsCateInfo);
							}else{
								subsCateInfo.setSubCatsList(null);
								subsInfo.setSubsCate(subsCateInfo);
							}
						}else{
							subsInfo.setSubsCate(null);
						}
					}
				}
				modelSeacher.setSubsInfo(subsInfo);
				return modelSeacher;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelSeacher;
	}
	
	/**
	 * 旧的接口
	 */
	@Deprecated
	public static ModelSeacher getModelSeacher(Context context, String brandCode,
			String cId, String word, String so, String ord, String gpix, String p,
			String psize) throws MException {

		// Older search taking only brand, category, keyword, sort, picture size and paging. Its
		// argument order is brandCode, cId, word, unlike the newer overload's brandCode, word,
		// cid. It maps the same reply shape. A JSONException is only printed, so the caller gets
		// the partly filled model, or null if the failure came before it was created, instead of
		// an MException.
		ModelSeacher modelSeacher = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "brandCode", brandCode);
			HttpConnector.setListNameValuePair(list, "cId", cId);
			HttpConnector.setListNameValuePair(list, "word", word);
			HttpConnector.setListNameValuePair(list, "so", so);
			HttpConnector.setListNameValuePair(list, "ord", ord);
			HttpConnector.setListNameValuePair(list, "gpix", gpix);
			HttpConnector.setListNameValuePair(list, "p", p);
			HttpConnector.setListNameValuePair(list, "psize", psize);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/Search.do", list);
			if (jsonobject != null && "1001".equals(jsonobject.getString("rsc"))) {
				modelSeacher = new ModelSeacher();
				modelSeacher.setMsg(jsonobject.getString("msg"));
				modelSeacher.setRsc(jsonobject.getString("rsc"));
				PagerInfo pageInfo = new PagerInfo();
				JSONObject jsonobj = jsonobject.getJSONObject("pager");
				pageInfo.setCount(Integer.parseInt(jsonobj.getString("count")));
				pageInfo.setCpage(Integer.parseInt(jsonobj.getString("cpage")));
				pageInfo.setPages(Integer.parseInt(jsonobj.getString("pages")));
				pageInfo.setPagesize(Integer.parseInt(jsonobj.getString("pagesize")));
				modelSeacher.setPagerInfo(pageInfo);
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "list");
				List<SeacherInfo> listSeacherInfo = new ArrayList<SeacherInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					jtemp = (JSONObject) jsonarray.opt(i);
					SeacherInfo seacherInfo = new SeacherInfo();
					seacherInfo.setGoodSn(jtemp.getString("goodsSn"));
					seacherInfo.setGoodsName(jtemp.getString("goodsName"));
					seacherInfo.setImgUrl(jtemp.getString("imgUrl"));
					seacherInfo.setMarketPrice(Double.parseDouble(jtemp.getString("marketPrice")));
					seacherInfo.setSalePrice(Double.parseDouble(jtemp.getString("salePrice")));
					listSeacherInfo.add(seacherInfo);
				}
				modelSeacher.setListSeacherInfo(listSeacherInfo);
				SubsInfo subsInfo = null;
				JSONObject jsubsInfoObj = jsonobject.getJSONObject("subs");
				if (jsubsInfoObj != null) {
					subsInfo = new SubsInfo();
					// Brands
					JSONArray brandsInfoArray = jsubsInfoObj.getJSONArray("brands");
					// Filter lists here get no 全部 entry: two brands from the server give exactly
					// two entries. Empty arrays still store null.
					if (brandsInfoArray != null && brandsInfoArray.length() > 0) {
						List<BrandsInfo> brandsInfoList = new ArrayList<BrandsInfo>();
						for (int i = 0; i < brandsInfoArray.length(); i++) {
							JSONObject brandsInforObj = brandsInfoArray.getJSONObject(i);
							BrandsInfo brandsInfo = new BrandsInfo();
							brandsInfo.setCode(brandsInforObj.getString("code"));
							brandsInfo.setCount(brandsInforObj.getString("count"));
							brandsInfo.setName(brandsInforObj.getString("name"));
							brandsInfoList.add(brandsInfo);
						}
						subsInfo.setBrandsList(brandsInfoList);
					}else{
						subsInfo.setBrandsList(null);
					}
					// ColorSeries
					JSONArray colorSeriesInfoArray = jsubsInfoObj.getJSONArray("colorSeries");
					if (colorSeriesInfoArray != null && colorSeriesInfoArray.length() > 0) {
						List<ColorSeriesInfo> colorSeriesInfoList = new ArrayList<ColorSeriesInfo>();
						for (int i = 0; i < colorSeriesInfoArray.length(); i++) {
							JSONObject colorSeriesInforObj = colorSeriesInfoArray.getJSONObject(i);
							ColorSeriesInfo colorSeriesInfo = new ColorSeriesInfo();
							colorSeriesInfo.setCode(colorSeriesInforObj.getString("code"));
							colorSeriesInfo.setCount(colorSeriesInforObj.getString("count"));
							colorSeriesInfo.setName(colorSeriesInforObj.getString("name"));
							colorSeriesInfoList.add(colorSeriesInfo);
						}
						subsInfo.setColorSeriesList(colorSeriesInfoList);
					}else{
						subsInfo.setColorSeriesList(null);
					}
					// Price
					JSONArray priceInfoArray = jsubsInfoObj.getJSONArray("price");
					if (priceInfoArray != null && priceInfoArray.length() > 0) {
						List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();
						for (int i = 0; i < priceInfoArray.length(); i++) {
							JSONObject priceInforObj = priceInfoArray.getJSONObject(i);
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setCode(priceInforObj.getString("code"));
							priceInfo.setCount(priceInforObj.getString("count"));
							priceInfo.setName(priceInforObj.getString("name"));
							priceInfoList.add(priceInfo);
						}
						subsInfo.setPriceList(priceInfoList);
					}else{
						subsInfo.setPriceList(null);
					}
					// subsCate
					if (!"".equals(jsubsInfoObj.getString("subsCate")) && !"null".equals(jsubsInfoObj.getString("subsCate"))) {
						JSONObject subsCateInfoObj = jsubsInfoObj.getJSONObject("subsCate");
						if (subsCateInfoObj != null) {
							SubsCateInfo subsCateInfo = new SubsCateInfo();
							// In this overload, code and name are required for subsCate and for
							// each child. A missing one raises JSONException, which is printed
							// rather than thrown.
							subsCateInfo.setCatId(subsCateInfoObj.getString("catId"));
							subsCateInfo.setCode(subsCateInfoObj.getString("code"));
							subsCateInfo.setCount(subsCateInfoObj.getString("count"));
							subsCateInfo.setName(subsCateInfoObj.getString("name"));
							subsCateInfo.setParentId(subsCateInfoObj.getString("parentId"));
							subsCateInfo.setSortOrder(subsCateInfoObj.getString("sortOrder"));
							// subCats
							JSONArray subCatsArray = subsCateInfoObj.getJSONArray("subCats");
							if (subCatsArray != null && subCatsArray.length() > 0) {
								List<SubsCateInfo> subsCateInfoList = new ArrayList<SubsCateInfo>();
								for (int j = 0; j < subCatsArray.length(); j++) {
									SubsCateInfo subsCateInfo1 = new SubsCateInfo();
									JSONObject subsCatInfoObj1 = subCatsArray.getJSONObject(j);
									subsCateInfo1.setCatId(subsCatInfoObj1.getString("catId"));
									subsCateInfo1.setCode(subsCatInfoObj1.getString("code"));
									subsCateInfo1.setCount(subsCatInfoObj1.getString("count"));
									subsCateInfo1.setName(subsCatInfoObj1.getString("name"));
									subsCateInfo1.setParentId(subsCatInfoObj1.getString("parentId"));
									subsCateInfo1.setSortOrder(subsCatInfoObj1.getString("sortOrder"));
									subsCateInfoList.add(subsCateInfo1);
								}
								subsCateInfo.setSubCatsList(subsCateInfoList);
								subsInfo.setSubsCate(subsCateInfo);
							}else{
								subsCateInfo.setSubCatsList(null);
							}
						}else{
							subsInfo.setSubsCate(null);
						}
					}
				}
				modelSeacher.setSubsInfo(subsInfo);
				return modelSeacher;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelSeacher;
	}

	/***
	 * 商品推荐
	 */
	public static RecommsInfo getRecomms(Context context, String goodsSn,
			String recommsWidth, String recommsHeight) throws MException {
		// Fetches recommendations for goodsSn. When parsing succeeds, a non-null reply yields a
		// RecommsInfo with msg and rsc, and its list is filled only for rsc 1001. A null reply
		// raises MException instead of returning null.
		JSONObject jsonObject;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			// The image size gets a W suffix on Wi-Fi and G otherwise. For example, width 200 and
			// height 300 off Wi-Fi send repix 200*300|G.
			if (Utility.isWifi(context)) {
				HttpConnector.setListNameValuePair(list, "repix", recommsWidth + "*"
						+ recommsHeight + "|W");
			} else {
				HttpConnector.setListNameValuePair(list, "repix", recommsWidth + "*"
						+ recommsHeight + "|G");
			}
			jsonObject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getRecomms.do", list);
			if (jsonObject != null) {
				RecommsInfo recommsInfo = new RecommsInfo();
				recommsInfo.setMsg(jsonObject.getString("msg"));
				recommsInfo.setRsc(jsonObject.getString("rsc"));
				if ("1001".equals(jsonObject.getString("rsc"))) {
					List<Recomms> recommsList = null;
					// A 1001 reply without a recomms array fails with 8196, because getJSONArray
					// throws when the key is absent.
					JSONArray recommsJSONArray = jsonObject.getJSONArray("recomms");
					if (recommsJSONArray != null) {
						recommsList = new ArrayList<Recomms>();
						for (int i = 0; i < recommsJSONArray.length(); i++) {
							JSONObject tempJson = (JSONObject) recommsJSONArray.get(i);
							Recomms recomms = new Recomms();
							recomms.setBrand(tempJson.getString("brand"));
							recomms.setGoodSn(tempJson.getString("goodsSn"));
							recomms.setName(tempJson.getString("name"));
							recomms.setPrice(tempJson.getString("price"));
							recomms.setSaleCount(tempJson.getString("saleCount"));
							recomms.setType(tempJson.getString("type"));
							recomms.setUrl(tempJson.getString("url"));
							recommsList.add(recomms);
						}
						recommsInfo.setRecommsList(recommsList);
						return recommsInfo;
					}
				}
				return recommsInfo;
			} else {
				throw new MException(8192);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
	}

	// Requests the goods detail and hands the whole reply to JsonToObjectParser to build a
	// ModelGetGoodsInfo. It is returned as Object, so callers must cast it. The request is built
	// and sent outside any try block, so exceptions from HttpConnector reach the caller unchanged.
	// Only a null reply (8192) and a parser StopException (8196) are converted here.
	public static Object getModelGetGoodsInfo(Context context, String goodsSn,
			int picwidth, int picheight, int colorPicWidth, int colorPicHeight,
			int xjWidth, int xjHeight, String userId, String codeType)
			throws MException {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
		// Each size is sent as width*height followed by |W on Wi-Fi or |G otherwise. For example,
		// 480 and 640 off Wi-Fi give gpix 480*640|G.
		if (Utility.isWifi(context)) {
			HttpConnector.setListNameValuePair(list, "gpix", picwidth + "*" + picheight
					+ "|W");
			HttpConnector.setListNameValuePair(list, "cpix", colorPicWidth + "*"
					+ colorPicHeight + "|W");
			HttpConnector.setListNameValuePair(list, "xjpix", xjWidth + "*" + xjHeight
					+ "|W");
		} else {
			HttpConnector.setListNameValuePair(list, "gpix", picwidth + "*" + picheight
					+ "|G");
			HttpConnector.setListNameValuePair(list, "cpix", colorPicWidth + "*"
					+ colorPicHeight + "|G");
			HttpConnector.setListNameValuePair(list, "xjpix", xjWidth + "*" + xjHeight
					+ "|W"); // 详细描述图片强制传wifi高图
		}
		// userId is sent only when it is non-null and non-empty, and the key is omitted otherwise.
		if (userId != null && !userId.equals("")) {
			HttpConnector.setListNameValuePair(list, "userId", userId);
		}

		HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));

		// Concatenating with an empty string turns a null codeType into the text null instead of
		// dropping the key.
		HttpConnector.setListNameValuePair(list, "type", "" + codeType);

		JSONObject jsonobject = HttpConnector.getJSONObject(
				"http://mobile.shop.example/BGMobileSrv/api/getGoodsInfo.do", list);
		if (jsonobject == null) {
			throw new MException(8192);
		}
		try {
			return JsonToObjectParser.readValue(
					jsonobject.toString(), ModelGetGoodsInfo.class);
		} catch (StopException e) {
			e.printStackTrace();
			throw new MException(8196);
		}
	}

	// Fetches the event list and maps the whole reply into ModelEventInfo with JsonToObjectParser.
	// As in getModelGetGoodsInfo, the request runs outside the try, so only a null reply (8192)
	// and a parser StopException (8196) are converted here.
	public static Object getModelEventInfo(Context context) throws MException {
		XLog.d("ManageDataParse", "getEventInfoList()");
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
		JSONObject jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getNewEventList.do", list);
		if (jsonobject == null) {
			throw new MException(8192);
		}
		try {
			return JsonToObjectParser.readValue(jsonobject.toString(),
					ModelEventInfo.class);
		} catch (StopException e) {
			e.printStackTrace();
			throw new MException(8196);
		}
	}

	// Reuses the goods detail endpoint to collect image URLs at one size, w*h. When from equals
	// detailImgs, it reads detailImgs as an array of plain URL strings, each marked not default.
	// Any other value, including null, reads imgs as objects carrying default and imgUrl. A null
	// reply returns null.
	public static List<ImgsInfo> getBigImage(Context context, String goodsSn, int w, int h, String from)
			throws MException {
		JSONObject jsonobject;
		JSONObject jtemp;
		List<ImgsInfo> listImgsInfo = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		try {
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			// All three sizes share the same w*h and suffix. For example, 800 and 600 on Wi-Fi
			// send 800*600|W for each, and unlike getModelGetGoodsInfo the detail size also
			// switches to G off Wi-Fi.
			if (Utility.isWifi(context)) {
				HttpConnector.setListNameValuePair(list, "gpix", w + "*" + h + "|W");
				HttpConnector.setListNameValuePair(list, "cpix", w + "*" + h + "|W");
				HttpConnector.setListNameValuePair(list, "xjpix", w + "*" + h + "|W");
			} else {
				HttpConnector.setListNameValuePair(list, "gpix", w + "*" + h + "|G");
				HttpConnector.setListNameValuePair(list, "cpix", w + "*" + h + "|G");
				HttpConnector.setListNameValuePair(list, "xjpix", w + "*" + h + "|G");
			}
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getGoodsInfo.do", list);
			if (jsonobject != null) {
				if ("detailImgs".equals(from)) {
					JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject,
							"detailImgs");
					listImgsInfo = new ArrayList<ImgsInfo>();
					for (int i = 0; i < jsonarray.length(); i++) {
						ImgsInfo ImgsInfo = new ImgsInfo();
						ImgsInfo.setDefault_flag(false);
						// Each element is converted with toString, so a non-string element is kept
						// as its JSON text.
						ImgsInfo.setImgUrl(jsonarray.get(i).toString());
						listImgsInfo.add(ImgsInfo);
					}
					return listImgsInfo;
				} else {

					JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "imgs");
					listImgsInfo = new ArrayList<ImgsInfo>();
					for (int i = 0; i < jsonarray.length(); i++) {
						jtemp = (JSONObject) jsonarray.opt(i);
						ImgsInfo ImgsInfo = new ImgsInfo();
						// default and imgUrl are both required for every entry in imgs. A missing
						// one fails the call with 8196.
						ImgsInfo.setDefault_flag(jtemp.getBoolean("default"));
						ImgsInfo.setImgUrl(jtemp.getString("imgUrl"));
						listImgsInfo.add(ImgsInfo);
					}
					return listImgsInfo;
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return listImgsInfo;
	}

	// Reads the size chart of goodsSn from the goods detail endpoint. The request is sent before
	// the try block; inside it, every failure, JSON or not, becomes MException 8196. A null reply
	// returns null rather than an empty list. Every row needs goods_sn, id, sort_order and all
	// fourteen columns c1 to c14.
	public static List<SizeTableInfo> getListSizeTable(Context context, String goodsSn)
			throws MException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
		// gpix and cpix are sent empty. Only the sizetable array is read from the reply.
		HttpConnector.setListNameValuePair(list, "gpix", "");
		HttpConnector.setListNameValuePair(list, "cpix", "");
		HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
		jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getGoodsInfo.do", list);
		try {
			List<SizeTableInfo> listSizeTableInfo = null;
			if (jsonobject != null) {
				JSONArray jsonarray = HttpConnector.getJSONArray(jsonobject, "sizetable");
				listSizeTableInfo = new ArrayList<SizeTableInfo>();
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jtemp = (JSONObject) jsonarray.opt(i);
					SizeTableInfo sizeTableInfo = new SizeTableInfo();
					sizeTableInfo.setGoods_sn(jtemp.getString("goods_sn"));
					sizeTableInfo.setId(jtemp.getString("id"));
					sizeTableInfo.setSort_order(jtemp.getString("sort_order"));
					sizeTableInfo.setC1(jtemp.getString("c1"));
					sizeTableInfo.setC2(jtemp.getString("c2"));
					sizeTableInfo.setC3(jtemp.getString("c3"));
					sizeTableInfo.setC4(jtemp.getString("c4"));
					sizeTableInfo.setC5(jtemp.getString("c5"));
					sizeTableInfo.setC6(jtemp.getString("c6"));
					sizeTableInfo.setC7(jtemp.getString("c7"));
					sizeTableInfo.setC8(jtemp.getString("c8"));
					sizeTableInfo.setC9(jtemp.getString("c9"));
					sizeTableInfo.setC10(jtemp.getString("c10"));
					sizeTableInfo.setC11(jtemp.getString("c11"));
					sizeTableInfo.setC12(jtemp.getString("c12"));
					sizeTableInfo.setC13(jtemp.getString("c13"));
					sizeTableInfo.setC14(jtemp.getString("c14"));
					listSizeTableInfo.add(sizeTableInfo);
				}
			}
			return listSizeTableInfo;
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8196);
		}
	}

	public static ModelChooseGoods getModelChooseGoods(Context context, String userId,
			String goodsSn, String colorCode, String sizeCode, String cpix)
			throws MException {
		// Posts the chosen colorCode and sizeCode for goodsSn and returns msg, rsc, and the colour
		// and size option lists in server order. The rsc is not checked. A null cpix is sent as an
		// empty string. A null reply returns null.
		ModelChooseGoods modelChooseGoods = null;
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		JSONObject jtemp;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "userId", userId);
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			HttpConnector.setListNameValuePair(list, "colorCode", colorCode);
			HttpConnector.setListNameValuePair(list, "sizeCode", sizeCode);
			if (cpix != null) {
				HttpConnector.setListNameValuePair(list, "cpix", cpix);
			} else {
				HttpConnector.setListNameValuePair(list, "cpix", "");
			}
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/chooseGoods.do", list);
			if (jsonobject != null) {
				modelChooseGoods = new ModelChooseGoods();
				modelChooseGoods.setMsg(jsonobject.getString("msg"));
				modelChooseGoods.setRsc(jsonobject.getString("rsc"));
				List<ColorsInfo> listColorsInfo = null;
				JSONArray jsonarraycolor = HttpConnector.getJSONArray(jsonobject,
						"colors");
				// Each option list is set only when HttpConnector.getJSONArray returns an array.
				// Otherwise that list stays unset on the model.
				if (jsonarraycolor != null) {
					listColorsInfo = new ArrayList<ColorsInfo>();
					for (int i = 0; i < jsonarraycolor.length(); i++) {
						jtemp = (JSONObject) jsonarraycolor.opt(i);
						ColorsInfo colorsInfo = new ColorsInfo();
						// choose is required and read with getBoolean. The colour's imgUrl becomes
						// its colour URL, and salePrice is kept as text.
						colorsInfo.setChoosed(jtemp.getBoolean("choose"));
						colorsInfo.setColorCode(jtemp.getString("colorCode"));
						colorsInfo.setColorName(jtemp.getString("colorName"));
						colorsInfo.setColorUrl(jtemp.getString("imgUrl"));
						colorsInfo.setSalePrice(jtemp.getString("salePrice"));
						listColorsInfo.add(colorsInfo);
					}
					modelChooseGoods.setListColorsInfo(listColorsInfo);
				}
				List<SizesInfo> listSizesInfo = null;
				JSONArray jsonarraysizes = HttpConnector.getJSONArray(jsonobject,
						"sizes");
				if (jsonarraysizes != null) {
					listSizesInfo = new ArrayList<SizesInfo>();
					for (int i = 0; i < jsonarraysizes.length(); i++) {
						jtemp = (JSONObject) jsonarraysizes.opt(i);
						SizesInfo sizesInfo = new SizesInfo();
						sizesInfo.setChoosed(jtemp.getBoolean("choose"));
						sizesInfo.setSizeCode(jtemp.getString("sizeCode"));
						sizesInfo.setSizeName(jtemp.getString("sizeName"));
						sizesInfo.setSalePrice(jtemp.getString("salePrice"));
						listSizesInfo.add(sizesInfo);
					}
					modelChooseGoods.setListSizesInfo(listSizesInfo);
				}
				return modelChooseGoods;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelChooseGoods;
	}

	/**
	 * 收藏商品
	 */
	public static BaseInfo getAddCollection(Context context, String goodsSn)
			throws MException {
		// Posts goodsSn for the user id held in CacheData and returns msg and rsc, after
		// isUserValid has handled a 1005 reply. A JSONException, such as a reply without msg, is
		// only printed, and the BaseInfo built so far, or null, is returned. A null from
		// isUserValid makes getString throw NullPointerException, reported as 8192.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		BaseInfo baseInfo = null;
		JSONObject jsonobject;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "userId", CacheData.getUserId(context));
			HttpConnector.setListNameValuePair(list, "goodsSn", goodsSn);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/addCollection.do", list);
			if (jsonobject != null) {
				jsonobject = isUserValid(context, jsonobject, "http://mobile.shop.example/BGMobileSrv/api/addCollection.do",
						list);
				baseInfo = new BaseInfo();
				baseInfo.setMsg(jsonobject.getString("msg"));
				baseInfo.setRsc(jsonobject.getString("rsc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);

		}
		return baseInfo;
	}

	public static ModelAddCart getmodelAddCart(Context context, String cartInfo)
			throws MException {
		// Sends the cartInfo text for the cached user and maps the reply, after any re-login
		// retry, into ModelAddCart with JsonToObjectParser. The request runs outside a try, so
		// HttpConnector failures reach the caller unchanged. A null first reply returns null.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		ModelAddCart modelAddCart = null;
		HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
		HttpConnector.setListNameValuePair(list, "userId", CacheData.getUserId(context));
		HttpConnector.setListNameValuePair(list, "cartInfo", cartInfo);
		HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
		JSONObject jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/addCart.do", list);
		if (jsonobject != null) {
			JSONObject userValid = isUserValid(context, jsonobject,
					"http://mobile.shop.example/BGMobileSrv/api/addCart.do", list);
			// isUserValid returns null when the reply was 1005 and no user is cached. That case is
			// reported as 8192 before parsing.
			if (userValid == null) {
				throw new MException(8192);
			}
			try {
				modelAddCart = JsonToObjectParser.readValue(
						userValid.toString(), ModelAddCart.class);
			} catch (StopException e) {
				e.printStackTrace();
				throw new MException(8196);
			}
		}
		return modelAddCart;
	}

	// 获取购物车中商品的数量
	public static ModelCartNumInfo geModelCartNumInfo(Context context) throws MException {
		// Returns the cart count for the cached user only when the reply, possibly after a retry,
		// has rsc 1001. Any other rsc or a null reply gives null. A JSONException, such as a
		// missing cartNum, is only printed, and whatever model has been built is returned.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		ModelCartNumInfo modelCartNumInfo = null;
		try {
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.setListNameValuePair(list, "userId", CacheData.getUserId(context));
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/getCartCount.do", list);
			if (jsonobject != null) {
				jsonobject = ManageDataParse.isUserValid(context, jsonobject,
						"http://mobile.shop.example/BGMobileSrv/api/getCartCount.do", list);
				// isUserValid can return null here. getString then throws NullPointerException,
				// which the generic catch reports as 8192.
				if ("1001".equals(jsonobject.getString("rsc"))) {
					modelCartNumInfo = new ModelCartNumInfo();
					modelCartNumInfo.setMsg(jsonobject.getString("msg"));
					modelCartNumInfo.setRsc(jsonobject.getString("rsc"));
					modelCartNumInfo.setCartNum(jsonobject.getInt("cartNum"));
					return modelCartNumInfo;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return modelCartNumInfo;
	}

	/**
	 * 支付宝订单
	 * 
	 * @throws MException
	 */
	public static Map<String, String> getAlipyOrderInfo(Context context, String orderSn, String userId)
			throws MException {
		// Requests signed payment data for orderSn. If the reply has an error key, a map holding
		// only error is returned at once. Otherwise content and sign are read, and the map holds
		// signData instead. A null reply, or a missing content or sign, leaves one of them null
		// and raises 8192.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		String signData = null;
		String sign = null;
		Map<String,String> result = new HashMap<String,String>();
		try {
			HttpConnector.setListNameValuePair(list, "orderSn", orderSn);
			HttpConnector.setListNameValuePair(list, "userId", userId);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/doRSATrade.do", list);
			if (jsonobject != null) {
				// Reading error is the branch test. When the key is absent, getString throws
				// JSONException, the inner catch prints it, and control falls through to read
				// content and sign.
				try {
					Log.d("TAG", " ---------------- jsonobject = "+jsonobject.toString());
					result.put("error",jsonobject.getString("error"));
					return result;
				} catch (JSONException e) {
					Log.d("TAG", " ----------------- 111");
					e.printStackTrace();
				}
				// Both keys must be present. If either is missing, the outer catch prints the
				// JSONException, and the null check below turns it into 8192.
				signData = jsonobject.getString("content");
				sign=jsonobject.getString("sign");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		if (signData == null || sign == null) {
			throw new MException(8192);
		}
		// The signature is appended in quotes to the signed content. For example, content a=1 and
		// sign xyz give a=1&sign="xyz".
		String returnSignData = signData+"&sign="+"\""+sign+"\"";
		result.put("signData", returnSignData);
		return result;
	}
	
	/**
	 * 支付结果回传给服务器
	 */
	public static int getRSACallback(Context context, String sign, String content)
			throws MException {
		// Forwards the payment sign and content and returns the reply's result field parsed as an
		// int. A null reply leaves the default 0. A missing result raises 8196, and a non-integer
		// result raises NumberFormatException, reported as 8192.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		JSONObject jsonobject;
		int result = 0;
		try {
			HttpConnector.setListNameValuePair(list, "sign", sign);
			HttpConnector.setListNameValuePair(list, "content", content);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			jsonobject = HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/doRSACallBack.do", list);
			if (jsonobject != null) {
				result = Integer.parseInt(jsonobject.getString("result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MException(8196);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return result;
	}
	
	// Reports the payment outcome with resultStatus, content, sign and both order numbers. The
	// reply is never read, so the method returns an empty string whenever the call completes
	// without an exception, and MException 8192 on any exception.
	public static String updateOrderStatus(Context context, String resultStatus,
			String signContent, String sign, String orderOutSn, String orderSn) throws MException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		try {
			HttpConnector.setListNameValuePair(list, "resultStatus", resultStatus);
			HttpConnector.setListNameValuePair(list, "content", signContent);
			Log.v("signContent from DataPars: ", signContent);
			HttpConnector.setListNameValuePair(list, "sign", sign);
			Log.v("sign from DataPars: ", sign);
			HttpConnector.setListNameValuePair(list, "orderOutSn", orderOutSn);
			HttpConnector.setListNameValuePair(list, "orderSn", orderSn);
			HttpConnector.setListNameValuePair(list, "terNo", CacheData.getTerNo(context));
			HttpConnector.setListNameValuePair(list, "weblogId", CacheData.getWeblogId());
			HttpConnector.getJSONObject("http://mobile.shop.example/BGMobileSrv/api/doUpdateOrderStatus.do", list);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(8192);
		}
		return "";
	}

}
