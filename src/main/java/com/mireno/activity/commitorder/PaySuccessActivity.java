/*
 * Shows a payment-success summary with the amount, payment method and a fraud-prevention hint,
 * plus a button that opens the order list. onAbCreate reads payMoney, payMethod and userId from
 * the intent extras, replacing the field defaults, and tapping the title bar closes the screen.
 */
package com.mireno.activity.commitorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.order.OrderListActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends AbBaseFragmentActivity {
    
    @ViewInject(R.id.tv_order_success_hint)
    private TextView tv_order_success_hint;
    
    @ViewInject(R.id.activity_pay_success_pay_money)
    private TextView activity_pay_success_pay_money;
    
    @ViewInject(R.id.activity_pay_success_pay_method)
    private TextView activity_pay_success_pay_method;
    
    @ViewInject(R.id.activity_pay_success_order_sn)
    private TextView activity_pay_success_order_sn;    
    
    @ViewInject(R.id.activity_pay_success_view_order_detail)
    private Button activity_pay_success_view_order_detail;
    
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    
    /**
     * Replaced in onAbCreate by the "payMoney" extra; Bundle.getString yields null when that key
     * is absent.
     */
    private String payMoney = "0.00";

    private String payMethod = "支付宝";
    
    private String userId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        tv_activity_title.setText("支付成功");
        ll_title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              PaySuccessActivity.this.finish();
            }
        });
        // The string resource is parsed as HTML so its markup renders as styled text.
        tv_order_success_hint.setText(Html.fromHtml(getResources().getString(R.string.order_success_prevent_swindle)));
        activity_pay_success_view_order_detail.setOnClickListener(mOnClickListener);
        Intent intent = getIntent();
        // The intent must carry extras, because bundle is used below without a null check.
        Bundle bundle = intent.getExtras();
        payMoney = bundle.getString("payMoney");
        payMethod = bundle.getString("payMethod");
        userId = bundle.getString("userId");
        // The amount is shown with a ¥ prefix exactly as passed, with no number formatting.
        activity_pay_success_pay_money.setText("¥"
                + payMoney);
        activity_pay_success_pay_method.setText(payMethod);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_pay_success_view_order_detail:
                    // Opens OrderListActivity with position 2 and finishes this screen, so going
                    // back from the list does not return here.
                    Intent intentPay = new Intent(PaySuccessActivity.this,
                            OrderListActivity.class);
                    intentPay.putExtra("position", 2);
                    startActivity(intentPay);
                    PaySuccessActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

}
