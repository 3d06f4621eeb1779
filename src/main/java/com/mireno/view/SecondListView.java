package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A list of options laid out in full (it sits in a scrolling form): one row per adapter item, each
 * row handed to the click listener, its position in the row's tag.
 */
public class SecondListView extends LinearLayout {

	private BaseAdapter mAdapter;
	private OnClickListener mRowClickListener;

	public SecondListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public SecondListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(BaseAdapter adapter) {
		mAdapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, this);
			row.setTag(i);
			row.setOnClickListener(mRowClickListener);
			addView(row);
		}
	}

	public BaseAdapter getAdapter() {
		return mAdapter;
	}

	/** The listener gets each row's clicks. */
	@Override
	public void setOnClickListener(OnClickListener l) {
		mRowClickListener = l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(l);
		}
	}
}
