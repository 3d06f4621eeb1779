/*
 * Long-click callback for an item inside a list row; its one method has the same signature as the
 * click listener's.
 */
package com.talnolin.dalbelix.util;

import android.view.View;
import android.widget.AdapterView;

public interface OnInternalItemLongClickListener {
	public void onInternalItemClick(AdapterView<?> parent, View view,int position,long id);
}
