package com.talnolin.dalbelix.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView内部的Item的点击事件监听器。<br>
 * 
 * 
 */
public interface OnInternalItemClickListener {

	/**
	 * item被点击时回调的方法<br>
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	public void onInternalItemClick(AdapterView<?> parent, View view,
			int position, long id);
}
