package com.mireno.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Click handler that finishes the activity passed in, which need not be the one the view is on.
 */
public class CloseOnclickListener implements View.OnClickListener {

	Context context;

	Activity activity;

	public CloseOnclickListener(Context context, Activity activity) {
		super();
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
