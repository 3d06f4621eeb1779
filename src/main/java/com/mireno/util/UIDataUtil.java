/*
 * Holds app-wide mutable state in static fields, such as cart colour and size choices, coupon,
 * order and payment values, and flags that screens set for each other, along with shared request
 * and message codes and small UI helpers. Brand names are resolved through the static map:
 * getBrandName starts requestBrand when the map is empty, the response later reaches brandHandler,
 * and transBrands rebuilds the map, so lookups made before that response return null. The user
 * getters read the current user from UserService and fall back to "". The other helpers start
 * activities, post Handler messages, dismiss dialogs and hide the keyboard.
 */
package com.mireno.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.BrandsService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.brands.BrandsItem;
import com.dalbelix.service.bean.brands.BransA_ZResponse;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.RequestErrorActivity;
import com.mireno.bean.PackageForCartAttach;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.user.UserAddressBean;
import com.talnetra.bg.bean.user.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every member is static, so a value written by one screen is seen by every other screen until it
 * is overwritten.
 */
public class UIDataUtil {
    public final static String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public final static String REDIRECT_URL = "http://www.shop.example";
    public final static String downloadMimeType = "application/vnd.android.package-archive";
    public static IWXAPI api;
    public static boolean isClick;
    /**
     * Maps brand code to brand name. It stays null until the first brand response or getBrandName
     * call, and transBrands replaces it as a whole rather than merging into it.
     */
    public static Map<String, String> map;
    public static int position;
    public static Integer wxPayStatus;
    /**
     * Starts at -1 before any colour id is stored. cartSizeId below follows the same pattern for
     * sizes.
     */
    public static int cartColorId = -1;
    public static Map<String, Integer> mapSuitColorId = new HashMap<>();
    public static int cartSizeId = -1;
    public static Map<String, Integer> mapSuitSizeId = new HashMap<>();
    public static int couponId = 0;
    public static int couponCount = 0;
    public static String channelCode = "HQ01S116";
    public static boolean ADD_ADDRESS_SUCCESS = false;
    /**
     * 记录订单的全局SN
     */
    public static String orderSn = "";
    public static String userId = "";
    public static int fromPage = -1;
    public static double needPayMoney = 0;
    public static int ID_EMPTY_MESSAGE = -1;
    public static List<PackageForCartAttach> cartNoList = new ArrayList<>();

    public static IWXAPIEventHandler loginActivity;
    public static String wxLoginCode = null;

    public static boolean isAppProcessStarted = false;

    // 判断是否适push的过来的消息处理
    public static boolean isFromIMPush = false;
    // 判断不同app的消息处理
    public static boolean isFromAppRunningIMPush = false;

    public static boolean fromIntegralClick = false;//来自于积分返回的页面
    public static boolean fromDalbelixBiClick = false;//来自于邦购币返回的页面
    public static boolean refreshingCollectList = false;//收藏是否刷新
    public static boolean refreshingCollectBrandsList = false;//收藏品牌列表是否刷新
    public static final String GOHOME_ACTION = "com.dalbelix.action.gohome";//切换主页


    public static final int SDK_AUTH_FLAG = 1;
    public static final int REQUEST_CODE_PROVINCE = 2449;
    public static final int REQUEST_CODE_ADDRESS_CHOOSE = 2;
    public static final int REQUEST_CODE_ALIPAY = 3;
    public static final int REQUEST_CODE_ADD_ADDRESS = 4;
    public static final int REQUEST_CODE_CHECK_PATTERN = 5;
    public static final int REQUEST_CODE_USE_RED_PACKAGE = 6;
    public static final int REQUEST_GOOD_REFRESH_VISIABLE = 256;//重新加载的刷新按钮可见
    public static final int REQUEST_GOOD_REFRESH_GONE = 257;//重新加载的刷新按钮消失
    public static final int REQUEST_GOOD_RECOMM = 153;//获取商品信息失败
    public static final String REQUEST_SUCCESS = "0";
    public static final int STATUS_EDITTING = 100;
    public static final int STATUS_EDITTED = 101;

    public static final int LOAD_IMAGE_WAHT = 9999;
    public static final int DISCOVER_COLLECTION_SUCCESS = 5;
    public static final int CHANGE_NUM_SUCCESS = 9;
    public static final int DEL_BRAND_COLLECTION = 8;

    public static final int SELECT_COLOR_AND_SIZE = 512;
    public static final int NO_SELECT_COLOR_AND_SIZE = 513;

    public static final int GOODS_DETAIL_OBJECT_CHANGE = 514;

    /**
     * The result is never null: it is "" when there is no current user or when the id is null or
     * empty.
     */
    @SuppressLint("NewApi")
    public static String getUserId(Activity context) {
        UserInfo userInfo = UserService.getCurrentUser(context);
        String userId = "";
        if (userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId().isEmpty()) {
            userId = userInfo.getUserId();
        }
        return userId;
    }

    @SuppressLint("NewApi")
    public static String getUserName(Activity context) {
        UserInfo userInfo = UserService.getCurrentUser(context);
        String userName = "";
        // The guard tests the user id, not the name, so a user with an id but a null name makes
        // this method return null rather than "".
        if (userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId().isEmpty()) {
            userName = userInfo.getUserName();
        }
        return userName;
    }

    @SuppressLint("NewApi")
    public static String getUserMobile(Activity context) {
        UserInfo userInfo = UserService.getCurrentUser(context);
        String mobile = "";
        // Unlike the two getters above, the guard checks the mobile value itself, so the result is
        // always the mobile or "".
        if (userInfo != null && userInfo.getMobile() != null && !userInfo.getMobile().isEmpty()) {
            mobile = userInfo.getMobile();
        }
        return mobile;
    }

    /**
     * 获取缓存的用户地址
     */
    public static UserAddressBean getCachedAddress(Context context) {
        // Reads a UserAddressBean stored under key "address_info" in the "address_cache"
        // preferences, with null as the default.
        UserAddressBean address = SharedPreferencesHelper.getCacheObject(context, "address_cache", "address_info", null,
                UserAddressBean.class);

        // A record with a blank consignee counts as no address, so callers only need a null check.
        if (address == null || StringUtils.isBlank(address.getConsignee())) {
            address = null;
        }

        return address;
    }

    /**
     * 清空缓存的地址信息
     */
    public static void clearCachedAddress(Context context) {
        // Clears the whole "address_cache" store, which includes the entry that getCachedAddress
        // reads.
        SharedPreferencesHelper.clearCache(context, "address_cache");
    }


    /**
     * Builds a new map from the list. If two items share a brand code, the later item's name wins.
     * An empty list leaves an empty map, so the next getBrandName call requests the brands again.
     */
    public static void transBrands(List<BrandsItem> brands) {
        map = new HashMap<>();
        for (BrandsItem b : brands) {
            map.put(b.getBrandCode(), b.getBrandName());
        }
    }

    /**
     * The request it may start is asynchronous and is not waited on. The lookup therefore uses
     * whatever the map holds now, and returns null for an unknown code or before the first
     * response arrives.
     */
    public static String getBrandName(String brandCode, Activity context) {
        if (map == null || map.size() == 0) {
            requestBrand(context);
        }
        // requestBrand returns before any response, so the map can still be null here; this keeps
        // map.get from throwing.
        if (map == null) {
            map = new HashMap<>();
        }
        return map.get(brandCode);
    }

    public static void requestBrand(Activity context) {
        // The tag joins the activity's simple class name with a random UUID, so each brand request
        // gets its own tag.
        BaseGsonService mBaseGsonService = new BaseGsonService(context, context.getClass().getSimpleName() + UUID.randomUUID().toString());
        BrandsService catSrv = new BrandsService(mBaseGsonService);
        // The answer arrives asynchronously in brandHandler.
        catSrv.getA_Z(brandHandler, "");
    }

    /**
     * This Handler has no explicit Looper, so it binds to the Looper of the thread that first
     * loads this class.
     */
    private static Handler brandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only SUCCESS is handled. Any other code leaves the map as it was, so a later
                // lookup on an empty map requests the brands again.
                case ResponseCode.SUCCESS:
                    XLog.i("brand", "获取到brand数据");
                    if (msg.obj instanceof BransA_ZResponse) {
                        BransA_ZResponse response = (BransA_ZResponse) msg.obj;
                        // "0" in isOk marks success, the same value as REQUEST_SUCCESS.
                        if (response != null && "0".equals(response.getIsOk())) {
                            if (response.getResult() != null) {
                                transBrands(response.getResult());
                                BGApplication app = new BGApplication();
                                app.setBrands(response.getResult());
                            }
                        }
                    }
                    break;
            }
        }
    };

    public static void requestError(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, RequestErrorActivity.class);
        context.startActivity(intent);
        // Finishing the caller keeps the back button from returning to the screen whose request
        // failed.
        if (isFinish) {
            context.finish();
        }
    }

    /**
     * Sets the avatar and returns a label: 11 gives the vip avatar, 21 the svip avatar, and 0 or
     * any other value, for example 5, falls to the default avatar with "普通会员". iv must not be
     * null.
     */
    public static String updateLevel(int userLevel, ImageView iv) {
        String s;
        if (userLevel == 0) {
            iv.setImageResource(R.mipmap.avatar_default);
            s = "普通会员";
        } else if (userLevel == 11) {
            iv.setImageResource(R.mipmap.avatar_vip);
            s = "vip会员";
        } else if (userLevel == 21) {
            iv.setImageResource(R.mipmap.avatar_svip);
            s = "svip会员";
        } else {
            iv.setImageResource(R.mipmap.avatar_default);
            s = "普通会员";
        }
        return s;
    }

    public static void clearSp() {
    }

    public static void goLogin(Activity context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginIntent);
    }

    public static void sendMessage(Handler mHandler, int what, Object obj) {
        // The Message is built directly and sent at once. mHandler must not be null.
        Message msg = new Message();
        msg.obj = obj;
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    public static void dismissDialog(Dialog dialog) {
        // Safe with null, and it only dismisses a dialog that is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void closeInputMethodWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token of the given view, which must not be null, with flags 0.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
