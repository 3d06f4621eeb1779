/*
 * Declares the shop client's server operations, one method per operation, each returning a result
 * object for that call. Every method except requestData and init takes the terminal number and
 * weblog id as its first two arguments, and every method declares StopException, so all failures
 * reach callers through that one exception type. Most inputs are strings, including page numbers,
 * page sizes and picture-size specs, while a few methods take ints, doubles, floats or Integer and
 * Float objects. requestData is the generic form: it takes a host, an action, a parameter map and
 * a target class and returns an instance of that class.
 */
package com.talnolin.dalbelix.net;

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
import com.talnolin.dalbelix.net.result.GetCommentDescResult;
import com.talnolin.dalbelix.net.result.GetCommentListResult;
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
import com.talnolin.dalbelix.net.result.GetSurplusResult;
import com.talnolin.dalbelix.net.result.GetUserInfoResult;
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
import com.talnolin.dalbelix.util.StopException;
import com.mireno.map.bean.BGStoreListBean;

import java.io.Serializable;
import java.util.Map;

/**
 * 数据管理接口
 *
 *
 */
public interface IDataManager {

	/**
	 * 用于连接测试
	 * 
	 * @param host
	 * @param api
	 * @param params
	 * @return
	 */
	public <T> T requestData(String host, String api,
			Map<String, String> params, Class<T> clazz) throws StopException;

	/**
     * 方法名称：校验是否登陆
     * 方法功能：.
     */
    CheckUserResult checkUser(String terNo, String weblogId, String userId, String mobile)
			throws StopException;
	/**
     * 方法名称：第三方登陆接口
     * 方法功能：.
     */
    LoginUserResult unionLoginUser(String terNo, String weblogId, String openId, String email,
            String nickName, String comeFrom) throws StopException;
	/**
     * 方法名称：登陆系统
     * 方法功能：.
     */
    LoginUserResult loginUser(String terNo, String weblogId, String userId, String password)
			throws StopException;

	/**
	 * 方法名称：初始化接口
	 * 方法功能：.
	 * 
	 * @param gpix
	 *            和选择图片的质量，大图(b_），中图（m_）
	 */
	InitResult init(String terNo, String UA, String netWork, String operator, String v,
            String t, String gpix, String sourceCode) throws StopException;

	/**
     * 方法名称：上传注册信息接口
     * 方法功能：.
     */
    RegUserResult regUser(String terNo, String weblogId, String userId, String mobile, String email, String password)
			throws StopException;



	/**
	 * 方法名称：增加收藏
	 * 方法功能：.
	 * 
	 * @param userId
	 * @param goodsSn
	 *            收藏产品ID
	 */
	AddCollectionResult addCollection(String terNo, String weblogId, String userId,
			String goodsSn) throws StopException;
  

	

	/**
	 * 方法名称：新增购物车
	 * 
	 * @param cartInfo
	 *            商品ID .
	 * @param weblogId
	 *            .
	 */
	AddCartResult addCart(String terNo, String weblogId, String userId, String cartInfo)
			throws StopException;

    
	/**
	 * 方法名称：团购新增购物车 方法功能：.
	 * 
	 * @param cartInfo
	 *            商品ID .
	 * @param weblogId
	 *            .
	 */
	AddCartResult tuanAddCart(String terNo, String weblogId, String userId, String cartInfo)
			throws StopException;
	/**
     * 方法名称：退出登录
     * 方法功能：.
     */
    LogoutResult logout(String terNo, String weblogId, String userId) throws StopException;
	/**
	 * 方法名称：删除购物车商品 方法功能：.
	 * 
	 * @param sku
	 *            商品ID .
	 * @param weblogId
	 *            .
	 */
	DelCartResult delCart(String terNo, String weblogId, String userId, String sku,
			String extension_code) throws StopException;

	/**
	 * 方法名称：删除购物车全部商品 方法功能：.
	 * 
	 * @param weblogId
	 *            .
	 */
	DelAllCartResult delAllCart(String terNo, String weblogId, String userId) throws StopException;

	/**
	 * 方法名称：更新购物车商品 方法功能：.
	 * 
	 * @param num
	 *            数量 .
	 */
	UpdateCartNumResult updateCartNum(String terNo, String weblogId, String userId, String sku,
			String extension_code, String num) throws StopException;

    /**
     * 方法名称：获取 购物车中的商品
     * 方法功能：获取 购物车中的商品 .
     */
    GetCartListResult getCartList(String terNo, String weblogId, String userId, String gpix)
            throws StopException;

    /**
	 * 方法名称：用于第三方描述页
	 * 方法功能：.
	 */
	GetGoodsDescResult getGoodsDesc(String terNo, String weblogId, String goodsSn)
			throws StopException;

    /**
	 * 方法名称：购物车数量接口
	 */
	GetCartCountResult getCartCount(String terNo, String weblogId, String userId) throws StopException;

	/**
	 * 获取收藏列表信息
	 * 
	 * @param terNo
	 * @param weblogId
	 * @param p
	 * @param psize
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	GetCollectionsListResult getCollectionsList(String terNo, String weblogId,
			String userId, String p, String psize, String gpix)
			throws StopException;

	/**
	 * 方法名称：获取商品详情
	 * 
	 * @param cpix
	 * @param goodsSn
	 *            产品ID
	 * @param gpix
	 * @param weblogId
	 */
	GetGoodsInfoResult getGoodsInfo(String terNo, String weblogId, String goodsSn, String gpix,
			String cpix) throws StopException;

	/**
	 * 获取图片传入数组（为详情页）
	 * 
	 * @param type
	 * @param terNo
	 * @return 获取图片的结果
	 * @throws StopException
	 */
	GetBackgroundImgResult getBackgroundImg(String terNo, String weblogId, String area,
			String type, String brandCode, String catId, String gpix)
			throws StopException;

	/**
	 * 方法名称：产品评论
	 * 
	 * @param userId
	 *            .
	 * @param status
	 */
	GetCommentListResult getCommentList(String terNo, String weblogId, String userId,
			String status, String p, String psize, String gpix)
			throws StopException;

	/**
     * 方法名称：获得评论描述
     * 方法功能：.
     * 
     */
    GetCommentDescResult getCommentDesc(String terNo, String weblogId, String userId, String commentId) throws StopException;

	/**
	 * 方法名称：可删除收藏
	 * 
	 * @param userId
	 * @param recId
	 *            用|隔开多项 .
	 * @param weblogId
	 *            .
	 */
	DelCollectionResult delCollection(String terNo, String weblogId, String userId, String recId)
			throws StopException;

	/**
     * 方法名称：可删除收获地址
     * 方法功能：.
     */
    DelAddressResult delAddress(String terNo, String weblogId, String userId, String addressId)
            throws StopException;

	/**
	 * 选择商品
	 * 
	 * @param goodsSn
	 * @param colorCode
	 * @param sizeCode
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */
	ChooseGoodsResult chooseGoods(String terNo, String weblogId, String goodsSn, String colorCode,
			String sizeCode) throws StopException;

	/**
	 * 获取消息数量
	 * 
	 * @param userId
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */

	GetMessageIsReadCountResult getMessageIsReadCount(String terNo, String weblogId, String userId)
			throws StopException;

	/**
	 * 是否点击修改购物车
	 * 
	 * @param userId
	 * @param orderSn
	 * @param isHistory
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */
	GetOrderShipResult getOrderShip(String terNo, String weblogId, String userId, String orderSn,
			String isHistory) throws StopException;

	/**
	 * 获取优惠卷列表
	 * 
	 * @param userId
	 * @param status
	 * @param order
	 * @param orderBy
	 * @param p
	 * @param psize
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */
	GetCouponListResult getCouponList(String terNo, String weblogId, String userId, String status,
			String order, String orderBy, String p, String psize)
			throws StopException;

	/**
	 * 优惠劵兑换
	 * 
	 * @param userId
	 * @param cardType
	 * @param cardNo
	 * @param cardHashPwd
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */

	BindCardResult bindCard(String terNo, String weblogId, String userId, String cardType,
			String cardNo, String cardHashPwd) throws StopException;

	/**
	 * 获取短信验证码
	 * 
	 * @param userId
	 * @param length
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */
	GetSecurityCodeResult getSecurityCode(String terNo, String weblogId, String userId,
			String length, String isCheck, String checkCode) throws StopException;

	/**
	 * 绑定手机号
	 * 
	 * @param userId
	 * @param mobile
	 * @param code
	 *            验证码
	 * @param terNo
	 * @param weblogId
	 * @return
	 * @throws StopException
	 */
	BindMobileResult bindMobile(String terNo, String weblogId, String userId,
			String mobile, String code)
			throws StopException;

	/**
     * 方法名称：退换货
     * 方法功能：.
     */
	CancleOrderResult cancleOrder(String terNo, String weblogId, String orderSn, String userId,
            String actionNote) throws StopException;

	/**
	 * 用优惠卷
	 * @param terNo
	 * @param weblogId
	 * @param userId
	 * @param sku
	 * @param extension_code
	 * @param brandCode
	 * @param cardNo
	 * @return
	 * @throws StopException
	 */
	BaseResult useCoupon(String terNo, String weblogId, String userId, String sku,
			String extension_code, String brandCode, String cardNo) throws StopException;

	/**
	 * 取消优惠卷
	 * @param terNo
	 * @param weblogId
	 * @param userId
	 * @param sku
	 * @return
	 * @throws StopException
	 */
	BaseResult cancelUseCoupon(String terNo, String weblogId, String userId, String sku) throws StopException;

    /**
     * Chooses a payment method using only addressId and payId beyond the terminal number and
     * weblog id, with no userId, unlike the coupon calls next to it, which all take one.
     * insertOrder takes parameters with the same two names plus shipping, delivery-time and
     * invoice values, and it takes surplus as a double where tuanInsertOrder takes it as a String.
     * getShipAndPayment is also keyed by an addressId, together with a groupBuy string.
     */
    ChoosePaymentResult choosePayment(String terNo, String weblogId, String addressId, String payId) throws StopException;

	/**
	 * 上传服务器条码信息
     * @param terNo
     * @param weblogId
     * @param barcode
     * @return
     */
	Map<String, Serializable> checkBarcode(String terNo, String weblogId, String barcode) throws StopException;
    
	
	/**
	 * 取消红包
	 * @param terNo
	 * @param weblogId
	 * @param userId
	 * @return
	 * @throws StopException
	 */
	public BaseResult getCancelUsePackage(String terNo, String weblogId, String userId) throws  StopException;
	
	/**
     * 获取余额
     */
    GetSurplusResult getSurplus(String terNo, String weblogId, String userID) throws StopException;
    
    /**
     * 获取积分记录列表
     */
    GetUserPointsListResult getUserPointsList(String terNo, String weblogId, String userId,
            String status, String p, String psize) throws StopException;
    
    /**
     * 获取购物车红包列表
     */
    GetPackageListResult getCartPackageList(String terNo, String weblogId, String userId,String order, String orderBy, String status) throws StopException;
    
    /**
     * 获取个人信息
     * @param terNo
     * @param weblogId
     * @param userId
     * @param newInfo
     * @return
     */
    GetUserInfoResult getUserInfo(String terNo, String weblogId, String userId, String newInfo)throws StopException;

    
    /**
     * 方法名称：更新密码
     * 方法功能：.
     */
    UpdatePwdResult updatePwd(String terNo, String weblogId, String userId, String oldpwd,
            String newpwd) throws StopException;
    /**
     * 方法名称：更新收货信息接口
     * 方法功能：.
     */
    UpdateAddressResult updateAddress(String terNo, String weblogId, String  userId,String consignee, String addressId,
            String provinceId, String cityId,String districtId, String address, String tel,
            String mobile, String zipCode,String isdefault) throws StopException;
    /**
     * 方法名称：添加收货信息接口
     * 方法功能：.
     */
    AddAddressResult addAddress(String terNo, String weblogId,  String userId, String consignee,
            String provinceId, String cityId,String districtId, String address, String tel,
            String mobile, String zipCode,String isdefault) throws StopException;
    /**
     * 方法名称：获取收货地址列表接口
     * 方法功能：.
     */
    GetAddressListResult getAddressList(String terNo, String weblogId, String userId,
            String p, String psize) throws StopException;
    /*
     * 获取城市信息
     */
    GetZoneListResult getZoneList(String terNo, String weblogId, String zoneId) throws StopException;
    
    
    /*
     * 获取验证码
     */
    GetVerifyCodeResult getVerifyCode(String terNo,String weblogId, String userId, String mobile) throws StopException;
	
    
    /**
     * 方法名称：获取订单信息
     * 方法功能：.
     */
    GetOrderDetailResult getOrderDetail(String terNo, String weblogId, String userId,
            String orderSn, String isHistory,String gpix) throws StopException;
    
    /**
     * 方法名称：获取订单列表信息
     * 方法功能：.
     */
    GetOrderListResult getOrderList(String terNo, String weblogId, String userId, String p,
            String psize, String isHistory) throws StopException;
    
    /**
     * 方法名称：验证产品评论
     * 
     * @param userId
     *            .
     * @param goodsSn
     *            商品id
     */
    GetVerifyGoodsCommentResult getVerifyGoodsComment(String terNo, String weblogId, String userId, String goodsSn) throws StopException;
    
    /**
     * 方法名称：提交产品评论
     */
    GoodsCommentResult goodsComment(String terNo, String weblogId, String orderSn,
            String userId, String goodsSn, Integer satisfactionRank,
            Integer comfortRank, Integer layoutRank, String content,
            String advantage, String use, String labels, Float height,
            Float weight, Integer suit, String tids, String skuSn) throws StopException;

    /**
     * 方法名称：获取红包列表
     */
    public GetPackageListResult getPackageList(String terNo,String weblogId, String userId, String status,String order, String orderBy,String p,String psize) throws StopException;
    
    /**
	   * 领取红包
	   * @param terNo
	   * @param weblogId
	   * @param pmid
	   * @param cardln
	   * @return
	   * @throws StopException
	   */
    public  CollarPackageResult  CollarPackage(String terNo,String weblogId, String userId, String pmid,String cardln) throws StopException;


    /**
	    * 使用红包
	    * @param terNo
	    * @param weblogId
	    * @param userId
	    * @param cardNo
	    * @param cardPwd
	    * @return
	    * @throws StopException
	    */
	  UsePackageResult usePackage(String terNo,String weblogId, String userId,String cardNo,String cardPwd) throws StopException;

	  /**
	   * Takes a card number but no password, unlike usePackage, which takes both cardNo and
	   * cardPwd and returns UsePackageResult. The return here is a plain BaseResult, as with
	   * getCancelUsePackage, which takes no card number at all. Callers that need more than the
	   * base fields must use usePackage instead.
	   */
	  BaseResult getUsePackage(String terNo, String weblogId, String userId, String cardNo) throws StopException;
	  
	    /**
	     * Passes longitude and latitude as doubles, the distance as a float and page and limit as
	     * ints, so none of them can be null, while city and k stay strings. getGroupPurchaseInfo
	     * also pages with ints, but most paged methods here pass p and psize as strings. The
	     * result is a BGStoreListBean from a separate map package, not one of the net.result types
	     * the other methods return.
	     */
	    public BGStoreListBean mbMapStoreList(String terNo, String weblogId, String city, String k,
	            double lon, double lat, float dist, int page, int limit) throws StopException;
	    
	    /**
	     * 获取品牌列表接口
	     * @throws StopException
	     */
        public GetBrandsListResult getBrandsList(String terNo,String weblogId, String bpix) throws StopException;
        
        /**
         * 方法名称：查询检索关键词
         * @throws StopException
         */
        public GetSearchKeyWords getSearchKeyWords(String terNo,String weblogId, String area,String type) throws StopException;
        
        /**
         * 方法名称：订单取消
         * 
         * @throws StopException
         */
        public InsertOrderResult getCancelOrder(String terNo,String weblogId, String userId,String orderSn) throws StopException;
         
        /**
         * 方法名称：订单确定
         * 
         * @throws StopException
         */
        public InsertOrderResult insertOrder(String terNo,String weblogId, String userId,String addressId,String payId,String shippingCode,String bestTime,String isOrderPrint,String invPayee, double surplus) throws StopException;

        /**
         * 方法名称：跳转前订单确定
         * 
         * @throws StopException
         */
        public SubmitOrderResult getSubmitOrderResult(String terNo,String weblogId, String orderSn,String userId) throws StopException;
        
        /**
         * 方法名称：团购跳转前订单确定
         * 
         * @throws StopException
         */
        public InsertOrderResult tuanInsertOrder(String terNo,String weblogId, String userId,String addressId, String payId, String shippingCode, String bestTime, String isOrderPrint, String invPayee, String invContent, String postscript, String surplus) throws StopException;
        /**
         * 方法名称：显示收货方式和支付方式
         * 
         * @throws StopException
         */
        public GetShipAndPaymentResult getShipAndPayment(String terNo,String weblogId, String addressId,String groupBuy) throws StopException;
        
        /*
         * 方法名称：选择支付类型
         * @throws StopException
         */
        public GetOrderPayWayResult getOrderPayWay(String terNo,String weblogId, String orderSn,String userId) throws StopException;
        
        /*
         * 方法名称：购物车优惠券
         * @throws StopException
         */
        public GetCouponListResult getCartCouponList(String terNo,String weblogId, String userId,String status,String brandCode) throws StopException;
        
        /*
         * 方法名称：团购分类
         * @throws StopException
         */
        public GetGroupTeamSortsResult getGroupTeamSorts(String terNo,String weblogId, String menu,String city) throws StopException;
        
        /**
         * 方法名称：搜索自动补全
         * @throws StopException
         */
        public AutocompleteResult Autocomplete(String terNo,String weblogId, String key) throws StopException;
        
        
        /**
         * Takes nineteen String parameters in a fixed order. Because every one after terNo and
         * weblogId is also a String, swapping two of them, such as p and psize or so and ord,
         * still compiles, so each call site has to follow this exact order.
         */
        public SearchResult Search(String terNo,
                String weblogId, String word, String brandCode,String cid,String sx,
                String c,String sc,String srsc,String pin,String sizeCode,String tags,String attrs,String pt,String gpix,String so,String ord,String p,String psize)
                throws StopException;
        
        /**
         * 方法名称：添加收藏成功用于统计
         * @return
         * @throws StopException
         */
        public BaseResult getAppendToCart(String terNo,
                String weblogId, String orderSn, String userId,String isHistory)
                throws StopException;
        
        /**
         * Needs only the terminal number, weblog id and a gpix picture-size string, and returns an
         * IndexResult.
         */
        public IndexResult index(String terNo,
                String weblogId,String gpix)
                throws StopException;
        
        /**
         * Takes two picture-size strings, cpix and gpix, alongside brandCode and catId. needPic is
         * passed as a String like every other parameter here, not as a boolean.
         */
        public GetMobileCategoryResult getMobileCategory(String terNo,
                String weblogId,String brandCode,String catId,String cpix,String needPic,String gpix)
                throws StopException;
        
        /**
         * Takes a region name as its only argument beyond the terminal number and weblog id.
         */
        public GetExpandedMenuResult getExpandedMenu(String terNo,
                String weblogId,String regionName)
                throws StopException;

        /**
         * 团购帮助频道分类
         * @param terNo
         * @param weblogId
         * @return
         * @throws StopException
         */
        public GetHelpCatListResult getHelpCatList(String terNo,
                String weblogId, String pid,String id) throws StopException;

        /**
         * 团购帮助频道列表
         * @param terNo
         * @param hCid
         * @return
         * @throws StopException
         */
        public GetHelpActListResult getHelpActList(String terNo,
                String weblogId, String hCid) throws StopException;

        /**
         * 团购获取帮助频道文章信息
         * @param terNo
         * @param hactId
         * @return
         * @throws StopException
         */
        public GetHelpActInfoResult getHelpActInfo(String terNo,
                String weblogId, String hactId) throws StopException;

        /**
         * 团购消息列表
         * @param terNo
         * @param weblogId
         * @param userId
         * @param p
         * @return
         * @throws StopException
         */
        public GetMessageListResult getMessageList(String terNo,
                String weblogId, String userId,String p,String psize) throws StopException;
        /**
         * 团购最新资讯列表
         * @param terNo
         * @param weblogId
         * @param useWhere
         * @param bpix
         * @return
         * @throws StopException
         */
        public GetNewEventListResult getNewEventList(String terNo,
                String weblogId, String useWhere,String bpix,String p,String psize) throws StopException;
        /**
         * 团购消息详情
         * @param terNo
         * @param weblogId
         * @param userId
         * @return
         * @throws StopException
         */
        public GetMsgDetailInfoResult getMsgDetailInfo(String terNo,
                String weblogId, String userId,String pmid) throws StopException;
        
        /**
         * 获取促销信息
         * @return
         * @throws StopException
         */
        public GetPromotionListResult getPromotionInfo(String terNo,String weblogId, String area,String type) throws StopException;
        //查看团购信息
        public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String terNo, String weblogId, String menu, String city, String category,int page,int pageSize,String sort,String gpix, String isHD)
                throws StopException;
        
        /**
         * Pages with string p and psize in the same way as getCommentList, but is keyed by goodsSn
         * and takes no userId or gpix, both of which getCommentList requires.
         */
        public GetProductDetailCommentResult getProductDetailComment(String terNo,String weblogId, String goodsSn, String status, String p, String psize)
                throws StopException;
        
        /*
         * 方法名称：扫完二维码后。服务器返回 支付方式
         */
        CallbackCUPPaymentResult CallbackCUPPayment(String terNo, String weblogId,
                String sign, String transType, String merchantId, String merchantOrderId, String merchantOrderAmt,
                String settleDate, String setlAmt, String setlCurrency, String converRate, String cupsQid,
                String cupsTraceNum, String cupsTraceTime, String cupsRespCode, String cupsRespDesc) throws StopException;

        /**
         * 方法名称：扫完二维码后。客户端 上传支付方式
         */
        CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(String terNo,
                String weblogId, String merchantId, String merchantOrderId, String merchantOrderAmt, String cupsQid,
                String cupsTraceNum, String cupsTraceTime, String cupsRespCode, String cupsRespDesc,
                String respCode, String respDesc) throws StopException;
}
