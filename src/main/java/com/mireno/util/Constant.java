/*
 * Holds the app's fixed values as compile-time constants: paging and currency display settings,
 * storage folders under external storage, integer codes, preference and column keys, and the
 * endpoint addresses of the mobile service. Nearly every endpoint is formed by appending an action
 * name to CONTEXT_PATH, so changing that one base moves all of them. FileUtil joins the folder
 * constants to the external storage root.
 */
package com.mireno.util;

public class Constant {

	public final static String COMPANY_STR = "EXAMPLESOFT2EXAMPLEBRAND";
	
	public final static int PAGE_SIZE=10;
	
	public final static String MONEY_FLAG="￥";
	
	public static final String MIME_TYPE_IMAGE_JPEG = "image/*";
	/**
	 * Root of the app's cached content. FileUtil.deleteAllFiles removes this folder recursively,
	 * which also clears the index, detail, list, brand and window folders because they are nested
	 * in it. The apk and start folders sit beside it and survive.
	 */
	public static final String DIRECTORY = "/dalbelix/content";
	public static final String DIRECTORY_APK = "/dalbelix/apk";
	public final static String DIRECTORY_START_PIC = "/dalbelix/start";
	public final static String DIRECTORY_INDEX_PIC = "/dalbelix/content/index";
	public final static String DIRECTORY_DETAIL_PIC = "/dalbelix/content/detail";
	public final static String DIRECTORY_LIST_PIC = "/dalbelix/content/list";
	public final static String DIRECTORY_BRAND_PIC = "/dalbelix/content/brand";
	public final static String DIRECTORY_WINDOW_PIC = "/dalbelix/content/window";
	/**
	 * Suffix that FileUtil.getSinglUriPerPath puts in place of a picture's own extension, so a URL
	 * ending in photo.jpg is cached as photo.imgs.
	 */
	public static final String PIC_EXT = ".imgs" ;
	/**
	 * Plain int codes. The values in this group all differ from one another, so one switch can
	 * tell them apart, and a new code must not reuse any of them.
	 */
	public static final int DEL_SUCCESS = 4;
	public static final int DEL_FAIL = 5;
	public static final int EDIT_FAIL = -1;
	public static final int EDIT_SUCCESS = 1;
	public static final int FINISH_CAPTURE = 99 ;
	public static final int  ACTIVITY_GET_IMAGE=91;
	public static final int LOAD_DATA = 100 ;
	public static final int NET_WORK_EXCEPTION = 500 ;
	public static final int WAIT = 6;
	public static final String DESC = "desc";
	public static final String ASC = "asc";
	public static final String COLUMN_USERID = "userId";
	public static final String COLUMN_PWD = "password";
    public final static String FIRST_LOAD = "firstLoad";
	public static final String LOCAL_CONFIG = "dalbelix.local.config";
	public static final String LOCAL_CONFIG_VERSION_NAME = "dalbelix.local.version.name";
	public static final String DATA_USERINFO = "userInfo";
	public static final String IS_FIRST_LOAD = "isFirstLoad0830";
	/**
	 * Built from CONTEXT_PATH by removing its api/ segment, so this page sits one level up, at the
	 * service root. The forward reference is legal because it is qualified with the class name.
	 * CONTEXT_PATH is a compile-time constant, so its full value is already in place here rather
	 * than null.
	 */
	public static final String HOME_WEBVIEW_URL = Constant.CONTEXT_PATH.replace("api/", "") + "getHomeWebView.do";
	/**
	 * Zone levels from largest to smallest: province 1, city 2, county 3.
	 */
	public static final int TYPE_PROVINCE  = 1;
	public static final int TYPE_CITY = 2;
	public static final int TYPE_COUNTY = 3;
	public static final int ALERT_ZONE_SPINNER =0;
	public static final String TYPE_CARD = "card";
	public static final String TYPE_PACKAGE = "package";
	/**
	 * As a compile-time constant false, any check on it can be dropped by the compiler.
	 */
	public static final boolean XLOG_DEBUG = false;
	
	/**
	 * Base for the endpoints below. It must keep its trailing slash, since each path is built by
	 * plain concatenation, e.g. CONTEXT_PATH + init.do.
	 */
	public  static final String CONTEXT_PATH="http://mobile.shop.example/BGMobileSrv/api/";
	
        public final static String INIT_PATH=CONTEXT_PATH+"init.do";
		public final static String INDEX_PATH=CONTEXT_PATH+"index.do";
		public final static String GETGOODSINFO_PATH=CONTEXT_PATH+"getGoodsInfo.do";
		public final static String GETGOODSDESC_PATH=CONTEXT_PATH+"getGoodsDesc.do";
		public final static String SEACHER_PATH=CONTEXT_PATH+"Search.do";
		public final static String GET_VERIFYCODE_PATH=CONTEXT_PATH+"getVerifyCode.do";
		public final static String CHECKUSER_PATH=CONTEXT_PATH+"checkUser.do";
		public final static String LONIN_PATH=CONTEXT_PATH+"loginUser.do";
		public final static String BOX_SHOW_PATH = CONTEXT_PATH
				+ "boxShow.do";
		public final static String COLLAR_PACKATE_PATH = CONTEXT_PATH
				+ "CollarPackage.do";
		public final static String BIND_MOBILE_PATH=CONTEXT_PATH+"bindMobile.do";

		public final static String BIND_CARD_PATH=CONTEXT_PATH+"bindCard.do";
		public final static String GET_COUPONLIST_PATH=CONTEXT_PATH+"getCouponList.do";
		public final static String USE_COUPON_PATH=CONTEXT_PATH+"useCoupon.do";
		public final static String GET_PACKAGELIST_PATH=CONTEXT_PATH+"getPackageList.do";
		public final static String USE_PACKAGE_PATH=CONTEXT_PATH+"usePackage.do";
		public final static String GET_CAR_COUPON_PATH=CONTEXT_PATH+"getCouponListWithMallCart.do";
		public final static String GET_CAR_PACKAGE_PATH=CONTEXT_PATH+"getPackageListWithMallCart.do";
		public final static String GET_USER_MONEY_PATH=CONTEXT_PATH+"getUserMoney.do";
		public final static String GET_RSATrade_PATH=CONTEXT_PATH+"doRSATrade.do";
    	public final static String GET_OrderInfo_PATH=CONTEXT_PATH+"alipyOrderInfo.do";
		public final static String GET_RSACallback_PATH=CONTEXT_PATH+"doRSACallBack.do";
		/**
		 * Unlike the other addresses here, this one is absolute and does not depend on
		 * CONTEXT_PATH.
		 */
		public final static String server_url = "https://msp.alipay.com/x.htm"; 
		public final static String INSERT_ORDER_PATH=CONTEXT_PATH+"insertOrder.do";
		public final static String CART_NUM_PATH=CONTEXT_PATH+"getCartCount.do";
		public final static String SHIP_AND_PAYMENT_PATH = CONTEXT_PATH+"getShipAndPayment.do";
		
		public final static String ADD_COLLECTION_PATH=CONTEXT_PATH+"addCollection.do";
		public final static String ADD_CART_PATH=CONTEXT_PATH+"addCart.do";
		public final static String CHOOSE_GOODS_PATH=CONTEXT_PATH+"chooseGoods.do";
		
		public final static String GET_ORDERLIST_PAHT=CONTEXT_PATH+"getOrderList.do";
		public final static String GET_USEPOINTLIST_PATH=CONTEXT_PATH+"getUserPointsList.do";
		public final static String GETEVENTLIST=CONTEXT_PATH+"getNewEventList.do";
		public final static String GETBRANDSLIST_PATH=CONTEXT_PATH+"getBrandsList.do";
		public final static String TYPES_LIST_PATH=CONTEXT_PATH+"getMobileCategory.do";
		public final static String GOUP_GET_TEAM_TIME=CONTEXT_PATH+"checkTeamGoodsTime.do";
		public final static String GOUP_PRODUCT_DETAIL=CONTEXT_PATH+"getTeamGoodsInfo.do";
		public final static String GOUP_CHOOSE_GOODS=CONTEXT_PATH+"chooseTeamGoods.do";
		public final static String UPDATA_ORDER_STATUS_PATH=CONTEXT_PATH+"doUpdateOrderStatus.do";
		public final static String GOODS_COMMENT_PATH = CONTEXT_PATH+"goodsComment.do";
		public final static String GETRECOMMS=CONTEXT_PATH+"getRecomms.do";
		public final static String GET_ORDER_DETAIL_PATH=CONTEXT_PATH+"getOrderDetail.do";
		
		public final static String CANCEL_USE_COUPON_PATH=CONTEXT_PATH+"cancelUseCoupon.do";
		
		public final static String CANCEL_USE_PACKAGE_PATH=CONTEXT_PATH+"cancelUsePackage.do";
	/**
	 * Result codes are kept as strings, so compare them with equals, not with == or as numbers.
	 */
	public static final String RIGHT_CODE = "1001";
	public static final String ERROR_CODE_2 = "1002";
	public static final String ERROR_CODE_3 = "1003";
	public static final String ERROR_CODE_5 = "1005";
}
