package com.mireno.pay;

/**
 * 支付结果回调
 */
public interface IPayCallback {
    /**
     * 回调接口（在支付代码）
     */
    public void onCallback(boolean isSuccess);
}
