/*
 * Declares the Retrofit service that maps each backend endpoint to a Java method; Retrofit
 * generates the implementation, so nothing here holds state and calls do not depend on each other.
 * Most methods POST a caller-built RequestBody and return an RxJava Observable of BaseModel<T>,
 * where T is the class the payload is parsed into. Each subscription to such an Observable sends
 * its own request, and nothing is sent until then. A few endpoints are declared twice with
 * different result types or call styles, and paths that start with "/" resolve from the host root
 * instead of under the base URL's path.
 */
package com.mireno.activity.http;

import com.mireno.activity.base.BaseModel;
import com.mireno.activity.ui.data.BindWxBean;
import com.mireno.activity.ui.data.WechatBean;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.entity.AliPayBean;
import com.mireno.activity.ui.entity.AliSign;
import com.mireno.activity.ui.entity.ArticleBean;
import com.mireno.activity.ui.entity.BaoJiaDetailBean;
import com.mireno.activity.ui.entity.BaoJiaListBean;
import com.mireno.activity.ui.entity.BaoJiaServiceResult;
import com.mireno.activity.ui.entity.BargainCreateBean;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainJoinBean;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.entity.BrandDetail;
import com.mireno.activity.ui.entity.CardLnBean;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.CheckCodeBean;
import com.mireno.activity.ui.entity.CityBean;
import com.mireno.activity.ui.entity.CollectGoodsBean;
import com.mireno.activity.ui.entity.CommentCountBean;
import com.mireno.activity.ui.entity.CommentListResult;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.DetailImageBean;
import com.mireno.activity.ui.entity.DiscountCouponBean;
import com.mireno.activity.ui.entity.ExchangeRecordBean;
import com.mireno.activity.ui.entity.FreePostCradBean;
import com.mireno.activity.ui.entity.FreightInfoBean;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.IntlCodeBean;
import com.mireno.activity.ui.entity.LaxinResponse;
import com.mireno.activity.ui.entity.LaxinTeamResponse;
import com.mireno.activity.ui.entity.LaxinUserResponse;
import com.mireno.activity.ui.entity.LeveListBean;
import com.mireno.activity.ui.entity.Level1Classify;
import com.mireno.activity.ui.entity.Level23Classify;
import com.mireno.activity.ui.entity.LoginBean;
import com.mireno.activity.ui.entity.MarqueeBean;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.MineMaterialListByPageBean;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderListResult;
import com.mireno.activity.ui.entity.OrderPayBean;
import com.mireno.activity.ui.entity.OrderShipResultNew;
import com.mireno.activity.ui.entity.PayBean;
import com.mireno.activity.ui.entity.PointInfoBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.ProductKeyWordBean;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.RedPacketBean;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.entity.ShoppingGiftListBean;
import com.mireno.activity.ui.entity.ShoppingResultBean;
import com.mireno.activity.ui.entity.ShowMaterialResponse;
import com.mireno.activity.ui.entity.SignInInfoBean;
import com.mireno.activity.ui.entity.SignInResultBean;
import com.mireno.activity.ui.entity.SourceLikeBean;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.ui.entity.SpikeItemBean;
import com.mireno.activity.ui.entity.SpikeTimeBean;
import com.mireno.activity.ui.entity.TagBean;
import com.mireno.activity.ui.entity.UserAccountBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.entity.UserPointsBean;
import com.mireno.activity.ui.entity.VIPCardListBean;
import com.mireno.activity.ui.entity.ValidateProductBean;
import com.mireno.activity.ui.entity.VisitHistoryInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Methods have no bodies; the Retrofit instance that creates this interface supplies the base URL
 * and converters. For each request, the path in the annotation decides the endpoint, not the
 * method name: getThemeData and resultByThemeCode, for example, hit endpoints whose names do not
 * match their own.
 */
public interface HttpApi {


    /**
     * Parses into the same CheckCodeBean class as getLoginCheckCode, so a change to that class
     * affects both responses; sendCheckNum, by contrast, leaves its payload typed as Object.
     */
    @POST("user/getCodeBfSendCheckCode")
    Observable<BaseModel<CheckCodeBean>> getCodeBfSendCheckCode(@Body RequestBody body);

    /**
     * Both password and mobile login, and unionLogin, parse into LoginBean, so code that handles a
     * successful login can accept the result of any of the three.
     */
    @POST("app/dalbelix/loginByPassword")
    Observable<BaseModel<LoginBean>> loginByPassword(@Body RequestBody body);

    @POST("app/dalbelix/loginByMobile")
    Observable<BaseModel<LoginBean>> loginByMobile(@Body RequestBody body);

    /**
     * A String payload type means the converter must turn whatever the server puts in the payload
     * into a String; the same holds for bindMobile, resetPwdCheck and resetPwd.
     */
    @POST("app/dalbelix/modifyMobile")
    Observable<BaseModel<String>> modifyMobile(@Body RequestBody body);

    @POST("app/dalbelix/bindMobile")
    Observable<BaseModel<String>> bindMobile(@Body RequestBody body);

    @POST("app/dalbelix/resetPwdCheck")
    Observable<BaseModel<String>> resetPwdCheck(@Body RequestBody body);

    @POST("app/dalbelix/resetPwd")
    Observable<BaseModel<String>> resetPwd(@Body RequestBody body);

    /**
     * Object as the payload type leaves the result untyped, so callers that read it must cast or
     * inspect it themselves.
     */
    @POST("user/updateDeviceToken")
    Observable<BaseModel<Object>> updateDeviceToken(@Body RequestBody body);

    @POST("user/dalbelix/getUserInfo")
    Observable<BaseModel<UserBean>> getUserInfo(@Body RequestBody body);

    @POST("user/dalbelix/updateUserInfo")
    Observable<BaseModel<Object>> updateUserInfo(@Body RequestBody body);


    @POST("display/getConfigByKey")
    Observable<BaseModel<ConfigKeyResponse>> getConfigByKey(@Body RequestBody body);

    /**
     * Shares channel/getList with getChannelList; this variant is the Observable one, and
     * subscribing twice sends the request twice.
     */
    @POST("channel/getList")
    Observable<BaseModel<Object>> getChannel(@Body RequestBody body);

    @POST("pay/v2/payOrder")
    Observable<BaseModel<PayBean>> payOrder(@Body RequestBody body);

    /**
     * The leading slash makes this path absolute on the host. For example, with a base URL whose
     * path is /v1/, relative paths such as order/v2/getOrderList would go under /v1/, while this
     * one would still go to /api/order/v2/createOrder. Every other path in this interface that
     * starts with "/" behaves the same way.
     */
    @POST("/api/order/v2/createOrder")
    Observable<BaseModel<OrderPayBean>> createOrder(@Body RequestBody body);


    @POST("user/getLoginCheckCode")
    Observable<BaseModel<CheckCodeBean>> getLoginCheckCode(@Body RequestBody body);

    @POST("user/sendCheckNum")
    Observable<BaseModel<Object>> sendCheckNum(@Body RequestBody body);


    @POST("user/dalbelix/getUserCardList")
    Observable<BaseModel<VIPCardListBean>> getUserCardList(@Body RequestBody body);


    @POST("display/getNewHotCMSKeyWords")
    Observable<BaseModel<ArrayList<SearchHotKey>>> getNewHotCMSKeyWords(@Body RequestBody body);

    /**
     * Posts to the same display/getHorseRaceList endpoint as getHorseRaceList, but parses the
     * payload as a single MarqueeBean object rather than a list of HorseBean, so a caller must
     * pick the one that matches the response shape it expects.
     */
    @POST("display/getHorseRaceList")
    Observable<BaseModel<MarqueeBean>> getHorseRace(@Body RequestBody body);

    /**
     * Returns a list of Level1Classify, while get2and3LevelClassify returns one Level23Classify
     * object per request.
     */
    @POST("display/getFirstLevCates")
    Observable<BaseModel<ArrayList<Level1Classify>>> get1LevelClassify(@Body RequestBody body);

    @POST("display/getCateRelChild")
    Observable<BaseModel<Level23Classify>> get2and3LevelClassify(@Body RequestBody body);

    /**
     * Despite the method name, this hits display/getResultByThemeCode. resultByThemeCode further
     * down hits display/getResultBySiteMark instead, and each parses into a different class.
     */
    @POST("display/getResultByThemeCode")
    Observable<BaseModel<ResultThemeData>> getThemeData(@Body RequestBody body);

    @POST("search/getProductList")
    Observable<BaseModel<SearchGoodsInfoResponse>> getSearchProductList(@Body RequestBody body);

    @POST("search/getSearchFilter")
    Observable<BaseModel<QueryFilter>> getSearchFilter(@Body RequestBody body);

    @POST("search/getSearchFilterSource?")
    Observable<BaseModel<QueryFilter>> getSearchFilterSource(@Body RequestBody body);

    @POST("search/getProductKeyWord")
    Observable<BaseModel<ProductKeyWordBean>> getProductKeyWord(@Body RequestBody body);

    @POST("cart/getGiftGoodsListInfo")
    Observable<BaseModel<ShoppingGiftListBean>> getGiftGoodsListInfo(@Body RequestBody body);

    @POST("cart/modifyGiftProduct")
    Observable<BaseModel<String>> modifyGiftProduct(@Body RequestBody body);

    /**
     * The payload is a boxed Integer, so it can be null. Unboxing it straight into an int would
     * then throw NullPointerException.
     */
    @POST("cart/getCartGoodsNum")
    Observable<BaseModel<Integer>> getCartGoodsNum(@Body RequestBody body);

    @POST("user/insertFeedback")
    Observable<BaseModel<String>> insertFeedback(@Body RequestBody body);

    @POST("product/getProductInfo")
    Observable<BaseModel<ProductInfoBean>> getProductInfo(@Body RequestBody body);

    @POST("product/getProductDescription")
    Observable<BaseModel<DetailImageBean>> getProductDescription(@Body RequestBody body);

    /**
     * Three methods post to the same card/dalbelix/getCouponList endpoint and differ only in the
     * class the payload is parsed into. The body the caller sends has to ask for the matching kind
     * of coupon, or fields will come back empty or missing.
     */
    @POST("card/dalbelix/getCouponList")
    Observable<BaseModel<DiscountCouponBean>> getDiscountCouponList(@Body RequestBody body);

    @POST("card/dalbelix/getCouponList")
    Observable<BaseModel<FreePostCradBean>> getFreePostCradBeanCouponList(@Body RequestBody body);

    @POST("card/dalbelix/getCouponList")
    Observable<BaseModel<RedPacketBean>> getRedPacketCouponList(@Body RequestBody body);

    /**
     * The path is absolute, as is the one for addOrUpdateSource. Most other display/ endpoints are
     * relative, so the two groups only share a prefix when the base URL's path is /api/.
     */
    @POST("/api/display/selectTagListByProductIds")
    Observable<BaseModel<List<TagBean>>> selectTagListByProductIds(@Body RequestBody body);

    @POST("display/getShowMaterialListByPage")
    Observable<BaseModel<ShowMaterialResponse>> getShowMaterialListByPage(@Body RequestBody body);

    @POST("display/getMallSourceMaterialListByPage")
    Observable<BaseModel<SourceMaterialResponse>> getSourceMaterialList(@Body RequestBody body);

    @POST("/api/display/addOrUpdateSource")
    Observable<BaseModel<Object>> addOrUpdateSource(@Body RequestBody body);

    @POST("display/getMineMaterialListByPage")
    Observable<BaseModel<MineMaterialListByPageBean>> getMineMaterialListByPage(@Body RequestBody body);

    /**
     * The endpoint carries a V2 suffix that the method name lacks; renaming the method is
     * harmless, but the path string must stay as written.
     */
    @POST("display/selectCollectRecordV2")
    Observable<BaseModel<CollectGoodsBean>> selectCollectRecord(@Body RequestBody body);

    @POST("display/batchdeleteCollectRecord")
    Observable<BaseModel<String>> batchdeleteCollectRecord(@Body RequestBody body);

    @POST("display/getMallMaterialSourceDetail")
    Observable<BaseModel<MaterialSourceDetailBean>> getMallMaterialSourceDetail(@Body RequestBody body);

    @POST("display/mallMaterialSourceLike")
    Observable<BaseModel<SourceLikeBean>> mallMaterialSourceLike(@Body RequestBody body);

    @POST("order/v2/getOrderList")
    Observable<BaseModel<OrderListResult>> getOrderList(@Body RequestBody body);

    @POST("order/v2/getOrderDetail")
    Observable<BaseModel<OrderInfoDetailResult>> getOrderDetail(@Body RequestBody body);

    /**
     * A raw BaseModel has no payload type, so the compiler warns on use, and callers can only look
     * at the envelope. The same applies to deleteOrder, cancelOrder, returnMoney, returnGoods,
     * cancelRefund, saveOrderReturnShip, sendCard, sendPackage and addTradeSupperValue.
     */
    @POST("order/v2/confirmOrder")
    Observable<BaseModel> confirmOrder(@Body RequestBody body);

    @POST("display/getResultBySiteMark")
    Observable<BaseModel<ResultByThemeCode>> resultByThemeCode(@Body RequestBody body);

    @POST("order/v2/getOrderShipDetail")
    Observable<BaseModel<OrderShipResultNew>> getOrderShipDetail(@Body RequestBody body);

    @POST("order/v2/delete")
    Observable<BaseModel> deleteOrder(@Body RequestBody body);

    @POST("order/v2/cancelOrder")
    Observable<BaseModel> cancelOrder(@Body RequestBody body);

    @POST("order/v2/returnMoney")
    Observable<BaseModel> returnMoney(@Body RequestBody body);

    @POST("order/v2/returnGoods")
    Observable<BaseModel> returnGoods(@Body RequestBody body);

    @POST("order/v2/cancelRefund")
    Observable<BaseModel> cancelRefund(@Body RequestBody body);

    @POST("comment/selectByPage")
    Observable<BaseModel<CommentListResult>> getCommentList(@Body RequestBody body);

    /**
     * Returns an ArrayList of CommentCountBean rather than a single count, so callers should
     * expect several entries per request.
     */
    @POST("comment/getCountByGoodSn")
    Observable<BaseModel<ArrayList<CommentCountBean>>> getCountByGoodSn(@Body RequestBody body);


    @POST("assistance/getAssistanceUser")
    Observable<BaseModel<LaxinUserResponse>> getAssistanceUser(@Body RequestBody body);

    @POST("assistance/userGetActivity")
    Observable<BaseModel<LaxinResponse>> userGetActivity(@Body RequestBody body);

    @POST("assistance/userMakeAssistance")
    Observable<BaseModel<LaxinTeamResponse>> userMakeAssistance(@Body RequestBody body);

    @POST("userTask/getUserSignInInfo")
    Observable<BaseModel<SignInInfoBean>> getUserSignInInfo(@Body RequestBody body);

    @POST("userTask/userSignIn")
    Observable<BaseModel<SignInResultBean>> userSignIn(@Body RequestBody body);

    @POST("comment/v2/insertList")
    Observable<BaseModel<Object>> commitComment(@Body RequestBody body);

    @POST("order/v2/saveOrderReturnShip")
    Observable<BaseModel> saveOrderReturnShip(@Body RequestBody body);

    @POST("order/v2/getReturnReasonInfo")
    Observable<BaseModel<ArrayList<ReturnGoodsReason>>> getReturnReasonInfo(@Body RequestBody body);

    @POST("order/v2/queryReturnOrderList")
    Observable<BaseModel<ReturnOrderListBeanNew>> queryReturnOrderList(@Body RequestBody body);

    @POST("order/v2/queryReturnDetail")
    Observable<BaseModel<ReturnGoodsDetailResponse>> queryReturnDetail(@Body RequestBody body);

    /**
     * The method name is spelled getAddrssList and stays so for callers. It hits
     * userAddress/v2/getList with AddressBean items, a different endpoint and class from
     * getAddressList, which uses AddressListBean.
     */
    @POST("userAddress/v2/getList")
    Observable<BaseModel<List<AddressBean>>> getAddrssList(@Body RequestBody body);

    @POST("userAddress/v2/getZoneList")
    Observable<BaseModel<List<CityBean>>> getZoneList(@Body RequestBody body);

    @POST("userAddress/v2/addOrEdit")
    Observable<BaseModel<Object>> addOrEdit(@Body RequestBody body);

    /**
     * Like getAddrssList, the name addrssdelete is kept as spelled; the payload is untyped, as for
     * addOrEdit.
     */
    @POST("userAddress/v2/delete")
    Observable<BaseModel<Object>> addrssdelete(@Body RequestBody body);

    @POST("points/actionGetPointInfo")
    Observable<BaseModel<List<PointInfoBean>>> actionGetPointInfo(@Body RequestBody body);

    @POST("points/actionPointsChange")
    Observable<BaseModel<String>> actionPointsChange(@Body RequestBody body);

    @POST("user/dalbelix/getUserPointsList")
    Observable<BaseModel<UserPointsBean>> getUserPointsList(@Body RequestBody body);

    @POST("points/actionGetExchangeHistory")
    Observable<BaseModel<ExchangeRecordBean>> actionGetExchangeHistory(@Body RequestBody body);

    /**
     * Shares its endpoint with getHorseRace but expects the payload to be a JSON list of
     * HorseBean.
     */
    @POST("display/getHorseRaceList")
    Observable<BaseModel<List<HorseBean>>> getHorseRaceList(@Body RequestBody body);

    @POST("card/dalbelix/sendCard")
    Observable<BaseModel> sendCard(@Body RequestBody body);

    @POST("card/sendPackage")
    Observable<BaseModel> sendPackage(@Body RequestBody body);

    @POST("user/dalbelix/cardBinding")
    Observable<BaseModel<Object>> cardBinding(@Body RequestBody body);

    /**
     * Most of the cart endpoints are absolute /api/cart/... paths. clearInvalidGoods, getFreeList,
     * useCoupon, getCouponList, getGiftGoodsListInfo, modifyGiftProduct and getCartGoodsNum use
     * relative cart/... paths, so the two sets only line up when the base URL's path is /api/.
     */
    @POST("/api/cart/toCollectBills")
    Observable<BaseModel<OrderBean>> collectBills(@Body RequestBody body);

    @POST("/api/cart/removeBatchProduct")
    Observable<BaseModel<String>> removeBatchProduct(@Body RequestBody body);

    @POST("/api/cart/addProduct")
    Observable<BaseModel<String>> addProduct(@Body RequestBody body);

    /**
     * The path keeps the spelling refreash while the method uses refresh. Both this and
     * refreshCartToOrderService parse into ShoppingResultBean, so the same rendering code can take
     * either result.
     */
    @POST("/api/cart/refreashCart")
    Observable<BaseModel<ShoppingResultBean>> refreshCart(@Body RequestBody body);

    @POST("/api/cart/v2/refreashCartToOrderService")
    Observable<BaseModel<ShoppingResultBean>> refreshCartToOrderService(@Body RequestBody body);

    @POST("/api/cart/choosePromoInfo")
    Observable<BaseModel<String>> choosePromoInfo(@Body RequestBody body);

    @POST("/api/cart/checkCartItemStatus")
    Observable<BaseModel<String>> checkCartItemStatus(@Body RequestBody body);

    @POST("/api/cart/checkCartMultItemStatus")
    Observable<BaseModel<String>> checkCartMultiItemStatus(@Body RequestBody body);

    @POST("/api/cart/modifyProductAttr")
    Observable<BaseModel<String>> modifyProductAttr(@Body RequestBody body);

    @POST("/api/cart/modifyProductCount")
    Observable<BaseModel<String>> modifyProductCount(@Body RequestBody body);

    @POST("userAddress/freightTemplate/getAddressList")
    Observable<BaseModel<List<AddressListBean>>> getAddressList(@Body RequestBody body);

    @POST("/api/cart/updateCartItemStatus")
    Observable<BaseModel<String>> updateCartItemStatus(@Body RequestBody body);

    @POST("/api/cart/getPackageListByStatus")
    Observable<BaseModel<List<CartPackageBean>>> getPackageListByStatus(@Body RequestBody body);

    @POST("cart/clearInvalidGoods")
    Observable<BaseModel<String>> clearInvalidGoods(@Body RequestBody body);

    @POST("cart/getFreeList")
    Observable<BaseModel<List<CartPackageBean>>> getFreeList(@Body RequestBody body);

    @POST("/api/cart/usePackages")
    Observable<BaseModel<Object>> usePackages(@Body RequestBody body);

    @POST("cart/useCoupon")
    Observable<BaseModel<String>> useCoupon(@Body RequestBody body);

    /**
     * Returns List<CouponBean> from the cart service, which is separate from the three
     * card/dalbelix/getCouponList methods above and their wrapper classes.
     */
    @POST("cart/getCouponList")
    Observable<BaseModel<List<CouponBean>>> getCouponList(@Body RequestBody body);

    @POST("cart/useFree")
    Observable<BaseModel<String>> useFree(@Body RequestBody body);

    /**
     * Unlike the other login calls, this returns a UserBean rather than a LoginBean, and its path
     * ends in .do.
     */
    @POST("silentLogin.do")
    Observable<BaseModel<UserBean>> silentLogin(@Body RequestBody body);

    @POST("app/dalbelix/validateMobile")
    Observable<BaseModel<String>> validateMobile(@Body RequestBody body);

    @POST("app/dalbelix/unionLogin")
    Observable<BaseModel<LoginBean>> unionLogin(@Body RequestBody body);

    @POST("search/getVisitHistory")
    Observable<BaseModel<VisitHistoryInfoBean>> getVisitHistory(@Body RequestBody body);

    @POST("display/addCollectRecord")
    Observable<BaseModel<Object>> addCollectRecord(@Body RequestBody body);

    @POST("search/delVisitHistory")
    Observable<BaseModel<Object>> delVisitHistory(@Body RequestBody body);

    @POST("display/deleteCollectRecord")
    Observable<BaseModel<Object>> deleteCollectRecord(@Body RequestBody body);

    @POST("display/batchAddCollectRecord")
    Observable<BaseModel<String>> batchAddCollectRecord(@Body RequestBody body);

    @POST("search/batchDelVisitHistory")
    Observable<BaseModel<Object>> batchDelVisitHistory(@Body RequestBody body);

    /**
     * presentTorder and refundTorder both return an ArrayList of OrderInfoItemsBean, but one sits
     * under order/v2/ and the other directly under order/.
     */
    @POST("order/v2/presentTorder")
    Observable<BaseModel<ArrayList<OrderInfoItemsBean>>> presentTorder(@Body RequestBody body);

    /**
     * This parses into AliPayBean, while payOrder and secondKillPayOrder use PayBean; payment
     * callers must handle the two classes separately.
     */
    @POST("alipay/v2/aliPayOrder")
    Observable<BaseModel<AliPayBean>> aliPayOrder(@Body RequestBody body);

    @POST("help/queryArticleByArticleId")
    Observable<BaseModel<IntergralRuleBean>> queryArticleByArticleId(@Body RequestBody body);

    @POST("help/getArticleList")
    Observable<BaseModel<ArticleBean>> getArticleList(@Body RequestBody body);

    @POST("user/dalbelix/getLevelList")
    Observable<BaseModel<List<LeveListBean>>> getLevelList(@Body RequestBody body);

    @POST("user/dalbelix/getUserInfoByAuthCode")
    Observable<BaseModel<WechatBean>> getUserInfoByAuthCode(@Body RequestBody body);

    /**
     * Same endpoint as getChannel, but returns a Retrofit Call. Nothing is sent until execute(),
     * which blocks the calling thread, or enqueue() is called, and a Call runs only once, so it
     * must be cloned to retry.
     */
    @POST("channel/getList")
    Call<BaseModel<Object>> getChannelList(@Body RequestBody body);

    @POST("user/bindWxAccount")
    Observable<BaseModel<BindWxBean>> bindWxAccount(@Body RequestBody body);

    @POST("common/appNoticeReward")
    Observable<BaseModel<Object>> appNoticeReward();

    @POST("bgCoin/bindCard")
    Observable<BaseModel<Object>> bindCard(@Body RequestBody body);

    @POST("bgCoin/getUserAccount")
    Observable<BaseModel<UserAccountBean>> getUserAccount(@Body RequestBody body);

    /**
     * The password is set under user/ but checked under bgCoin/ by checkBgCoinPwd, so the two
     * calls resolve under different path prefixes.
     */
    @POST("user/setBgCoinPwd")
    Observable<BaseModel<String>> setBgCoinPwd(@Body RequestBody body);

    @POST("bgCoin/checkBgCoinPwd")
    Observable<BaseModel<String>> checkBgCoinPwd(@Body RequestBody body);

    /**
     * Returns a single CartPackageBean, while getPackageListByStatus and getFreeList return lists
     * of the same class.
     */
    @POST("order/v2/getOrderCoupon")
    Observable<BaseModel<CartPackageBean>> getOrderCoupon(@Body RequestBody body);

    /**
     * The payload is a boxed Boolean, so it may be null as well as true or false; test it against
     * Boolean.TRUE rather than unboxing it.
     */
    @POST("card/dalbelix/sendCardByLevel")
    Observable<BaseModel<Boolean>> sendCardByLevel(@Body RequestBody body);

    @POST("user/dalbelix/checkIDCard")
    Observable<BaseModel<String>> checkIDCard(@Body RequestBody body);

    /**
     * Relative display/ path, whereas addOrUpdateSource is absolute; under a base URL not ending
     * in /api/, the two source calls would reach different paths.
     */
    @POST("display/delSource")
    Observable<BaseModel<String>> delSource(@Body RequestBody body);
    @POST("/api/cart/removeProduct")
    Observable<BaseModel<String>> removeProduct(@Body RequestBody body);

    /**
     * Sends the request once for a batch and returns an ArrayList of CardLnBean.
     */
    @POST("card/batchQueryCardLnByCardLn")
    Observable<BaseModel<ArrayList<CardLnBean>>> batchQueryCardLnByCardLn(@Body RequestBody body);


    /**
     * Untyped payload; a caller that only needs to know whether the edit succeeded reads the
     * BaseModel envelope.
     */
    @POST("order/v2/editMasterOrderAddress")
    Observable<BaseModel<Object>> editMasterOrderAddress(@Body RequestBody body);

    @POST("order/refundTorder")
    Observable<BaseModel<ArrayList<OrderInfoItemsBean>>> refundTorder(@Body RequestBody body);
    /**
     * Takes no argument, so an empty body is posted, as with appNoticeReward; the AliSign result
     * is the only data this call provides.
     */
    @POST("app/dalbelix/alipayLoginAuthSign")
    Observable<BaseModel<AliSign>> alipayLoginAuthSign();

    @POST("/api/cart/v2/getDefaultAddress")
    Observable<BaseModel<AddressBean>> getDefaultAddress(@Body RequestBody body);

    /**
     * Lists by user. tradeSupperValueInfo, addTradeSupperValue and orderSupperValueListByOrderSn,
     * declared at the end of the interface, cover the same order/ group.
     */
    @POST("order/tradeSupperValueListByUser")
    Observable<BaseModel<BaoJiaListBean>> tradeSupperValueListByUser(@Body RequestBody body);

    @POST("product/getFreightInfoByProvince")
    Observable<BaseModel<FreightInfoBean>> getFreightInfoByProvince(@Body RequestBody body);

    @POST("product/getProductCodeByIntlCode")
    Observable<BaseModel<IntlCodeBean>> getProductCodeByIntlCode(@Body RequestBody body);

    @POST("product/selectBrandInfoByBrandCode")
    Observable<BaseModel<List<BrandDetail>>> selectBrandInfoByBrandCode(@Body RequestBody body);

    /**
     * getBargainActivity and joinActivity both parse into BargainDetailBean, so one screen model
     * can take the result of either.
     */
    @POST("bargain/getBargainActivity")
    Observable<BaseModel<BargainDetailBean>> getBargainActivity(@Body RequestBody body);

    /**
     * getBargainProductInfo, getBargainGoodsSkuInfo, getSecondGoodsDetainInfo and
     * getSecondGoodsSkuInfo all parse into ProductInfoBean, the same class getProductInfo uses.
     */
    @POST("bargain/getBargainProductInfo")
    Observable<BaseModel<ProductInfoBean>> getBargainProductInfo(@Body RequestBody body);

    @POST("bargain/getBargainInfos")
    Observable<BaseModel<List<BargainInfo>>> getBargainInfo(@Body RequestBody body);

    @POST("bargain/getBargainJoinActivityList")
    Observable<BaseModel<BargainJoinBean>> getBargainJoinActivityList(@Body RequestBody body);

    @POST("bargain/createBargainActivity")
    Observable<BaseModel<BargainCreateBean>> createBargainActivity(@Body RequestBody body);

    /**
     * The order is created under bargainOrder/, while the activity calls use bargain/; its result
     * is the OrderPayBean that createOrder and secondKillCreateOrder also return.
     */
    @POST("bargainOrder/createOrder")
    Observable<BaseModel<OrderPayBean>> bargainCreateOrder(@Body RequestBody body);

    @POST("bargain/joinActivity")
    Observable<BaseModel<BargainDetailBean>> joinActivity(@Body RequestBody body);

    @POST("bargain/getBargainGoodsSkuInfo")
    Observable<BaseModel<ProductInfoBean>> getBargainGoodsSkuInfo(@Body RequestBody body);

    @POST("bargain/getBargainProductList")
    Observable<BaseModel<BargainProductBean>> getBargainProductList(@Body RequestBody body);

    @POST("second/getSecondGoodsDetainInfo")
    Observable<BaseModel<ProductInfoBean>> getSecondGoodsDetainInfo(@Body RequestBody body);

    @POST("second/getSecondGoodsList")
    Observable<BaseModel<SpikeItemBean>> getSecondGoodsList(@Body RequestBody body);

    @POST("second/getSecondGoodsSkuInfo")
    Observable<BaseModel<ProductInfoBean>> getSecondGoodsSkuInfo(@Body RequestBody body);

    /**
     * Returns a list of SpikeTimeBean, while getSecondGoodsList returns one SpikeItemBean per
     * request.
     */
    @POST("second/getSecondList")
    Observable<BaseModel<List<SpikeTimeBean>>> getSecondList(@Body RequestBody body);

    /**
     * validateProduct and validateProductBargain share ValidateProductBean but post to the
     * secondKill/ and bargainOrder/ endpoints respectively.
     */
    @POST("secondKill/validateProduct")
    Observable<BaseModel<ValidateProductBean>> validateProduct(@Body RequestBody body);

    @POST("bargainOrder/validateProduct")
    Observable<BaseModel<ValidateProductBean>> validateProductBargain(@Body RequestBody body);

    @POST("secondKill/createOrder")
    Observable<BaseModel<OrderPayBean>> secondKillCreateOrder(@Body RequestBody body);

    /**
     * This sits under pay/secondKill/, beside the pay/v2/payOrder path of payOrder, and parses
     * into the same PayBean.
     */
    @POST("pay/secondKill/payOrder")
    Observable<BaseModel<PayBean>> secondKillPayOrder(@Body RequestBody body);

    /**
     * 文件下载
     *
     * @param fileUrl
     * @return
     */
    @GET
    Observable<ResponseBody> downloadImg(@Url String fileUrl);

    /**
     * 报价详情
     *
     * @param body
     * @return
     */
    @POST("order/tradeSupperValueInfo")
    Observable<BaseModel<BaoJiaDetailBean>> tradeSupperValueInfo(@Body RequestBody body);

    /**
     * 同意报价
     *
     * @param body
     * @return
     */
    @POST("order/addTradeSupperValue")
    Observable<BaseModel> addTradeSupperValue(@Body RequestBody body);

    /**
     * 报价服务说明
     *
     * @param body
     * @return
     */
    @POST("order/orderSupperValueListByOrderSn")
    Observable<BaseModel<BaoJiaServiceResult>> orderSupperValueListByOrderSn(@Body RequestBody body);
}
