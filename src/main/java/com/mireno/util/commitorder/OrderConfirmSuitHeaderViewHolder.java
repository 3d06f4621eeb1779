/*
 * View holder for a suit header row, keeping its name text and its header layout; each field's
 * ViewInject annotation names the layout id it corresponds to.
 */
package com.mireno.util.commitorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.ViewInject;

/**
 * 套装
 */

public class OrderConfirmSuitHeaderViewHolder extends BaseViewHolder {

    @ViewInject(R.id.tv_orderconfirm_suit_name)
    public TextView tv_orderconfirm_suit_name;

    @ViewInject(R.id.rl_orderconfirm_suit_head)
    public RelativeLayout rl_orderconfirm_suit_head;

    public OrderConfirmSuitHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
