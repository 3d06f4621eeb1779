/*
 * Builds request parameters for a member's account features (addresses, coupon and free-post
 * cards, card binding, collections, password change, SMS codes and articles). Each method fills a
 * string map, picks a URL from UrlConstants or a base constant, and passes the caller's Handler,
 * the map and a response class to the post method inherited from BaseService. The class keeps no
 * state beyond what its constructor hands to BaseService, so it imposes no order on calls.
 * checkPCode is the one method that may answer the Handler itself with a WARN message instead of
 * posting.
 */
package com.dalbelix.service.api;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.request.AddNewAddressRequest;
import com.talnetra.bg.bean.request.BindCardRequest;
import com.talnetra.bg.bean.request.UpdateAddressRequest;
import com.talnetra.bg.bean.response.AddressListResponse;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.talnetra.bg.bean.response.CollectGoodsListResponse;
import com.talnetra.bg.bean.response.CollectionsListResponse;
import com.talnetra.bg.bean.response.CommentTypeListResponse;
import com.talnetra.bg.bean.response.DefaultAddressResponse;
import com.talnetra.bg.bean.response.GetArticleListResponse;
import com.talnetra.bg.bean.response.GetPackageListResponse;
import com.talnetra.bg.service.util.BGUtil;
import com.talnetra.bg.service.util.Constant;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemberService extends BaseService {
    private static final String TAG = MemberService.class.getSimpleName();

    public MemberService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 获取我的地址列表
     *
     * @param p           页码，为空或不大于0时取1
     * @param psize       每页数量，为空或不大于0时取10
     * @param addresstype 地址类型，作为 employeesStatus 传递
     */
    public void getAddressList(Handler handler, String userId, Integer p, Integer psize, int addresstype) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        // addresstype + "" turns the int into text, so 2 is sent as "2".
        params.put("employeesStatus", addresstype + "");
        // Falls back to page 1 when p is null, zero or negative: p = null or p = -2 becomes 1,
        // while p = 3 stays 3. The int result is boxed back into p so toString works below.
        p = p != null && p.intValue() > 0 ? p.intValue() : 1;
        // Page size follows the same rule: psize = 0 becomes 10, and psize = 25 is sent as "25".
        psize = psize != null && psize.intValue() > 0 ? psize.intValue() : 10;
        params.put("p", p.toString());
        params.put("psize", psize.toString());

        String url = UrlConstants.User.GET_ADDRESS_LIST;
        post(handler, url, params, AddressListResponse.class, false, 0);
    }

    /**
     * 更新地址
     */
    public void updateAddress(Handler handler, UpdateAddressRequest address) {
        Map<String, String> params = new LinkedHashMap<>();
        // Parameter names and values come from BGUtil.tranEntityToMap on the request object, and
        // no key is added here.
        params = BGUtil.tranEntityToMap(address);

        String url = UrlConstants.User.UPDATE_ADDRESS;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 添加新地址
     */
    public void addNewAddress(Handler handler, AddNewAddressRequest address) {
        Map<String, String> params = new LinkedHashMap<>();
        // As in updateAddress, the request object alone decides the parameters.
        params = BGUtil.tranEntityToMap(address);

        String url = UrlConstants.User.ADD_ADDRESS;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 删除地址
     */
    public void delAddress(Handler handler, String userId, String addressId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("addressId", addressId);

        String url = UrlConstants.User.DEL_ADDRESS;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 获取默认地址
     *
     * @param addresstype 地址类型，作为 isEmployees 传递
     */
    public void getDefaultAddress(Handler handler, String userId, String addresstype) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("isEmployees", addresstype);

        String url = UrlConstants.User.GET_DEFAULT_ADDRESS;
        post(handler, url, params, DefaultAddressResponse.class, false, 0);
    }

    /**
     * 获取优惠券列表
     */
    public void getCouponList(Handler handler, String userId, String status,
                              String p, String psize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        // Shares GET_COUPON_LIST with getFreePostCardList, and the fixed cardType value "30" is
        // the only thing that separates the two requests.
        params.put("cardType", "30");
        params.put("status", status);
        params.put("p", p);
        params.put("psize", psize);

        String url = UrlConstants.User.GET_COUPON_LIST;
        post(handler, url, params, GetPackageListResponse.class, false, 0);
    }

    /**
     * 获取免邮卡
     */
    public void getFreePostCardList(Handler handler, String userId, String status,
                              String p, String psize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        // "50" here, against "30" in getCouponList, selects which kind of card the same endpoint
        // lists. status, p and psize pass through unchecked, so none of the page defaults from
        // getAddressList apply.
        params.put("cardType", "50");
        params.put("status", status);
        params.put("p", p);
        params.put("psize", psize);

        String url = UrlConstants.User.GET_COUPON_LIST;
        post(handler, url, params, GetPackageListResponse.class, false, 0);
    }

    /**
     * 卡包绑卡
     *
     * @param bindCard     绑卡信息
     * @param needPassword 是否传卡密码；不传时使用 BIND_CARD_SIXTEEN 接口
     */
    public void bindCard(Handler handler, BindCardRequest bindCard, boolean needPassword) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", bindCard.getUserId());
        // cardType is sent as the value returned by getDesc() on the request's card type.
        params.put("cardType", bindCard.getCardType().getDesc());
        params.put("cardNo", bindCard.getCardNo());
        // The same needPassword flag decides both whether cardPwd is sent and which URL is used,
        // so a password always goes to BIND_CARD and never to BIND_CARD_SIXTEEN.
        if (needPassword) {
            params.put("cardPwd", bindCard.getCardPwd());
        }
        String url;
        if (needPassword) {
            url = UrlConstants.User.BIND_CARD;
        } else {
            url = UrlConstants.User.BIND_CARD_SIXTEEN;
        }
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 获取我的收藏列表
     *
     * @param p     页码，为空或不大于0时取1
     * @param psize 每页数量，为空或不大于0时取10
     */
    public void getCollectionsList(Handler handler, String userId,
                                   Integer p, Integer psize, String gpix) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        // Same page defaults as getAddressList: p = 0 becomes 1, and psize = null becomes 10.
        p = p != null && p.intValue() > 0 ? p.intValue() : 1;
        psize = psize != null && psize.intValue() > 0 ? psize.intValue() : 10;
        params.put("p", p.toString());
        params.put("psize", psize.toString());
        params.put("gpix", gpix);

        String url = UrlConstants.User.GET_COLLECTIONS_LIST;
        post(handler, url, params, CollectionsListResponse.class, false, 0);
    }

    /**
     * 删除收藏商品
     *
     * @param recId 收藏商品id
     */
    public void delCollection(Handler handler, String userId, String recId) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        // The recId argument is sent under the key collectProductId.
        params.put("collectProductId", recId);
        String url = UrlConstants.GoodsDetail.DEL_COLLECTION;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 批量删除收藏商品
     *
     * @param goodsSnAttr 收藏商品id列表
     */
    public void bacthDeleteCollect(Handler handler, String userId,
                                   String goodsSnAttr) {
        // This HashMap, unlike the LinkedHashMap used in the other methods, does not keep the
        // insertion order of the parameters.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        // goodsSnAttr must already hold the whole id list as one string; nothing is joined or
        // split here.
        params.put("collectProductIdLists", goodsSnAttr);
        String url = UrlConstants.GoodsDetail.BATCH_DELETE_COLLETION;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 网络请求：获取订单评论类别列表
     * <p/>
     * 备注：不传入任何参数
     */
    public void getCommentsTypeList(Handler handler) {
        Map<String, String> map = new LinkedHashMap<String, String>();

        // The URL is built from Constant.SERVER_DOMAIN plus a fixed path instead of coming from
        // UrlConstants.
        String url = Constant.SERVER_DOMAIN + "getCommentsTypeList.do";
        post(handler, url, map, CommentTypeListResponse.class, false, 0);
    }

    /**
     * 修改密码
     */
    public void updatePwd(Handler handler, String userId, String oldpwd,
                          String newpwd) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("userId", userId);
        // Old and new passwords are sent as given, with no blank or equality check on this side.
        map.put("oldpwd", oldpwd);
        map.put("newpwd", newpwd);

        String url = UrlConstants.User.UPDATE_PASSWORD;
        post(handler, url, map, BaseResponse.class, false, 0);
    }

    /**
     * 获取验证码
     */
    public void getCode(Handler handler, String phoneNum) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("mobile", phoneNum);

        String url = UrlConstants.User.FIND_PASSWORD_SEND_CODE;
        // The reply is read as CheckMobileNumberResponse, not the plain BaseResponse most calls
        // here use.
        post(handler, url, map, CheckMobileNumberResponse.class, false, 0);
    }

    public void checkPCode(Handler handler, String phoneNum, String code) {
        // One Message serves both warning branches and is sent at most once. When the code passes
        // both checks it is never sent and the request is posted instead.
        Message msg = new Message();
        // Checks run in order: blank first, then length. For example "12345" passes the blank test
        // and fails the length test with the six-digit warning, while "123456" goes on to the
        // request.
        if (StringUtils.isBlank(code)) {
            msg.obj = "验证码不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
        } else if (code.length() != 6) {
            msg.obj = "验证码为6位";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
        } else {
            Map<String, String> map = new LinkedHashMap<String, String>();
            // phoneNum itself is not checked before it is sent with the code.
            map.put("mobile", phoneNum);
            map.put("checkNum", code);

            String url = UrlConstants.User.FIND_PASSWORD_RESET_PASSWORD;
            post(handler, url, map, BaseResponse.class, false, 0);
        }
    }

    /**
     * 网络请求：获取文章列表
     * <p/>
     * <span>请求参数：</span><br/>
     * method 必传，传递常量 ARTICLE_LIST
     */
    public void getArticleList(Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The method value picks the operation at the shared unifyHttp.do endpoint, the same
        // dispatch pattern OrderService uses for several calls.
        params.put("method", "ARTICLE_LIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, GetArticleListResponse.class, false, 0);
    }

    /**
     * Posts to the same batch-delete URL and key as bacthDeleteCollect, but also sends page,
     * pageSize and gpix and reads the reply as CollectGoodsListResponse. p and psize go out
     * exactly as given with no defaults, so p = 0 is sent as "0".
     */
    public void unfavorite(Handler handler, String userId, String goodsSns, int p, int psize, String gpix) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("collectProductIdLists", goodsSns);
        params.put("page", String.valueOf(p));
        params.put("pageSize", String.valueOf(psize));
        params.put("gpix", gpix);
        String url = UrlConstants.GoodsDetail.BATCH_DELETE_COLLETION;
        post(handler, url, params, CollectGoodsListResponse.class, false, 0);
    }
}
