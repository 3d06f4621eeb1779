/*
 * Builds and posts the shopping-cart requests: adding goods, listing and refreshing the cart, item
 * check states, coupons and red packets, removal, moving items to favorites, gifts and
 * recommendations. The methods that send a request each build a new parameter map and hand it,
 * with a response class and the caller's Handler, to the inherited post. Most of them replace a
 * blank userId with an empty string. No fields are kept, so calls are independent and nothing here
 * enforces an order. Most target a UrlConstants.Cart endpoint; some use HOST_URL plus
 * unifyHttp.do, or the post overload without a URL, and name the operation through a method
 * parameter. Every post call except bestbuy passes false and 0L as its last two arguments.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.cart.BestbuyGoodsResponse;
import com.dalbelix.service.bean.cart.CartGoodsNumModifyResultResponse;
import com.dalbelix.service.bean.cart.CartGoodsNumResponse;
import com.dalbelix.service.bean.cart.CartInfoResponse;
import com.dalbelix.service.bean.cart.CouponResponse;
import com.dalbelix.service.bean.cart.RedemptionProductResponse;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.response.CheckPackageResponse;
import com.talnetra.bg.bean.response.PackageForCartResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 * 
 * 
 */
public class CartService extends BaseService {

    public CartService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 加入购物车
     * 
     * @param handler
     * @param userId 用户Id
     * @param storeId 商家Id（UF_01等）
     * @param productType 加购物车商品类型（[FITTING]：配饰的加入商品的类型值
     *            ，[COLLOCATION]：搭配商品的类型值，[DIY]：diy的商品加入的类型值，[PRODUCT]：其他商品）
     * @param extensionId 商品类型关联的ID（ [FITTING]传搭配ID，[COLLOCATION]传搭配ID
     *            typeId,[DIY]DIY唯一Id）
     * @param count 加入购物车数量
     * @param goods 加入购物车商品
     */
    public void addGoods2Cart(Handler handler, String userId, String storeId, String productType,
            String extensionId, String count, List<AddCartParams> goods) {
    	// The whole goods list is turned into one JSON string by GsonUtils and sent as the value
    	// of the single goods key, not as separate keys per item.
    	String goods_str = GsonUtils.getJsonStrByListObj2(goods);
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods", goods_str);
        // When StringUtils.isBlank reports the user id blank (null or whitespace), an empty string
        // is sent instead, so the userId key here never holds null.
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("productType", productType);
        params.put("extensionId", extensionId);
        params.put("count", count);
        // The caller's store id travels under channelCode, as in most item calls. The coupon and
        // red-packet calls send it as storeId, and removeCart as channel_code.
        params.put("channelCode", storeId);
        String url = UrlConstants.Cart.ADD_GOODS_TO_CART;
        post(handler, url, params, AddCartResponse.class, false,
                0L);
    }

    /**
     * 获取购物车列表数据
     * 
     * @param handler
     * @param userId
     * @param gpix
     */
    public void getCartData(Handler handler, String userId, String gpix) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // getCartData and refreshCart send identical requests: same URL, same userId and gpix
        // keys, same CartInfoResponse.
        params.put("gpix", gpix);
        String url = UrlConstants.Cart.GET_CART_LIST;
        post(handler, url, params, CartInfoResponse.class, false,
                0L);
    }

    /**
     * 获取购物车中商品数量
     * 
     * @param handler
     * @param userId
     */
    public void getCartGoodsNum(Handler handler, String userId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        String url = UrlConstants.Cart.GET_CART_GOODS_NUM;
        // Only the user id is sent; the reply is parsed into CartGoodsNumResponse rather than the
        // full CartInfoResponse.
        post(handler, url, params, CartGoodsNumResponse.class, false,
                0L);
    }

    /**
     * 单选框状态
     * 
     * @param handler
     * @param userId
     * @param cartItemId
     * @param checkStatus
     *            (选中状态,true,false)
     */
    public void itemCheckboxStatus(Handler handler, String userId, String cartItemId,
            String checkStatus,String shopNumber) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // checkStatus is forwarded as text with no parsing here, so whatever string the caller
        // builds reaches the server unchanged.
        params.put("cartItemId", cartItemId);
        params.put("checkStatus", checkStatus);
        params.put("channelCode", shopNumber);
        String url = UrlConstants.Cart.UPDATE_CART_ITEM_CHECKED_STATUS;
        post(handler, url, params, BaseResponse.class,false,
                0L);
    }
    
    /**
     * Sends the same userId, cartItemId, checkStatus and channelCode keys as itemCheckboxStatus;
     * the two differ only in the endpoint constant they post to.
     */
    public void allCheckboxStatus(Handler handler, String userId, String cartItemId,
            String checkStatus,String shopNumber) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("cartItemId", cartItemId);
        params.put("checkStatus", checkStatus);
        params.put("channelCode", shopNumber);
        String url = UrlConstants.Cart.UPDATE_CART_ALL_ITEM_CHECKED_STATUS;
        post(handler, url, params, BaseResponse.class,false,
                0L);
    }

    /**
     * 获取优惠券列表
     * 
     * @param handler
     * @param userId
     */
    public void getCartCoupon(Handler handler, String userId,String cartItemId,String brandCode,String storeId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // cartItemId, brandCode and storeId go in as given, so a null argument becomes a null map
        // value rather than the empty string used for userId.
        params.put("cartItemId",cartItemId);
        params.put("brandCode",brandCode);
        params.put("storeId",storeId);
        String url = UrlConstants.Cart.GET_COUPON_LIST;
        post(handler, url, params, CouponResponse.class, false,
                0L);
    }

    /**
     * 使用或取消优惠券
     * 
     * @param handler
     * @param userId
     * @param cartItemId
     * @param cardCouponNos
     * @param storeId
     */
    public void useOrCancelCoupon(Handler handler, String userId,String cartItemId, String cardCouponNos,String storeId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("cartItemId", cartItemId);
        // cardCouponNos is a single string that is not split or validated here; its list format is
        // set by the caller.
        params.put("cardCouponNos", cardCouponNos);
        params.put("storeId", storeId);
        String url = UrlConstants.Cart.USE_OR_CANCEL_COUPON;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 获取红包列表
     * 
     * @param userId
     * @param storeId
     */
    public void getCartPackageList(Handler handler, String userId, String storeId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("storeId", storeId);
        String url = UrlConstants.Cart.GET_RED_PACKAGE_LIST;
        // The reply type is PackageForCartResponse, not a cart type, so callers read red packets
        // from this response rather than from the cart list.
        post(handler, url, params, PackageForCartResponse.class,false,
                0L);
    }

    /**
     * 使用或取消红包
     * 
     * @param handler
     * @param userId
     * @param storeId
     * @param cardPackageNoList
     * @param use 为false时不传红包列表，即取消使用
     */
    public void useOrCancelPackage(Handler handler, String userId,
             String storeId,String cardPackageNoList, boolean use) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",StringUtils.isBlank(userId) ? "" : userId);
        params.put("storeId", storeId);
        // When use is false the cardPackageNoList key is left out entirely and the caller's string
        // is ignored. The same endpoint then receives only userId and storeId.
        if (use) {
            params.put("cardPackageNoList", cardPackageNoList);
        }

        String url = UrlConstants.Cart.USE_OR_CANCEL_RED_PACKAGE;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 验证是否使用红包
     * 
     * @param handler
     * @param userId
     * @param storeId
     * @param cardPackageNoList
     */
    public void checkPackageForCart(Handler handler, String userId, String storeId, String cardPackageNoList) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("storeId", storeId);
        // Unlike useOrCancelPackage, the package list is always put in here, even when it is null
        // or empty.
        params.put("cardPackageNoList", cardPackageNoList);
        String url = UrlConstants.Cart.CHECK_RED_PACKAGE;
        post(handler, url, params, CheckPackageResponse.class, false,
                0L);
    }

    /**
     * 清空购物车
     * 
     * @param handler
     * @param userId
     */
    public void removeCart(Handler handler, String userId, String storeId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channel_code", storeId);
        String url = UrlConstants.Cart.REMOVE_CART;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 删除商品
     * 
     * @param userId
     * @param storeId
     * @param cartItemId
     */
    public void removeGoods(Handler handler, String userId, String storeId, String cartItemId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channelCode", storeId);
        // Removes one item by its id. batchRemoveGoods takes several ids in one string for another
        // endpoint, and storeCartBatchRemoveGoods takes a per-store string posted without a URL.
        params.put("cartItemId", cartItemId);
        String url = UrlConstants.Cart.REMOVE_GOODS;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 一键云货架
     * 
     * @param userId
     * @param goodSn
     */
    public void moveFavorites(Handler handler, String userId, String goodSn) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // The goods serial number is sent under collectProductId, with no cart item or store id,
        // unlike the batch cartMoveFavorites.
        params.put("collectProductId", goodSn);

        String url = UrlConstants.Cart.MOVE_FAVORITES;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 修改数量
     * 
     * @param userId
     * @param storeId
     * @param cartItemId
     * @param count
     */
    public void modifyGoodsNum(Handler handler,String userId, String storeId, String cartItemId, String count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channelCode", storeId);
        params.put("cartItemId", cartItemId);
        // count stays a string and is not checked here, so zero or negative text reaches the
        // server unchanged. The reply is parsed as CartGoodsNumModifyResultResponse, not
        // BaseResponse.
        params.put("count", count);
        String url = UrlConstants.Cart.MODIFY_GOODS_NUM;
        post(handler, url, params, CartGoodsNumModifyResultResponse.class, false,
                0L);
    }

    /**
     * 合并购物车（当前不发送请求）
     * 
     * @param userId
     */
    public void mergeCart(Handler handler,String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
         String url = UrlConstants.Cart.MERGE_CART;
    }

    /**
     * 清空购物车
     * 
     * @param userId
     * @param storeId
     */
    public void clearnCart(Handler handler, String userId, String storeId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // Posts to CLEARN_CART with the store id under channelCode; removeCart posts to
        // REMOVE_CART with the key channel_code.
        params.put("channelCode", storeId);
        String url = UrlConstants.Cart.CLEARN_CART;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * 刷新购物车
     * 
     * @param userId
     * @param gpix
     */
    public void refreshCart(Handler handler, String userId, String gpix) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("gpix", gpix);
        String url = UrlConstants.Cart.GET_CART_LIST;
        post(handler, url, params, CartInfoResponse.class, false,
                0L);
    }

    
    /**
     * 更新特惠状态
     * @param handler
     * @param userId
     * @param storeId
     * @param cartItemId
     * @param ruleVersion
     */
    public void modifyPrivilege(Handler handler,String userId, String storeId, String cartItemId, String ruleVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channelCode", storeId);
        params.put("cartItemId", cartItemId);
        params.put("ruleVersion", ruleVersion);
        String url = UrlConstants.Cart.MODIFY_PROMOS_VERSION;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }

    /**
     * All item ids arrive as one cartItemIds string that this method neither joins nor splits, so
     * the separator format is set by the caller.
     */
    public void batchRemoveGoods(Handler handler,String userId,String storeId,String cartItemIds){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channelCode", storeId);
        params.put("cartItemIds", cartItemIds);
        String url = UrlConstants.Cart.BATCH_REMOVE_GOODS;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }
    
  /**
   * 保存当前没有被选中的商品状态
   * @param handler
   * @param userId
   */
    public void saveCartNoChosenStatus(Handler handler, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the user id is sent; no item ids or check states go with this request.
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        String url = UrlConstants.Cart.SAVE_CART_NO_CHOSEN_GOODS;
        post(handler, url, params, BaseResponse.class, false,
                0L);
    }
    
    public void useOrCancelMemberPrice(){
        
    }
    
    public void submitOrder(){
        
    }

    /**
     * 刷新购物车服务
     * @param handler
     * @param userId
     * @param gpix
     * @param userPoints
     */
    public void refreashCartToOrderService(Handler handler,String userId,String gpix,int userPoints){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("gpix", gpix);
        // userPoints is sent as decimal text, so 150 becomes "150" and a negative value keeps its
        // minus sign.
        params.put("userPoints", userPoints+"");
        String url = UrlConstants.Cart.REFRESH_CART_TO_ORDER_SERVICE;
        post(handler, url, params, CartInfoResponse.class, false,
                0L);
    }
    
    /**
     * 一键云货架批量
     * @param handler
     * @param userId
     * @param storeId
     * @param cartItemIds
     * @param collectProductIds
     */
    public void cartMoveFavorites(Handler handler,String userId,
            String storeId, String cartItemIds, String collectProductIds) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("channelCode", storeId);
        params.put("collectProductIds", collectProductIds);
        params.put("cartItemIds", cartItemIds);
        // This uses the post overload that takes no URL. The method value is the only thing in
        // this call that names the operation, and both id lists are forwarded as single strings.
        params.put("method", "CART_MOVE_FAVORITES");
         post(handler, params, BaseResponse.class, false,
                 0L);
    }
    
    /**
     * 猜你喜欢
     * @param handler
     * @param userId
     * @param limit
     */
    public void bestbuy(Handler handler, String userId,int limit) {
        Map<String, String> params = new HashMap<String, String>();
        // userId goes in unchanged, with no blank-to-empty substitution, so a null id is sent as a
        // null map value. limit becomes decimal text, so 10 becomes "10". This is the only call in
        // the class that passes 5L.
        params.put("userId", userId);
        params.put("limit", String.valueOf(limit));
        String url = UrlConstants.Cart.BESET_BUY_GOODS;
        post(handler, url, params, BestbuyGoodsResponse.class, false, 5L);
    }
    /**
     * 获取赠品商品列表
     * 
     * @param handler
     * @param userId
     * @param gpix
     * @param promoId
     */
    public void getGiftGoodsList(Handler handler, String userId,
    		String gpix,String promoId) {
    	Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("gpix", gpix);
    	// promoId and gpix are forwarded unchanged. The reply is parsed as
    	// RedemptionProductResponse, the only use of that type here.
    	params.put("promoId", promoId);
        String url = UrlConstants.Cart.GET_GIFT_GOODS_LIST;
         post(handler, url, params, RedemptionProductResponse.class,
                 false, 0L);
    }
    
    /**
     * 刷新一个商家
     * @param handler
     * @param userId
     * @param storeId
     * @param gpix
     */
    public void refreshShopper(Handler handler,String userId,String storeId, String gpix){
    	Map<String, String> params = new HashMap<String, String>();
    	// checkMap receives the map while it is still empty. The four entries below are added
    	// after it returns, so they replace any entry it may have put under the same keys.
    	checkMap(params);
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("gpix", gpix);
        params.put("channelCode", storeId);
        params.put("method", "CART_REFREASH_GROUP");
        // The URL is HOST_URL plus unifyHttp.do rather than a Cart constant. The method key
        // CART_REFREASH_GROUP names the operation, and the reply is parsed as a full
        // CartInfoResponse.
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, CartInfoResponse.class, false,
                0L);
    }
    
    /**
     * 一键批量云货架接口
     * @param handler
     * @param userId
     * @param goodSns
     */
    public void batchFavorites(Handler handler, String userId, String goodSns){
    	Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        // All serial numbers travel as one collectProductIdLists string under method
        // PRODUCT_COLLECTIONS_ADD_BATCH. Unlike moveFavorites, the reply is parsed as
        // CartInfoResponse.
        params.put("collectProductIdLists", goodSns);
        params.put("method", "PRODUCT_COLLECTIONS_ADD_BATCH");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, CartInfoResponse.class, false,
                0L);
    }
    
    /**
     * wap跳转返回来继续下单，刷新购物车列表，刷新时已选择wap收货人信息
     * @param mHandler 
     * @param userId 用户ID
     * @param diyId 当前diy商品唯一值
     * @param orderType 订单类型 1。订单2。发布
     * @param gpix 商城（暂支持勾选）
     */
    public void getRefreshWapCartToOrderCommit(Handler mHandler, String userId,String diyId,String orderType,String gpix){
    	Map<String, String> params = new HashMap<String, String>();
        // All four values go in unchanged, userId included with no blank check, so null arguments
        // become null map values.
        params.put("userId", userId);
        params.put("diyId", diyId);
        params.put("orderType", orderType);
        params.put("gpix", gpix);
        params.put("method", "CART_WAP_REFREASH_TO_ORDER");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(mHandler, url, params, CartInfoResponse.class, false,
                0L);
    }
    
    /**
     * 店铺内全部删除
     * 
     * @param handler
     * @param userId
     * @param storeCartJsonStr
     */
    public void storeCartBatchRemoveGoods(Handler handler, String userId, String storeCartJsonStr) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        params.put("storeCartJsonStr", storeCartJsonStr);
        params.put("method", "STORE_CART_REMOVE_BATCH_PRODUCT");
        // Like cartMoveFavorites, this posts without a URL, so the method key alone identifies the
        // operation. storeCartJsonStr is forwarded as given; nothing here serializes or checks it.
        post(handler, params, BaseResponse.class, false,
                0L);
    }
}
