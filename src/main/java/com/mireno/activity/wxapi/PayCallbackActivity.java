/*
 * Base activity for screens that pay for an order. payWithOrderSn or spikePay hands the order
 * number to the PayPresenter, and the IPayView callbacks below receive its answer: a WeChat order,
 * an Alipay order, or no payment needed. Each path records the pay type and amount and ends in
 * onPayReturn with a status code. The WeChat result arrives later as a PayEvent that
 * WXPayEntryActivity posts under the "pay" tag, while the Alipay result is mapped here once the
 * SDK call returns. onPayReturn then either runs onPaySuccess and opens PaySuccessActivity, or
 * calls onPayFailOrCancel and shows a toast.
 */
package com.mireno.activity.wxapi;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.ui.activity.PaySuccessActivity;
import com.mireno.activity.ui.entity.AliPayBean;
import com.mireno.activity.ui.entity.PayBean;
import com.mireno.activity.ui.entity.PayResult;
import com.mireno.activity.ui.iView.IPayView;
import com.mireno.activity.ui.presenter.PayPresenter;
import com.mireno.activity.util.BusTags;
import com.mireno.activity.view.TitleView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public abstract class PayCallbackActivity<B extends ViewDataBinding, P extends PayPresenter> extends BaseTitleActivity<B, P>
        implements IPayView {
    static {
        // WXPayEntryActivity posts WeChat's pay answer as "pay"
        BusTags.register("pay", PayCallbackActivity.class, "onPayReturn", WXPayEntryActivity.PayEvent.class);
    }

    /**
     * These codes match the WeChat errCode values that WXPayEntryActivity puts into PayEvent: 0
     * for success, -1 for failure, -2 for user cancel. The Alipay branch maps its result onto the
     * same values, so both paths share onPayReturn.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAIL = -1;
    private static final int CODE_CANCEL = -2;
    public static final String PAY_WE_CHAT = "weixin";
    public static final String PAY_ALI = "alipay";
    /**
     * Set to true as soon as a WeChat or Alipay order answer arrives, before the payment itself
     * completes; subclasses can read it.
     */
    protected boolean isOrderCreated;
    private String payType;
    private double payMoney;

    public void payWithOrderSn(String paySn) {
        presenter.payWithOrderSn(this, paySn);
    }

    public void spikePay(String paySn) {
        presenter.secondKillPayOrder(paySn);
    }

    @Override
    public void onWeChatPayOrderReturn(PayBean payBean) {
        payType = PAY_WE_CHAT;
        isOrderCreated = true;
        payMoney = payBean.getPayMoney();

        // Copies the server's signature and package key into the request fields the SDK sends, so
        // payBean itself can go to sendReq.
        payBean.sign = payBean.getPaySign();
        payBean.packageValue = payBean.getPackageKey();
        // Sending only launches WeChat. The result reaches onPayReturn later, through
        // WXPayEntryActivity, not through this call.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(PayCallbackActivity.this, "YOUR_WECHAT_APP_ID");
        msgApi.sendReq(payBean);
    }

    @Override
    public void onAliPayOrderReturn(AliPayBean aliPayBean) {
        payType = PAY_ALI;
        isOrderCreated = true;
        payMoney = aliPayBean.getPayMoney();

        // payV2 blocks until the payment screen returns, so it runs on an IO thread. onSuccess
        // then delivers the result map on the main thread, where the toast and the activity start
        // in onPayReturn can run.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() throws Throwable {
                PayTask alipay = new PayTask(PayCallbackActivity.this);
                return alipay.payV2(aliPayBean.getAlipayParam(), true);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                //判断resultStatus 为9000则代表支付成功，具体状态码代表含义可参考接口文档
                int payStatus;
                // 6001 maps to CODE_CANCEL, so the cancel toast shows rather than the failure
                // toast.
                if (StringUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    payStatus = CODE_SUCCESS;
                } else if (StringUtils.equals(resultStatus, "6001")) {
                    //支付取消
                    payStatus = CODE_CANCEL;
                } else {
                    //支付中...or支付失败
                    payStatus = CODE_FAIL;
                }
                WXPayEntryActivity.PayEvent payEvent = new WXPayEntryActivity.PayEvent(payStatus, payResult.getMemo());
                onPayReturn(payEvent);
            }
        });
    }

    @Override
    public void noNeedPay() {
        // Completes as a success with no message. payType and payMoney keep whatever an earlier
        // order answer set, or null and 0.0 if none came.
        onPayReturn(new WXPayEntryActivity.PayEvent(CODE_SUCCESS, null));
    }

    /**
     * Any status other than the three codes falls to default and is ignored, so no hook, toast or
     * page runs for it.
     */
    public void onPayReturn(WXPayEntryActivity.PayEvent payEvent) {
        switch (payEvent.getPayStatus()) {
            case CODE_SUCCESS:
                Bundle bundle = new Bundle();
                bundle.putString("payType", payType);
                bundle.putDouble("orderAmount", payMoney);
                // needForward and onPaySuccess both run before PaySuccessActivity starts. That
                // activity receives the pay type, the amount and this flag in the bundle.
                bundle.putBoolean("needForward", needForward());
                onPaySuccess();
                ActivityUtils.startActivity(bundle, PaySuccessActivity.class);
                break;
            case CODE_FAIL:
                onPayFailOrCancel();
                showToast(R.string.order_pay_tip_fail);
                break;
            case CODE_CANCEL:
                onPayFailOrCancel();
                showToast(R.string.order_pay_tip_cancle);
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default; subclasses override it to react before the fail or cancel toast appears.
     */
    @Override
    public void onPayFailOrCancel() {

    }

    /**
     * 支付成功时回调，在打开支付成功页之前调用
     */
    protected abstract void onPaySuccess();

    /**
     * 传给支付成功页的 needForward 参数
     */
    protected abstract boolean needForward();

    @Override
    protected void initView(TitleView titleView) {

    }
}
