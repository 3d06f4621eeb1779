/*
 * Holds the views for one purchasable item row: a checkbox, picture, name, color, size, stock
 * warning, activity tag, two prices, a quantity label, a quantity edit group with minus, input and
 * plus controls, and a coupon tag. The fields are public and carry ViewInject ids but are not
 * assigned in this class. Many of its ids, such as the picture, name and price ids, are also bound
 * by the two gift row holders.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 单购条目
public class SingleViewHolder extends BaseViewHolder {

    /**
     * Root layout of the item row; WithAGiftViewHolder binds the same id.
     */
    @ViewInject(R.id.rl_main_layout)
    public ViewGroup rl_main_layout;
    // 红色无效标签
    @ViewInject(R.id.tv_goods_invalidtag)
    public TextView tv_goods_invalidtag;
    /**
     * Left container of the row; WithAGiftViewHolder binds this same id but has no checkbox field.
     */
    @ViewInject(R.id.fl_left_layout)
    public ViewGroup fl_left_layout;
    // 左侧复选框
    @ViewInject(R.id.cb_goods_checkbox)
    public CheckBox cb_goods_checkbox;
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
    //库存不足提示
    @ViewInject(R.id.tv_stock_warn)
    public TextView tv_stock_warn;
    //活动标签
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
    //修改数量的布局
    @ViewInject(R.id.ll_goods_num_edit_toolbox)
    public ViewGroup ll_goods_num_edit_toolbox;
    // 减号按钮
    @ViewInject(R.id.tv_goods_num_sub)
    public TextView tv_goods_num_sub;

    // 数量输入框
    @ViewInject(R.id.tv_goods_num_input)
    public TextView tv_goods_num_input;

    // 加号按钮
    @ViewInject(R.id.tv_goods_num_add)
    public TextView tv_goods_num_add;

    // 使用优惠券的标签
    @ViewInject(R.id.tv_used_coupon)
    public TextView tv_used_coupon;

    /**
     * Passes the row view to the base holder; no field is set here.
     */
    public SingleViewHolder(View itemView) {
        super(itemView);
    }
}
