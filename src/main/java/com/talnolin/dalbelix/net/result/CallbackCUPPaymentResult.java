package com.talnolin.dalbelix.net.result;

/** 银联支付回调结果 */
public class CallbackCUPPaymentResult extends BaseResult {
}
