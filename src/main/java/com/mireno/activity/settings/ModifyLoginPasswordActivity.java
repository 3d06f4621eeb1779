/*
 * Changes the login password. The button is enabled only when all three fields are not blank. A
 * tap then checks that the trimmed new password matches its confirmation and is 6 to 16 characters
 * long before calling MemberService.updatePwd with the current user's id. The result comes back to
 * mHandler, which hides the loading layout. On success it closes the screen and writes the user id
 * and a DES-encoded copy of the new password into the "banggouser" preferences, while errors and
 * server messages are shown as toasts and a relogin code opens the login screen.
 */
package com.mireno.activity.settings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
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
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.user.UserInfo;
import com.talnetra.bg.service.util.BGUtil;

public class ModifyLoginPasswordActivity extends  AbBaseFragmentActivity{
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.input_old_pwd_for_revise) private EditText old_pwd;
	@ViewInject(R.id.input_new_pwd_for_revise) private EditText new_pwd;
	@ViewInject(R.id.confirm_new_pwd_for_revise) private EditText confirm_new_pwd;
	@ViewInject(R.id.revise_pwd) private Button revise_pwd;
	@ViewInject(R.id.ll_modify_password_content_layout) private LinearLayout ll_modify_password_content_layout;
	private MemberService mbService;
	/**
	 * Read once on create; its user id is used both for the request and for the stored
	 * credentials.
	 */
	private UserInfo mUserInfo;
	private SharedPreferences sp;
	/**
	 * Kept between the tap and the response so the success branch can store the password that was
	 * sent.
	 */
	private String newPassword;
	
	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText(getResources().getString(R.string.modify_login_password_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
		revise_pwd.setOnClickListener(mOnClickListener);
		mbService=new MemberService(this.mBaseGsonService);
		mUserInfo = UserService.getCurrentUser(ModifyLoginPasswordActivity.this);
		sp = getSharedPreferences("banggouser", MODE_PRIVATE);
		checkButtonStatus();
		//输入变化时刷新按钮状态
		old_pwd.addTextChangedListener(watcher);
		new_pwd.addTextChangedListener(watcher);
		confirm_new_pwd.addTextChangedListener(watcher);
	}

	/**
	 * 监听编辑框变化  有内容 按钮变红
	 */
	private void checkButtonStatus(){
		// Tests the untrimmed text, while the click handler trims before validating, which is why
		// the click handler repeats the empty check.
		if(StringUtils.isNotBlank(old_pwd.getText().toString())&&StringUtils.isNotBlank(new_pwd.getText().toString())&&StringUtils.isNotBlank(confirm_new_pwd.getText().toString()) ){
			revise_pwd.setEnabled(true);
			revise_pwd.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
		}else {
			revise_pwd.setEnabled(false);
			revise_pwd.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Runs for every response code so the loading layout does not stay on screen.
			dismissLoadingLayout(ll_modify_password_content_layout);
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(ModifyLoginPasswordActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case ResponseCode.SUCCESS:
				// Cast without an instanceof check. A null obj reaches the else branch, where
				// nothing is shown because obj is null.
				BaseResponse baseResponse=(BaseResponse) msg.obj;
				if (baseResponse!=null) {
					if (baseResponse.getIsOk().equals("0")) {
						showToast(ModifyLoginPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
						// finish only marks the activity to close, so the credential writes below
						// still run in this call.
						finish();
						if (mUserInfo != null) {//把用户重新更新密码
							String userId = mUserInfo.getUserId();
							if(userId != null){
								sp.edit().putString("userId", userId).commit();
								if (newPassword != null) {
									try {
										// The value stored is BGUtil.encodeDES of the user id and
										// the new password. If encoding throws, the error is
										// logged and the "password" entry is not rewritten.
										sp.edit().putString("password", BGUtil.encodeDES(userId, newPassword)).commit();
									} catch (Exception e) {
										XLog.e("TAG", "encodeDES  error  "
												+ e.getMessage(), e);
									}
								}
							}
						}					
					}else {
						if (StringUtils.isNotBlank(baseResponse.getMsg())) {
							showToast(ModifyLoginPasswordActivity.this,baseResponse.getMsg()+"", Toast.LENGTH_SHORT);
						}
					}
				}else{
					if (msg != null && msg.obj != null) {
						showToast(ModifyLoginPasswordActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			case ResponseCode.RELOGIN:
				//未登录
				UIDataUtil.goLogin(ModifyLoginPasswordActivity.this);
				break;
			default:
				break;
			}
		}
	};
	
	private TextWatcher watcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			checkButtonStatus();
		}
	};
	
	private View.OnClickListener mOnClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.revise_pwd:
				String oldPwd=old_pwd.getText().toString().trim();
				String newPwd=new_pwd.getText().toString().trim();
				String conNewPwd=confirm_new_pwd.getText().toString().trim();
				// The checks run in order: any empty field, then a mismatch, then length, and only
				// the first failure is reported. For example, "abc12" entered twice passes the
				// first two checks but fails the length rule with 5 characters.
				if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(conNewPwd)) {
					showToast(ModifyLoginPasswordActivity.this, "新密码或者旧密码不能为空", Toast.LENGTH_SHORT);
				}else {
					if (!newPwd.equals(conNewPwd)) {
						showToast(ModifyLoginPasswordActivity.this, "两次输入密码不同", Toast.LENGTH_SHORT);
					}else {
						if (newPwd.length()>=6 && newPwd.length()<=16) {
							showLoadingLayout(ll_modify_password_content_layout, "修改密码...");
							mbService.updatePwd(mHandler,mUserInfo.getUserId(), oldPwd, newPwd);
							newPassword = newPwd;
						}else {
							showToast(ModifyLoginPasswordActivity.this, "密码长度为6到16之间", Toast.LENGTH_SHORT);
						}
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
		return R.layout.activity_modify_login_password;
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Removes messages still queued for mHandler so a late result is not handled after the
			// screen is gone.
			mHandler.removeCallbacksAndMessages(null);
		}
	}
}
