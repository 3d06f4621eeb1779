/*
 * Fills a list of BGStore rows, each showing the name cut to 14 characters, the distance with "km"
 * appended and a marker shown only when getIsLarge() is 1. getView inflates a row only when no
 * recycled view is given, and caches its three TextViews in a ViewHolder set as the row's tag.
 */
package com.mireno.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mireno.activity.R;
import com.mireno.map.bean.BGStore;
import com.mireno.util.CacheData;
import com.mireno.util.IntegerUtil;
import com.mireno.util.StringUtil;

import java.util.ArrayList;

public class StoreListAdapter extends BaseAdapter {
	Context context;
	Activity activity;
	ArrayList<BGStore> list;
	GeoPoint currentPoint;
	
	public StoreListAdapter(Context context, ArrayList<BGStore> list){
		this.context = context;
		this.list = list;
		// The constructor needs a location already cached in CacheData.
		BDLocation lo = CacheData.getLocation();
		currentPoint = new GeoPoint((int)(lo.getLatitude()*1E6), (int)(lo.getLongitude()*1E6));
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never called for it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder view = null;
		if(convertView == null){
			
			
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_store_item, null);
			view = new ViewHolder();
			view.storeName = (TextView) convertView.findViewById(R.id.storeName);
			view.storeKm = (TextView) convertView.findViewById(R.id.storeKm);
			view.storeQi = (TextView) convertView.findViewById(R.id.storeQi);
			convertView.setTag(view);
		}else{
			view = (ViewHolder) convertView.getTag();
		}
		
		BGStore map = (BGStore)getItem(position);
		String name = StringUtil.replaceBlank(map.getName());
		// Names longer than 14 characters are cut, e.g. a 20-character name shows its first 14.
		view.storeName.setText(name.length() > 14 ? name.substring(0, 14) :name);
		
		// The distance and 2 are passed to IntegerUtil.round, and "km" is appended to the result.
		view.storeKm.setText(IntegerUtil.round(map.getDist(), 2)+"km");
		
		// Both branches set the visibility because a recycled row may still carry the state of the
		// store it showed before.
		if(map.getIsLarge() != 1){
			view.storeQi.setVisibility(View.GONE);
		}else{
			view.storeQi.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;
	}
	
	class ViewHolder{
		TextView storeName;
		TextView storeKm;
		TextView storeQi;
	}

}
