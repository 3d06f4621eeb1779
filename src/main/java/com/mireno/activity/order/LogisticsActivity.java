/*
 * Displays the shipment tracking for one order: the carrier name, the waybill number and a list of
 * tracking entries. onAbCreate reads the serialized "orderShip" extra first, because initView
 * fills every field from it, and it also wires the title bar to close the screen. A long press on
 * the waybill number copies it to the clipboard unless it holds the "暂无" placeholder.
 */
package com.mireno.activity.order;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.adapter.LogisticsAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.view.NoScrollListView;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.OrderShip;
import com.mireno.model.TrackInfo;

import java.util.Collections;
import java.util.List;

public class LogisticsActivity extends AbBaseFragmentActivity {
    private LogisticsAdapter adapter;
    private NoScrollListView lv;
    private ScrollView scrollview;
    private OrderShip orderShip;
    private RelativeLayout ll_title_layout;
    private TextView tv_activity_title;

    private void initView() {
        scrollview = (ScrollView)findViewById(R.id.scrollview);
        lv = (NoScrollListView) findViewById(R.id.lv);
        TextView shipping_name = (TextView) findViewById(R.id.shipping_name);
        // Declared final so the long-click listener can read the text it shows at the moment of
        // the press.
        final TextView invoiceNoTv = (TextView) findViewById(R.id.invoiceNo);
        invoiceNoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!invoiceNoTv.getText().toString().equals("暂无")) {
                    String text = invoiceNoTv.getText().toString();
                    ClipboardManager cmb = (ClipboardManager)
                            getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setText(text);
                    Toast.makeText(LogisticsActivity.this,
                            "物流单号已复制到剪切板哦～",
                            Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the long click unconsumed, so other handling of the event
                // can still run.
                return false;
            }
        });
        // When ship detail is missing, the whole screen falls back to placeholders, even if a
        // waybill number is present.
        if (orderShip != null && orderShip.getShipDetail() != null) {
            String invoiceNo = orderShip.getInvoiceNo();
            String shippingName = orderShip.getShipping_name();
            // A blank or null value shows "暂无" for the number and "暂无信息" for the carrier.
            if (StringUtils.isNotBlank(invoiceNo)) {
                invoiceNoTv.setText(invoiceNo);
            } else {
                invoiceNoTv.setText("暂无");
            }
            if (StringUtils.isNotBlank(shippingName)) {
                shipping_name.setText(shippingName);
            } else {
                shipping_name.setText("暂无信息");
            }

            List<TrackInfo> mTrackInfos = orderShip.getShipDetail();
            // Reverses the returned list in place before handing it to the adapter, so rows appear
            // in the opposite order to the one they arrived in.
            Collections.reverse(mTrackInfos);

            adapter = new LogisticsAdapter(this, mTrackInfos);
            lv.setAdapter(adapter);
            // Scrolls the outer ScrollView back to the top after the non-scrolling list has been
            // filled.
            scrollview.smoothScrollTo(0, 0);
        }else {
            invoiceNoTv.setText("暂无");
            shipping_name.setText("暂无信息");
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter and nulling the fields releases the tracking data this activity
        // holds.
        super.onDestroy();
        if (lv != null) {
            lv.setAdapter( null);
        }
        if  (adapter != null) {
            adapter = null;
        }
        if (orderShip != null) {
            orderShip = null;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkDisconnectted() {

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

        orderShip = (OrderShip) getIntent().getSerializableExtra("orderShip");
        initTitleView();
        initView();
    }

    private void initTitleView(){
        ll_title_layout = (RelativeLayout)findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView)findViewById(R.id.tv_activity_title);
        tv_activity_title.setText(R.string.logistics);
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
