/*
 * Implements IMBDataManager as a lazily created, process-wide singleton over the DataManager
 * singleton. The terminal number and weblog id are read from CacheData once, at construction. Most
 * methods pass their arguments straight to the DataManager method of the same name, with terNo and
 * weblogId put first, and return its result unchanged. The three trust-login methods instead build
 * an ordered parameter map for a fixed endpoint and service name and call DataManager.requestData.
 * checkBGBarcode reduces a result map to a boolean. Nothing is cached here between calls, so each
 * call produces one DataManager request.
 */
package com.talnolin.dalbelix.net;

import android.content.Context;

import com.talnolin.dalbelix.net.result.AddAddressResult;
import com.talnolin.dalbelix.net.result.AddCartResult;
import com.talnolin.dalbelix.net.result.AddCollectionResult;
import com.talnolin.dalbelix.net.result.AutocompleteResult;
import com.talnolin.dalbelix.net.result.BaseResult;
import com.talnolin.dalbelix.net.result.BindCardResult;
import com.talnolin.dalbelix.net.result.BindMobileResult;
import com.talnolin.dalbelix.net.result.CallbackCUPPaymentResult;
import com.talnolin.dalbelix.net.result.CallbackCUPpaymentOfClientResult;
import com.talnolin.dalbelix.net.result.CancleOrderResult;
import com.talnolin.dalbelix.net.result.CheckUserResult;
import com.talnolin.dalbelix.net.result.ChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ChoosePaymentResult;
import com.talnolin.dalbelix.net.result.CollarPackageResult;
import com.talnolin.dalbelix.net.result.DelAddressResult;
import com.talnolin.dalbelix.net.result.DelAllCartResult;
import com.talnolin.dalbelix.net.result.DelCartResult;
import com.talnolin.dalbelix.net.result.DelCollectionResult;
import com.talnolin.dalbelix.net.result.GetAddressListResult;
import com.talnolin.dalbelix.net.result.GetBackgroundImgResult;
import com.talnolin.dalbelix.net.result.GetBrandsListResult;
import com.talnolin.dalbelix.net.result.GetCartCountResult;
import com.talnolin.dalbelix.net.result.GetCartListResult;
import com.talnolin.dalbelix.net.result.GetCollectionsListResult;
import com.talnolin.dalbelix.net.result.GetCouponListResult;
import com.talnolin.dalbelix.net.result.GetExpandedMenuResult;
import com.talnolin.dalbelix.net.result.GetGoodsDescResult;
import com.talnolin.dalbelix.net.result.GetGoodsInfoResult;
import com.talnolin.dalbelix.net.result.GetGroupPurchaseInfoResult;
import com.talnolin.dalbelix.net.result.GetGroupTeamSortsResult;
import com.talnolin.dalbelix.net.result.GetHelpActInfoResult;
import com.talnolin.dalbelix.net.result.GetHelpActListResult;
import com.talnolin.dalbelix.net.result.GetHelpCatListResult;
import com.talnolin.dalbelix.net.result.GetMessageIsReadCountResult;
import com.talnolin.dalbelix.net.result.GetMessageListResult;
import com.talnolin.dalbelix.net.result.GetMobileCategoryResult;
import com.talnolin.dalbelix.net.result.GetMsgDetailInfoResult;
import com.talnolin.dalbelix.net.result.GetOrderDetailResult;
import com.talnolin.dalbelix.net.result.GetOrderListResult;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.GetPackageListResult;
import com.talnolin.dalbelix.net.result.GetSearchKeyWords;
import com.talnolin.dalbelix.net.result.GetSecurityCodeResult;
import com.talnolin.dalbelix.net.result.GetShipAndPaymentResult;
import com.talnolin.dalbelix.net.result.GetUserInfoResult;
import com.talnolin.dalbelix.net.result.GetUserPointsListResult;
import com.talnolin.dalbelix.net.result.GetVerifyCodeResult;
import com.talnolin.dalbelix.net.result.GetZoneListResult;
import com.talnolin.dalbelix.net.result.IndexResult;
import com.talnolin.dalbelix.net.result.InitResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.net.result.LoginUserResult;
import com.talnolin.dalbelix.net.result.LogoutResult;
import com.talnolin.dalbelix.net.result.RegUserResult;
import com.talnolin.dalbelix.net.result.SearchResult;
import com.talnolin.dalbelix.net.result.UpdateAddressResult;
import com.talnolin.dalbelix.net.result.UpdateCartNumResult;
import com.talnolin.dalbelix.net.result.UpdatePwdResult;
import com.talnolin.dalbelix.net.result.UsePackageResult;
import com.talnolin.dalbelix.util.StopException;
import com.mireno.map.bean.BGStoreListBean;
import com.mireno.util.CacheData;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class MBDataManager implements IMBDataManager {
	/**
	 * Holds the only instance handed out by getInstance. It stays null until the first call and is
	 * then kept for the life of the process.
	 */
	private static MBDataManager sInstance;
	/**
	 * Creates the instance on the first call, using that call's Context to read terNo and to get
	 * the DataManager. Every later call returns the same object and ignores the context it is
	 * passed. For example, a second call from another Activity still uses the terNo read with the
	 * first context.
	 */
	public static MBDataManager getInstance (Context context) {
        if (sInstance == null) {
            sInstance = new MBDataManager(context);
        }

        return sInstance;
    }

	/**
	 * Both values are read only in the constructor and are never reassigned. Every delegated call
	 * therefore carries the values captured when the singleton was built. weblogId is placed
	 * second in every call except init, which passes terNo alone.
	 */
	private String terNo, weblogId;
	/**
	 * The DataManager singleton that performs each request. It is obtained with the same Context
	 * that was given to the first getInstance call.
	 */
	private DataManager manager;

	private MBDataManager() {
	}

	/**
	 * The constructor reads terNo through the context but weblogId without one. It then takes
	 * DataManager's own singleton, so both managers share the context of the first caller.
	 */
	private MBDataManager(Context context) {
        terNo = CacheData.getTerNo(context);
        weblogId = CacheData.getWeblogId();
		manager = DataManager.getInstance(context);
	}

	@Override
	public InitResult init(String UA, String netWork, String operator,
			String v, String t, String gpix, String sourceCode)
			throws StopException {
		// init is the one delegated call without weblogId. terNo is followed directly by the
		// device and network fields, and their order must match DataManager.init, since all of
		// them are Strings and the compiler cannot catch a swap.
		return manager.init(terNo, UA, netWork, operator, v, t,
				gpix, sourceCode);
	}

	@Override
	public IndexResult index(String gpix) throws StopException {
		// index, like every method below, puts the two cached identifiers ahead of the caller's
		// arguments and returns DataManager's result object as is.
		return manager.index(terNo, weblogId, gpix);
	}

	@Override
	public LoginUserResult loginUser(String userId, String password)
			throws StopException {
		// The password is passed through as the caller gives it; no hashing or trimming happens in
		// this class.
		return manager.loginUser(terNo, weblogId, userId, password);
	}

	@Override
	public LogoutResult logout(String userId) throws StopException {
		return manager.logout(terNo, weblogId, userId);
	}

	@Override
	public CheckUserResult checkUser(String userId, String mobile)
			throws StopException {
		return manager.checkUser(terNo, weblogId, userId, mobile);
	}

	@Override
	public RegUserResult regUser(String userId, String mobile,
			String email, String password) throws StopException {
		// The four user fields are forwarded in the order userId, mobile, email, password. All of
		// them are Strings, so a reordering here would compile but send swapped values.
		return manager.regUser(terNo, weblogId, userId, mobile, email, password);
	}

	@Override
	public UpdatePwdResult updatePwd(String userId, String oldpwd, String newpwd)
			throws StopException {
		// The old and new passwords go through unchanged, in that order. Any comparison or check
		// between them happens outside this class.
		return manager.updatePwd(terNo, weblogId, userId, oldpwd, newpwd);
	}

	@Override
	public GetUserInfoResult getUserInfo(String userId, String newInfo)
			throws StopException {
		return manager.getUserInfo(terNo, weblogId, userId, newInfo);
	}

	@Override
	public GetBrandsListResult getBrandsList(String bpix) throws StopException {
		return manager.getBrandsList(terNo, weblogId, bpix);
	}

	@Override
	public GetAddressListResult getAddressList(String userId, String p,
			String psize) throws StopException {
		// Paging stays as Strings (p for the page, psize for the page size). They are forwarded
		// without parsing, so an empty or non-numeric value reaches DataManager as it is.
		return manager.getAddressList(terNo, weblogId, userId, p, psize);
	}

	@Override
	public AddAddressResult addAddress(String userId, String consignee,
			String provinceId, String cityId, String districtId,
			String address, String tel, String mobile, String zipCode,
			String isdefault) throws StopException {
		// The ten address fields are forwarded in declaration order. isdefault is a String flag
		// here and is not interpreted.
		return manager.addAddress(terNo, weblogId, userId, consignee,
				provinceId, cityId, districtId, address, tel, mobile, zipCode,
				isdefault);
	}

	@Override
	public UpdateAddressResult updateAddress(String userId, String consignee,
			String addressId, String provinceId, String cityId, String districtId,
			String address, String tel, String mobile, String zipCode,
			String isdefault) throws StopException {
		// The fields match addAddress, with addressId added right after consignee. The argument
		// order must line up with DataManager.updateAddress, since every parameter is a String.
		return manager.updateAddress(terNo, weblogId, userId, consignee, addressId,
				provinceId, cityId, districtId, address, tel, mobile, zipCode,
				isdefault);
	}

	@Override
	public DelAddressResult delAddress(String userId, String addressId)
			throws StopException {
		return manager.delAddress(terNo, weblogId, userId, addressId);
	}

	@Override
	public GetCouponListResult getCouponList(String userId, String status,
			String order, String orderBy, String p, String psize)
			throws StopException {
		// getCouponList and getPackageList take the same filter, sort and paging parameters
		// (status, order, orderBy, p, psize). They forward them in the same order to their own
		// DataManager methods.
		return manager.getCouponList(terNo, weblogId, userId, status,
				order, orderBy, p, psize);
	}

	@Override
	public GetPackageListResult getPackageList(String userId, String status,
			String order, String orderBy, String p, String psize)
			throws StopException {
		return manager.getPackageList(terNo, weblogId, userId, status,
				order, orderBy, p, psize);
	}

	@Override
	public BindCardResult bindCard(String userId, String cardType, String cardNo, String cardHashPwd) throws StopException {
		return null;
	}

	@Override
	public GetCollectionsListResult getCollectionsList(String userId,
			String p, String psize, String gpix) throws StopException {
		// gpix is forwarded after the paging values here, while in getCartList it follows userId
		// directly. Each call keeps its own DataManager parameter order.
		return manager.getCollectionsList(terNo, weblogId, userId, p,
				psize, gpix);
	}

	@Override
	public AddCollectionResult addCollection(String userId, String goodsSn)
			throws StopException {
		return manager.addCollection(terNo, weblogId, userId, goodsSn);
	}

	@Override
	public DelCollectionResult delCollection(String userId, String recId)
			throws StopException {
		return manager.delCollection(terNo, weblogId, userId, recId);
	}

	@Override
	public GetZoneListResult getZoneList(String zoneId) throws StopException {
		return manager.getZoneList(terNo, weblogId, zoneId);
	}

	@Override
	public SearchResult Search(String word, String brandCode,
			String cid, String sx, String c,
			String sc, String srsc, String pin, String sizeCode,
			String tags, String attrs, String pt, String gpix,
			String so, String ord, String p, String psize)
			throws StopException {
		// Search forwards all seventeen caller filters, from word through psize, positionally
		// after terNo and weblogId. Adding or removing a filter means changing this interface
		// method, this call and DataManager.Search together.
		return manager.Search(terNo, weblogId, word, brandCode,
				cid, sx, c, sc, srsc, pin, sizeCode,
				tags, attrs, pt, gpix, so, ord, p, psize);
	}

	@Override
	public AutocompleteResult Autocomplete(String key) throws StopException {
		return manager.Autocomplete(terNo, weblogId, key);
	}

	@Override
	public GetGoodsInfoResult getGoodsInfo(String goodsSn, String gpix,
			String cpix) throws StopException {
		// The goods serial number comes first; gpix and cpix follow in that order.
		return manager.getGoodsInfo(terNo, weblogId, goodsSn, gpix, cpix);
	}

	@Override
	public GetGoodsDescResult getGoodsDesc(String goodsSn)
			throws StopException {
		return manager.getGoodsDesc(terNo, weblogId, goodsSn);
	}

	@Override
	public ChooseGoodsResult chooseGoods(String goodsSn, String colorCode, String sizeCode)
			throws StopException {
		return manager.chooseGoods(terNo, weblogId, goodsSn, colorCode, sizeCode);
	}

	@Override
	public AddCartResult addCart(String userId, String cartInfo) throws StopException {
		// cartInfo is a single String passed through unparsed; its format is decided by the caller
		// and DataManager.
		return manager.addCart(terNo, weblogId, userId, cartInfo);
	}

	@Override
	public UpdateCartNumResult updateCartNum(String userId, String sku,
			String extension_code, String num) throws StopException {
		// sku and extension_code appear in the same positions here and in delCart, after userId.
		// num is a String count that is not parsed.
		return manager.updateCartNum(terNo, weblogId, userId, sku, extension_code, num);
	}

	@Override
	public DelCartResult delCart(String userId, String sku, String extension_code)
			throws StopException {
		return manager.delCart(terNo, weblogId, userId, sku, extension_code);
	}

	@Override
	public GetCartListResult getCartList(String userId, String gpix)
			throws StopException {
		return manager.getCartList(terNo, weblogId, userId, gpix);
	}

	@Override
	public GetCartCountResult getCartCount(String userId) throws StopException {
		return manager.getCartCount(terNo, weblogId, userId);
	}

	@Override
	public DelAllCartResult delAllCart(String userId) throws StopException {
		return manager.delAllCart(terNo, weblogId, userId);
	}

	@Override
	public UsePackageResult usePackage(String userId, String cardNo, String cardPwd)
			throws StopException {
		return manager.usePackage(terNo, weblogId, userId, cardNo, cardPwd);
	}

	@Override
	public BaseResult useCoupon(String userId, String sku, String extension_code,
			String brandCode, String cardNo)
			throws StopException {
		// useCoupon is the only method in this class typed to the generic BaseResult rather than a
		// call-specific result class.
		return manager.useCoupon(terNo, weblogId, userId, sku, extension_code, brandCode, cardNo);
	}

	@Override
	public GetHelpCatListResult getHelpCatList(String pid, String id)
			throws StopException {
		return manager.getHelpCatList(terNo, weblogId, pid, id);
	}

	@Override
	public GetHelpActListResult getHelpActList(String hCid) throws StopException {
		return manager.getHelpActList(terNo, weblogId, hCid);
	}

	@Override
	public GetHelpActInfoResult getHelpActInfo(String hactId) throws StopException {
		return manager.getHelpActInfo(terNo, weblogId, hactId);
	}

	@Override
	public GetVerifyCodeResult getVerifyCode(String userId, String mobile) throws StopException {
		return null;
	}

	@Override
	public BindMobileResult bindMobile(String userId, String mobile, String code) throws StopException {
		return null;
	}

	@Override
	public ChoosePaymentResult choosePayment(String addressId, String payId) throws StopException {
		return null;
	}

	@Override
	public GetShipAndPaymentResult getShipAndPayment(String addressId) throws StopException {
		return null;
	}

	@Override
	public InsertOrderResult insertOrder(String userId, String addressId,
			String payId, String shippingCode, String bestTime, String isOrderPrint,
			String invPayee, String invContent, String postscript)
			throws StopException {
		return null;
	}

	@Override
	public CancleOrderResult cancleOrder(String orderSn, String userId, String actionNote) throws StopException {
		return null;
	}

	@Override
	public GetOrderListResult getOrderList(String userId, String p,
			String psize, String isHistory) throws StopException {
		return null;
	}

	@Override
	public GetOrderDetailResult getOrderDetail(String userId, String orderSn, String isHistory) throws StopException {
		return null;
	}

	@Override
	public GetOrderShipResult getOrderShip(String userId, String orderSn, String isHistory) throws StopException {
		return null;
	}

	@Override
	public GetMessageListResult getMessageList(String userId, String p,
			String psize) throws StopException {
		// getMessageList, getMsgDetailInfo and CollarPackage all use pmid or paging values as
		// Strings and forward them unchanged.
		return manager.getMessageList(terNo, weblogId, userId, p, psize);
	}

	@Override
	public GetMsgDetailInfoResult getMsgDetailInfo(String userId, String pmid) throws StopException {
		return manager.getMsgDetailInfo(terNo, weblogId, userId, pmid);
	}

	@Override
	public CollarPackageResult CollarPackage(String userId, String pmid,
			String cardln) throws StopException {
		return manager.CollarPackage(terNo, weblogId, userId, pmid, cardln);
	}

	@Override
	public GetUserPointsListResult getUserPointsList(String userId, String status, String p, 
			String psize) throws StopException {
		// status comes before the paging pair here, matching the order used by the coupon and
		// package lists.
		return manager.getUserPointsList(terNo, weblogId, userId, status, p, psize);
	}

	@Override
	public GetMessageIsReadCountResult getMessageIsReadCount(String userId)
			throws StopException {
		return null;
	}

	@Override
	public CallbackCUPPaymentResult CallbackCUPPayment(String sign,
			String transType, String merchantId, String merchantOrderId, String merchantOrderAmt,
			String settleDate, String setlAmt, String setlCurrency, String converRate,
			String cupsQid, String cupsTraceNum, String cupsTraceTime, String cupsRespCode,
			String cupsRespDesc)
			throws StopException {
		return null;
	}

	@Override
	public CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(
			String merchantId, String merchantOrderId, String merchantOrderAmt,
			String cupsQid, String cupsTraceNum, String cupsTraceTime,
			String cupsRespCode, String cupsRespDesc, String respCode, String respDesc)
			throws StopException {
		return null;
	}

	@Override
	public GetBackgroundImgResult getBackgroundImg(String area, String type,
			String brandCode, String catId, String gpix) throws StopException {
		// The five display selectors are forwarded in the order area, type, brandCode, catId,
		// gpix.
		return manager.getBackgroundImg(terNo, weblogId, area, type, brandCode, catId, gpix);
	}

	@Override
	public GetMobileCategoryResult getMobileCategory(String brandCode,
			String catId, String cpix, String needPic,
			String gpix) throws StopException {
		return null;
	}

	@Override
	public GetSearchKeyWords getSearchKeyWords(String area, String type) throws StopException {
		// area and type are forwarded unchanged. The return type is GetSearchKeyWords, without a
		// Result suffix.
		return manager.getSearchKeyWords(terNo, weblogId, area, type);
	}
	
	@Override
	public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String menu, String city, String category, 
			int page, int pageSize, String sort, String gpix, String isHD)throws StopException {
		// page and pageSize stay ints in this call, unlike the String p and psize of the other
		// list calls. They are passed through without conversion or range checks.
		return manager.getGroupPurchaseInfo(terNo, weblogId, menu, city, category, page, pageSize, sort, gpix, isHD);
	}
	
	@Override
	public GetGroupTeamSortsResult getGroupTeamSorts(String menu, String city) throws StopException {
		return manager.getGroupTeamSorts(terNo, weblogId, menu, city);
	}
	
	@Override
	public GetExpandedMenuResult getExpandedMenu(String regionName) throws StopException {
		// Only regionName is added to the two cached identifiers.
		return manager.getExpandedMenu(terNo, weblogId, regionName);
	}
	
	@Override
	public GetSecurityCodeResult getSecurityCode(String userId, String length, String isCheck, String checkCode) throws StopException {
		// length, isCheck and checkCode are all Strings here and are not validated before
		// forwarding.
		return manager.getSecurityCode(terNo, weblogId, userId, length, isCheck, checkCode);
	}
	
	@Override
	public AddCartResult tuanAddCart(String userId, String cartInfo)
			throws StopException {
		// tuanAddCart returns the same AddCartResult type as addCart and takes the same arguments,
		// but goes through its own DataManager method.
		return manager.tuanAddCart(terNo, weblogId, userId, cartInfo);
	}

	@Override
	public InsertOrderResult tuanInsertOrder(String userId, String addressId,
			String payId, String shippingCode, String bestTime, String isOrderPrint,
			String invPayee, String invContent, String postscript, String surplus)
			throws StopException {
		// The argument list matches insertOrder with surplus added as the last String. The
		// forwarding order must match DataManager.tuanInsertOrder.
		return manager.tuanInsertOrder(terNo, weblogId, userId, addressId, payId, shippingCode, 
				bestTime, isOrderPrint, invPayee, invContent, postscript, surplus);
	}
	@Override
	public BGStoreListBean mbMapStoreList(String city, String k,
			double lon, double lat, float dist, int page,
			int limit) throws StopException {
		// Coordinates, distance and paging stay numeric (double lon and lat, float dist, int page
		// and limit) and are forwarded without any checks. The result is a BGStoreListBean rather
		// than a result class from this package.
		return manager.mbMapStoreList(terNo, weblogId, city, k, lon, lat, dist, page, limit);
	}
	
	/**
	 * Asks DataManager.checkBarcode for a result map and reduces it to the Boolean stored under
	 * "isExist". For example, a map holding isExist=true gives true, and a null map gives false.
	 */
	@Override
	public boolean checkBGBarcode(String barcode) throws StopException {
		// Starting from false is what a null response map turns into.
		boolean isExist = false;
		Map<String, Serializable> rsMap = manager.checkBarcode(terNo, weblogId, barcode);
		if (rsMap != null) {
			// The stored Serializable is cast to Boolean and unboxed, so this relies on the map
			// holding a Boolean under that key.
			isExist = (Boolean) rsMap.get("isExist");
		}
		return isExist;
	}

	/**
	 * Signs a trust-login request for appUid. Unlike the methods above, it builds the request
	 * itself: a fixed base URL, a service name and an ordered parameter map, passed to
	 * DataManager.requestData with Map.class as the result type.
	 */
	@Override
	public Map<String, String> alipayTrustLoginSign(String appUid)
			throws StopException {
		String url = "https://mobile.shop.example/BGMobileSrv/api/";
		String service = "alipayTrustLoginSign.do";
		// LinkedHashMap keeps the parameters in insertion order: terNo, weblogId, then appUid.
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("terNo", terNo);
		params.put("weblogId", weblogId);
		params.put("appUid", appUid);
		
        // The map produced by requestData is returned to the caller as is, with no keys read or
        // checked here.
        return manager.requestData(url, service, params, Map.class);
	}

	/**
	 * Uses the same base URL and pattern as alipayTrustLoginSign, with a different service name
	 * and token added after appUid.
	 */
	@Override
	public Map<String, String> alipayTrustAuthSign(String token, String appUid)
			throws StopException {
		String url = "https://mobile.shop.example/BGMobileSrv/api/";
		String service = "alipayTrustAuthSign.do";
		// The order is terNo, weblogId, appUid, token, which LinkedHashMap preserves.
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("terNo", terNo);
		params.put("weblogId", weblogId);
		params.put("appUid", appUid);
		params.put("token", token);
        return manager.requestData(url, service, params, Map.class);
	}

	/**
	 * Sends the same parameters as alipayTrustAuthSign to another service. It asks requestData for
	 * a LoginUserResult, so callers get the same result type as from loginUser.
	 */
	@Override
	public LoginUserResult alipayTrustLoginGetUser(String token, String appUid)
			throws StopException {
		String url = "https://mobile.shop.example/BGMobileSrv/api/";
		String service = "alipayTrustLoginGetUser.do";
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("terNo", terNo);
		params.put("weblogId", weblogId);
		params.put("appUid", appUid);
		params.put("token", token);
        // LoginUserResult.class tells requestData which type to build from the response.
        return manager.requestData(url, service, params, LoginUserResult.class);
	}
}
