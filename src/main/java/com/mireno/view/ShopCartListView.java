/*
 * Stacks every adapter row in this LinearLayout with a one-pixel divider after each, and collects
 * each row's editTextNum field into liste so callers can read the entered values by row position.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ShopCartListView extends LinearLayout{
	
	private Context mContext;
	private ListAdapter mAdapter;
	/**
	 * Index i holds the editTextNum of row i, or null if that row lacks one; rebuilt on each
	 * setAdapter call with a non-null adapter.
	 */
	public List<EditText> liste;
	public ShopCartListView(Context context) {
		super(context);
		mContext = context;

	}
	
	public ShopCartListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setOrientation(LinearLayout.VERTICAL);
	}	


	public void setAdapter(ListAdapter adapter){
		this.removeAllViews();
		mAdapter = adapter;
		if(mAdapter != null){
			liste = new ArrayList<EditText>();
			for(int i = 0; i < mAdapter.getCount(); i ++){
				View v = mAdapter.getView(i, null, this);
				EditText editTextNum = (EditText) v.findViewById(R.id.editTextNum);
				liste.add(editTextNum);
				// Unlike OrderDisplayListView, a divider is added after every row, including the
				// last.
				View diviaderView = new View(mContext);
				diviaderView.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
				diviaderView.setPadding(10, 0, 0, 0);
				diviaderView.setBackgroundResource(R.color.divide_color);
				this.addView(v);
				this.addView(diviaderView);
			}
		}
	}
}
