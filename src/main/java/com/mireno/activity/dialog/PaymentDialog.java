/*
 * Bottom sheet at 30% of the height for picking a payment method; it tells the base class it is
 * not cancelable. Each tap routed to onClick maps the view to a method name, reports that name
 * through ChoosePaymentCallback and closes the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogPaymentBinding;

public class PaymentDialog extends BaseBottomDialog<DialogPaymentBinding> {

    private final ChoosePaymentCallback callback;

    public PaymentDialog(Context context, ChoosePaymentCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    protected int setupTitle() {
        return R.string.select_payment;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.3;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (callback != null) {
            // ali maps to "alipay" and weChat maps to "weixin"; any other view reports null.
            switch (v.getId()) {
                case R.id.ali:
                    callback.onPaymentChosen("alipay");
                    break;
                case R.id.weChat:
                    callback.onPaymentChosen("weixin");
                    break;
                default:
                    callback.onPaymentChosen(null);
            }
        }
        // Closes after every tap, even when no callback is set.
        cancel();
    }

    public interface ChoosePaymentCallback {
        void onPaymentChosen(String payment);
    }
}
