/*
 * Plain holder of view references for one gift-selection panel: image, price text, delete icon,
 * size and color galleries with their grids, add-to-cart button. Fields are public, and each stays
 * null until assigned.
 */
package com.mireno.bean;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectGift {
	public LinearLayout select_gift;

	public ImageView iv_select_gift;

	public TextView select_gift_money;

	public ImageView iv_delete_select;

	public LinearLayout ll_size_gallery;

	public LinearLayout ll_color_gallery;

	public GridView gl_select_size;

	public GridView gl_select_color;

	public Button gift_add_cart;

	public ImageView iv_black;
}
