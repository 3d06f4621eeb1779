/*
 * View holder for a store group header in the cart. It passes the row view to CartView and exposes
 * the header, name, checkbox and child container as public fields tagged with @ViewInject layout
 * ids.
 */
package com.mireno.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class CartStoreGroupView extends CartView {

    @ViewInject(R.id.rl_cart_store_group_head)
    public ViewGroup rl_cart_store_group_head;

    @ViewInject(R.id.rl_top_left)
    public ViewGroup rl_top_left;

    @ViewInject(R.id.tv_cart_store_group_checkbox)
    public CheckBox tv_cart_store_group_checkbox;

    @ViewInject(R.id.tv_cart_store_group_name)
    public TextView tv_cart_store_group_name;

    @ViewInject(R.id.ll_cart_store_child_container)
    public ViewGroup ll_cart_store_child_container;


    public CartStoreGroupView(View itemView) {
        super(itemView);
    }
}
