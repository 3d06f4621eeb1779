/*
 * Holds the views of a store pickup group header: a group checkbox, the store name and a promotion
 * info line, inside two layouts. The fields only carry ViewInject ids and are not assigned in this
 * class.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 门店自提组头
public class StoreGroupHeaderViewHolder extends BaseViewHolder {

    /**
     * Whole header layout.
     */
    @ViewInject(R.id.rl_cart_store_group_head)
    public ViewGroup rl_cart_store_group_head;

    /**
     * Top-left layout of the header.
     */
    @ViewInject(R.id.rl_cart_store_group_top_left)
    public ViewGroup rl_cart_store_group_top_left;

    // 门店自提复选框
    @ViewInject(R.id.tv_cart_store_group_checkbox)
    public CheckBox tv_cart_store_group_checkbox;
    // 门店名字
    @ViewInject(R.id.tv_cart_store_group_name)
    public TextView tv_cart_store_group_name;
    // 满赠信息
    @ViewInject(R.id.tv_cart_store_promo_info)
    public TextView tv_cart_store_promo_info;

    /**
     * Passes the header view to the base holder.
     */
    public StoreGroupHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
