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
import com.talnolin.dalbelix.net.result.GetOrderDetailResult;
import com.talnolin.dalbelix.net.result.GetOrderListResult;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.GetPackageListResult;
import com.talnolin.dalbelix.net.result.GetSearchKeyWords;
import com.talnolin.dalbelix.net.result.GetSecurityCodeResult;
import com.talnolin.dalbelix.net.result.GetShipAndPaymentResult;
import com.talnolin.dalbelix.net.result.GetUserInfoResult;
import com.talnolin.dalbelix.net.result.GetUserPointsListResult;
import com.talnolin.dalbelix.net.result.GetVerifyCodeResult;
import com.talnolin.dalbelix.net.result.GetZoneListResult;
import com.talnolin.dalbelix.net.result.IndexResult;
import com.talnolin.dalbelix.net.result.InitResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.net.result.LoginUserResult;
import com.talnolin.dalbelix.net.result.LogoutResult;
import com.talnolin.dalbelix.net.result.RegUserResult;
import com.talnolin.dalbelix.net.result.SearchResult;
import com.talnolin.dalbelix.net.result.UpdateAddressResult;
import com.talnolin.dalbelix.net.result.UpdateCartNumResult;
import com.talnolin.dalbelix.net.result.UpdatePwdResult;
import com.talnolin.dalbelix.net.result.UsePackageResult;
import com.talnolin.dalbelix.util.StopException;
import com.mireno.map.bean.BGStoreListBean;

import java.util.Map;

/**
 * Every call declares StopException, so callers must catch or rethrow it. Nearly all parameters
 * are Strings, including page numbers, sizes and flags, so the compiler never catches swapped
 * arguments or non-numeric values. mbMapStoreList is the exception, taking double, float and int
 * values.
 */
public interface IMBDataManager {

	/**
	 * 获取初始化结果
	 * 
	 * @param osType
	 * @param osVer
	 * @param vendor
	 * @param resolution
	 * @param latitude
	 * @param longitude
	 * @param token
	 * @return
	 * @throws StopException
	 */
	public InitResult init(String osType, String osVer, String vendor,
			String resolution, String latitude, String longitude, String token)
			throws StopException;

	/**
	 * 退出应用
	 * 
	 * @return
	 * @throws StopException
	 */
	public LogoutResult logout(String token) throws StopException;

	/**
	 * 用户登录的二次请求，获取用户详细信息
	 * 
	 * @param userId
	 * @param nickName
	 * @return
	 * @throws StopException
	 */
	public LoginUserResult loginUser(String userId, String nickName)
			throws StopException;

	/**
	 * 得到支付宝登陆_网站信任登陆的必要参数签名
	 * 
	 * @param userId
	 * @return
	 * @throws StopException
	 */
	public Map<String, String> alipayTrustLoginSign(String userId)
			throws StopException;

	/**
	 * 网站信任登陆的验证成功以后，判断是否已经关联邦购帐户
	 * 1-已经关联，会将bg12的验证信息key在服务器端更新，此用户只以这个为准
	 * 2-返回用户的user_id
	 * @param bgCard
	 * @param lTime
	 * @return
	 * @throws StopException
	 */
	public LoginUserResult alipayTrustLoginGetUser(String bgCard, String lTime)
			throws StopException;

	/**
	 * 得到支付宝登陆_授权的必要参数签名
	 * @param alipayUserId	支付宝用户编号
	 * @param authToken 令牌
	 * @return
	 * @throws StopException
	 */
	public Map<String, String> alipayTrustAuthSign(String alipayUserId, String authToken)
			throws StopException;
	
	/**
	 * 获取用户信息接口 性别： 1-男 0-女
	 * 
	 * @param userId
	 * @param nickName
	 * @return
	 * @throws StopException
	 */
	public GetUserInfoResult getUserInfo(String userId, String nickName)
			throws StopException;
	
	
	/**
	 * 用户注册接口
	 * 
	 * @param Phone_Num
	 * @param Nickname
	 * @param PassWord
	 * @param CheckBox
	 * @return
	 * @throws StopException
	 */
	public RegUserResult regUser(String Phone_Num, String Nickname,
			String PassWord, String CheckBox) throws StopException;

	/**
	 * 检测用户接口
	 * 
	 * @param username
	 * @param nickname
	 * @return
	 * @throws StopException
	 */
	public CheckUserResult checkUser(String username, String nickname)
			throws StopException;

	/**
	 * 获取首页的接口信息
	 * 
	 * @param token
	 * @return
	 * @throws StopException
	 */
	public IndexResult index(String token) throws StopException;

	/**
	 * 搜索商品的接口
	 * 
	 * @param keywords
	 * @param pageCount
	 * @param pageNum
	 * @param categoryId
	 * @param price
	 * @param location
	 * @param type
	 * @param psize
	 * @param pnum
	 * @param male
	 * @param brandId
	 * @param size
	 * @param spec
	 * @param area
	 * @param dubbo
	 * @param token
	 * @param device
	 * @return
	 * @throws StopException
	 */
	public SearchResult Search(String keywords, String pageCount,
			String pageNum, String categoryId, String price, String location,
			String type, String psize, String pnum, String male,
			String brandId, String size, String spec, String area,
			String dubbo, String token, String device) throws StopException;

	/**
	 * 获取图书的搜索关键词
	 * 
	 * @param username
	 * @param name
	 * @return
	 * @throws StopException
	 */
	public GetSearchKeyWords getSearchKeyWords(String username, String name)
			throws StopException;

	/**
	 * 检测条码是否为邦购条码
	 * 
	 * @param barCode
	 * @return
	 * @throws StopException
	 */
	public boolean checkBGBarcode(String barCode) throws StopException;

	/**
	 * 获取搜索的栏目接口
	 * 
	 * @param dubbo
	 * @return
	 * @throws StopException
	 */
	public AutocompleteResult Autocomplete(String dubbo) throws StopException;

	/**
	 * 搜索列表和筛选最二级分类的接口
	 * 
	 * @param dubbo
	 * @return
	 * @throws StopException
	 */
	public GetExpandedMenuResult getExpandedMenu(String dubbo)
			throws StopException;

	/**
	 * 获取品牌分类列表方法
	 * 
	 * @param dubbo
	 * @return
	 * @throws StopException
	 */
	public GetBrandsListResult getBrandsList(String dubbo)
			throws StopException;

	/**
	 * 获取品牌EDM终端背景图片方法
	 * 
	 * @param dubbo
	 * @param osType
	 * @param serialNumber
	 * @param spreadNo
	 * @param spreadCount
	 * @return
	 * @throws StopException
	 */
	public GetBackgroundImgResult getBackgroundImg(String dubbo,
			String osType, String serialNumber, String spreadNo,
			String spreadCount) throws StopException;

	/**
	 * 获取收藏列表接口
	 * 
	 * @param userName
	 * @param userId
	 * @param currentPage
	 * @param channlId
	 * @return
	 * @throws StopException
	 */
	public GetCollectionsListResult getCollectionsList(String userName,
			String userId, String currentPage, String channlId)
			throws StopException;

	/**
	 * 删除收藏接口
	 * 
	 * @param goodsIds
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public DelCollectionResult delCollection(String goodsIds, String userName)
			throws StopException;

	/**
	 * 添加收藏接口
	 * 
	 * @param goodsId
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public AddCollectionResult addCollection(String goodsId, String userName)
			throws StopException;

	/**
	 * 获取商品详细的接口
	 * 
	 * @param userName 用户名
	 * @param goodsId 商品编号
	 * @param version 版本编号
	 * @return
	 * @throws StopException
	 */
	public GetGoodsInfoResult getGoodsInfo(String userName, String goodsId,
			String version) throws StopException;

	/**
	 * 获取购物车数量接口
	 * 
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public GetCartCountResult getCartCount(String userName)
			throws StopException;

	/**
	 * 更改购物车数量接口
	 * 
	 * @param countCart
	 * @param goodsNum
	 * @param userName
	 * @param cartId
	 * @return
	 * @throws StopException
	 */
	public UpdateCartNumResult updateCartNum(String countCart, String goodsNum,
			String userName, String cartId) throws StopException;

	/**
	 * 获取购物车列表接口
	 * 
	 * @param userName
	 * @param params
	 * @return
	 * @throws StopException
	 */
	public GetCartListResult getCartList(String userName, String params)
			throws StopException;

	/**
	 * 逐个删除购物车数据
	 * 
	 * @param clearCartByIds
	 * @param delIds
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public DelCartResult delCart(String clearCartByIds, String delIds,
			String userName) throws StopException;

	/**
	 * 添加购物车接口
	 * 
	 * @param productId
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public AddCartResult addCart(String productId, String userName)
			throws StopException;

	/**
	 * 获取省份信息的接口
	 * 
	 * @param regionId
	 * @return
	 * @throws StopException
	 */
	public GetZoneListResult getZoneList(String regionId) throws StopException;

	/**
	 * 更改收货地址接口
	 * 
	 * @param addrName
	 * @param addrMobile
	 * @param zipCode
	 * @param addressDetail
	 * @param pro2
	 * @param concat
	 * @param userName
	 * @param addressId
	 * @param pro1
	 * @param city1
	 * @param city2
	 * @return
	 * @throws StopException
	 */
	public UpdateAddressResult updateAddress(String addrName,
			String addrMobile, String zipCode, String addressDetail,
			String pro2, String concat, String userName, String addressId,
			String pro1, String city1, String city2) throws StopException;

	/**
	 * 添加收货地址接口
	 * 
	 * @param addrName
	 * @param addrMobile
	 * @param zipCode
	 * @param addressDetail
	 * @param pro1
	 * @param city1
	 * @param city2
	 * @param concat
	 * @param userName
	 * @param identityCard
	 * @return
	 * @throws StopException
	 */
	public AddAddressResult addAddress(String addrName, String addrMobile,
			String zipCode, String addressDetail, String pro1, String city1,
			String city2, String concat, String userName, String identityCard)
			throws StopException;

	/**
	 * 删除收货地址接口
	 * 
	 * @param userName
	 * @param addrId
	 * @return
	 * @throws StopException
	 */
	public DelAddressResult delAddress(String userName, String addrId)
			throws StopException;

	/**
	 * 获取用户收获地址列表
	 * 
	 * @param username
	 * @param addrState
	 * @param orderType
	 * @return
	 * @throws StopException
	 */
	public GetAddressListResult getAddressList(String username,
			String addrState, String orderType) throws StopException;

	/**
	 * 清空购物车
	 * 
	 * @param userName
	 * @return
	 * @throws StopException
	 */
	public DelAllCartResult delAllCart(String userName) throws StopException;

	/**
	 * 得到语音验证码 检测当前的用户名是否可用
	 * 
	 * @param phoneNum
	 * @param countryCode
	 * @param sigMsg
	 * @param imgLocation
	 * @return
	 * @throws StopException
	 */
	public GetSecurityCodeResult getSecurityCode(String phoneNum,
			String countryCode, String sigMsg, String imgLocation)
			throws StopException;

	/**
	 * 得到帮购用户的验证码
	 * 
	 * @param phoneNum
	 * @param os
	 * @return
	 * @throws StopException
	 */
	public GetVerifyCodeResult getVerifyCode(String phoneNum, String os)
			throws StopException;

	/**
	 * 绑定手机号码接口
	 * 
	 * @param bindMobile
	 * @param veriCode
	 * @param bgCard
	 * @return
	 * @throws StopException
	 */
	public BindMobileResult bindMobile(String bindMobile, String veriCode,
			String bgCard) throws StopException;
	
	/**
	 * 修改密码
	 * @param bgCard
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 * @throws StopException
	 */
	public UpdatePwdResult updatePwd(String bgCard, String oldPwd, String newPwd)
			throws StopException;

	/**
	 * 获取一级分类的接口
	 * 
	 * @param newslevel
	 * @param siteArea
	 * @return
	 * @throws StopException
	 */
	public GetHelpCatListResult getHelpCatList(String newslevel,
			String siteArea) throws StopException;

	/**
	 * 获取活动和帮购指南接口
	 * 
	 * @param siteArea
	 * @return
	 * @throws StopException
	 */
	public GetHelpActListResult getHelpActList(String siteArea)
			throws StopException;

	/**
	 * 获取帮购活动信息
	 * 
	 * @param id
	 * @return
	 * @throws StopException
	 */
	public GetHelpActInfoResult getHelpActInfo(String id) throws StopException;

	/**
	 * 获取帮购课堂的商品详细描述
	 * 
	 * @param goodsId
	 * @return
	 * @throws StopException
	 */
	public GetGoodsDescResult getGoodsDesc(String goodsId) throws StopException;

	/**
	 * 获取免邮地区名称
	 * 
	 * @param key
	 * @return
	 * @throws StopException
	 */
	public GetShipAndPaymentResult getShipAndPayment(String key)
			throws StopException;

	/**
	 * 判断用户是否已经购买礼包,和领取礼包
	 * 
	 * @param userName
	 * @param bgZone
	 * @param bgCard
	 * @param curPage
	 * @param size
	 * @param omitNoCode
	 * @return
	 * @throws StopException
	 */
	public GetPackageListResult getPackageList(String userName, String bgZone,
			String bgCard, String curPage, String size, String omitNoCode)
			throws StopException;

	/**
	 * 领取礼券接口
	 * 
	 * @param username
	 * @param giftId
	 * @param bgZone
	 * @return
	 * @throws StopException
	 */
	public CollarPackageResult CollarPackage(String username, String giftId,
			String bgZone) throws StopException;

	/**
	 * 领取礼包中的优惠券接口
	 * 
	 * @param username
	 * @param pGiftId
	 * @param bgZone
	 * @return
	 * @throws StopException
	 */
	public UsePackageResult usePackage(String username, String pGiftId,
			String bgZone) throws StopException;

	/**
	 * 获取我的礼券列表
	 * 
	 * @param username
	 * @param coupNo
	 * @param coupState
	 * @param sort
	 * @param pageSize
	 * @param curPage
	 * @return
	 * @throws StopException
	 */
	public GetCouponListResult getCouponList(String username, String coupNo,
			String coupState, String sort, String pageSize, String curPage)
			throws StopException;

	/**
	 * 生成订单并跳转支付界面
	 * 
	 * @param cpNoArr
	 * @param pointVolume
	 * @param gmoney
	 * @param popAddress
	 * @param popId
	 * @param payId
	 * @param shipId
	 * @param userName
	 * @param sourceSys
	 * @return
	 * @throws StopException
	 */
	public InsertOrderResult insertOrder(String cpNoArr, String pointVolume,
			String gmoney, String popAddress, String popId, String payId,
			String shipId, String userName, String sourceSys)
			throws StopException;

	/**
	 * 生成团购订单并跳转支付界面
	 * 
	 * @param signData
	 * @param openId
	 * @param pay_id
	 * @param pointVolume
	 * @param money_gift
	 * @param ship_id
	 * @param sa_id
	 * @param pop_id
	 * @param pop_address
	 * @param user_name
	 * @return
	 * @throws StopException
	 */
	public InsertOrderResult tuanInsertOrder(String signData, String openId,
			String pay_id, String pointVolume, String money_gift,
			String ship_id, String sa_id, String pop_id, String pop_address,
			String user_name) throws StopException;

	/**
	 * 选择支付方式
	 * 
	 * @param payType
	 * @param orderId
	 * @return
	 * @throws StopException
	 */
	public ChoosePaymentResult choosePayment(String payType, String orderId)
			throws StopException;

	/**
	 * 选择优惠券
	 * 
	 * @param username
	 * @param couponSn
	 * @param couponId
	 * @param cartId
	 * @param generalFlag
	 * @return
	 * @throws StopException
	 */
	public BaseResult useCoupon(String username, String couponSn,
			String couponId, String cartId, String generalFlag)
			throws StopException;

	/**
	 * 获取商品分类
	 * @param appStore
	 * @param isLogin
	 * @param clientId
	 * @param token
	 * @param lastUpdatetime
	 * @return
	 * @throws StopException
	 */
	public GetMobileCategoryResult getMobileCategory(String appStore,
			String isLogin, String clientId, String token, String lastUpdatetime)
			throws StopException;
	
	/**
	 * 获取门店列表
	 * 
	 * @param isLogin
	 * @param clientId
	 * @param latitude
	 * @param longitude
	 * @param accuracy
	 * @param pagSize
	 * @param pageNumber
	 * @return
	 * @throws StopException
	 */
	public BGStoreListBean mbMapStoreList(String isLogin,
			String clientId, double latitude, double longitude, float accuracy,int pagSize,
			int pageNumber) throws StopException;

	/**
	 * Paging values are Strings, so the signature sets no range and does not require them to be
	 * numbers. The order is pageSize then currentPage, the same as getOrderList. getMessageList
	 * takes its page number first instead.
	 */
	public GetUserPointsListResult getUserPointsList(String isLogin, String clientId, String pageSize,
			String currentPage)throws StopException;

	/**
	 * Takes only actId and skuId, with no user name, unlike addCart(productId, userName). It still
	 * returns the same AddCartResult type, so callers can handle both results the same way.
	 */
	public AddCartResult tuanAddCart(String actId,String skuId)throws StopException;
	

	/**
	 * Fourteen String parameters are matched by position only. Neighbours such as tran_time and
	 * pay_time, or order_id and card_id, can be swapped without a compile error. Non-ASCII
	 * identifiers are legal in Java. Parameter names are not part of the signature, so renaming
	 * them affects neither callers nor implementers.
	 */
	public CallbackCUPPaymentResult CallbackCUPPayment(String vault_status, String use_vault,
			String tran_time, String idno, String access_id, String name,
			String order_id, String currency_type, String expire_date,
			String card_id, String 信用卡背后三位码, String pay_time,
			String 异步通知url, String 交易业务号) throws StopException;

	/**
	 * This method is distinct from CallbackCUPPayment, because Java names are case-sensitive and
	 * the result types differ. Its ten String parameters are also matched by position only, so
	 * their order must stay aligned with every implementation and call site.
	 */
	public CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(String orderID, String respCode, String respMsg,
			String payTime, String cardType, String assuredPayID,
			String pAN, String pANSeqID, String queryID, String snapshotID) throws StopException;

	/**
	 * The order is pageSize before currentPage, which matches getUserPointsList but is the reverse
	 * of getMessageList(pageNum, pageSize). Keep this in mind when copying paging code between
	 * these calls.
	 */
	public GetOrderListResult getOrderList(String username, String orderType, String pageSize, String currentPage)
			throws StopException;

	/**
	 * Unlike the other order calls, this one is keyed by orderId alone and takes no user name. The
	 * caller supplies the ip value as a String.
	 */
	public BindCardResult bindCard(String orderId, String password,
			String verifyCode, String ip)
			throws StopException;

	/**
	 * The order is username, orderId, then cancleReason. All three are Strings, so a swapped
	 * reason and id still compile.
	 */
	public CancleOrderResult cancleOrder(String username, String orderId, String cancleReason)
			throws StopException;

	/**
	 * Uses the same username-then-orderId pair as cancleOrder and getOrderDetail. Only the third
	 * String, shipCorp, differs between these calls.
	 */
	public GetOrderShipResult getOrderShip(String username, String orderId, String shipCorp)
			throws StopException;

	/**
	 * The third argument is orderType, which getOrderList also takes in second position. Pass the
	 * same value in both places if the two calls must agree.
	 */
	public GetOrderDetailResult getOrderDetail(String username, String orderId, String orderType)
			throws StopException;

	/**
	 * Takes the msgId of a single message, next to the username. It pairs with getMessageList,
	 * which returns the list of messages.
	 */
	public GetMsgDetailInfoResult getMsgDetailInfo(String username, String msgId)
			throws StopException;

	/**
	 * Takes pageNum before pageSize, the reverse of getOrderList and getUserPointsList. Both are
	 * Strings, so a swap is not caught at compile time.
	 */
	public GetMessageListResult getMessageList(String username, String pageNum,
			String pageSize) throws StopException;

	/**
	 * Mixes types: ver and go are int, while sss, img_l and k are Strings. In
	 * IMBGoupDataManager.GetGoupProductDetail, sss and img_l are int. A value passed to both calls
	 * therefore needs converting between String and int.
	 */
	public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String username,
			String actId, String shareId, int ver, int go, String sss,
			String img_l, String k) throws StopException;

	/**
	 * Takes userId, not username, unlike most calls in this interface. Passing a user name here
	 * still compiles, because both are Strings.
	 */
	public GetGroupTeamSortsResult getGroupTeamSorts(String userId, String goodsId)
			throws StopException;

	/**
	 * Needs only the username.
	 */
	public GetMessageIsReadCountResult getMessageIsReadCount(String username)
			throws StopException;

	/**
	 * userName comes last here, after actId and goodsId. Most other calls in this interface take
	 * the user first, so check the order when copying call sites.
	 */
	public ChooseGoodsResult chooseGoods(String actId, String goodsId, String userName)
			throws StopException;

}
