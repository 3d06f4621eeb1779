/*
 * Implements IDataManager as one shared instance that turns each call into a single POST Request,
 * reads the whole response body into a string and maps it onto a result class with
 * JsonToObjectParser. Nearly every method sends terNo and weblogId, then its own fields, all as
 * string parameters. Methods that act for a signed-in user hand their first parsed result to
 * isUserValid, which may log the cached user in again through loginUser and CacheData. When it
 * does, the same Request is executed one more time and that second result is returned instead.
 * getZoneList puts a ZoneList store in front of the network, keyed by zoneId and reached through
 * the Context held by the singleton. All network bodies pass through dumpInputStreamToString,
 * which joins the lines and logs the text.
 */
package com.talnolin.dalbelix.net;

import android.content.Context;

import com.talnolin.dalbelix.net.parser.JsonToObjectParser;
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
import com.talnolin.dalbelix.net.result.GetAddressCountResult;
import com.talnolin.dalbelix.net.result.GetAddressListResult;
import com.talnolin.dalbelix.net.result.GetBackgroundImgResult;
import com.talnolin.dalbelix.net.result.GetBrandsListResult;
import com.talnolin.dalbelix.net.result.GetCartCountResult;
import com.talnolin.dalbelix.net.result.GetCartListResult;
import com.talnolin.dalbelix.net.result.GetCollectionsListResult;
import com.talnolin.dalbelix.net.result.GetCommentDescResult;
import com.talnolin.dalbelix.net.result.GetCommentListResult;
import com.talnolin.dalbelix.net.result.GetCommentsTypeListResult;
import com.talnolin.dalbelix.net.result.GetCouponListResult;
import com.talnolin.dalbelix.net.result.GetDefaultAddressResult;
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
import com.talnolin.dalbelix.net.result.GetNewEventListResult;
import com.talnolin.dalbelix.net.result.GetOrderDetailResult;
import com.talnolin.dalbelix.net.result.GetOrderListResult;
import com.talnolin.dalbelix.net.result.GetOrderPayWayResult;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.GetPackageListResult;
import com.talnolin.dalbelix.net.result.GetProductDetailCommentResult;
import com.talnolin.dalbelix.net.result.GetPromotionListResult;
import com.talnolin.dalbelix.net.result.GetSearchKeyWords;
import com.talnolin.dalbelix.net.result.GetSecurityCodeResult;
import com.talnolin.dalbelix.net.result.GetShipAndPaymentResult;
import com.talnolin.dalbelix.net.result.GetShipResult;
import com.talnolin.dalbelix.net.result.GetSurplusResult;
import com.talnolin.dalbelix.net.result.GetUserInfoResult;
import com.talnolin.dalbelix.net.result.GetUserMoneyResult;
import com.talnolin.dalbelix.net.result.GetUserPointsListResult;
import com.talnolin.dalbelix.net.result.GetVerifyCodeResult;
import com.talnolin.dalbelix.net.result.GetVerifyGoodsCommentResult;
import com.talnolin.dalbelix.net.result.GetZoneListResult;
import com.talnolin.dalbelix.net.result.GoodsCommentResult;
import com.talnolin.dalbelix.net.result.IndexResult;
import com.talnolin.dalbelix.net.result.InitResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.net.result.LoginUserResult;
import com.talnolin.dalbelix.net.result.LogoutResult;
import com.talnolin.dalbelix.net.result.RegUserResult;
import com.talnolin.dalbelix.net.result.SearchResult;
import com.talnolin.dalbelix.net.result.SubmitOrderResult;
import com.talnolin.dalbelix.net.result.UpdateAddressResult;
import com.talnolin.dalbelix.net.result.UpdateCartNumResult;
import com.talnolin.dalbelix.net.result.UpdatePwdResult;
import com.talnolin.dalbelix.net.result.UsePackageResult;
import com.talnolin.dalbelix.provider.ZoneList;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.map.bean.BGStoreListBean;
import com.mireno.model.UserInfo;
import com.mireno.util.CacheData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Map;

/**
 * Keeps no per-call state in fields: each method builds and discards its own Request, so two calls
 * share only mContext and the stores reached through ZoneList and CacheData.
 */
public class DataManager implements IDataManager {
    /**
     * Log tag passed to every XLog.d call here, including the body dump in
     * dumpInputStreamToString.
     */
    private static final String TAG = "DataManager";

    /**
     * Host handed to each Request built by the typed methods; only requestData lets the caller
     * choose another host. The api name, such as "init.do", is passed separately as the third
     * constructor argument, so this value must stay the shared base for all of them.
     */
    private static final String SERVER_URI = "https://mobile.shop.example/MobileSrv/api/";

    /**
     * Context from whichever getInstance call created the singleton; read only by getZoneList for
     * the ZoneList store and by isUserValid for CacheData.
     */
    private Context mContext;
    /**
     * Created lazily by getInstance and then kept for the life of the process; because it is
     * static, every caller shares the same instance and therefore the same mContext.
     */
    private static DataManager sInstance;

    /**
     * Returns the one shared instance, creating it on the first call. The context argument is used
     * only then: if the first call passes context A and a later call passes B, the later call
     * still gets the instance holding A.
     */
    public static DataManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataManager(context);
        }
        return sInstance;
    }

    private DataManager() {

    }

    /**
     * Only path that sets mContext; it is reached solely from getInstance.
     */
    private DataManager(Context context) {
        mContext = context;
    }

    /**
     * Generic entry point for endpoints without a typed method: posts to the caller's host and
     * api, copies every map entry into the request and parses the body into clazz. Unlike the
     * user-bound typed methods it never calls isUserValid, so a reply with rsc "1005" is returned
     * to the caller as parsed.
     */
    @Override
    public <T> T requestData(String host, String api, Map<String, String> params, Class<T> clazz)
            throws StopException {
        XLog.d(TAG, "requestData start...");
        XLog.d(TAG, "requestApi[" + api + "]");
        XLog.d(TAG, "requestParam[" + params + "]");
        // clazz.getName() runs before any request is built, so a null clazz throws
        // NullPointerException here and nothing is sent.
        XLog.d(TAG, "Class[" + clazz.getName() + "]");
        // The host comes from the caller, not SERVER_URI, and the method is always POST.
        Request request = new Request(host, "POST", api);

        // params must not be null because keySet() is called on it; an empty map sends the request
        // with no parameters, and the map's own iteration order decides the order in which
        // parameters are added.
        for (String key : params.keySet()) {
            request.addParameters(key, params.get(key));
        }

        // The response stream is read fully before parsing, so a read failure surfaces as the
        // StopException thrown by dumpInputStreamToString before the parser is reached.
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()), clazz);
    }

    /**
     * Sends the caller's device and client details to init.do and parses the reply as InitResult.
     * It is not bound to a user, so there is no isUserValid step and exactly one request is sent.
     */
    @Override
    public InitResult init(String terNo, String UA, String netWork, String operator, String v,
            String t, String gpix, String sourceCode) throws StopException {
        XLog.d(TAG, "init()");
        Request request = new Request(SERVER_URI, "POST", "init.do");
        request.addParameters("terNo", terNo);
        request.addParameters("UA", UA);
        request.addParameters("netWork", netWork);
        request.addParameters("operator", operator);
        request.addParameters("v", v);
        request.addParameters("t", t);
        request.addParameters("gpix", gpix);
        request.addParameters("sourceCode", sourceCode);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                InitResult.class);
    }

    /**
     * Posts terNo, weblogId and gpix to index.do and returns the parsed IndexResult from a single
     * request; gpix is forwarded exactly as given.
     */
    @Override
    public IndexResult index(String terNo, String weblogId, String gpix) throws StopException {
        XLog.d(TAG, "index()");
        Request request = new Request(SERVER_URI, "POST", "index.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("gpix", gpix);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                IndexResult.class);
    }

    /**
     * Posts the user id and password to loginUser.do and returns the parsed LoginUserResult.
     * isUserValid calls this method to log in again, so it must keep skipping isUserValid itself;
     * otherwise a "1005" reply to the login would start another login from inside the first.
     */
    @Override
    public LoginUserResult loginUser(String terNo, String weblogId, String userId, String password)
            throws StopException {
        XLog.d(TAG, "loginUser()");
        Request request = new Request(SERVER_URI, "POST", "loginUser.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("password", password);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                LoginUserResult.class);
    }

    /**
     * Same result type as loginUser, but posts to unionLoginUser.do with openId, email, nickName
     * and comeFrom instead of a password. There is no isUserValid step, and isUserValid logs in
     * again only through loginUser, never through this method.
     */
    @Override
    public LoginUserResult unionLoginUser(String terNo, String weblogId, String openId,
            String email, String nickName, String comeFrom) throws StopException {
        XLog.d(TAG, "loginUser()");
        Request request = new Request(SERVER_URI, "POST", "unionLoginUser.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("openId", openId);
        request.addParameters("email", email);
        request.addParameters("nickName", nickName);
        request.addParameters("comeFrom", comeFrom);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                LoginUserResult.class);
    }

    /**
     * Posts to logout.do with the user id and returns the parsed LogoutResult from one request; a
     * "1005" reply is returned as is rather than triggering a new login.
     */
    @Override
    public LogoutResult logout(String terNo, String weblogId, String userId) throws StopException {
        XLog.d(TAG, "logout()");
        Request request = new Request(SERVER_URI, "POST", "logout.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                LogoutResult.class);
    }

    /**
     * Posts userId and mobile to checkUser.do in a single request with no isUserValid step, and it
     * reads nothing from CacheData.
     */
    @Override
    public CheckUserResult checkUser(String terNo, String weblogId, String userId, String mobile)
            throws StopException {
        XLog.d(TAG, "checkUser()");
        Request request = new Request(SERVER_URI, "POST", "checkUser.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("mobile", mobile);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                CheckUserResult.class);
    }

    /**
     * Posts the registration fields to regUser.do in the order userId, mobile, email, password and
     * returns the RegUserResult from one request; nothing is cached here, so any login state after
     * registration is up to the caller.
     */
    @Override
    public RegUserResult regUser(String terNo, String weblogId, String userId, String mobile,
            String email, String password) throws StopException {

        XLog.d(TAG, "regUser()");
        Request request = new Request(SERVER_URI, "POST", "regUser.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("mobile", mobile);
        request.addParameters("email", email);
        request.addParameters("password", password);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                RegUserResult.class);
    }

    /**
     * Posts the old and new password to updatePwd.do. This is the first method here that follows
     * the pattern most user calls below share: parse the reply, ask isUserValid about it, and
     * resend once if it logged in again.
     */
    @Override
    public UpdatePwdResult updatePwd(String terNo, String weblogId, String userId, String oldpwd,
            String newpwd) throws StopException {
        XLog.d(TAG, "updatePwd()");
        Request request = new Request(SERVER_URI, "POST", "updatePwd.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("oldpwd", oldpwd);
        request.addParameters("newpwd", newpwd);
        // isUserValid reads result.rsc directly, so this parse has to yield an object whose rsc is
        // set.
        UpdatePwdResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), UpdatePwdResult.class);

        // isUserValid returns false only after it has logged the cached user in again; the same
        // Request, still carrying the caller's userId, oldpwd and newpwd, is then executed a
        // second time. If that second reply again has rsc "1005", it is returned as is, so the
        // call never loops.
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    UpdatePwdResult.class);
        }

        return result;
    }

    /**
     * Posts userId and newInfo to getUserInfo.do and returns the parsed result from one request;
     * unlike the other user calls, it does not go through isUserValid.
     */
    @Override
    public GetUserInfoResult getUserInfo(String terNo, String weblogId, String userId, String newInfo)
            throws StopException {
        XLog.d(TAG, "getUserInfo()");
        Request request = new Request(SERVER_URI, "POST", "getUserInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("newInfo", newInfo);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetUserInfoResult.class);
    }

    /**
     * Fetches the brand list from getBrandsList.do, passing the caller's bpix through unchanged;
     * one request, with no user and no re-login step.
     */
    @Override
    public GetBrandsListResult getBrandsList(String terNo, String weblogId, String bpix)
            throws StopException {
        XLog.d(TAG, "getBrandsList()");
        Request request = new Request(SERVER_URI, "POST", "getBrandsList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("bpix", bpix);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetBrandsListResult.class);
    }

    /**
     * Requests one page of the user's addresses. p and psize are strings sent exactly as given, so
     * any number formatting is the caller's job. Follows the parse, isUserValid, resend-once
     * pattern.
     */
    @Override
    public GetAddressListResult getAddressList(String terNo, String weblogId, String userId,
            String p, String psize) throws StopException {
        XLog.d(TAG, "getAddressList()");
        Request request = new Request(SERVER_URI, "POST", "getAddressList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        GetAddressListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetAddressListResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetAddressListResult.class);
        }

        return result;
    }

    /**
     * Posts terNo, weblogId and userId to countAddressList.do, whose name differs from the
     * method's, and resends once when isUserValid logs in again.
     */
    public GetAddressCountResult getAddressCount(String terNo, String weblogId, String userId)
            throws StopException {
        XLog.d(TAG, "getAddressList()");
        Request request = new Request(SERVER_URI, "POST", "countAddressList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        GetAddressCountResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetAddressCountResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetAddressCountResult.class);
        }

        return result;
    }

    /**
     * Fetches the default address through getDefaultAddress.do using only the user id; the parsed
     * GetDefaultAddressResult goes through the same single resend after a re-login.
     */
    public GetDefaultAddressResult getDefaultAddressInfo(String terNo, String weblogId, String userId)
            throws StopException {
        XLog.d(TAG, "getDefaultAddressInfo()");
        Request request = new Request(SERVER_URI, "POST", "getDefaultAddress.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        GetDefaultAddressResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetDefaultAddressResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetDefaultAddressResult.class);
        }

        return result;
    }

    /**
     * Creates an address from twelve string fields. provinceId, cityId and districtId are sent as
     * separate parameters, and isdefault is forwarded as given, so the caller chooses its
     * encoding. On a re-login the identical field set is posted again once.
     */
    @Override
    public AddAddressResult addAddress(String terNo, String weblogId, String userId,
            String consignee, String provinceId, String cityId, String districtId, String address,
            String tel, String mobile, String zipCode, String isdefault) throws StopException {
        XLog.d(TAG, "addAddress()");
        Request request = new Request(SERVER_URI, "POST", "addAddress.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("consignee", consignee);
        request.addParameters("provinceId", provinceId);
        request.addParameters("cityId", cityId);
        request.addParameters("districtId", districtId);
        request.addParameters("address", address);
        request.addParameters("tel", tel);
        request.addParameters("mobile", mobile);
        request.addParameters("zipCode", zipCode);
        request.addParameters("isdefault", isdefault);
        AddAddressResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), AddAddressResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    AddAddressResult.class);
        }

        return result;
    }

    /**
     * Same twelve fields as addAddress plus addressId, posted to updateAddress.do, with the shared
     * resend-once step after a re-login.
     */
    @Override
    public UpdateAddressResult updateAddress(String terNo, String weblogId, String userId,
            String consignee, String addressId, String provinceId, String cityId,
            String districtId, String address, String tel, String mobile, String zipCode,
            String isdefault) throws StopException {
        XLog.d(TAG, "updateAddress()");
        Request request = new Request(SERVER_URI, "POST", "updateAddress.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("consignee", consignee);
        request.addParameters("addressId", addressId);
        request.addParameters("provinceId", provinceId);
        request.addParameters("cityId", cityId);
        request.addParameters("districtId", districtId);
        request.addParameters("address", address);
        request.addParameters("tel", tel);
        request.addParameters("mobile", mobile);
        request.addParameters("zipCode", zipCode);
        request.addParameters("isdefault", isdefault);
        UpdateAddressResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), UpdateAddressResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    UpdateAddressResult.class);
        }
        return result;
    }

    /**
     * Posts only userId and addressId to delAddress.do; the reply is parsed into DelAddressResult
     * and resent once when isUserValid reports a fresh login.
     */
    @Override
    public DelAddressResult delAddress(String terNo, String weblogId, String userId,
            String addressId) throws StopException {
        XLog.d(TAG, "delAddress()");
        Request request = new Request(SERVER_URI, "POST", "delAddress.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("addressId", addressId);
        DelAddressResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), DelAddressResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    DelAddressResult.class);
        }
        return result;
    }

    /**
     * Lists the user's coupons. The caller's status, order and orderBy strings and the paging
     * values p and psize are all forwarded unchanged to getCouponList.do.
     */
    @Override
    public GetCouponListResult getCouponList(String terNo, String weblogId, String userId,
            String status, String order, String orderBy, String p,
            String psize) throws StopException {
        XLog.d(TAG, "getCouponList()");
        Request request = new Request(SERVER_URI, "POST", "getCouponList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("status", status);
        request.addParameters("order", order);
        request.addParameters("orderBy", orderBy);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        GetCouponListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCouponListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCouponListResult.class);
        }
        return result;
    }

    /**
     * Takes the same eight arguments as getCouponList and sends them to getPackageList.do in the
     * same order, parsing into GetPackageListResult with the shared resend-once step.
     */
    @Override
    public GetPackageListResult getPackageList(String terNo, String weblogId, String userId,
            String status,String order,String orderBy,String p,
            String psize) throws StopException {
        XLog.d(TAG, "getPackageList()");
        Request request = new Request(SERVER_URI, "POST", "getPackageList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("status", status);
        request.addParameters("order", order);
        request.addParameters("orderBy", orderBy);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        GetPackageListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetPackageListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetPackageListResult.class);
        }
        return result;
    }
    
    /**
     * Unlike getPackageList, it posts to getPackageListWithMallCart.do and sends no p or psize;
     * the status argument, last in the signature, is added right after userId. The result type and
     * the resend-once step match getPackageList.
     */
    @Override
    public GetPackageListResult getCartPackageList(String terNo, String weblogId, String userId,
            String order, String orderBy,String status) throws StopException {
        XLog.d(TAG, "getPackageList()");
        Request request = new Request(SERVER_URI, "POST", "getPackageListWithMallCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("status", status);
        request.addParameters("order", order);
        request.addParameters("orderBy", orderBy);
        GetPackageListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetPackageListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetPackageListResult.class);
        }
        return result;
    }

    /**
     * Hits usePackage.do, the same api as usePackage, but sends only cardNo without cardPwd and
     * parses into the plain BaseResult, so callers see just the shared fields such as rsc.
     */
    @Override
    public BaseResult getUsePackage(String terNo, String weblogId,
            String userId, String cardNo) throws StopException {
        XLog.d(TAG, "getPackageList()");
        Request request = new Request(SERVER_URI, "POST", "usePackage.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("cardNo", cardNo);
        BaseResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BaseResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BaseResult.class);
        }
        return result;
    }

    /**
     * Posts to cancelUsePackage.do with nothing but terNo, weblogId and userId, and returns a
     * BaseResult after the resend-once step.
     */
    @Override
    public BaseResult getCancelUsePackage(String terNo, String weblogId,
            String userId) throws StopException {
        XLog.d(TAG, "getPackageList()");
        Request request = new Request(SERVER_URI, "POST", "cancelUsePackage.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        BaseResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BaseResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BaseResult.class);
        }
        return result;
    }
    
    /**
     * Binds a card by sending cardType, cardNo and cardHashPwd; the hash value is forwarded as
     * given, and nothing here computes it. Resent once after a re-login.
     */
    @Override
    public BindCardResult bindCard(String terNo, String weblogId, String userId,
            String cardType, String cardNo, String cardHashPwd) throws StopException {
        XLog.d(TAG, "bindCard()");
        Request request = new Request(SERVER_URI, "POST", "bindCard.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("cardType", cardType);
        request.addParameters("cardNo", cardNo);
        request.addParameters("cardHashPwd", cardHashPwd);
        BindCardResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BindCardResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BindCardResult.class);
        }
        return result;
    } 
    
    /**
     * Pages the user's collection through getCollectionsList.do, with p, psize and gpix passed as
     * given; follows the resend-once pattern.
     */
    @Override
    public GetCollectionsListResult getCollectionsList(String terNo, String weblogId,
            String userId, String p,String psize,String gpix) throws StopException {
        XLog.d(TAG, "getCollectionsList()");
        Request request = new Request(SERVER_URI, "POST", "getCollectionsList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        request.addParameters("gpix", gpix);        
        GetCollectionsListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCollectionsListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCollectionsListResult.class);
        }
        return result;
    }

    /**
     * Posts the goodsSn to addCollection.do for the user; on a re-login the same goodsSn is posted
     * once more.
     */
    @Override
    public AddCollectionResult addCollection(String terNo, String weblogId, String userId,
            String goodsSn) throws StopException {
        XLog.d(TAG, "addCollection()");
        Request request = new Request(SERVER_URI, "POST", "addCollection.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("goodsSn", goodsSn);
        AddCollectionResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), AddCollectionResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    AddCollectionResult.class);
        }
        return result;
    }

    /**
     * Removes a collection entry by recId rather than goodsSn; DelCollectionResult comes back
     * after the resend-once step.
     */
    @Override
    public DelCollectionResult delCollection(String terNo, String weblogId, String userId,
            String recId) throws StopException {
        XLog.d(TAG, "delCollection()");
        Request request = new Request(SERVER_URI, "POST", "delCollection.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("recId", recId);
        DelCollectionResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), DelCollectionResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    DelCollectionResult.class);
        }
        return result;
    }

    /**
     * Returns zone data for zoneId, preferring the copy kept by ZoneList. There is no isUserValid
     * step here, and terNo and weblogId are used only when the network path is taken.
     */
    @Override
    public GetZoneListResult getZoneList(String terNo, String weblogId, String zoneId)
            throws StopException {
        XLog.d(TAG, "getZoneList()");
        // Use the locally cached zone list first; fall back to the server if missing or unparsable
        ZoneList localZoneList = ZoneList.restoreZoneList(mContext, zoneId);
        GetZoneListResult result = null;
        if (localZoneList != null) {
            XLog.d(TAG, "localZoneList.data:" + localZoneList.data);
            // Whatever the parser returns for the stored text, null included, is returned straight
            // away; only a thrown exception, which is caught and ignored, lets the method go on to
            // the server.
            try {
                result = JsonToObjectParser.readValue(localZoneList.data,
                        GetZoneListResult.class);
                return result;
            } catch (Exception e) {
            }
        }
        // Network path: reached when nothing is stored for zoneId or when the stored text could
        // not be parsed.
        Request request = new Request(SERVER_URI, "POST", "getZoneList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("zoneId", zoneId);
        // The raw body is kept in a local, not just parsed, so exactly that text can be stored
        // below and parsed again on a later call.
        String data = dumpInputStreamToString(request.execute());
        result = JsonToObjectParser.readValue(data, GetZoneListResult.class);
        // Only a reply with rsc "1001" is stored; any other rsc, or a null result, is returned
        // without touching the store, so the next call for that zoneId goes to the server again.
        if (result != null && "1001".equals(result.rsc)) {
            // A fresh ZoneList holds zoneId and the unparsed body; save is given mContext, the
            // singleton's context, not one passed to this call.
            ZoneList remoteZoneList = new ZoneList();
            remoteZoneList.zoneId = zoneId;
            remoteZoneList.data = data;
            remoteZoneList.save(mContext);
        }
        return result;
    }

    /**
     * Forwards all nineteen search fields to Search.do as strings in signature order, including
     * paging through p and psize; one request with no re-login handling, since no user id is sent.
     */
    @Override
    public SearchResult Search(String terNo, String weblogId, String word, String brandCode,
            String cid, String sx, String c, String sc, String srsc, String pin, String sizeCode,
            String tags, String attrs, String pt, String gpix, String so, String ord,
            String p, String psize) throws StopException {
        XLog.d(TAG, "Search()");
        Request request = new Request(SERVER_URI, "POST", "Search.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("word", word);
        request.addParameters("brandCode", brandCode);
        request.addParameters("cid", cid);
        request.addParameters("sx", sx);
        request.addParameters("c", c);
        request.addParameters("sc", sc);
        request.addParameters("srsc", srsc);
        request.addParameters("pin", pin);
        request.addParameters("sizeCode", sizeCode);
        request.addParameters("tags", tags);
        request.addParameters("attrs", attrs);
        request.addParameters("pt", pt);
        request.addParameters("gpix", gpix);
        request.addParameters("so", so);
        request.addParameters("ord", ord);
        request.addParameters("p", p);
        request.addParameters("psize", psize);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                SearchResult.class);
    }

    /**
     * Sends key to Autocomplete.do and returns the parsed AutocompleteResult from one request.
     */
    @Override
    public AutocompleteResult Autocomplete(String terNo, String weblogId, String key)
            throws StopException {
        XLog.d(TAG, "Autocomplete()");
        Request request = new Request(SERVER_URI, "POST", "Autocomplete.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("key", key);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                AutocompleteResult.class);
    }

    /**
     * Posts goodsSn with gpix and cpix to getGoodsInfo.do; one request parsed into
     * GetGoodsInfoResult, with no user involved.
     */
    @Override
    public GetGoodsInfoResult getGoodsInfo(String terNo, String weblogId, String goodsSn,
            String gpix, String cpix) throws StopException {
        XLog.d(TAG, "getGoodsInfo()");
        Request request = new Request(SERVER_URI, "POST", "getGoodsInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("goodsSn", goodsSn);
        request.addParameters("gpix", gpix);
        request.addParameters("cpix", cpix);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetGoodsInfoResult.class);
    }

    /**
     * Unlike most methods, it does not parse JSON: the whole body becomes htmlString on a new
     * GetGoodsDescResult, so no rsc is read and no re-login can happen.
     */
    @Override
    public GetGoodsDescResult getGoodsDesc(String terNo, String weblogId, String goodsSn)
            throws StopException {
        XLog.d(TAG, "getGoodsDesc()");
        Request request = new Request(SERVER_URI, "POST", "getGoodsDesc.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("goodsSn", goodsSn);

        String jsoString = dumpInputStreamToString(request.execute());
        // Other fields of the result keep whatever the no-argument constructor gives them; only
        // htmlString is set.
        GetGoodsDescResult result = new GetGoodsDescResult();
        result.htmlString = jsoString;
        return result;
    }

    /**
     * Sends goodsSn with colorCode and sizeCode to chooseGoods.do and returns ChooseGoodsResult
     * from one request.
     */
    @Override
    public ChooseGoodsResult chooseGoods(String terNo, String weblogId, String goodsSn,
            String colorCode, String sizeCode) throws StopException {
        XLog.d(TAG, "chooseGoods()");
        Request request = new Request(SERVER_URI, "POST", "chooseGoods.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("goodsSn", goodsSn);
        request.addParameters("colorCode", colorCode);
        request.addParameters("sizeCode", sizeCode);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                ChooseGoodsResult.class);
    }

    /**
     * Posts cartInfo as one opaque string to addCart.do, so its format is set by the caller. After
     * a re-login the same cartInfo is posted a second time.
     */
    @Override
    public AddCartResult addCart(String terNo, String weblogId, String userId, String cartInfo)
            throws StopException {
        XLog.d(TAG, "addCart()");
        Request request = new Request(SERVER_URI, "POST", "addCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("cartInfo", cartInfo);
        AddCartResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), AddCartResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    AddCartResult.class);
        }

        return result;
    }

    /**
     * Changes the count for the cart line picked by sku and extension_code. num is a string sent
     * as is, for example "3". Resends once after a re-login.
     */
    @Override
    public UpdateCartNumResult updateCartNum(String terNo, String weblogId, String userId,
            String sku, String extension_code, String num) throws StopException {
        XLog.d(TAG, "updateCartNum()");
        Request request = new Request(SERVER_URI, "POST", "updateCartNum.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("sku", sku);
        request.addParameters("extension_code", extension_code);
        request.addParameters("num", num);
        UpdateCartNumResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), UpdateCartNumResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    UpdateCartNumResult.class);
        }
        return result;
    }

    /**
     * Deletes the cart line matching sku and extension_code, the same pair updateCartNum uses to
     * pick a line.
     */
    @Override
    public DelCartResult delCart(String terNo, String weblogId, String userId, String sku,
            String extension_code) throws StopException {
        XLog.d(TAG, "delCart()");
        Request request = new Request(SERVER_URI, "POST", "delCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("sku", sku);
        request.addParameters("extension_code", extension_code);
        DelCartResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), DelCartResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    DelCartResult.class);
        }
        return result;
    }

    /**
     * Fetches the cart for userId with gpix passed through; GetCartListResult goes through the
     * resend-once step.
     */
    @Override
    public GetCartListResult getCartList(String terNo, String weblogId, String userId, String gpix)
            throws StopException {
        XLog.d(TAG, "getCartList()");
        Request request = new Request(SERVER_URI, "POST", "getCartList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("gpix", gpix);
        GetCartListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCartListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCartListResult.class);
        }
        return result;
    }

    /**
     * Posts only the user id to getCartCount.do; same resend-once step.
     */
    @Override
    public GetCartCountResult getCartCount(String terNo, String weblogId, String userId)
            throws StopException {
        XLog.d(TAG, "getCartCount()");
        Request request = new Request(SERVER_URI, "POST", "getCartCount.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        GetCartCountResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCartCountResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCartCountResult.class);
        }
        return result;
    }

    /**
     * Posts only the user id to delAllCart.do and resends once after a re-login.
     */
    @Override
    public DelAllCartResult delAllCart(String terNo, String weblogId, String userId)
            throws StopException {
        XLog.d(TAG, "delAllCart()");
        Request request = new Request(SERVER_URI, "POST", "delAllCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        DelAllCartResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), DelAllCartResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    DelAllCartResult.class);
        }
        return result;
    }

    /**
     * Uses getCouponListWithMallCart.do with status and brandCode and no paging, but parses into
     * the same GetCouponListResult as getCouponList.
     */
    @Override
    public GetCouponListResult getCartCouponList(String terNo, String weblogId, String userId,
            String status, String brandCode) throws StopException {
        XLog.d(TAG, "getCartCouponList()");
        Request request = new Request(SERVER_URI, "POST", "getCouponListWithMallCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("status", status);
        request.addParameters("brandCode", brandCode);
        GetCouponListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCouponListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCouponListResult.class);
        }
        return result;
    }

    /**
     * Sends sku, extension_code, cardNo and brandCode, in that order, to useCoupon.do; the
     * signature lists brandCode before cardNo. Returns a plain BaseResult after the resend-once
     * step.
     */
    @Override
    public BaseResult useCoupon(String terNo, String weblogId, String userId,
           String sku, String extension_code, String brandCode, String cardNo) throws StopException {
        XLog.d(TAG, "useCoupon()");
        Request request = new Request(SERVER_URI, "POST", "useCoupon.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("sku", sku);
        request.addParameters("extension_code", extension_code);
        request.addParameters("cardNo", cardNo);
        request.addParameters("brandCode", brandCode);
        BaseResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BaseResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BaseResult.class);
        }
        return result;
    }

    /**
     * Posts only sku beside the user id to cancelUseCoupon.do, returning a BaseResult after the
     * resend-once step.
     */
    @Override
    public BaseResult cancelUseCoupon(String terNo, String weblogId, String userId,
            String sku) throws StopException {
        XLog.d(TAG, "cancelUseCoupon()");
        Request request = new Request(SERVER_URI, "POST", "cancelUseCoupon.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("sku", sku);
        BaseResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BaseResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BaseResult.class);
        }
        return result;
    }

    /**
     * Same api as getUsePackage, but adds cardPwd and parses into UsePackageResult.
     */
    @Override
    public UsePackageResult usePackage(String terNo, String weblogId, String userId,
           String cardNo,String cardPwd) throws StopException {
        XLog.d(TAG, "usePackage()");
        Request request = new Request(SERVER_URI, "POST", "usePackage.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("cardNo", cardNo);
        request.addParameters("cardPwd", cardPwd);        
        UsePackageResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), UsePackageResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    UsePackageResult.class);
        }
        return result;
    }
    
    /**
     * Fetches help categories for pid and id from getHelpCatList.do; one request with no re-login
     * step.
     */
    @Override
    public GetHelpCatListResult getHelpCatList(String terNo, String weblogId, String pid, String id)
            throws StopException {
        XLog.d(TAG, "getHelpCatList()");
        Request request = new Request(SERVER_URI, "POST", "getHelpCatList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("pid", pid);
        request.addParameters("id", id);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetHelpCatListResult.class);
    }

    /**
     * Lists help articles for hCid; a single request parsed into GetHelpActListResult.
     */
    @Override
    public GetHelpActListResult getHelpActList(String terNo, String weblogId, String hCid)
            throws StopException {
        XLog.d(TAG, "getHelpActList()");
        Request request = new Request(SERVER_URI, "POST", "getHelpActList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("hCid", hCid);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetHelpActListResult.class);
    }

    /**
     * Like getGoodsDesc, it keeps the body as text: htmlString of a new GetHelpActInfoResult holds
     * it unparsed, so no rsc is read.
     */
    @Override
    public GetHelpActInfoResult getHelpActInfo(String terNo, String weblogId, String hactId)
            throws StopException {
        XLog.d(TAG, "getHelpActInfo()");
        Request request = new Request(SERVER_URI, "POST", "getHelpActInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("hactId", hactId);

        String jsoString = dumpInputStreamToString(request.execute());
        GetHelpActInfoResult result = new GetHelpActInfoResult();
        result.htmlString = jsoString;
        return result;
    }

    /**
     * Posts userId and mobile to getVerifyCode.do in one request with no isUserValid step, so a
     * "1005" reply is passed back as is.
     */
    @Override
    public GetVerifyCodeResult getVerifyCode(String terNo, String weblogId, String userId,
            String mobile) throws StopException {
        XLog.d(TAG, "getVerifyCode()");
        Request request = new Request(SERVER_URI, "POST", "getVerifyCode.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("mobile", mobile);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetVerifyCodeResult.class);
    }

    /**
     * Sends mobile and code to bindMobile.do and returns the parsed result from one request,
     * without a re-login step.
     */
    @Override
    public BindMobileResult bindMobile(String terNo, String weblogId, String userId,
            String mobile, String code) throws StopException {
        XLog.d(TAG, "bindMobile()");
        Request request = new Request(SERVER_URI, "POST", "bindMobile.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("mobile", mobile);
        request.addParameters("code", code);

        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                BindMobileResult.class);
    }

    /**
     * Sends addressId and payId but no userId, yet still goes through isUserValid, so a re-login
     * resends the same two values once.
     */
    @Override
    public ChoosePaymentResult choosePayment(String terNo, String weblogId, String addressId,
            String payId) throws StopException {
        XLog.d(TAG, "choosePayment()");
        Request request = new Request(SERVER_URI, "POST", "choosePayment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("addressId", addressId);
        request.addParameters("payId", payId);
        ChoosePaymentResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), ChoosePaymentResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    ChoosePaymentResult.class);
        }

        return result;
    }

    /**
     * The groupBuy argument travels under the parameter name specialApp, not groupBuy;
     * getPayShipping sends it the same way.
     */
    @Override
    public GetShipAndPaymentResult getShipAndPayment(String terNo, String weblogId,
            String addressId, String groupBuy) throws StopException {
        XLog.d(TAG, "getShipAndPayment()");
        Request request = new Request(SERVER_URI, "POST", "getShipAndPayment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("addressId", addressId);
        request.addParameters("specialApp", groupBuy);
        GetShipAndPaymentResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetShipAndPaymentResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetShipAndPaymentResult.class);
        }

        return result;
    }
    
    /**
     * Posts userId to getUserMoney.do and parses GetUserMoneyResult; getSurplus hits the same api
     * and parses the same kind of body into GetSurplusResult.
     */
    public GetUserMoneyResult getUserMoney(String terNo,String weblogId,
            String userId) throws StopException {
        XLog.d(TAG, "getUserMoney()");
        Request request = new Request(SERVER_URI, "POST", "getUserMoney.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        GetUserMoneyResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetUserMoneyResult.class);
        
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetUserMoneyResult.class);
        }
        return result;
    }
    /**
     * Sends address, payment, shipping, delivery time, print flag, payee and surplus to
     * insertOrder.do. The re-login step resends every field unchanged once.
     */
    @Override
    public InsertOrderResult insertOrder(String terNo, String weblogId, String userId,
            String addressId, String payId, String shippingCode, String bestTime,
            String isOrderPrint, String invPayee, double surplus) throws StopException {
        XLog.d(TAG, "insertOrder()");
        Request request = new Request(SERVER_URI, "POST", "insertOrder.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("addressId", addressId);
        request.addParameters("payId", payId);
        request.addParameters("shippingCode", shippingCode);
        request.addParameters("bestTime", bestTime);
        request.addParameters("isOrderPrint", isOrderPrint);
        request.addParameters("invPayee", invPayee);
        // surplus is a double turned into text with String.valueOf, so 12.5 is sent as "12.5" and
        // 0 as "0.0", while values of ten million or more use exponent form, such as "1.0E7".
        request.addParameters("surplus", String.valueOf(surplus));
        InsertOrderResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), InsertOrderResult.class);
        
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    InsertOrderResult.class);
        } 
        
        return result;
    }

    /**
     * Posts orderSn, userId and actionNote to cancleOrder.do and parses CancleOrderResult;
     * getCancelOrder uses the same api without actionNote.
     */
    @Override
    public CancleOrderResult cancleOrder(String terNo, String weblogId, String orderSn,
            String userId, String actionNote) throws StopException {
        XLog.d(TAG, "cancleOrder()");
        Request request = new Request(SERVER_URI, "POST", "cancleOrder.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("userId", userId);
        request.addParameters("actionNote", actionNote);
        CancleOrderResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), CancleOrderResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    CancleOrderResult.class);
        }

        return result;
    }

    /**
     * Pages the user's orders with p and psize; isHistory is forwarded as given, and the
     * resend-once step applies.
     */
    @Override
    public GetOrderListResult getOrderList(String terNo, String weblogId, String userId,
            String p, String psize, String isHistory) throws StopException {
        XLog.d(TAG, "getOrderList()");
        Request request = new Request(SERVER_URI, "POST", "getOrderList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        request.addParameters("isHistory", isHistory);
        GetOrderListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetOrderListResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetOrderListResult.class);
        }

        return result;
    }

    /**
     * Fetches one order by orderSn, with isHistory and gpix forwarded unchanged;
     * GetOrderDetailResult is returned after the resend-once step.
     */
    @Override
    public GetOrderDetailResult getOrderDetail(String terNo, String weblogId, String userId,
            String orderSn, String isHistory, String gpix) throws StopException {
        XLog.d(TAG, "getOrderDetail()");
        Request request = new Request(SERVER_URI, "POST", "getOrderDetail.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("isHistory", isHistory);
        request.addParameters("gpix", gpix);
        GetOrderDetailResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetOrderDetailResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetOrderDetailResult.class);
        }

        return result;
    }

    /**
     * Posts orderSn and isHistory to appendToCart.do; orderSn comes before userId in the signature
     * but is added after it. Returns a BaseResult.
     */
    @Override
    public BaseResult getAppendToCart(String terNo, String weblogId, String orderSn,
            String userId, String isHistory) throws StopException {
        XLog.d(TAG, "getAppendToCart()");
        Request request = new Request(SERVER_URI, "POST", "appendToCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("isHistory", isHistory);
        BaseResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), BaseResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    BaseResult.class);
        }
        return result;
    }

    /**
     * Posts orderSn and isHistory to getOrderShip.do and resends once after a re-login.
     */
    @Override
    public GetOrderShipResult getOrderShip(String terNo, String weblogId, String userId,
            String orderSn, String isHistory) throws StopException {
        XLog.d(TAG, "getOrderShip()");
        Request request = new Request(SERVER_URI, "POST", "getOrderShip.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("isHistory", isHistory);
        GetOrderShipResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetOrderShipResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetOrderShipResult.class);
        }
        return result;
    }
    
    /**
     * Uses the same api as choosePayment, choosePayment.do, but also sends groupBuy as specialApp
     * and parses into GetShipResult. There is no isUserValid step, so only one request is ever
     * sent.
     */
    public GetShipResult getPayShipping(String terNo, String weblogId, String addressId,
            String payId,String groupBuy) throws StopException {
        XLog.d(TAG, "getPayShipping()");
        Request request = new Request(SERVER_URI, "POST", "choosePayment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("addressId", addressId);
        request.addParameters("payId", payId);
        request.addParameters("specialApp", groupBuy);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetShipResult.class);
    }

    /**
     * Pages the user's messages with p and psize; GetMessageListResult is returned after the
     * resend-once step.
     */
    @Override
    public GetMessageListResult getMessageList(String terNo, String weblogId, String userId,
            String p, String psize) throws StopException {
        XLog.d(TAG, "getMessageList()");
        Request request = new Request(SERVER_URI, "POST", "getMessageList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        GetMessageListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetMessageListResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetMessageListResult.class);
        }
        return result;
    }

    /**
     * Fetches the message identified by pmid for the user; same resend-once step.
     */
    @Override
    public GetMsgDetailInfoResult getMsgDetailInfo(String terNo, String weblogId, String userId,
            String pmid) throws StopException {
        XLog.d(TAG, "getMsgDetailInfo()");
        Request request = new Request(SERVER_URI, "POST", "getMsgDetailInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("pmid", pmid);
        GetMsgDetailInfoResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetMsgDetailInfoResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetMsgDetailInfoResult.class);
        }

        return result;
    }
    
    /**
     * Posts pmid and cardln to CollarPackage.do; both names are sent exactly as spelled here, and
     * a re-login resends them once.
     */
    @Override
    public CollarPackageResult CollarPackage(String terNo, String weblogId, String userId,
            String pmid,String cardln) throws StopException {
        XLog.d(TAG, "CollarPackage()");
        Request request = new Request(SERVER_URI, "POST", "CollarPackage.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("pmid", pmid);
        request.addParameters("cardln", cardln);
        CollarPackageResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), CollarPackageResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    CollarPackageResult.class);
        }
        return result;
    }
    
    /**
     * Pages the user's points with status, p and psize forwarded as strings; the resend-once step
     * applies as elsewhere.
     */
    @Override
    public GetUserPointsListResult getUserPointsList(String terNo, String weblogId, String userId,String status,
            String p,String psize) throws StopException {
        XLog.d(TAG, "getUserPointsList()");
        Request request = new Request(SERVER_URI, "POST", "getUserPointsList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("status", status);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        GetUserPointsListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetUserPointsListResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetUserPointsListResult.class);
        }
        return result;
    }
    
    /**
     * Posts only the user id to getMessageIsReadCount.do; resend-once step.
     */
    @Override
    public GetMessageIsReadCountResult getMessageIsReadCount(String terNo, String weblogId, String userId) throws StopException {
        XLog.d(TAG, "getMessageIsReadCount()");
        Request request = new Request(SERVER_URI, "POST", "getMessageIsReadCount.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId); 
        GetMessageIsReadCountResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetMessageIsReadCountResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetMessageIsReadCountResult.class);
        }
        return result;        
    }
    
    /**
     * Forwards sixteen fields, sign included, unchanged to CallbackCUPPayment.do and returns the
     * parsed result from one request, with no re-login step.
     */
    @Override
    public CallbackCUPPaymentResult CallbackCUPPayment(String terNo, String weblogId, 
            String sign, String transType, String merchantId, String merchantOrderId,
            String merchantOrderAmt, String settleDate,String setlAmt,String setlCurrency,
            String converRate,String cupsQid, String cupsTraceNum,String cupsTraceTime, 
            String cupsRespCode,String cupsRespDesc) throws StopException {
        XLog.d(TAG, "CallbackCUPPayment()");
        Request request = new Request(SERVER_URI, "POST", "CallbackCUPPayment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("sign", sign); 
        request.addParameters("transType", transType);
        request.addParameters("merchantId", merchantId);
        request.addParameters("merchantOrderId", merchantOrderId);
        request.addParameters("merchantOrderAmt", merchantOrderAmt);
        request.addParameters("settleDate", settleDate);
        request.addParameters("setlAmt", setlAmt);
        request.addParameters("setlCurrency", setlCurrency);
        request.addParameters("converRate", converRate);
        request.addParameters("cupsQid", cupsQid);
        request.addParameters("cupsTraceNum", cupsTraceNum);
        request.addParameters("cupsTraceTime", cupsTraceTime);
        request.addParameters("cupsRespCode", cupsRespCode);
        request.addParameters("cupsRespDesc", cupsRespDesc);
        return JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), CallbackCUPPaymentResult.class);
    }
    
    /**
     * Posts twelve fields, ending with respCode and respDesc, to callbackCUPpaymentOfClient.do;
     * one request with no re-login step.
     */
    @Override
    public CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(String terNo, String weblogId, 
            String merchantId, String merchantOrderId,String merchantOrderAmt,
            String cupsQid, String cupsTraceNum,
            String cupsTraceTime, String cupsRespCode,String cupsRespDesc,
            String respCode,String respDesc) throws StopException {
        XLog.d(TAG, "callbackCUPpaymentOfClient()");
        Request request = new Request(SERVER_URI, "POST", "callbackCUPpaymentOfClient.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("merchantId", merchantId);
        request.addParameters("merchantOrderId", merchantOrderId);
        request.addParameters("merchantOrderAmt", merchantOrderAmt);
        request.addParameters("cupsQid", cupsQid);
        request.addParameters("cupsTraceNum", cupsTraceNum);
        request.addParameters("cupsTraceTime", cupsTraceTime);
        request.addParameters("cupsRespCode", cupsRespCode);
        request.addParameters("cupsRespDesc", cupsRespDesc);
        request.addParameters("respCode", respCode);
        request.addParameters("respDesc", respDesc);        
        return JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), CallbackCUPpaymentOfClientResult.class);
    }
    
    /**
     * Posts area, type, brandCode and catId with gpix to getBackgroundImg.do; one request.
     */
    @Override
    public GetBackgroundImgResult getBackgroundImg(String terNo, String weblogId, String area,
            String type,String brandCode,String catId,String gpix) throws StopException {
    	XLog.d(TAG, "getBackgroundImg()");
        Request request = new Request(SERVER_URI, "POST", "getBackgroundImg.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("area", area);
        request.addParameters("type", type);
        request.addParameters("brandCode", brandCode);
        request.addParameters("catId", catId);
        request.addParameters("gpix", gpix);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetBackgroundImgResult.class);
	}
    
    /**
     * Posts brandCode and catId, with cpix, needPic and gpix forwarded as given, to
     * getMobileCategory.do; one request with no re-login step.
     */
    @Override
    public GetMobileCategoryResult getMobileCategory(String terNo, String weblogId,
            String brandCode,String catId,String cpix,String needPic,String gpix) throws StopException {
    	XLog.d(TAG, "getMobileCategory()");
        Request request = new Request(SERVER_URI, "POST", "getMobileCategory.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("brandCode", brandCode);
        request.addParameters("catId", catId);
        request.addParameters("cpix", cpix);
        request.addParameters("needPic", needPic);
        request.addParameters("gpix", gpix);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetMobileCategoryResult.class);
	}
    
	/**
	 * Reads the whole stream into one string. readLine drops line terminators and the loop appends
	 * lines with no separator, so a body "a\nb" becomes "ab"; an empty stream gives "", never
	 * null.
	 */
	private static String dumpInputStreamToString(InputStream is) throws StopException {
        // InputStreamReader is built without a charset, so bytes are decoded with the platform
        // default.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuilder sb = new StringBuilder();
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure becomes a StopException with ERROR_CODE_OPEN_RESPONSE_ENTITY, so it
            // reaches callers as the same checked exception every method here declares.
            throw new StopException(StopException.ERROR_CODE_OPEN_RESPONSE_ENTITY, e);
        } finally {
            // Closing the BufferedReader also closes the wrapped stream; a failure to close is
            // only printed, so it never replaces the result or the StopException above.
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The complete body goes to XLog.d and XLog.dumpLogToSDCard on every call before it is
        // returned.
        String result = sb.toString();
        XLog.d(TAG, result);
        XLog.dumpLogToSDCard(result);
        return result;
    }
	
    /**
     * Posts goodsSn, status and paging to goodsDescComment.do, an api named differently from the
     * method; one request parsed into GetProductDetailCommentResult.
     */
    @Override
    public GetProductDetailCommentResult getProductDetailComment(String terNo, String weblogId,
    		String goodsSn,String status, String p, String psize) throws StopException {
        XLog.d(TAG, "getProductDetailComment()");
        Request request = new Request(SERVER_URI, "POST", "goodsDescComment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("goodsSn", goodsSn);
        request.addParameters("status", status);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                GetProductDetailCommentResult.class);
	}

    /**
     * Posts only terNo and weblogId to getCommentsTypeList.do and returns the parsed list; no user
     * is sent and no re-login step runs.
     */
    public GetCommentsTypeListResult getCommentsTypeListResult (String terNo, String weblogId) throws StopException {
        XLog.d(TAG, "GetCommentsTypeListResult()");
        Request request = new Request(SERVER_URI, "POST", "getCommentsTypeList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        GetCommentsTypeListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCommentsTypeListResult.class);
        return result;
    }
    
    /**
     * Pages the user's comments; resends once after a re-login.
     */
    @Override
    public GetCommentListResult getCommentList(String terNo, String weblogId, String userId,
			String status, String p, String psize,String gpix) throws StopException {
		XLog.d(TAG, "getCommentList()");
        Request request = new Request(SERVER_URI, "POST", "getCommentList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        // The status argument is sent under the name timeStatus, so no parameter called status is
        // posted.
        request.addParameters("timeStatus", status);
        request.addParameters("p", p);
        request.addParameters("psize", psize);
        request.addParameters("gpix", gpix);
        GetCommentListResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCommentListResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetCommentListResult.class);
        }
        return result;
	}

    /**
     * Submits a review with ranks, text fields, body measures and suit; boxed numbers are
     * converted to text here and the rest forwarded as is. Resent once after a re-login.
     */
    @Override
    public GoodsCommentResult goodsComment(String terNo, String weblogId, String orderSn,
            String userId, String goodsSn, Integer satisfactionRank, Integer comfortRank,
            Integer layoutRank, String content, String advantage, String use, String labels,
            Float height, Float weight, Integer suit, String tids,String skuSn) throws StopException {
        XLog.d(TAG, "goodsComment()");
        Request request = new Request(SERVER_URI, "POST", "goodsComment.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("userId", userId);
        request.addParameters("goodsSn", goodsSn);
        // String.valueOf on a boxed Integer gives its digits, so 4 becomes "4", and because the
        // Object overload is chosen, a null rank becomes the text "null".
        request.addParameters("satisfactionRank", String.valueOf(satisfactionRank));
        request.addParameters("comfortRank", String.valueOf(comfortRank));
        request.addParameters("layoutRank", String.valueOf(layoutRank));
        request.addParameters("content", content);
        request.addParameters("advantage", advantage);
        request.addParameters("use", use);
        request.addParameters("labels", labels);
        // Float values keep a decimal point: 170f is sent as "170.0" and 65.5f as "65.5", and a
        // null becomes "null", as with the ranks.
        request.addParameters("height", String.valueOf(height));
        request.addParameters("weight", String.valueOf(weight));
        request.addParameters("suit", String.valueOf(suit));
        request.addParameters("tids", tids);
        request.addParameters("skuSn", skuSn);
        GoodsCommentResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GoodsCommentResult.class);
        
        if (!isUserValid(result)) {
			result = JsonToObjectParser.readValue(
					dumpInputStreamToString(request.execute()),
					GoodsCommentResult.class);
		}
        return result;
    }
    
	/**
	 * Posts commentId with the user id to getCommentDesc.do; the resend-once step applies as
	 * elsewhere.
	 */
	@Override
	public GetCommentDescResult getCommentDesc(String terNo, String weblogId,
			String userId, String commentId) throws StopException {
        XLog.d(TAG, "getCommentDesc()");
        Request request = new Request(SERVER_URI, "POST", "getCommentDesc.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("commentId", commentId);
        
        GetCommentDescResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetCommentDescResult.class);
        if (!isUserValid(result)) {
			result = JsonToObjectParser.readValue(
					dumpInputStreamToString(request.execute()),
					GetCommentDescResult.class);
		}
        return result;
	}

	/**
	 * Posts userId and goodsSn to verifyGoodsComment.do and parses GetVerifyGoodsCommentResult,
	 * resending once after a re-login.
	 */
	@Override
	public GetVerifyGoodsCommentResult getVerifyGoodsComment(String terNo,
			String weblogId, String userId, String goodsSn)
			throws StopException {
		XLog.d(TAG, "getVerifyGoodsComment");
		Request request = new Request(SERVER_URI, "POST",
				"verifyGoodsComment.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("userId", userId);
		request.addParameters("goodsSn", goodsSn);
		
		GetVerifyGoodsCommentResult result = JsonToObjectParser.readValue(
				dumpInputStreamToString(request.execute()),
				GetVerifyGoodsCommentResult.class);
		if (!isUserValid(result)) {
			result = JsonToObjectParser.readValue(
					dumpInputStreamToString(request.execute()),
					GetVerifyGoodsCommentResult.class);
		}
		return result;
	}

	/**
	 * Posts useWhere, bpix and paging to getNewEventList.do; a single request with no re-login
	 * step.
	 */
	@Override
	public GetNewEventListResult getNewEventList(String terNo, String weblogId,
			String useWhere, String bpix, String p, String psize)
			throws StopException {
		XLog.d(TAG, "getNewEventList");
		Request request = new Request(SERVER_URI, "POST",
				"getNewEventList.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("useWhere", useWhere);
		request.addParameters("bpix", bpix);
		request.addParameters("p", p);
		request.addParameters("psize", psize);
		return JsonToObjectParser.readValue(
				dumpInputStreamToString(request.execute()),
				GetNewEventListResult.class);
	}	

	/**
	 * The api string carries a path segment after sign.do, and Request receives it unchanged.
	 * Sends orderSn and userId and resends once after a re-login.
	 */
	@Override
	public SubmitOrderResult getSubmitOrderResult(String terNo,
			String weblogId, String orderSn, String userId)
			throws StopException {
		XLog.d(TAG, "getSubmitOrderResult");
		Request request = new Request(SERVER_URI, "POST",
				"sign.do/chinapay");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("orderSn", orderSn);
		request.addParameters("userId", userId);
		SubmitOrderResult result = JsonToObjectParser.readValue(
				dumpInputStreamToString(request.execute()),
				SubmitOrderResult.class);
		if (!isUserValid(result)) {
			result = JsonToObjectParser.readValue(
					dumpInputStreamToString(request.execute()),
					SubmitOrderResult.class);
		}
		return result;
	}

    /**
     * Uses the same cancleOrder.do api as cancleOrder, but without actionNote, and parses the
     * reply into InsertOrderResult rather than CancleOrderResult.
     */
    @Override
    public InsertOrderResult getCancelOrder(String terNo, String weblogId, String userId,
            String orderSn) throws StopException {
        XLog.d(TAG, "getCancelOrder");
        Request request = new Request(SERVER_URI, "POST", "cancleOrder.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("userId", userId);
        InsertOrderResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), InsertOrderResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    InsertOrderResult.class);
        }
        return result;
    }

    /**
     * Sends orderSn and userId to an api whose name differs from the method's and parses
     * GetOrderPayWayResult, resending once after a re-login.
     */
    @Override
    public GetOrderPayWayResult getOrderPayWay(String terNo, String weblogId, String orderSn,
            String userId) throws StopException {
        XLog.d(TAG, "getOrderPayWay");
        Request request = new Request(SERVER_URI, "POST", "alipyOrderInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("orderSn", orderSn);
        request.addParameters("userId", userId);
        GetOrderPayWayResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetOrderPayWayResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetOrderPayWayResult.class);
        }
        return result;
    }

    /**
     * Uses the same getUserMoney.do api as getUserMoney but reads the reply into GetSurplusResult;
     * the userID argument is sent under the name userId.
     */
    @Override
    public GetSurplusResult getSurplus(String terNo, String weblogId, String userID)
            throws StopException {
        XLog.d(TAG, "getSurplus()");
        Request request = new Request(SERVER_URI, "POST", "getUserMoney.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userID);
        GetSurplusResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetSurplusResult.class);
        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetSurplusResult.class);
        }
        return result;
    }

	/**
	 * Posts area and type to getHomepageNote.do and returns GetPromotionListResult from one
	 * request.
	 */
	@Override
	public GetPromotionListResult getPromotionInfo(String terNo,
			String weblogId, String area, String type) throws StopException {
    	XLog.d(TAG, "getSurplus()");
        Request request = new Request(SERVER_URI, "POST", "getHomepageNote.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("area", area);
        request.addParameters("type", type);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()), GetPromotionListResult.class);
	}

	/**
	 * On rsc "1005" logs the cached user in again; returns false when that
	 * succeeded so the caller repeats its request.
	 */
	public boolean isUserValid(BaseResult baseResult) throws StopException {
        // Defaults to true, so any rsc other than "1005", or a login attempt that does not come
        // back with rsc "1001", tells the caller to keep its first result.
        boolean result = true;

        // baseResult and its rsc must be non-null here, since rsc.equals is called on them
        // directly.
        if (baseResult.rsc.equals("1005")) {
            // Credentials come from CacheData, not from the request being retried, so the login
            // uses whatever user was last saved.
            UserInfo userInfo = CacheData.getUserInfo(mContext);
            // loginUser never calls isUserValid, so this cannot recurse. terNo is read from
            // CacheData through mContext, while weblogId is read without a context.
            LoginUserResult lur = loginUser(CacheData.getTerNo(mContext), CacheData.getWeblogId(),
                    userInfo.getUserId(), userInfo.getPassword());
            // Only a non-null reply with rsc "1001" counts; anything else leaves result true and
            // saves nothing.
            if (lur != null && lur.rsc.equals("1001")) {
                // Copies the cached password onto the reply's user before converting, so the
                // record saved next carries the password used for this login.
                lur.userInfo.password = userInfo.getPassword();
                // Converted with Utility.convertUserToUserInfo and saved with the flag true; later
                // reads of CacheData then see this user.
                CacheData.saveUserInfo(mContext, Utility.convertUserToUserInfo(lur.userInfo), true);
                // Only this branch sets false; callers then execute their unchanged Request once
                // more.
                result = false;
            }
        }

        return result;
    }

    /**
     * Posts area and type to getSearchKeyWords.do and parses GetSearchKeyWords from one request.
     */
    @Override
    public GetSearchKeyWords getSearchKeyWords(String terNo, String weblogId,
			String area, String type) throws StopException {
    	XLog.d(TAG, "getSearchKeyWords()");
    	Request request = new Request(SERVER_URI, "POST", "getSearchKeyWords.do");
    	request.addParameters("terNo", terNo);
    	request.addParameters("weblogId", weblogId);
    	request.addParameters("area", area);
    	request.addParameters("type", type);
    	
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()), GetSearchKeyWords.class);
	}    
    /**
     * Writes no debug log line. Several arguments are renamed on the wire: city goes as cid,
     * category as sid, sort as psort and gpix as bpix; the resend-once step applies.
     */
    @Override
    public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String terNo, String weblogId,
			String menu, String city, String category, int page,
			int pageSize, String sort, String gpix, String isHD)
			throws StopException {
        Request request = new Request(SERVER_URI, "POST", "getTeamGoodsList.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("menu",menu);
        request.addParameters("cid", city);
        // category + "" leaves a String unchanged, but a null category is sent as the text "null".
        request.addParameters("sid", category + "");
        // int page and pageSize become decimal text, so page 3 with pageSize 20 sends p "3" and
        // psize "20".
        request.addParameters("p", page + "");
        request.addParameters("psize", pageSize + "");
        request.addParameters("psort",sort);
        request.addParameters("bpix", gpix);
        request.addParameters("isHD", isHD);
        GetGroupPurchaseInfoResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), GetGroupPurchaseInfoResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    GetGroupPurchaseInfoResult.class);
        }
        return result;
	}

	/**
	 * Sends menu and city, the latter as cid like getGroupPurchaseInfo, to getTeamSorts.do;
	 * resend-once step.
	 */
	@Override
    public GetGroupTeamSortsResult getGroupTeamSorts(String terNo, String weblogId,
	            String menu, String city) throws StopException {
	        Request request = new Request(SERVER_URI, "POST", "getTeamSorts.do");
	        request.addParameters("terNo", terNo);
	        request.addParameters("weblogId", weblogId);
	        request.addParameters("menu", menu);
	        request.addParameters("cid", city);
	        GetGroupTeamSortsResult result = JsonToObjectParser.readValue(
	                dumpInputStreamToString(request.execute()), GetGroupTeamSortsResult.class);
	        

	        if (!isUserValid(result)) {
	            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
	                    GetGroupTeamSortsResult.class);
	        }
	        return result;
	}
	/**
	 * Posts regionName to getExpandedMenu.do and resends once after a re-login.
	 */
	@Override
	public GetExpandedMenuResult getExpandedMenu(String terNo,
			String weblogId,String regionName) throws StopException {
		Request request = new Request(SERVER_URI, "POST", "getExpandedMenu.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		// A null regionName is replaced by an empty string, so the parameter is always present
		// with a non-null value.
		request.addParameters("regionName", regionName == null ? "" : regionName);
	    GetExpandedMenuResult result = JsonToObjectParser.readValue(
		        dumpInputStreamToString(request.execute()), GetExpandedMenuResult.class);
		if (!isUserValid(result)) {
	        result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
	                    GetExpandedMenuResult.class);
		}
		return result;
	}

	/**
	 * Forwards length, isCheck and checkCode as strings to getSecurityCode.do; resend-once step.
	 */
	@Override
	public GetSecurityCodeResult getSecurityCode(String terNo, String weblogId,
			String userId, String length, String isCheck, String checkCode)
			throws StopException {
		Request request = new Request(SERVER_URI, "POST", "getSecurityCode.do");
		request.addParameters("terNo", terNo);
		request.addParameters("weblogId", weblogId);
		request.addParameters("userId", userId);
		request.addParameters("length", length);
		request.addParameters("isCheck", isCheck);
		request.addParameters("checkCode", checkCode);
		GetSecurityCodeResult result = JsonToObjectParser.readValue(
		        dumpInputStreamToString(request.execute()), GetSecurityCodeResult.class);
			if (!isUserValid(result)) {
			        result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
			        		GetSecurityCodeResult.class);
			    }
			return result;
	}

	/**
	 * Same fields, result type and resend-once step as addCart, but posts to addTeamCart.do.
	 */
	@Override
	public AddCartResult tuanAddCart(String terNo, String weblogId,
			String userId, String cartInfo) throws StopException {
		Request request = new Request(SERVER_URI, "POST", "addTeamCart.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("cartInfo", cartInfo);
        AddCartResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), AddCartResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    AddCartResult.class);
        }
        return result;
	}

	/**
	 * Like insertOrder, but posts to insertTeamOrder.do, adds invContent and postscript, and takes
	 * surplus as a String sent unchanged instead of a double.
	 */
	@Override
	public InsertOrderResult tuanInsertOrder(String terNo, String weblogId,
			String userId, String addressId, String payId, String shippingCode,
			String bestTime, String isOrderPrint, String invPayee,
			String invContent,String postscript,String surplus) throws StopException {
		Request request = new Request(SERVER_URI, "POST", "insertTeamOrder.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("userId", userId);
        request.addParameters("addressId", addressId);
        request.addParameters("payId", payId);
        request.addParameters("shippingCode", shippingCode);
        request.addParameters("bestTime", bestTime);
        request.addParameters("isOrderPrint", isOrderPrint);
        request.addParameters("invPayee", invPayee);
        request.addParameters("invContent", invContent);
        request.addParameters("postscript", postscript);
        request.addParameters("surplus", surplus);
        InsertOrderResult result = JsonToObjectParser.readValue(
                dumpInputStreamToString(request.execute()), InsertOrderResult.class);

        if (!isUserValid(result)) {
            result = JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()),
                    InsertOrderResult.class);
        }
        
        return result;
	}

    /**
     * Sends the store query through proxy.do, with the numbers turned into text here. Returns null
     * when the body is the text "false" or "null", and has no re-login step.
     */
    @Override
    public BGStoreListBean mbMapStoreList(String terNo, String weblogId, String city, String k,
            double lon, double lat, float dist, int page, int limit) throws StopException {
        Request request = new Request(SERVER_URI, "POST", "proxy.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        // inter is the fixed "MAP_STORE_QUERY", so proxy.do receives the query kind as a parameter
        // rather than through its api name.
        request.addParameters("inter", "MAP_STORE_QUERY");
        request.addParameters("city", city);
        request.addParameters("k", k);
        // Concatenation with "" gives Java's default text: lon 121.47 becomes "121.47", dist 5f
        // becomes "5.0" and page 1 becomes "1".
        request.addParameters("lon", lon + "");
        request.addParameters("lat", lat + "");
        request.addParameters("dist", dist + "");
        request.addParameters("page", page + "");
        request.addParameters("limit", limit + "");
        
        String rs = dumpInputStreamToString(request.execute());
        // A body that is exactly "false" or "null" is treated as no data; any other text, an empty
        // one included, goes to the parser.
        if (rs != null && !rs.equals("false") && !rs.equals("null")) {
            return JsonToObjectParser.readValue(rs, BGStoreListBean.class);
        }
        return null;
    }

    /**
     * Parses the body of getBarcodeInfo.do into a raw Map, so the value types are not checked at
     * compile time and the caller reads values by key.
     */
    @Override
    public Map<String, Serializable> checkBarcode(String terNo, String weblogId, String barcode) throws StopException {
        Request request = new Request(SERVER_URI, "POST", "getBarcodeInfo.do");
        request.addParameters("terNo", terNo);
        request.addParameters("weblogId", weblogId);
        request.addParameters("barcode", barcode);
        return JsonToObjectParser.readValue(dumpInputStreamToString(request.execute()), Map.class);
    }

}
