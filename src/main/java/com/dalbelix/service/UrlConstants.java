/*
 * Holds the server endpoint URLs the client calls, each made by appending a path ending in ".do"
 * to HOST_URL, grouped into nested classes by feature area. Every value is a string concatenation
 * done once at class initialization, so HOST_URL, and through it Constant.SERVER_DOMAIN, is fixed
 * from then on. BaseService.post takes the text after the last slash of one of these URLs as its
 * url_config key. When that key maps to a method, the request goes to unifyHttp.do instead of to
 * this URL. Some constants in different groups repeat the same path under different names.
 */
package com.dalbelix.service;

import com.talnetra.bg.service.util.Constant;

public class UrlConstants {
    /**
     * Same path BaseService appends to HOST_URL when it builds the unified request URL.
     */
    public static final String ACTION = "unifyHttp.do";
    /**
     * Trimmed so stray whitespace in the configured domain does not end up inside every URL built
     * below. Each constant simply appends to it, so any separator must already be part of this
     * value.
     */
    public static final String HOST_URL =  Constant.SERVER_DOMAIN.trim();

	/**
	 * Account, address, login, registration, coupon and card endpoints; these are the keys
	 * BaseService.post looks up when given one of these URLs.
	 */
	public static final class User {
      
        /**
         * Path segments keep their server spelling and case exactly, because the text after the
         * last slash is the url_config key. For example, "ResetPassword.do" and "resetPassword.do"
         * would be different keys.
         */
        public static final String SEND_PHONE_INFO_TO_SERVER = HOST_URL + "userEquipment.do";
		public static final String GET_ADDRESS_LIST = HOST_URL + "getAddressList.do";
		public static final String UPDATE_ADDRESS = HOST_URL + "updateAddress.do";
		public static final String ADD_ADDRESS = HOST_URL + "addAddress.do";
		public static final String DEL_ADDRESS = HOST_URL + "delAddress.do";
		public static final String GET_DEFAULT_ADDRESS = HOST_URL + "getDefaultAddress.do";
		/**
		 * GET_USER_CENTER_PACKAGE_COUPON below resolves to this same "getCouponList.do" path, so
		 * both names send identical requests.
		 */
		public static final String GET_COUPON_LIST = HOST_URL + "getCouponList.do";
		public static final String BIND_CARD = HOST_URL + "bindCard.do";
		public static final String BIND_CARD_SIXTEEN = HOST_URL + "bindCardNumber.do";
		public static final String GET_COLLECTIONS_LIST = HOST_URL + "getCollectionsList.do";
		public static final String UPDATE_PASSWORD = HOST_URL + "updatePwd.do";
		public static final String APP_LOGIN_USER = HOST_URL + "appLoginUser.do";
		public static final String APP_LOGOUT = HOST_URL + "appLogout.do";
		public static final String GET_USER_INFO = HOST_URL + "getUserInfo.do";
		public static final String GET_USER_MONEY = HOST_URL + "getUserMoney.do";
		public static final String GET_USER_POINTS_LIST = HOST_URL + "getUserPointsList.do";
		
		/**
		 * The constant name and its path are spelled differently; only the path string is used at
		 * run time.
		 */
		public static final String CHECK_MOBILE_BING_NUMBER = HOST_URL + "checkMobileBindNumber.do";
		public static final String BIND_MOBILE_NUMBER = HOST_URL + "bindMobileNumber.do";
		
		/**
		 * The three registration constants point to separate paths, so the order in which they are
		 * called is decided by their callers.
		 */
		public static final String REGISTER_CHECK_MOBILE_NUMBER = HOST_URL + "checkMobileIsRegister.do";
		public static final String REGISTER_VIA_MOBILE_NUMBER = HOST_URL + "checkRegisterMobileCode.do";
		public static final String REGISTER_USER = HOST_URL + "appRegisUser.do";
		
		public static final String BIND_MOBILE_CHECK_FOR_COIN = HOST_URL + "bindMobileCheckForCoin.do";
		public static final String GET_USER_CENTER_PACKAGE_COUPON = HOST_URL + "getCouponList.do";
		public static final String REQ_WX_INFO = HOST_URL + "weiXinUnionLogin.do";
		
		//支付宝通用页面授权登录
		public static final String ALIPAY_TRUST_LOGIN_SIGN = HOST_URL + "alipayTrustLoginSign.do"; 
		/**
		 * Forms a trio with the two neighboring Alipay constants, all under HOST_URL; the payment
		 * provider is reached only through this app's server.
		 */
		public static final String ALIPAY_TRUST_AUTH_SIGN =  HOST_URL + "alipayTrustAuthSign.do";
		public static final String ALIPAY_TRUST_LOGIN_GET_USER = HOST_URL + "alipayTrustLoginGetUser.do"; 
		
		/**
		 * Shares no path with APP_LOGIN_USER or REQ_WX_INFO, so each login variant has its own
		 * server mapping.
		 */
		public static final String UNION_LOGIN_USER = HOST_URL + "unionLoginUser.do";
		
		public static final String FIND_PASSWORD_SEND_CODE = HOST_URL + "getFindPasswordCheckNum.do";
		/**
		 * Its path starts with an upper-case letter, as SendCodeToDalbelixMoneyUse.do below also
		 * does; lookups by path are case-sensitive.
		 */
		public static final String FIND_PASSWORD_RESET_PASSWORD = HOST_URL + "ResetPassword.do";
		
		public static final String RESET_BANG_FU_BAO_PASSWROD_CHECK_MOBILE = HOST_URL + "SendCodeToDalbelixMoneyUse.do";
		public static final String RESET_BANG_FU_BAO_PASSWROD_CHECK_CHECKNUM = HOST_URL + "checkDalbelixMoneyUse.do";
		
		public static final String GET_ZONE_INFO = HOST_URL + "getZoneList.do";
		
		/**
		 * Paired with GET_COUPON_CAN_USE_BRANDS_LIST; both names differ from the paths they use.
		 */
		public static final String  GET_COUPON_CAN_USE_GOODS_LIST = HOST_URL + "getCardGoodsRangeValue.do";
		public static final String  GET_COUPON_CAN_USE_BRANDS_LIST = HOST_URL + "getCardBrandRangeValue.do";

	}


	/**
	 * Single recommendation path, kept apart from Cart.BESET_BUY_GOODS, which uses
	 * "getCartRecommend.do".
	 */
	public static final class Recommend {
        public static final String GET_GOODS_DETAIL_RECOMMEND = HOST_URL+"getGoodsDetailRecommend.do";
    }

	/**
	 * Home screen, banner, template and start-up paths.
	 */
	public static final class Index{
		public static final String GET_WATER_FALL = HOST_URL + "waterfall.do";
		public static final String SHOW_PAGE_BANNER = HOST_URL + "showPagebanner.do";
		public static final String SHOW_BRAND_BOX_SHOW = HOST_URL + "showBrandBoxShow.do";
		/**
		 * Carries an extra space after "final", which has no effect on the value.
		 */
		public static final  String APP_INIT = HOST_URL + "appInit.do";
		//首页独立模板
		public static final String TEMPLATE = HOST_URL + "showMobileIndexUnifyActivityPanel.do";
		//首页banner
		public static final String INDEX_BANNER = HOST_URL + "showUnifyActivityPanel.do";
        //热销榜
        public static final String INDEX_HOTSALES = HOST_URL + "getSellLikeHotCakesGoods.do";
        //获取加密后的uesrid
        public static final String ENCRYPT_USER_ID = HOST_URL + "EncryptUserId.do";
	}

    /**
     * Holds one path, whose name differs from the constant's.
     */
    public static final class Discover{
        public static final String GET_DISCOVER_DATA = HOST_URL+"getFindBrandData.do";
    }

	/**
	 * Brand listing and brand-collection paths. The add, delete and status paths are separate from
	 * the goods collection paths in GoodsDetail.
	 */
	public static final class Brands {
		public static final String GET_BRANDS_TABS = HOST_URL + "getBrandsCategoryList.do";
	    public static final String GET_BRANDS_FOR_CATEGROY = HOST_URL + "getBrandsForCategoryList.do";
		public static final String GET_BRANDS_ITEM = HOST_URL + "getBrandDataByPara.do";
		public static final String GET_BRANDS_A_Z = HOST_URL + "getBrandsAllData.do";
		public static final String GET_BRANDS_ACTIVITIES = HOST_URL + "brandActivities.do";
		public static final String ADD_BRAND_COLLECTIONS = HOST_URL+ "addBrandCollections.do";
		public static final String DEL_BRAND_COLLECTIONS = HOST_URL + "delBrandCollections.do";
		public static final String GET_BRAND_COLLECTIONS_LIST = HOST_URL+ "getBrandCollectionsList.do";
		public static final String GET_BRAND_BY_CATEGORY = HOST_URL + "getBrandByClassify.do";
		public static final String GET_BRAND_COLLECTION_STATUS = HOST_URL + "getBrandCollectionStatus.do";

	}


	/**
	 * Request paths used before a payment; each goes to this app's server, not to the payment
	 * service.
	 */
	public static final class Pay {
		public static final String ALIPAY_SIGN = HOST_URL + "doRSATradeForPad.do";
		public static final String WX_PYA_SIGN = HOST_URL + "doWXpayTrade.do";
	}

	/**
	 * Order confirmation, shipping and order query paths.
	 */
	public static final class Order {
		public static final String CONFIRM_ORDER = HOST_URL + "confirmOrder.do";
		public static final String GET_SHIP_AND_PPAYMENT = HOST_URL + "getShipAndPayment.do";
		/**
		 * Both the old and the "New" shipping-and-payment paths stay defined, and callers choose
		 * which one to use.
		 */
		public static final String GET_SHIP_AND_PPAYMENT_NEW = HOST_URL + "getShipAndPaymentNew.do";
		public static final String CHOOSE_PAYMENT = HOST_URL + "choosePayment.do";
		public static final String INSERT_ORDER = HOST_URL + "insertOrder.do";
		public static final String GET_ORDER_SHIP = HOST_URL + "getOrderShip.do";
		public static final String GET_ORDER_DETAIL = HOST_URL + "getOrderDetail.do";
		public static final String GET_NEW_COMMENTS_BY_ORDERSN = HOST_URL + "getNewCommentsByOrderSn.do";
		public static final String CANCEL_ORDER = HOST_URL + "cancelOrder.do";
		public static final String GET_ORDER_LIST = HOST_URL + "getOrderList.do";
		public static final String GET_ORDER_PAY_LIST = HOST_URL + "getPayCodeList.do";
	}
	
	/**
	 * Cart contents, selection state, coupon, red package and cart-to-order paths.
	 */
	public static final class Cart {

		/**
		 * The path's spelling differs from the constant name and must stay as the server expects
		 * it.
		 */
		public static final String GET_CART_LIST = HOST_URL + "refreashCart.do";
		public static final String GET_CART_GOODS_NUM = HOST_URL + "getCartGoodsNum.do";
		public static final String UPDATE_CART_ITEM_CHECKED_STATUS = HOST_URL + "checkCartItemStatus.do";
		public static final String UPDATE_CART_ALL_ITEM_CHECKED_STATUS = HOST_URL + "updateAllCartItemStatus.do";
        public static final String ADD_GOODS_TO_CART = HOST_URL + "addGoodsToCart.do";
		public static final String GET_COUPON_LIST = HOST_URL + "getCartCouponList.do";
		public static final String USE_OR_CANCEL_COUPON = HOST_URL + "useOrCancelUseCoupon.do";
		public static final String GET_RED_PACKAGE_LIST = HOST_URL + "getCartPackageList.do";
		public static final String USE_OR_CANCEL_RED_PACKAGE = HOST_URL + "useOrCancelUseCartPackage.do";
		public static final String CHECK_RED_PACKAGE = HOST_URL + "checkPackagesForCart.do";
		public static final String REFRESH_CART_TO_ORDER_SERVICE = HOST_URL + "refreashCartToOrderService.do";
		public static final String SAVE_CART_NO_CHOSEN_GOODS = HOST_URL + "saveBaseCartNoChosenStatus.do";
		public static final String BATCH_REMOVE_GOODS = HOST_URL + "removeBatchProduct.do";
		public static final String MERGE_CART = HOST_URL + "mergeCart.do";
		public static final String MODIFY_GOODS_NUM = HOST_URL + "modifyProductCount.do";
		public static final String CLEARN_CART = HOST_URL + "clearnCart.do";
		public static final String REMOVE_CART = HOST_URL + "removeCart.do";
		
		public static final String REMOVE_GOODS = HOST_URL + "removeGoods.do";
		
		public static final String MODIFY_PROMOS_VERSION = HOST_URL + "updateGoodsRuleVersion.do";
		/**
		 * Same "addCollections.do" path as GoodsDetail.ADD_COLLECTION, so both send identical
		 * requests.
		 */
		public static final String MOVE_FAVORITES = HOST_URL + "addCollections.do";
		public static final String BESET_BUY_GOODS = HOST_URL + "getCartRecommend.do";
		
		public static final String GET_GIFT_GOODS_LIST = HOST_URL + "getGiftGoodsListInfo.do";

	}
	
	/**
	 * Product information, variant choice, promotion, favorites, comments and barcode paths.
	 */
	public static final class GoodsDetail {
		public static final String GET_GOODS_INFO = HOST_URL + "getGoodsInfo.do";
        public static final String GET_NEW_GOODS_INFO = HOST_URL + "getNewGoodsInfo.do";
		public static final String GET_NEW_GOODS_INFO_BY_PARA = HOST_URL + "getNewGoodsInfoByPara.do";
		public static final String GET_GOODS_DESCRIBE = HOST_URL + "getGoodsDescString.do";
		public static final String GET_GOODS_PROMOTIONS = HOST_URL + "getGoodsPromotions.do";
		public static final String GET_GOODS_SUIT = HOST_URL + "getSuitListBySingleGoods.do";
		public static final String GET_GOODS_SUIT_INFO_LIST = HOST_URL + "getProductSuitList.do";
		public static final String GET_GOODS_GALLERY_TYPE = HOST_URL + "getGoodsGalleryType.do";
		/**
		 * Paired with GET_COLOR_BY_SIZE: each takes one attribute choice and resolves it through
		 * its own path.
		 */
		public static final String GET_SIZE_BY_COLOR = HOST_URL + "chooseColor.do";
		
		public static final String GET_COLOR_BY_SIZE = HOST_URL + "chooseSize.do";
		
		public static final String GET_STANDARD_PROMO_PRICE = HOST_URL + "getProductAndPromoPrice.do";
		
		public static final String ADD_COLLECTION = HOST_URL + "addCollections.do";
		public static final String DEL_COLLECTION = HOST_URL + "delCollections.do";
		public static final String GET_COLLECTION_STATUS = HOST_URL + "isCollection.do";
		
		public static final String BATCH_DELETE_COLLETION = HOST_URL + "batchDelCollections.do";
		
		/**
		 * Three comment paths sit side by side here, "batchGoodsComment.do", "batchAddComments.do"
		 * and "appGoodsDescComment.do"; each is a separate key.
		 */
		public static final String COMMENT_BATCH_Add = HOST_URL + "batchGoodsComment.do";
		public static final String BATCH_ADD_COMMENTS = HOST_URL + "batchAddComments.do";
		public static final String APP_GOODS_DESC_COMMENT = HOST_URL + "appGoodsDescComment.do";
		public static final String APP_GET_COMMENTS_DESC = HOST_URL + "getNewGoodsDescComment.do";
		public static final String GOODS_DESC_COMMENT_COUNT = HOST_URL + "goodsDescCommentCount.do";
		
		public static final String GET_GOODS_DESC = HOST_URL + "getGoodsDesc.do";
		public static final String GET_BAR_CODE_INFO = HOST_URL + "getBarcodeInfo.do";

        public static final String GET_NEW_PRODUCT_PROMOTIONS = HOST_URL + "getNewGoodsPromotions.do";


	}
	
	
	/**
	 * A separate flow with its own add-to-cart, cart-to-order and cleanup paths, distinct from
	 * those in Cart. Several paths spell "Secode" where the constant names say "SECOND".
	 */
	public static final class Second {
		public static final String GET_MALL_SECOND_TIME = HOST_URL + "getMallSecodeTime.do";
		public static final String CHOOSE_SECOND_COLOR = HOST_URL + "chooseSecodeColor.do";
		public static final String CHOOSE_SECOND_SIZE = HOST_URL + "chooseSecodeSize.do";
		public static final String ADD_SECOND_GOODS_TO_CART = HOST_URL + "addSecondGoodsToCart.do";
		public static final String SECOND_CART_TO_ORDER_SERVICE = HOST_URL + "SecondCartToOrderService.do";
		public static final String CLEAN_SECOND_CART_DATA = HOST_URL + "cleanSecondCartData.do";
	}

    /**
     * Holds one path, "getSalesPromotionInfo.do", apart from the promotion paths in GoodsDetail.
     */
    public static final class Promotion{
        public static final String GET_NMPROMOTION = HOST_URL + "getSalesPromotionInfo.do";
    }

	/**
	 * Keyword suggestion, hot words, search results, filtering and category-level paths.
	 */
	public static final class Search {
		public static final String AUTO_COMPLETE_KEY = HOST_URL + "Autocomplete.do";
		public static final String HOTKEY = HOST_URL + "getHotCMSKeyWords.do";
		public static final String GET_SEARCH_GOODS_LIST = HOST_URL + "getSearchProducts.do";
		public static final String GET_SEARCH_FILTER_LIST = HOST_URL + "getSearchFilterProducts.do";
		/**
		 * Unlike most constants here, these two have no space before the "+" sign; the value is
		 * the same either way.
		 */
		public static final String ONE_LEVEL_CLASSIFY = HOST_URL+ "showOneClassify.do";
		public static final String TWO_THREE_LEVEL_CLASSIFY = HOST_URL+ "showTwoAndThreeClassify.do";

		//获取默认显示的搜索关键词
		public static final String DEFAULT_SEARCH_KEY = HOST_URL+ "getDefaultSearchWords.do";
	}
	
	
}
