/*
 * Requests a payment signature for one or more orders, routing by payType to an Alipay or WeChat
 * Pay signing call that posts through the inherited BaseService post method. sign is the only
 * public entry point. Both private helpers send userId, orderSn, storeId and orderSnList, and the
 * WeChat helper also sends isIPad "0".
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.talnetra.bg.bean.pay.AliPaySignResponse;
import com.talnetra.bg.bean.pay.WXPaySignResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: Pay Service
 */
public class PayService extends BaseService {
    private static final String TAG = PayService.class.getSimpleName();
    /**
     * Codes that sign switches on; callers pass one of these as payType.
     */
    public static final int ALIPAY = 1;
    public static final int WEIXIN = 2;
    public static final int UNIONPAYID = 3;

    public PayService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 订单/充值签名
     *
     * @param payType 支付方式，1：支付宝，2：微信，3：不处理，其他按支付宝处理
     */
    public void sign(Handler handler, String userId, String orderSn, String orderSnList, int payType, String storeId) {
        switch (payType) {
            case ALIPAY:
                signAlipay(handler, userId, orderSn, orderSnList, storeId);
                break;
            case WEIXIN:
                signWXpay(handler, userId, orderSn, orderSnList, storeId);
                break;
            // UNIONPAYID posts nothing and sends no message, so the Handler gets no reply from
            // this call.
            case UNIONPAYID:
                break;
            default:
            	signAlipay(handler, userId, orderSn, orderSnList, storeId);
                break;
        }
    }

    /**
     * 支付宝签名
     */
    private void signAlipay(Handler handler, String userId, String orderSn,String orderSnList, String storeId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        params.put("storeId", storeId);
        params.put("orderSnList", orderSnList);

        String url = UrlConstants.Pay.ALIPAY_SIGN;
        post(handler, url, params, AliPaySignResponse.class, false, 0);
    }
    
    /**
     * 微信签名
     */
    private void signWXpay(Handler handler, String userId, String orderSn, String orderSnList, String storeId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("orderSn", orderSn);
        params.put("isIPad", "0");
        params.put("storeId", storeId);
        params.put("orderSnList", orderSnList);

        // The response class follows the pay type: WXPaySignResponse here, and AliPaySignResponse
        // for Alipay and for any payType not listed in sign.
        String url = UrlConstants.Pay.WX_PYA_SIGN;
        post(handler, url, params, WXPaySignResponse.class, false, 0);
    }
}
