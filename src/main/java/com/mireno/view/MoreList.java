/*
 * Lays out every item of a ListAdapter at once as children of a LinearLayout, with no recycling,
 * and turns each child click into an AdapterView item click. Only the constructor that takes
 * attributes forces vertical order; the one-argument constructor keeps LinearLayout's default
 * horizontal orientation.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.talnolin.dalbelix.util.XLog;

public class MoreList extends LinearLayout {

	private final static String TAG = "MoreList";
	
	private AdapterView.OnItemClickListener mOnItemClickListener;
	
	private ListAdapter mAdapter;
	
	public MoreList(Context context, AttributeSet attrs){
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	public MoreList(Context context){
		super(context);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		this.mOnItemClickListener = listener;
	}
	/**
	 * Rebuilds all children from scratch, passing null as the convertView since nothing is
	 * recycled. A null adapter just clears the list. No data observer is registered, so later
	 * adapter changes appear only after setAdapter is called again.
	 */
	public void setAdapter(ListAdapter adapter){
		removeAllViews();
		mAdapter = adapter;
		if(mAdapter != null){
			for(int i=0; i < mAdapter.getCount(); i++){
				final int position = i;
				View view = mAdapter.getView(position, null, MoreList.this);
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						XLog.d(TAG, "onClick");
						if(mOnItemClickListener != null){
							// The parent argument is null, so listeners must not rely on it. The
							// position is the one captured when the row was built.
							mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
						}
					}
				});
				addView(view);
			}
		}
	}
}
