/*
 * Shows the user's bound mobile number in masked form and opens the screen that verifies the
 * original number before a change. The number is read from the "banggouser" preferences in
 * onResume, so it is refreshed each time the screen comes back into view, for example after a
 * change flow. The change button passes the last number read to CheckOriginalPhoneNumberActivity
 * as "original_phone_number".
 */
package com.mireno.activity.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.usercenter.CheckOriginalPhoneNumberActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;

public class PhoneAlreadyBindActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.btn_phone_already_bind_change_phone_number)
	private Button btn_phone_already_bind_change_phone_number;
	private TextView mobile;
	private SharedPreferences sp;
	/**
	 * Becomes null when the preferences have no "mobile" entry. In that case the label keeps its
	 * layout text and the extra sent on the button tap is null.
	 */
	private String mobileNum = "";

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText(getResources().getString(R.string.bind_phone_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
		// Looked up directly rather than through @ViewInject; onResume relies on it being set here
		// first.
		mobile = (TextView) findViewById(R.id.mobileBind);
		btn_phone_already_bind_change_phone_number.setOnClickListener(mOnClickListener);
	}
	
	@Override
	protected void onResume() {
		sp = getSharedPreferences("banggouser", MODE_PRIVATE);
		mobileNum = sp.getString("mobile", null);
		if (mobileNum!=null) {
			mobile.setText(AndroidUtil.CoverdPhoneNumber(mobileNum));
		}
		super.onResume();
	}
	
	private View.OnClickListener mOnClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.btn_phone_already_bind_change_phone_number:
				//点击之后 跳转至校验原手机号页面
				Intent checkBindPhoneIntent = new Intent(PhoneAlreadyBindActivity.this, CheckOriginalPhoneNumberActivity.class);
				checkBindPhoneIntent.putExtra("original_phone_number", mobileNum);
				startActivity(checkBindPhoneIntent);
				break;
			default:
				break;
			}
		}
	};

	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_phone_already_bind;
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
	protected void networkConnectted() {

	}

	
	@Override
	protected void networkDisconnectted() {

	}

}
