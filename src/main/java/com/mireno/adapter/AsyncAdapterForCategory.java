/*
 * Shows one row per brand map, with an image chosen by the map's "brandCode" and a category line
 * that depends on whether that code contains "kids". Each call inflates a new row through the
 * Activity's inflater.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;

import java.util.HashMap;
import java.util.List;

public class AsyncAdapterForCategory extends BaseAdapter {
	Context ctx;
	List<HashMap<String, Object>> list;


	public AsyncAdapterForCategory(Context context, List<HashMap<String, Object>> list) {


		this.ctx = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(final int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		view = ((Activity) ctx).getLayoutInflater().inflate(
				R.layout.listviewbrand, null);
		// With a null or empty list, the bare inflated row is returned unfilled.
		if (list != null && list.size() != 0) {
			ImageView imageViewBrand = (ImageView) view
					.findViewById(R.id.imageViewBrand);// 返回用来显示图片的imageview
			imageViewBrand.setImageResource(setImageById(position));
			TextView textViewName = (TextView) view
					.findViewById(R.id.brandName);
			String brandCode = list.get(position).get("brandCode").toString()
					.toLowerCase();
			// This is a substring check, unlike the exact match in setImageById, so "kids-x" gets
			// the shorter category line but an image id of -1.
			if (brandCode.contains("kids")) {
				textViewName.setText("男童装    女童装");
			} else {
				textViewName.setText("男装    女装    家居    鞋    包    配饰");
			}
		}
		return view;
	}

	private int setImageById(int position) {
		String bc = list.get(position).get("brandCode").toString()
				.toLowerCase();
		// -1 is returned for "talnetra" and for any code not listed. Matching uses the
		// lowercased code.
		int id = -1;
		// Matches exactly on the lowercased code, so "CHIN" selects c02.
		if ("talnetra".equals(bc)) {
			// talnetra 不设置图片，id 保持 -1
		} else if ("chin".equals(bc)) {
			id = R.drawable.c02;
		} else if ("me-city".equals(bc)) {
			id = R.drawable.c05;

		} else if ("ampm".equals(bc)) {
			id = R.drawable.c04;

		} else if ("kids".equals(bc)) {
			id = R.drawable.c03;

		}

		return id;

	}

}
