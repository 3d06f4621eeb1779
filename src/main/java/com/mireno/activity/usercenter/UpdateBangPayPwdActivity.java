/*
 * Confirms the user's stored mobile number by SMS code before the payment-password setup screen
 * opens. initData reads the mobile from the "banggouser" preferences and the current user id. The
 * get-code button runs accessVcode, whose reply reaches mHandler, which swaps in the submit button
 * and enables the input. Submit runs submitVcode, whose reply reaches myHandler; on success that
 * opens SetBangPayPwdOneActivity and finishes. FLAG_ONE and FLAG_TWO block repeat requests until
 * the matching handler answers, the isShow flags pair each loading layout with its dismissal, and
 * destroyed makes both handlers ignore replies after onDestroy.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;

public class UpdateBangPayPwdActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.my_checked_number)
	private TextView my_checked_number;
	@ViewInject(R.id.input_bangpay_vcode)
	private EditText input_bangpay_vcode;
	@ViewInject(R.id.access_bangpay_vcode)
	private Button access_bangpay_vcode;
	@ViewInject(R.id.submit_bangpay_vcode)
	private Button submit_bangpay_vcode;
	@ViewInject(R.id.fl_update_bangpay_password_root_layout)
	private FrameLayout fl_update_bangpay_password_root_layout;
	/**
	 * Read once from preferences; it is shown masked and sent with both requests.
	 */
	private String mobile;
	/**
	 * True while a send-code request is outstanding; only mHandler clears it.
	 */
	private Boolean FLAG_ONE = false;
	/**
	 * True while a code check is outstanding; only myHandler clears it.
	 */
	private Boolean FLAG_TWO = false;
	/**
	 * Makes sure a loading layout is dismissed only after it was shown, and shown only once.
	 */
	private boolean isShowLoadDialog = false;
	private boolean isShowLoadAnimationDialog = false;
	private SharedPreferences sp;
	private String userId;
	private UserService uService;//服务类
	/**
	 * Set at the very start of onDestroy so that any reply arriving afterwards does nothing.
	 */
	private boolean destroyed = false;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_update_bangpay_password;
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
		TAG = UpdateBangPayPwdActivity.class.getSimpleName();
		title.setText(getResources().getString(R.string.bangpay));
		initView();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		ll_title_layout.setOnClickListener(mOnClickListener);
		input_bangpay_vcode.addTextChangedListener(mWatcher);
		access_bangpay_vcode.setOnClickListener(mOnClickListener);
		submit_bangpay_vcode.setOnClickListener(mOnClickListener);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		userId = UserService.getCurrentUser(this).getUserId();
		// When no mobile is stored, the number label keeps its layout text.
		mobile = sp.getString("mobile", null);
		if (mobile != null) {
			my_checked_number.setText(getResources().getString(R.string.my_cellphone_number)
					+ AndroidUtil.CoverdPhoneNumber(mobile));
		}
		// The input stays disabled until mHandler confirms that a code was sent.
		input_bangpay_vcode.setEnabled(false);
	}

	/**
	 * Only changes the submit button's look: the bordered background for exactly six characters,
	 * plain gray otherwise. submitVcode repeats the length test on trimmed text, so "12345 " looks
	 * ready here but is rejected there.
	 */
	TextWatcher mWatcher = new TextWatcher() {

		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Keeps the latest text so afterTextChanged can measure its length.
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (temp.length() == 6) {
				submit_bangpay_vcode.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.one_pixs_border_black_corner_background_btn));
			} else {
               submit_bangpay_vcode
						.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.gray));
			}
		}
	};

	/**
	 * 重置密码第一步 发送验证码
	 */
	private void accessVcode() {
		// A second tap while a request is pending returns without sending anything.
		if (!FLAG_ONE) {
			if (uService == null) {
				// Created on the first send; submitVcode reuses this same instance.
				uService = new UserService(mBaseGsonService);
			}
			if (!isShowLoadDialog) {
				showLoadingLayout(fl_update_bangpay_password_root_layout, "获取验证码", false, true);
				isShowLoadDialog = true;
			}
			// The reply comes back asynchronously through mHandler, which clears FLAG_ONE and the
			// loading layout.
			uService.getCheckNumForChangePWDBangfubao(mHandler, mobile, userId);
			FLAG_ONE = true;
		}
	}

	/**
	 * 重置密码第一步 发送验证码 Handler 处理UI消息
	 */
	@SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			// Cleared before the switch, so any reply, including errors and relogin, allows
			// another tap.
			FLAG_ONE = false;
			if (isShowLoadDialog) {
				dismissLoadingLayout(fl_update_bangpay_password_root_layout);
				isShowLoadDialog = false;
			}
			switch (msg.what) {
				case ResponseCode.RELOGIN:
					UIDataUtil.goLogin(UpdateBangPayPwdActivity.this);
					break;
				case ResponseCode.ERROR:
				case ResponseCode.WARN:
					if (msg != null && msg.obj != null) {
						showToast(UpdateBangPayPwdActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
					break;
				case ResponseCode.SUCCESS:
					CheckMobileNumberResponse checkMobileNumberResponse = (CheckMobileNumberResponse) msg.obj;
					if (checkMobileNumberResponse != null) {
						// An isOk of "0" counts as success; any other value shows the server
						// message, but only when it is not blank.
						if (checkMobileNumberResponse.getIsOk().equals("0")) {
							showToast(UpdateBangPayPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT);
							// After success the get-code button is hidden, so this screen cannot
							// request a second code.
							access_bangpay_vcode.setVisibility(View.GONE);
							submit_bangpay_vcode.setVisibility(View.VISIBLE);
							input_bangpay_vcode.setEnabled(true);
						} else if (StringUtils.isNotBlank(checkMobileNumberResponse.getMsg())) {
                            showToast(UpdateBangPayPwdActivity.this,
									"" + checkMobileNumberResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					} else {
						if (msg != null && msg.obj != null) {
							showToast(UpdateBangPayPwdActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
					break;
				default:
					break;
			}
		}

	};

	/**
	 * 提交验证码
	 */
	private void submitVcode() {
		if (!FLAG_TWO) {
			String checkNum = input_bangpay_vcode.getText().toString().trim();
			// Only the trimmed length is tested here, and a wrong length shows a toast without
			// sending anything.
			if (StringUtils.isEmpty(checkNum) || checkNum.length() != 6) {
				showToast(UpdateBangPayPwdActivity.this, "验证码为6位数字", Toast.LENGTH_SHORT);
			} else {
				if (!isShowLoadAnimationDialog) {
					showLoadingAnimationLayout(fl_update_bangpay_password_root_layout);
					isShowLoadAnimationDialog = true;
				}
				// Same mobile and user id as the first step, plus the entered code; the reply goes
				// to myHandler.
				uService.checkMobileNumberForChangePWDBangfubao(myHandler, mobile, checkNum, userId);
				FLAG_TWO = true;
			}
		}
	}

	@SuppressLint("HandlerLeak")
    public Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			// Reset first so the user can submit again after any failure.
			FLAG_TWO = false;
			if (isShowLoadAnimationDialog) {
				dismissLoadingAnimationLayout(fl_update_bangpay_password_root_layout);
				isShowLoadAnimationDialog = false;
			}
			switch (msg.what) {
				case ResponseCode.RELOGIN:
					UIDataUtil.goLogin(UpdateBangPayPwdActivity.this);
					break;
				case ResponseCode.ERROR:
				case ResponseCode.WARN:
					if (msg != null && msg.obj != null) {
						showToast(UpdateBangPayPwdActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
					break;
				case ResponseCode.SUCCESS:
					CheckMobileNumberResponse checkMobileNumberResponse = (CheckMobileNumberResponse) msg.obj;
					if (checkMobileNumberResponse != null) {
						if (checkMobileNumberResponse.getIsOk().equals("0")) {
							showToast(UpdateBangPayPwdActivity.this, "验证通过", Toast.LENGTH_SHORT);
							// Moves on to the next step and finishes, so going back does not
							// return to this verification screen.
							Intent intent = new Intent(UpdateBangPayPwdActivity.this, SetBangPayPwdOneActivity.class);
							startActivity(intent);
							finish();
						} else if (StringUtils.isNotBlank(checkMobileNumberResponse.getMsg())) {
                            showToast(UpdateBangPayPwdActivity.this,
									"" + checkMobileNumberResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					} else {
						if (msg != null && msg.obj != null) {
							showToast(UpdateBangPayPwdActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 事件监听
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ll_title_layout:
					finish();
					break;
				case R.id.access_bangpay_vcode:
					accessVcode();
					break;
				case R.id.submit_bangpay_vcode:
					submitVcode();
					break;
				default:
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
		// Set before the handlers are cleared. removeCallbacksAndMessages(null) drops any queued
		// replies, and a message that still reaches a handler object is stopped by this flag.
		destroyed = true;
		super.onDestroy();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
	}
}
