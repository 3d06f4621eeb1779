/*
 * Drives the login screen's four sign-in routes: account and password, WeChat, QQ and Alipay. Each
 * route starts in a click listener and sends a request to UserService or a platform SDK. The reply
 * ends up in one of the Handler fields, most of which first hide the shared loading layout. On
 * success they write the user id into the "banggouser" preferences, cache the user, flag the cart
 * for refresh and close the host activity. QQ and Alipay first ask the server whether the
 * third-party account is bound, and an unbound account is sent to UnionLoginActivity with its
 * profile. The isShowLoadingDialog flag keeps a single loading layout up across chained requests,
 * and onDestroy clears queued messages.
 */
package com.mireno.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.activity.usercenter.RetrievePasswordStepOneActivity;
import com.mireno.activity.usercenter.UnionLoginActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.bean.LoginUser;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AuthResult;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.AlipayTrustResponse;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.request.PhoneInfoRequest;
import com.talnetra.bg.bean.response.BindUnionLoginResponse;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.response.UnionLoginUserResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginFragment extends AbBaseFragment {
	/**
	 * Tencent SDK instance for QQ login. login() takes it from BGApplication or creates it, and
	 * initOpenidAndToken fills in the token and open id.
	 */
	private Tencent mTencent;
	// 是否正在加载的标志
	private boolean isShowLoadingDialog = false;
	// QQ登录返回值
	private String qqOpenId = "";
	// 用户的昵称
	private String qqNickName = "";
	/**
	 * Default gender text. doComplete overwrites it with the QQ "gender" value and maps "男"
	 * (ignoring case) to 1 and anything else to 2.
	 */
	private String qqSex = "男";
	/**
	 * QQ profile fields filled by GetUserInfoListener.doComplete and copied into the
	 * ResultQqUserBean passed to UnionLoginActivity.
	 */
	private String qqHeadImageUrl = "";
	private String qqUserProvince = "";
	private String qqUserCity = "";
	/**
	 * Created in onAbCreateView, so the click listeners and SDK callbacks that call it depend on
	 * the view having been built first.
	 */
	private UserService userSrv;
	private BGApplication mApplication;
	/**
	 * Private "banggouser" preferences. Every successful route writes "userId" here, and the
	 * third-party routes also write "comefrom".
	 */
	private SharedPreferences sp;
	String appUid;
	String token;
	/**
	 * onAbCreateView calls methods on these injected views directly, so they must be bound before
	 * it runs.
	 */
	@ViewInject(R.id.login_tab_root_layout)
	private FrameLayout login_tab_root_layout;
	@ViewInject(R.id.et_fragment_login_username)
	private EditText et_login_username;
	@ViewInject(R.id.et_fragment_login_password)
	private EditText et_login_password;
	@ViewInject(R.id.iv_clear_login_username)
	private ImageButton iv_clear_login_username;
	@ViewInject(R.id.iv_clear_login_password)
	private ImageButton iv_clear_login_password;
	@ViewInject(R.id.tv_fragment_login_forget_password)
	private TextView tv_fragment_login_forget_password;// 忘记密码
	@ViewInject(R.id.ll_fragment_login_alipay_login)
	private LinearLayout ll_fragment_login_alipay_login;// 支付宝登录
	@ViewInject(R.id.ll_fragment_login_wechat_login)
	private LinearLayout ll_fragment_login_wechat_login;// 微信登录
	@ViewInject(R.id.ll_fragment_login_qq_login)
	private LinearLayout ll_fragment_login_qq_login;// QQ登录
	@ViewInject(R.id.btn_frgment_login_login_button)
	private Button btn_frgment_login_login_button;// 登录
	/**
	 * Trimmed copies of the inputs, taken when the login button is pressed. After a successful
	 * password login, et_mUsername is saved as the name to prefill next time.
	 */
	private String et_mUsername;// 账号
	private String et_mPassword;// 密码
	/**
	 * Class name from the host intent's "clazz" extra. After a successful login that class is
	 * started by reflection; null or empty means no follow-up screen.
	 */
	private String clazz;
	static final int FASTLOGON = 5;
	/**
	 * Message code handled by mSinaUnionLoginHandler, which clears the password field and shows
	 * msg.obj or an expired-login text.
	 */
	static final int DATAAUTH = 21;
	static final int GETUSER = 37;

	/**
	 * Factory that attaches an empty argument Bundle, so getArguments() is non-null.
	 */
	public static LoginFragment newInstance() {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_login_tab;
	}

	/**
	 * Wires the listeners and sets the initial login-button state. It then builds the service and
	 * preferences, reads the target class from the host intent and prefills the last saved
	 * username.
	 */
	@Override
	protected void onAbCreateView(View parent) {
		// 注册点击事件
		btn_frgment_login_login_button.setOnClickListener(mOnClickListener);
		tv_fragment_login_forget_password.setOnClickListener(mOnClickListener);
		ll_fragment_login_alipay_login.setOnClickListener(aliClickListener);
		ll_fragment_login_wechat_login.setOnClickListener(weixinClickListener);
		ll_fragment_login_qq_login.setOnClickListener(qqClickListener);
		iv_clear_login_username.setOnClickListener(mOnClickListener);
		iv_clear_login_password.setOnClickListener(mOnClickListener);
		// 根据输入内容设置登录按钮状态
		if (!StringUtils.isEmpty(et_login_username.getText().toString())
				&& !StringUtils.isEmpty(et_login_password.getText().toString())) {
			// This check only sees text already present. The username prefill further down goes
			// through the watchers instead, and with an empty password the button stays disabled.
			btn_frgment_login_login_button
					.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
			btn_frgment_login_login_button.setEnabled(true);
		} else {
			btn_frgment_login_login_button
					.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
			btn_frgment_login_login_button.setEnabled(false);
		}
		// 用户名输入框
		et_login_username.addTextChangedListener(new TextWatcher() {
			// Shows the clear button while the username has any text and hides it once the field
			// is emptied.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 用户名
				String userName = et_login_username.getText().toString();
				if (StringUtils.isEmpty(userName)) {
					iv_clear_login_username.setVisibility(View.INVISIBLE);
				} else {
					iv_clear_login_username.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Re-evaluates the button after every edit. Username "a" with an empty password stays
			// gray and disabled; typing any password enables it. Length rules are checked only on
			// click.
			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtils
						.isEmpty(et_login_username.getText().toString())
						&& !StringUtils
								.isEmpty(et_login_password.getText().toString())) {
					btn_frgment_login_login_button
							.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
					btn_frgment_login_login_button.setEnabled(true);
				} else {
					btn_frgment_login_login_button
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
					btn_frgment_login_login_button.setEnabled(false);
				}
			}
		});
		// 密码输入框
		et_login_password.addTextChangedListener(new TextWatcher() {
			// Same clear-button rule as the username watcher, applied to the password field.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 密码
				String password = et_login_password.getText().toString();
				if (StringUtils.isEmpty(password)) {
					iv_clear_login_password.setVisibility(View.INVISIBLE);
				} else {
					iv_clear_login_password.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Mirrors the username watcher, so an edit in either field updates the button.
			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtils
						.isEmpty(et_login_username.getText().toString())
						&& !StringUtils
								.isEmpty(et_login_password.getText().toString())) {
					btn_frgment_login_login_button
							.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
					btn_frgment_login_login_button.setEnabled(true);
				} else {
					btn_frgment_login_login_button
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
					btn_frgment_login_login_button.setEnabled(false);
				}
			}
		});
		// 监听焦点状态改变
		et_login_username.setOnFocusChangeListener(new OnFocusChangeListener() {
			// Losing focus always hides the username clear button; gaining focus shows it only if
			// there is text.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 用户名
					String userName = et_login_username.getText().toString();
					if (StringUtils.isEmpty(userName)) {
						iv_clear_login_username.setVisibility(View.INVISIBLE);
					} else {
						iv_clear_login_username.setVisibility(View.VISIBLE);
					}
				} else {
					iv_clear_login_username.setVisibility(View.INVISIBLE);
				}
			}
		});
		et_login_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			// Same focus rule for the password clear button. The local variable named userName
			// holds the password text.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 密码
					String userName = et_login_password.getText().toString();
					if (StringUtils.isEmpty(userName)) {
						iv_clear_login_password.setVisibility(View.INVISIBLE);
					} else {
						iv_clear_login_password.setVisibility(View.VISIBLE);
					}
				} else {
					iv_clear_login_password.setVisibility(View.INVISIBLE);
				}
			}
		});
		// 获取SPREFERENCES
		userSrv = new UserService(mBaseGsonService);
		// The cast requires the host's Application to be a BGApplication. It is used later for
		// device info and the cart refresh flag.
		mApplication = (BGApplication) getActivity().getApplication();
		// Sets the inherited TAG to the LoginActivity name rather than this fragment's.
		TAG = LoginActivity.class.getSimpleName();
		sp = getActivity().getSharedPreferences("banggouser",
				Context.MODE_PRIVATE);
		// A null intent gives a null clazz, which the success handlers treat as no follow-up
		// screen.
		clazz = getActivity().getIntent() == null ? null : getActivity()
				.getIntent().getStringExtra("clazz");
		// Reads the LoginUser cached under "loginuser". The third-party click listeners store one
		// with a null username, so the prefill is skipped on the next visit.
		LoginUser user = SharedPreferencesHelper.getCacheObject(
				getActivity(), "loginuser", LoginUser.class);

		// setText fires the username watcher, which shows the clear button. The cursor is then
		// placed after the last character.
		if (user != null && !TextUtils.isEmpty(user.getUsername())) {
			et_login_username.setText(user.getUsername());
			et_login_username.setSelection(user.getUsername().length());
		}

	}

	/**
	 * Collects device and app details into a PhoneInfoRequest and posts it with mEmptyHandler,
	 * which ignores the reply. Each success path calls it with the new user id, except the Alipay
	 * bind path.
	 */
	private void sendEquipmentInfo(String userId) {
		try {
			PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest();
			phoneInfoRequest.setAppVersion(Tools.getAppVersion(mApplication));
			phoneInfoRequest.setBguserId(userId);
			phoneInfoRequest.setFrimware(Build.VERSION.RELEASE);
			phoneInfoRequest.setHardware(Build.MANUFACTURER);
			phoneInfoRequest.setIesiStr(Tools.getIMSI(mApplication));
			phoneInfoRequest.setMobileModel(Build.MODEL);
			phoneInfoRequest.setMobileBrand(Build.BRAND);
			phoneInfoRequest.setSdkVersion(Build.VERSION.SDK_INT + "");
			phoneInfoRequest.setImeiStr(BaseApplication.IMEI);
			phoneInfoRequest.setMobileMac(Tools.getIPAddress(mApplication)); // Mac用IP替代
			phoneInfoRequest.setMobileStr(Tools.getNativePhoneNumber(mApplication));
			phoneInfoRequest.setInstalTime(Tools.getInstallTime(mApplication));
			// Any exception from the Tools lookups or the send is caught and only logged, so it
			// does not interrupt the login that called this.
			userSrv.sendEquipmentInfoToServer(mEmptyHandler, phoneInfoRequest);
		} catch (Exception e) {
			XLog.v("equipment", "send equitment info error!");
		}

	}

	/**
	 * Receives the equipment-info reply and discards it. onDestroy clears it and sets it to null.
	 */
	private Handler mEmptyHandler = new Handler() {// 系统信息
		@Override
		public void handleMessage(Message msg) {

		}

	};
	/**
	 * Handles the two clear buttons, the forgot-password link and the login button by switching on
	 * the clicked view's id.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_clear_login_username:// 清空用户名
				if (!StringUtils.isEmpty(et_login_username.getText()
						.toString())) {
					et_login_username.setText("");
					iv_clear_login_username.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.iv_clear_login_password:// 清空密码
				if (!StringUtils.isEmpty(et_login_password.getText()
						.toString())) {
					et_login_password.setText("");
					iv_clear_login_password.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.tv_fragment_login_forget_password:// 找回密码
				// Records a TalkingData event before opening the first retrieve-password step.
				TCAgent.onEvent(getActivity(), "找回密码");
				Intent intent_pr = new Intent(getActivity(),
						RetrievePasswordStepOneActivity.class);
				startActivity(intent_pr);
				break;
			case R.id.btn_frgment_login_login_button:// 登陆
				// 获取用户名及密码
				et_mUsername = et_login_username.getText().toString().trim();
				// Both values are trimmed, so " abc123 " counts as six characters.
				et_mPassword = et_login_password.getText().toString().trim();
				// The empty check runs before the length check, so a blank password gets the empty
				// message, not the length message.
				if (StringUtils.isEmpty(et_mUsername)
						|| StringUtils.isEmpty(et_mPassword)) {
					showToast(getActivity(), "用户名或密码不能为空",
							Toast.LENGTH_SHORT);
				} else if (et_mPassword.length() < 6 || et_mPassword.length() > 16) {
					// Accepted length is 6 to 16 after trimming. "12345" (5 characters) and any
					// 17-character string stop here; "123456" goes on to the request.
					showToast(getActivity(), "密码长度为6到16之间",
							Toast.LENGTH_SHORT);
				} else {
					// The flag stops a second loading layout from being shown, for example on a
					// repeated tap before the reply arrives.
					if (!isShowLoadingDialog) {
						isShowLoadingDialog = true;
						showLoadingLayout(login_tab_root_layout, "登录中...",
								false, true);
					}
					// 用户名登陆
					userSrv.login(mHandler, et_mUsername, et_mPassword);
				}
				break;
			}
		}
	};
	/**
	 * 登录的消息响应
	 */

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		// Reply to userSrv.login. SUCCESS with isOk "0" and non-null result and data logs the user
		// in. Any other SUCCESS shows the server message, and ERROR or WARN show msg.obj or a
		// fallback text.
		public void handleMessage(final android.os.Message msg) {
			// The reply handlers hide the loading layout first and reset the flag, so the next
			// request can show it again.
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			// Clears the shared WeChat login code on every reply, even when the fragment has
			// detached.
			UIDataUtil.wxLoginCode = null;
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case ResponseCode.ERROR: {
				showToast(getActivity(), msg.obj != null ? msg.obj.toString()
						: "连接服务器失败", Toast.LENGTH_SHORT);
			}
				break;
			case ResponseCode.SUCCESS: {
				// A null payload under SUCCESS produces the weak-network toast.
				final LoginResponse loginResponse = (LoginResponse) msg.obj;
				if (loginResponse == null) {
					showToast(getActivity(), "网络不给力哦", Toast.LENGTH_SHORT);
				} else if (loginResponse.getIsOk().equals("0")
						&& loginResponse.getResult() != null
						&& loginResponse.getData() != null) {
					// The result field carries the user id. It is stored under "userId" and used
					// for the device info upload.
					final String userId = loginResponse.getResult();
					sp.edit().putString("userId", userId).commit();
					sendEquipmentInfo(userId);
					UserInfo userInfo = loginResponse.getData();
					// The password is re-read from the field. If it is empty, the fixed default
					// text is stored in the cached user instead.
					String pass = et_login_password.getText().toString().trim();
					if (StringUtils.isEmpty(pass)) {
						pass = "123456";
					}
					userInfo.setPassword(pass);
					// Reports the login to TalkingData using the id from the returned user data.
					TalkingDataAppCpa.onLogin(userInfo.getUserId());
					// Caches the user through UserService and flags the application so the cart is
					// refreshed.
					UserService.cacheUser(getActivity(), userInfo);
					mApplication.setRefreshCart(true);
					// finish() only schedules the close, so getActivity() still returns the
					// activity for the start and the toasts below.
					getActivity().finish();
					// A bad class name throws ClassNotFoundException, which is printed and
					// skipped. The login itself has already been applied by then.
					try {
						if (!TextUtils.isEmpty(clazz)) {
							startActivity(new Intent(getActivity(), Class
									.forName(clazz)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					showToast(getActivity(), "登录成功", Toast.LENGTH_SHORT);
					// Saves the typed username so onAbCreateView prefills it next time.
					LoginUser user = new LoginUser();
					user.setUsername(et_mUsername);
					SharedPreferencesHelper.cacheObject(getActivity(), "loginuser",user);
				} else {
					// Concatenating with "" turns a null message into the text "null" instead of
					// throwing.
					showToast(getActivity(), loginResponse.getMsg() + "",
							Toast.LENGTH_SHORT);
				}
			}
				break;
			case ResponseCode.WARN: {
				showToast(getActivity(), msg.obj != null ? msg.obj.toString()
						: "网络不给力哦", Toast.LENGTH_SHORT);
			}
				break;
			default:
				break;
			}
		}

	};

	@SuppressLint("HandlerLeak")
	public Handler mSinaUnionLoginHandler = new Handler() {
		// Handles union-login replies by message code. Code 17 with a UnionLoginUserResponse whose
		// isOk is "0" logs the user in with source "sina". DATAAUTH clears the password, and codes
		// 0 and 18 show msg.obj when present.
		public void handleMessage(final android.os.Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			UIDataUtil.wxLoginCode = null;
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case 17: {
				UserInfo userInfo = null;
				// Under code 17, any other payload type is ignored without a message.
				if (msg.obj instanceof UnionLoginUserResponse) {
					UnionLoginUserResponse unionResponse = (UnionLoginUserResponse) msg.obj;
					if (unionResponse == null) {
						if (msg != null && msg.obj != null) {
							showToast(getActivity(), msg.obj.toString(),
									Toast.LENGTH_SHORT);
						}
					} else if (unionResponse.getIsOk().equals("0")
							&& unionResponse.getResult() != null) {
						userInfo = unionResponse.getResult();
						// Each key is written with its own commit, so the two writes are persisted
						// separately.
						sp.edit().putString("comefrom", "sina").commit();
						sp.edit().putString("userId", userInfo.getUserId())
								.commit();
						// Third-party logins store the fixed default text as the cached user's
						// password.
						String pass = "123456";
						userInfo.setPassword(pass);
						sendEquipmentInfo(userInfo.getUserId());
						UserService.cacheUser(getActivity(), userInfo);
						mApplication.setRefreshCart(true);
						getActivity().finish();
						try {
							if (!TextUtils.isEmpty(clazz)) {
								startActivity(new Intent(getActivity(), Class
										.forName(clazz)));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						String username = userInfo.getUserName();
						showToast(getActivity(), "新浪用户:" + username + "你好！",
								Toast.LENGTH_SHORT);
						et_login_password.setText("");
					} else {
						if (StringUtils.isNotBlank(unionResponse.getMsg())) {
							showToast(getActivity(), unionResponse.getMsg()
									+ "", Toast.LENGTH_SHORT);
						}
					}
				}
			}
				break;
			case DATAAUTH: {
				et_login_password.setText("");
				showToast(getActivity(), msg.obj != null ? msg.obj.toString()
						: "登录信息过期，请重新登录～", Toast.LENGTH_SHORT);
			}
				break;
			// Codes 0 and 18 share one branch: show msg.obj when present, otherwise do nothing.
			case 0:
			case 18: {
				if (msg != null && msg.obj != null) {
					showToast(getActivity(), msg.obj.toString(),
							Toast.LENGTH_SHORT);
				}
			}
				break;
			default:
				break;
			}
		}

	};

	/*
	 * 微信登陆
	 */
	View.OnClickListener weixinClickListener = new View.OnClickListener() {
		// Starts WeChat login. It clears the cached and typed username, then sends a SendAuth
		// request with the userinfo scope through the shared UIDataUtil.api, but only if WeChat is
		// installed and supports the API.
		@Override
		public void onClick(View v) {
			TCAgent.onEvent(getActivity(), "微信登录");
			LoginUser user = new LoginUser();
			user.setUsername(null);
			SharedPreferencesHelper.cacheObject(getActivity(), "loginuser",user);
			et_login_username.setText("");
			// Without an installed WeChat that supports the API, only a toast is shown.
			if (UIDataUtil.api.isWXAppInstalled()
					&& UIDataUtil.api.isWXAppSupportAPI()) {
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_login_in_dalbelix";
				UIDataUtil.api.sendReq(req);
				et_login_username.setText("");
				// Passes the host intent to handleIntent, with UIDataUtil.loginActivity as the
				// event handler.
				UIDataUtil.api.handleIntent(
						getActivity().getIntent(), UIDataUtil.loginActivity);
			} else {
				showToast(getActivity().getBaseContext(), "微信未安装",
						Toast.LENGTH_SHORT);
			}
		}
	};
	/**
	 * The SDK login call and onActivityResult share this one listener, so the login result reaches
	 * BaseUiListener.
	 */
	private IUiListener mQQLoginUIListener = new BaseUiListener();

	@SuppressLint("HandlerLeak")
	public Handler aliLogin = new Handler() {
		// Handles a GetUserInfoResponse under code 17. isOk "0" with user info logs the user in
		// with source "alipay", following the password path's steps but storing the default
		// password text. Codes 0 and 18 show msg.obj.
		public void handleMessage(final android.os.Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			UIDataUtil.wxLoginCode = null;
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case 17: {
				// Precondition: code 17 messages here must carry a GetUserInfoResponse or null,
				// because the cast is unchecked.
				GetUserInfoResponse response = (GetUserInfoResponse) msg.obj;
				if (response == null) {
					if (msg != null && msg.obj != null) {
						showToast(getActivity(), msg.obj.toString(),
								Toast.LENGTH_SHORT);
					}
				} else if (response.getIsOk().equals("0")
						&& response.getUserInfo() != null) {
					UserInfo userInfo = response.getUserInfo();
					String userId = userInfo.getUserId();
					// "comefrom" records which route logged the user in; the password path does
					// not write it.
					sp.edit().putString("comefrom", "alipay").commit();
					sp.edit().putString("userId", userId).commit();
					String pass = "123456";
					userInfo.setPassword(pass);
					sendEquipmentInfo(userId);
					UserService.cacheUser(getActivity(), userInfo);
					mApplication.setRefreshCart(true);
					getActivity().finish();

					try {
						if (!TextUtils.isEmpty(clazz)) {
							startActivity(new Intent(getActivity(), Class
									.forName(clazz)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					String username = userInfo.getUserName();
					showToast(getActivity(), "支付宝用户:" + username + "你好！",
							Toast.LENGTH_SHORT);
					et_login_password.setText("");
				} else {
					if (StringUtils.isNotBlank(response.getMsg())) {
						showToast(getActivity(), response.getMsg() + "",
								Toast.LENGTH_SHORT);
					}
				}
			}
				break;
			case 0:
			case 18: {
				if (msg != null && msg.obj != null) {
					showToast(getActivity(), msg.obj.toString(),
							Toast.LENGTH_SHORT);
				}
			}
				break;
			default:
				break;
			}
		}

	};

	/*
	 * QQ账号登陆
	 */
	View.OnClickListener qqClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TCAgent.onEvent(getActivity(), "QQ");
			LoginUser user = new LoginUser();
			user.setUsername(null);
			SharedPreferencesHelper.cacheObject(getActivity(), "loginuser",user);
			et_login_username.setText("");
			if (getActivity() != null) {
				login();
			}
		}

	};
	/*
	 * 支付宝登陆
	 */
	View.OnClickListener aliClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TCAgent.onEvent(getActivity(), "支付宝");
			LoginUser user = new LoginUser();
			user.setUsername(null);
			SharedPreferencesHelper.cacheObject(getActivity(), "loginuser",user);
			et_login_username.setText("");
			if (!isShowLoadingDialog) {
				isShowLoadingDialog = true;
				showLoadingLayout(login_tab_root_layout, "获取支付宝登录...", false,
						true);
			}
			userSrv.alipayLoginSign(mALipayHandler);
		}

	};

	@SuppressLint("HandlerLeak")
	public Handler mALipayHandler = new Handler() {
		// On SUCCESS with an AlipayTrustResponse whose isOk is "0", it runs the Alipay AuthTask
		// with the signed info on a new thread, because auth blocks until it has a result. Other
		// isOk values show the response message, or msg.obj if that message is blank.
		public void handleMessage(android.os.Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS: {
				AlipayTrustResponse trustRsp = null;
				if (msg.obj instanceof AlipayTrustResponse) {
					trustRsp = (AlipayTrustResponse) msg.obj;
					if (trustRsp == null) {
						if (msg != null && msg.obj != null) {
							showToast(getActivity(), msg.obj.toString(),
									Toast.LENGTH_SHORT);
						}
					} else if (trustRsp.getIsOk().equals("0")) {
						final String info = trustRsp.getInfo();
						XLog.v("alipay logsign", info + "");
						Runnable authRunnable = new Runnable() {

							@Override
							public void run() {
								// 构造AuthTask 对象
								AuthTask authTask = new AuthTask(getActivity());
								// 调用授权接口，获取授权结果
								String result = authTask.auth(info, false);
								// 将授权结果交给mALipayAuthHandler解析
								Message msg = new Message();
								// 1 is the only code mALipayAuthHandler acts on; the raw auth
								// result string travels in obj.
								msg.what = 1;
								msg.obj = result;
								// The field is read when the thread finishes. onDestroy sets it to
								// null, so a result arriving after destroy is dropped.
								if (mALipayAuthHandler != null) {
									mALipayAuthHandler.sendMessage(msg);
								}

							}
						};

						Thread authThread = new Thread(authRunnable);
						authThread.start();
					} else {
						if (StringUtils.isNotBlank(trustRsp.getMsg())) {
							Toast.makeText(getActivity(), trustRsp.getMsg(),
									Toast.LENGTH_SHORT).show();
						} else {
							if (msg != null && msg.obj != null) {
								showToast(getActivity(), msg.obj.toString(),
										Toast.LENGTH_SHORT);
							}
						}
					}
				}
			}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN: {
				if (msg != null && msg.obj != null) {
					showToast(getActivity(), msg.obj.toString(),
							Toast.LENGTH_SHORT);
				}
			}
				break;
			default:
				break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public Handler mALipayAuthHandler = new Handler() {

		// Runs on the looper of the thread that created the fragment, so it can touch views.
		// resultStatus "9000" with result_code "200" sends the auth_code to checkAlipayUserBind.
		// The other listed codes get specific toasts, and anything else gets a generic failure
		// toast.
		public void handleMessage(android.os.Message msg) {
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case 1: {
				AuthResult authResult = new AuthResult((String) msg.obj);
				String resultStatus = authResult.getResultStatus();
				// resultStatus为“9000”且result_code为“200”时授权成功
				if (TextUtils.equals(resultStatus, "9000")) {
					if (TextUtils.equals(authResult.getResultCode(), "200")) {
						String auth_code = authResult.getAuthCode();
						// mALipayHandler hid the loading layout before the auth thread started, so
						// it is shown again for the bind check.
						if (!isShowLoadingDialog) {
							isShowLoadingDialog = true;
							showLoadingLayout(login_tab_root_layout,
									"正在检查支付宝用户绑定信息...", false, true);
						}
						userSrv.checkAlipayUserBind(alipayUnionLoginHandler,
								auth_code);

					} else if (TextUtils.equals(authResult.getResultCode(),
							"1005")) {
						// 账户已冻结
						Toast.makeText(
								getActivity(),
								"账户已冻结,如有疑问,请联系支付宝技术支持！",
								Toast.LENGTH_SHORT).show();
					} else if (TextUtils.equals(authResult.getResultCode(),
							"713")) {
						Toast.makeText(getActivity(),
								"userId 不能转换为 openId,请联系支付宝技术支持！",
								Toast.LENGTH_SHORT).show();
					} else if (TextUtils.equals(authResult.getResultCode(),
							"202")) {
						Toast.makeText(getActivity(),
								"系统异常,请联系支付宝技术支持！",
								Toast.LENGTH_SHORT).show();
					}

					else {
						// 其他状态值则为授权失败
						Toast.makeText(getActivity(), "授权失败！请稍后再试！",
								Toast.LENGTH_SHORT).show();
					}
				} else if (TextUtils.equals(resultStatus, "6001")) {
					// 用户取消
					Toast.makeText(getActivity(), "用户中途取消！",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(resultStatus, "4000")) {
					// 系统异常
					Toast.makeText(getActivity(), "系统异常！", Toast.LENGTH_SHORT)
							.show();
				} else if (TextUtils.equals(resultStatus, "6002")) {
					// 网络连接出错
					Toast.makeText(getActivity(), "网络连接出错！",
							Toast.LENGTH_SHORT).show();
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(getActivity(), "授权失败！请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}
			}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 支付宝联合登录的消息响应
	 */
	@SuppressLint("HandlerLeak")
	public Handler alipayUnionLoginHandler = new Handler() {
		// Reply to the Alipay bind check. isOk "0" with a result means the account is bound: a
		// non-blank user id in its CAS user data caches the user and closes the activity. isOk "1"
		// means unbound and opens UnionLoginActivity with userType 2 and the Alipay user bean.
		public void handleMessage(final android.os.Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS: {
				UserInfo aliloginUserInfo = null;
				BindUnionLoginResponse bindUnionLoginResponse = (BindUnionLoginResponse) msg.obj;
				// A null response under SUCCESS is ignored with no message.
				if (bindUnionLoginResponse == null) {

				} else if (StringUtils.equals(bindUnionLoginResponse.getIsOk(),
						"0") && bindUnionLoginResponse.getResult() != null) {// 账号已绑定
					aliloginUserInfo = bindUnionLoginResponse.getResult()
							.getCasUserDataBean();
					if (aliloginUserInfo != null
							&& StringUtils.isNotBlank(aliloginUserInfo
									.getUserId())) {
						sp.edit().putString("comefrom", "alipay").commit();
						sp.edit().putString("userId", aliloginUserInfo.getUserId()).commit();
						UserService.cacheUser(getActivity(),
								aliloginUserInfo);
						mApplication.setRefreshCart(true);
						getActivity().finish();
					}
				} else if (StringUtils.equals(bindUnionLoginResponse.getIsOk(),
						"1") && bindUnionLoginResponse.getResult() != null) {// 账号未绑定
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("userType", 2);
					bundle.putSerializable(
							"userBaseInfo",
							bindUnionLoginResponse.getResult()
									.getResultAlipayUserBean());
					intent.setClass(getActivity(), UnionLoginActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN: {
				if (msg != null && msg.obj != null) {
					showToast(getActivity(), msg.obj.toString(),
							Toast.LENGTH_SHORT);
				}
			}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * QQ账号联合登录的消息响应
	 */
	@SuppressLint("HandlerLeak")
	public Handler qqUnionLoginHandler = new Handler() {
		// Reply to the QQ bind check. A bound account (isOk "0") is logged in with source "qq"; an
		// unbound one (isOk "1") triggers a QQ profile fetch.
		public void handleMessage(final android.os.Message msg) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS: {
				UserInfo qqUserInfo = null;// 返回的用户对象
				BindUnionLoginResponse bindUnionLoginResponse = (BindUnionLoginResponse) msg.obj;
				if (bindUnionLoginResponse == null) {

				} else if (StringUtils.equals(bindUnionLoginResponse.getIsOk(),
						"0") && bindUnionLoginResponse.getResult() != null) {// 账号已绑定
					qqUserInfo = bindUnionLoginResponse.getResult()
							.getCasUserDataBean();
					if (qqUserInfo != null
							&& StringUtils
									.isNotBlank(qqUserInfo.getUserId())) {
						sp.edit().putString("comefrom", "qq").commit();
						sp.edit().putString("userId", qqUserInfo.getUserId()).commit();
						sendEquipmentInfo(qqUserInfo.getUserId());
						UserService.cacheUser(getActivity(),
								qqUserInfo);
						mApplication.setRefreshCart(true);
						getActivity().finish();
					}

				} else if (StringUtils.equals(bindUnionLoginResponse.getIsOk(),
						"1") && bindUnionLoginResponse.getResult() != null) {// 账号未绑定
					// The loading layout stays up while the profile is fetched.
					// GetUserInfoListener hides it on complete, error or cancel.
					if (!isShowLoadingDialog) {
						isShowLoadingDialog = true;
						showLoadingLayout(login_tab_root_layout,
								"正在从QQ获取用户信息...", false, true);
					}
					// Does nothing unless ready() confirms a valid session and open id.
					getUserInfo();
				}

			}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN: {
				if (msg != null && msg.obj != null) {
					showToast(getActivity(), msg.obj.toString(),
							Toast.LENGTH_SHORT);
				}
			}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Uses the Tencent instance kept in BGApplication, so a token saved by initOpenidAndToken is
	 * reused. If none exists, one is created from TENCENT_APP_ID. The result arrives through
	 * mQQLoginUIListener.
	 */
	public void login() {
		mTencent = BGApplication.getTencent();
		if (mTencent == null) {
			mTencent = Tencent.createInstance(BGApplication.TENCENT_APP_ID,
					getActivity().getApplicationContext());
		}
		if (mTencent != null) {
			mTencent.login(this, "all", mQQLoginUIListener);
		}
	}

	/**
	 * True only when a Tencent instance exists with a valid session and a non-null open id. A
	 * missing instance returns false quietly; an invalid session also shows a toast.
	 */
	public boolean ready(Context context) {
		boolean ready = false;
		if (mTencent == null) {
			ready = false;
		} else {
			ready = mTencent.isSessionValid()
					&& mTencent.getQQToken().getOpenId() != null;
			if (!ready)
				Toast.makeText(getActivity(),
						"login and get openId first, please!",
						Toast.LENGTH_SHORT).show();
		}
		return ready;
	}

	/**
	 * Reads access_token, expires_in and openid and applies them only when all three are
	 * non-empty, then stores the instance in BGApplication. getString throws when a key is
	 * missing; that is caught and nothing is set.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
				// 保存到应用层
				BGApplication.setTencent(mTencent);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Requests the simple QQ profile with the current token and passes the result to
	 * GetUserInfoListener.
	 */
	public void getUserInfo() {
		if (ready(getActivity())) {
			com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(
					getActivity(), mTencent.getQQToken());
			info.getUserInfo(new GetUserInfoListener(getActivity(),
					"get_simple_userinfo"));
		}
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return "登录页";
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	/**
	 * Receives the QQ login result. A JSON response with a non-blank openid saves the token and
	 * starts the server bind check; a blank openid shows a failure toast.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			if (getActivity() == null) {
				return;
			}
			// Non-JSON responses are ignored with no message.
			if (response instanceof JSONObject) {
				JSONObject mJsonObject = (JSONObject) response;
				qqOpenId = mJsonObject.optString("openid");
				if (StringUtils.isNotBlank(qqOpenId)) {
					// 获取accesstoken与openId
					initOpenidAndToken((JSONObject) response);
					if (!isShowLoadingDialog) {
						isShowLoadingDialog = true;
						showLoadingLayout(login_tab_root_layout,
								"正在检查QQ用户绑定状态...", false, true);
					}
					// The open id stays in qqOpenId and is reused as the union id in doComplete.
					userSrv.checkQQUserBind(qqUnionLoginHandler, qqOpenId);
				} else {
					showToast(getActivity(), "QQ登录失败", Toast.LENGTH_SHORT);
				}
			}
		}

		/**
		 * Shows and logs the SDK error code, message and detail.
		 */
		@Override
		public void onError(UiError e) {
			showToast(getActivity(), "code:" + e.errorCode + ", msg:"
					+ e.errorMessage + ", detail:" + e.errorDetail,
					Toast.LENGTH_SHORT);
			XLog.e("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage
					+ ", detail:" + e.errorDetail);
		}

		@Override
		public void onCancel() {
			showToast(getActivity(), "取消QQ登录", Toast.LENGTH_SHORT);
			XLog.v("onCancle:", "cancel qq login");
		}
	}

	/**
	 * Receives the QQ profile for an unbound account and forwards it to UnionLoginActivity as a
	 * ResultQqUserBean with userType 3.
	 */
	private class GetUserInfoListener implements IUiListener {
		private Context mContext;

		private String mScope;

		public GetUserInfoListener(Context context, String scope) {
			mContext = context;
			mScope = scope;
		}

		@Override
		public void onComplete(Object response) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			// The cast requires the SDK to pass a JSONObject.
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {
			// optString returns "" for a missing key, so absent profile fields become empty
			// strings.
			qqHeadImageUrl = values.optString("figureurl_qq_2");
			qqNickName = values.optString("nickname");
			qqSex = values.optString("gender");
			qqUserProvince = values.optString("province");
			qqUserCity = values.optString("city");
			// Pops every UnionLoginActivity already on the stack, so only the one started below
			// remains. Walking from the last index down means removing index i does not shift the
			// lower indices still to be visited.
			for (int i = ActivityStackManager.getService().getActivityStack()
					.size() - 1; i >= 0; i--) {
				Activity activity = ActivityStackManager.getService()
						.getActivityStack().get(i);
				if (activity instanceof UnionLoginActivity) {
					ActivityStackManager.getService().popActivity(i);
				}
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("userType", 3);
			ResultQqUserBean resultQqUserBean = new ResultQqUserBean();
			resultQqUserBean.setAppid(BGApplication.TENCENT_APP_ID);
			resultQqUserBean.setNickname(qqNickName);
			resultQqUserBean.setUnionid(qqOpenId);
			resultQqUserBean.setHeadimgurl(qqHeadImageUrl);
			// "男" gives 1; any other value, such as "女" or an empty string, gives 2.
			resultQqUserBean.setSex(qqSex.equalsIgnoreCase("男") ? 1 : 2);
			resultQqUserBean.setProvince(qqUserProvince);
			resultQqUserBean.setCity(qqUserCity);
			bundle.putSerializable("userBaseInfo", resultQqUserBean);
			// The bean is built even if the fragment has detached; only starting the activity
			// needs it.
			if (getActivity() != null) {
				intent.setClass(getActivity(), UnionLoginActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}

		/**
		 * Hides the loading layout and shows the error text while still attached.
		 */
		@Override
		public void onError(UiError e) {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			if (getActivity() != null && e != null) {
				Toast.makeText(getActivity(), e.toString(), 1000).show();
			}
		}

		/**
		 * Cancelling also hides the loading layout before the cancel toast.
		 */
		@Override
		public void onCancel() {
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(login_tab_root_layout);
			}
			Toast.makeText(getActivity(), "用户取消", 1000).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// QQ登录的请求码
		if (requestCode == 11101) {
			// The SDK turns the result into a call on mQQLoginUIListener; other request codes go
			// only to the superclass.
			Tencent.onActivityResultData(requestCode, resultCode, data,
					mQQLoginUIListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stops queued replies from reaching views that are gone. The first five handlers are also set
	 * to null; the last three are cleared but keep their references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mEmptyHandler != null) {
			mEmptyHandler.removeCallbacksAndMessages(null);
			mEmptyHandler = null;
		}
		if (alipayUnionLoginHandler != null) {
			alipayUnionLoginHandler.removeCallbacksAndMessages(null);
			alipayUnionLoginHandler = null;
		}
		if (aliLogin != null) {
			aliLogin.removeCallbacksAndMessages(null);
			aliLogin = null;
		}
		if (mALipayAuthHandler != null) {
			mALipayAuthHandler.removeCallbacksAndMessages(null);
			mALipayAuthHandler = null;
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		mSinaUnionLoginHandler.removeCallbacksAndMessages(null);
		mALipayHandler.removeCallbacksAndMessages(null);
		qqUnionLoginHandler.removeCallbacksAndMessages(null);
	}
}
