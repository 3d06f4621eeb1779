/*
 * Activity shown as a centred hint window whose only control, action_call, finishes the activity.
 * The layout comes from getLayoutResID, and onAbCreate narrows the window and binds the click. The
 * remaining hooks are left empty.
 */
package com.mireno.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;

public class ScanHintDialog extends AbBaseFragmentActivity implements View.OnClickListener {
	private void initView() {
		TextView action_call = (TextView) findViewById(R.id.action_call);
		action_call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_call:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.dialog_scan_hint;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void registerBroadcast() {
	}

	@Override
	protected void unregisterBroadcast() {
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(this);
		// Uses the same sizing as the dialogs, screen width divided by 1.2, so a 1080 px screen
		// gives 900 px.
		wl.width = (int) (screenWidth / 1.2);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		initView();
	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}
}
