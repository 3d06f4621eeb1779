/*
 * Shows the signed-in user's profile (user id, nickname, sex, birthday) and lets the user change
 * sex and birthday. onAbCreate sets up the date picker and click listener and reads the user id,
 * sending the user to login and finishing when no user is cached. onResume reloads the cached
 * UserInfo and setDisplayInfo fills the rows. Sex and birthday changes go through
 * UserService.modifyUserInfo; mModifySexHandler and mBirthdayHandler receive the result, update
 * the row and write the changed field back into the cached user. Nickname editing is handed to
 * ModifyUserNickNameActivity.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.bigkoo.pickerview.TimePickerView;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.SexChooseDialog;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.user.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 用户信息
 * 
 */
public class UserInfoActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.ll_root_user_info)
	private LinearLayout ll_root_user_info;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.rl_user_info_userId)
	private RelativeLayout rl_user_info_userId;
	@ViewInject(R.id.tv_user_info_userId)
	private TextView tv_user_info_userId;
	@ViewInject(R.id.rl_user_info_nickname)
	private RelativeLayout rl_user_info_nickname;
	@ViewInject(R.id.tv_user_info_nickname)
	private TextView tv_user_info_nickname;

	@ViewInject(R.id.rl_user_info_sex)
	private RelativeLayout rl_user_info_sex;
	@ViewInject(R.id.tv_user_info_sex)
	private TextView tv_user_info_sex;
	@ViewInject(R.id.rl_user_info_birthday)
	private RelativeLayout rl_user_info_birthday;
	@ViewInject(R.id.tv_user_info_birthday)
	private TextView tv_user_info_birthday;

	private UserService mUserService;
	private UserInfo mUserInfo;
	private TimePickerView pvTime;
	private String userId;
	/**
	 * Set true when a modify request starts and the loading overlay appears, and cleared at the
	 * top of both response handlers; while true, a new sex or birthday pick is ignored, so at most
	 * one request is in flight.
	 */
	private boolean isShowing = false;
	/**
	 * Label chosen in the sex dialog ("男" or "女"), kept until the response arrives so the success
	 * branch can show it and map it to 1 or 2 for the cache.
	 */
	private String mSex = "";
	/**
	 * Picked date as yyyyMMdd (for example "19950101"), sent to the server and reused by the
	 * success handler for the row and the cache.
	 */
	private String mCheckedBirthday = "";
	/**
	 * Kept as yyyy-MM-dd; setDisplayInfo does not clear it when conversion fails, so an earlier
	 * value can remain.
	 */
	private String birthdayInPicker = "";	// 用来给日期控件赋初值的生日

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_info;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		mUserService = new UserService(mBaseGsonService);

		// 时间选择器
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 18);
		pvTime.setTitle("生日");

		// 控制时间范围
		Calendar calendar = Calendar.getInstance();
		// The picker's year range runs from 1930 to the current year.
		calendar.setTimeInMillis(System.currentTimeMillis());
		int year = calendar.get(Calendar.YEAR);
		pvTime.setRange(1930, year);
		pvTime.setCyclic(true);
		pvTime.setCancelable(true);
		// 时间选择后回调
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				// Only the birthday is sent; nickname and sex are passed as null.
				mCheckedBirthday = getTime(date);

				if (!isShowing) {
					showLoadingAnimationLayout(ll_root_user_info);
					isShowing = true;
					mUserService.modifyUserInfo(mBirthdayHandler, userId,
							null, null, mCheckedBirthday);// 跳入修改的接口中
				}
			}
		});

		title.setText("个人资料");
		ll_title_layout.setOnClickListener(mOnClickListener);
		rl_user_info_userId.setOnClickListener(mOnClickListener);
		rl_user_info_nickname.setOnClickListener(mOnClickListener);
		rl_user_info_sex.setOnClickListener(mOnClickListener);
		rl_user_info_birthday.setOnClickListener(mOnClickListener);

		// Without a cached user, userId stays null and the screen goes to login and closes.
		if (UserService.getCurrentUser(this) != null) {
			userId = UserService.getCurrentUser(this).getUserId();
		} else {
			UIDataUtil.goLogin(UserInfoActivity.this);
			UserInfoActivity.this.finish();
		}
	}

	/**
	 * Formats in the default time zone as yyyyMMdd, for example a date on 1 March 1990 gives
	 * "19900301".
	 */
	public String getTime(Date date) {// 可根据需要自行截取数据显示
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return format.format(date);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-read on every resume, so the rows show whatever is cached when the screen comes back
		// to the front.
		mUserInfo = UserService.getCurrentUser(this);
		setDisplayInfo();
	}

	/**
	 * 
	 * @behavior 设置界面数据的展示
	 * 
	 */
	public void setDisplayInfo() {
		if (mUserInfo != null) {
			String txt = "";
			if (StringUtils.isNotBlank(mUserInfo.getUserId())) {
				
				// User type 2 gets the suffix "（内部员工）" appended to the id.
				if(mUserInfo.getUserType().intValue()!=2){
					txt = mUserInfo.getUserId();
				}else{
					txt = mUserInfo.getUserId() +"（内部员工）";
				}
				
				// Longer than 22 characters is cut to the first 22 plus "...", so a 30-character
				// id shows 25 characters.
				if (txt.length() > 22) {
					tv_user_info_userId.setText(txt.substring(0, 22) + "...");
				} else {
					tv_user_info_userId.setText(txt);
				}
			}

			// A blank nickname leaves the row with its previous text.
			if (StringUtils.isNotBlank(mUserInfo.getNickName())) {
				txt = mUserInfo.getNickName();
				// Nicknames are cut at 20 characters plus "...".
				if (txt.length() > 20) {
					tv_user_info_nickname.setText(txt.substring(0, 20) + "...");
				} else {
					tv_user_info_nickname.setText(txt);
				}
			}

			// 性别：1为男、2为女，其他不显示
			String sex = "";
			// Any value other than 1 or 2 leaves the row empty.
			if (mUserInfo.getSex() == 1) {
				sex = "男";
			} else if (mUserInfo.getSex() == 2) {
				sex = "女";
			}
			tv_user_info_sex.setText(sex);

			String birthday = mUserInfo.getBirthday();
			// The stored birthday is a millisecond count as text; blank or "0" means no birthday
			// and shows an empty row.
			if (StringUtils.isNotBlank(birthday)&&!birthday.equals("0")) {
				try {
					// 加8小时时差后再格式化
					long time = Long.valueOf(birthday) + 28800000;
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy年MM月dd日");
					Date data = new Date(time);
					birthday = formatter.format(data);
					
					SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
					// The same instant, as yyyy-MM-dd, becomes the picker's starting value.
					birthdayInPicker = formatter2.format(data.getTime());
				} catch (Exception e) {
					XLog.e("exception", e != null
							? e.getMessage()
							: "");
					birthday = "";
				}
			} else {
				birthday = "";
			}
			
			// With no usable birthday the picker starts at 1995-01-01.
			if(StringUtils.isBlank(birthdayInPicker)){
				birthdayInPicker = "1995-01-01";
			}
			
			/* 给日期控件中心滑轮赋值 */
			final java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
			Date d = null;  
			try {
				d = sdf.parse(birthdayInPicker);
				pvTime.setTime(d);
				} catch (ParseException e) {	// 如果出现异常，则设置为当前的日期
					pvTime.setTime(new Date());
				} 
	
			tv_user_info_birthday.setText(birthday);

		}
	}

	/**
	 * 相应控件监听事件
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 跳回到我的页面
			case R.id.ll_title_layout: {
				// Tapping the title bar closes this screen.
				UserInfoActivity.this.finish();
			}
				break;

			// 用户名为登录账号不可修改
			case R.id.rl_user_info_userId: {
				showToast(UserInfoActivity.this, "用户名作为登录账号不可修改哦~", Toast.LENGTH_LONG);
			}
				break;

			// 昵称修改界面
			case R.id.rl_user_info_nickname: {
				// 跳入修改昵称的activity中
				Intent modifyNicknameIntent = new Intent(
						UserInfoActivity.this, ModifyUserNickNameActivity.class);
				// The current nickname goes to the edit screen under the extra "nickname", empty
				// when no user is loaded.
				modifyNicknameIntent.putExtra("nickname", mUserInfo != null
						? mUserInfo.getNickName()
						: "");
				startActivity(modifyNicknameIntent);
			}
				break;

			// 性别修改界面
			case R.id.rl_user_info_sex: {
				// 跳入修改的对话框中
				String sex = "";
				// The dialog is preselected from the row's shown text; any text other than 男 or 女
				// is passed as "".
				if (tv_user_info_sex.getText().toString().trim().equals("男")) {
					sex = "男";
				} else if (tv_user_info_sex.getText().toString().trim()
						.equals("女")) {
					sex = "女";
				} else {
					sex = "";
				}

				SexChooseDialog sexChooseDialog = new SexChooseDialog(
						UserInfoActivity.this, sex,
						getSexChooseDialogResultHandler);
				sexChooseDialog.show();

			}
				break;
			case R.id.rl_user_info_birthday: {
				// Only opens when the picker is not already showing.
				if (pvTime != null && !pvTime.isShowing()) {
					/* 初始赋值 */
					String birthday = UserService.getCurrentUser(UserInfoActivity.this).getBirthday();
					if (StringUtils.isNotBlank(birthday)&&!birthday.equals("0")) {
						try {
							long time = Long.valueOf(birthday) + 28800000;
							SimpleDateFormat formatter = new SimpleDateFormat(
									"yyyy-MM-dd");
							Date data = new Date(time);
							birthdayInPicker = formatter.format(data.getTime());
						} catch (Exception e) {
							XLog.e("exception", e != null
									? e.getMessage()
									: "");
							// A failed conversion blanks the value so the default below applies.
							birthdayInPicker = "";
						}
					}
					
					if(StringUtils.isBlank(birthdayInPicker)){
						birthdayInPicker = "1995-01-01";
					}
					
					/* 给日期控件中心滑轮赋值 */
					java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
					Date d = null;  
					
					try {
						d = sdf.parse(birthdayInPicker);
						pvTime.setTime(d);
						} catch (ParseException e) {	// 如果出现异常，则设置为当前的日期
							pvTime.setTime(new Date());
						} 
					
					pvTime.show();
				}
			}
				break;
			}
		}
	};

	/**
	 * 生日更改handler
	 */
	private Handler mBirthdayHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The flag and overlay are cleared before the result is checked, for every message
			// code, so another edit can start after success or failure alike.
			isShowing = false;
			dismissLoadingAnimationLayout(ll_root_user_info);
			switch (msg.what) {

			// 加载成功
			case ResponseCode.SUCCESS: {
				if (msg.obj instanceof BaseResponse) {
					BaseResponse baseResponse = (BaseResponse) msg.obj;

					// The server reports success with isOk equal to "0"; otherwise its message, if
					// not blank, is shown as a toast.
					if (baseResponse != null
							&& baseResponse.getIsOk() != null
							&& baseResponse.getIsOk().equals("0")) {
						showToast(UserInfoActivity.this, "生日修改成功", Toast.LENGTH_SHORT);

						// The row is updated from the picked yyyyMMdd value without reloading the
						// user.
						setBirthdayInfoDisplay(mCheckedBirthday);
						
						// 本地缓存修改
						SimpleDateFormat formatter = new SimpleDateFormat(
								"yyyyMMdd");
						Date data = null;
						try {
							// Parses the picked date at local midnight; its millisecond value is
							// stored as text, the same form setDisplayInfo reads.
							data = formatter.parse(mCheckedBirthday);
						} catch (ParseException e) {

							e.printStackTrace();
						}
						long time = data.getTime();
						UserInfo userInfo = UserService
								.getCurrentUser(UserInfoActivity.this);
						if (userInfo != null) {
							userInfo.setBirthday("" + time);
							UserService.cacheUser(UserInfoActivity.this,
									userInfo);
						}

					} else {
						if (baseResponse != null
								&& StringUtils.isNotBlank(baseResponse
										.getMsg())) {
							showToast(UserInfoActivity.this, ""
									+ baseResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				}
			}
				break;

			// 加载失败，其他错误
			case ResponseCode.ERROR:
			case ResponseCode.WARN: {
				showToast(UserInfoActivity.this, "修改生日出错", Toast.LENGTH_SHORT);
			}
				break;
			}
		}

	};

	/**
	 * 性别修改handler
	 */
	private Handler mModifySexHandler = new Handler() {
		public void handleMessage(Message msg) {
			isShowing = false;
			dismissLoadingAnimationLayout(ll_root_user_info);
			switch (msg.what) {

			// 加载成功
			case ResponseCode.SUCCESS: {
				// A SUCCESS message whose obj is not a BaseResponse shows nothing.
				if (msg.obj instanceof BaseResponse) {
					BaseResponse baseResponse = (BaseResponse) msg.obj;
					if (baseResponse != null
							&& baseResponse.getIsOk() != null
							&& baseResponse.getIsOk().equals("0")) {
						showToast(UserInfoActivity.this, "性别修改成功", Toast.LENGTH_SHORT);

						tv_user_info_sex.setText(mSex);

						// 本地缓存修改
						UserInfo userInfo = UserService
								.getCurrentUser(UserInfoActivity.this);
						if (userInfo != null) {
							// "男" is cached as 1, any other label as 2.
							userInfo.setSex(mSex.equals("男") ? 1 : 2);
							UserService.cacheUser(UserInfoActivity.this,
									userInfo);
						}

					} else {
						if (baseResponse != null
								&& StringUtils.isNotBlank(baseResponse
										.getMsg())) {
							showToast(UserInfoActivity.this, ""
									+ baseResponse.getMsg(), Toast.LENGTH_SHORT);
						}
					}
				}
			}
				break;

			// 加载失败，其他错误
			case ResponseCode.ERROR:
			case ResponseCode.WARN: {
				showToast(UserInfoActivity.this, "修改性别出错", Toast.LENGTH_SHORT);
			}
				break;
			}
		}

	};

	/**
	 * 
	 * @behavior 性别对话框点击后显示
	 * 
	 */
	private Handler getSexChooseDialogResultHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {

				// 正常请求
				case 17: {
					if (msg.obj != null && msg.obj instanceof String) {
						if (!isShowing) {
							showLoadingAnimationLayout(ll_root_user_info);
							isShowing = true;
							mSex = (String) msg.obj;
							// Sends "1" for 男 and "2" for anything else, with nickname and
							// birthday null.
							mUserService.modifyUserInfo(mModifySexHandler,
									userId, null,
									msg.obj.equals("男") ? "1" : "2", null);// 跳入修改的接口中
						}
					}
				}
					break;
				}
			}
		}
	};
	
	
	/**
	 * @behavior 设置生日显示
	 * 
	 */
	private void setBirthdayInfoDisplay(String birthday) {
		// Turns yyyyMMdd into yyyy年MM月dd日, for example "19950101" becomes "1995年01月01日"; blank or
		// unparsable input leaves the row empty.
		String strBirthday = "";
		if (StringUtils.isNotBlank(birthday)) {
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				Date data = formatter.parse(birthday);
				long time = data.getTime();
				data = new Date(time);
				SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日");
				strBirthday = formatter2.format(data);
			} catch (Exception e) {
				XLog.e("exception", e != null
						? e.getMessage()
						: "");
				strBirthday = "";
			}
		} else {
			strBirthday = "";
		}
		tv_user_info_birthday.setText(strBirthday);
	}
}
