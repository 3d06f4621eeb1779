/*
 * Lists second-level category names from maps keyed "catName" and reuses recycled rows. Each
 * distinct row view that getView returns is also kept in allViews, so callers can reach every row
 * created. Because rows are recycled, allViews holds one entry per view object, not one per
 * position.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cat2Adapter extends BaseAdapter {

	private TextView cat2Name;
	
	List<Map<String, Object>> listCat2;
	Context ctx;
	LayoutInflater inflater;
	
	/**
	 * Grows in first-bind order; getAllViews returns this list itself, not a copy.
	 */
	private List<View> allViews;
	public Cat2Adapter(Context ctx, List<Map<String, Object>> listCat2) {
		this.listCat2 = listCat2;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		allViews = new ArrayList<View>();
	}
	
	@Override
	public int getCount() {
		return listCat2 == null ? 0 : listCat2.size();   
	}
	
	@Override
	public Object getItem(int position) {
		return listCat2 == null ? null : listCat2.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	};
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate( R.layout.item_cat2_list_view, null );
		}
		
		cat2Name = (TextView) convertView.findViewById(R.id.cat2Name);
		cat2Name.setText("" + listCat2.get(position).get("catName"));
		// Each view is added once; recycled views are not appended again.
		if (!allViews.contains(convertView)) {
			allViews.add(convertView);
		}
		return convertView;

	}
	
	public List<View> getAllViews(){
		return allViews;
		
	}

}
