/*
 * Account security hub that opens the login-password, phone-binding and pay-password screens. It
 * reads the login source, the phone-verification flag, the mobile number and the user id from the
 * "banggouser" preferences. The per-user pay-password flag comes from SharedPreferencesHelper. The
 * status texts are refreshed in onResume, so changes made in the screens it launches appear when
 * the user returns. One click listener handles the title bar, the three rows and the two buttons
 * of the CommonDialog it creates.
 */
package com.mireno.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.SetBangPayPwdOneActivity;
import com.mireno.activity.usercenter.UpdateBangPayPwdActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.CommonDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.XLog;
import com.tendcloud.tenddata.TCAgent;

/**
 * 绑定手机界面,设置密码界面,设置邦付宝界面等都是由此界面进行跳转的
 */
public class AccountSecurityActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	private Dialog dialog;

	// 登录密码修改项，如果是第三方登录用户不显示
	@ViewInject(R.id.activity_account_security_modify_login_password)
	private RelativeLayout activity_account_security_modify_login_password;

	// 登录密码修改项下方的线
	@ViewInject(R.id.activity_account_security_modify_login_password_line)
	private View activity_account_security_modify_login_password_line;

	@ViewInject(R.id.activity_account_security_bind_phonenum)
	private RelativeLayout activity_account_security_bind_phonenum;

	@ViewInject(R.id.activity_account_security_bangpay)
	private RelativeLayout activity_account_security_bangpay;

	@ViewInject(R.id.activity_account_security_tv_is_phone_bine)
	private TextView activity_account_security_tv_is_phone_bine;

	// 是否开启了邦付宝
	@ViewInject(R.id.activity_account_security_tv_is_bangpay_on)
	private TextView activity_account_security_tv_is_bangpay_on;

	private SharedPreferences sp;

	// sp里面存储的用户手机是否验证，0未验证，1已验证
	private int checkMobie;

	private String mobile = "";

	// 邦付宝密码是否创建
	private Boolean checkBangPay = false;

	// 用户id
	private String userId;

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		TAG = AccountSecurityActivity.class.getSimpleName();
		title.setText(getResources().getString(R.string.account_security_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
		TCAgent.onEvent(this, "账户安全");
		// All reads in this class come from this private preferences file; it must be opened
		// before initView and updateStatus use sp.
		sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		initView();
		initOnClickListener();
	}

	private void initOnClickListener() {
		activity_account_security_modify_login_password
				.setOnClickListener(mOnClickListener);
		activity_account_security_bind_phonenum
				.setOnClickListener(mOnClickListener);
		activity_account_security_bangpay.setOnClickListener(mOnClickListener);
	}

	/**
	 * 判断用户登录的方式，如果是第三方登录，不显示登录密码更改
	 * */
	private void initView() {
		// A comefrom of "sina", "alipay" or "weixin" hides the login-password row and its divider.
		// A null or any other value leaves them visible, and they are never shown again while this
		// activity lives.
		String from = sp.getString("comefrom", null);
		if (from != null) {
			if (from.equals("sina") || from.equals("alipay")
					|| from.equals("weixin")) {
				activity_account_security_modify_login_password
						.setVisibility(View.GONE);
				activity_account_security_modify_login_password_line
						.setVisibility(View.GONE);
			}
		}
	}

	private void updateStatus() {
		// Example: checkMobile 1 gives a masked mobile from AndroidUtil.CoverdPhoneNumber, and the
		// "bangpay" flag is looked up under this userId with default "false". A null result
		// becomes false, so the unboxing in the if cannot throw. A checkMobile of 0 or a missing
		// key shows "未绑定"/"未开启" and leaves checkBangPay at its earlier value.
		userId = sp.getString("userId", null);
		checkMobie = sp.getInt("checkMobile", 0);
		mobile = sp.getString("mobile", "");
		if (checkMobie == 1) {
			activity_account_security_tv_is_phone_bine.setText(AndroidUtil.CoverdPhoneNumber(mobile));
			checkBangPay = SharedPreferencesHelper.getCacheObject(mContext,
					"bangpay", userId, "false", Boolean.class);
			checkBangPay = (checkBangPay == null) ? false : checkBangPay;
			if (checkBangPay) {
				activity_account_security_tv_is_bangpay_on.setText("已开启");
			} else {
				activity_account_security_tv_is_bangpay_on.setText("未开启");
			}
		} else {
			activity_account_security_tv_is_phone_bine.setText("未绑定");
			activity_account_security_tv_is_bangpay_on.setText("未开启");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, including the first one after onAbCreate, so flags changed by
		// the bind or pay-password screens are reread here.
		updateStatus();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 关闭页面
			case R.id.ll_title_layout:
				finish();
				break;
			// These two ids are the cancel and confirm buttons of the CommonDialog built in the
			// pay row case, which was given this same listener.
			case R.id.common_dialog_left_btn:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				break;

			case R.id.common_dialog_right_btn:
				Intent intent1 = new Intent(AccountSecurityActivity.this,
						BindPhoneActivity.class);
				startActivity(intent1);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			// 登录密码修改
			case R.id.activity_account_security_modify_login_password:
				Intent intent = new Intent(AccountSecurityActivity.this,
						ModifyLoginPasswordActivity.class);
				startActivity(intent);
				break;
			// 绑定点击事件
			case R.id.activity_account_security_bind_phonenum:
				// A checkMobile value other than 0 or 1 only logs and opens nothing.
				if (checkMobie == 1) {// 已经验证后
					// This local mobile shadows the field and is read with a null default, unlike
					// the "" default used in updateStatus.
					String mobile = sp.getString("mobile", null);
					Intent bindIntent = new Intent(AccountSecurityActivity.this,
							PhoneAlreadyBindActivity.class);
					bindIntent.putExtra("mobile", mobile);
					bindIntent.putExtra("from", "settings");
					startActivity(bindIntent);
				} else if (checkMobie == 0) {// 未验证时进入绑定手机界面
					Intent intent2 = new Intent(AccountSecurityActivity.this,
							BindPhoneActivity.class);
					startActivity(intent2);
				} else {
					XLog.i("checkMobile", "checkMobile为空");
				}
				break;
			// 邦付宝点击事件
			case R.id.activity_account_security_bangpay:
				// An unverified phone gets a prompt dialog; its "去验证" button leads to
				// BindPhoneActivity through the confirm case above.
				if (checkMobie == 0) {
					dialog = new CommonDialog(AccountSecurityActivity.this,
							"开启邦付宝", getResources().getString(R.string.bangpay_dialog),
							"取消", "去验证", mOnClickListener);
					if (dialog != null && !dialog.isShowing()) {
						dialog.show();
					}
				} else if (checkMobie == 1) {

					// checkBangPay is fresh here, because updateStatus sets it whenever it reads
					// checkMobile as 1.
					if (checkBangPay) {
						// This assigns the intent variable declared in the login-password case,
						// which is legal because all cases of a switch share one scope.
						intent = new Intent(AccountSecurityActivity.this,
								UpdateBangPayPwdActivity.class);
						startActivity(intent);
					} else {
						intent = new Intent(AccountSecurityActivity.this,
								SetBangPayPwdOneActivity.class);
						startActivity(intent);
					}

				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		// The layout resource that the ViewInject fields above are bound from.
		return R.layout.activity_account_security;
	}

	@Override
	protected View getLayoutView() {
		// Returns null, as getMobclickAgentPagerTag below also does.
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
