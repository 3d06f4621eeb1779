/*
 * Holds the store header row on the order confirmation screen: its layout, the store name and the
 * shipping fee text. The fields are declared with @ViewInject ids, and the constructor only calls
 * BaseViewHolder.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class OrderConfirmStoreHeaderViewHolder extends BaseViewHolder {
    @ViewInject(R.id.rl_orderconfirm_store_head)
    public RelativeLayout rl_orderconfirm_store_head;
    @ViewInject(R.id.tv_orderconfirm_store_name)
    public TextView tv_orderconfirm_store_name;
    @ViewInject(R.id.tv_orderconfirm_store_shipfee)
    public TextView tv_orderconfirm_store_shipfee;

    public OrderConfirmStoreHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
