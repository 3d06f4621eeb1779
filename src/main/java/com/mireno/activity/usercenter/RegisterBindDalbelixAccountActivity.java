/*
 * Registers a new account from a phone number, verification code and password, then binds it to a
 * third-party login identity passed in through the launching Intent. The shared click listener
 * validates input and starts either a phone-check request, which also starts a 60-second countdown
 * on the get-code link, or a registration request. Each request reports back as a Message to its
 * own Handler. A successful registration makes mRegisterHandler call unionLogin, which fills a
 * bind request from the user bean chosen by mUserType; handler then caches the returned user and
 * finishes activities down the stack. All paths share isShowLoadingDialog, which guards each show
 * of the loading layout, and every handler dismisses that layout when any reply arrives.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.BindUnionUserToDalbelixRequestBean;
import com.talnetra.bg.bean.member.ResultAlipayUserBean;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.member.ResultWxUserBean;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.response.RegUserResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tendcloud.tenddata.TCAgent;

import java.util.Stack;

public class RegisterBindDalbelixAccountActivity extends
		AbBaseFragmentActivity {

	@ViewInject(R.id.fl_register_bind_banggoaccount)
	private FrameLayout fl_register_bind_banggoaccount;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@ViewInject(R.id.btn_register_bindbanggoaccount_bind)
	private Button btn_register_bindbanggoaccount_bind;

	@ViewInject(R.id.et_register_bindbanggoaccount_phone_number)
	private EditText et_register_bindbanggoaccount_phone_number;
	@ViewInject(R.id.et_register_bindbanggoaccount_verifycode)
	private EditText et_register_bindbanggoaccount_verifycode;
	@ViewInject(R.id.tv_register_bindbanggoaccount_get_verifycode)
	private TextView tv_register_bindbanggoaccount_get_verifycode;
	@ViewInject(R.id.tv_register_bindbanggoaccount_get_verifycode_timer_tip)
	private TextView tv_register_bindbanggoaccount_get_verifycode_timer_tip;

	@ViewInject(R.id.et_register_bindbanggoaccount_passwrod)
	private EditText et_register_bindbanggoaccount_password;
	@ViewInject(R.id.et_register_bindbanggoaccount_confirm_password)
	private EditText et_register_bindbanggoaccount_confirm_password;

	@ViewInject(R.id.tv_register_bindbanggoaccount_usertype_tip)
	private TextView tv_register_bindbanggoaccount_usertype_tip;

	/**
	 * Seconds already elapsed in the resend countdown; runnable displays 60 - count and puts it
	 * back to 0 when the countdown ends or a phone-check request fails.
	 */
	private int count;
	private BGApplication mApplication;
	private UserService userService;
	/**
	 * True while a loading layout is shown on fl_register_bind_banggoaccount. It stops a second
	 * show call from stacking another layout, and it tells each handler whether there is a layout
	 * to dismiss.
	 */
	private boolean isShowLoadingDialog = false;
	private String mobileNumber = "";
	private String mVerifyCode;
	/**
	 * Set only after the bind-button checks pass, or by checkInput; loginHandler stores it in the
	 * cached UserInfo.
	 */
	private String mPassword;

	/**
	 * Read from the "userType" extra. The values 1, 2 and 3 pick which bean below is filled and
	 * which branch unionLogin takes; any other value fills no bean and leaves the bind request
	 * without profile fields.
	 */
	private int mUserType = 0;
	/**
	 * Exactly one of these three beans is filled, from the "userBaseInfo" extra, according to
	 * mUserType.
	 */
	private ResultWxUserBean weixinUser;
	private ResultAlipayUserBean alipayUser = null;
	private ResultQqUserBean qqUser = null;

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		// Every request made from this screen goes through this service, and each call takes the
		// Handler that will receive its reply.
		userService = new UserService(mBaseGsonService);
		mApplication = (BGApplication) getApplication();

		title.setText("绑定手机号");
		ll_title_layout.setOnClickListener(mOnClickListener);
		title.setOnClickListener(mOnClickListener);
		tv_register_bindbanggoaccount_get_verifycode
				.setOnClickListener(mOnClickListener);
		btn_register_bindbanggoaccount_bind.setOnClickListener(mOnClickListener);

		// getInt returns 0 when "userType" is absent, so none of the branches below runs and the
		// tip text keeps its layout default.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			mUserType = bundle.getInt("userType");

			if (mUserType == 1) {
				tv_register_bindbanggoaccount_usertype_tip.setText("绑定后，您的微信账户和邦购账户都可以登录");
				weixinUser = (ResultWxUserBean) bundle
						.getSerializable("userBaseInfo");
			} else if (mUserType == 2) {
				tv_register_bindbanggoaccount_usertype_tip.setText("绑定后，您的支付宝账户和邦购账户都可以登录");
				alipayUser = (ResultAlipayUserBean) bundle
						.getSerializable("userBaseInfo");
			} else if (mUserType == 3) {
				tv_register_bindbanggoaccount_usertype_tip.setText("绑定后，您的QQ账户和邦购账户都可以登录");
				qqUser = (ResultQqUserBean) bundle.getSerializable("userBaseInfo");
			}

		}

	}

	/**
	 * The title bar, title text, get-code link and bind button all share this listener, which
	 * tells them apart by view id.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Tapping either part of the title bar closes the screen without sending anything.
			case R.id.ll_title_layout:
			case R.id.tv_activity_title:
				finish();
				break;
			case R.id.tv_register_bindbanggoaccount_get_verifycode:
				mobileNumber = et_register_bindbanggoaccount_phone_number
						.getText().toString().trim();
				XLog.i("mobileNumber", mobileNumber);
				if (StringUtils.isEmpty(mobileNumber)) {
					showToast(RegisterBindDalbelixAccountActivity.this, "手机号码不能为空",
							Toast.LENGTH_SHORT);
				} else if (AndroidUtil.IsMobilePhone(mobileNumber)) {
					et_register_bindbanggoaccount_verifycode.setText("");
					tv_register_bindbanggoaccount_get_verifycode
							.setVisibility(View.GONE);
					tv_register_bindbanggoaccount_get_verifycode_timer_tip
							.setVisibility(View.VISIBLE);
					mGetVerifyCodeHandler.postDelayed(runnable, 0);
					if (!isShowLoadingDialog) {
						showLoadingLayout(
								fl_register_bind_banggoaccount,
								"获取验证码...", false, true);
						isShowLoadingDialog = true;
					}
					// The reply goes to mGetVerifyCodeHandler, which keeps the countdown running
					// only when isOk is "0".
					userService.checkMobileNumberIsRegisted(
							mGetVerifyCodeHandler, mobileNumber);
				} else {
					showToast(RegisterBindDalbelixAccountActivity.this, "请输入有效的手机号码",
							Toast.LENGTH_SHORT);
				}
				break;
			// The checks run in order, and the first one that fails shows one toast and sends
			// nothing. For example, "abc12" typed in both password fields passes the equality
			// check but fails the length check, because 5 < 6.
			case R.id.btn_register_bindbanggoaccount_bind:
				mobileNumber = et_register_bindbanggoaccount_phone_number
						.getText().toString().trim();
				mVerifyCode = et_register_bindbanggoaccount_verifycode.getText()
						.toString().trim();
			
				String password = et_register_bindbanggoaccount_password
						.getText().toString().trim();
				String confirmPwd = et_register_bindbanggoaccount_confirm_password
						.getText().toString().trim();
			
				if (StringUtils.isBlank(mobileNumber)) {
					showToast(RegisterBindDalbelixAccountActivity.this, "手机号码不能为空",
							Toast.LENGTH_SHORT);
					
				} else if (StringUtils.isBlank(mVerifyCode)) {
					showToast(RegisterBindDalbelixAccountActivity.this, "验证码不能为空",
							Toast.LENGTH_SHORT);
				} else if (StringUtils.isEmpty(password)
						|| StringUtils.isEmpty(confirmPwd)) {
					showToast(RegisterBindDalbelixAccountActivity.this, "密码不能为空",
							Toast.LENGTH_SHORT);
				} else if (!password.equals(confirmPwd)) {
					showToast(RegisterBindDalbelixAccountActivity.this, "两次输入密码不同",
							Toast.LENGTH_SHORT);
				} else if (password.length() < 6 || password.length() > 16
						|| confirmPwd.length() < 6 || confirmPwd.length() > 16) {
					showToast(RegisterBindDalbelixAccountActivity.this,
							"密码长度为6到16之间", Toast.LENGTH_SHORT);
				
				} else {
					mPassword = password;
					if (!isShowLoadingDialog) {
						showLoadingLayout(
								fl_register_bind_banggoaccount,
								"注册中...", false, true);
						isShowLoadingDialog = true;
					}
					// The registration result arrives on mRegisterHandler with the password that
					// passed the checks.
					userService.registeViaMobileNumberVerifyCode(
							mRegisterHandler, mobileNumber, mPassword,
							mVerifyCode);
				
				}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * A SUCCESS reply whose isOk is "0" shows the success toast and records the "registesuccess"
	 * event. It then shows the "logging in" layout and calls unionLogin with the new userId.
	 * Because the flag is already true at that point, unionLogin skips its own loading layout. Any
	 * other isOk shows the server message, but only if it is not blank.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mRegisterHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			if (isShowLoadingDialog) {
				dismissLoadingLayout(fl_register_bind_banggoaccount);
				isShowLoadingDialog = false;
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				RegUserResponse regResponse = (RegUserResponse) msg.obj;
				if (regResponse != null) {
					if (regResponse.getIsOk().equals("0")) {
						showToast(RegisterBindDalbelixAccountActivity.this.getBaseContext(),
								"恭喜你，注册绑定成功！", Toast.LENGTH_SHORT);
						String userId = regResponse.getUserId();

						TCAgent.onEvent(RegisterBindDalbelixAccountActivity.this, "registesuccess");
						if (!isShowLoadingDialog) {
							showLoadingLayout(
									fl_register_bind_banggoaccount, "正在登录...");
							isShowLoadingDialog = true;
						}
						unionLogin(userId);
					} else if (StringUtils.isNotBlank(regResponse.getMsg())) {
						showToast(RegisterBindDalbelixAccountActivity.this, ""
								+ regResponse.getMsg(), Toast.LENGTH_SHORT);
					}
				} else if (msg != null && msg.obj != null)
					showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				break;
			// Error and warning replies show the text of the message object as a toast.
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null)
					showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Unlike the listener, this runs every check and can show several toasts, returning false if
	 * any check failed. The comparison ignores case, so "Abc123" and "abc123" count as a match
	 * here. mPassword is assigned even when the result is false.
	 */
	private boolean checkInput() {
		mobileNumber = et_register_bindbanggoaccount_phone_number.getText()
				.toString().trim();
		mVerifyCode = et_register_bindbanggoaccount_verifycode.getText()
				.toString().trim();
		String password = et_register_bindbanggoaccount_password.getText()
				.toString().trim();
		String confirmPwd = et_register_bindbanggoaccount_confirm_password
				.getText().toString().trim();
		boolean ret = true;
		if (StringUtils.isBlank(mobileNumber)) {
			showToast(this, "手机号码不能为空哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		if (StringUtils.isBlank(mVerifyCode)) {
			showToast(this, "验证码不能为空哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		if (StringUtils.isBlank(password)) {
			showToast(this, "密码不能为空哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		if (password.length() < 6 || password.length() > 16
				|| confirmPwd.length() < 6 || confirmPwd.length() > 16) {
			showToast(this, "密码长度为6到16之间哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		if (StringUtils.isBlank(confirmPwd)) {
			showToast(this, "确认密码不能为空哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		if (!password.equalsIgnoreCase(confirmPwd)) {
			showToast(this, "两次输入的密码不一样哟～亲！", Toast.LENGTH_SHORT);
			ret = false;
		}
		mPassword = password;
		return ret;
	}

	/**
	 * Builds the bind request for the account just registered and sends it; the LoginResponse
	 * reply goes to handler. Every branch sets channel "ANDROID", the userId and the password. The
	 * request's other fields depend on mUserType.
	 */
	private void unionLogin(String userId) {
		if (!isShowLoadingDialog) {
			isShowLoadingDialog = true;
			showLoadingLayout(fl_register_bind_banggoaccount, "正在绑定...", false, true);
		}

		BindUnionUserToDalbelixRequestBean bindUnionUserToDalbelixRequestBean = new BindUnionUserToDalbelixRequestBean();

		// Type 1 copies the full profile from weixinUser: city, country, head image, language,
		// nickname, openid, province, sex and unionid.
		if (mUserType == 1) {
			bindUnionUserToDalbelixRequestBean.setAppId(BGApplication.WEIXIN_APP_ID);
			bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");
			bindUnionUserToDalbelixRequestBean.setUserId(userId);
			bindUnionUserToDalbelixRequestBean.setCityNameStr(weixinUser.getCity());
			bindUnionUserToDalbelixRequestBean.setCountryNameStr(weixinUser
					.getCountry());
			bindUnionUserToDalbelixRequestBean.setHeadImgUrl(weixinUser.getHeadimgurl());
			bindUnionUserToDalbelixRequestBean.setLanguageCode(weixinUser.getLanguage());
			bindUnionUserToDalbelixRequestBean.setNickName(weixinUser.getNickname());
			bindUnionUserToDalbelixRequestBean.setOpenId(weixinUser.getOpenid());
			bindUnionUserToDalbelixRequestBean.setProvinceNameStr(weixinUser.getProvince());
			bindUnionUserToDalbelixRequestBean.setSexInt(weixinUser.getSex());
			bindUnionUserToDalbelixRequestBean.setUnionId(weixinUser.getUnionid());
			bindUnionUserToDalbelixRequestBean
					.setPasswrod(et_register_bindbanggoaccount_password.getText()
							.toString().trim());

			bindUnionUserToDalbelixRequestBean.setUnionLoginType("Weixin");
		} else if (mUserType == 2) {

			bindUnionUserToDalbelixRequestBean.setUnionId(alipayUser.getUnionid());
			bindUnionUserToDalbelixRequestBean.setUnionLoginType("alipay");

			bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");
			bindUnionUserToDalbelixRequestBean.setUserId(userId);
			bindUnionUserToDalbelixRequestBean
					.setPasswrod(et_register_bindbanggoaccount_password.getText()
							.toString().trim());

		} else if (mUserType == 3) {
			bindUnionUserToDalbelixRequestBean.setUnionId(qqUser.getUnionid());
			bindUnionUserToDalbelixRequestBean.setNickName(qqUser.getNickname());
			bindUnionUserToDalbelixRequestBean.setAppId(BGApplication.TENCENT_APP_ID);
			bindUnionUserToDalbelixRequestBean.setHeadImgUrl(qqUser.getHeadimgurl());
			bindUnionUserToDalbelixRequestBean.setAppId(qqUser.getAppid());
			bindUnionUserToDalbelixRequestBean.setSexInt(qqUser.getSex());
			bindUnionUserToDalbelixRequestBean.setProvinceNameStr(qqUser.getProvince());
			bindUnionUserToDalbelixRequestBean.setCityNameStr(qqUser.getCity());

			bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");
			bindUnionUserToDalbelixRequestBean.setUserId(userId);
			// Type 3 reads the confirm-password field. On the bind-button path that field equals
			// the password field, because the listener required the two to match before
			// registering.
			bindUnionUserToDalbelixRequestBean
					.setPasswrod(et_register_bindbanggoaccount_confirm_password
							.getText().toString().trim());

			bindUnionUserToDalbelixRequestBean.setUnionLoginType("qq");
		}

		userService.bindUnionUserToDalbelixAccount(bindUnionUserToDalbelixRequestBean,
				handler);

	}

	/**
	 * Success here means a LoginResponse with isOk "0" and non-null data. The password is read
	 * from the field again, stored in the UserInfo, and the user is cached. The cart-refresh flag
	 * is set, then activities are finished from the top of the stack down.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(fl_register_bind_banggoaccount);
			}

			if (msg.obj instanceof LoginResponse) {
				LoginResponse loginResponse = (LoginResponse) msg.obj;
				if (loginResponse != null) {
					if (loginResponse.getIsOk().equals("0")
							&& loginResponse.getData() != null) {
						UserInfo userInfoGet = loginResponse.getData();

						String password = et_register_bindbanggoaccount_password
								.getText().toString().trim();
						userInfoGet.setPassword(password);
						UserService.cacheUser(RegisterBindDalbelixAccountActivity.this,
								userInfoGet);

						mApplication.setRefreshCart(true);

						Stack<Activity> activities = ActivityStackManager
								.getService().getActivityStack();
						// The loop walks down from the top and stops after finishing the first
						// LoginActivity it meets; index 0 is never finished by this loop. For
						// example, with the stack [Main, Login, this], i=2 finishes this screen,
						// i=1 finishes Login and breaks, and Main stays.
						for (int i = activities.size() - 1; i > 0; i--) {
							if (activities.get(i) instanceof LoginActivity) {
								activities.get(i).finish();
								break;
							}
							activities.get(i).finish();
						}
						finish();

						return;
					} else if (StringUtils.isNotBlank(loginResponse.getMsg())) {
						showToast(RegisterBindDalbelixAccountActivity.this, ""
								+ loginResponse.getMsg(), Toast.LENGTH_SHORT);
					}
				}
			} else if (msg != null && msg.obj != null) {
				showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
			}
		}
	};

	/**
	 * For what 17 the message object is treated as a LoginResponse. When isOk is "0", the user is
	 * cached with mPassword and every LoginActivity found in the stack is passed to popActivity.
	 * For what 0 and 18, only the message object's text is shown.
	 */
	@SuppressLint("HandlerLeak")
	public Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isShowLoadingDialog) {
				dismissLoadingLayout(fl_register_bind_banggoaccount);
				isShowLoadingDialog = false;
			}
			switch (msg.what) {
			case 17:
				LoginResponse response = (LoginResponse) msg.obj;
				if (response != null) {
					if (response.getIsOk().equals("0")) {
						mApplication.setRefreshCart(true);

						UserInfo userInfo = response.getData();
						userInfo.setPassword(mPassword);
						UserService.cacheUser(RegisterBindDalbelixAccountActivity.this,
								userInfo);

						// Scanning from the top down keeps each lower index valid even if
						// popActivity removes the entry at i.
						for (int i = ActivityStackManager.getService()
								.getActivityStack().size() - 1; i >= 0; i--) {
							Activity activity = ActivityStackManager.getService()
									.getActivityStack().get(i);
							if (activity instanceof LoginActivity) {
								ActivityStackManager.getService().popActivity(i);
							}
						}

					} else {
						showToast(RegisterBindDalbelixAccountActivity.this, "" + response.getMsg(),
								Toast.LENGTH_SHORT);
					}
				} else if (msg != null && msg.obj != null)
					showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				break;
			case 0:
			case 18:
				if (msg != null && msg.obj != null)
					showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * This handler receives the phone-check reply and also runs the countdown runnable. Every
	 * outcome except isOk "0" restores the get-code link and stops the countdown, so the user can
	 * request again at once.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mGetVerifyCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isShowLoadingDialog) {
				dismissLoadingLayout(fl_register_bind_banggoaccount);
				isShowLoadingDialog = false;
			}
			switch (msg.what) {
			case 17:
				CheckMobileNumberResponse response = (CheckMobileNumberResponse) msg.obj;
				if (response != null) {
					// On isOk "0" the result text is shown and the countdown keeps running until
					// runnable ends it.
					if (response.getIsOk().equals("0"))
						showToast(RegisterBindDalbelixAccountActivity.this,
								response.getResult(), Toast.LENGTH_SHORT);
					else {

						tv_register_bindbanggoaccount_get_verifycode_timer_tip
								.setVisibility(View.GONE);
						tv_register_bindbanggoaccount_get_verifycode
								.setVisibility(View.VISIBLE);
						// Called inside the Handler subclass, removeCallbacks is this handler's
						// own method. It drops the pending countdown tick, and count = 0 makes the
						// next request start again from 60.
						removeCallbacks(runnable);
						count = 0;
						if (StringUtils.isNotBlank(response.getMsg())) {
							showToast(RegisterBindDalbelixAccountActivity.this, ""
									+ response.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {

					tv_register_bindbanggoaccount_get_verifycode_timer_tip
							.setVisibility(View.GONE);
					tv_register_bindbanggoaccount_get_verifycode
							.setVisibility(View.VISIBLE);
					removeCallbacks(runnable);
					count = 0;
					if (msg != null && msg.obj != null) {
						showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(),
								Toast.LENGTH_SHORT);
					}
				}
				break;
			// What 0 and 18 reset the link and countdown in the same way as a failed isOk, then
			// show the message object's text if there is one.
			case 0:
			case 18:

				tv_register_bindbanggoaccount_get_verifycode_timer_tip
						.setVisibility(View.GONE);
				tv_register_bindbanggoaccount_get_verifycode
						.setVisibility(View.VISIBLE);
				removeCallbacks(runnable);
				count = 0;
				if (msg != null && msg.obj != null) {
					showToast(RegisterBindDalbelixAccountActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Each run shows the seconds left and reposts itself one second later. For example, count 0
	 * shows "60s" and count 59 shows "1s"; on the 61st run count is 60, so the link comes back and
	 * count resets to 0.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (count < 60) {
				tv_register_bindbanggoaccount_get_verifycode_timer_tip
						.setText("重新获取" + (60 - count) + "s");
				count++;
				mGetVerifyCodeHandler.postDelayed(this, 1000);

			} else {// 停止
				tv_register_bindbanggoaccount_get_verifycode_timer_tip
						.setVisibility(View.GONE);
				tv_register_bindbanggoaccount_get_verifycode
						.setVisibility(View.VISIBLE);
				// Inside run, no later tick is queued once this branch is reached, so this removal
				// only clears a duplicate tick if one was posted.
				mGetVerifyCodeHandler.removeCallbacks(runnable);
				count = 0;
			}
		}
	};

	/**
	 * Hooks required by AbBaseFragmentActivity. This screen supplies no page tag, no network or
	 * broadcast handling, and no prebuilt view.
	 */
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

	@Override
	protected void registerBroadcast() {
	}

	@Override
	protected void unregisterBroadcast() {
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_register_bind_dalbelix_account;
	}

	/**
	 * Clears queued replies and any pending countdown tick from all four handlers, then nulls the
	 * fields so the if-checks skip a handler that is already cleared.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mRegisterHandler != null) {
			mRegisterHandler.removeCallbacksAndMessages(null);
			mRegisterHandler = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (mGetVerifyCodeHandler != null) {
			mGetVerifyCodeHandler.removeCallbacksAndMessages(null);
			mGetVerifyCodeHandler = null;
		}
		if (loginHandler != null) {
			loginHandler.removeCallbacksAndMessages(null);
			loginHandler = null;
		}
	}
}
