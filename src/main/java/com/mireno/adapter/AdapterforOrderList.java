/*
 * Backs a ListView of orders from a list the caller owns. changeOrderList swaps in a list and asks
 * for a redraw. Each row shows the order number, the time, and the total formatted by ActivityUtil
 * after a currency sign.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.OrderInfo;
import com.mireno.util.ActivityUtil;

import java.util.ArrayList;

/** The user's orders, one row each: number, date and amount. */
public class AdapterforOrderList extends BaseAdapter {

	private final LayoutInflater mInflater;
	/**
	 * The caller's list by reference; it may be null, which counts as no rows.
	 */
	private ArrayList<OrderInfo> mList;

	public AdapterforOrderList(ArrayList<OrderInfo> list, Context context) {
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	/** Shows the list, e.g. after a page was added to it. */
	public void changeOrderList(ArrayList<OrderInfo> list) {
		mList = list;
		// Also needed when the same list was only appended to, since the adapter learns of changes
		// only through this notification.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : mInflater.inflate(R.layout.listview_order_item, parent, false);
		OrderInfo order = mList.get(position);
		((TextView) view.findViewById(R.id.order_sn)).setText(order.orderSn);
		((TextView) view.findViewById(R.id.order_time)).setText(order.addTime);
		((TextView) view.findViewById(R.id.order_money)).setText("￥" + ActivityUtil.getStringPrice(order.totalFee));
		return view;
	}
}
