/*
 * Feeds a sign-in calendar grid from a list of SignDateBean. The first seven cells carry weekday
 * labels from Sunday to Saturday, and every cell shows its day number in a colour chosen by its
 * status. Each getView call inflates a fresh cell rather than reusing convertView.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.talnetra.bg.bean.user.SignDateBean;

import java.util.List;

public class DateSignAdapter extends BaseAdapter {

	private Context mContext;
	private List<SignDateBean> dateList;

	public DateSignAdapter(Context c, List<SignDateBean> datas) {
		this.mContext = c;
		// The caller's list is kept by reference, so the clear and addAll in refreshList change
		// that same list.
		dateList = datas;
	}

	@Override
	public int getCount() {
		return dateList.size();
	}

	public void refreshList(List<SignDateBean> dList) {
		// With no list held the new data is not stored; only the redraw is requested.
		if (dateList != null) {
			dateList.clear();
			dateList.addAll(dList);
		}
		notifyDataSetChanged();
	}

	public List<SignDateBean> getList() {
		return this.dateList;
	}

	@Override
	public SignDateBean getItem(int position) {
		return dateList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LinearLayout.inflate(mContext, R.layout.gridview_item_sign_date, null);
		TextView txtWeek = (TextView) v.findViewById(R.id.gridview_item_sign_date_week);
		TextView txtDay = (TextView) v.findViewById(R.id.gridview_item_sign_date_day);
		// Position 0 is Sunday, so the data's first seven entries line up under these labels.
		switch (position) {
		case 0:
			txtWeek.setText("日");
			break;
		case 1:
			txtWeek.setText("一");
			break;
		case 2:
			txtWeek.setText("二");
			break;
		case 3:
			txtWeek.setText("三");
			break;
		case 4:
			txtWeek.setText("四");
			break;
		case 5:
			txtWeek.setText("五");
			break;
		case 6:
			txtWeek.setText("六");
			break;
		default:
			break;
		}
		// Only the first seven cells set the weekday label visible; later cells leave it as the
		// layout inflates it.
		if (position < 7) {
			txtWeek.setVisibility(View.VISIBLE);
		}
		if (dateList.get(position) != null) {
			// Status 1 draws the day in black; any other status draws it in white.
			if (dateList.get(position).getStatus() == 1) {
				txtDay.setTextColor(mContext.getResources().getColor(R.color.black));
			} else {
				txtDay.setTextColor(mContext.getResources().getColor(R.color.white));
			}
			txtDay.setText("" + dateList.get(position).getDay());
		}
		return v;
	}

}
