/*
 * Holds the views of one goods item in a buy-again list: a layout container, a no-stock overlay
 * group, an icon, tags, name and price. Each field is tagged with @ViewInject and a layout id and
 * is not assigned here. The constructor only hands the item view to BaseViewHolder.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class BuyAgainBuyViewHolder extends BaseViewHolder {
    @ViewInject(R.id.rl_goods_layout)
    public RelativeLayout rl_goods_layout;
    @ViewInject(R.id.ll_goods_no_stock)
    public ViewGroup ll_goods_no_stock;
    @ViewInject(R.id.iv_goods_icon)
    public ImageView iv_goods_icon;
    @ViewInject(R.id.tv_goods_tags)
    public TextView tv_goods_tags;
    @ViewInject(R.id.tv_goods_name)
    public TextView tv_goods_name;
    @ViewInject(R.id.tv_goods_price)
    public TextView tv_goods_price;

    public BuyAgainBuyViewHolder(View itemView) {
        super(itemView);
    }

}
