/*
 * Builds and sends the order-side requests: delivery confirmation, shipping and payment lookups,
 * order creation, detail, logistics, cancellation and list queries, pay-SMS send and check, and
 * the return, exchange and free-post-card flows. Each method fills a string map and calls the post
 * method inherited from BaseService with the caller's Handler, a URL and the response class to
 * read. Many calls go to the single HOST_URL unifyHttp.do endpoint and name the operation in a
 * method parameter, added only after checkMap has run on the map. Others use UrlConstants.Order
 * paths or Constant.SERVER_DOMAIN. confirmDelivery, checkPaySms and sendPaySms validate arguments
 * first, and on failure they send a WARN message straight to the Handler and post nothing.
 */
package com.dalbelix.service.api;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.request.InsertOrderRequest;
import com.talnetra.bg.bean.response.ApplyReturnGoodsOrderListResponse;
import com.talnetra.bg.bean.response.CannelOrderResponse;
import com.talnetra.bg.bean.response.ChoosePaymentResponse;
import com.talnetra.bg.bean.response.CommentsByOrderIdResponse;
import com.talnetra.bg.bean.response.ExchangeReturnGoodsOrderListResponse;
import com.talnetra.bg.bean.response.FreePostCardListForOrderResponse;
import com.talnetra.bg.bean.response.InsertOrderResponse;
import com.talnetra.bg.bean.response.OrderDetailResponse;
import com.talnetra.bg.bean.response.OrderListResponse;
import com.talnetra.bg.bean.response.OrderShipResponse;
import com.talnetra.bg.bean.response.PayCodeListResponse;
import com.talnetra.bg.bean.response.ReturnGoodsOrderDetailResponse;
import com.talnetra.bg.bean.response.ReturnGoodsOrderListResponse;
import com.talnetra.bg.bean.response.ReturnGoodsReasonResponse;
import com.talnetra.bg.bean.response.ShipAndPaymentResponse;
import com.talnetra.bg.service.util.BGUtil;
import com.talnetra.bg.service.util.Constant;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OrderService extends BaseService {

    public OrderService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 网络请求：确认收货
     * <p/>
     * <span>请求参数：</span><br/>
     * userId 用户id 必传 <br/>
     * orderSn 订单号 必传 <br/>
     * actionNote 备注 非必传
     */
    public void confirmDelivery(Handler handler, String userId, String orderSn) {
        // Delegates with a null actionNote, so the actionNote key is left out of the request.
        confirmDelivery(handler, userId, orderSn, null);
    }

    public void confirmDelivery(Handler handler, String userId, String orderSn,
                                String actionNote) {
        // Checks stop at the first failure. userId is tested before orderSn, so when both are
        // blank only the userId warning is sent, and nothing is posted in either case.
        Message msg = new Message();
        if (StringUtils.isBlank(userId)) {
            msg.what = ResponseCode.WARN;
            msg.obj = "userId must not null";
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(orderSn)) {
            msg.what = ResponseCode.WARN;
            msg.obj = "orderSn must not null";
            handler.sendMessage(msg);
            return;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        // A blank note is dropped rather than sent as an empty value.
        if (StringUtils.isNotBlank(actionNote)) {
            params.put("actionNote", actionNote);
        }
        String url = UrlConstants.Order.CONFIRM_ORDER;
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 获取送货方式及支付方式
     *
     * @param addressId 收货地址id
     * @param fromGroup true拼团，false非拼团
     */
    public void getShipAndPayment(Handler handler, String addressId, boolean fromGroup) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("addressId", addressId);
        // specialApp=groupBuy is added only when fromGroup is true; otherwise the key is absent
        // rather than set to another value.
        if (fromGroup) {
            params.put("specialApp", "groupBuy");
        }
        String url = UrlConstants.Order.GET_SHIP_AND_PPAYMENT_NEW;
        post(handler, url, params, ShipAndPaymentResponse.class, false, 0);
    }

    /**
     * 网络请求--选择支付方式
     *
     * @param addressId 收货地址Id
     * @param payCode   支付方式代码
     */
    public void choosePayment(Handler handler, String addressId, String payCode) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("addressId", addressId);
        params.put("payCode", payCode);

        String url = UrlConstants.Order.CHOOSE_PAYMENT;
        post(handler, url, params, ChoosePaymentResponse.class, false, 0);
    }

    public void insertOrder(Handler handler, InsertOrderRequest iOrder) {
        // Parameters come from converting the request object, and checkMap then runs on that map
        // before the two fixed keys are added.
        Map<String, String> params = BGUtil.tranEntityToMap(iOrder);
        checkMap(params);
        // These are put after the conversion, so isiPad "0" and method ORDER_ADD replace any
        // same-named entries the request object produced.
        params.put("isiPad","0");
        params.put("method","ORDER_ADD");
        String url = UrlConstants.HOST_URL+"unifyHttp.do";
        post(handler, url, params, InsertOrderResponse.class, false, 0);
    }

    /**
     * 订单物流信息查询
     *
     * @param userId  用户ID
     * @param orderSn 订单编号
     */
    public void getOrderShip(Handler handler, String userId, String orderSn, Integer isHistory) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        // "" + isHistory turns the Integer into text, so 1 becomes "1". No default is applied
        // here, unlike getOrderList, so a null Integer is sent as the text "null".
        params.put("isHistory", "" + isHistory);

        String url = UrlConstants.Order.GET_ORDER_SHIP;
        post(handler, url, params, OrderShipResponse.class, false, 0);
    }

    /**
     * 获取订单详情
     *
     * @param userId  用户Id
     * @param orderSn 订单编号
     */
    public void getOrderDetail(Handler handler, String userId, String orderSn, String gpix, Integer isHistory) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        params.put("gpix", gpix);
        // Same isHistory conversion as getOrderShip; gpix is passed through unchanged.
        params.put("isHistory", "" + isHistory);

        String url = UrlConstants.Order.GET_ORDER_DETAIL;
        post(handler, url, params, OrderDetailResponse.class, false, 0);
    }

    public void getCommentsByOrderId(Handler handler, String userId, String orderSn) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        // Both ids are sent as given, without the blank checks confirmDelivery performs.
        params.put("orderSn", orderSn);

        String url = UrlConstants.Order.GET_NEW_COMMENTS_BY_ORDERSN;
        post(handler, url, params, CommentsByOrderIdResponse.class, false, 0);
    }

    /**
     * 网络请求--取消订单
     *
     * @param userId     用户Id
     * @param orderSn    订单编号
     * @param actionNote 取消原因
     */
    public void cancleOrder(Handler handler, String userId, String orderSn,
                            String actionNote) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("userId", userId);
        map.put("orderSn", orderSn);
        // A blank reason leaves the actionNote key out, while userId and orderSn are always sent.
        if (StringUtils.isNotBlank(actionNote)) {
            map.put("actionNote", actionNote);
        }

        String url = UrlConstants.Order.CANCEL_ORDER;
        post(handler, url, map, CannelOrderResponse.class, false, 0);
    }


    /**
     * 功能 获取订单列表
     *
     * @param userId      用户ID
     * @param p           页码数，为空或不大于0时取1
     * @param psize       每页数量，为空或不大于0时取10
     * @param isHistory   历史订单标志，为空时取1
     * @param orderStatus 订单状态，为空时取100
     */
    public void getOrderList(Handler handler, String userId, Integer p, Integer psize, Integer isHistory, String orderStatus) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        // checkMap runs on the still-empty map, before any parameter is put.
        checkMap(map);
        // Traced defaults: p = null and psize = 0 give "1" and "10". isHistory = null gives "1",
        // but isHistory = 0 stays "0" because only null is replaced there.
        p = p != null && p.intValue() > 0 ? p.intValue() : 1;
        psize = psize != null && psize.intValue() > 0 ? psize.intValue() : 10;
        isHistory = isHistory != null ? isHistory.intValue() : 1;

        orderStatus = StringUtils.isEmpty(orderStatus) ? "100" : orderStatus;

        map.put("userId", userId);
        map.put("p", p.toString());
        map.put("psize", psize.toString());
        map.put("isHistory", isHistory.toString());
        map.put("orderStatus", orderStatus);
        // padNeed is always sent as "1" and callers cannot set it.
        map.put("padNeed", "1");
        String url = UrlConstants.Order.GET_ORDER_LIST;
        post(handler, url, map, OrderListResponse.class, false, 0);
    }

    /**
     * 网络请求：校验支付短信验证码
     * <p/>
     * 请求参数：<br/>
     * userId<br/>
     * checkNum<br/>
     */
    public void checkPaySms(Handler handler, String userId, String checkNum) {
        Message msg = new Message();
        // Same first-failure order as confirmDelivery: a blank userId is reported before checkNum
        // is examined.
        if (StringUtils.isBlank(userId)) {
            msg.obj = "用户名ID 不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        if (StringUtils.isBlank(checkNum)) {
            msg.obj = "用户名验证码 不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }

        // This map is a HashMap, so parameter order is not kept.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("checkNum", checkNum);

        String url = Constant.SERVER_DOMAIN + "api/checkPaySms.do";
        post(handler, url, map, BaseResponse.class, false, 0);
    }

    /**
     * 网络请求：发送支付短信
     * <p/>
     * 请求参数：<br/>
     * userId<br/>
     * money<br/>
     * terNo：终端号 <br/>
     */
    public void sendPaySms(Handler handler, String userId, double money) {
        Message msg = new Message();
        if (StringUtils.isBlank(userId)) {
            msg.obj = "用户名ID 不能为空";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }
        // Only negative amounts are rejected, so money = 0.0 is still sent.
        if (money < 0.0) {
            msg.obj = "非法金额参数";
            msg.what = ResponseCode.WARN;
            handler.sendMessage(msg);
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        // "" + money uses Java's double-to-text rules: 12.5 becomes "12.5", 100 becomes "100.0",
        // and 10000000 becomes "1.0E7".
        map.put("money", "" + money);
        // terNo is read from the static BaseApplication.IMEI at the time of the call.
        map.put("terNo", BaseApplication.IMEI);

        String url = Constant.SERVER_DOMAIN + "api/sendPaySms.do";
        post(handler, url, map, BaseResponse.class, false, 0);
    }

    public void getPayCodeList(Handler mHandler) {
        String url = UrlConstants.Order.GET_ORDER_PAY_LIST;
        // Sends an empty raw-typed HashMap, so the request carries no parameters.
        post(mHandler, url, new HashMap(), PayCodeListResponse.class, false, 0);
    }

    /**
     * 订单退换货：保存退货退换货数据
     * <br/>
     * 请求参数：method SAVE_RETURNORDERDATA；userId、orderSn、skuSn、returnSum、returnType、
     * contactName、contactMobile、imageLists；reason、explain、redemption 非空时传递<br/>
     */
    public void submitReturnGoods(Handler handler, String userId, String returnGoodsReason, String contactName, String contactMobile, String explain, String imageLists, String orderSn, String skuSn, String returnSum, String returnType, String redemption) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // checkMap runs before any key is put, and the method key is added last.
        checkMap(params);
        // Argument order differs from key order, so callers must match this long positional
        // signature with care. The second argument, returnGoodsReason, is sent as reason.
        params.put("userId", userId);
        // reason, explain and redemption are left out when blank, while the other fields are
        // always put, even when null.
        if (StringUtils.isNotBlank(returnGoodsReason)) {
            params.put("reason", returnGoodsReason);
        }
        params.put("contactName", contactName);
        params.put("contactMobile", contactMobile);
        if (StringUtils.isNotBlank(explain)) {
            params.put("explain", explain);
        }
        params.put("imageLists", imageLists);
        params.put("orderSn", orderSn);
        params.put("skuSn", skuSn);
        params.put("returnSum", returnSum);
        params.put("returnType", returnType);
        if (StringUtils.isNotBlank(redemption)) {
            params.put("redemption", redemption);
        }
        params.put("method", "SAVE_RETURNORDERDATA");

        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, BaseResponse.class, false, 0);
    }

    /**
     * 获取订单退货原因
     */
    public void getReturnGoodsReason(Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // The only parameter is the method name that selects the reason list.
        params.put("method", "RETURN_GOODS_REASONLIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ReturnGoodsReasonResponse.class, false, 0);
    }

    /**
     * 请求参数：method 必填 USER_APPLY_FOR_ORDER_LIST 申请退换货订单列表
     *
     * @param orderStatus 订单状态
     */
    public void getApplyForReturnOrderList(String userId, String page, String psize, String orderStatus, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // Unlike most methods here, handler is the last argument. page and psize go out under
        // currentPage and pageSize with no default.
        params.put("userId", userId);
        params.put("currentPage", page);
        params.put("pageSize", psize);
        params.put("orderStatus", orderStatus);
        params.put("method", "USER_APPLY_FOR_ORDER_LIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ApplyReturnGoodsOrderListResponse.class, false, 0);
    }

    /**
     * 请求参数：method 必填 USER_RETURN_ORDER_LIST 退货订单列表
     */
    public void getReturnBackOrderList(String userId, String page, String psize, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // Same paging keys as getApplyForReturnOrderList, but without orderStatus.
        params.put("userId", userId);
        params.put("currentPage", page);
        params.put("pageSize", psize);
        params.put("method", "USER_RETURN_ORDER_LIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ReturnGoodsOrderListResponse.class, false, 0);
    }

    /**
     * 请求参数：method 必填 USER_EXCHANGE_ORDER_LIST 已退换货订单列表
     */
    public void getExchangeOrderList(String userId, String page, String psize, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // Only the method value and the response class differ from getReturnBackOrderList.
        params.put("userId", userId);
        params.put("currentPage", page);
        params.put("pageSize", psize);
        params.put("method", "USER_EXCHANGE_ORDER_LIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ExchangeReturnGoodsOrderListResponse.class, false, 0);
    }

    /**
     * 请求参数：method 必填 USER_RETURN_GOODS_DATA 获取订单退货换货详数据
     */
    public void getReturnOrderDetail(String userId, String orderSn, String skuSn, String returnSn, String status, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        params.put("skuSn", skuSn);
        // returnSn and status are optional and left out when blank, while orderSn and skuSn are
        // always sent.
        if (StringUtils.isNotBlank(returnSn)) {
            params.put("returnSn", returnSn);
        }
        if (StringUtils.isNotBlank(status)) {
            params.put("status", status);
        }
        params.put("method", "USER_RETURN_GOODS_DATA");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ReturnGoodsOrderDetailResponse.class, false, 0);
    }

    /**
     * 请求参数：method 必填 CHANGE_GOODS_LIST_DATA 获取可更换订单商品列表
     */
    public void getChangeGoodsInfo(Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        checkMap(params);
        // Only the method name is sent, so the list is not narrowed by user or order.
        params.put("method", "CHANGE_GOODS_LIST_DATA");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, ReturnGoodsReasonResponse.class, false, 0);
    }

    /**
     * 获取订单免邮卡列表
     * 请求参数：method 必填 FREE_CARD_PACKAGE_LIST
     */
    public void getFreePostCardForOrder(String userId, String channelCode, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("channelCode", channelCode);
        // Here checkMap runs after userId and channelCode are in the map but before method is
        // added.
        checkMap(params);
        params.put("method", "FREE_CARD_PACKAGE_LIST");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, FreePostCardListForOrderResponse.class, false, 0);
    }

    /**
     * 使用免邮卡
     */
    public void userFreePostCardForOrder(String userId, String channelCode, String freeNo, Handler handler) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", userId);
        params.put("channelCode", channelCode);
        params.put("freeNo", freeNo);
        // Same order as getFreePostCardForOrder: ids first, then checkMap, then the USE_FREE_CARD
        // method name.
        checkMap(params);
        params.put("method", "USE_FREE_CARD");
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, BaseResponse.class, false, 0);
    }
}
