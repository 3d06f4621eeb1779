/*
 * Stacks every adapter row as a child of this LinearLayout with no dividers and forwards row taps
 * to an AdapterView.OnItemClickListener.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.talnolin.dalbelix.util.XLog;

public class OrderTrackListView extends LinearLayout{
	private static final String TAG = "OrderDisplayListView";
	
	private AdapterView.OnItemClickListener mOnItemClickListener;
	
	private ListAdapter mAdapter;
	
	public OrderTrackListView(Context context) {
		super(context);
	}
	
	public OrderTrackListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}	
		
	public void setOnItemClickListener(AdapterView.OnItemClickListener onitemClickListener) {
		this.mOnItemClickListener = onitemClickListener;
	}

	/**
	 * Clears and rebuilds all rows on each call; getView gets a null convertView, so each row is a
	 * fresh view, and a null adapter just leaves it empty.
	 */
	public void setAdapter(ListAdapter adapter){
		
		this.removeAllViews();
		mAdapter = adapter;
		if(mAdapter != null){
			for(int i = 0; i < mAdapter.getCount(); i ++){
				// Copied to a final local so each row's click handler reports its own position.
				final int position = i;
				View v = mAdapter.getView(i, null, this);
				v.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						XLog.d(TAG, "onClick");
						if(mOnItemClickListener != null){
							// The parent argument is null because no AdapterView exists; listeners
							// must rely on position and id alone.
							mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
						}
					}
				});
				this.addView(v);
			}
		}
	}
}
