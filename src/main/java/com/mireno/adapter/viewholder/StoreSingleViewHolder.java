/*
 * Holds the views for one item row in a store pickup group: picture, name, color, size, price, a
 * second price, quantity, a quantity edit group with minus, input and plus controls, a stock
 * warning, an invalid tag and a checkbox. Every id here uses its own sotre prefix, so none
 * overlaps the ids of the other item holders. Unlike SingleViewHolder it has no activity tag or
 * coupon tag field.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

//门店商品条目
public class StoreSingleViewHolder extends BaseViewHolder {

    //商品图片
    @ViewInject(R.id.iv_sotre_goods_picture)
    public ImageView iv_sotre_goods_picture;
    //商品名字
    @ViewInject(R.id.tv_sotre_goods_name)
    public TextView tv_sotre_goods_name;
    //商品颜色
    @ViewInject(R.id.tv_sotre_goods_color)
    public TextView tv_sotre_goods_color;
    //商品尺寸
    @ViewInject(R.id.tv_sotre_goods_size)
    public TextView tv_sotre_goods_size;
    //商品价格
    @ViewInject(R.id.tv_sotre_goods_price)
    public TextView tv_sotre_goods_price;
    //商品原化价
    @ViewInject(R.id.tv_sotre_goods_trading_price)
    public TextView tv_sotre_goods_trading_price;
    //购买的数量
    @ViewInject(R.id.tv_sotre_goods_num)
    public TextView tv_sotre_goods_num;
    //修改数量的布局
    @ViewInject(R.id.ll_sotre_goods_num_edit_toolbox)
    public ViewGroup ll_sotre_goods_num_edit_toolbox;
    //减号按钮
    @ViewInject(R.id.tv_sotre_goods_num_sub)
    public TextView tv_sotre_goods_num_sub;

    // 数量输入框
    @ViewInject(R.id.tv_sotre_goods_num_input)
    public TextView tv_sotre_goods_num_input;

    // 加号按钮
    @ViewInject(R.id.tv_sotre_goods_num_add)
    public TextView tv_sotre_goods_num_add;

    // 库存不足提示
    @ViewInject(R.id.tv_sotre_goods_stock_warn)
    public TextView tv_sotre_goods_stock_warn;

    // 无效标签
    @ViewInject(R.id.tv_sotre_goods_invalidtag)
    public TextView tv_sotre_goods_invalidtag;

    /**
     * Root layout of the store item row.
     */
    @ViewInject(R.id.rl_sotre_goods_main_layout)
    public ViewGroup rl_sotre_goods_main_layout;

    // 左侧复选框
    @ViewInject(R.id.cb_sotre_goods_checkbox)
    public CheckBox cb_sotre_goods_checkbox;

    /**
     * Left layout of the row; its checkbox is declared just above.
     */
    @ViewInject(R.id.fl_sotre_goods_left_layout)
    public ViewGroup fl_sotre_goods_left_layout;

    /**
     * Passes the row view to the base holder and assigns no field.
     */
    public StoreSingleViewHolder(View itemView) {
        super(itemView);
    }
}
