/*
 * Sends the requests behind flash-sale purchases: a product's sale time, colour and size choices,
 * adding sale goods to the cart, turning that cart into order data, clearing it, and promotion
 * details. Each method builds a string map and hands it to the inherited post with a URL from
 * UrlConstants and a response class, and the result comes back through the Handler. secondCode
 * ties the time and choice queries to one sale, while the add, to-order and clean calls all key on
 * userId. Every call here passes false and 0L as the last two post arguments.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.cart.CartInfoResponse;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ChoosableColorOrSizeResponse;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.response.NMPromotionResponse;
import com.talnetra.bg.bean.response.SecondTimeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondGoodService extends BaseService {

    public SecondGoodService(BaseGsonService mBaseGsonService) {
	super(mBaseGsonService);
    }

    public void getGoodSecondTime(Handler mHandler, String secondCode, String productSysCode) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("productSysCode", productSysCode);
	params.put("secondCode", secondCode);
	String url = UrlConstants.Second.GET_MALL_SECOND_TIME;
	post(mHandler, url, params, SecondTimeResponse.class, false, 0L);
    }

    // 根据尺码查询可选颜色列表 ChoosableColorOrSizeResponse
    public void chooseSecondColorBySize(Handler mHandler, String productSysCode, String channelCode, String sizeCode, String secondCode) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("productSysCode", productSysCode);
	params.put("channelCode", channelCode);
	params.put("sizeCode", sizeCode);
	params.put("secondCode", secondCode);
	// Colours for a chosen size and sizes for a chosen colour (chooseSecondSizeByColor) parse into
	// the same ChoosableColorOrSizeResponse. Only the key sent (sizeCode or colorCode) and the URL
	// differ.
	String url = UrlConstants.Second.CHOOSE_SECOND_COLOR;
	post(mHandler, url, params, ChoosableColorOrSizeResponse.class, false, 0L);
    }

    public void chooseSecondSizeByColor(Handler mHandler, String productSysCode, String channelCode, String colorCode, String secondCode) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("productSysCode", productSysCode);
	params.put("channelCode", channelCode);
	params.put("colorCode", colorCode);
	params.put("secondCode", secondCode);
	String url = UrlConstants.Second.CHOOSE_SECOND_SIZE;
	post(mHandler, url, params, ChoosableColorOrSizeResponse.class, false, 0L);
    }

    // 添加秒杀价商品到购物车
    public void addSecondGoodToCart(Handler mHandler, String userId, String channelCode, String extensionId, List<AddCartParams> goods) {
	// The goods list is flattened into one JSON string by GsonUtils because the parameter map
	// holds only strings. It travels as the single "goods" field.
	String goods_str = GsonUtils.getJsonStrByListObj2(goods);
	Map<String, String> params = new HashMap<String, String>();
	params.put("userId", userId);
	params.put("channelCode", channelCode);
	params.put("extensionId", extensionId);
	params.put("goods", goods_str);

	String url = UrlConstants.Second.ADD_SECOND_GOODS_TO_CART;
	post(mHandler, url, params, AddCartResponse.class, false, 0L);
    }

    /**
     * Posts userId and gpix unchanged and parses the reply as CartInfoResponse, so the caller gets
     * cart contents for the order step.
     */
    public void getSecondCartToOrderService(Handler mHandler, String userId, String gpix) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("userId", userId);
	params.put("gpix", gpix);
	String url = UrlConstants.Second.SECOND_CART_TO_ORDER_SERVICE;
	post(mHandler, url, params, CartInfoResponse.class, false, 0L);
    }

    //清理秒杀订单数据
    public void cleanSecondCartData(Handler mHandler, String userId) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("userId", userId);
	String url = UrlConstants.Second.CLEAN_SECOND_CART_DATA;
	// Clearing reuses AddCartResponse as its reply type, so callers read its outcome the same way
	// as after addSecondGoodToCart.
	post(mHandler, url, params, AddCartResponse.class, false, 0L);
    }

    //秒杀说明.
    public void getNMPromotion(Handler mHandler, String promoId) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("promoId", promoId);
	// This URL comes from UrlConstants.Promotion, not UrlConstants.Second, making it the only
	// request here outside the Second URL group.
	String url = UrlConstants.Promotion.GET_NMPROMOTION;
	post(mHandler, url, params, NMPromotionResponse.class, false, 0L);
    }
}
