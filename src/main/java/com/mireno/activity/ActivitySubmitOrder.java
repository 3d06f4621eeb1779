/*
 * Shows the result page of a submitted order, filled in from intent extras, and, for an order that
 * is not yet fully paid, offers two payment buttons. A click builds an IPay through PayFactory,
 * registers this activity as its callback and starts payment for the order number and the cached
 * user id. The result comes back through onCallback, which on success shows a dialog and, once
 * that dialog is confirmed, marks the page as paid. The chosen IPay is kept so that onResume can
 * forward the resume to a UnionPay instance.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.model.OrderInfo;
import com.mireno.pay.IPay;
import com.mireno.pay.IPayCallback;
import com.mireno.pay.PayFactory;
import com.mireno.pay.UnionPay;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 提交订单成功页面
 */
public class ActivitySubmitOrder extends MyActivity implements IPayCallback {

    private static final String TAG = "ActivitySubmitOrder";

    /** 提交订单成功信息 */
    private String orderSn;

    private String payWay;

    private String allMoney;

    private String sendWay;

    /**
     * Optional serialized extra; when present, its fields drive the payment-button visibility and
     * the payable amount.
     */
    private OrderInfo orderInfo = null;

    private DialogFactory dialogFactory;

    TextView tvPayableMoney;

    TextView tvPayWay;

    private TextView mTitleTv;

    private TextView mTextTv;

    private TextView mOrderBtn;

    private TextView mBackBtn;

    private TextView mAlipayBtn; // 支付宝支付

    private TextView mUnionBtn; // 银联在线支付

    private LinearLayout mPayLayout;

    private TextView mDescTv;

    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysubmitorder);

        MobclickAgent.onEvent(this, "SubmitOrderActivityPV");
        initBottomBar(R.id.rlfooter, true, 3);
        dialogFactory = new DialogFactory(this);
        // Has to run before the views below are filled, because they read the fields it sets.
        getIntentAccount();

        mPayLayout = (LinearLayout) this.findViewById(R.id.payllLayout);
        // 用来在支付成功后改变此页面的提示文字
        mDescTv = (TextView) this.findViewById(R.id.ordertext);

        mBackBtn = (TextView) this.findViewById(R.id.textViewBack);
        mAlipayBtn = (TextView) this.findViewById(R.id.alipayBtn);
        mUnionBtn = (TextView) this.findViewById(R.id.unionBtn);
        mAlipayBtn.setOnClickListener(payListener);
        mUnionBtn.setOnClickListener(payListener);

        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivitySubmitOrder.this, ActivityIndexThrid.class);
                startActivity(intent);
            }
        });

        mTitleTv = (TextView) this.findViewById(R.id.textView1);
        mOrderBtn = (TextView) this.findViewById(R.id.textView2);
        mOrderBtn.setOnClickListener(listener);
        // Both views share listener; a click on mPayLayout matches no case and does nothing.
        mPayLayout.setOnClickListener(listener);

        mTitleTv.setText(R.string.submit_order);
        mOrderBtn.setText(R.string.check_order);

        TextView tvOrderNo = (TextView) this.findViewById(R.id.tvOrderNo);
        TextView tvSendWay = (TextView) this.findViewById(R.id.tvSendWay);
        tvPayWay = (TextView) this.findViewById(R.id.tvPayWay);
        tvPayableMoney = (TextView) this.findViewById(R.id.tvPayableMoney);
        tvOrderNo.setText(orderSn);
        tvSendWay.setText(sendWay);
        tvPayWay.setText(payWay);

        // The payment buttons are shown only when orderInfo is present, trans_type is "1" and
        // payStatus is "0" or "1"; otherwise the layout keeps its visibility from the layout file.
        if (orderInfo != null && orderInfo.trans_type.equals("1") &&
                (orderInfo.payStatus.equals("0") || orderInfo.payStatus.equals("1"))) {
            // 当前为未付款和部分付款的显示为可付款
            mPayLayout.setVisibility(View.VISIBLE);
            mDescTv.setText(R.string.order_pay);
        }

        if (orderInfo != null) {
            // The amount from orderInfo takes priority; allMoney from the extras is used only when
            // there is no orderInfo.
            tvPayableMoney.setText("￥ " + orderInfo.totalPayable);
        } else {
            tvPayableMoney.setText("￥ " + allMoney);
        }

    }

    private void getIntentAccount() {
        // All six listed extras must be present, or none of the fields is set.
        if (getIntent() == null || getIntent().getExtras() == null
                || getIntent().getExtras().get("orderSn") == null
                || getIntent().getExtras().get("sendWay") == null
                || getIntent().getExtras().get("payId") == null
                || getIntent().getExtras().get("payWay") == null
                || getIntent().getExtras().get("allMoney") == null) {
            return;
        }
        orderSn = String.valueOf(getIntent().getExtras().get("orderSn"));
        sendWay = String.valueOf(getIntent().getExtras().get("sendWay"));
        allMoney = String.valueOf(getIntent().getExtras().get("allMoney"));
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // 默认显示支付宝方式
        payWay = String.valueOf(getIntent().getExtras().get("payWay"));
        // The default applies only when the payWay extra is an empty string.
        if (payWay == null || payWay.equals("")) {
            payWay = "支付宝";
        }
        XLog.d(TAG, "========订单提交成功:orderInfo=" + orderInfo);
    }

    View.OnClickListener payListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The numbers passed to createPay choose the payment implementation; payWay is
            // overwritten first so that the success dialog later shows the method actually used.
            PayFactory payFactory = new PayFactory();

            switch (v.getId()) {
                case R.id.alipayBtn:// 点击支付时
                    payWay = "支付宝";
                    // Stored in the field so that onResume can reach it after control returns from
                    // the payment flow.
                    pay = payFactory.createPay(ActivitySubmitOrder.this, 1);
                    pay.setPayCallback(ActivitySubmitOrder.this);
                    pay.pay(orderSn, CacheData.getUserId(getBaseContext()));
                    MobclickAgent.onEvent(ActivitySubmitOrder.this, "ZhiFuBaoOnClick");
                    break;

                case R.id.unionBtn:// 点击支付时
                    payWay = "银联在线支付";
                    pay = payFactory.createPay(ActivitySubmitOrder.this, 5);
                    pay.setPayCallback(ActivitySubmitOrder.this);
                    pay.pay(orderSn, CacheData.getUserId(getBaseContext()));
                    MobclickAgent.onEvent(ActivitySubmitOrder.this, "YingLianOnClick");
                    break;

                default:
                    break;
            }
        }
    };

    IPay pay;

    @Override
    public void onCallback(boolean result) {
        // On success the page is changed only when the dialog's button is pressed; the amount is
        // set to zero and the payment buttons are hidden.
        if (result) {

            dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "支付成功");
            dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
                @Override
                public void btnOnClickListener(View view) {
                    tvPayableMoney.setText("￥ " + 0.0 + "");
                    // 支付成功后改变提示文字，并改变支付方式
                    mTextTv = (TextView) findViewById(R.id.ordertext);
                    mTextTv.setText(R.string.pay_success);
                    tvPayWay.setText(payWay);
                    // 支付成功后隐藏支付按钮
                    mPayLayout.setVisibility(View.GONE);
                    mPayLayout.invalidate();

                }
            });

            MobclickAgent.onEvent(this, "SuccessSubmitActivityPV");
        } else {
            // Failure shows a plain message dialog; the buttons stay visible so that the user can
            // try again.
            this.getDialog("支付失败");
        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.textViewBack:
                    Intent intent = new Intent(ActivitySubmitOrder.this, ActivityIndexThrid.class);
                    // REORDER_TO_FRONT brings an existing index activity forward instead of
                    // stacking a new one, and this page then finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.textView2:
                    Intent intent2 = new Intent(ActivitySubmitOrder.this,
                            ActivityOrderDetailDisplay.class);
                    // Opens the order detail for this order number, with isHistory set to "0".
                    intent2.putExtra("orderSn", orderSn);
                    intent2.putExtra("isHistory", "0");
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // pay stays null until a payment button is clicked; instanceof is false for null, so no
        // separate null check is needed.
        if (pay instanceof UnionPay) {
            ((UnionPay) pay).onResume();
        }
    }
}
