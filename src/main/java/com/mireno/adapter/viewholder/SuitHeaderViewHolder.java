/*
 * Holds the views of a bundle group header: a checkbox, a label, a description, a plain quantity
 * label and a quantity edit group with minus, input and plus controls. These quantity fields
 * mirror the item row's quantity fields in SingleViewHolder, under separate bundle ids. No field
 * is assigned in this class.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 套装组头
public class SuitHeaderViewHolder extends BaseViewHolder {

    // 复选框
    @ViewInject(R.id.cb_suit_checkbox)
    public CheckBox cb_suit_checkbox;
    //套装标签
    @ViewInject(R.id.tv_suit_promo_label)
    public TextView tv_suit_promo_label;
    // 套装说明
    @ViewInject(R.id.tv_suit_promo_desc)
    public TextView tv_suit_promo_desc;
    // 编辑数量控件
    @ViewInject(R.id.ll_suit_num_edit_toolbox)
    public ViewGroup ll_suit_num_edit_toolbox;
    // 减号按钮
    @ViewInject(R.id.tv_suit_num_sub)
    public TextView tv_suit_num_sub;
    // 数量编辑框
    @ViewInject(R.id.tv_suit_num_input)
    public TextView tv_suit_num_input;
    // 加号
    @ViewInject(R.id.tv_suit_num_add)
    public TextView tv_suit_num_add;
    //购买的数量
    @ViewInject(R.id.tv_suit_num)
    public TextView tv_suit_num;

    /**
     * Top layout of the header row.
     */
    @ViewInject(R.id.rl_suit_top_layout)
    public ViewGroup rl_suit_top_layout;

    /**
     * Left part of the top layout.
     */
    @ViewInject(R.id.fl_suit_top_left_layout)
    public ViewGroup fl_suit_top_left_layout;

    /**
     * Passes the header view to the base holder.
     */
    public SuitHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
