package com.mireno.activity;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Addresses and choice values of the app. Every address hangs off the shop server, BG.SERVER.URL of
 * the setting (res/raw/config, copied into the preferences "dalbelix.local.config" by
 * BGApplication.configInit); the fields stay assignable so that the server can be moved.
 */
public class Constant {

    private static String server() {
        return Utils.getApp().getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE)
                .getString("BG.SERVER.URL", "");
    }

    public static class Http {
        /** Base of HttpApi's relative paths. */
        public static String BASE_URL = server() + "api/";
        /** Goods share links: SHARE_URL + productSysCode + "?channelCode=...". */
        public static String SHARE_URL = server() + "h5/goods/";
        /** Root of the images the app names by path. */
        public static String IMG_URL = server() + "img";
    }

    public static class H5 {
        public static String LOGIN = server() + "h5/login.html";
        public static String RETURN_AGREEMENT = server() + "h5/return_agreement.html";
        public static String AGREEMENT = server() + "h5/agreement.html";
        public static String USER_STATEMENT = server() + "h5/user_statement.html";
        public static String PRIVACY = server() + "h5/privacy.html";
    }

    public static class AliOss {
        /** Hands out the temporary upload credentials (AliUploadUtil). */
        public static String STS_SERVER_URL = server() + "oss/sts";
        /** The OSS endpoint uploads go to (path-style, the bucket first in the path). */
        public static String ENDPOINT = server();
    }

    /** Time range of the order list; compared with SearchListChooseType by OrderListChooseTypePopup. */
    public static class OrderListChooseType {
        public static final int THREE_MONTH = 0;
        public static final int THREE_MONTH_AGO = 1;
    }

    /** Order of the goods lists: all, or newest first. */
    public static class SearchListChooseType {
        public static final int ALL = 0;
        public static final int NEW = 1;
    }
}
