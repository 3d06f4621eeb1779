/*
 * Lays out every adapter row as a direct child of this LinearLayout with a one-pixel divider
 * between rows, so all rows show at once with no scrolling or view reuse. Taps on a row are
 * forwarded to an AdapterView.OnItemClickListener.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;

public class OrderDisplayListView extends LinearLayout{
	private static final String TAG = "OrderDisplayListView";
	
	private AdapterView.OnItemClickListener mOnItemClickListener;
	
	private Context mContext;
	private ListAdapter mAdapter;
	
	public OrderDisplayListView(Context context) {
		super(context);
		mContext = context;
	}
	
	public OrderDisplayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		mContext = context;	
	}	
		
	public void setOnItemClickListener(AdapterView.OnItemClickListener onitemClickListener) {
		this.mOnItemClickListener = onitemClickListener;
	}

	/**
	 * Replaces all children on each call; getView gets no convertView, so every row is a new view,
	 * and a null adapter leaves the layout empty.
	 */
	public void setAdapter(ListAdapter adapter){
		
		this.removeAllViews();
		mAdapter = adapter;
		if(mAdapter != null){
			for(int i = 0; i < mAdapter.getCount(); i ++){
				final int position = i;
				View v = mAdapter.getView(i, null, this);
				v.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						XLog.d(TAG, "onClick");
						if(mOnItemClickListener != null){
							// With no AdapterView here the parent argument is null; position is
							// the captured loop index and the id is read from the current adapter.
							mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
						}
					}
				});
				this.addView(v);
				// Dividers go only between rows: with 3 rows they follow rows 0 and 1 but not row
				// 2.
				if(i != mAdapter.getCount() -1 ){
					View diviaderView = new View(mContext);
					diviaderView.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
					diviaderView.setBackgroundResource(R.color.divide_color);
					this.addView(diviaderView);
				}
			}
		}
	}
}
