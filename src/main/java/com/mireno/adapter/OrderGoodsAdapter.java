/*
 * Lists the goods of an order, one row per item with picture, name, product code, two sale
 * attributes, count and formatted price. The int type passed to the constructor changes the rows.
 * Type 3 shows a label reading prize or gift depending on isPrize, and type 5 hides the bottom
 * divider of the last row; other types show neither change. The type label, package tag and
 * divider visibilities are all set on every bind, so recycled rows do not carry them over from
 * another item.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.cart.Goods;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;
import com.mireno.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

	private List<Goods> mGoodList = new ArrayList<Goods>();
	private Context context;

	private int mType = 1;

	public OrderGoodsAdapter(Context c, List<Goods> goodList, int type) {
		this.context = c;
		// The list is kept by reference; a null list gives an empty adapter through the null
		// checks in getCount, getItem and getItemId.
		mGoodList = goodList;
		mType = type;
	}

	@Override
	public int getCount() {
		return mGoodList == null ? 0 : mGoodList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGoodList == null ? null : mGoodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mGoodList == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_goods_num_item, null);
			holder = new ViewHolder();
			// The 80 dp square size is applied only when the row is inflated; reused rows keep it
			// from then on.
			int width = (int) (80 * AndroidUtil.getDensity(context));
			holder.iv_cart_item = (ImageView) convertView.findViewById(R.id.iv_order_goods_cart_item);
			holder.iv_cart_item.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
			holder.tv_product_type = (TextView) convertView.findViewById(R.id.tv_product_type);
			holder.tv_cart_item_name = (TextView) convertView.findViewById(R.id.tv_order_goods_item_name);
			holder.tv_cart_good_sn = (TextView) convertView.findViewById(R.id.tv_cart_good_sn);
			holder.tv_cart_good_color_size = (TextView) convertView.findViewById(R.id.tv_cart_good_color_size);
			holder.tv_cart_good_price = (TextView) convertView.findViewById(R.id.tv_cart_good_price);
			holder.tv_can_use_package = (TextView) convertView.findViewById(R.id.tv_can_use_package);
			holder.tv_cart_good_num = (TextView) convertView.findViewById(R.id.tv_cart_good_num);
			holder.order_goods_nslv_other = (NoScrollListView) convertView.findViewById(R.id.order_goods_nslv_other);
			holder.line_list = convertView.findViewById(R.id.line_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Goods goods = mGoodList.get(position);
		holder.iv_cart_item.setTag(goods.getImageUrl());
		ImageUtil.displayImage(context, goods.getImageUrl(), holder.iv_cart_item, null);

		holder.tv_product_type.setVisibility(View.GONE);

		// 赠品 or 奖品
		if (mType == 3) {
			holder.tv_product_type.setVisibility(View.VISIBLE);
			if (goods.isPrize()) {
				holder.tv_product_type.setText("奖品");
			} else {
				holder.tv_product_type.setText("赠品");
			}
		}

		// 可以使用礼包
		if (goods.getAbandonPackages() == 1) {
			holder.tv_can_use_package.setVisibility(View.VISIBLE);
		} else {
			holder.tv_can_use_package.setVisibility(View.GONE);
		}
		
		// Hiding only the last row's line under type 5 leaves dividers between items but none
		// after the final one.
		if(mType == 5 && position == mGoodList.size() - 1){
			holder.line_list.setVisibility(View.GONE);
		}else{
			holder.line_list.setVisibility(View.VISIBLE);
		}

		holder.tv_cart_item_name.setText(goods.getGoodsName());

		holder.tv_cart_good_sn.setText("商品编码 " + goods.getGoodsSn());
		// The two attributes are joined with one space; string concatenation turns a null value
		// into the text null.
		holder.tv_cart_good_color_size.setText(goods.getSaleAttr1Value() + " " + goods.getSaleAttr2Value());
		holder.tv_cart_good_num.setText("x" + String.valueOf(goods.getGoodsNum()));
		holder.tv_cart_good_price.setText("¥" + AndroidUtil.numberFormat(goods.getPrice()));

		return convertView;
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must do that for the
	 * list to redraw.
	 */
	public void setData(List<Goods> goods) {
		mGoodList = goods;
	}

	class ViewHolder {
		ImageView iv_cart_item;
		TextView tv_product_type;
		TextView tv_can_use_package;
		TextView tv_cart_item_name;
		TextView tv_cart_good_sn;
		TextView tv_cart_good_color_size;
		TextView tv_cart_good_num;
		TextView tv_cart_good_price;
		NoScrollListView order_goods_nslv_other;
		TextView tv_suit_product_type;
		//底线
		View line_list;
		
	}

}
