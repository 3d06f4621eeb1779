/*
 * Holds app-wide constants: keys, request and result codes, a cache path, a MIME type, and nested
 * groups of int codes for exchange options and fit feedback.
 */
package com.mireno.util.constant;

public class DalbeLixConstant {

    public static final String TITLE_TRANSPARENT_FLAG = "TITLE_TRANSPARENT_FLAG";
    /**
     * The two values paired with TITLE_TRANSPARENT_FLAG.
     */
    public static final int TITLE_NOTRANSPARENT = 1;
    public static final int TITLE_TRANSPARENT = 0;
    public static final int FINISH_CAPTURE = 99;
    public static final int ACTIVITY_GET_IMAGE = 91;
    public static final String SP_CACHE_USER_ADDRESS = "address_cache";
    public static final String SP_CACHE_USER_ADDRESS_KEY = "address_info";
    /**
     * An absolute path written out in full rather than derived from the running app's context.
     */
    public static final String CACHE_WEBVIEW_PATH = "/data/data/cn.fclub.android/cache/app_webview";
    public static final int CANCEL = 44;
    public static final int FLAG_CUT_PIC_RESULT = 3; // 裁剪图片
    public static final String LOCAL_CONFIG = "dalbelix.local.config";
    public static final String LOCAL_CONFIG_VERSION_NAME = "dalbelix.local.version.name";
    public static final String MIME_TYPE_IMAGE_JPEG = "image/*";
    public static final int FLAG_CAMERA_PICS = 0;           // 拍照
    public static final String SP_CACHE_USER_DALBELIX_PAY = "bangpay";
    public static final String SP_CACHE_VERSION_NAME = "myandroid";
    public static final String SP_CACHE_VERSION_NAME_KEY = "appVersionName";

    public static class Config {
        /**
         * A compile-time constant, so code guarded by it is settled when compiled.
         */
        public static final boolean DEVELOPER_MODE = false;
    }

    public static class GoodsDetailExchange {

        public static final int SELF_EXCHANGE = 0;                //自营
        public static final int DOOR_EXCHANGE = 1;                //上门更换
        public static final int PACKET_EXCHANGE = 2;              //邮寄包退
        public static final int INTEGRAL_EXCHANGE = 3;            //积分兑换
        public static final int STORE_EXCHANGE = 4;               //商场退换
        public static final int DETAIL_EXCHANGE = 5;              //详情
        public static final int QUALITY_EXCHANGE = 6;             //检测
    }

    public static class GoodsFitType {

        /**
         * Codes 0 to 2, one for each fit rating named below.
         */
        public static final int FIT = 0;                //合身
        public static final int LARGER = 1;             //偏大
        public static final int SMALL = 2;              //偏小
    }

}
