/*
 * Backs a ListView of product reviews. Pages are appended into an internal list, and each row is
 * filled from one review's title, user, time and content. The list grows only through addComment.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.talnolin.dalbelix.bean.ProductDetailComment;

import java.util.ArrayList;
import java.util.List;

/** The reviews of a product, page after page. */
public class AdapterForProductDetailComment extends BaseAdapter {

	private final LayoutInflater mInflater;
	/**
	 * Owned by the adapter; each page's elements are added into it.
	 */
	private final List<ProductDetailComment> mList = new ArrayList<ProductDetailComment>();

	public AdapterForProductDetailComment(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/** Appends a page of reviews. */
	public void addComment(List<ProductDetailComment> list) {
		// A null page is ignored and no redraw is requested.
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/** Lets go of the reviews held, when the screen closes. */
	public void clearAllCacheMap() {
		// Does not notify the view, unlike addComment.
		mList.clear();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is used as it is; every text field is set again below, so nothing from
		// its previous review stays.
		View view = convertView != null ? convertView
				: mInflater.inflate(R.layout.listview_product_comment_item, parent, false);
		ProductDetailComment comment = mList.get(position);
		((TextView) view.findViewById(R.id.comment_title)).setText(comment.commentTitle);
		((TextView) view.findViewById(R.id.comment_user)).setText(comment.userName);
		((TextView) view.findViewById(R.id.comment_time)).setText(comment.addTime);
		((TextView) view.findViewById(R.id.comment_content)).setText(comment.content);
		return view;
	}
}
