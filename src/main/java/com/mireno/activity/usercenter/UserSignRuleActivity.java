/*
 * Shows the sign-in rules page, opened from the rule link on the sign-in table; it inflates
 * activity_sign_rule, sets the title and lets the title bar close the page.
 */
package com.mireno.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;

/**
 * 签到规则，从签到表头部加入
 * 
 */
public class UserSignRuleActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_sign_rule;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText("签到规则");
		ll_title_layout.setOnClickListener(mOnClickListener);
	}

	/**
	 * Only the title bar is handled, and tapping it finishes this activity.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				UserSignRuleActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};
}
