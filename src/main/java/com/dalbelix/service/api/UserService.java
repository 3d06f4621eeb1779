/*
 * Sends user-account requests to the server and keeps a local copy of the signed-in user's
 * profile. Each instance method builds a string-keyed parameter map and may reject blank input by
 * sending a WARN message straight to the caller's Handler; otherwise it hands the map, a target
 * and a response class to the inherited post. Many calls share one endpoint, HOST_URL plus
 * "unifyHttp.do", and differ only in their "method" parameter. The static methods work on one
 * private preferences file: cacheUser and modifyUserInfo write and commit to it, then call
 * getCurrentUser, which rebuilds a UserInfo from the file and stores it in the shared static
 * sUserInfo.
 */
package com.dalbelix.service.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.AlipayTrustResponse;
import com.talnetra.bg.bean.member.BindUnionUserToDalbelixRequestBean;
import com.talnetra.bg.bean.request.PhoneInfoRequest;
import com.talnetra.bg.bean.response.BindUnionLoginResponse;
import com.talnetra.bg.bean.response.CanUseCouponBrandsListResponse;
import com.talnetra.bg.bean.response.CanUseCouponGoodsListResponse;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.talnetra.bg.bean.response.FeedBackTypeResponse;
import com.talnetra.bg.bean.response.GetPackageListResponse;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.response.GetUserMoneyResponse;
import com.talnetra.bg.bean.response.GetUserPointsListResponse;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.response.RegUserResponse;
import com.talnetra.bg.bean.response.SignBeanResponse;
import com.talnetra.bg.bean.response.SignInfoResponse;
import com.talnetra.bg.bean.response.UnionLoginUserResponse;
import com.talnetra.bg.bean.response.VIPCardListResponse;
import com.talnetra.bg.bean.response.VisitHistoryResponse;
import com.talnetra.bg.bean.response.ZoneListResponse;
import com.talnetra.bg.bean.user.FeedBackParams;
import com.talnetra.bg.bean.user.UserInfo;
import com.talnetra.bg.bean.user.UserOrderCountBean;
import com.talnetra.bg.service.util.BGUtil;
import com.talnetra.bg.service.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类描述：用户服务接口
 */
@SuppressLint("NewApi")
public class UserService  extends BaseService{

    /**
     * Log tag used when the DES encode in cacheUser or the DES decode in getCurrentUser throws.
     */
    private static final String TAG = UserService.class.getSimpleName();
    
    /**
     * Static snapshot of the cached user, shared by every caller in the process. getCurrentUser
     * assigns it on each call that has a non-null context, so after cacheUser or modifyUserInfo it
     * matches the committed preferences. clearCacheUserInfo does not reset it, so it keeps the old
     * user until getCurrentUser runs again.
     */
    public static UserInfo sUserInfo;

    /**
     * The gson service goes straight to BaseService. Apart from the static fields, this class
     * keeps no state of its own, so instances differ only in what the superclass holds.
     */
    public UserService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * Status codes declared on this class. The validation branches below send ResponseCode.WARN
     * instead, so a handler that checks results must compare against ResponseCode, not against
     * these.
     */
    public static final int ERROR = 0x0010;//错误
    public static final int WARN = 0x0011;//警告
    public static final int SUCESS = 0x0012;//成功

    /*
     * 微信登录获取用户信息
     */
    public void weixinLogin(String code,
            Handler hander) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (StringUtils.isNotBlank(code)) {
            params.put("wxCode", code);
        }
        // The flag is sent on every call, so a blank code still produces a request that carries
        // only unionLogin.
        params.put("unionLogin", "1");
        String url = UrlConstants.User.REQ_WX_INFO;
        // The reply is parsed as GetUserInfoResponse, the same type that alipayTrustLoginGetUser
        // and alipayGetUser expect, so one handler can process all three login results.
        post(hander, url, params, GetUserInfoResponse.class,
                false, 0L);
        
    }
    //支付宝服务窗口信任登录获取签名结果
    public void alipayTrustLoginSign(Handler hander,String appUid) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // A blank appUid is left out rather than sent empty, so the request can go out with no
        // parameters at all.
        if (StringUtils.isNotBlank(appUid)) {
            params.put("appUid", appUid);
        }
        String url = UrlConstants.User.ALIPAY_TRUST_LOGIN_SIGN;
        post(hander, url, params, AlipayTrustResponse.class,
                false, 0L);
        
    }
    //支付宝服务窗口信任授权获取签名结果
    public void alipayTrustAuthSign(Handler hander,String appUid) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (StringUtils.isNotBlank(appUid)) {
            params.put("appUid", appUid);
        }
        String url = UrlConstants.User.ALIPAY_TRUST_AUTH_SIGN;
        // Parameters and response type are the same as in alipayTrustLoginSign; only the URL
        // constant differs.
        post(hander, url, params, AlipayTrustResponse.class,
                false, 0L);
        
    }
    
    //支付宝服务窗口信在线登录获取用户信息
    public void alipayTrustLoginGetUser(Handler hander,String appUid,String token) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (StringUtils.isNotBlank(appUid)) {
            params.put("appUid", appUid);
        }
        // appUid and token are each optional and each is dropped when blank, so the request may
        // carry either one, both, or neither.
        if (StringUtils.isNotBlank(token)) {
            params.put("token", token);
        }
        String url = UrlConstants.User.ALIPAY_TRUST_LOGIN_GET_USER;
        post(hander, url, params, GetUserInfoResponse.class,
                false, 0L);
        
    }
    
    
    
    
    public void login(Handler hander, String userId,
            String pwd) {
        // One Message is created up front but sent at most once, because the blank branch returns
        // right after sending it.
        Message msg = new Message();
        // Both fields are required. For example, userId "abc" with pwd " " counts as blank, so no
        // request is made and the handler gets ResponseCode.WARN with a prompt string as obj. The
        // handler itself must be non-null, since sendMessage is called on it directly.
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(pwd)) {
            msg.what = ResponseCode.WARN;
            msg.obj = "请填写用户名、密码";
            hander.sendMessage(msg);
            return;
        }
        String url = UrlConstants.User.APP_LOGIN_USER;
        
        Map<String,String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("password", pwd);
        // The password goes out exactly as typed. The encoded copy in preferences exists only
        // after a later cacheUser call.
        post(hander, url, params, LoginResponse.class,
                false, 0L);
    }
    //支付宝登录获取签名结果
    public void alipayLoginSign(Handler hander) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The only parameter is the method name, which is what separates this call from the other
        // requests sent to unifyHttp.do.
        params.put("method", "ALIPAY_LOGIN_SIGN");
        post(hander, UrlConstants.HOST_URL+"unifyHttp.do", params, AlipayTrustResponse.class,
                false, 0L);
        
    }
    //支付宝登录获取用户信息
    public void alipayGetUser(Handler hander,String authCode) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // authCode is put even when null or blank, unlike alipayTrustLoginGetUser, which skips
        // blank values.
        params.put("authCode", authCode);
        params.put("method", "ALIPAY_LOGIN_GETUSER");
        post(hander, UrlConstants.HOST_URL+"unifyHttp.do", params, GetUserInfoResponse.class,
                false, 0L);
        
    }
    
    /*
     * 功能描述:发送设备信息到服务器
     */
    public void sendEquipmentInfoToServer(Handler handler, PhoneInfoRequest phoneInfo) {
        
        String url = UrlConstants.User.SEND_PHONE_INFO_TO_SERVER; 
            // BGUtil.tranEntityToMap turns the phoneInfo fields into map entries, and the request
            // carries nothing else.
            Map<String, String> params = BGUtil.tranEntityToMap(phoneInfo);
            
            post(handler, url, params, BaseResponse.class, false, 0L);
    }
    
    public void logout(Handler hander, String userId) {
        Map<String,String> params = new LinkedHashMap<String, String>();
        // userId is sent without a blank check. Local preferences are not touched here;
        // clearCacheUserInfo clears them separately.
        params.put("userId", userId);
        String url = UrlConstants.User.APP_LOGOUT;
       
        post(hander, url, params, BaseResponse.class, false, 0L);
    }
    
    public void getUserInfo(Handler hander, String userId) {
        String url = UrlConstants.User.GET_USER_INFO;
        
        Map<String,String> params = new LinkedHashMap<String, String>();
        // The response only reaches the handler. Nothing is written locally until the caller
        // passes the resulting UserInfo to cacheUser.
        params.put("userId",userId);
        
        post(hander, url, params, GetUserInfoResponse.class, false, 0L);
    }

    /**
     * 
     *方法说明：清除SharedPreferences中保存的用户信息 
     * @param context
     */
    public static void clearCacheUserInfo(Activity context) {
        // Uses the same file name and private mode as the other static methods, so this clear
        // removes exactly what cacheUser and modifyUserInfo wrote.
        SharedPreferences preferences = context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        if (preferences != null) {
            // clear() followed by commit() removes every key synchronously. sUserInfo still holds
            // the previous snapshot until the next getCurrentUser call.
            preferences.edit().clear().commit();
        }
    }
    
    /**
     * 
     *方法说明：缓存用户信息 
     * @param context
     * @param userInfo
     */
    public static void cacheUser(Activity context, UserInfo userInfo) {
        // With a null user or context nothing is written, and sUserInfo keeps its current value.
        if (userInfo == null || context == null) {
            return;
        }
        // 保存用户信息至偏好设置文件
        SharedPreferences preferences = context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor sharedata = preferences.edit();
            //保存用户ID
            if (userInfo.getUserId() != null) {
                // A null id is stored as "", so getCurrentUser later reads "" rather than its null
                // default.
                sharedata.putString("userId", userInfo.getUserId());
            } else {
                sharedata.putString("userId", "");
            }
            //保存用户Nid
            sharedata.putLong("nid",userInfo.getNid());
            //保存用户密码
            if (!TextUtils.isEmpty(userInfo.getPassword())) {
                // The stored password is BGUtil.encodeDES keyed with the userId, and
                // getCurrentUser decodes it with the stored userId, so both must come from the
                // same call. If encoding throws, only the password key is skipped and the error is
                // logged; the other fields still save. An empty password leaves the key untouched,
                // so a value from an earlier call stays in place.
                try {
                    sharedata.putString("password", BGUtil.encodeDES(userInfo.getUserId(),
                            userInfo.getPassword()));
                    
                } catch (Exception e) {
                    XLog.e(TAG, "encodeDES  error  "+e.getMessage(),e);
                }
            }
            
            //保存用户名
            if (userInfo.getUserName() != null) {
                sharedata.putString("userName", userInfo.getUserName());
            } else {
                sharedata.putString("userName", "");
            }
            
            // From here on, each nullable field is stored with a fallback that matches what
            // getCurrentUser reads back by default: "" for strings, 0 for counts, 1 for userType
            // and "0" for a blank birthday. userMoney goes from Double to String to float; for
            // example, 12.34 becomes "12.34" and then 12.34f.
            if (userInfo.getLevelName() != null) {
                sharedata.putString("levelName", userInfo.getLevelName());
            } else {
                sharedata.putString("levelName", "");
            }
            
            //保存用户等级
            sharedata.putInt("userLevel", userInfo.getLevelId() == null ? 0
                    : userInfo.getLevelId());

            // 保存用户积分
            sharedata.putInt("points", userInfo.getPoints() == null ? 0
                    : userInfo.getPoints());
            
            // 保存用户类型
            sharedata.putInt("userType", userInfo.getUserType() == null ? 1
                    : userInfo.getUserType());
            
            //保存邮箱
            sharedata.putString("email",userInfo.getEmail() == null ? "" : userInfo.getEmail());
            
          //保存昵称
            sharedata.putString("nickname",userInfo.getNickName() == null ? "" : userInfo.getNickName());
            
            //保存用户生日
            sharedata.putString("birthday", StringUtils.isBlank(userInfo.getBirthday()) ? "0" : userInfo.getBirthday());
            
            //保存最后登录时间
            sharedata.putString("lastTime",userInfo.getLastTime() == null ? "" : userInfo.getLastTime());
            
            //保存真实姓名
            sharedata.putString("realName", userInfo.getRealName() == null ? "" : userInfo.getRealName());
            
            // 保存用户帮富宝
            sharedata.putFloat("userMoney",
                    userInfo.getUserMoney() == null ? 0 : Float
                            .parseFloat(String.valueOf(userInfo
                                    .getUserMoney())));
            // 保存可用优惠券
            sharedata.putInt("couponCount",
                    userInfo.getCouponCount() == null ? 0 : userInfo
                            .getCouponCount());
            // 保存礼品包个数
            sharedata.putInt("packageCount",
                    userInfo.getPackageCount() == null ? 0 : userInfo
                            .getPackageCount());
            //保存校验手机号
            sharedata.putInt("checkMobile", userInfo.getCheckMobile());
            //保存校验邮箱
            sharedata.putInt("checkEmail", userInfo.getCheckEmail());
             //保存手机号
            sharedata.putString("mobile", userInfo.getMobile() == null ? "" : userInfo.getMobile());
            //保存收藏品牌数量
            sharedata.putInt("collectBrandCount", userInfo.getCollectionBrandCount() != null ? userInfo.getCollectionBrandCount() : 0);
            //保存收藏商品数量
            sharedata.putInt("collectProductCount", userInfo.getCollectionGoodsCount() != null ? userInfo.getCollectionGoodsCount() : 0);
            
            //保存所属用户组
            sharedata.putInt("groupId",userInfo.getGroupId());
            //保存所绑卡数量
            sharedata.putInt("bindedCardCount",userInfo.getBindedCardCount());
            //保存帮购卡号
            sharedata.putString("bgCardNo",userInfo.getBgCardNo());
            //保存CRM积分
            sharedata.putInt("crmPoints",userInfo.getCrmPoints());
            //用户性别
            sharedata.putInt("sex",userInfo.getSex());
            // This field and the int fields just above it are written straight from the getters,
            // with no null fallback.
            sharedata.putInt("onlineServiceAnd",userInfo.getOnlineServiceAnd());
            
            
            //保存免费卡数
            sharedata.putInt("freeCardCount", userInfo != null && userInfo.getFreeCardCount() != null ? userInfo.getFreeCardCount() : 0);
            //保存订单状态
            List<UserOrderCountBean> orderCountList = userInfo.getUserListOrderCount();
            //ORDER_101，待付款订单
            if (orderCountList != null && orderCountList.size() > 0) {
                // The four order counts are matched by position: index 0 must carry code "101",
                // index 1 "102", index 2 "103" and index 3 "104". If index 0 holds "102", no
                // toPayOrderCount is written and any earlier value stays. Only a list that is null
                // or too short forces 0.
                if (orderCountList.get(0).getOrderCode() != null && orderCountList.get(0).getOrderCode().equals("101")) {
                    Integer toPayOrderCount = orderCountList.get(0).getOrderStatusCount();
                    // A null, zero or negative count is stored as 0. For example, -3 becomes 0 and
                    // 5 stays 5.
                    if (toPayOrderCount != null && toPayOrderCount > 0) {
                        sharedata.putInt("toPayOrderCount", toPayOrderCount);                        
                    } else {
                        sharedata.putInt("toPayOrderCount", 0);
                    }
                }
            } else {
                sharedata.putInt("toPayOrderCount", 0);
            }
            //ORDER_102,待发货订单
            if (orderCountList != null && orderCountList.size() > 1) {
                // Same position rule as above, for index 1 and code "102".
                if (orderCountList.get(1).getOrderCode() != null && orderCountList.get(1).getOrderCode().equals("102")) {
                    Integer toDeliverCount = orderCountList.get(1).getOrderStatusCount();
                    if (toDeliverCount != null && toDeliverCount > 0) {
                        sharedata.putInt("toDeliverCount", toDeliverCount);                        
                    } else {
                        sharedata.putInt("toDeliverCount", 0);
                    }
                }
            } else {
                sharedata.putInt("toDeliverCount", 0);
            }
            //ORDER_103，待收货订单
            if (orderCountList != null && orderCountList.size() > 2) {
                // Same position rule, for index 2 and code "103".
                if (orderCountList.get(2).getOrderCode() != null && orderCountList.get(2).getOrderCode().equals("103")) {
                    Integer toReceiveCount = orderCountList.get(2).getOrderStatusCount();
                    if (toReceiveCount != null && toReceiveCount > 0) {
                        sharedata.putInt("toReceiveCount", toReceiveCount);                        
                    } else {
                        sharedata.putInt("toReceiveCount", 0);
                    }
                }
            } else {
                sharedata.putInt("toReceiveCount", 0);
            }
            //ORDER_104,待评论订单
            if (orderCountList != null && orderCountList.size() > 3) {
                // Same position rule, for index 3 and code "104".
                if (orderCountList.get(3).getOrderCode() != null && orderCountList.get(3).getOrderCode().equals("104")) {
                    Integer toCommentCount = orderCountList.get(3).getOrderStatusCount();
                    if (toCommentCount != null && toCommentCount > 0) {
                        sharedata.putInt("toCommentCount", toCommentCount);                        
                    } else {
                        sharedata.putInt("toCommentCount", 0);
                    }
                }
            } else {
                sharedata.putInt("toCommentCount", 0);
            }
            // commit() writes synchronously, so the getCurrentUser call that follows sees the new
            // values and not the previous ones.
            sharedata.commit();
            // 清空单例用户数据，确保后面调用是新的值
            sUserInfo = null;
            // 重新获取最新用户信息
            sUserInfo = getCurrentUser(context);
            
        }
        
    }
    
    /**
     * 
     *方法说明：更改缓存中的用户指定信息
     * @param context 上下文环境
     * @param attrName 要修改的字段名
     * @param value 修改后的值
     */
    public static void modifyUserInfo(Activity context, String attrName, Object value) {
        // A null context makes the whole call a no-op, and sUserInfo is left as it was.
        if (context != null){
            // 保存用户信息至偏好设置文件
            SharedPreferences sharedPreferences = context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor sharedata = sharedPreferences.edit();

                // The runtime type of value picks the put method. The checks are separate ifs, but
                // a value can match at most one of them. A Double or null matches none, so nothing
                // is written, yet commit and the reload still run. The type must match how
                // getCurrentUser reads the key: modifyUserInfo(ctx, "points", "5") stores a
                // String, and the later getInt("points", 0) throws ClassCastException.
                if (value instanceof Boolean) {
                    sharedata.putBoolean(attrName, (Boolean) value);
                }

                if (value instanceof String) {
                    sharedata.putString(attrName, (String) value);
                }

                if (value instanceof Float) {
                    sharedata.putFloat(attrName, (Float) value);
                }

                if (value instanceof Integer) {
                    sharedata.putInt(attrName, (Integer) value);
                }
                
                if (value instanceof Long) {
                    sharedata.putLong(attrName,(Long) value);
                }
                // The synchronous commit has to happen before the reload below, otherwise
                // getCurrentUser could read the old value.
                sharedata.commit();
                // 清空单例用户数据，确保后面调用是新的值
                sUserInfo = null;
                // 重新获取最新用户信息
                sUserInfo = getCurrentUser(context);
            }
        }
    }

    /**
     * 
     *方法说明：获取当前登录用户 
     * @param context
     * @return
     */
    public static UserInfo getCurrentUser(Context context) {
        // Returns null only for a null context. Any other context yields a non-null UserInfo even
        // when nothing was cached; in that case userId is null and the counts are 0.
        UserInfo userInfo = null;
        if (context != null) {
            // 从偏好设置文件读取用户信息
            SharedPreferences sharedPreferences = context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
            // The object is created before the preferences check, so a missing preferences object
            // still returns an empty UserInfo and still replaces sUserInfo.
            userInfo = new UserInfo();
            if (sharedPreferences != null) {
                String userId = sharedPreferences.getString("userId",null);
                Long nid = sharedPreferences.getLong("nid",0L);
                String password = sharedPreferences.getString("password",null);
                String userName = sharedPreferences.getString("userName",null);
                Integer userLevel = sharedPreferences.getInt("userLevel",0);
                Integer rankPoints = (sharedPreferences.getInt("points",0));
                // The default of 1 matches the fallback cacheUser writes for a null userType, so
                // "never cached" and "cached without a type" read back the same.
                Integer userType = sharedPreferences.getInt("userType", 1);
                Integer sex = sharedPreferences.getInt("sex",0);
                //免费卡
                Integer freeCardCount = sharedPreferences.getInt("freeCardCount",0);
                // nickname and mobile are read here and then read again further down, using these
                // values as the fallback, so both reads give the same result.
                String nickname = sharedPreferences.getString("nickname","");
                String mobile = sharedPreferences.getString("mobile","");
                // 用户帮富宝
                Float userMoney = sharedPreferences.getFloat("userMoney", 0);

                userInfo.setUserId(userId);
                userInfo.setNid(nid);
                userInfo.setSex(sex);
                userInfo.setFreeCardCount(freeCardCount);
                // Only a non-blank stored value is decoded, using the stored userId as the key. A
                // failed decode yields "", so callers never receive the encoded text. When nothing
                // is stored, the password stays null.
                if (StringUtils.isNotBlank(password)){
                    try {
                        password = BGUtil.decodeDES(userId, password);
                    } catch (Exception e) {
                        password = "";
                        XLog.e(TAG,"decodeDES  error  "+e.getMessage(),e);
                    }
                }
                
                // Always builds four entries in code order 101 to 104. Their positions match the
                // index checks in cacheUser, so a UserInfo read here can be passed back to
                // cacheUser and its counts survive the round trip.
                List<UserOrderCountBean> orderCountList = new ArrayList<UserOrderCountBean>();
                UserOrderCountBean toPayOrders = new UserOrderCountBean();
                toPayOrders.setOrderCode("101");
                toPayOrders.setOrderStatusCount(sharedPreferences.getInt("toPayOrderCount", 0));
                UserOrderCountBean toDeliverOrders = new UserOrderCountBean();
                toDeliverOrders.setOrderCode("102");
                toDeliverOrders.setOrderStatusCount(sharedPreferences.getInt("toDeliverCount", 0));
                UserOrderCountBean toReceiveOrders = new UserOrderCountBean();
                toReceiveOrders.setOrderCode("103");
                toReceiveOrders.setOrderStatusCount(sharedPreferences.getInt("toReceiveCount", 0));
                UserOrderCountBean toCommentOrders = new UserOrderCountBean();
                toCommentOrders.setOrderCode("104");
                toCommentOrders.setOrderStatusCount(sharedPreferences.getInt("toCommentCount", 0));
                orderCountList.add(toPayOrders);
                orderCountList.add(toDeliverOrders);
                orderCountList.add(toReceiveOrders);
                orderCountList.add(toCommentOrders);
                
                userInfo.setUserListOrderCount(orderCountList);
                
                userInfo.setPassword(password);
                userInfo.setUserName(userName);
                userInfo.setLevelId(userLevel);
                userInfo.setPoints(rankPoints);
                userInfo.setUserType(userType);
                // Converting through String keeps the decimal text. 12.34f becomes "12.34" and
                // then 12.34, whereas widening the float directly would give
                // 12.340000152587890625.
                userInfo.setUserMoney(Double
                        .parseDouble(String.valueOf(userMoney)));
                // 优惠卷
                userInfo.setCouponCount(sharedPreferences.getInt(
                        "couponCount", 0));
                // 礼品卡
                userInfo.setPackageCount(sharedPreferences.getInt(
                        "packageCount", 0));
                //校验邮箱
                userInfo.setCheckEmail(sharedPreferences.getInt("checkEmail",
                        0));
                //校验手机号码
                userInfo.setCheckMobile(sharedPreferences.getInt(
                        "checkMobile", 0));
                //手机号
                userInfo.setMobile(sharedPreferences.getString("mobile",
                        mobile));
                
                // 收藏品牌数量
                userInfo.setCollectionBrandCount(sharedPreferences.getInt("collectBrandCount", 0));
                // 收藏商品数量
                userInfo.setCollectionGoodsCount(sharedPreferences.getInt("collectProductCount", 0));
                //用户组
                userInfo.setGroupId(sharedPreferences.getInt("groupId", 0));
                //用户绑卡数量
                
                userInfo.setBgCardNo(sharedPreferences.getString("bgCardNo", ""));
                // 0 is used when no card count was ever cached.
                userInfo.setBindedCardCount(sharedPreferences.getInt("bindedCardCount", 0));
                // crmPoints defaults to 0 in the same way as points above.
                userInfo.setCrmPoints(sharedPreferences.getInt("crmPoints", 0));
                //邮箱
                userInfo.setEmail(sharedPreferences.getString("email", ""));
                //昵称
                userInfo.setNickName(sharedPreferences.getString("nickname", nickname));
                //生日
                userInfo.setBirthday(sharedPreferences.getString("birthday", "0"));
                //最后登录时间
                userInfo.setLastTime(sharedPreferences.getString("lastTime", ""));
                //真实姓名
                userInfo.setRealName(sharedPreferences.getString("realName", ""));
                //会员等级名称
                userInfo.setLevelName(sharedPreferences.getString("levelName", ""));
                //是否支持在线客服
                userInfo.setOnlineServiceAnd(sharedPreferences.getInt("onlineServiceAnd", 0));
            }
            // Every call reads the file again and replaces the shared snapshot; nothing is served
            // from sUserInfo itself.
            sUserInfo = userInfo;
        }
       // Callers must handle null, because that is what a null context returns.
       return userInfo;
    }

    /**
     * 
     * 功能描述:校验服务器是否有该用户的手机号跟用户名
     * @param handler
     * @param userId 用户id
     * @param mobile 用户手机号
     */
    public void checkUser(Handler handler,String userId,String mobile) {
        // userId is checked before mobile, so when both are blank only the userId message reaches
        // the handler.
        Message msg = new Message();
        if (StringUtils.isBlank(userId)) {
            msg.obj = "用户id不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(mobile)) {
            msg.obj = "用户的手机码不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("mobile", mobile);
        // This URL is built from Constant.SERVER_DOMAIN rather than a UrlConstants entry.
        String url = Constant.SERVER_DOMAIN + "api/checkUser.do";
        post(handler, url, param, BaseResponse.class, false, 0L);
    }

    /**
     * 
     * 功能描述:获取帮富保
     * @param handler
     * @param userId 用户id
     */
    public void getUserMoney(Handler handler,String userId) {
        // Only userId is required; it is the sole parameter sent.
        if (StringUtils.isBlank(userId)) {
            Message msg = new Message();
            msg.obj = "用户ID不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        String url = UrlConstants.User.GET_USER_MONEY;
        post(handler, url, param, GetUserMoneyResponse.class, false, 0L);
    }
    /**
     * 
     * 功能描述:获取帮购积分列表
     * @param handler
     * @param userId 用户Id
     * @param p  起始页
     * @param psize 每页大小
     */
    public void getUserPointsList(Handler handler,String userId,String status,String p,String psize) {
        // userId and status are required, while blank paging values get defaults. For example,
        // (uid, "1", null, "") sends p=1 and psize=10.
        Message msg = new Message();
        if (StringUtils.isBlank(userId)) {
            msg.obj = "用户ID不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(status)) {
            msg.obj = "状态不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(p)) {
            p = "1";
        }
        if (StringUtils.isBlank(psize)) {
            psize = "10";
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("status", status);
        param.put("p", p);
        param.put("psize", psize);
        String url = UrlConstants.User.GET_USER_POINTS_LIST;
        post(handler, url, param, GetUserPointsListResponse.class, false, 0L);
    }

    /**
     * 
     * 功能描述:第三方登录
     * @param handler
     * @param openId 当前第三方登录账号id
     * @param email 第三方账号的邮箱
     * @param nickName 第三方登录上的昵称
     * @param comeFrom 第三方来源
     */
    public void unionLoginUser(Handler handler,String openId,String email,String nickName,
            String comeFrom) {
        Message msg = new Message();
        // Only a blank openId stops the request here.
        if (StringUtils.isBlank(openId)){
            msg.obj = "openId 不能 为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank("email")) {
            msg.obj = "email不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        // email, nickName and comeFrom are put as given and may be null. A HashMap is used, so
        // parameter order is not kept.
        Map<String, String> param = new HashMap<String, String>();
        param.put("openId", openId);
        param.put("email", email);
        param.put("nickName", nickName);
        param.put("comeFrom", comeFrom);
        String url = UrlConstants.User.UNION_LOGIN_USER;
        post(handler, url, param, UnionLoginUserResponse.class, false, 0L);
    }

    /**
     * 
     * 功能描述:注册
     * @param handler
     * @param userId 用户名
     * @param password 密码
     * @param mobile   手机号码
     */
    public void regUser(Handler handler,String userId,String password,String mobile) {
        // userId and password are required. mobile is not checked and may be sent as null.
        Message msg = new Message();
        if (StringUtils.isBlank(userId)){
            msg.obj = "用户名不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(password)) {
            msg.obj = "密码不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("password", password);
        param.put("mobile", mobile);
        // appId is always "0" for this registration call.
        param.put("appId", "0");
        String url = UrlConstants.User.REGISTER_USER;
        post(handler, url, param, RegUserResponse.class, false, 0L);
    }

    /**
     * @功能描述 检查手机号码是否已经被注册
     * @param handler
     * @param phoneNumber
     */
    public void checkMobileNumberIsRegisted(Handler handler,String phoneNumber){
        // There is no validation, so a null phoneNumber is put into the map as is.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        String url = UrlConstants.User.REGISTER_CHECK_MOBILE_NUMBER;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * @param handler
     * @param phoneNumber
     * @param checkNum
     */
    public void registeViaMobileNumber(Handler handler, String phoneNumber,
            String checkNum) {
        // The verification code and the number go together, and the reply uses the same
        // CheckMobileNumberResponse type as the other mobile checks.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("checkNum", checkNum);
        String url = UrlConstants.User.REGISTER_VIA_MOBILE_NUMBER;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }
    
    /**
     * 
     * 功能描述:验证手机是否绑定其他用户
     * @param handler
     * @param phoneNumber
     * @param userId
     */
    public void checkMobileNumber(Handler handler, String phoneNumber,
            String userId) {
        // This targets the binding check and sends both the number and the userId, unlike
        // checkMobileNumberIsRegisted, which sends only the number.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("userId", userId);
        String url = UrlConstants.User.CHECK_MOBILE_BING_NUMBER;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * 功能描述:校验旧手机号
     * @param handler
     * @param phoneNumber
     * @param userId
     */
    public void checkOriginalMobileNumber(Handler handler, String phoneNumber,
            String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("userId", userId);
        // This goes through the shared endpoint with CHECK_OLD_MOBILE. The code-checking variant
        // further down uses CHECK_OLD_MOBILE_NUMBER instead.
        params.put("method", "CHECK_OLD_MOBILE");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * 功能描述:修改帮付宝密码获取验证码
     * @param handler
     * @param phoneNumber
     * @param userId
     */
    public void getCheckNumForChangePWDBangfubao(Handler handler, String phoneNumber,
            String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("userId", userId);
        // This step only sends the number and user; the code the user receives is checked by
        // checkMobileNumberForChangePWDBangfubao.
        String url = UrlConstants.User.RESET_BANG_FU_BAO_PASSWROD_CHECK_MOBILE;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * @param handler
     * @param phoneNumber
     * @param checkNum
     * @param userId
     */
    public void checkMobileNumberForChangePWDBangfubao(Handler handler, String phoneNumber,
            String checkNum, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("userId", userId);
        // This is the second step after getCheckNumForChangePWDBangfubao: same number and user,
        // plus the received code.
        params.put("checkNum", checkNum);
        String url = UrlConstants.User.RESET_BANG_FU_BAO_PASSWROD_CHECK_CHECKNUM;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * @param handler
     * @param phoneNumber
     * @param checkNum
     * @param userId
     */
    public void bindPhoneNumber(Handler handler, String phoneNumber,
            String checkNum, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("checkNum", checkNum);
        params.put("userId", userId);
        // Sends number, code and user in a single request with no local blank checks.
        String url = UrlConstants.User.BIND_MOBILE_NUMBER;
        post(handler, url, params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * 功能描述:修改手机号码－校验原手机号
     * @param handler
     * @param phoneNumber
     * @param checkNum
     * @param userId
     */
    public void CheckOriginalPhoneWithPhoneNumberAndCheckNum(Handler handler, String phoneNumber,
            String checkNum, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNumber);
        params.put("checkNum", checkNum);
        params.put("userId", userId);
        // Same parameters as bindPhoneNumber, but sent to the shared endpoint with a method name
        // instead of a dedicated URL.
        params.put("method", "CHECK_OLD_MOBILE_NUMBER");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, CheckMobileNumberResponse.class,
                false, 0L);
    }

    /**
     * 
     * 功能描述:获取礼品卡和优惠卷列表
     * @param handler
     * @param userId
     * @param status
     * @param p
     * @param psize
     */
    public void getPackageList(Handler handler, String userId, String status,
            String p, String psize) {
        // Blank paging values default to "1" and "10", the same as in getUserPointsList.
        if (StringUtils.isBlank(p)) {
            p = "1";
        }
        if (StringUtils.isBlank(psize)) {
            psize = "10";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        // cardType is fixed at "20" for every call, so callers choose only the status and the
        // page.
        map.put("cardType", "20");
        map.put("status", status);
        map.put("p", p);
        map.put("psize", psize);
        String url = UrlConstants.User.GET_USER_CENTER_PACKAGE_COUPON;
        post(handler, url, map, GetPackageListResponse.class, false, 0L);
    }
    
    /**
     * 
     * 功能描述:区域列表 
     * @param handler
     * @param zoneId
     */
    public void getZoneList(Handler handler, String zoneId) {
        Map<String, String> map = new HashMap<String, String>();
        // zoneId is sent as given; a null value ends up as a null map entry.
        map.put("zoneId", zoneId);
        String url = UrlConstants.User.GET_ZONE_INFO;
        post(handler, url, map, ZoneListResponse.class, false, 0L);
    }
    
    /**
     * 
     * 功能描述:获取卡券可使用商品列表
     * @param handler
     * @param cardLn
     * @param cardType 卡券类型
     * @param currentPage
     * @param pageSize
     */
    public void getUserCouponCanUseGoodsList(Handler handler, String cardLn,
            String cardType, int currentPage, int pageSize){
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardLn", cardLn);
        map.put("cardType", cardType);
        // The int page arguments become strings through concatenation; for example, 2 becomes "2".
        // There is no lower bound, so 0 or negative values are sent as they are.
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        String url = UrlConstants.User.GET_COUPON_CAN_USE_GOODS_LIST;
        post(handler, url, map, CanUseCouponGoodsListResponse.class, false, 0L);
    }
    /**
     * 
     * 功能描述:获取卡券可使用品牌列表
     * @param handler
     * @param cardLn
     * @param cardType 卡券类型
     * @param currentPage
     * @param pageSize
     */
    public void getUserCouponCanUseBrandsList(Handler handler,
            String cardLn, String cardType, int currentPage, int pageSize){
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardLn", cardLn);
        map.put("cardType", cardType);
        map.put("currentPage", "" + currentPage);
        // Same parameter set as the goods variant; only the URL and the response type differ.
        map.put("pageSize", "" + pageSize);
        String url = UrlConstants.User.GET_COUPON_CAN_USE_BRANDS_LIST;
        post(handler, url, map, CanUseCouponBrandsListResponse.class, false, 0L);
    }    

    /**
     * 
     * 功能描述:反馈类型列表 
     * @param handler
     */
    public void getFeedBackTypeList(Handler handler){
        Map<String, String> map = new HashMap<String, String>();
        // "method" is put after checkMap, so whatever checkMap leaves in the map, the method value
        // ends up as FEEDBACK_TYPE.
        checkMap(map);
        map.put("method", "FEEDBACK_TYPE");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", map, FeedBackTypeResponse.class, false, 0L);
    }
    /**
     * 
     * 功能描述:提交反馈信息 
     * @param handler
     * @param fbParams
     */
    public void submitFeedBack(Handler handler, FeedBackParams fbParams){
        // Every fbParams field becomes an entry. A field named "method" would be overwritten by
        // FEEDBACK_ADD, because that put comes last.
        Map<String, String> params = BGUtil.tranEntityToMap(fbParams);
        checkMap(params);
        params.put("method", "FEEDBACK_ADD");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, BaseResponse.class, false, 0L);
    }

    /**
     * @功能描述 新版本注册接口
     * @param handler
     * @param phoneNumber
     * @param password
     * @param checkNum
     */
    public void registeViaMobileNumberVerifyCode(Handler handler,String phoneNumber,String password,String checkNum){
        Map<String, String> params = new HashMap<String, String>();
        checkMap(params);
        params.put("mobile", phoneNumber);
        params.put("checkNum", checkNum);
        params.put("password", password);
        // The phone number doubles as the userId, so the account name is the mobile number.
        params.put("userId", phoneNumber);
        params.put("method", "APP_NEW_REGIST");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, RegUserResponse.class,
                false, 0L);
    }

    /**
     * 功能描述:将第三方的账号绑定帮购  绑定逻辑
     * @param bindUnionUserToDalbelixRequestBean
     * @param handler
     */
    public void bindUnionUserToDalbelixAccount(BindUnionUserToDalbelixRequestBean bindUnionUserToDalbelixRequestBean,Handler handler) {
        // Uses the same URL and LoginResponse as login, but the credentials come from the bean's
        // fields plus unionLogin "1".
        Map<String, String> params = BGUtil.tranEntityToMap(bindUnionUserToDalbelixRequestBean);
        checkMap(params);
        params.put("unionLogin", "1");
        String url = UrlConstants.User.APP_LOGIN_USER;
        post(handler, url, params, LoginResponse.class,
                false, 0L);
    }
    
    /**
     * 功能描述 ：微信绑定检查用帮购账号
     * @param code
     * @param handler
     */
    public void weixinBindCheckLogin(String code, Handler handler){
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // wxCode is optional. Without it, only the method name and whatever checkMap adds are
        // sent.
        if (StringUtils.isNotBlank(code)) {
            params.put("wxCode", code);
        }
        params.put("method", "WEIXIN_UNION_BIND_CHECK");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, BindUnionLoginResponse.class,
                false, 0L);
    }
    
    /**
     * 功能描述 ：支付宝绑定检查用帮购账号
     * @param handler
     * @param authCode
     */
    public void checkAlipayUserBind(Handler handler,String authCode) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // checkMap runs before the blank check, so it still runs when authCode is blank and no
        // request follows.
        Message msg = new Message();
        if (StringUtils.isBlank(authCode)) {
            msg.obj = "授权码不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        params.put("authCode", authCode);
        params.put("method", "ANDROID_ALIPAY_UNION_BIND_CHECK");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, BindUnionLoginResponse.class,
                false, 0L);
        
    }

    /**
     * 功能描述 QQ登录绑定检查用帮购账号
     * @param handler
     * @param unionid
     */
    public void checkQQUserBind(Handler handler,String unionid) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // unionid is optional; a blank value is left out instead of being sent empty.
        if (StringUtils.isNotBlank(unionid)) {
            params.put("unionid", unionid);
        }
        params.put("method", "QQ_UNION_BIND_CHECK");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, BindUnionLoginResponse.class, false, 0L);
        
    }
    
    /**
     * 功能描述：获取已绑实体卡片列表
     * @param handler
     * @param userId
     * @param currentPage
     * @param pageSize
     */
    public void getVipCardList(Handler handler, String userId,String currentPage,String pageSize) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The paging strings are sent without defaults, unlike getPackageList, so null values go
        // out as null entries.
        params.put("userId", userId);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        params.put("method", "OFFLINE_BINDED_CARD_LIST");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, VIPCardListResponse.class, false, 0L);
    }
    
    /**
     * 功能描述;绑定实体卡片
     * @param handler
     * @param userId
     * @param offlineCardNo
     * @param offlineCardPwd
     */
    public void bindVipCardList(Handler handler, String userId,String offlineCardNo,String offlineCardPwd) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The card number and password are sent as given, with no local checks; the reply is the
        // plain BaseResponse.
        params.put("userId", userId);
        params.put("offlineCardNo", offlineCardNo);
        params.put("offlineCardPwd", offlineCardPwd);
        params.put("method", "OFFLINE_CARD_BIND");
        post(handler, UrlConstants.HOST_URL+"unifyHttp.do", params, BaseResponse.class, false, 0L);
    }


    /*------------------------------------------------签到Sign-----------------------------------------------*/
    /**
     * 功能描述：查询用户签到详情
     * @param handler
     * @param userId
     */
    public void getUserSignInList(Handler handler,String userId){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The only inputs are userId and the method name, and the reply is parsed as
        // SignInfoResponse.
        params.put("userId",userId);
        params.put("method", "USER_SIGN_IN_INFO");
        post(handler,UrlConstants.HOST_URL+"unifyHttp.do",params,SignInfoResponse.class,false,0L);
    }
    
    /**
     * 功能描述：签到接口
     * @param handler
     * @param userId
     * @param nid
     * @param time
     * @param appVersion
     */
    public void UserSignIn(Handler handler,String userId,String nid,String time,String appVersion){
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId",userId);
        // nid is added only when non-blank, while time and appVersion are always put, even when
        // null.
        if(StringUtils.isNotBlank(nid))
            params.put("nid",nid);
        params.put("time",time);
        params.put("appVersion",appVersion);
        params.put("method", "USER_SIGN_IN");
        post(handler,UrlConstants.HOST_URL+"unifyHttp.do",params,SignBeanResponse.class,false,0L);
    }

    /**
     * 
     * 功能描述：修改用户信息
     * @param handler
     * @param userId
     * @param nickName(非必填)
     * @param sex(非必填)
     * @param birthDay(非必填)
     */
    public void modifyUserInfo(Handler handler, String userId,String nickName,String sex, String birthDay) {
        // This overload updates the server only. It does not touch preferences; the static
        // modifyUserInfo changes the local copy.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        // Each optional field is omitted when blank, so passing "" leaves that field unchanged on
        // the request instead of clearing it.
        if (StringUtils.isNotBlank(nickName)) {
            params.put("nickName", nickName);
        }
        if (StringUtils.isNotBlank(sex)) {
            params.put("sex", sex);
        }
        if (StringUtils.isNotBlank(birthDay)) {
            params.put("birthDay", birthDay);
        }
        params.put("method", "UPDATE_USER_INFO");
        post(handler, UrlConstants.HOST_URL + "unifyHttp.do", params, BaseResponse.class, false, 0L);
    }
    
    /**
     * 
     * 功能描述：查询用户商品浏览记录
     * @param handler
     * @param userId
     * @param page
     * @param pageSize
     */
    public void getUserVisitHistoryList(Handler handler, String userId, long page, long pageSize) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("method", "USER_VISIT_HISTORY");
        // The long paging values become strings through concatenation; for example, page 3 becomes
        // "3".
        params.put("page", page+"");
        params.put("pageSize", pageSize+"");
        // This post overload takes no URL, so the request target is not chosen here; the operation
        // is named only by the "method" entry.
        post(handler, params, VisitHistoryResponse.class,
                false, 0L);
    }
    
    /**
     * 
     * 功能描述：删除用户商品浏览记录
     * @param handler
     * @param userId
     * @param productIdList
     * @param page
     * @param pageSize
     */
    public void deleteUserVisitHistory(Handler handler, String userId,String productIdList, long page, long pageSize) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("method", "DEL_USER_VISIT_HISTORY");
        // productIdList is passed as one string. The same paging parameters are sent, and the
        // reply is a VisitHistoryResponse like the list call.
        params.put("productIdList", productIdList);
        params.put("page", page+"");
        params.put("pageSize", pageSize+"");
        post(handler, params, VisitHistoryResponse.class,
                false, 0L);
    }
}
