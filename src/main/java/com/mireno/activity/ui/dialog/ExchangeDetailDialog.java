/*
 * Displays a bottom-anchored, full-width sheet listing a product's service guarantees from a
 * GoodsDetailExchangeInfo. The constructor sets up the window, then initView() binds every row
 * view and walks the item list. For each item, updateViewByItem() reveals and fills the row that
 * matches the item's numeric type. Each row shows the item's title and an icon marking whether the
 * guarantee is supported, and the confirm button closes the sheet. show() is overridden to act as
 * a toggle, so calling it on an open sheet closes it.
 */
package com.mireno.activity.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.GoodsDetailExchangeInfo;

public class ExchangeDetailDialog extends Dialog {
    private ImageView im_good_quality_exchange
            , im_good_return_exchange, im_good_packet_exchange, im_use_coupons_exchange, im_post_Free_exchange, im_good_integral_exchange;
    private TextView tv_good_quality_exchange, tv_good_quality_tips,
            tv_good_return_exchange, tv_good_packet_exchange,
            tv_use_coupons_exchange, tv_post_Free_exchange, tv_good_integral_exchange, tv_confirm;
    private LinearLayout ll_good_quality_exchange, ll_good_return_exchange, ll_good_packet_exchange, ll_use_coupons_exchange, ll_post_Free_exchange,
            ll_good_integral_exchange;
    private View view1, view2, view3, view4, view5;
    /**
     * Source data for the rows; it may be null, in which case no row is filled.
     */
    private GoodsDetailExchangeInfo goodsDetailExchangeInfo;

    /**
     * The content view must be set before initView(), since findViewById searches that content.
     * The data field is assigned just before initView() because that method reads it.
     */
    public ExchangeDetailDialog(Activity context, GoodsDetailExchangeInfo goodsDetailExchangeInfo) {
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_exchange_detail_new);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width combined with bottom gravity makes the sheet span the display edge to
        // edge along its bottom.
        params.width = ScreenUtils.getScreenWidth();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.goodsDetailExchangeInfo = goodsDetailExchangeInfo;
        initView();
    }

    private void initView() {
        ll_good_quality_exchange = findViewById(R.id.ll_good_quality_exchange);
        tv_good_quality_exchange = findViewById(R.id.tv_good_quality_exchange);
        im_good_quality_exchange = findViewById(R.id.im_good_quality_exchange);
        tv_good_quality_tips = findViewById(R.id.tv_good_quality_tips);
        view1 = findViewById(R.id.view1);
        ll_good_return_exchange = findViewById(R.id.ll_good_return_exchange);
        tv_good_return_exchange = findViewById(R.id.tv_good_return_exchange);
        im_good_return_exchange = findViewById(R.id.im_good_return_exchange);
        view2 = findViewById(R.id.view2);
        ll_good_packet_exchange = findViewById(R.id.ll_good_packet_exchange);
        tv_good_packet_exchange = findViewById(R.id.tv_good_packet_exchange);
        im_good_packet_exchange = findViewById(R.id.im_good_packet_exchange);
        view3 = findViewById(R.id.view3);
        ll_use_coupons_exchange = findViewById(R.id.ll_use_coupons_exchange);
        tv_use_coupons_exchange = findViewById(R.id.tv_use_coupons_exchange);
        im_use_coupons_exchange = findViewById(R.id.im_use_coupons_exchange);
        view4 = findViewById(R.id.view4);
        ll_post_Free_exchange = findViewById(R.id.ll_post_Free_exchange);
        tv_post_Free_exchange = findViewById(R.id.tv_post_Free_exchange);
        im_post_Free_exchange = findViewById(R.id.im_post_Free_exchange);
        view5 = findViewById(R.id.view5);
        ll_good_integral_exchange = findViewById(R.id.ll_good_integral_exchange);
        tv_good_integral_exchange = findViewById(R.id.tv_good_integral_exchange);
        im_good_integral_exchange = findViewById(R.id.im_good_integral_exchange);
        tv_confirm = findViewById(R.id.tv_confirm);

        // A null info object, a null list or an empty list all skip the loop, leaving every row as
        // the layout defines it.
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems() != null && goodsDetailExchangeInfo.getExchangeItems().size() > 0) {
            // Items are applied in list order; if two items share a type, the later one overwrites
            // the same row's title and icon.
            for (int i = 0; i < goodsDetailExchangeInfo.getExchangeItems().size(); i++) {
                GoodsDetailExchangeInfo.ExchangeItem item = goodsDetailExchangeInfo.getExchangeItems().get(i);
                updateViewByItem(item);
            }
        }


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps item types 1 to 6 onto one row each, and a type outside that set matches no case and is
     * ignored. Each case makes the row and its title visible and sets the title. It then picks the
     * red certificate icon when isSupport() is true, or the not-supported icon otherwise.
     */
    private void updateViewByItem(GoodsDetailExchangeInfo.ExchangeItem item) {
        switch (item.getType()) {
            //品质服务
            case 5:
                ll_good_quality_exchange.setVisibility(View.VISIBLE);
                tv_good_quality_exchange.setVisibility(View.VISIBLE);
                tv_good_quality_exchange.setText(item.getTitle());
                im_good_quality_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                // Only the type 5 row also carries a detail text line under its title.
                tv_good_quality_tips.setText(item.getDetail());
                tv_good_quality_tips.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                break;
            //七天无理由
            case 4:
                ll_good_return_exchange.setVisibility(View.VISIBLE);
                tv_good_return_exchange.setVisibility(View.VISIBLE);
                tv_good_return_exchange.setText(item.getTitle());
                im_good_return_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                view2.setVisibility(View.VISIBLE);
                break;
            //包裹延迟
            case 2:
                ll_good_packet_exchange.setVisibility(View.VISIBLE);
                tv_good_packet_exchange.setVisibility(View.VISIBLE);
                im_good_packet_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                tv_good_packet_exchange.setText(item.getTitle());
                view3.setVisibility(View.VISIBLE);
                break;
            //赠品券
            case 6:
                ll_use_coupons_exchange.setVisibility(View.VISIBLE);
                tv_use_coupons_exchange.setVisibility(View.VISIBLE);
                tv_use_coupons_exchange.setText(item.getTitle());
                im_use_coupons_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                view4.setVisibility(View.VISIBLE);
                break;
            //免邮
            case 1:
                ll_post_Free_exchange.setVisibility(View.VISIBLE);
                tv_post_Free_exchange.setVisibility(View.VISIBLE);
                tv_post_Free_exchange.setText(item.getTitle());
                im_post_Free_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                view5.setVisibility(View.VISIBLE);
                break;
            //积分抵扣
            case 3:
                // Type 3 is the one case that reveals no separator view.
                ll_good_integral_exchange.setVisibility(View.VISIBLE);
                tv_good_integral_exchange.setVisibility(View.VISIBLE);
                im_good_integral_exchange.setImageResource(item.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                tv_good_integral_exchange.setText(item.getTitle());
                break;
        }
    }

    /**
     * Toggles instead of always showing: a first call opens the sheet, and a second call while it
     * is open dismisses it.
     */
    @Override
    public void show() {
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }
}
