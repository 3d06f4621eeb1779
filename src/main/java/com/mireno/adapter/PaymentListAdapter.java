/*
 * Lists payment choices in an inflated row layout, showing each one's name with a tick on the
 * default one, and hides the divider under the last row.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.Payment;

import java.util.List;

/** Payment methods (or delivery times) of the order form; the chosen one is ticked. */
public class PaymentListAdapter extends BaseAdapter {

	private final Context context;
	private final List<Payment> list;

	public PaymentListAdapter(Context context, List<Payment> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list, where getCount is zero.
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so a divider hidden for the last row never
		// carries over to another position.
		View view = LayoutInflater.from(context).inflate(R.layout.second_item, null);
		Payment payInfo = list.get(position);
		((TextView) view.findViewById(R.id.tvTitle)).setText(payInfo.getPayName());
		view.findViewById(R.id.right_draw).setVisibility(payInfo.isDefault() ? View.VISIBLE : View.GONE);
		// With four items, only position 3 loses its divider.
		if (position == getCount() - 1) {
			view.findViewById(R.id.divide).setVisibility(View.GONE);
		}
		// The row's position, read back by the list's click listener.
		view.setTag(position);
		return view;
	}
}
