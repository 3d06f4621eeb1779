/*
 * Shows the return-policy page from its fixed layout under a title read from string resources, and
 * closes when the title bar is tapped.
 */
package com.mireno.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.settings.ShoppingIntroductionActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;

/**
 * 退货说明
 */
public class DrawBackIntroductionActivity extends AbBaseFragmentActivity {


	@ViewInject(value = R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(value = R.id.tv_activity_title)
	private TextView title;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_drawback_introduction;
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
		// TAG is set from ShoppingIntroductionActivity's simple name, so anything that reads TAG
		// sees that name for this screen.
		TAG = ShoppingIntroductionActivity.class.getSimpleName();
		title.setText(getResources().getString(R.string.drawback_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

	/**
	 * Only the title bar is wired to this listener, so its single case is the one that can fire,
	 * and it finishes the screen.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			}
		}
	};

}
