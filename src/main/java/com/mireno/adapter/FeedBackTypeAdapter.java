/*
 * Shows feedback types as a checkable list. Each row shows the type's name and a pressed or normal
 * checkbox image, chosen from the item's checked flag. The adapter keeps its own list reference
 * beside the one given to AbBaseAdapter, and getCount, getItem and getView read only this own
 * reference. updateListContent swaps the list and refreshes. setList only swaps it, so the screen
 * changes at the next notify.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.bean.FeedBackType;

import java.util.List;

public class FeedBackTypeAdapter extends AbBaseAdapter {

	private Context context;
	private List<FeedBackType> mList;

	public FeedBackTypeAdapter(Context context, List<FeedBackType> mList) {
		super(context, mList);
		this.context = context;
		this.mList = mList;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must trigger the refresh.
	 */
	public void setList(List<FeedBackType> mList) {
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position whenever a list is set, and is 0 otherwise.
		return mList == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.feedback_type_item, null);
			vh = new ViewHolder();
			vh.feedback_type_check = (ImageView)convertView.findViewById(R.id.feedback_type_check);
			vh.feedback_type_name = (TextView)convertView.findViewById(R.id.feedback_type_name);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		// A position past the end of the list leaves the recycled row's old name and check image
		// in place.
		if(position < mList.size()){
			vh.feedback_type_name.setText(mList.get(position).getType().getTypeName());
			// The checked flag lives on each FeedBackType. Toggling it takes effect on screen only
			// after the next notify.
			if(mList.get(position).isChecked()){
				vh.feedback_type_check.setImageResource(R.drawable.checkbox_pressed);
			}else{
				vh.feedback_type_check.setImageResource(R.drawable.checkbox_normal);
			}
		}
		return convertView;
	}

	public void updateListContent(List<FeedBackType> list){
		this.mList = list;
		this.notifyDataSetChanged();
	}
	
	public class ViewHolder{
		public ImageView feedback_type_check;
		public TextView feedback_type_name;
	}

	@Override
	public View getAbView(Context context, int position, View convertView,
                          ViewGroup parent) {
		return null;
	}
	
}
