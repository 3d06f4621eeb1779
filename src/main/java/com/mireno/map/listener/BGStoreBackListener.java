/*
 * Closes the given activity when the clicked view is tapped.
 */
package com.mireno.map.listener;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮点击监听器
 * 
 * 
 */
public class BGStoreBackListener implements View.OnClickListener {

	Activity activity = null;

	public BGStoreBackListener(Activity ac) {
		activity = ac;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
