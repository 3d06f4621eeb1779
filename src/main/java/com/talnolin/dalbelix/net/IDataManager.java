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
	 * @param weblogId
	 * @param terNo
	 * @param params
	 * @return
	 */
	public <T> T requestData(String weblogId, String terNo,
			Map<String, String> params, Class<T> clazz) throws StopException;

	/**
     * 方法名称：校验是否登陆
     * 方法功能：.
     */
    CheckUserResult checkUser(String weblogId, String terNo, String userName, String mobile)
			throws StopException;
	/**
     * 方法名称：第三方登陆接口
     * 方法功能：.
     */
    LoginUserResult unionLoginUser(String weblogId, String terNo, String uuid, String type,
            String screenName, String headUrl) throws StopException;
	/**
     * 方法名称：登陆系统
     * 方法功能：.
     */
    LoginUserResult loginUser(String weblogId, String terNo, String userName, String password)
			throws StopException;

	/**
	 * 方法名称：初始化接口
	 * 方法功能：.
	 * 
	 * @param scale
	 *            和选择图片的质量，大图(b_），中图（m_）
	 */
	InitResult init(String weblogId, String terNo, String scale, String id, String channel,
            String deviceId, String model, String osVersion) throws StopException;

	/**
     * 方法名称：上传注册信息接口
     * 方法功能：.
     */
    RegUserResult regUser(String weblogId, String terNo, String userName, String password, String mobile, String verifyCode)
			throws StopException;



	/**
	 * 方法名称：增加收藏
	 * 方法功能：.
	 * 
	 * @param id
	 *            产品ID
	 * @param productId
	 *            收藏产品ID
	 */
	AddCollectionResult addCollection(String weblogId, String terNo, String id,
			String productId) throws StopException;
  

	

	/**
	 * 方法名称：新增购物车
	 * 
	 * @param productId
	 *            商品ID .
	 * @param terNo
	 *            .
	 */
	AddCartResult addCart(String weblogId, String terNo, String id, String productId)
			throws StopException;

    
	/**
	 * 方法名称：团购新增购物车 方法功能：.
	 * 
	 * @param goodsSn
	 *            商品ID .
	 * @param terNo
	 *            .
	 */
	AddCartResult tuanAddCart(String weblogId, String terNo, String id, String goodsSn)
			throws StopException;
	/**
     * 方法名称：退出登录
     * 方法功能：.
     */
    LogoutResult logout(String weblogId, String terNo, String id) throws StopException;
	/**
	 * 方法名称：删除购物车商品 方法功能：.
	 * 
	 * @param goodsSn
	 *            商品ID .
	 * @param terNo
	 *            .
	 */
	DelCartResult delCart(String weblogId, String terNo, String id, String goodsSn,
			String channel) throws StopException;

	/**
	 * 方法名称：删除购物车全部商品 方法功能：.
	 * 
	 * @param terNo
	 *            .
	 */
	DelAllCartResult delAllCart(String weblogId, String terNo, String id) throws StopException;

	/**
	 * 方法名称：更新购物车商品 方法功能：.
	 * 
	 * @param quantity
	 *            数量 .
	 */
	UpdateCartNumResult updateCartNum(String weblogId, String terNo, String id, String goodsSn,
			String channel, String quantity) throws StopException;

    /**
     * 方法名称：获取 购物车中的商品
     * 方法功能：获取 购物车中的商品 .
     */
    GetCartListResult getCartList(String weblogId, String terNo, String id, String channel)
            throws StopException;

    /**
	 * 方法名称：用于第三方描述页
	 * 方法功能：.
	 */
	GetGoodsDescResult getGoodsDesc(String weblogId, String terNo, String productSn)
			throws StopException;

    /**
	 * 方法名称：购物车数量接口
	 */
	GetCartCountResult getCartCount(String weblogId, String terNo, String id) throws StopException;

	/**
	 * 获取收藏列表信息
	 * 
	 * @param weblogId
	 * @param terNo
	 * @param channel
	 * @param page
	 * @param pageSize
	 * @return
	 * @throws StopException
	 */
	GetCollectionsListResult getCollectionsList(String weblogId, String terNo,
			String id, String channel, String page, String pageSize)
			throws StopException;

	/**
	 * 方法名称：获取商品详情
	 * 
	 * @param channel
	 * @param id
	 *            推广ID
	 * @param productSn
	 *            产品ID
	 * @param terNo
	 */
	GetGoodsInfoResult getGoodsInfo(String weblogId, String terNo, String id, String productSn,
			String channel) throws StopException;

	/**
	 * 获取图片传入数组（为详情页）
	 * 
	 * @param productSns
	 *            产品ID（","隔开，与图片一一对应）
	 * @param weblogId
	 * @return 获取图片的结果
	 * @throws StopException
	 */
	GetBackgroundImgResult getBackgroundImg(String weblogId, String terNo, String id,
			String productSns, String w, String h, String iswifi)
			throws StopException;

	/**
	 * 方法名称：产品评论
	 * 
	 * @param id
	 *            .
	 * @param productSn
	 *            商品id
	 */
	GetCommentListResult getCommentList(String weblogId, String terNo, String id,
			String productSn, String page, String pageSize, String image)
			throws StopException;

	/**
     * 方法名称：获得评论描述
     * 方法功能：.
     * 
     */
    GetCommentDescResult getCommentDesc(String weblogId, String terNo, String id, String channel) throws StopException;

	/**
	 * 方法名称：可删除收藏
	 * 
	 * @param id
	 * @param ids
	 *            用|隔开多项 .
	 * @param terNo
	 *            .
	 */
	DelCollectionResult delCollection(String weblogId, String terNo, String id, String ids)
			throws StopException;

	/**
     * 方法名称：可删除收获地址
     * 方法功能：.
     */
    DelAddressResult delAddress(String weblogId, String terNo, String id, String ids)
            throws StopException;

	/**
	 * 选择商品
	 * 
	 * @param id
	 * @param goodsSn
	 * @param channel
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */
	ChooseGoodsResult chooseGoods(String weblogId, String terNo, String id, String goodsSn,
			String channel) throws StopException;

	/**
	 * 获取消息数量
	 * 
	 * @param id
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */

	GetMessageIsReadCountResult getMessageIsReadCount(String weblogId, String terNo, String id)
			throws StopException;

	/**
	 * 是否点击修改购物车
	 * 
	 * @param id
	 * @param type
	 * @param channel
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */
	GetOrderShipResult getOrderShip(String weblogId, String terNo, String id, String type,
			String channel) throws StopException;

	/**
	 * 获取优惠卷列表
	 * 
	 * @param id
	 * @param channel
	 * @param fromDate
	 * @param amount
	 * @param status
	 * @param px
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */
	GetCouponListResult getCouponList(String weblogId, String terNo, String id, String channel,
			String fromDate, String amount, String status, String px)
			throws StopException;

	/**
	 * 优惠劵兑换
	 * 
	 * @param id
	 * @param cardNo
	 * @param password
	 * @param amount
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */

	BindCardResult bindCard(String weblogId, String terNo, String id, String cardNo,
			String password, String amount) throws StopException;

	/**
	 * 获取短信验证码
	 * 
	 * @param id
	 * @param mobileNumber
	 *            手机号
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */
	GetSecurityCodeResult getSecurityCode(String weblogId, String terNo, String id,
			String mobileNumber, String channel, String async) throws StopException;

	/**
	 * 绑定手机号
	 * 
	 * @param id
	 * @param mobileNumber
	 * @param mobileCode
	 *            验证码
	 * @param weblogId
	 * @param terNo
	 * @return
	 * @throws StopException
	 */
	BindMobileResult bindMobile(String weblogId, String terNo, String id,
			String mobileNumber, String mobileCode)
			throws StopException;

	/**
     * 方法名称：退换货
     * 方法功能：.
     */
	CancleOrderResult cancleOrder(String weblogId, String terNo, String id, String orderId,
            String remark) throws StopException;

	/**
	 * 用优惠卷
	 * @param weblogId
	 * @param terNo
	 * @param id
	 * @param couponsSN
	 * @param channel
	 * @param token
	 * @param amount
	 * @return
	 * @throws StopException
	 */
	BaseResult useCoupon(String weblogId, String terNo, String id, String couponsSN,
			String channel, String token, String amount) throws StopException;

	/**
	 * 取消优惠卷
	 * @param weblogId
	 * @param terNo
	 * @param id
	 * @param couponsSN
	 * @return
	 * @throws StopException
	 */
	BaseResult cancelUseCoupon(String weblogId, String terNo, String id, String couponsSN) throws StopException;

    ChoosePaymentResult choosePayment(String weblogId, String terNo, String id, String paymentId) throws StopException;

	/**
	 * 上传服务器条码信息
     * @param weblogId
     * @param client
     * @param data
     * @return
     */
	Map<String, Serializable> checkBarcode(String weblogId, String client, String data) throws StopException;
    
	
	/**
	 * 取消红包
	 * @param weblogId
	 * @param client
	 * @param data
	 * @return
	 * @throws StopException
	 */
	public BaseResult getCancelUsePackage(String weblogId, String client, String data) throws  StopException;
	
	/**
     * 获取余额
     */
    GetSurplusResult getSurplus(String weblogId, String terNo, String id) throws StopException;
    
    /**
     * 获取积分记录列表
     */
    GetUserPointsListResult getUserPointsList(String weblogId, String terNo, String id,
            String count, String pageSize, String page) throws StopException;
    
    /**
     * 获取购物车红包列表
     */
    GetPackageListResult getCartPackageList(String weblogId, String terNo, String id,String count, String pageSize, String page) throws StopException;
    
    /**
     * 获取个人信息
     * @param weblogId
     * @param terNo
     * @param id
     * @param mobile
     * @return
     */
    GetUserInfoResult getUserInfo(String weblogId, String terNo, String id, String mobile)throws StopException;

    
    /**
     * 方法名称：更新密码
     * 方法功能：.
     */
    UpdatePwdResult updatePwd(String weblogId, String terNo, String id, String password,
            String verifyCode) throws StopException;
    /**
     * 方法名称：更新收货信息接口
     * 方法功能：.
     */
    UpdateAddressResult updateAddress(String weblogId, String terNo, String  addressId,String id, String userAddressName,
            String provinceCode, String cityCode,String districtCode, String postCode, String userAddressAddr,
            String userAddressMobile, String userAddressTel,String userAddressEmail) throws StopException;
    /**
     * 方法名称：添加收货信息接口
     * 方法功能：.
     */
    AddAddressResult addAddress(String weblogId, String terNo,  String id, String userAddressName,
            String provinceCode, String cityCode,String districtCode, String postCode, String userAddressAddr,
            String userAddressMobile, String userAddressTel,String userAddressEmail) throws StopException;
    /**
     * 方法名称：获取收货地址列表接口
     * 方法功能：.
     */
    GetAddressListResult getAddressList(String weblogId, String terNo, String id,
            String nothing, String deviceId) throws StopException;
    /*
     * 获取城市信息
     */
    GetZoneListResult getZoneList(String weblogId, String terNo, String id) throws StopException;
    
    
    /*
     * 获取验证码
     */
    GetVerifyCodeResult getVerifyCode(String weblogId,String terNo, String id, String productSn) throws StopException;
	
    
    /**
     * 方法名称：获取订单信息
     * 方法功能：.
     */
    GetOrderDetailResult getOrderDetail(String weblogId, String terNo, String id,
            String orderId, String channel,String t) throws StopException;
    
    /**
     * 方法名称：获取订单列表信息
     * 方法功能：.
     */
    GetOrderListResult getOrderList(String weblogId, String terNo, String id, String type,
            String status, String page) throws StopException;
    
    /**
     * 方法名称：验证产品评论
     * 
     * @param id
     *            .
     * @param productSn
     *            商品id
     */
    GetVerifyGoodsCommentResult getVerifyGoodsComment(String weblogId, String terNo, String id, String productSn) throws StopException;
    
    /**
     * 方法名称：提交产品评论
     */
    GoodsCommentResult goodsComment(String weblogId, String terNo, String id,
            String productSn, String knowUserName, Integer productScore,
            Integer sizeFitScore, Integer servicesScore, String commentInfo,
            String fileName, String info, String orderId, Float sizeFit,
            Float services, Integer type, String channel, String image) throws StopException;

    /**
     * 方法名称：获取红包列表
     */
    public GetPackageListResult getPackageList(String weblogId,String terNo, String id, String paid,String type, String page,String pageSize,String channel) throws StopException;
    
    /**
	   * 领取红包
	   * @param weblogId
	   * @param terNo
	   * @param checkBarcode
	   * @param packageId
	   * @return
	   * @throws StopException
	   */
    public  CollarPackageResult  CollarPackage(String weblogId,String terNo, String token, String checkBarcode,String packageId) throws StopException;


    /**
	    * 使用红包
	    * @param weblogId
	    * @param terNo
	    * @param token
	    * @param checkBarcode
	    * @param packageId
	    * @return
	    * @throws StopException
	    */
	  UsePackageResult usePackage(String weblogId,String terNo, String token,String checkBarcode,String packageId) throws StopException;

	  BaseResult getUsePackage(String weblogId, String terNo, String id, String packageId) throws StopException;
	  
	    public BGStoreListBean mbMapStoreList(String weblogId, String terNo, String id, String channel,
	            double longitude, double latitude, float distance, int from, int size) throws StopException;
	    
	    /**
	     * 获取品牌列表接口
	     * @throws StopException
	     */
        public GetBrandsListResult getBrandsList(String weblogId,String terNo, String channel) throws StopException;
        
        /**
         * 方法名称：查询检索关键词
         * @throws StopException
         */
        public GetSearchKeyWords getSearchKeyWords(String weblogId,String terNo, String id,String sn) throws StopException;
        
        /**
         * 方法名称：订单取消
         * 
         * @throws StopException
         */
        public InsertOrderResult getCancelOrder(String weblogId,String terNo, String id,String code) throws StopException;
         
        /**
         * 方法名称：订单确定
         * 
         * @throws StopException
         */
        public InsertOrderResult insertOrder(String weblogId,String terNo, String id,String amapUrl,String deviceId,String orderId,String payType,String orderTo,String goodsIds, double amount) throws StopException;

        /**
         * 方法名称：跳转前订单确定
         * 
         * @throws StopException
         */
        public SubmitOrderResult getSubmitOrderResult(String weblogId,String terNo, String id,String amapUrl) throws StopException;
        
        /**
         * 方法名称：团购跳转前订单确定
         * 
         * @throws StopException
         */
        public InsertOrderResult tuanInsertOrder(String weblogId,String terNo, String orderId,String amapUrl, String type, String payType, String orderCode, String userId, String addressId, String message, String amount, String channel) throws StopException;
        /**
         * 方法名称：显示收货方式和支付方式
         * 
         * @throws StopException
         */
        public GetShipAndPaymentResult getShipAndPayment(String weblogId,String terNo, String id,String type) throws StopException;
        
        /*
         * 方法名称：选择支付类型
         * @throws StopException
         */
        public GetOrderPayWayResult getOrderPayWay(String weblogId,String terNo, String id,String orderId) throws StopException;
        
        /*
         * 方法名称：购物车优惠券
         * @throws StopException
         */
        public GetCouponListResult getCartCouponList(String weblogId,String terNo, String id,String page,String pageSize) throws StopException;
        
        /*
         * 方法名称：团购分类
         * @throws StopException
         */
        public GetGroupTeamSortsResult getGroupTeamSorts(String weblogId,String terNo, String id,String page) throws StopException;
        
        /**
         * 方法名称：搜索自动补全
         * @throws StopException
         */
        public AutocompleteResult Autocomplete(String weblogId,String terNo, String term) throws StopException;
        
        
        public SearchResult Search(String weblogId,
                String terNo, String id, String sort,String keyword,String brandId,
                String min,String max,String page,String pageSize,String color,String size,String sex,String season,String age,String category,String attributes,String order,String extendCode)
                throws StopException;
        
        /**
         * 方法名称：添加收藏成功用于统计
         * @return
         * @throws StopException
         */
        public BaseResult getAppendToCart(String weblogId,
                String terNo, String id, String code,String suppplyId)
                throws StopException;
        
        public IndexResult index(String weblogId,
                String terNo,String suppplyId)
                throws StopException;
        
        public GetMobileCategoryResult getMobileCategory(String weblogId,
                String terNo,String id,String suppplyId,String type,String code,String categoryId)
                throws StopException;
        
        public GetExpandedMenuResult getExpandedMenu(String weblogId,
                String terNo,String id)
                throws StopException;

        /**
         * 团购帮助频道分类
         * @param weblogId
         * @param terNo
         * @return
         * @throws StopException
         */
        public GetHelpCatListResult getHelpCatList(String weblogId,
                String terNo, String id,String channel) throws StopException;

        /**
         * 团购帮助频道列表
         * @param weblogId
         * @param catId
         * @return
         * @throws StopException
         */
        public GetHelpActListResult getHelpActList(String weblogId,
                String terNo, String catId) throws StopException;

        /**
         * 团购获取帮助频道文章信息
         * @param weblogId
         * @param Id
         * @return
         * @throws StopException
         */
        public GetHelpActInfoResult getHelpActInfo(String weblogId,
                String terNo, String Id) throws StopException;

        /**
         * 团购消息列表
         * @param weblogId
         * @param terNo
         * @param status
         * @param channel
         * @return
         * @throws StopException
         */
        public GetMessageListResult getMessageList(String weblogId,
                String terNo, String status,String channel,String page) throws StopException;
        /**
         * 团购最新资讯列表
         * @param weblogId
         * @param terNo
         * @param aid
         * @param channel
         * @return
         * @throws StopException
         */
        public GetNewEventListResult getNewEventList(String weblogId,
                String terNo, String aid,String channel,String page,String pageSize) throws StopException;
        /**
         * 团购消息详情
         * @param weblogId
         * @param terNo
         * @param sn
         * @return
         * @throws StopException
         */
        public GetMsgDetailInfoResult getMsgDetailInfo(String weblogId,
                String terNo, String sn,String random) throws StopException;
        
        /**
         * 获取促销信息
         * @return
         * @throws StopException
         */
        public GetPromotionListResult getPromotionInfo(String weblogId,String terNo, String id,String channel) throws StopException;
        //查看团购信息
        public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String weblogId, String terNo, String goodsId, String productSn, String channel,int imgWidth,int imgHeight,String cImageWidth,String cImageHeight, String colorCode)
                throws StopException;
        
        public GetProductDetailCommentResult getProductDetailComment(String weblogId,String terNo, String goodsId, String productSn, String count, String pageSize)
                throws StopException;
        
        /*
         * 方法名称：扫完二维码后。服务器返回 支付方式
         */
        CallbackCUPPaymentResult CallbackCUPPayment(String weblogId, String terNo,
                String orderId, String orderSn, String payType, String payAmount, String errCode,
                String errorDesc, String sign, String userId, String queryId, String orderCurrency,
                String settleAmount, String settleCurrency, String traceNumber, String traceTime) throws StopException;

        /**
         * 方法名称：扫完二维码后。客户端 上传支付方式
         */
        CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(String weblogId,
                String terNo, String userId, String id, String token, String serialNumber,
                String result, String timeNow, String randomNumber, String qrCode,
                String amount, String sign) throws StopException;
}
