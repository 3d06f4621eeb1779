/*
 * Holds the views of a bundle group footer: the current total price, the instant discount and the
 * bottom layout.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 套装组尾
public class SuitFooterViewHolder extends BaseViewHolder {

    // 现价
    @ViewInject(R.id.tv_suit_totalprice)
    public TextView tv_suit_totalprice;
    // 立减
    @ViewInject(R.id.tv_suit_couponprice)
    public TextView tv_suit_couponprice;

    /**
     * Bottom layout that holds the footer row.
     */
    @ViewInject(R.id.rl_suit_bottom_layout)
    public ViewGroup rl_suit_bottom_layout;

    /**
     * Passes the footer view to the base holder.
     */
    public SuitFooterViewHolder(View itemView) {
        super(itemView);
    }
}
