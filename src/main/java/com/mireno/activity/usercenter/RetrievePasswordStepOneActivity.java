/*
 * First step of password recovery. The user enters a mobile number, and the request button is
 * enabled only while the field holds exactly 11 characters. A click validates the number, then
 * asks MemberService.getCode to send a verification code. The reply comes back through mHandler:
 * on acceptance it opens RetrievePasswordStepTwoActivity with the number in a "mobile" extra and
 * finishes; otherwise it shows a toast. The loading layout shown on click is removed in the
 * handler for each reply.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.tendcloud.tenddata.TCAgent;

/**
 * 找回密码第一步
 */
public class RetrievePasswordStepOneActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@ViewInject(R.id.ll_retrieve_code_content_layout)
	private LinearLayout ll_retrieve_code_content_layout;

	@ViewInject(R.id.access_identifying_code_for_password)
	private Button retrieveVerifyCodeButton;

	@ViewInject(R.id.number_for_retrieve_password)
	private EditText mobileNumerEditText;

	/**
	 * Number captured at click time and forwarded to step two when the reply arrives, so edits
	 * made to the field after the click are not passed on.
	 */
	private String mobile;

	/**
	 * Created lazily on the first valid request and reused after that.
	 */
	private MemberService mbService;

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText(getResources().getString(R.string.password_retrieve));
		ll_title_layout.setOnClickListener(mOnClickListener);
		TAG = RetrievePasswordStepOneActivity.class.getSimpleName();
		mobileNumerEditText.addTextChangedListener(mEditText);
		// Starts disabled; only the text watcher enables it.
		retrieveVerifyCodeButton.setEnabled(false);
		retrieveVerifyCodeButton.setOnClickListener(mOnClickListener);
		// Reports a named event through TCAgent when the screen is created.
		TCAgent.onEvent(this, "找回密码");
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_retrieve_password_step_one;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void registerBroadcast() {

	}

	@Override
	protected void unregisterBroadcast() {

	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return "找回密码";
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				RetrievePasswordStepOneActivity.this.finish();
				break;
			case R.id.access_identifying_code_for_password:
				mobile = mobileNumerEditText.getText().toString().trim();
				// The watcher's 11-character gate accepts any characters, so the trimmed number is
				// checked again here with AndroidUtil.IsMobilePhone before a request is sent.
				if (!StringUtils.isEmpty(mobile)) {
					if (AndroidUtil.IsMobilePhone(mobile)) {
						showLoadingLayout(ll_retrieve_code_content_layout);
						if (mbService == null) {
							mbService = new MemberService(mBaseGsonService);
						}
						mbService.getCode(mHandler, mobile);
					} else {
						showToast(RetrievePasswordStepOneActivity.this,
								"请输入有效的手机号码", Toast.LENGTH_SHORT);
					}
				} else {
					showToast(RetrievePasswordStepOneActivity.this, "手机号码不能为空",
							Toast.LENGTH_SHORT);
				}
				break;
			}
		}
	};

	TextWatcher mEditText = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts raw, untrimmed characters, so eleven characters that include spaces still
			// enable the button; the click handler then trims and validates the number.
			if (mobileNumerEditText.getText().length() == 11) {
				retrieveVerifyCodeButton
						.setBackgroundResource(R.drawable.one_pixs_border_black_corner_background_btn);
				retrieveVerifyCodeButton.setTextColor(getResources().getColor(
						R.color.e333333));
				retrieveVerifyCodeButton.setEnabled(true);
			} else {
				retrieveVerifyCodeButton
						.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				retrieveVerifyCodeButton.setTextColor(getResources().getColor(
						R.color.white));
				retrieveVerifyCodeButton.setEnabled(false);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {

			// Done first, so every reply, including error codes, ends the loading state.
			dismissLoadingLayout(ll_retrieve_code_content_layout);

			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				// Error and warn replies show the text of msg.obj when present and return without
				// navigating.
				if (msg != null && msg.obj != null)
					showToast(RetrievePasswordStepOneActivity.this,
							msg.obj.toString(), Toast.LENGTH_SHORT);
				return;
			case ResponseCode.SUCCESS:
				// A SUCCESS reply is cast to CheckMobileNumberResponse. An isOk of "0" means the
				// code was sent; any other value shows the response message, if there is one.
				CheckMobileNumberResponse res = (CheckMobileNumberResponse) msg.obj;
				if (res != null) {
					if (res.getIsOk().equals("0")) {
						showToast(RetrievePasswordStepOneActivity.this,
								"验证码已发送", Toast.LENGTH_SHORT);
						Intent intent = new Intent(
								RetrievePasswordStepOneActivity.this,
								RetrievePasswordStepTwoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("mobile", mobile);
						intent.putExtras(bundle);
						RetrievePasswordStepOneActivity.this
								.startActivity(intent);
						// Finishing removes step one from the back stack, so pressing back from
						// step two does not return here.
						RetrievePasswordStepOneActivity.this.finish();
					} else {
						if (StringUtils.isNotBlank(res.getMsg())) {
							showToast(RetrievePasswordStepOneActivity.this,
									"" + res.getMsg(), Toast.LENGTH_SHORT);
						}
						return;
					}
				} else {
					if (msg != null && msg.obj != null)
						showToast(RetrievePasswordStepOneActivity.this,
								msg.obj.toString(), Toast.LENGTH_SHORT);
					return;
				}
				break;
			}
		}
	};

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Drops replies already queued for this handler, so they are not processed after the
			// activity is destroyed; setting the field to null releases the handler.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
}
