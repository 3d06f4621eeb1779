/*
 * Lets a logged-in user change the password. The user id and level come from cached user info;
 * without it the login screen is opened. On confirm, three validators check the old, new and
 * confirm fields, and ChangePassTask then sends both passwords with the terminal number, session
 * id and user id. Result code "1001" shows a confirm dialog whose button stores the new password
 * in the cached user info and closes the screen. Any other result shows the server message in a
 * toast, and a StopException becomes an error dialog.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.UpdatePwdResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.validate.BaseValidator;
import com.talnolin.dalbelix.util.validate.ValidatorManager;
import com.mireno.model.UserInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.StringUtil;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;

public class ActivityChangePass extends MyActivity {

	/**
	 * The activity itself, used by the inner classes for dialogs, intents and toasts.
	 */
	private Context mContext = this;

	private TextView mTitle;
	private TextView mUserNameView;
	private TextView mUserLevelView;
	private EditText mOldPwd;
	private EditText mNewPwd;
	private TextView mConfirmBtn;
	private TextView mBackBtn;
	private EditText mConfirmPwd;
	/**
	 * Kept so that onDestroy can cancel it and dismiss its dialog.
	 */
	private ChangePassTask mChangePassTask; //修改密码异步请求任务
	private ValidatorManager mValidatorManager;

	private DialogFactory dialogFactory;
	/**
	 * 启动修改密码类
	 * @param context
	 */
	public static void actionChangePass(Context context) {
		Intent intent = new Intent(context, ActivityChangePass.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_change);
		MobclickAgent.onEvent(this, "ChangePasswordActivityPV");
		dialogFactory = new DialogFactory(mContext);
		initBottomBar(R.id.rlfooter, true, -1);
		initView();
	}

	public void initView() {
		mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.changePass);
		mConfirmBtn = (TextView) findViewById(R.id.textView2);
		mConfirmBtn.setText(R.string.confirm);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);

		mUserNameView = (TextView) findViewById(R.id.user_name);
		mUserLevelView = (TextView) findViewById(R.id.user_level);

		mOldPwd = (EditText) findViewById(R.id.old_pass);
		mNewPwd = (EditText) findViewById(R.id.new_pass);
		mConfirmPwd = (EditText) findViewById(R.id.confirm_pass);
		//初始化控件显示值
		UserInfo userInfo = CacheData.getUserInfo(getBaseContext());
		// Without cached user info the login screen opens, but the listeners and validators below
		// are still set up.
		if(userInfo != null){
			mUserNameView.setText(userInfo.getUserId());
			mUserLevelView.setText(userInfo.getLevelNote());
		}else{
			loginAlert();
		}
		//控制按钮单击事件
		mConfirmBtn.setOnClickListener(mOnClickListener);
		mBackBtn.setOnClickListener(mOnClickListener);
		//设置校验器
		mValidatorManager = new ValidatorManager();
		OldPasswordValidator mOldPasswordValidator = new OldPasswordValidator(
				mOldPwd);
		NewPasswordValidator mNewPasswordValidator = new NewPasswordValidator(
				mNewPwd, mOldPwd);
		ConfirmPasswordValidator mConfirmPasswordValidator = new ConfirmPasswordValidator(
				mConfirmPwd, mNewPwd);
		mValidatorManager.addValidator(mOldPasswordValidator);
		mValidatorManager.addValidator(mNewPasswordValidator);
		mValidatorManager.addValidator(mConfirmPasswordValidator);

	}
	/**
	 * 登录提示
	 */
	private void loginAlert(){
		ActivityIndex.closeInputMethodWindow(mContext, mUserNameView);
		
		Intent intent = new Intent(mContext,ActivityLogin.class);

		startActivity(intent);
	}

	// 提交修改密码请求
	private class ChangePassTask extends AsyncTask<Object, String, Object> {

		/**
		 * Also read by onDestroy through mChangePassTask.dialog.
		 */
		private ProgressDialog dialog;
		private String oldpwd;
		private String newpwd;

		public ChangePassTask(String oldpwd, String newpwd) {
			this.oldpwd = oldpwd;
			this.newpwd = newpwd;
		}

		protected void onPreExecute() {
			// Runs on the main thread before doInBackground.
			dialog = ProgressDialog.show(mContext, "", getString(R.string.wait));
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Ends as either the updatePwd result or the caught StopException, and onPostExecute
			// tells them apart with instanceof.
			Object object = null;
			try {
				//获取终端号、会话及用户信息
				String terNo = CacheData.getTerNo(getBaseContext());
				String weblogId = CacheData.getWeblogId();
				String userId = CacheData.getUserId(getBaseContext());
				object = DataManager.getInstance(getBaseContext()).updatePwd(
						terNo, weblogId, userId, oldpwd, newpwd);
			} catch (StopException e) {
				object = e;
				e.printStackTrace();
			}
			return object;
		}

		// 异步任务执行结束调用。通过result参数接收doInBackground方法的返回结果
		@Override
		protected void onPostExecute(Object result) {
			ActivityUtil.dismissDialog(dialog);
			if (result instanceof UpdatePwdResult) {
				UpdatePwdResult upr = ((UpdatePwdResult) result);
				// Only this result code leads to the success dialog; every other code shows
				// upr.msg.
				if ("1001".equals(upr.rsc)) {
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, getString(R.string.pass_update_success));
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						
						@Override
						public void btnOnClickListener(View view) {
							//设置新密码
							UserInfo userInfo = CacheData.getUserInfo(getBaseContext());
							userInfo.setPassword(newpwd);
							CacheData.saveUserInfo(getBaseContext(),userInfo,false);
							finish();
						}
					});
				} else {
					Toast.makeText(mContext, upr.msg, Toast.LENGTH_LONG).show();
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				// The error code is converted into the MException code set so the shared exception
				// dialog can show it.
				getExceptionDialog(StopException
						.convertStopExceptionCodeToMExceptionCode(e
								.getErrorCode()));
			}
		}
	}

	/**
	 * ===============单击事件===================================
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack: //返回
				finish();
				break;
			case R.id.textView2:
				// Hides the keyboard before validation toasts can appear.
				ActivityIndex.closeInputMethodWindow(mContext, mUserNameView);
				String oldPwd = mOldPwd.getText().toString();
				String newPwd = mNewPwd.getText().toString();
				String confirmPwd = mConfirmPwd.getText().toString();
				// Validation reads the EditTexts through the registered validators, not through
				// the strings passed in.
				if (checkPassword(oldPwd, newPwd, confirmPwd)) {
					// A new task is made on each valid tap, replacing the earlier reference.
					mChangePassTask = new ChangePassTask(oldPwd, newPwd);
					mChangePassTask.execute();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * ===============校验======================================
	 */
	public boolean checkPassword(String oldPwd, String newPwd, String confirmPwd) {
		return mValidatorManager.validateAll();
	}

	// 原始密码
	private class OldPasswordValidator extends BaseValidator {

		public OldPasswordValidator(EditText edit) {
			super(edit);
		}

		@Override
		public boolean isValid() {
			boolean isValid = true;
			String oldPwd = (String) getValue();
			if (TextUtils.isEmpty(oldPwd)) { // 检验非空
				isValid = false;
				showToast("请输入原始密码");
			}
			return isValid;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}
	}

	// 新密码
	private class NewPasswordValidator extends BaseValidator {

		private EditText oldPasswordET;

		public NewPasswordValidator(EditText newPasswordET,
				EditText oldPasswordET) {
			super(newPasswordET);
			this.oldPasswordET = oldPasswordET;
		}

		@Override
		public boolean isValid() {
			boolean isValid = true;
			String newPwd = (String) getValue();
			String oldPwd = oldPasswordET.getText().toString();
			if (TextUtils.isEmpty(newPwd)) { // 检验非空
				isValid = false;
				showToast("请输入新密码");
			} else if (!StringUtil.isNumOrChar(newPwd)) {// 密码字符检验
				isValid = false;
				showToast("密码中包含非法字符");
			} else if (StringUtil.getCharLength(newPwd) < 6
					|| StringUtil.getCharLength(newPwd) > 16) { // 密码长度检验
				isValid = false;
				showToast("密码必须是6-16个字母或数字及组合");
			} else if (newPwd.equals(oldPwd)) { // 新旧密码有没有改变检验
				isValid = false;
				showToast("新旧密码不能相同");
			}
			return isValid;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}
	}

	// 确认密码
	private class ConfirmPasswordValidator extends BaseValidator {

		private EditText newPasswordET;

		public ConfirmPasswordValidator(EditText confirmPasswordValidatorET,
				EditText newPasswordET) {
			super(confirmPasswordValidatorET);
			this.newPasswordET = newPasswordET;
		}

		@Override
		public boolean isValid() {
			boolean isValid = true;
			String confirmPwd = (String) getValue();
			String newPwd = newPasswordET.getText().toString();
			// toString never gives null, so two empty fields match here; an empty new password is
			// already rejected by NewPasswordValidator.
			if (!confirmPwd.equals(newPwd)) {
				isValid = false;
				showToast("两次输入的新密码不一致");
			}
			return isValid;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}
	}

	// 显示短提示
	private void showToast(String message) {
		// A short toast on this activity, used by all three validators.
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed here as well, because the task dismisses it only in
		// onPostExecute.
		ActivityUtil.cancelTask(mChangePassTask);
		if (mChangePassTask != null) {
			ActivityUtil.dismissDialog(mChangePassTask.dialog);
		}
		super.onDestroy();
	}
}
