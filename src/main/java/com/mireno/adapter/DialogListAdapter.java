/*
 * Shows the text of each BeanForDialogAddress as one recycled row in a dialog list. addToList and
 * clear change the list while holding its lock but do not notify, so callers must call
 * notifyDataSetChanged themselves afterwards. getCount, getItem and getView read the list without
 * taking the lock.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.bean.BeanForDialogAddress;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Created once in the constructor and never replaced, so the same object serves as the lock in
	 * every synchronized block.
	 */
	private List<BeanForDialogAddress> mContentList = null;

	public DialogListAdapter(Context context) {
		this.mContext = context;
		this.mContentList = new ArrayList<BeanForDialogAddress>();
	}

	/**
	 * 加入list
	 * 
	 * @param contentList
	 */
	public void addToList(List<BeanForDialogAddress> contentList) {
		synchronized (mContentList) {
			// Items are appended in order with no duplicate check.
			mContentList.addAll(contentList);
		}
	}

	/**
	 * 清空list
	 */
	public void clear() {
		synchronized (mContentList) {
			mContentList.clear();
		}
	}

	@Override
	public int getCount() {
		return mContentList.size();
	}

	@Override
	public BeanForDialogAddress getItem(int position) {
		return mContentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		String itemString = mContentList.get(position).getText();
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.dialog_list_item, null);
			viewHolder.dialog_list_item_tv = (TextView) convertView.findViewById(R.id.dialog_list_item_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, since a recycled row would otherwise still show the previous item's
		// text.
		viewHolder.dialog_list_item_tv.setText(itemString);
		return convertView;
	}

	private class ViewHolder {
		TextView dialog_list_item_tv;
	}

}
