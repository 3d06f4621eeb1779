/*
 * Builds the rows of a size table, one row per SizeTableInfo, with a centred TextView cell for
 * each non-empty value among its fourteen columns C1 to C14. The first and last rows get their own
 * corner backgrounds. The context must be an Activity, because getView casts it to reach the
 * layout inflater. The list must not be null, because getCount calls size on it directly.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.SizeTableInfo;

import java.util.List;

public class ListAdapterfroSizeTable extends BaseAdapter {

	Context ctx;
	int pos = -1;
	List<SizeTableInfo> list;

	public ListAdapterfroSizeTable(Context c, List<SizeTableInfo> list) {
		ctx = c;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast throws ClassCastException for a non-Activity context. A new row is inflated on
		// each call and convertView is not reused.
		LinearLayout llview = (LinearLayout) ((Activity) ctx)
				.getLayoutInflater().inflate(R.layout.listviewsizetable, null);
		
		SizeTableInfo sti=  list.get(position);
		pos=position;
		 
		// Null or empty columns add no cell, so later values move up into that place instead of
		// leaving a gap.
		if(!TextUtils.isEmpty(sti.getC1()))
		generateTextView(sti.getC1(), llview);
		if(!TextUtils.isEmpty(sti.getC2()))
		generateTextView(sti.getC2(), llview);
		if(!TextUtils.isEmpty(sti.getC3()))
		generateTextView(sti.getC3(), llview);
		if(!TextUtils.isEmpty(sti.getC4()))
		generateTextView(sti.getC4(), llview);
		if(!TextUtils.isEmpty(sti.getC5()))
		generateTextView(sti.getC5(), llview);
		if(!TextUtils.isEmpty(sti.getC6()))
		generateTextView(sti.getC6(), llview);
		if(!TextUtils.isEmpty(sti.getC7()))
		generateTextView(sti.getC7(), llview);
		if(!TextUtils.isEmpty(sti.getC8()))
		generateTextView(sti.getC8(), llview);
		if(!TextUtils.isEmpty(sti.getC9()))
		generateTextView(sti.getC9(), llview);
		if(!TextUtils.isEmpty(sti.getC10()))
		generateTextView(sti.getC10(), llview);
		if(!TextUtils.isEmpty(sti.getC11()))
		generateTextView(sti.getC11(), llview);
		if(!TextUtils.isEmpty(sti.getC12()))
		generateTextView(sti.getC12(), llview);
		if(!TextUtils.isEmpty(sti.getC13()))
		generateTextView(sti.getC13(), llview);
		if(!TextUtils.isEmpty(sti.getC14()))
		generateTextView(sti.getC14(), llview);
		
		
		
		// Position 0 is checked first, so a table with a single row gets only the corners_color_bg
		// background and never the bottom one.
		if (position == 0) {
			llview.setBackgroundResource(R.drawable.corners_color_bg);
		} else if (position == list.size() - 1) {
			llview.setBackgroundResource(R.drawable.corners_bottom_bg);
		} else {
			llview.setBackgroundResource(R.drawable.corners_no_bg);
		}
		
		return llview;
	}

	/**
	 * Each cell gets a fixed layout size of 100 by 50 pixels, because LayoutParams takes pixels.
	 * The text size of 16 is in scaled pixels, the default unit of setTextSize(float).
	 */
	private void generateTextView(String strText, LinearLayout llview) {

		TextView tc = new TextView(ctx);
		tc.setGravity(Gravity.CENTER);
		tc.setTextSize(16);
		tc.setText(strText);
		llview.addView(tc, new LinearLayout.LayoutParams(100, 50));

	}

}
