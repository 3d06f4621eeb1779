/*
 * Lists shipping options, one row per Shipping, each showing its name with a fee label. A marker
 * is shown on the default option, and the divider is hidden on the last row. The fee text depends
 * on the static flag ActivityShopCart.IS_FREE_MAIL: while it is set, every row shows a zero fee.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.ActivityShopCart;
import com.mireno.activity.R;
import com.mireno.model.Shipping;

import java.util.List;

/**
 * Shipping List Adapter
 * 
 */
public class ShippingListAdapter extends BaseAdapter
{
	Context context;
	List<Shipping> list;

	public ShippingListAdapter(Context context, List<Shipping> list)
	{
		this.context = context;
		this.list = list;
	}

	/**
	 * item count
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount()
	{
		// A null list yields zero rows, so getView is not asked for any position.
		return list == null ? 0 : list.size();
	}

	/**
	 * item
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position)
	{
		return list == null ? null : list.get(position);
	}

	/**
	 * item id
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	/**
	 * view
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.second_item, null);
		TextView textView = (TextView) view.findViewById(R.id.tvTitle);
		View divide = view.findViewById(R.id.divide);
		final Shipping payInfo = list.get(position);
		// With the flag off, an option named Express priced at 10 reads "Express (配送费 ￥10)". With
		// the flag on, it ends in the free-shipping text instead.
		String mailPrice = ActivityShopCart.IS_FREE_MAIL?" (免邮 ￥0.0)":" (配送费 ￥"+payInfo.shippingPrice+")";
		textView.setText(payInfo.shippingName + mailPrice);
		ImageView rightImage = (ImageView) view.findViewById(R.id.right_draw);
		// 判断是否是当前配送方式
		if (payInfo.isDefault)
		{
			rightImage.setVisibility(View.VISIBLE);
		} else
		{
			rightImage.setVisibility(View.GONE);
		}
		// 判断是不是最后一个选项
		if (position == getCount() - 1)
		{
			// Each row is freshly inflated, so rows other than the last keep the layout's default
			// divider visibility and need no reset.
			divide.setVisibility(View.GONE);
		}
		view.setTag(position);
		return view;
	}

}
