/*
 * Runs the last registration step: it reads a password typed twice, checks it, and registers the
 * mobile number passed in the intent through UserService.regUser. The reply reaches
 * mRegisterHandler. For a plain sign-up it then logs in through loginHandler. For a third-party
 * account, unionLogin sends a bind request whose reply reaches handler. Both success paths cache
 * the user, upload device info, flag the cart for refresh and close screens. onAbCreate must run
 * before any click, since it creates userService and fills mobile, isThirdParty, mUserType and the
 * matching profile bean; isShowingLoadingDialog is shared by every handler so the loading layout
 * is shown at most once.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.LoginUser;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.Tools;
import com.mireno.util.ViewInject;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.BindUnionUserToDalbelixRequestBean;
import com.talnetra.bg.bean.member.ResultAlipayUserBean;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.member.ResultWxUserBean;
import com.talnetra.bg.bean.request.PhoneInfoRequest;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.response.RegUserResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.util.Stack;

/**
 * 注册填写密码界面
 */
public class FinishRegisterStepActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.ll_finish_register_content_layout)
	private LinearLayout ll_finish_register_content_layout;

	@ViewInject(R.id.button_activity_register_finish_step)
	private Button button_finish_register;

	@ViewInject(R.id.et_activity_finish_register_password)
	private EditText register_password;
	@ViewInject(R.id.et_activity_finish_register_confirm_password)
	private EditText confirm_password;

	@ViewInject(R.id.tv_activity_register_step_one_lbl_layout)
	private TextView tv_activity_register_step_one_lbl_layout;

	/**
	 * Set when the loading layout is shown over the content layout and cleared when it is
	 * dismissed, so nested requests don't stack a second loading view.
	 */
	private boolean isShowingLoadingDialog = false;
	private UserService userService;
	private BGApplication mApplication; // 全局变量
	private String mobile;
	/**
	 * Copied from the trimmed password field on a valid click; loginHandler later stores it on the
	 * cached user.
	 */
	private String myPassword;
	private boolean isThirdParty = false; // 是否是第三方登录
	private ResultWxUserBean weixinUser; // 微信用户基本信息
	/**
	 * Read from the "userType" extra; it picks which profile bean onAbCreate casts and which
	 * fields unionLogin fills. Any other value leaves all three beans null and sends a request
	 * with none of the type-specific fields set.
	 */
	private int mUserType = 0; // 1=微信，2=支付宝，3=QQ
	private ResultAlipayUserBean alipayUser = null; // 支付宝用户
	private ResultQqUserBean qqUser = null; // QQ用户
	/**
	 * 按钮点击事件处理
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The title bar closes the screen; the finish button validates and starts
			// registration.
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.button_activity_register_finish_step:
				String password = register_password.getText().toString().trim();
				String comfirmPwd = confirm_password.getText().toString()
						.trim();

				// The checks run in order and each returns early, so only the first failure is
				// shown. For example, "abc12" typed twice passes the first two checks but fails
				// the length check (5 < 6). "  abcdef  " trims to 6 characters and is accepted.
				if (StringUtils.isEmpty(password)
						|| StringUtils.isEmpty(comfirmPwd)) {
					showToast(FinishRegisterStepActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
					return;
				}
				if (!password.equals(comfirmPwd)) {
					showToast(FinishRegisterStepActivity.this, "两次输入密码不同", Toast.LENGTH_SHORT);
					return;
				}

				if (password.length() < 6 || password.length() > 16) {
					showToast(FinishRegisterStepActivity.this, "密码长度为6到16之间",
							Toast.LENGTH_SHORT);
					return;
				}

				myPassword = password;

				// The label depends on the mode: binding for third-party accounts, registering
				// otherwise.
				if (!isShowingLoadingDialog) {
					// Progress
					showLoadingLayout(ll_finish_register_content_layout, isThirdParty ? "绑定中..."
							: "注册中...");
					isShowingLoadingDialog = true;
				}

				// The mobile number is passed as both the first and third argument; the result is
				// delivered to mRegisterHandler.
				userService.regUser(mRegisterHandler, mobile, password, mobile);

				break;
			default:
				break;
			}
		}

	};

	/**
	 * 注册异步回调处理
	 */
	@SuppressLint("HandlerLeak")
	public Handler mRegisterHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(final Message msg) {
			// onDestroy nulls this field, so a message delivered after the screen is destroyed is
			// dropped here.
			if (mRegisterHandler == null) {
				return;
			}
			// The loading layout is dismissed before the switch, so every reply, error or not,
			// hides it.
			if (isShowingLoadingDialog) {
				dismissLoadingLayout(ll_finish_register_content_layout);
				isShowingLoadingDialog = false;
			}
			switch (msg.what) {
			// 注册
			case ResponseCode.SUCCESS:
				RegUserResponse regResponse = (RegUserResponse) msg.obj;

				if (regResponse != null) {
					// An isOk of "0" counts as success; any other value only shows the server
					// message when it is not blank.
					if (regResponse.getIsOk().equals("0")) {
						showToast(getBaseContext(), isThirdParty ? "绑定成功"
								: "恭喜你，注册成功！", Toast.LENGTH_SHORT);
						String userId = regResponse.getUserId();

						// 记录talkingdata
						TalkingDataAppCpa.onRegister(userId);
						TCAgent.onEvent(FinishRegisterStepActivity.this, "registesuccess");

						// The flag was cleared just above, so this always shows the login loading
						// layout. unionLogin then sees the flag set and skips its own loading
						// view.
						if (!isShowingLoadingDialog) {
							showLoadingLayout(ll_finish_register_content_layout,
									"正在登录...");
							isShowingLoadingDialog = true;
						}

						// Third-party accounts are bound to the new user id, with the reply going
						// to handler. Plain registrations log in with the new user id and the
						// saved password, with the reply going to loginHandler.
						if (isThirdParty) {
							unionLogin(userId);
						}else{
							// 执行登录
							userService.login(loginHandler, userId, myPassword);	
						}
						
					} else {
						if (StringUtils.isNotBlank(regResponse.getMsg())) {
							showToast(FinishRegisterStepActivity.this,
											"" + regResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					if (msg != null && msg.obj != null) {
						showToast(FinishRegisterStepActivity.this,
								msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(FinishRegisterStepActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}

				break;
			default:
				break;
			}
		}
	};

	/**
	 * 登录成功后，本地缓存登录用户信息
	 */
	private Handler handler = new Handler() {
		// Handles the bind reply sent by unionLogin. msg.what is not checked; only a LoginResponse
		// payload is acted on, and any other payload just hides the loading layout.
		public void handleMessage(Message msg) {
			if (isShowingLoadingDialog) {
				isShowingLoadingDialog = false;
				dismissLoadingLayout(ll_finish_register_content_layout);
			}

			if (msg.obj instanceof LoginResponse) {
				LoginResponse loginResponse = (LoginResponse) msg.obj;
				if (loginResponse != null) {

					if (loginResponse.getIsOk().equals("0")&&loginResponse.getData()!=null) {

						// 缓存用户信息
						UserInfo userInfoGet = loginResponse.getData();
						// The password is read again from the input field at this moment and
						// stored on the user that is cached.
						String password = register_password.getText().toString()
								.trim();
						userInfoGet.setPassword(password);

						// 记录登录信息
						TalkingDataAppCpa.onLogin(userInfoGet.getUserId());
						// 缓存数据到本地
						UserService.cacheUser(
								FinishRegisterStepActivity.this, userInfoGet);


						sendEquipmentInfo(loginResponse.getData().getUserId());

						mApplication.setRefreshCart(true);

						// 关闭登录页及其之上打开的页面

						Stack<Activity> activities = ActivityStackManager
								.getService().getActivityStack();
						// Walks the activity stack from the top down and finishes each entry until
						// a LoginActivity is found and finished. With a stack of [A,
						// LoginActivity, B, C], C, B and then the login screen are closed, and A
						// stays. Index 0 is never visited.
						for (int i = activities.size() - 1; i > 0; i--) {
							if (activities.get(i) instanceof LoginActivity) {
								activities.get(i).finish();
								break;
							} else {
								activities.get(i).finish();
							}

						}
						// Closes this screen too, whether or not the loop reached it.
						finish();

						return;

					} else {
						if (StringUtils.isNotBlank(loginResponse.getMsg())) {
							showToast(FinishRegisterStepActivity.this,
											"" + loginResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					if (msg != null && msg.obj != null) {
						showToast(FinishRegisterStepActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
			}
		}
	};

	/**
	 * 返回结果为空~~~
	 */
	private Handler mEmptyHandler = new Handler() {
		// Receives the device-info upload reply, which is ignored.
		public void handleMessage(android.os.Message msg) {
		};
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_finish_register_step;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		// The service and application must exist before the listeners can fire a request.
		userService = new UserService(mBaseGsonService);
		mApplication = (BGApplication) getApplication();
		// 返回上一页按钮事件处理
		ll_title_layout.setOnClickListener(mOnClickListener);
		button_finish_register.setOnClickListener(mOnClickListener);

		Intent intent = getIntent();

		// Extras used are "mobile" and "thirdParty", plus "userType" and "userBaseInfo" for
		// third-party accounts. Third-party mode swaps the title, hint and button text to the
		// binding wording.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			mobile = bundle.getString("mobile");
			isThirdParty = bundle.getBoolean("thirdParty");
			if (isThirdParty) {
				title.setText("绑定手机");
				tv_activity_register_step_one_lbl_layout.setText(getResources().getString(R.string.bind_phone_tip_message));
				button_finish_register.setText("完成绑定");
				
				mUserType = bundle.getInt("userType");
				if (mUserType == 1) {
					weixinUser = (ResultWxUserBean) bundle.getSerializable("userBaseInfo");
				}else if (mUserType == 2) {
					alipayUser = (ResultAlipayUserBean) bundle.getSerializable("userBaseInfo");
				}else if (mUserType == 3) {
					qqUser = (ResultQqUserBean) bundle.getSerializable("userBaseInfo");
				}
				
			}else{
				title.setText(getResources().getString(R.string.register_text));
				tv_activity_register_step_one_lbl_layout.setText(getResources().getString(R.string.register_login_password_lbl));
				button_finish_register.setText("完成注册");
			}
		}

		// Enables the button only while both fields are non-empty, without trimming. Spaces typed
		// in both fields enable it, but the click then trims them and shows the empty-password
		// toast.
		register_password.addTextChangedListener(new TextWatcher() {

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
				if (!StringUtils.isEmpty(register_password.getText()
						.toString())
						&& !StringUtils.isEmpty(confirm_password.getText()
								.toString())) {
					button_finish_register
							.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
					button_finish_register.setEnabled(true);
				} else {
					button_finish_register
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
					button_finish_register.setEnabled(false);
				}
			}
		});

		// Same rule as the watcher above, so editing either field updates the button.
		confirm_password.addTextChangedListener(new TextWatcher() {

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
				if (!StringUtils.isEmpty(register_password.getText()
						.toString())
						&& !StringUtils.isEmpty(confirm_password.getText()
								.toString())) {
					button_finish_register
							.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
					button_finish_register.setEnabled(true);
				} else {
					button_finish_register
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
					button_finish_register.setEnabled(false);
				}
			}
		});

	}

	/**
	 * The broadcast, network-state and page-tag hooks do nothing here.
	 */
	@Override
	protected void registerBroadcast() {

	}

	@Override
	protected void unregisterBroadcast() {

	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	
	// 绑定到本地帐号
	private void unionLogin(String userId){
		// When called from mRegisterHandler the flag is already set, so this view is only shown on
		// other call paths.
		if (!isShowingLoadingDialog) {
			isShowingLoadingDialog = true;
			showLoadingLayout(ll_finish_register_content_layout, "正在绑定...", false, true);
		}
		
		BindUnionUserToDalbelixRequestBean bindUnionUserToDalbelixRequestBean = new BindUnionUserToDalbelixRequestBean();
		
		if (mUserType == 1) {
			bindUnionUserToDalbelixRequestBean.setAppId(BGApplication.WEIXIN_APP_ID);
			bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");
			bindUnionUserToDalbelixRequestBean.setUserId(userId);
			bindUnionUserToDalbelixRequestBean.setCityNameStr(weixinUser.getCity());
			bindUnionUserToDalbelixRequestBean.setCountryNameStr(weixinUser.getCountry());
			bindUnionUserToDalbelixRequestBean.setHeadImgUrl(weixinUser.getHeadimgurl());
			bindUnionUserToDalbelixRequestBean.setLanguageCode(weixinUser.getLanguage());
			bindUnionUserToDalbelixRequestBean.setNickName(weixinUser.getNickname());
			bindUnionUserToDalbelixRequestBean.setOpenId(weixinUser.getOpenid());
			bindUnionUserToDalbelixRequestBean.setProvinceNameStr(weixinUser.getProvince());
			bindUnionUserToDalbelixRequestBean.setSexInt(weixinUser.getSex());
			bindUnionUserToDalbelixRequestBean.setUnionId(weixinUser.getUnionid());
			bindUnionUserToDalbelixRequestBean.setPasswrod(register_password.getText().toString().trim());
			bindUnionUserToDalbelixRequestBean.setUnionLoginType("Weixin");
		}else if (mUserType == 2) {
			bindUnionUserToDalbelixRequestBean.setUnionId(alipayUser.getUnionid());
			bindUnionUserToDalbelixRequestBean.setUnionLoginType("alipay");
			bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");
			bindUnionUserToDalbelixRequestBean.setUserId(userId);
			bindUnionUserToDalbelixRequestBean.setPasswrod(register_password.getText().toString().trim());
		}else if (mUserType == 3) {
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
			bindUnionUserToDalbelixRequestBean.setPasswrod(register_password.getText().toString().trim());
			bindUnionUserToDalbelixRequestBean.setUnionLoginType("qq");
		}
		
		 // The reply goes to handler, which caches the user and closes the screens above the login
		 // page.
		 userService.bindUnionUserToDalbelixAccount(bindUnionUserToDalbelixRequestBean, handler);
	}
	
	/**
	 * 发送手机基本信息
	 * 
	 * @param userId
	 */
	private void sendEquipmentInfo(String userId) {

		try {
			PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest();
			phoneInfoRequest.setAppVersion(Tools
					.getAppVersion(mApplication));
			phoneInfoRequest.setBguserId(userId);
			phoneInfoRequest.setFrimware(android.os.Build.VERSION.RELEASE);
			phoneInfoRequest
					.setHardware(android.os.Build.MANUFACTURER);
			phoneInfoRequest.setIesiStr(Tools
					.getIMSI(mApplication));
			phoneInfoRequest.setMobileModel(android.os.Build.MODEL);
			phoneInfoRequest.setMobileBrand(android.os.Build.BRAND);
			phoneInfoRequest
					.setSdkVersion(android.os.Build.VERSION.SDK_INT + "");
			phoneInfoRequest.setImeiStr(BaseApplication.IMEI);
			phoneInfoRequest.setMobileMac(Tools
					.getIPAddress(mApplication));
			phoneInfoRequest.setMobileStr(Tools
					.getNativePhoneNumber(mApplication));
			phoneInfoRequest.setInstalTime(Tools
					.getInstallTime(mApplication));

			userService.sendEquipmentInfoToServer(mEmptyHandler,
					phoneInfoRequest);

		} catch (Exception e) {
			XLog.v("equipment", "send equitment info error!");
		}
	}

	/**
	 * Clears queued messages and nulls these handlers, so the null checks at the top of
	 * mRegisterHandler and loginHandler drop any later delivery.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mRegisterHandler != null) {
			mRegisterHandler.removeCallbacksAndMessages(null);
			mRegisterHandler = null;
		}

		if (mEmptyHandler != null) {
			mEmptyHandler.removeCallbacksAndMessages(null);
			mEmptyHandler = null;
		}

		if (loginHandler != null) {
			loginHandler.removeCallbacksAndMessages(null);
			loginHandler = null;
		}

	}

	/**
	 * 登陆回调handler
	 */
	@SuppressLint("HandlerLeak")
	public Handler loginHandler = new Handler() {
		// Handles the login that follows a plain registration.
		@Override
		public void handleMessage(Message msg) {
			// onDestroy nulls this field, so a message delivered after the screen is destroyed is
			// dropped here.
			if (loginHandler == null) {
				return;
			}
			if (isShowingLoadingDialog) {
				dismissLoadingLayout(ll_finish_register_content_layout);
				isShowingLoadingDialog = false;
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				LoginResponse response = (LoginResponse) msg.obj;
					
				
				if (response != null) {
					// On success it caches the user with the password saved at click time, uploads
					// device info and stores a LoginUser holding only the mobile number under
					// "loginuser". It then returns RESULT_OK.
					if (response.getIsOk().equals("0")&&response.getData()!=null) {
						
						mApplication.setRefreshCart(true);
						
						UserInfo userInfo = response.getData();

						if (userInfo != null) {
							userInfo.setPassword(myPassword);
							// 记录登录信息
							TalkingDataAppCpa.onLogin(userInfo.getUserId());
							// 缓存数据到本地
							UserService.cacheUser(FinishRegisterStepActivity.this,
									userInfo);
							sendEquipmentInfo(userInfo.getUserId());
							
							LoginUser user = new LoginUser();
							user.setUsername(mobile);
							SharedPreferencesHelper.cacheObject(FinishRegisterStepActivity.this,
												"loginuser", user);
							
							setResult(RESULT_OK);
							finish();

						}
					} else {
						// A rejected login shows the server message when there is one and keeps
						// the screen open.
						if (StringUtils.isNotBlank(response.getMsg())) {
							showToast(FinishRegisterStepActivity.this,
									"" + response.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					// A null response closes the screen with RESULT_OK, after showing msg.obj when
					// present.
					if (msg != null && msg.obj != null) {
						showToast(FinishRegisterStepActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
					setResult(RESULT_OK);
					finish();
				}

				break;
			// Error and warning replies also end the screen with RESULT_OK after showing the
			// message text.
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(FinishRegisterStepActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				setResult(RESULT_OK);
				finish();
				
				break;
			default:
				break;
			}
		}
	};

}
