/*
 * Maps an array of string resource ids to settings rows, one RightArrowItem per id, and reuses a
 * recycled row when the list hands one back.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talnolin.dalbelix.view.RightArrowItem;

/** The rows of the settings screen: each item is the string resource of its label. */
public class MoreAdapter extends BaseAdapter {

	private final Context mContext;
	private final int[] mItems;

	public MoreAdapter(Context context, int[] items) {
		mContext = context;
		mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		// Autoboxes the resource id, so callers get an Integer rather than the label.
		return mItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RightArrowItem item = convertView instanceof RightArrowItem ? (RightArrowItem) convertView
				: new RightArrowItem(mContext);
		// A reused row is relabelled here, so it never keeps its old text.
		item.setText(mItems[position]);
		return item;
	}
}
