package com.talnolin.dalbelix.net.result;

/** 客户端银联支付回调结果 */
public class CallbackCUPpaymentOfClientResult extends BaseResult {
}
