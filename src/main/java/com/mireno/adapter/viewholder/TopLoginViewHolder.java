/*
 * Holds the two text views of the top row, a login label and an order-wide promotion label, both
 * bound only by ViewInject id.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 顶部登录条目
public class TopLoginViewHolder extends BaseViewHolder {
    // 登录标签
    @ViewInject(R.id.tv_cart_top_login)
    public TextView tv_cart_top_login;
    // 整单促销标签
    @ViewInject(R.id.tv_cart_top_overall_promo_info)
    public TextView tv_cart_top_overall_promo_info;

    /**
     * Passes the row view to the base holder and sets nothing else.
     */
    public TopLoginViewHolder(View itemView) {
        super(itemView);
    }
}
