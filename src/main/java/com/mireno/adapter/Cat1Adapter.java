/*
 * Lists first-level category names from maps keyed "catName". While ActivityBrandCategory reports
 * a selection, every row is freshly inflated. The row at ActivityBrandCategory.getTempPosition()
 * uses the selected layout and is remembered for getLastSelectedView. Otherwise, recycled rows are
 * reused and only their text is reset.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.ActivityBrandCategory;
import com.mireno.activity.R;

import java.util.List;
import java.util.Map;

public class Cat1Adapter extends BaseAdapter {

	private TextView brandName;
	
	/**
	 * Stays null until a selected row has been built.
	 */
	private View tempView;
	
	List<Map<String, Object>> listCat1;
	Context ctx;
	LayoutInflater inflater;

	public Cat1Adapter(Context ctx, List<Map<String, Object>> listCat1) {
		this.listCat1 = listCat1;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return listCat1 == null ? 0 : listCat1.size();
	}
	
	@Override
	public Object getItem(int position) {
		return listCat1 == null ? null : listCat1.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	};
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate( R.layout.item_cat1_list_view, null );
		}
		if(ActivityBrandCategory.getIsSelected()){
			if(position == ActivityBrandCategory.getTempPosition()){
				// A fresh inflation is needed here because a recycled convertView may have the
				// plain layout, or the selected one.
				convertView = inflater.inflate( R.layout.item_cat1_selected_list_view, null );
				
				brandName = (TextView) convertView.findViewById(R.id.cat1Name);
				brandName.setText("" + listCat1.get(position).get("catName"));

				tempView = convertView;
			}else{
				
				// Inflated fresh as well, so a recycled selected-layout row is never shown for an
				// unselected position.
				convertView = inflater.inflate( R.layout.item_cat1_list_view, null );

				brandName = (TextView) convertView.findViewById(R.id.cat1Name);
				brandName.setText("" + listCat1.get(position).get("catName"));
				
			}
			
		}else{
			brandName = (TextView) convertView.findViewById(R.id.cat1Name);
			brandName.setText("" + listCat1.get(position).get("catName"));
		}
		
		return convertView;

	}

	public View getLastSelectedView(){
		
		return tempView;
	}

}
