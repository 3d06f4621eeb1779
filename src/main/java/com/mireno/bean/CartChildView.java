/*
 * View holder for one goods row in the cart. It passes the row view to CartView and exposes that
 * row's child views as public fields, each tagged through @ViewInject with the layout id it stands
 * for.
 */
package com.mireno.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class CartChildView extends CartView {

	/**
	 * The id in each annotation, not the field name, decides which view a field is meant to hold,
	 * and the declared type has to match that view's class.
	 */
	@ViewInject(R.id.rl_main)
	public ViewGroup rl_main;
	
	@ViewInject(R.id.v_goods_top_div_line)
	public View v_goods_top_div_line;

	@ViewInject(R.id.fl_left)
	public ViewGroup fl_left;
	
	@ViewInject(R.id.cb_cartitem)
	public CheckBox cb_cartitem;
	
	@ViewInject(R.id.iv_goods_img)
	public ImageView iv_goods_img;
	
	@ViewInject(R.id.rl_center)
	public ViewGroup rl_center;
	
	@ViewInject(R.id.tv_goods_name)
	public TextView tv_goods_name;
	
	@ViewInject(R.id.tv_goods_color)
	public TextView tv_goods_color;
	
	@ViewInject(R.id.tv_goods_size)
	public TextView tv_goods_size;
	
	@ViewInject(R.id.tv_gift)
	public TextView tv_gift;
	
	@ViewInject(R.id.tv_goods_trading_price)
	public TextView tv_goods_trading_price;
	
	@ViewInject(R.id.tv_stock_warn)
	public TextView tv_stock_warn;
	
	@ViewInject(R.id.rl_edit)
	public ViewGroup rl_edit;
	
	@ViewInject(R.id.rl_editting)
	public ViewGroup rl_editting;
	
	@ViewInject(R.id.tv_goods_num_sub)
	public TextView tv_goods_num_sub;
	
	@ViewInject(R.id.tv_goods_num_add)
	public TextView tv_goods_num_add;
	
	@ViewInject(R.id.tv_goods_num)
	public TextView tv_goods_num;
	
	@ViewInject(R.id.rl_edited)
	public ViewGroup rl_edited;

	@ViewInject(R.id.tv_goods_num_edit)
	public TextView tv_goods_num_edit;
	
	@ViewInject(R.id.rl_right)
	public ViewGroup rl_right;
	
	@ViewInject(R.id.tv_goods_price)
	public TextView tv_goods_price;
	
	/**
	 * This field and tv_usediscountcoupons_modifypromotion are the two ids this holder has that
	 * CartStoreChildView does not.
	 */
	@ViewInject(R.id.tv_maingift_num)
	public TextView tv_maingift_num;
	
	@ViewInject(R.id.tv_invalid)
	public TextView tv_invalid;
	
	@ViewInject(R.id.tv_usediscountcoupons_modifypromotion)
	public TextView tv_usediscountcoupons_modifypromotion;
	
	@ViewInject(R.id.v_goods_bottom_div_line)
	public View v_goods_bottom_div_line;
	
	public CartChildView(View itemView) {
		super(itemView);
	}
}
