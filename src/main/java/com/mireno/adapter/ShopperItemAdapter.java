/*
 * Renders each goods entry of a list into a recycled row and switches the row between two edit
 * panels and two pricing layouts. The constructor's type picks the pricing layout. editting() and
 * editted() flip a shared flag and refresh the list, so every visible row is bound again.
 * getAbView inflates a row and caches its views in a holder the first time, then re-sets
 * visibility and text on every call. Each element is cast to Goods, so the list must hold Goods
 * whatever T is.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.cart.Goods;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;
import com.mireno.view.NoScrollListView;

import java.util.List;

public class ShopperItemAdapter<T> extends AbBaseAdapter<T> {
	/**
	 * Chooses the pricing layout: 1 shows the trading price and the struck-through market price, 2
	 * hides both prices and shows the gift label; any other value leaves those three views as the
	 * layout or a recycled row left them.
	 */
	private int type;
	private boolean isEdit = false;

	public ShopperItemAdapter(Context context, List<T> list, int type) {
		super(context, list);
		this.type = type;
	}

	/**
	 * Sets the flag and calls notifyDataSetChanged, so getAbView runs again for the visible rows
	 * and swaps their panels.
	 */
	public void editting() {
		isEdit = true;
		this.notifyDataSetChanged();
	}

	public void editted() {
		isEdit = false;
		this.notifyDataSetChanged();
	}

	@Override
	public View getAbView(Context context, int position, View convertView,
			ViewGroup parent) {
		ViewHodler hodler;
		// Inflation and view lookup happen only for a new row; a recycled row brings the holder it
		// was given through setTag. Because a recycled row keeps the previous item's state, every
		// visibility and text below is set on each call.
		if (convertView == null) {
			hodler = new ViewHodler();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shopper_item_item, null);
			hodler.rl_editting = (ViewGroup) convertView
					.findViewById(R.id.rl_editting);
			hodler.rl_edited = (ViewGroup) convertView
					.findViewById(R.id.rl_edited);
			hodler.rl_top = (ViewGroup) convertView.findViewById(R.id.rl_top);
			hodler.fl_left = (ViewGroup) convertView.findViewById(R.id.fl_left);
			hodler.cb_cartitem = (CheckBox) convertView
					.findViewById(R.id.cb_cartitem);
			hodler.tv_goods_name = (TextView) convertView
					.findViewById(R.id.tv_goods_name);
			hodler.tv_goods_no = (TextView) convertView
					.findViewById(R.id.tv_goods_no);
			hodler.tv_goods_num_sub = (TextView) convertView
					.findViewById(R.id.tv_goods_num_sub);
			hodler.tv_goods_num_add = (TextView) convertView
					.findViewById(R.id.tv_goods_num_add);
			hodler.tv_goods_nums = (TextView) convertView
					.findViewById(R.id.tv_goods_nums);
			hodler.tv_goods_color = (TextView) convertView
					.findViewById(R.id.tv_goods_color);
			hodler.tv_goods_size = (TextView) convertView
					.findViewById(R.id.tv_goods_size);
			hodler.tv_goods_trading_price = (TextView) convertView
					.findViewById(R.id.tv_goods_trading_price);
			hodler.tv_goods_price = (TextView) convertView
					.findViewById(R.id.tv_goods_price);
			hodler.tv_goods_num = (TextView) convertView
					.findViewById(R.id.tv_goods_num);
			hodler.tv_gift = (TextView) convertView.findViewById(R.id.tv_gift);
			hodler.tv_use_discount_coupons = (TextView) convertView
					.findViewById(R.id.tv_use_discount_coupons);
			hodler.tv_promo_label = (TextView) convertView
					.findViewById(R.id.tv_promo_label);
			hodler.tv_promo_desc = (TextView) convertView
					.findViewById(R.id.tv_promo_desc);
			hodler.tv_stock_warn = (TextView) convertView
					.findViewById(R.id.tv_stock_warn);
			hodler.tv_invalid = (TextView) convertView
					.findViewById(R.id.tv_invalid);

			hodler.iv_mofidy_promo = (ImageView) convertView
					.findViewById(R.id.iv_mofidy_promo);
			hodler.iv_goods_img = (ImageView) convertView
					.findViewById(R.id.iv_goods_img);
			hodler.nslv_other = (NoScrollListView) convertView
					.findViewById(R.id.nslv_other);

			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}
		// The two panels trade places with INVISIBLE rather than GONE, so each keeps its space in
		// the row layout.
		if (isEdit) {
			hodler.rl_editting.setVisibility(View.VISIBLE);
			hodler.rl_edited.setVisibility(View.INVISIBLE);
		} else {
			hodler.rl_editting.setVisibility(View.INVISIBLE);
			hodler.rl_edited.setVisibility(View.VISIBLE);
		}
		// Throws ClassCastException if the element at this position is not a Goods.
		Goods mGood = (Goods) mList.get(position);
		// 60dp is converted to pixels, for example 120 at a density of 2. The same value is passed
		// as both size strings for the image URL.
		int width = AndroidUtil.dip2px(context, 60);
		String url = ImageUtil.imgUrl(mGood.getImageUrl(), width + "", width
				+ "", context);
		// The placeholder is set before displayImage, so a recycled row starts from the default
		// image rather than the previous item's picture.
		hodler.iv_goods_img.setImageResource(R.drawable.default_image);
		ImageUtil.displayImage(context, url, hodler.iv_goods_img, null);

		hodler.tv_goods_name.setText(mGood.getGoodsName());
		hodler.tv_goods_no.setText(mGood.getGoodsSn());
		hodler.tv_goods_color.setText(mGood.getSaleAttr1Value());
		hodler.tv_goods_size.setText(mGood.getSaleAttr2Value());
		hodler.tv_goods_num.setText("x" + mGood.getGoodsNum());
		// These four views are hidden for every row, whatever the type or edit mode.
		hodler.rl_top.setVisibility(View.GONE);
		hodler.fl_left.setVisibility(View.INVISIBLE);
		hodler.tv_stock_warn.setVisibility(View.GONE);
		hodler.tv_use_discount_coupons.setVisibility(View.GONE);
		if (1 == type) {
			hodler.tv_goods_price.setText(""
					+ AndroidUtil.numberFormat(mGood.getMarketPrice()));
			hodler.tv_goods_trading_price.setText("￥"
					+ AndroidUtil.numberFormat(mGood.getPrice()));
			//中间划线
			hodler.tv_goods_price.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			// The market price is struck through by the setFlags call above. When it equals the
			// price, it is made INVISIBLE, which keeps its space so the row layout does not shift.
			if (mGood.getPrice() == mGood.getMarketPrice()) {
				hodler.tv_goods_price.setVisibility(View.INVISIBLE);
			} else {
				hodler.tv_goods_price.setVisibility(View.VISIBLE);
			}
			hodler.tv_gift.setVisibility(View.GONE);
		} else if (2 == type) {
			// Both prices use GONE here, so they take no space and the gift label shows in their
			// place.
			hodler.tv_goods_price.setVisibility(View.GONE);
			hodler.tv_goods_trading_price.setVisibility(View.GONE);
			hodler.tv_gift.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Holds the view references of one inflated row; it is stored as that row's tag so lookups run
	 * once per row.
	 */
	class ViewHodler {
		ViewGroup rl_editting;
		ViewGroup rl_edited;
		ViewGroup rl_top;
		ViewGroup fl_left;
		CheckBox cb_cartitem;
		TextView tv_goods_nums;
		TextView tv_goods_name;
		TextView tv_goods_no;
		TextView tv_goods_num_add;
		TextView tv_goods_num_sub;
		TextView tv_goods_size;
		TextView tv_goods_color;
		TextView tv_goods_trading_price;
		TextView tv_goods_price;
		TextView tv_goods_num;
		TextView tv_use_discount_coupons;
		TextView tv_gift;
		TextView tv_promo_label;
		TextView tv_promo_desc;
		TextView tv_stock_warn;
		TextView tv_invalid;
		ImageView iv_mofidy_promo;
		ImageView iv_goods_img;
		NoScrollListView nslv_other;
	}
}
