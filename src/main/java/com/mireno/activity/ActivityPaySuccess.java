/*
 * Shows a payment confirmation with the order number, shipping way, pay way and amount taken from
 * the intent extras. getIntentAccount fills the fields before any view is set, which is why it
 * runs ahead of the view setup. The screen also offers a dial dialog for a service number and a
 * button that opens the order's details.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mireno.model.OrderInfo;
import com.mireno.view.DialogFactory;

public class ActivityPaySuccess extends MyActivity {

    private static final String TAG = "ActivityPaySuccess";
    private TextView textViewBack;
    private TextView textViewDesc;
    private ProgressDialog pd = null;
    private TextView textViewTel;
    private TextView textViewTitle;
    private TextView textViewOrder;
    private TextView textViewOrderText;
    /**
     * Both are filled from extras; a missing extra becomes the text "null", not a null reference.
     */
    private String orderNo, sendWay;
    private String allMoney;
    private OrderInfo orderInfo = null;

    private String payWay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypaysuccess);
        initBottomBar(R.id.rlfooter, true, 3);
        dialogFactory = new DialogFactory(this);

        getIntentAccount();

        textViewDesc = (TextView) findViewById(R.id.ordertext);
        textViewBack = (TextView) findViewById(R.id.textViewBack);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 此页的返回按钮不做任何处理
            }
        });
        textViewTel = (TextView) findViewById(R.id.textViewTel);
        textViewTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogFactory dialogFactory = new DialogFactory(ActivityPaySuccess.this);
                // The dialog's button opens the dialer with the number filled in through
                // ACTION_DIAL, which leaves the user to place the call.
                dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME, "拨打4000000000");
                dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                    @Override
                    public void btnOnClickListener(View view) {
                        Intent myIntentDial = new Intent(
                                "android.intent.action.DIAL",
                                Uri.parse("tel:4000000000"));
                        startActivity(myIntentDial);
                    }
                });
            }
        });
        textViewTitle = (TextView) findViewById(R.id.textView1);
        textViewOrder = (TextView) findViewById(R.id.textView2);
        textViewOrder.setOnClickListener(listener);

        textViewTitle.setText(R.string.submit_order);
        textViewOrder.setText(R.string.check_order);
        TextView tvOrderNo = (TextView) findViewById(R.id.tvOrderNo);
        TextView tvSendWay = (TextView) findViewById(R.id.tvSendWay);
        TextView tvMoneyWay = (TextView) findViewById(R.id.tvMoneyWay);
        TextView tvallMoney = (TextView) findViewById(R.id.tvallMoney);
        tvOrderNo.setText(orderNo);

        // The literal "null" is checked because getIntentAccount turns a missing extra into that
        // text; for example, no sendWay extra gives "null", which is shown as "快递".
        if (sendWay == null || sendWay.equals("") || sendWay.equals("null")) {
            sendWay = "快递";
        }
        tvSendWay.setText(sendWay);
        tvMoneyWay.setText(payWay);
        // The total shown is the payMoney extra.
        tvallMoney.setText("￥ " + allMoney);
    }

    /**
     * Attached only to textView2 in onCreate.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.textView2:
                    // Opens the order details with isHistory set to "0" and closes this screen, so
                    // going back does not return to the confirmation.
                    Intent intent = new Intent(ActivityPaySuccess.this, ActivityOrderDetailDisplay.class);
                    intent.putExtra("orderSn", orderNo);
                    intent.putExtra("isHistory", "0");
                    startActivity(intent);
                    finish();
                    break;
                case R.id.textViewBack:
                    Intent backIntent = new Intent(ActivityPaySuccess.this, ActivityIndexThrid.class);
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(backIntent);
                    finish();
                default:
                    break;
            }
        }
    };

    public void setBar() {
    }

    /**
     * Every extra goes through String.valueOf(Object), so a missing value, including a null from
     * getString for payWay, becomes "null". If the intent has no extras at all, all four fields
     * stay null.
     */
    private void getIntentAccount() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNo = String.valueOf(getIntent().getExtras().get("orderNo"));
            sendWay = String.valueOf(getIntent().getExtras().get("sendWay"));
            allMoney = String.valueOf(getIntent().getExtras().get("payMoney"));
            payWay = String.valueOf(getIntent().getExtras().getString("payWay"));
        }
    }

}
