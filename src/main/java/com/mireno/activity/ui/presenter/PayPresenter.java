/*
 * Runs checkout. It creates an order and, when payment is needed, lets the user pick a mode in a
 * PaymentDialog, then requests WeChat or Alipay payment data for that order number. Results go to
 * the IPayView callbacks, and V lets a caller bind any view type extending IPayView.
 * secondKillPayOrder is a separate entry that skips the dialog.
 */
package com.mireno.activity.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.dialog.PaymentDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AliPayBean;
import com.mireno.activity.ui.entity.OrderPayBean;
import com.mireno.activity.ui.entity.PayBean;
import com.mireno.activity.ui.iView.IPayView;

public class PayPresenter<V extends IPayView> extends BasePresenter<V> {

    public PayPresenter(V view) {
        super(view);
    }

    public void createOrder(Context context, int productId, int shopId, int quantity, double totalPrice,
                            String shippingMethod, String mobile, String uniqueMark, String mixOrderCode,
                            boolean isNeedPay, boolean mIsSupportBgPay) {
        HttpManager.createOrder(productId, shopId, quantity, totalPrice, shippingMethod, mobile, uniqueMark, mixOrderCode, mIsSupportBgPay,
                new ResultCallback<OrderPayBean>() {

                    @Override
                    protected void onResult(OrderPayBean bean) {
                        // The dialog opens only when both conditions hold, and bean.getResult() is
                        // used as the order number. With isNeedPay false, noNeedPay is called even
                        // when the server reports payStatus true.
                        if (bean.isPayStatus() && isNeedPay) {
                            payWithOrderSn(context, bean.getResult());
                        } else {
                            view.noNeedPay();
                        }
                    }
                });
    }

    public void payWithOrderSn(Context context, String orderSn) {
        new PaymentDialog(context, payMode -> {
            // An empty mode means no choice was made. "weixin" matches in any letter case, and any
            // other non-empty value goes to Alipay.
            if (isEmpty(payMode)) {
                view.onPayFailOrCancel();
            } else if (payMode.equalsIgnoreCase("weixin")) {
                weChatPayOrder(orderSn);
            } else {
                aliPayOrder(orderSn);
            }
        }).show();
    }

    private void weChatPayOrder(String orderSn) {
        // If the package com.tencent.mm is not installed, no request is made and only a toast is
        // shown.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            HttpManager.weChatPayOrder(orderSn, new ResultCallback<PayBean>() {

                @Override
                protected void onResult(PayBean bean) {
                    view.onWeChatPayOrderReturn(bean);
                }
            });
        } else {
            showToast(R.string.no_we_chat);
        }
    }

    private void aliPayOrder(String orderSn) {
        HttpManager.aliPayOrder(orderSn, new ResultCallback<AliPayBean>() {

            @Override
            protected void onResult(AliPayBean bean) {
                view.onAliPayOrderReturn(bean);
            }
        });
    }

    public void secondKillPayOrder(String orderSn) {
        // The reply goes through onWeChatPayOrderReturn, with no install check and no dialog.
        HttpManager.secondKillPayOrder(orderSn, new ResultCallback<PayBean>() {
            @Override
            protected void onResult(PayBean bean) {
                view.onWeChatPayOrderReturn(bean);
            }
        });
    }
}
