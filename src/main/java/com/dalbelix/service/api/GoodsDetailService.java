/*
 * Wraps the product-detail requests: each method packs its string arguments into a parameter map,
 * puts an empty string in place of any value that StringUtils reports as blank, and passes the map
 * to the post inherited from BaseService. It also passes an endpoint URL constant and the response
 * class the reply is to be parsed into. Every method returns void and hands the caller's Handler
 * to post, so any reply is left to post to deliver. The class has no fields, so its methods share
 * no state and need no call order. Only getGoodsInfo, getNewGoodsInfo and getNewGoodsInfoByPara
 * check required codes first, answering a blank one with a local warning Message instead of a
 * request.
 */
package com.dalbelix.service.api;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.goods.detail.ChoosableColorOrSizeResponse;
import com.dalbelix.service.bean.goods.detail.GoodsDescriptionResponse;
import com.dalbelix.service.bean.goods.detail.GoodsGalleryResponse;
import com.dalbelix.service.bean.goods.detail.GoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.GoodsPromoInfosResponse;
import com.dalbelix.service.bean.goods.detail.GoodsStandardPromoPriceResponse;
import com.dalbelix.service.bean.goods.detail.GoodsSuitResponse;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponseNew;
import com.dalbelix.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailResponse;
import com.dalbelix.service.bean.goods.detail.ProductSuitsListResponse;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.GetBarcodeInfoResponse;
import com.talnetra.bg.bean.product.GoodsComment;
import com.talnetra.bg.bean.product.GoodsCommentNew;
import com.talnetra.bg.bean.response.BatchCommitCommentRepsponse;
import com.talnetra.bg.bean.response.CollectStatusResponse;
import com.talnetra.bg.bean.response.GoodsDescCommentResponse;
import com.talnetra.bg.bean.response.GoodsDescCommentResponseNew;
import com.talnetra.bg.bean.response.ProductCommentCountResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailService extends BaseService {

    /**
     * The BaseGsonService is passed straight to BaseService; this class keeps nothing of its own.
     */
    public GoodsDetailService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 获取商品信息
     *
     * @param handler
     * @param productId 商品编码
     * @param storeId   渠道号
     */
    public void getGoodsInfo(final Handler handler, String productId, String storeId) {

        // Both the product code and the channel code must be non-blank before any request is
        // built; if either fails, the else branch answers the caller directly.
        if (!StringUtils.isBlank(productId) && !StringUtils.isBlank(storeId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("productSysCode", StringUtils.isNotBlank(productId) ? productId : "");
            params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
            String url = UrlConstants.GoodsDetail.GET_GOODS_INFO;
            // GoodsInfoResponse is the class post is told to parse the reply into; the trailing
            // false and 0 are the same for every request in this class.
            post(handler, url, params, GoodsInfoResponse.class, false, 0);
        } else {
            // Builds a reply locally instead of asking the server: isOk is set to "100" and the
            // message says the product code or channel code is empty.
            BaseResponse reponse = new BaseResponse();
            reponse.setIsOk("100");
            reponse.setMsg("商品编码或渠道号为空");
            Message msg = new Message();
            // Tagging the Message with ResponseCode.WARN lets the caller's handler treat this case
            // like a warning reply, with the BaseResponse as its payload.
            msg.what = ResponseCode.WARN;
            msg.obj = reponse;
            // Nothing is sent over the network on this path, and handler is dereferenced directly,
            // so it must not be null here.
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取商品描述
     *
     * @param proId
     * @param storeId
     */
    public void getGoodsDesc(final Handler handler, String proId, String storeId, String descType) {
        // Unlike getGoodsInfo there is no guard: blank arguments are still posted, just as empty
        // strings.
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proId) ? proId : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        // descType is sent as the caller gives it; this method does not check or map its value.
        params.put("descType", StringUtils.isNotBlank(descType) ? descType : "");
        String url = UrlConstants.GoodsDetail.GET_GOODS_DESCRIBE;
        post(handler, url, params, GoodsDescriptionResponse.class, false, 0);
    }

    /**
     * 获取商品活动信息
     *
     * @param proId
     * @param storeId
     */
    public void getGoodsPromotions(final Handler handler, String proId, String storeId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proId) ? proId : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        String url = UrlConstants.GoodsDetail.GET_GOODS_PROMOTIONS;
        // Same two keys as getGoodsDesc, but a different endpoint and a promotions response class.
        post(handler, url, params, GoodsPromoInfosResponse.class, false, 0);
    }

    /**
     * 获取商品组合信息
     *
     * @param proId
     * @param storeId
     */
    public void getGoodsSuit(final Handler handler, String proId, String storeId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proId) ? proId : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        String url = UrlConstants.GoodsDetail.GET_GOODS_SUIT;
        // Same two keys again, answered as a GoodsSuitResponse.
        post(handler, url, params, GoodsSuitResponse.class, false, 0);
    }

    /**
     * 根据商品属性组合获取图集地址
     *
     * @param proCode
     * @param storeId
     * @param colorCode
     */
    public void getGoodsGallery(final Handler handler, String proCode, String storeId, String colorCode, String typeList) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proCode) ? proCode : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        // imageTypeList is sent as one string exactly as passed, so any list formatting is the
        // caller's job.
        params.put("imageTypeList", StringUtils.isNotBlank(typeList) ? typeList : "");
        params.put("colorCode", StringUtils.isNotBlank(colorCode) ? colorCode : "");
        String url = UrlConstants.GoodsDetail.GET_GOODS_GALLERY_TYPE;
        // All four keys are always present, so a blank colour is sent as colorCode = "" rather
        // than left out.
        post(handler, url, params, GoodsGalleryResponse.class, false, 0);
    }

    /**
     * 根据颜色校验尺码
     *
     * @param handler
     * @param proCode
     * @param storeId
     * @param colorCode
     */
    public void verifySizeByColor(final Handler handler, String proCode, String storeId, String colorCode) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proCode) ? proCode : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        params.put("colorCode", StringUtils.isNotBlank(colorCode) ? colorCode : "");
        String url = UrlConstants.GoodsDetail.GET_SIZE_BY_COLOR;
        // This method and verifyColorBySize share ChoosableColorOrSizeResponse; they differ only
        // in sending colorCode or sizeCode and in the URL.
        post(handler, url, params, ChoosableColorOrSizeResponse.class, false, 0);
    }

    /**
     * 根据尺码获取颜色
     *
     * @param handler
     * @param proCode
     * @param storeId
     * @param sizeCode
     */
    public void verifyColorBySize(final Handler handler, String proCode, String storeId, String sizeCode) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proCode) ? proCode : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        // The size code takes the place of the colour code used by verifySizeByColor.
        params.put("sizeCode", StringUtils.isNotBlank(sizeCode) ? sizeCode : "");
        String url = UrlConstants.GoodsDetail.GET_COLOR_BY_SIZE;
        post(handler, url, params, ChoosableColorOrSizeResponse.class, false, 0);
    }


    /**
     * 获取商品标准价和促销价
     *
     * @param handler
     * @param proCode
     * @param storeId
     * @param sizeCode
     * @param colorCode
     */
    public void getStandardPriceAndPromoPrice(final Handler handler, String proCode, String storeId, String sizeCode, String colorCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(proCode) ? proCode : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        params.put("sizeCode", StringUtils.isNotBlank(sizeCode) ? sizeCode : "");
        // Price lookups send size and colour together; for example, sizeCode "M" with a blank
        // colour goes out as sizeCode = "M", colorCode = "".
        params.put("colorCode", StringUtils.isNotBlank(colorCode) ? colorCode : "");
        String url = UrlConstants.GoodsDetail.GET_STANDARD_PROMO_PRICE;
        post(handler, url, params, GoodsStandardPromoPriceResponse.class, false, 0);
    }

    /**
     * 获取可组合商品信息
     *
     * @param handler
     * @param proCodeList
     * @param storeId
     */
    public void getProductSuitsList(final Handler handler, String proCodeList, String storeId) {
        Map<String, String> params = new HashMap<String, String>();
        // Several product codes travel in one string under productSysCodeList; no splitting or
        // joining happens here.
        params.put("productSysCodeList", StringUtils.isNotBlank(proCodeList) ? proCodeList : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");

        String url = UrlConstants.GoodsDetail.GET_GOODS_SUIT_INFO_LIST;
        post(handler, url, params, ProductSuitsListResponse.class, false, 0);
    }

    /**
     * 添加商品收藏
     *
     * @param handler
     * @param userId
     * @param goodsSn 商品编码
     */
    public void addCollection(final Handler handler, String userId, String goodsSn) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", StringUtils.isNotBlank(userId) ? userId : "");
        // The product code goes under collectProductId; addCollection, cancelCollection and
        // collectStatus send the same two keys and differ only in URL and response class.
        map.put("collectProductId", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");
        String url = UrlConstants.GoodsDetail.ADD_COLLECTION;
        post(handler, url, map, BaseResponse.class, false, 0);
    }

    /**
     * 取消商品收藏
     *
     * @param handler
     * @param userId
     * @param goodsSn 商品编码
     */
    public void cancelCollection(final Handler handler, String userId, String goodsSn) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", StringUtils.isNotBlank(userId) ? userId : "");
        map.put("collectProductId", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");
        String url = UrlConstants.GoodsDetail.DEL_COLLECTION;
        // A plain BaseResponse is enough for removal, as for adding.
        post(handler, url, map, BaseResponse.class, false, 0);
    }

    /**
     * 商品收藏状态查询
     *
     * @param handler
     * @param userId
     * @param goodsSn 商品编码
     */
    public void collectStatus(final Handler handler, String userId, String goodsSn) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", StringUtils.isNotBlank(userId) ? userId : "");
        map.put("collectProductId", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");
        String url = UrlConstants.GoodsDetail.GET_COLLECTION_STATUS;
        // Only the status query needs a dedicated CollectStatusResponse.
        post(handler, url, map, CollectStatusResponse.class, false, 0);
    }

    /**
     * 批量提交订单商品评论
     *
     * @param handler
     * @param userId
     * @param orderSn          订单号
     * @param goodsCommentList 评论列表
     */
    public void groupGoodsComment(final Handler handler, String userId, String orderSn, List<GoodsComment> goodsCommentList) {
        Map<String, String> map = new HashMap<String, String>();
        // Written as isBlank ? "" : userId, which gives the same result as the isNotBlank form
        // used elsewhere.
        map.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        map.put("orderSn", StringUtils.isNotBlank(orderSn) ? orderSn : "");
        // The whole comment list is turned into one JSON string so it fits in the String-to-String
        // parameter map.
        String goods_comment_str = GsonUtils.getJsonStrByListObj2(goodsCommentList);
        // If serialisation yields a blank string, an empty string is sent under inJsonStr instead.
        goods_comment_str = StringUtils.isNotBlank(goods_comment_str) ? goods_comment_str : "";
        map.put("inJsonStr", goods_comment_str);
        String url = UrlConstants.GoodsDetail.COMMENT_BATCH_Add;
        post(handler, url, map, BatchCommitCommentRepsponse.class, false, 0);
    }

    /**
     * 订单商品评论
     */
    public void groupGoodsCommentNew(final Handler handler, String userId, String orderSn, List<GoodsCommentNew> goodsCommentList) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", StringUtils.isBlank(userId) ? "" : userId);
        map.put("orderSn", StringUtils.isNotBlank(orderSn) ? orderSn : "");
        String goods_comment_str = GsonUtils.getJsonStrByListObj2(goodsCommentList);
        goods_comment_str = StringUtils.isNotBlank(goods_comment_str) ? goods_comment_str : "";
        // The newer comment type is sent under commentList and goes to BATCH_ADD_COMMENTS rather
        // than COMMENT_BATCH_Add.
        map.put("commentList", goods_comment_str);
        String url = UrlConstants.GoodsDetail.BATCH_ADD_COMMENTS;
        post(handler, url, map, BatchCommitCommentRepsponse.class, false, 0);
    }

    /**
     * 商品细节页的评价
     *
     * @param handler
     */
    public void goodsDescCommentNew(final Handler handler, String goodsSn, String p, String psize) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsSn", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");
        // Paging falls back to page 1 of size 10: a null p and an empty psize send p = "1" and
        // psize = "10".
        map.put("p", StringUtils.isNotBlank(p) ? p : "1");
        map.put("psize", StringUtils.isNotBlank(psize) ? psize : "10");
        // The operation is named by the method entry because the call below uses the post overload
        // that takes no URL.
        map.put("method", "GET_COMMENTS_DESC");
        String url = UrlConstants.GoodsDetail.APP_GET_COMMENTS_DESC;
        // The map and response class alone identify this request; the url variable above is not
        // passed.
        post(handler, map, GoodsDescCommentResponseNew.class, false, 0);
    }

    /**
     * 商品细节页的评价
     *
     * @param handler
     */
    public void goodsDescComment(final Handler handler, String goodsSn, String p, String psize) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsSn", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");
        map.put("p", StringUtils.isNotBlank(p) ? p : "1");
        map.put("psize", StringUtils.isNotBlank(psize) ? psize : "10");
        String url = UrlConstants.GoodsDetail.APP_GOODS_DESC_COMMENT;
        // Same paging defaults as goodsDescCommentNew, but posted to an explicit URL and parsed as
        // GoodsDescCommentResponse.
        post(handler, url, map, GoodsDescCommentResponse.class, false, 0);
    }

    /**
     * 商品细节页的评价的分类数量
     *
     * @param handler
     * @param goodsSn 商品编码
     */
    public void goodsDescCommentCount(final Handler handler, String goodsSn) {
        Map<String, String> map = new HashMap<String, String>();
        // Counting needs only the product code, with no paging keys.
        map.put("goodsSn", StringUtils.isNotBlank(goodsSn) ? goodsSn : "");

        String url = UrlConstants.GoodsDetail.GOODS_DESC_COMMENT_COUNT;
        post(handler, url, map, ProductCommentCountResponse.class, false, 0);
    }

    /**
     * 条形码获取商品信息
     *
     * @param handler
     * @param barcode 条形码
     */
    public void getBarcodeInfo(final Handler handler, String barcode) {

        Map<String, String> map = new HashMap<String, String>();
        // The barcode is the only key; a blank barcode is still posted as an empty string.
        map.put("barcode", StringUtils.isNotBlank(barcode) ? barcode : "");
        String url = UrlConstants.GoodsDetail.GET_BAR_CODE_INFO;
        post(handler, url, map, GetBarcodeInfoResponse.class, false, 0);
    }

    /**
     * @Description:获取商品信息
     */
    public void getNewGoodsInfo(final Handler handler, String productId, String storeId,
                                String userId, String secondCode) {

        // The same required-code guard as getGoodsInfo; the blank branch sends the same WARN
        // message.
        if (!StringUtils.isBlank(productId) && !StringUtils.isBlank(storeId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("productSysCode", StringUtils.isNotBlank(productId) ? productId : "");
            params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
            // userId and secondCode are optional and go as empty strings when blank.
            params.put("userId", StringUtils.isNotBlank(userId) ? userId : "");
            params.put("secondCode", StringUtils.isNotBlank(secondCode) ? secondCode : "");
            String url = UrlConstants.GoodsDetail.GET_NEW_GOODS_INFO;
            // Parsed as NewGoodsInfoResponse; getNewGoodsInfoByPara sends identical keys but uses
            // its own URL and NewGoodsInfoResponseNew.
            post(handler, url, params, NewGoodsInfoResponse.class, false, 0);
        } else {
            BaseResponse reponse = new BaseResponse();
            reponse.setIsOk("100");
            reponse.setMsg("商品编码或渠道号为空");
            Message msg = new Message();
            msg.what = ResponseCode.WARN;
            msg.obj = reponse;
            // As in getGoodsInfo, handler must be non-null because sendMessage is called on it
            // without a check.
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取商品信息
     *
     */
    public void getNewGoodsInfoByPara(final Handler handler, String productId, String storeId,
                                      String userId, String secondCode) {

        if (!StringUtils.isBlank(productId) && !StringUtils.isBlank(storeId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("productSysCode", StringUtils.isNotBlank(productId) ? productId : "");
            params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
            params.put("userId", StringUtils.isNotBlank(userId) ? userId : "");
            params.put("secondCode", StringUtils.isNotBlank(secondCode) ? secondCode : "");
            String url = UrlConstants.GoodsDetail.GET_NEW_GOODS_INFO_BY_PARA;
            // Identical parameters to getNewGoodsInfo; only the endpoint and the response class
            // differ.
            post(handler, url, params, NewGoodsInfoResponseNew.class, false, 0);
        } else {
            BaseResponse reponse = new BaseResponse();
            reponse.setIsOk("100");
            reponse.setMsg("商品编码或渠道号为空");
            Message msg = new Message();
            msg.what = ResponseCode.WARN;
            msg.obj = reponse;
            // Same local warning path as the other two guarded methods.
            handler.sendMessage(msg);
        }
    }

    /**
     * @Description:获取商品活动信息
     */
    public void getNewProductPromotions(final Handler handler, String productId,
                                        String storeId, String colorCode, String sizeCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(productId) ? productId : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        params.put("colorCode", StringUtils.isNotBlank(colorCode) ? colorCode : "");
        // Unlike getGoodsPromotions, promotions here are asked for a specific colour and size.
        params.put("sizeCode", StringUtils.isNotBlank(sizeCode) ? sizeCode : "");
        String url = UrlConstants.GoodsDetail.GET_NEW_PRODUCT_PROMOTIONS;
        post(handler, url, params, NewGoodsPromoInfosResponse.class, false, 0);
    }

    /**
     * @Description:获取商品详情图
     */
    public void getProductImagesDetailInfo(final Handler handler, String productId,
                                           String storeId, String templateCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productSysCode", StringUtils.isNotBlank(productId) ? productId : "");
        params.put("channelCode", StringUtils.isNotBlank(storeId) ? storeId : "");
        // templateCode is left out of the map when blank instead of being sent empty, which no
        // other key in this class does.
        if (StringUtils.isNotBlank(templateCode))
            params.put("templateCode", templateCode);
        // The request is named by the method entry and sent to the shared unifyHttp.do address
        // built from HOST_URL.
        params.put("method", "GOODS_BABY_DETAILS");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ProductImageDetailResponse.class, false, 0);
    }
}
