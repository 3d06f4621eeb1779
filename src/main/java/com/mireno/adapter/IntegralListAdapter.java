/*
 * Backs a list view with UserPointInfo records, inflating one row per item that shows the points
 * paid, the reward date and a change description. The list can be passed in at construction or
 * supplied later through changeIntegralList, which also asks the view to redraw. While no list is
 * set, the adapter reports zero rows.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.UserPointInfo;

import java.util.ArrayList;

public class IntegralListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<UserPointInfo> mRedPacketList;
	
	public IntegralListAdapter(ArrayList<UserPointInfo> contentList, Context context){
		this.mRedPacketList = contentList;
		this.mContext = context; 			
		this.mInflater = LayoutInflater.from(context);
		
	}
	
	/**
	 * Starts with no list, so getCount returns 0 until changeIntegralList supplies one.
	 */
	public IntegralListAdapter(Context context){
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
	}
	
	@Override
	public int getCount() {
		return mRedPacketList != null ? mRedPacketList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mRedPacketList != null ? mRedPacketList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserPointInfo userPointInfo = (UserPointInfo)getItem(position);
		ViewHolder vh = new ViewHolder();
		// A fresh row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		View view = mInflater.inflate(R.layout.integral_item, null);
        vh.integral = (TextView) (view.findViewById(R.id.integral));
        vh.rewardDate = (TextView) view.findViewById(R.id.reward_date);
        vh.desc = (TextView) view.findViewById(R.id.desc);
        view.setId(position);
        
        vh.integral.setText(mContext.getString(R.string.integral,userPointInfo.getPayPoint()));
        // Only the first ten characters of the reward date string are shown, so the string must be
        // at least ten characters long or substring throws.
        vh.rewardDate.setText(mContext.getString(R.string.reward_date,userPointInfo.getRewardData().substring(0, 10)));
        String desc = userPointInfo.getChangeDesc();
        // Every "&nbsp;" in the description is removed, and the description must not be null.
        vh.desc.setText(desc.replaceAll("&nbsp;",""));

        return view;
	}
	
	/**
	 * Stores the given reference itself and redraws; passing null makes the list show no rows.
	 */
	public void changeIntegralList(ArrayList<UserPointInfo> arrayList){
		mRedPacketList = arrayList;
		notifyDataSetChanged();
	}
	
	private class ViewHolder {
        TextView integral;
        TextView rewardDate;
        TextView desc;
    }
}
