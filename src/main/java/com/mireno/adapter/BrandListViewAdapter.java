/*
 * Shows brand names from maps keyed "brandName" and reuses recycled rows.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;

import java.util.HashMap;
import java.util.List;

public class BrandListViewAdapter extends BaseAdapter {

	/**
	 * Holds only the TextView from the most recent bind.
	 */
	private TextView brandName;
	
	List<HashMap<String, Object>> brandList;
	Context ctx;
	LayoutInflater inflater;

	public BrandListViewAdapter(Context ctx, List<HashMap<String, Object>> brandList) {
		this.brandList = brandList;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return brandList == null ? 0 : brandList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return brandList == null ? null : brandList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	};
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate( R.layout.item_brand_list_view, null );
		}
		brandName = (TextView) convertView.findViewById(R.id.brandName);
		// Each map must hold a non-null "brandName", or toString throws NullPointerException.
		brandName.setText(brandList.get(position).get("brandName").toString());
		
		return convertView;

	}
	

}
