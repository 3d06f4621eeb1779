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
	 * @param UA
	 * @param netWork
	 * @param operator
	 * @param v
	 * @param t
	 * @param gpix
	 * @param sourceCode
	 * @return
	 * @throws StopException
	 */
	public InitResult init(String UA, String netWork, String operator,
			String v, String t, String gpix, String sourceCode)
			throws StopException;

	/**
	 * 退出应用
	 * 
	 * @return
	 * @throws StopException
	 */
	public LogoutResult logout(String userId) throws StopException;

	/**
	 * 用户登录的二次请求，获取用户详细信息
	 * 
	 * @param userId
	 * @param password
	 * @return
	 * @throws StopException
	 */
	public LoginUserResult loginUser(String userId, String password)
			throws StopException;

	/**
	 * 得到支付宝登陆_网站信任登陆的必要参数签名
	 * 
	 * @param appUid
	 * @return
	 * @throws StopException
	 */
	public Map<String, String> alipayTrustLoginSign(String appUid)
			throws StopException;

	/**
	 * 网站信任登陆的验证成功以后，判断是否已经关联邦购帐户
	 * 1-已经关联，会将bg12的验证信息key在服务器端更新，此用户只以这个为准
	 * 2-返回用户的user_id
	 * @param token
	 * @param appUid
	 * @return
	 * @throws StopException
	 */
	public LoginUserResult alipayTrustLoginGetUser(String token, String appUid)
			throws StopException;

	/**
	 * 得到支付宝登陆_授权的必要参数签名
	 * @param token 令牌
	 * @param appUid	支付宝用户编号
	 * @return
	 * @throws StopException
	 */
	public Map<String, String> alipayTrustAuthSign(String token, String appUid)
			throws StopException;
	
	/**
	 * 获取用户信息接口 性别： 1-男 0-女
	 * 
	 * @param userId
	 * @param newInfo
	 * @return
	 * @throws StopException
	 */
	public GetUserInfoResult getUserInfo(String userId, String newInfo)
			throws StopException;
	
	
	/**
	 * 用户注册接口
	 * 
	 * @param userId
	 * @param mobile
	 * @param email
	 * @param password
	 * @return
	 * @throws StopException
	 */
	public RegUserResult regUser(String userId, String mobile,
			String email, String password) throws StopException;

	/**
	 * 检测用户接口
	 * 
	 * @param userId
	 * @param mobile
	 * @return
	 * @throws StopException
	 */
	public CheckUserResult checkUser(String userId, String mobile)
			throws StopException;

	/**
	 * 获取首页的接口信息
	 * 
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	public IndexResult index(String gpix) throws StopException;

	/**
	 * 搜索商品的接口
	 * 
	 * @param word
	 * @param brandCode
	 * @param cid
	 * @param sx
	 * @param c
	 * @param sc
	 * @param srsc
	 * @param pin
	 * @param sizeCode
	 * @param tags
	 * @param attrs
	 * @param pt
	 * @param gpix
	 * @param so
	 * @param ord
	 * @param p
	 * @param psize
	 * @return
	 * @throws StopException
	 */
	public SearchResult Search(String word, String brandCode,
			String cid, String sx, String c, String sc,
			String srsc, String pin, String sizeCode, String tags,
			String attrs, String pt, String gpix, String so,
			String ord, String p, String psize) throws StopException;

	/**
	 * 获取图书的搜索关键词
	 * 
	 * @param area
	 * @param type
	 * @return
	 * @throws StopException
	 */
	public GetSearchKeyWords getSearchKeyWords(String area, String type)
			throws StopException;

	/**
	 * 检测条码是否为邦购条码
	 * 
	 * @param barcode
	 * @return
	 * @throws StopException
	 */
	public boolean checkBGBarcode(String barcode) throws StopException;

	/**
	 * 获取搜索的栏目接口
	 * 
	 * @param key
	 * @return
	 * @throws StopException
	 */
	public AutocompleteResult Autocomplete(String key) throws StopException;

	/**
	 * 搜索列表和筛选最二级分类的接口
	 * 
	 * @param regionName
	 * @return
	 * @throws StopException
	 */
	public GetExpandedMenuResult getExpandedMenu(String regionName)
			throws StopException;

	/**
	 * 获取品牌分类列表方法
	 * 
	 * @param bpix
	 * @return
	 * @throws StopException
	 */
	public GetBrandsListResult getBrandsList(String bpix)
			throws StopException;

	/**
	 * 获取品牌EDM终端背景图片方法
	 * 
	 * @param area
	 * @param type
	 * @param brandCode
	 * @param catId
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	public GetBackgroundImgResult getBackgroundImg(String area,
			String type, String brandCode, String catId,
			String gpix) throws StopException;

	/**
	 * 获取收藏列表接口
	 * 
	 * @param userId
	 * @param p
	 * @param psize
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	public GetCollectionsListResult getCollectionsList(String userId,
			String p, String psize, String gpix)
			throws StopException;

	/**
	 * 删除收藏接口
	 * 
	 * @param userId
	 * @param recId
	 * @return
	 * @throws StopException
	 */
	public DelCollectionResult delCollection(String userId, String recId)
			throws StopException;

	/**
	 * 添加收藏接口
	 * 
	 * @param userId
	 * @param goodsSn
	 * @return
	 * @throws StopException
	 */
	public AddCollectionResult addCollection(String userId, String goodsSn)
			throws StopException;

	/**
	 * 获取商品详细的接口
	 * 
	 * @param goodsSn 商品编号
	 * @param gpix
	 * @param cpix
	 * @return
	 * @throws StopException
	 */
	public GetGoodsInfoResult getGoodsInfo(String goodsSn, String gpix,
			String cpix) throws StopException;

	/**
	 * 获取购物车数量接口
	 * 
	 * @param userId
	 * @return
	 * @throws StopException
	 */
	public GetCartCountResult getCartCount(String userId)
			throws StopException;

	/**
	 * 更改购物车数量接口
	 * 
	 * @param userId
	 * @param sku
	 * @param extension_code
	 * @param num
	 * @return
	 * @throws StopException
	 */
	public UpdateCartNumResult updateCartNum(String userId, String sku,
			String extension_code, String num) throws StopException;

	/**
	 * 获取购物车列表接口
	 * 
	 * @param userId
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	public GetCartListResult getCartList(String userId, String gpix)
			throws StopException;

	/**
	 * 逐个删除购物车数据
	 * 
	 * @param userId
	 * @param sku
	 * @param extension_code
	 * @return
	 * @throws StopException
	 */
	public DelCartResult delCart(String userId, String sku,
			String extension_code) throws StopException;

	/**
	 * 添加购物车接口
	 * 
	 * @param userId
	 * @param cartInfo
	 * @return
	 * @throws StopException
	 */
	public AddCartResult addCart(String userId, String cartInfo)
			throws StopException;

	/**
	 * 获取省份信息的接口
	 * 
	 * @param zoneId
	 * @return
	 * @throws StopException
	 */
	public GetZoneListResult getZoneList(String zoneId) throws StopException;

	/**
	 * 更改收货地址接口
	 * 
	 * @param userId
	 * @param consignee
	 * @param addressId
	 * @param provinceId
	 * @param cityId
	 * @param districtId
	 * @param address
	 * @param tel
	 * @param mobile
	 * @param zipCode
	 * @param isdefault
	 * @return
	 * @throws StopException
	 */
	public UpdateAddressResult updateAddress(String userId,
			String consignee, String addressId, String provinceId,
			String cityId, String districtId, String address, String tel,
			String mobile, String zipCode, String isdefault) throws StopException;

	/**
	 * 添加收货地址接口
	 * 
	 * @param userId
	 * @param consignee
	 * @param provinceId
	 * @param cityId
	 * @param districtId
	 * @param address
	 * @param tel
	 * @param mobile
	 * @param zipCode
	 * @param isdefault
	 * @return
	 * @throws StopException
	 */
	public AddAddressResult addAddress(String userId, String consignee,
			String provinceId, String cityId, String districtId, String address,
			String tel, String mobile, String zipCode, String isdefault)
			throws StopException;

	/**
	 * 删除收货地址接口
	 * 
	 * @param userId
	 * @param addressId
	 * @return
	 * @throws StopException
	 */
	public DelAddressResult delAddress(String userId, String addressId)
			throws StopException;

	/**
	 * 获取用户收获地址列表
	 * 
	 * @param userId
	 * @param p
	 * @param psize
	 * @return
	 * @throws StopException
	 */
	public GetAddressListResult getAddressList(String userId,
			String p, String psize) throws StopException;

	/**
	 * 清空购物车
	 * 
	 * @param userId
	 * @return
	 * @throws StopException
	 */
	public DelAllCartResult delAllCart(String userId) throws StopException;

	/**
	 * 得到语音验证码 检测当前的用户名是否可用
	 * 
	 * @param userId
	 * @param length
	 * @param isCheck
	 * @param checkCode
	 * @return
	 * @throws StopException
	 */
	public GetSecurityCodeResult getSecurityCode(String userId,
			String length, String isCheck, String checkCode)
			throws StopException;

	/**
	 * 得到帮购用户的验证码
	 * 
	 * @param userId
	 * @param mobile
	 * @return
	 * @throws StopException
	 */
	public GetVerifyCodeResult getVerifyCode(String userId, String mobile)
			throws StopException;

	/**
	 * 绑定手机号码接口
	 * 
	 * @param userId
	 * @param mobile
	 * @param code
	 * @return
	 * @throws StopException
	 */
	public BindMobileResult bindMobile(String userId, String mobile,
			String code) throws StopException;
	
	/**
	 * 修改密码
	 * @param userId
	 * @param oldpwd
	 * @param newpwd
	 * @return
	 * @throws StopException
	 */
	public UpdatePwdResult updatePwd(String userId, String oldpwd, String newpwd)
			throws StopException;

	/**
	 * 获取一级分类的接口
	 * 
	 * @param pid
	 * @param id
	 * @return
	 * @throws StopException
	 */
	public GetHelpCatListResult getHelpCatList(String pid,
			String id) throws StopException;

	/**
	 * 获取活动和帮购指南接口
	 * 
	 * @param hCid
	 * @return
	 * @throws StopException
	 */
	public GetHelpActListResult getHelpActList(String hCid)
			throws StopException;

	/**
	 * 获取帮购活动信息
	 * 
	 * @param hactId
	 * @return
	 * @throws StopException
	 */
	public GetHelpActInfoResult getHelpActInfo(String hactId) throws StopException;

	/**
	 * 获取帮购课堂的商品详细描述
	 * 
	 * @param goodsSn
	 * @return
	 * @throws StopException
	 */
	public GetGoodsDescResult getGoodsDesc(String goodsSn) throws StopException;

	/**
	 * 获取免邮地区名称
	 * 
	 * @param addressId
	 * @return
	 * @throws StopException
	 */
	public GetShipAndPaymentResult getShipAndPayment(String addressId)
			throws StopException;

	/**
	 * 判断用户是否已经购买礼包,和领取礼包
	 * 
	 * @param userId
	 * @param status
	 * @param order
	 * @param orderBy
	 * @param p
	 * @param psize
	 * @return
	 * @throws StopException
	 */
	public GetPackageListResult getPackageList(String userId, String status,
			String order, String orderBy, String p, String psize)
			throws StopException;

	/**
	 * 领取礼券接口
	 * 
	 * @param userId
	 * @param pmid
	 * @param cardln
	 * @return
	 * @throws StopException
	 */
	public CollarPackageResult CollarPackage(String userId, String pmid,
			String cardln) throws StopException;

	/**
	 * 领取礼包中的优惠券接口
	 * 
	 * @param userId
	 * @param cardNo
	 * @param cardPwd
	 * @return
	 * @throws StopException
	 */
	public UsePackageResult usePackage(String userId, String cardNo,
			String cardPwd) throws StopException;

	/**
	 * 获取我的礼券列表
	 * 
	 * @param userId
	 * @param status
	 * @param order
	 * @param orderBy
	 * @param p
	 * @param psize
	 * @return
	 * @throws StopException
	 */
	public GetCouponListResult getCouponList(String userId, String status,
			String order, String orderBy, String p, String psize)
			throws StopException;

	/**
	 * 生成订单并跳转支付界面
	 * 
	 * @param userId
	 * @param addressId
	 * @param payId
	 * @param shippingCode
	 * @param bestTime
	 * @param isOrderPrint
	 * @param invPayee
	 * @param invContent
	 * @param postscript
	 * @return
	 * @throws StopException
	 */
	public InsertOrderResult insertOrder(String userId, String addressId,
			String payId, String shippingCode, String bestTime, String isOrderPrint,
			String invPayee, String invContent, String postscript)
			throws StopException;

	/**
	 * 生成团购订单并跳转支付界面
	 * 
	 * @param userId
	 * @param addressId
	 * @param payId
	 * @param shippingCode
	 * @param bestTime
	 * @param isOrderPrint
	 * @param invPayee
	 * @param invContent
	 * @param postscript
	 * @param surplus
	 * @return
	 * @throws StopException
	 */
	public InsertOrderResult tuanInsertOrder(String userId, String addressId,
			String payId, String shippingCode, String bestTime,
			String isOrderPrint, String invPayee, String invContent, String postscript,
			String surplus) throws StopException;

	/**
	 * 选择支付方式
	 * 
	 * @param addressId
	 * @param payId
	 * @return
	 * @throws StopException
	 */
	public ChoosePaymentResult choosePayment(String addressId, String payId)
			throws StopException;

	/**
	 * 选择优惠券
	 * 
	 * @param userId
	 * @param sku
	 * @param extension_code
	 * @param brandCode
	 * @param cardNo
	 * @return
	 * @throws StopException
	 */
	public BaseResult useCoupon(String userId, String sku,
			String extension_code, String brandCode, String cardNo)
			throws StopException;

	/**
	 * 获取商品分类
	 * @param brandCode
	 * @param catId
	 * @param cpix
	 * @param needPic
	 * @param gpix
	 * @return
	 * @throws StopException
	 */
	public GetMobileCategoryResult getMobileCategory(String brandCode,
			String catId, String cpix, String needPic, String gpix)
			throws StopException;
	
	/**
	 * 获取门店列表
	 * 
	 * @param city
	 * @param k
	 * @param lon
	 * @param lat
	 * @param dist
	 * @param page
	 * @param limit
	 * @return
	 * @throws StopException
	 */
	public BGStoreListBean mbMapStoreList(String city,
			String k, double lon, double lat, float dist,int page,
			int limit) throws StopException;

	/**
	 * Paging values are Strings, so the signature sets no range and does not require them to be
	 * numbers. The order is pageSize then currentPage, the same as getOrderList. getMessageList
	 * takes its page number first instead.
	 */
	public GetUserPointsListResult getUserPointsList(String userId, String status, String p,
			String psize)throws StopException;

	/**
	 * Takes only actId and skuId, with no user name, unlike addCart(productId, userName). It still
	 * returns the same AddCartResult type, so callers can handle both results the same way.
	 */
	public AddCartResult tuanAddCart(String userId,String cartInfo)throws StopException;
	

	/**
	 * Fourteen String parameters are matched by position only. Neighbours such as tran_time and
	 * pay_time, or order_id and card_id, can be swapped without a compile error. Non-ASCII
	 * identifiers are legal in Java. Parameter names are not part of the signature, so renaming
	 * them affects neither callers nor implementers.
	 */
	public CallbackCUPPaymentResult CallbackCUPPayment(String sign, String transType,
			String merchantId, String merchantOrderId, String merchantOrderAmt, String settleDate,
			String setlAmt, String setlCurrency, String converRate,
			String cupsQid, String cupsTraceNum, String cupsTraceTime,
			String cupsRespCode, String cupsRespDesc) throws StopException;

	/**
	 * This method is distinct from CallbackCUPPayment, because Java names are case-sensitive and
	 * the result types differ. Its ten String parameters are also matched by position only, so
	 * their order must stay aligned with every implementation and call site.
	 */
	public CallbackCUPpaymentOfClientResult callbackCUPpaymentOfClient(String merchantId, String merchantOrderId, String merchantOrderAmt,
			String cupsQid, String cupsTraceNum, String cupsTraceTime,
			String cupsRespCode, String cupsRespDesc, String respCode, String respDesc) throws StopException;

	/**
	 * The order is pageSize before currentPage, which matches getUserPointsList but is the reverse
	 * of getMessageList(pageNum, pageSize). Keep this in mind when copying paging code between
	 * these calls.
	 */
	public GetOrderListResult getOrderList(String userId, String p, String psize, String isHistory)
			throws StopException;

	/**
	 * Unlike the other order calls, this one is keyed by orderId alone and takes no user name. The
	 * caller supplies the ip value as a String.
	 */
	public BindCardResult bindCard(String userId, String cardType,
			String cardNo, String cardHashPwd)
			throws StopException;

	/**
	 * The order is username, orderId, then cancleReason. All three are Strings, so a swapped
	 * reason and id still compile.
	 */
	public CancleOrderResult cancleOrder(String orderSn, String userId, String actionNote)
			throws StopException;

	/**
	 * Uses the same username-then-orderId pair as cancleOrder and getOrderDetail. Only the third
	 * String, shipCorp, differs between these calls.
	 */
	public GetOrderShipResult getOrderShip(String userId, String orderSn, String isHistory)
			throws StopException;

	/**
	 * The third argument is orderType, which getOrderList also takes in second position. Pass the
	 * same value in both places if the two calls must agree.
	 */
	public GetOrderDetailResult getOrderDetail(String userId, String orderSn, String isHistory)
			throws StopException;

	/**
	 * Takes the msgId of a single message, next to the username. It pairs with getMessageList,
	 * which returns the list of messages.
	 */
	public GetMsgDetailInfoResult getMsgDetailInfo(String userId, String pmid)
			throws StopException;

	/**
	 * Takes pageNum before pageSize, the reverse of getOrderList and getUserPointsList. Both are
	 * Strings, so a swap is not caught at compile time.
	 */
	public GetMessageListResult getMessageList(String userId, String p,
			String psize) throws StopException;

	/**
	 * Mixes types: ver and go are int, while sss, img_l and k are Strings. In
	 * IMBGoupDataManager.GetGoupProductDetail, sss and img_l are int. A value passed to both calls
	 * therefore needs converting between String and int.
	 */
	public GetGroupPurchaseInfoResult getGroupPurchaseInfo(String menu,
			String city, String category, int page, int pageSize, String sort,
			String gpix, String isHD) throws StopException;

	/**
	 * Takes userId, not username, unlike most calls in this interface. Passing a user name here
	 * still compiles, because both are Strings.
	 */
	public GetGroupTeamSortsResult getGroupTeamSorts(String menu, String city)
			throws StopException;

	/**
	 * Needs only the username.
	 */
	public GetMessageIsReadCountResult getMessageIsReadCount(String userId)
			throws StopException;

	/**
	 * userName comes last here, after actId and goodsId. Most other calls in this interface take
	 * the user first, so check the order when copying call sites.
	 */
	public ChooseGoodsResult chooseGoods(String goodsSn, String colorCode, String sizeCode)
			throws StopException;

}
