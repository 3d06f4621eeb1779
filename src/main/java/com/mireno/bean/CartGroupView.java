/*
 * View holder for a group row in the cart. It passes the row view to CartView and exposes the
 * row's child views as public fields, each tagged through @ViewInject with its layout id. Apart
 * from the checkbox, its ids differ from the goods-row holders, so it expects its own group
 * layout.
 */
package com.mireno.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class CartGroupView extends CartView {

	@ViewInject(R.id.rl_top_main)
	public ViewGroup rl_top_main;
	
	@ViewInject(R.id.rl_top_left)
	public ViewGroup rl_top_left;
	
	@ViewInject(R.id.cb_cartitem)
	public CheckBox cb_cartitem;
	
	@ViewInject(R.id.iv_mofidy_promo)
	public ImageView iv_mofidy_promo;

	@ViewInject(R.id.tv_promo_label)
	public TextView tv_promo_label;
	
	@ViewInject(R.id.tv_promo_desc)
	public TextView tv_promo_desc;

	@ViewInject(R.id.rl_top_right)
	public ViewGroup rl_top_right;
	
	@ViewInject(R.id.fl_top_right_right)
	public ViewGroup fl_top_right_right;
	
	@ViewInject(R.id.rl_price_subtotal)
	public ViewGroup rl_price_subtotal;
	
	@ViewInject(R.id.tv_price_subtotal)
	public TextView tv_price_subtotal;
	
	@ViewInject(R.id.tv_price_subcoupon)
	public TextView tv_price_subcoupon;
	
	@ViewInject(R.id.v_price_split)
	public View v_price_split;
	
	@ViewInject(R.id.ll_suit_num_edit)
	public ViewGroup ll_suit_num_edit;
	
	@ViewInject(R.id.tv_suit_num_sub)
	public TextView tv_suit_num_sub;
	
	@ViewInject(R.id.tv_suit_num)
	public TextView tv_suit_num;
	
	@ViewInject(R.id.tv_suit_num_add)
	public TextView tv_suit_num_add;
	
	@ViewInject(R.id.tv_suit_num_edit)
	public TextView tv_suit_num_edit;
	
	/**
	 * The group row's container view group that holds its child rows.
	 */
	@ViewInject(R.id.ll_child_container)
	public ViewGroup ll_child_container;
	
	/**
	 * Only forwards the row view; none of the fields are assigned here.
	 */
	public CartGroupView(View itemView) {
		super(itemView);
	}
}
