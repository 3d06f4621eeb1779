/*
 * Holds the views for one gift item row: picture, name, color, size, gift tag, price, a second
 * price and quantity, under a root layout. Each field is public, carries a ViewInject resource id
 * and is never assigned in this class, so code outside the class reads and writes these views
 * directly.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

//赠品条目
public class SingleMainGiftViewHolder extends BaseViewHolder {

    /**
     * Root layout of the gift row; this holder has no checkbox or quantity edit fields, so the row
     * offers no selection or quantity editing through it.
     */
    @ViewInject(R.id.rl_main_gift_layout)
    public ViewGroup rl_main_gift_layout;
    //商品图片
    @ViewInject(R.id.iv_goods_picture)
    public ImageView iv_goods_picture;
    //商品名字
    @ViewInject(R.id.tv_goods_name)
    public TextView tv_goods_name;
    //商品颜色
    @ViewInject(R.id.tv_goods_color)
    public TextView tv_goods_color;
    //商品尺寸
    @ViewInject(R.id.tv_goods_size)
    public TextView tv_goods_size;
    //赠品标签
    @ViewInject(R.id.tv_gift)
    public TextView tv_gift;
    //商品价格
    @ViewInject(R.id.tv_goods_price)
    public TextView tv_goods_price;
    //商品原化价
    @ViewInject(R.id.tv_goods_trading_price)
    public TextView tv_goods_trading_price;
    //购买的数量
    @ViewInject(R.id.tv_goods_num)
    public TextView tv_goods_num;

    /**
     * Hands the row view to the base holder and sets nothing else.
     */
    public SingleMainGiftViewHolder(View itemView) {
        super(itemView);
    }
}
