/*
 * Lists point records, each showing the point value, the date it was added and a trimmed usage
 * comment. The list is created in the constructor and changed in place by the add and clean
 * methods, which refresh the view. setList swaps the list without a refresh.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.cart.Points;

import java.util.ArrayList;
import java.util.List;

public class MyIntergralAdapter extends BaseAdapter {
	private Context context;
	private List<Points> list;

	public MyIntergralAdapter(Context context) {
		this.context = context;
		list = new ArrayList<Points>();
	}

	public void addCurrentCollectionList(List<Points> curPointlist) {
		if (list == null) {
			list = new ArrayList<Points>();
		}
		list.addAll(curPointlist);
		notifyDataSetChanged();
	}
	public void cleanCurrentOrderList(List<Points> curPointlist){
		list.removeAll(curPointlist);
		notifyDataSetChanged();
	}
	public void cleanAll() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_intergral_item, null);
			holder = new ViewHolder();
			holder.pointNum = (TextView) convertView.findViewById(R.id.my_credit_record);
			holder.pointTime = (TextView) convertView.findViewById(R.id.credit_date_info);
			holder.pointUsage = (TextView) convertView.findViewById(R.id.credit_usage_info);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Points mPoint = null;
		// A position past the end skips binding and leaves the recycled row as it was.
		if (position < list.size()) {
			mPoint = list.get(position);
		}
		if (mPoint != null) {
			// The add time must be non-null. Longer strings are cut to their first ten characters,
			// and shorter ones are kept whole.
			String dateStr = mPoint.getAddTime();
			StringBuilder sb = new StringBuilder(dateStr);
			if (dateStr.length() > 10) {
				sb.delete(10, dateStr.length());
			}

			holder.pointNum.setText(mPoint.getPoints());
			holder.pointTime.setText("获取时间： " + sb);
			// A comment that StringUtils.isNotBlank rejects gives empty text, so a recycled row
			// does not keep the previous comment.
			holder.pointUsage.setText(StringUtils.isNotBlank(mPoint.getComment()) ? mPoint.getComment().trim() : "");

		}
		return convertView;
	}
	
	public List<Points> getList() {
		return list;
	}

	/**
	 * Replaces the list without notifying; callers must refresh the view themselves.
	 */
	public void setList(List<Points> list) {
		this.list = list;
	}

	class ViewHolder {
		TextView pointNum;
		TextView pointTime;
		TextView pointUsage;
		
	}
}
