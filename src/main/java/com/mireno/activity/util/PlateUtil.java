/*
 * Turns a route string into an in-app screen launch or a WeChat SDK request. skip first looks for
 * substrings that hand the request to WeChat (customer service chat, the scan mini program entry,
 * the new-user mini program). It then splits the route on "/", taking an optional channel code
 * from after "&channelCode=", and switches on the third segment to start a screen with a Bundle.
 * Personal-center routes go through startActivity, which needs a logged-in user and looks the
 * fourth segment up in the map from getClassMap. Several targets send a logged-out user to the
 * login screen through ActivityUtil instead.
 */
package com.mireno.activity.util;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.mireno.base.BGApplication;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.activity.DiscountCouponActivity;
import com.mireno.activity.ui.activity.FragmentContainerActivity;
import com.mireno.activity.ui.activity.FreePostCardListActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.IntegralMallActivity;
import com.mireno.activity.ui.activity.IntergralActivity;
import com.mireno.activity.ui.activity.LaXinActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.activity.RedPacketActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.activity.ThemeActivity;
import com.mireno.activity.ui.activity.UserCoinNewActivity;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.ui.fragment.BargainFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PlateUtil {

    /**
     * 页面跳转
     */
    public static void skip(String path) {
        // A null or empty route does nothing.
        if (StringUtils.isEmpty(path)) {
            return;
        }

        //跳转在线客服
        if (path.contains("CustomerServiceChat")) {
            // The request is sent only when the installed WeChat reports an API level at or above
            // this threshold; below it the method returns without any feedback.
            IWXAPI api = WXAPIFactory.createWXAPI(BGApplication.getContext(), "WX_APP_ID_PLACEHOLDER");
            boolean isSupport = api.getWXAppSupportAPI() >= 671090490;
            if (isSupport) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "CORP_ID_PLACEHOLDER";
                req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                api.sendReq(req);
            }
            return;
        }

        //扫码
        if (path.contains("scan")) {
            // contains matches "scan" anywhere in the string, so this check runs before any
            // segment parsing.
            IWXAPI api = WXAPIFactory.createWXAPI(BGApplication.getContext(), "WX_APP_ID_PLACEHOLDER");
            boolean isSupport = api.getWXAppSupportAPI() >= 671090490;
            if (isSupport) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
                req.path = "pages/entrance/index?channelCode=scan&path=123";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
            return;
        }

        //新人推广码，打开小程序
        if (path.contains("/pages/newuser/")) {
            IWXAPI api = WXAPIFactory.createWXAPI(BGApplication.getContext(), "WX_APP_ID_PLACEHOLDER");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
            // The uid is the text after the last slash: "/pages/newuser/42" gives uid "42", and
            // the mini program path becomes
            // "pages/entrance/index?channelCode=newuser&uid=42&path=123".
            String uid = path.substring(path.lastIndexOf("/") + 1);
            req.path = "pages/entrance/index?channelCode=newuser&uid=" + uid + "&path=123";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }

        // This default channel is used when the route carries no "&channelCode=" suffix. It is
        // passed as storeId for goods and as channelCode for theme.
        String channelId = "HQ01S116";
        String[] paths;
        // Example: "/x/goods/P100&channelCode=C7" splits into "/x/goods/P100" and "C7". The first
        // part splits into ["", "x", "goods", "P100"]. The leading slash yields an empty first
        // element, which is why the route keyword is read from index 2.
        if (path.contains("&channelCode=")) {
            String[] split = path.split("&channelCode=");
            paths = split[0].split("/");
            channelId = split[1];
        } else paths = path.split("/");
        // With fewer than three segments there is no keyword to switch on; "app/home" gives only
        // two.
        if (paths.length < 3) {
            return;
        }
        Bundle bundle = new Bundle();
        // A keyword not listed below falls through and nothing is started.
        switch (paths[2]) {
            //首页
            case "home":
                // The position defaults to 0. "/x/home/2" passes 2, while a missing or non-numeric
                // fourth segment keeps 0 because the parse error is swallowed.
                int position_int = 0;
                if (paths.length > 3 && !StringUtils.isEmpty(paths[3])) {
                    try {
                        position_int = Integer.parseInt(paths[3]);
                    } catch (Exception e) {

                    }
                }
                bundle.putInt("position", position_int);
                MainActivity.start(bundle);
                break;
            //商品详情
            case "goods":
                // Expects a fourth segment holding the product code.
                bundle.putString("productSysCode", paths[3]);
                bundle.putString("storeId", channelId);
                GoodsDetailsActivity.start(bundle);
                break;
            //主题活动
            case "theme":
                bundle.putString("themeCode", paths[3]);
                bundle.putString("channelCode", channelId);
                ThemeActivity.start(bundle);
                break;
            //接入拉新活动
            case "laxin":
                bundle.putString("activityId", paths[3]);
                LaXinActivity.start(bundle);
                break;
            //个人中心
            case "usercenter":
                // The fourth segment is a name looked up in getClassMap, for example "order" or
                // "sign".
                startActivity(paths[3]);
                break;
            //网页
            case "web":
                if (UserCenter.isLogin()) WebActivity.start("", path.split("web/")[1]);
                else ActivityUtil.startLogin();
                break;
            //搜索
            case "search":
                // The fourth segment must be in "key:value" form. "k:v" puts the string extra
                // k="v" into the bundle, and a segment without a colon starts nothing.
                if (paths[3].contains(":")) {
                    String[] orderSplit = paths[3].split(":");
                    bundle.putString(orderSplit[0], orderSplit[1]);
                    bundle.putString("title", Utils.getApp().getResources().getString(R.string.order_detail_package_title));
                    SearchGoodsActivity.start(bundle, true);
                }
                break;
            //砍价商品列表
            case "bargain":
                if (UserCenter.isLogin()) FragmentContainerActivity.start(R.string.bargain_activity, BargainFragment.class);
                else ActivityUtil.startLogin();
                break;
        }
    }

    /**
     * A logged-in user with a name that is not in the map starts nothing; a logged-out user is
     * sent to login.
     */
    private static void startActivity(String param) {
        if (UserCenter.isLogin()) {
            Class activityClass = getClassMap().get(param);
            if (activityClass != null) ActivityUtils.startActivity(activityClass);
        } else ActivityUtil.startLogin();
    }

    /**
     * The map is rebuilt on every call, and its keys are matched case-sensitively against the
     * route segment.
     */
    private static Map<String, Class> getClassMap() {
        Map<String, Class> map = new HashMap<>();
        map.put("sign", CheckinActivity.class);//签到
        map.put("integral", IntergralActivity.class);//积分
        map.put("integralStore", IntegralMallActivity.class);//积分商城
        map.put("redpacket", RedPacketActivity.class);//红包
        map.put("dalbelixBi", UserCoinNewActivity.class);//用户币
        map.put("shippingfree", FreePostCardListActivity.class);//包邮卡优惠券
        map.put("discount", DiscountCouponActivity.class);//全部优惠券
        map.put("order", OrderListActivity.class);//我的订单
        map.put("customerShow", CustomerShowActivity.class);//客户返图
        return map;
    }
}
