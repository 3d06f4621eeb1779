/*
 * Holds string constants for request parameter keys and header names, plus two log tags and one
 * header value; the class has no methods and no state. Each constant is a compile-time constant,
 * so Java inlines its value into the code that uses it, and a changed value takes effect only
 * where that code is recompiled. A key is defined by its string value, not by the constant name.
 * Several names differ from their values, and some constants share a value with another.
 */
package com.mireno.activity.http;

public class HttpParams {

	/**
	 * Package-private, unlike the other constants, so only code in com.mireno.activity.http can
	 * use it.
	 */
	static final String ERROR_TAG = "BANG_ERROR";//错误日志tag

	/**
	 * Log tag for HTTP traffic. Unlike ERROR_TAG it is public, so code outside this package can
	 * use it.
	 */
	public static final String HTTP_TAG = "BANG_HTTP";
	/**
	 * ACCEPT and CONTENT_TYPE are header names, and APPLICATION_JSON is a value for either of
	 * them, not a key.
	 */
	public static final String ACCEPT="Accept";//APP_JSON
	public static final String APPLICATION_JSON="application/json";
	public static final String CONTENT_TYPE="Content-Type";
	/**
	 * VERSION ("version"), V ("v") and RULE_VERSION ("ruleVersion") are three separate keys
	 * despite the shared meaning.
	 */
	public static final String APP_VERSION="appVersion";
	public static final String MOBILE_PLATFORM="mobilePlatform";
	public static final String SYSTEM_VERSION="systemVersion";
	public static final String APP_ID="appId";
	public static final String VERSION = "version";

	public static final String WEB_LOG_ID = "weblogId";
	public static final String HELPID = "helpId";//帮助id

	public static final String AVATAR_URL = "avatarUrl";// 用户头像地址
	public static final String NICK_NAME = "nickName";// 用户昵称
	public static final String COUPON_NO_LIST = "couponNoList";// 优惠券列表
	public static final String FREE_NO = "freeNo";// 包邮券no
	public static final String PACKAGE_NO_LIST = "packageNoList";// 套装编码list
	public static final String BARGAIN_ACTIVITY_ID = "bargainActivityId";//bargainActivityId	砍价活动id	Int
	public static final String BARGAIN_PRODUCT_ID = "bargainProductId";//否	砍价活动商品表id	int
	public static final String SELECT_LIST = "selectList";

	//标签
	public static final String APP = "app";
	/**
	 * APP_TOKEN's value is all lower case ("apptoken"), unlike the camelCase values of most keys
	 * here. ANDROID's value uses an underscore.
	 */
	public static final String APP_TOKEN = "apptoken";
	public static final String ANDROID = "app_android";
	public static final String LATITUDE = "latitude";// 纬度
	public static final String LONGITUDE = "longitude";// 经度
	public static final String PROVINCE_NAME = "provinceName";// 省份名称
	public static final String HEADPORTRAIT = "headportrait";//头像
	public static final String POST_SCRIPT = "postscript";//备注
	public static final String IS_HISTORY = "isHistory";//是否是历史版本
	public static final String IS_SECOND_GOODS="isSecondGoods";//是否是二手商品	不必须	boolean
	/**
	 * The value is exactly "gpix", matching the constant name without its underscore.
	 */
	public static final String GP_IX = "gpix";
	public static final String COUNT = "count";
	public static final String TEMPLATE_ID = "templateId";
	/**
	 * The value keeps the underscore as is_hyaline, while the constant name splits the word
	 * differently; only the value counts.
	 */
	public static final String IS_HYA_LINE = "is_hyaline";
	public static final String CHECK_CODE = "checkCode";//检验验证码
	public static final String V = "v";
	/**
	 * PSIZE/PAGE and PAGE_NO/PAGE_SIZE are two separate pairs of paging keys ("psize"/"page"
	 * versus "pageNo"/"pageSize"), and they are not interchangeable.
	 */
	public static final String PSIZE = "psize";
	public static final String PAGE = "page";
	public static final String QUERY = "query";
	public static final String WORD = "word";
	public static final String BRAND_CODE = "brandCode";//品牌编码	否	string
	public static final String GOODS_TYPE = "goodsType";//分类编码	否	string
	public static final String EXTENSION_ID = "extensionId"; //非必填，推广人ID string(50)
	public static final String REAL_NAME = "realName";//是	真实姓名	string
	public static final String SURPLUS_PWD = "surplusPwd";//是	日晷币支付密码	string
	public static final String CONFIG_KEY = "configKey";//是
	public static final String INTLCODE = "intlCode";

	/**
	 * PLATFROM holds "platfrom" and PLATFORM holds "platform", so the two constants produce
	 * different keys.
	 */
	public static final String PLATFROM = "platfrom";//否	消息系统标识	string
	public static final String PRODUCT_SYS_CODE = "productSysCode";
	public static final String PRODUCT_CODES = "productCodes";//订阅商品编码	必填	String
	public static final String INVALID_ITEM_IDS = "invalidItemIds";//	必填	dict


	public static final String UNION_USER_ID = "unionUserId";//	联合登录用户Id	string	如果是微信为unionId，qq为openid，新浪为id
	public static final String UNION_LOGIN_TYPE = "unionLoginType";// 1微信，2新浪，3QQ	必填	int
	public static final String PLATFORM = "platform";
	public static final String PROCESS_TYPE = "processType";
	public static final String RETURN_TYPE = "returnType";
	public static final String RETURN_ORDER_STATUS = "returnOrderStatus";
	public static final String RETURN_INVOICE_NO = "returnInvoiceNo";
	public static final String SOURCE_PRODUCT = "sourceProduct";
	public static final String SOURCE_ID = "sourceId";
	public static final String MARK = "mark";
	public static final String BATCH_PRODUCT_BEAN_LIST = "batchProductBeanList";//收藏或者取消收藏商品的列表
	public static final String COLLECT_PRODUCT_ID = "collectProductId";//收藏的商品表的id
	public static final String COLLECT_PRODUCT_IMG = "collectProductImg";//收藏时商品的显示图片
	public static final String COLLECT_PRODUCT_NAME = "collectProductName";//收藏时商品的名称
	public static final String COLLECT_PRODUCT_SALE_PRICE = "collectProductSaleprice";//收藏时商品的售价
	public static final String COLLECT_PRODUCT_MARKET_PRICE = "collectProductMarketprice";//收藏时商品的市场价
	public static final String COLLECT_TYPE = "collectType";//是	收藏类型（0商品，1品类）	int
	public static final String COLLECT_BILLS = "collectBills";
	public static final String PRODUCT_TYPE = "productType";

	public static final String SHARE_TYPE = "shareType";
	public static final String ORDER_STATUS = "orderStatus";
	/**
	 * USER_ID ("userId") and U_ID ("uid") are distinct keys, as are ID, G_ID and OID further down.
	 */
	public static final String USER_ID        = "userId";
	public static final String U_ID        = "uid";
	public static final String REASON = "reason";
	public static final String GOODS_ID = "goodsId";

	public static final String USE_BG_COIN = "useBgCoin";// 使用日晷币 是 int
	public static final String REFUND_ID = "refundId";
	public static final String UA = "ua";//必填	客户端唯一标示	String

	public static final String UNION_ID = "unionId";// 微信登录id	Must	String
	public static final String GROUP_ID_LIST = "groupIdList";

	public static final String MOBILE = "mobile";// 手机号	Must	String
	public static final String IS_BUY_NOW = "isBuyNow"; //是否立即购买
	public static final String BARGAIN_ID = "bargainId";// 砍价id
	public static final String IS_BARGAIN_GOODS = "isBargainGoods";// 是否是砍价商品 不必填 boolean

	public static final String OLD_MOBILE = "oldMobile";// 旧手机号	Must	String
	public static final String OLD_MOBILE_CHECK_CODE = "oldMobileCheckCode";//旧手机验证码	Must	String
	public static final String NEW_MOBILE = "newMobile";// 新手机号	Must	String

	public static final String ACTIVITYID = "activityId";//活动id

	public static final String EXPRESS_COMPANY = "expressCompany";//快递公司
	public static final String INVITER = "inviter";//	非必填
	public static final String INVOICE_NO = "invoiceNo";//非必填

	/**
	 * CARD_LN and CARD_NO carry the same gift-card-number comment but have different values
	 * ("cardLn" and "cardNo"), so they are distinct keys.
	 */
	public static final String CARD_LN = "cardLn";//	不必须	String		礼品卡号
	public static final String CARD_PWD = "cardPwd";//	不必须	String	礼品卡密码
	public static final String CARD_NO = "cardNo";//	不必须	String	礼品卡号

	//搜索参数
	public static final String STATUS = "status";//是否足够库存	必需	Int	0不需要返回库存信息，1需要返回库存信息，默认为1

	//地址信息
	public static final String ADDRESS_ID = "addressId";  //还回的地址的ID
	public static final String REGION_CODE = "regionCode";
	//支付信息
	public static final String ORDER_TRACK_INFO = "trackInfos";//订单跟踪详情	Must	保存信息
	public static final String GOODS = "goods";
	public static final String PAGE_NO = "pageNo";
	public static final String PAGE_SIZE = "pageSize";
	/**
	 * Same value as INV_PAYEE in the later group, so either constant yields the key invPayee.
	 */
	public static final String INVOICE_PAYEE = "invPayee";
	/**
	 * The value is spelled invoceType. Only this exact string is the key, whatever the constant
	 * name suggests.
	 */
	public static final String INVOICE_TYPE = "invoceType";
	/**
	 * PWD ("pwd"), PASSWORD ("password"), SURPLUS_PWD and BIND_CARD_PASSWORD are four separate
	 * keys.
	 */
	public static final String PWD = "pwd";

	//会员卡
	public static final String CARD_TYPE = "cardType";
	public static final String MEMO = "memo";
	public static final String ID_CARD = "idCard";
	public static final String PASSWORD = "password";//不必须	String	密码
	public static final String S_CODE = "sCode";

	public static final String ORDER_CHOOSE_TYPE = "orderChooseType";
	public static final String SIGN = "sign";//	多为必填
	public static final String AUTH_CODE = "authCode";  //客户账号	不必须	String
	//公共
	public static final String GOODS_SN = "goodsSn";
	public static final String PRODUCT_IDS = "productIds";
	public static final String CART_ITEM_ID = "cartItemId";
	public static final String NETWORK = "netWork";
	public static final String ORDER_SN = "orderSn";//	是	订单号	Long
	public static final String START_CREATED = "startCreated";//	是	开始时间	Long
	public static final String END_CREATED = "endCreated";

	public static final String SUR_PLUS = "surplus";
	public static final String PROMO_ID = "promoId";


	public static final String ORDER_SHIP = "orderShip";
	/**
	 * The values of these is-from flags are spelled isFrome..., not isForm... as the constant
	 * names read. ISFROMCART's value follows the same spelling.
	 */
	public static final String ISFORMBRAND = "isFromeBrand";
	public static final String ISFORMCATE = "isFromeCate";
	public static final String ISFORMPROMO = "isFromePromo";
	public static final String INDEX="index";
	public static final String ISFROMCART = "isFromeCart";
	public static final String ID = "id";
	public static final String USER_USED_INTEGRAL="userUsedIntegral";
	public static final String TYPE = "type";
	public static final String BIRTH_DAY = "birthDay";
	public static final String SEX = "sex";
	public static final String STORE_ID = "storeId";
	public static final String RULE_VERSION = "ruleVersion";

	public static final String TER_NO = "terNo";//是	地区编号	String
	public static final String POSITION = "position";
	public static final String SKU_NUMER = "skuNumer"; //sku码（老code）

	/**
	 * SKU_SN ("skuSn") and SKU_NUMER ("skuNumer") are different keys.
	 */
	public static final String SKU_SN = "skuSn";//	订单详情商品集合里面的该参数
	public static final String TRADE_SUPPORT = "tradeSupport";//二手的标志
	public static final String SECOND_CODE = "secondCode";

	public static final String GOODS_PRICE = "goodsPrice";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	/**
	 * Each of the four sale-attribute key and value constants here has a twin without the
	 * underscore before the digit (SALE_ATTR1_KEY and so on) that holds the identical string. The
	 * two *_VALUE_CODE constants have no twin.
	 */
	public static final String SALE_ATTR_1_KEY = "saleAttr1Key";
	public static final String SALE_ATTR_2_KEY = "saleAttr2Key";
	public static final String SALE_ATTR_1_VALUE = "saleAttr1Value";
	public static final String SALE_ATTR_1_VALUE_CODE = "saleAttr1ValueCode";
	public static final String SALE_ATTR_2_VALUE = "saleAttr2Value";
	public static final String SALE_ATTR_2_VALUE_CODE = "saleAttr2ValueCode";
	public static final String SALE_ATTR1_KEY = "saleAttr1Key";
	public static final String SALE_ATTR1_VALUE = "saleAttr1Value";
	public static final String SALE_ATTR2_KEY = "saleAttr2Key";
	public static final String SALE_ATTR2_VALUE = "saleAttr2Value";
	public static final String IS_SENDGOOD = "isSendGood";
	public static final String SCENE = "scene";//从什么地方进入的页面

	public static final String TITLE = "title";
	public static final String IMAGE_URL = "imageUrl";
	public static final String CONTENT = "content";
	public static final String SOURCE_URL_LIST = "sourceUrlList";
	public static final String SOURCE_CONTENT_TYPE = "sourceContentType";
	public static final String SOURCE_NAME = "sourceName";
	public static final String SOURCE_COVER_IMAGE = "sourceCoverImage";
	public static final String SOURCE_DESC = "sourceDesc";
	/**
	 * Same value as CHANNEL_TYE in the settings group, so both give the key channelType.
	 */
	public static final String CHANNEL_TYPE = "channelType";
    public static final String CATE_ID = "cateId";
	public static final String PLATE_CODE = "plateCode";


	//投诉
	public static final String DESC = "desc";
	//文件上传
	public static final String OID = "oid";
	public static final String G_ID = "gid";
	/**
	 * The value is upper case ("UUID"), unlike the camelCase keys around it.
	 */
	public static final String UUID = "UUID";
	//退货
	public static final String RETURN_SN = "returnSn";
	public static final String ORDER_RETURN_SN = "orderReturnSn";

	public static final String IS_ON_SALE = "isOnSale";  //是否包含下架商品	不必退	Int 1，0
	public static final String SITE_CODE = "siteCode";  //网站编码
	public static final String SITE_MARK = "siteMark";
	public static final String BEST_TIME = "bestTime";  //最佳收货时间

	/**
	 * Named PAT_TYPE, but its value is payType. Per its comment, the values 1 and 2 select the two
	 * listed methods.
	 */
	public static final String PAT_TYPE = "payType";  //抽奖方式：1支付宝、2微信

	public static final String ORDER_TIME = "orderTime";


	//订阅
	public static final String PRODUCT_SYS_CODES = "productSysCodes";//订阅品牌编码	必填	String

	//设置
	public static final String PUSH_TOKEN = "pushToken";
	public static final String CHANNEL_CODE = "channelCode";
	public static final String CHANNEL_TYE = "channelType";
	//登录
	public static final String BIND_CARD_NO = "bindCardNo";
	public static final String BIND_CARD_PASSWORD = "bindCardPassword";
	/**
	 * CHECK_STATUS ("checkStatus") and CHECK_CODE ("checkCode") are unrelated keys despite the
	 * shared prefix.
	 */
	public static final String CHECK_STATUS = "checkStatus";

	public static final String INV_CONTENT = "invContent";
	public static final String INV_PAYEE = "invPayee";
	//通用
	public static final String PAY_FROM = "payFrom";  //支付方式
	public static final String THEME_CODE = "themeCode";  //主题编码

	public static final String OPERATOR = "operator";
	public static final String PACKAGE_STATUS = "packageStatus";
	public static final String PARAMS_AUDIT_STATUS = "paramsAuditStatus";
	public static final String PLAN_QTY = "planQty";

	//购物车
	public static final String PROMOTION_ID = "promotionId";//促销编号	非必退	String
}
