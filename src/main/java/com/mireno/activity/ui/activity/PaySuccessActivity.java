/*
 * Shows the paid amount and payment method after a payment, then closes on any click, optionally
 * opening the order list first. dealWithIntent reads needForward, orderAmount and payType from the
 * intent, and onClick uses the stored flag.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityPaySuccessBinding;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.TitleView;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseTitleActivity<ActivityPaySuccessBinding, BasePresenter> implements View.OnClickListener {

    /**
     * Set from the intent extra, default false; decides whether the button opens the order list.
     */
    private boolean needForward;

    @Override
    protected void initView(TitleView titleView) {
        binding.setListener(this);
        titleView.setBackTitle(R.string.pay_success);
    }

    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        needForward = intent.getBooleanExtra("needForward", false);
        // Amount line: label in 14 sp, then the currency sign and the formatted orderAmount, which
        // defaults to 0.00, in 16 sp.
        SpanUtils.with(binding.amount)
                .append(getString(R.string.order_amount))
                .setFontSize(14, true)
                .setForegroundColor(getResources().getColor(R.color.e333333))
                .append("\u00A5" + NumberUtil.numberFormat(intent.getDoubleExtra("orderAmount", 0.00)))
                .setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.ff4554))
                .create();
        String type = intent.getStringExtra("payType");
        // No payType hides the method row; alipay in any letter case shows the Alipay text, and
        // every other value shows WeChat Pay.
        if (isEmpty(type)) {
            binding.payStyle.setVisibility(View.GONE);
        } else {
            binding.payStyle.setVisibility(View.VISIBLE);
            binding.payStyle.setText(getString(R.string.pay_style, getString(type.equalsIgnoreCase("alipay") ? R.string.pay_by_ali :
                    R.string.we_chat_pay)));
        }

    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (needForward) {
                    ActivityUtils.startActivity(OrderListActivity.class);
                }
                break;
            default:
        }
        // Runs after the switch, so every clicked view closes the page.
        finish();
    }
}
