/*
 * Lets the signed-in user bind a mobile number by requesting a verification code and then
 * submitting it with the number. Two text watchers enable or disable the two buttons based on
 * input length. The code button calls userService.checkMobileNumber, and its reply arrives in
 * mCheckPhoneNumberHandler; on success that handler starts a 60-step countdown Runnable posted on
 * the same handler. The submit button calls bindPhoneNumber, and its reply arrives in
 * mBindPhoneHandler, which updates the cached user and leaves the screen according to the "from"
 * extra. Two flags are set before each request and cleared by the matching handler, so one request
 * of each kind is pending at a time.
 */
package com.mireno.activity.settings;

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
import com.talnetra.bg.bean.user.UserInfo;

public class BindPhoneActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.fl_bind_phone_root_layout)
	private FrameLayout fl_bind_phone_root_layout;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.rl_cellphone_layout)
	private RelativeLayout rl_cellphone_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	private EditText cellphoneNumber;// 输入手机号码

	private EditText identifyingCode;// 输入验证码

	private Button accessIdenCode;// 获取验证码按钮

	private Button commitBindRequest;// 提交绑定按钮

	/**
	 * Trimmed number read from the phone field at each click; it is read again on every click, not
	 * cached between them.
	 */
	private String mobile;

	private String checkNum;

	/**
	 * Countdown ticks already shown, from 0 to 60; the text watcher, the error branches and the
	 * Runnable's end branch reset it to 0.
	 */
	private int count = 0;

	/**
	 * True while the code request's loading layout is shown; mCheckPhoneNumberHandler clears it on
	 * any message it receives.
	 */
	private boolean isShowLoadDialog = false;

	/**
	 * True while the bind request's loading animation is shown; mBindPhoneHandler clears it on any
	 * message.
	 */
	private boolean isShowLoadAnimationDialog = false;

	private UserService userService;

	/**
	 * Stays "" when there is no intent, but getStringExtra returns null when the extra is absent,
	 * which is why the success path tests isNotBlank before equals.
	 */
	private String from = "";

	/**
	 * Creates userService before initBindView so clicks can use it, then assigns the field views
	 * before listeners are attached to them.
	 */
	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText(getResources().getString(R.string.bind_phone_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
		userService = new UserService(mBaseGsonService);
		Intent intent = getIntent();
		if (intent != null) {
			from = intent.getStringExtra("from");
		}
		initBindView();
		initOnClickListener();
	}

	private void initOnClickListener() {
		accessIdenCode.setOnClickListener(mOnClickListener);
		commitBindRequest.setOnClickListener(mOnClickListener);
	}

	/**
	 * Looks up the inputs and buttons and sets each button's starting colour and enabled state
	 * from the current field text; after this the text watchers keep those states up to date.
	 */
	public void initBindView() {
		cellphoneNumber = (EditText) findViewById(R.id.cellphone_number);
		cellphoneNumber.addTextChangedListener(mEditText);
		identifyingCode = (EditText) findViewById(R.id.identifying_code);
		identifyingCode.addTextChangedListener(mEditText2);
		accessIdenCode = (Button) findViewById(R.id.access_identifying_code);
		commitBindRequest = (Button) findViewById(R.id.commit_bind_request);
		if (StringUtils.isNotBlank(cellphoneNumber.getText().toString())) {
			accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
			accessIdenCode.setEnabled(true);
		} else {
			accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
			accessIdenCode.setEnabled(false);
		}
		// Submit starts enabled only when both fields have non-blank text; with empty fields both
		// buttons start grey and disabled.
		if (StringUtils.isNotBlank(cellphoneNumber.getText().toString()) && StringUtils.isNotBlank(identifyingCode.getText().toString())) {
			commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
			commitBindRequest.setEnabled(true);
		} else {
			commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
			commitBindRequest.setEnabled(false);
		}

	}

	/**
	 * One listener serves the title bar, which closes the screen, the code button and the submit
	 * button, dispatched by view id.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.access_identifying_code:
				mobile = cellphoneNumber.getText().toString().trim();
				if (StringUtils.isEmpty(mobile)) {
					showToast(BindPhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT);
				} else {
					// A non-empty number that fails IsMobilePhone gets a toast and no request.
					if (AndroidUtil.IsMobilePhone(mobile)) {
						// 请求发送验证码
						if (!isShowLoadDialog) {
							// The loading layout is shown and the flag set before the request goes
							// out, so a second click before the reply is ignored.
							showLoadingLayout(fl_bind_phone_root_layout, "获取验证码", false, true);
							isShowLoadDialog = true;
							userService.checkMobileNumber(mCheckPhoneNumberHandler, mobile, UserService.getCurrentUser(BindPhoneActivity.this).getUserId());
						}
					} else {
						showToast(BindPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
					}
				}
				break;
			case R.id.commit_bind_request:
				// 校验输入的验证码和手机号码后提交绑定
				checkNum = identifyingCode.getText().toString().trim();
				// The current user is read before the inputs are checked, and its id is passed
				// with the number and code to bindPhoneNumber.
				UserInfo userInfo = UserService.getCurrentUser(BindPhoneActivity.this);
				String userId = userInfo.getUserId();
				mobile = cellphoneNumber.getText().toString().trim();
				// Checks run in order: empty code, then code format, then phone format; only the
				// first failure produces a toast.
				if (StringUtils.isEmpty(checkNum)) {

					showToast(BindPhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
				} else {
					// 校验验证码格式
					if (AndroidUtil.isZipCode(checkNum)) {
						if (AndroidUtil.IsMobilePhone(mobile)) {
							// Same guard as for the code request, so no second request is sent
							// while one is pending; the flag is cleared by mBindPhoneHandler on any
							// reply.
							if (!isShowLoadAnimationDialog) {
								showLoadingAnimationLayout(fl_bind_phone_root_layout);
								isShowLoadAnimationDialog = true;
								userService.bindPhoneNumber(mBindPhoneHandler, mobile, checkNum, userId);
							}
						} else {
							showToast(BindPhoneActivity.this, "请正确输入手机号码", Toast.LENGTH_SHORT);
						}
					} else {
						showToast(BindPhoneActivity.this, "验证码为6位数字", Toast.LENGTH_SHORT);
					}
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Each run shows the seconds left and reposts itself after 1000 ms, so the button reads 60s,
	 * 59s, … 1s over one minute and is re-enabled on the 61st run, when count reaches 60.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			if (count < 60) {
				accessIdenCode.setText("重新获取" + (60 - count) + "s");
				count++;
				mCheckPhoneNumberHandler.postDelayed(this, 1000);
				// Disabling the button on every tick keeps it disabled even if a text change
				// re-enabled it in the meantime.
				accessIdenCode.setEnabled(false);
				accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
			} else {
				// Takes out any remaining post of this Runnable so the countdown cannot resume by
				// itself.
				mCheckPhoneNumberHandler.removeCallbacks(runnable);
				count = 0;
				accessIdenCode.setEnabled(true);
				accessIdenCode.setText(getResources().getString(R.string.access_identifying_code));
				accessIdenCode.setBackgroundResource(0);
				accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
				rl_cellphone_layout.invalidate();
			}
		}
	};

	/**
	 * Watches the phone field; any edit cancels a running countdown and restores the button label.
	 */
	TextWatcher mEditText = new TextWatcher() {
		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			mCheckPhoneNumberHandler.removeCallbacks(runnable);
			// This refers to the activity's count field, because afterTextChanged has no parameter
			// of that name, unlike onTextChanged.
			count = 0;
			accessIdenCode.setText(getResources().getString(R.string.access_identifying_code));
			// Only the length is checked here; a length of exactly 11 enables the code button, and
			// the format is checked later on click.
			if (cellphoneNumber.getText().length() == 11) {
				// 11位
				// 可以获取
				accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
				accessIdenCode.setEnabled(true);
			} else {
				accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				accessIdenCode.setEnabled(false);
			}
		}
	};

	/**
	 * Watches the code field; submit is enabled only when it has 6 characters and the phone field
	 * has 11, e.g. 6 and 10 leaves it grey.
	 */
	TextWatcher mEditText2 = new TextWatcher() {
		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (identifyingCode.getText().length() == 6 && cellphoneNumber.getText().length() == 11) {
				// 可以提交
				commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
				commitBindRequest.setEnabled(true);
			} else {
				commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				commitBindRequest.setEnabled(false);
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_bind_phone;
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

	/**
	 * Receives replies to checkMobileNumber and also runs the countdown Runnable, so
	 * removeCallbacks(runnable) here only cancels the countdown, not pending replies.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mCheckPhoneNumberHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Any reply ends the loading state first, so another code request can be made whatever
			// the result.
			if (isShowLoadDialog) {
				dismissLoadingLayout(fl_bind_phone_root_layout);
				isShowLoadDialog = false;
			}
			switch (msg.what) {
			case 0:
			case 18:
				mCheckPhoneNumberHandler.removeCallbacks(runnable);
				count = 0;
				if (msg != null && msg.obj != null) {
					showToast(BindPhoneActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case 17:
				// The reply object is cast to CheckMobileNumberResponse; a null object takes the
				// network branch below and shows only a non-null msg.obj.
				CheckMobileNumberResponse response = (CheckMobileNumberResponse) msg.obj;
				if (response != null) {
					if (response.getIsOk().equals("0")) {
						// 加载成功
						showToast(BindPhoneActivity.this, response.getResult(), Toast.LENGTH_SHORT);
						mCheckPhoneNumberHandler.removeCallbacks(runnable);
						// Removing before posting keeps a single countdown chain, e.g. a second
						// successful reply restarts the countdown from count's current value
						// instead of adding another.
						mCheckPhoneNumberHandler.postDelayed(runnable, 0);
					} else { // 数据加载失败
						if (StringUtils.isNotBlank(response.getMsg())) {
							showToast(BindPhoneActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
						}
						// On a refusal, the pending countdown is cancelled and count is reset, so
						// the next successful reply starts again from 60.
						mCheckPhoneNumberHandler.removeCallbacks(runnable);
						count = 0;
					}
				} else {
					// 网络异常
					if (msg != null && msg.obj != null) {
						showToast(BindPhoneActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
					mCheckPhoneNumberHandler.removeCallbacks(runnable);
					count = 0;
				}
				break;
			// 用户未登陆
			case 21:
				UIDataUtil.goLogin(BindPhoneActivity.this);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Receives replies to bindPhoneNumber, with the same reply type and isOk convention as the
	 * code check.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mBindPhoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (isShowLoadAnimationDialog) {
				dismissLoadingAnimationLayout(fl_bind_phone_root_layout);
				isShowLoadAnimationDialog = false;
			}
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(BindPhoneActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case ResponseCode.SUCCESS:
				CheckMobileNumberResponse response = (CheckMobileNumberResponse) msg.obj;
				if (response != null) {
					if (response.getIsOk().equals("0")) {
						// 加载成功
						showToast(BindPhoneActivity.this, "手机绑定成功！", Toast.LENGTH_SHORT);
						UserInfo userInfo = UserService.getCurrentUser(BindPhoneActivity.this);
						if (userInfo != null) { // 缓存手机号码和绑定成功的状态
							// Marks the cached user as bound and stores the number as the field
							// currently shows it, without trimming.
							UserService.modifyUserInfo(BindPhoneActivity.this, "checkMobile", 1);
							UserService.modifyUserInfo(BindPhoneActivity.this, "mobile", cellphoneNumber.getText().toString());
						}
						// 更换绑定手机号码时直接返回上一页
						if (StringUtils.isNotBlank(from) && from.equals("changeBindPhoneNumber")) {
							// When opened to change an existing number, the screen returns
							// RESULT_OK to the caller instead of opening the confirmation screen.
							BindPhoneActivity.this.setResult(RESULT_OK);
							BindPhoneActivity.this.finish();
						} else {
							// Otherwise it shows the confirmation screen with the trimmed number
							// and from set to "bindPhone", then closes itself.
							Intent it = new Intent(BindPhoneActivity.this, PhoneAlreadyBindActivity.class);
							it.putExtra("mobile", cellphoneNumber.getText().toString().trim());
							it.putExtra("from", "bindPhone");
							startActivity(it);
							finish();
						}
					} else { // 数据加载失败
						if (StringUtils.isNotBlank(response.getMsg())) {
							showToast(BindPhoneActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				} else {
					// 网络异常
					if (msg != null && msg.obj != null) {
						showToast(BindPhoneActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			// 用户未登陆
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(BindPhoneActivity.this);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 安全退出
		if (mBindPhoneHandler != null) {
			// Removing every queued message and post from both handlers stops the countdown and
			// any late reply from touching views after destruction.
			mBindPhoneHandler.removeCallbacksAndMessages(null);
		}
		if (mCheckPhoneNumberHandler != null) {
			mCheckPhoneNumberHandler.removeCallbacksAndMessages(null);
		}
	}

}
