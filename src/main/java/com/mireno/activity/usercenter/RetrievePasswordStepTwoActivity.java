/*
 * Second step of password retrieval: shows the mobile number passed in the launching intent, takes
 * a verification code and submits it through MemberService.checkPCode, with the reply delivered to
 * mSubmitHandler. The resend link calls MemberService.getCode, whose reply goes to
 * mResendVerifyCodeHandler, and starts a 60-second countdown by posting runnable on that same
 * handler. The loading overlay is shared by both paths through isShowLoadingDialog, so it is shown
 * at most once and is hidden by the first reply that arrives. FLAG blocks repeated submits until
 * the submit reply is handled, and onDestroy clears both handlers so that no queued tick or reply
 * runs afterwards.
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

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;

/**
 * @Description 找回密码第二步验证码
 */
public class RetrievePasswordStepTwoActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.ll_retrieve_code_two_content_layout)
	private LinearLayout ll_retrieve_code_two_content_layout;

	@ViewInject(R.id.cellphone_number_display)
	private TextView mobileOnShow;
	@ViewInject(R.id.step_two_input_identcode)
	private EditText code;
	@ViewInject(R.id.commit_identifying_code_for_password)
	private Button button;
	// --重新发送倒计时已过秒数
	private int count = 0;
	// --重新发送验证码
	@ViewInject(R.id.step_two_resend_code)
	private TextView resendCode;
	/**
	 * Created in onAbCreate from the base class's mBaseGsonService; each request passes the
	 * handler that receives its reply.
	 */
	private MemberService mbService;
	/**
	 * Read once from the "mobile" extra and sent with both the resend and the check request.
	 */
	private String mobile;
	@ViewInject(R.id.timer_view)
	private LinearLayout timerView;
	/**
	 * True from the moment checkPCode is sent until mSubmitHandler handles any message, so a
	 * failed reply also allows another try.
	 */
	private boolean FLAG = false;
	@ViewInject(R.id.timer_onshow)
	private TextView timerCount;
	/**
	 * The trimmed text of the code field, captured on each submit tap.
	 */
	private String verifyCode;

	/**
	 * Shared by both click paths and both handlers, so a second request never stacks a second
	 * overlay.
	 */
	private boolean isShowLoadingDialog = false;
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_retrieve_password_step_two;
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
		TAG = RetrievePasswordStepTwoActivity.class.getSimpleName();
		title.setText(getResources().getString(R.string.password_retrieve));
		ll_title_layout.setOnClickListener(mOnClickListener);
		code.addTextChangedListener(mWather);
		// Stays disabled until mWather sees exactly six characters in the code field.
		button.setEnabled(false);
		button.setOnClickListener(mOnClickListener);
		resendCode.setOnClickListener(mOnClickListener);
		mbService = new MemberService(mBaseGsonService);
		Intent intent = getIntent();
		// Precondition: the intent must carry extras, because getExtras() returns null when it has
		// none.
		mobile = intent.getExtras().getString("mobile");
		mobileOnShow.setText(mobile);
	}

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}
	
	/**
	 * Receives getCode replies. It hides the overlay before looking at msg.what, so every reply,
	 * including one with an unknown code, ends the loading state.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mResendVerifyCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(isShowLoadingDialog){
				isShowLoadingDialog = false ;
				dismissLoadingAnimationLayout(ll_retrieve_code_two_content_layout);
			}
			switch (msg.what) {
			case 17:
				CheckMobileNumberResponse checkPcodeResponse = (CheckMobileNumberResponse) msg.obj;
				if (checkPcodeResponse != null) {
					// An isOk of "0" means the code was sent. Any other value shows the server
					// message only when it is not blank.
					if (checkPcodeResponse.getIsOk().equals("0")) {
						showToast(RetrievePasswordStepTwoActivity.this, "验证码已发送", Toast.LENGTH_SHORT);
					} else {
						if (StringUtils.isNotBlank(checkPcodeResponse.getMsg())) {
							showToast(RetrievePasswordStepTwoActivity.this, "" + checkPcodeResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					if (msg != null && msg.obj != null) {
						showToast(RetrievePasswordStepTwoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			// This case has no break, so 0 runs the same code as 18 and toasts msg.obj's text.
			case 0:

			case 18:
				if (msg != null && msg.obj != null) {
					showToast(RetrievePasswordStepTwoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
			}
		}
	};
	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.step_two_resend_code:// --再次发送验证码
				if(!isShowLoadingDialog){
					showLoadingAnimationLayout(ll_retrieve_code_two_content_layout);
					isShowLoadingDialog = true ;
				}
				mbService.getCode(mResendVerifyCodeHandler, mobile);
				// Hiding the link stops another resend until runnable restores it at the end of
				// the countdown.
				resendCode.setVisibility(View.GONE);
				timerView.setVisibility(View.VISIBLE);
				// A zero delay runs the first tick at once, so "60s" appears right after the tap.
				mResendVerifyCodeHandler.postDelayed(runnable, 0);
				break;
			case R.id.commit_identifying_code_for_password:// --提交
				verifyCode = code.getText().toString().trim();
				if (StringUtils.isEmpty(verifyCode)) {
					showToast(RetrievePasswordStepTwoActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
					return;
				}
				// Checked after the empty test, so an empty code still gets its toast while a
				// request is pending.
				if (FLAG) {
					return;// 正在提交
				}
				if(!isShowLoadingDialog){
					showLoadingAnimationLayout(ll_retrieve_code_two_content_layout);
					isShowLoadingDialog = true ;
				}
				mbService.checkPCode(mSubmitHandler, mobile, verifyCode);
				FLAG = true;
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Each run shows 60 - count and then reposts itself one second later. Trace: count 0 shows
	 * "60s" and count 59 shows "1s". The 61st run finds count at 60, swaps the timer back to the
	 * resend link and resets count to 0 for the next resend. The null checks stop reposting once
	 * onDestroy has cleared the handler.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (count < 60) {
				timerCount.setText((60 - count) + "s");
				count++;
				if (mResendVerifyCodeHandler != null) {
					mResendVerifyCodeHandler.postDelayed(this, 1000);
				}
			} else {
				timerView.setVisibility(View.GONE);
				resendCode.setVisibility(View.VISIBLE);
				if (mResendVerifyCodeHandler != null) {
					mResendVerifyCodeHandler.removeCallbacks(runnable);
				}
				count = 0;
			}

		}
	};

	/**
	 * Receives the checkPCode reply. On success with isOk "0" it toasts and closes the screen;
	 * otherwise it leaves the user on the screen to retry.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mSubmitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(isShowLoadingDialog){
				dismissLoadingAnimationLayout(ll_retrieve_code_two_content_layout);
				isShowLoadingDialog = false ;
			}
			FLAG = false;
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				BaseResponse baseResponse = (BaseResponse) msg.obj;
				if (baseResponse != null) {
					if (baseResponse.getIsOk().equals("0")) {
						showToast(RetrievePasswordStepTwoActivity.this, "验证通过，已发送新短信请注意查收", Toast.LENGTH_SHORT);
						finish();
					} else {
						if (StringUtils.isNotBlank(baseResponse.getMsg())) {
							showToast(RetrievePasswordStepTwoActivity.this, "" + baseResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					if (msg != null && msg.obj != null) {
						showToast(RetrievePasswordStepTwoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			// No break, so ERROR is handled like WARN and shows msg.obj's text.
			case ResponseCode.ERROR:

			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(RetrievePasswordStepTwoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Only the length decides the state: 5 or 7 characters keep the button gray and disabled. Six
	 * spaces would enable it, but the submit path trims them to empty and shows the empty-code
	 * toast.
	 */
	TextWatcher mWather = new TextWatcher() {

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
			if (code.getText().length() == 6) {
				button.setBackgroundResource(R.drawable.one_pixs_border_black_corner_background_btn);
				button.setTextColor(getResources().getColor(R.color.e333333));
				button.setEnabled(true);
			} else {
				button.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				button.setTextColor(getResources().getColor(R.color.white));
				button.setEnabled(false);
			}
		}
	};

	/**
	 * removeCallbacksAndMessages(null) drops any pending countdown tick and any queued reply, and
	 * setting the handlers to null makes runnable stop reposting.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mResendVerifyCodeHandler != null) {
			mResendVerifyCodeHandler.removeCallbacksAndMessages(null);
			mResendVerifyCodeHandler = null;
		}
		if (mSubmitHandler != null) {
			mSubmitHandler.removeCallbacksAndMessages(null);
			mSubmitHandler = null;
		}
	}

}
