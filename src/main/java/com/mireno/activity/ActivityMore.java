/*
 * Builds the settings screen: a user-info panel, a login/logout button and two menu lists whose
 * rows are string resource ids. onStart first draws the cached login state. When the user is
 * logged in, it then fetches fresh user data in GetUserInfoTask, caches it and redraws through
 * initBasicInfo. Menu rows that need login store their destination in nextIntent and open the
 * login screen with request code 1; onActivityResult opens nextIntent only on RESULT_OK. Logout
 * runs LogOutTask after a confirm dialog and, on success, clears cached user data, counters and
 * cookies.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.User;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.GetUserInfoResult;
import com.talnolin.dalbelix.net.result.LogoutResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.view.BottomBar;
import com.talnolin.dalbelix.view.RightArrowItem;
import com.mireno.adapter.MoreAdapter;
import com.mireno.model.UserInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.mireno.view.MoreList;
import com.albetor.sdk.proxy.Proxy;
import com.umeng.analytics.MobclickAgent;

/**
 * 类介绍:更多 界面
 */
public class ActivityMore extends MyActivity {
	private TextView mBackBtn;// 标题栏 向左的按钮
	private TextView mLoginBtn;// 登录|登出 按钮
	private MoreList mMoreListView;// 其它功能 list
	private UserInfoPannel mUserInfoPannel;// 顾客资料 panel
	private BottomBar bottomBar;
	private MoreList mMoreListView2;// 商城设置 list
	private MoreAdapter mMoreAdatpter;// 其它功能 list 适配器
	private MoreAdapter mMoreAdatpter2;// 商城设置 listadapter
	private Context mContext = this;
	private DialogFactory dialogFactory;

	/**
	 * Kept so onStart can cancel a fetch still running from an earlier start, and so onDestroy can
	 * cancel it.
	 */
	private GetUserInfoTask mGetUserInfoTask;// 顾客信息 任务

	/** 获得打开更多界面的 Intent **/
	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, ActivityMore.class);
		return intent;
	}

	public static void actionMore(final Context context) {
		Intent intent = new Intent(context, ActivityMore.class);
		context.startActivity(intent);
	}

	/**
	 * Destination picked by the last list click. It is kept across the login round trip and saved
	 * under "nextIntent" in onSaveInstanceState, so a recreated activity can still open it after
	 * login.
	 */
	private Intent nextIntent = null;
	/**
	 * Rows of the first list, in display order. Each entry is a string resource id that is both
	 * the row label and the key the click listener switches on.
	 */
	private int[] more = { R.string.myOrder,R.string.myFavorite, R.string.myAddress, R.string.changePass, R.string.contactCustomerService };
	/**
	 * Rows of the second list, handled the same way as the first.
	 */
	private int[] more2 = { R.string.shopShouldKnow, R.string.help, R.string.about };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending destination after recreation, so a login result that arrives later
		// still has a target.
		if (savedInstanceState != null) {
			nextIntent = savedInstanceState.getParcelable("nextIntent");
		}
		this.setContentView(R.layout.activitymore);
		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, true, -1);
		initView();
		// Records one page-view event in the analytics service each time the activity is created.
		MobclickAgent.onEvent(this, "MoreActivityPV");

	}

	/** 初始化控件 **/
	private void initView() {
		dialogFactory = new DialogFactory(mContext);
		mUserInfoPannel = new UserInfoPannel(findViewById(R.id.userInfo));
		mMoreListView = (MoreList) findViewById(R.id.more);
		mMoreListView2 = (MoreList) findViewById(R.id.more2);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		((TextView) findViewById(R.id.textView1)).setText(R.string.settings);
		mLoginBtn = (TextView) findViewById(R.id.textView2);

		mLoginBtn.setOnClickListener(mOnClickListener);
		mBackBtn.setOnClickListener(mOnClickListener);

		// Each adapter wraps its own id array. The listener gets the same adapter, so it reads the
		// id of the clicked row rather than relying on its position.
		mMoreAdatpter = new MoreAdapter(this, more);
		mMoreAdatpter2 = new MoreAdapter(this, more2);
		mMoreListView.setAdapter(mMoreAdatpter);
		mMoreListView2.setAdapter(mMoreAdatpter2);
		mMoreListView.setOnItemClickListener(new MoreListOnItemClickListener(mMoreAdatpter));
		mMoreListView2.setOnItemClickListener(new MoreListOnItemClickListener(mMoreAdatpter2));

	}

	/**
	 * Redraws the login-dependent views from the local cache only, with no network call. It runs
	 * from onStart and again after the user-info fetch or a successful logout.
	 */
	public void initBasicInfo() {
		bottomBar.refreshCartNum();
		if (CacheData.isUserLogin(this)) {
			setStateLogin(CacheData.getUserInfo(this));
		} else {
			setStateLogout();
		}
	}

	/** 初始化页面控件为不登录状态 **/
	private void setStateLogout() {
		bottomBar.refreshCartNum();
		mLoginBtn.setText(R.string.login);
		// A null user hides the whole panel.
		mUserInfoPannel.setData(null);
	}

	/** 初始化页面控件为登录状态 **/
	private void setStateLogin(UserInfo userInfo) {
		// The cached UserInfo model is converted to the network User type because the panel's
		// setData reads User fields.
		mUserInfoPannel.setData(Utility.convertUserInfoToUser(userInfo));
		mLoginBtn.setText(R.string.loginOut);
	}

	/**
	 * Maps a clicked row to a screen. The row's string resource id, not its index, picks the
	 * branch, so reordering the arrays keeps each row's behaviour.
	 */
	private class MoreListOnItemClickListener implements AdapterView.OnItemClickListener {
		private MoreAdapter adapter;

		public MoreListOnItemClickListener(MoreAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The item is the string resource id from the array the adapter was built with.
			int stringResId = (Integer) adapter.getItem(position);
			boolean isNeedLogin = false;
			boolean isLogin = CacheData.isUserLogin(getBaseContext());

			switch (stringResId) {
			case R.string.myMessage:// 消息
				nextIntent = new Intent(mContext, ActivityMessage.class);
				isNeedLogin = true;
				break;
			case R.string.myOrder:// 订单
				nextIntent = new Intent(mContext, ActivityOrderList.class);
				isNeedLogin = true;
				break;
			case R.string.myFavorite:// 收藏
				nextIntent = ActivityCollection.getIntent(mContext);
				isNeedLogin = true;
				break;
			case R.string.myAccount:// 账务
				nextIntent = new Intent(mContext, ActivityMyAccount.class);
				isNeedLogin = true;
				break;
			case R.string.myAddress:// 地址
				nextIntent = new Intent(mContext, ActivityAddressList.class);
				isNeedLogin = true;
				break;
			case R.string.changePass:// 密码
				nextIntent = new Intent(mContext, ActivityChangePass.class);
				isNeedLogin = true;
				break;
			case R.string.shopShouldKnow:// 商城须知
				nextIntent = new Intent(mContext, ActivityShopMustKown.class);
				break;
			case R.string.contactCustomerService:// 联系客服
				// This entry and the two after it start at once and return, so they skip the login
				// check below.
				nextIntent = ActivityContactCustomerService.getIntent(mContext);
				startActivity(nextIntent);
				return;
			case R.string.help:// 帮助
				nextIntent = new Intent(mContext, ActivityHelp.class);
				startActivity(nextIntent);
				return;
			case R.string.about:// 关于
				nextIntent = new Intent(mContext, ActivityAbout.class);
				startActivity(nextIntent);
				return;
			case R.string.exit:// 退出
				// Shows a confirm dialog; the listener set next runs when the user confirms.
				dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "退出程序");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

					@Override
					public void btnOnClickListener(View view) {
						// Finishes each tracked activity that is not already finishing, stops the
						// proxy, and then kills the process.
						if (CacheData.getInstance().listActivity != null && CacheData.getInstance().listActivity.size() != 0) {
							for (int i = 0; i < CacheData.getInstance().listActivity.size(); i++) {
								if (!CacheData.getInstance().listActivity.get(i).isFinishing()) {
									CacheData.getInstance().listActivity.get(i).finish();
								}
							}
						}
						Proxy.stop();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				});
				return;
			default:
				// Any id not matched above opens the login screen directly.
				nextIntent = new Intent(mContext, ActivityLogin.class);
				break;
			}

			// Example: tapping myOrder while logged out sets nextIntent to the order list and
			// isNeedLogin to true, so login starts with request code 1. When login returns
			// RESULT_OK, onActivityResult opens the order list. Rows without the flag, such as
			// shopShouldKnow, open directly.
			if (isNeedLogin && (!isLogin)) {
				Intent loginIntent = new Intent(mContext, ActivityLogin.class);
				startActivityForResult(loginIntent, 1);
			} else {
				startActivity(nextIntent);
			}
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View rgSlider) {
			switch (rgSlider.getId()) {
			case R.id.textViewBack:
				finish();// 退回上一个显示页
				break;
			case R.id.textView2:// 登录|登出
				if (!CacheData.isUserLogin(getBaseContext())) {// 登出状态 跳转到登录页
					Intent intent = new Intent(mContext, ActivityLogin.class);
					startActivity(intent);
				} else {// 登录状态 确认退出登录
					// Logout needs a server call, so it runs only after the user confirms.
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "确认退出登录吗");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

						@Override
						public void btnOnClickListener(View view) {
							// A new task is created on each confirm because an AsyncTask instance
							// can execute only once.
							mLogOutTask = new LogOutTask();
							mLogOutTask.execute();
						}
					});
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onStart() {
		initBasicInfo();// 刷新登录状态
		// 如果已登录，就到服务器拉取顾客实时信息
		if (CacheData.isUserLogin(this)) {
			// Cancels any fetch from an earlier start so that only one task updates the views.
			ActivityUtil.cancelTask(mGetUserInfoTask);
			mGetUserInfoTask = new GetUserInfoTask();
			mGetUserInfoTask.execute();
		}
		super.onStart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; the key must match there.
		outState.putParcelable("nextIntent", nextIntent);
	}

	@Override
	public void onDestroy() {
		// Both tasks are cancelled here, and each onPostExecute checks isCancelled and skips all
		// view updates.
		ActivityUtil.cancelTask(mLogOutTask);
		ActivityUtil.cancelTask(mGetUserInfoTask);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is used in this class only by the login launch in the list click
		// listener.
		case 1:// 请求码是登录
			if (resultCode == RESULT_OK) {
				startActivity(nextIntent);
			}
			break;
		}
	}

	/** 从服务器 获得顾客资料的 task **/
	private class GetUserInfoTask extends AsyncTask<Void, Void, Object> {

		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			// Modal wait dialog, dismissed in onPostExecute or onCancelled.
			pd = ProgressDialog.show(mContext, "", getString(R.string.wait));
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result;
			try {
				// Runs off the main thread. A StopException is returned as the result instead of
				// being thrown, so onPostExecute can tell a network failure from a server reply by
				// its type.
				String userId = CacheData.getUserId(getBaseContext());
				result = MBDataManager.getInstance(getBaseContext()).getUserInfo(userId, "1");
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onCancelled() {
			ActivityUtil.dismissDialog(pd);
		}

		@Override
		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (!isCancelled()) {
				if (result instanceof GetUserInfoResult) {
					GetUserInfoResult guir = (GetUserInfoResult) result;
					// Code 1001 means success, and the fresh data replaces the cached user info.
					// Any other code shows the server message and clears the local login, so the
					// initBasicInfo call below switches the screen to the logged-out state.
					if ("1001".equals(guir.rsc)) {
						User user = guir.userInfo;
						UserInfo userInfo = Utility.convertUserToUserInfo(user);
						CacheData.saveUserInfo(getBaseContext(), userInfo, false);

					} else if ("1005".equals(guir.rsc)) {
						getDialog(guir.msg);// 弹出提示
						CacheData.clearUserInfo(getBaseContext());// 清除本地登录信息
					} else {
						getDialog(guir.msg);// 弹出提示
						CacheData.clearUserInfo(getBaseContext());	// 清除本地登录信息
					}
				} else if (result instanceof StopException) {// 联网失败，弹出联网失败的提示
					StopException e = (StopException) result;
					// A network failure leaves the cached login untouched and only shows an error
					// dialog.
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
				// Redraws from the cache that was just updated or cleared.
				initBasicInfo();
			}
		}
	}

	/** 登出任务 ***/
	private LogOutTask mLogOutTask = null;

	/** 登出任务 ***/
	private class LogOutTask extends AsyncTask<Void, Void, Object> {
		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(mContext, "", getString(R.string.wait));
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result;
			try {
				// Sends the terminal number, web login id and user id that the cache holds for the
				// current session.
				String terNo = CacheData.getTerNo(getBaseContext());
				String weblogId = CacheData.getWeblogId();
				String userId = CacheData.getUserId(getBaseContext());
				result = DataManager.getInstance(getBaseContext()).logout(terNo, weblogId, userId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onCancelled() {
			ActivityUtil.dismissDialog(pd);
		}

		@Override
		protected void onPostExecute(Object result) {
			ActivityUtil.dismissDialog(pd);
			if (!isCancelled()) {
				if (result instanceof LogoutResult) {
					LogoutResult lr = (LogoutResult) result;
					// Only code 1001 clears local state. On any other code the user stays logged
					// in and sees the server message.
					if ("1001".equals(((LogoutResult) result).rsc)) {// 退出成功，清除本地登录信息
						CacheData.clearUserInfo(ActivityMore.this);
						// Resets the shared cart and message counters so they read zero after
						// logout.
						CacheData.getInstance().cartCount=0;
						CacheData.getInstance().msgCount=0;
						// 清空 Cookie
						CookieSyncManager.createInstance(getApplicationContext());
						android.webkit.CookieManager.getInstance().removeAllCookie();
						initBasicInfo();
					} else {
						getDialog(lr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
			}
		}
	}

	/** 用户资料面板 **/
	private class UserInfoPannel implements View.OnClickListener {
		private View pannel;

		private ImageView userLevel;
		private TextView userName;

		private RightArrowItem messageCount;
		private RightArrowItem commentCount;
		private RightArrowItem userMoney;
		private RightArrowItem availablePackage;
		private RightArrowItem availableCard;
		private RightArrowItem rankPoints;

		public UserInfoPannel(View pannel) {
			this.pannel = pannel;
			userLevel = (ImageView) pannel.findViewById(R.id.userLevel);
			userName = (TextView) pannel.findViewById(R.id.userName);

			messageCount = (RightArrowItem) pannel.findViewById(R.id.messageCount);
			commentCount = (RightArrowItem) pannel.findViewById(R.id.commentCount);
			userMoney = (RightArrowItem) pannel.findViewById(R.id.userMoney);
			availablePackage = (RightArrowItem) pannel.findViewById(R.id.availablePackage);
			availableCard = (RightArrowItem) pannel.findViewById(R.id.availableCard);
			rankPoints = (RightArrowItem) pannel.findViewById(R.id.rankPoints);

			messageCount.setOnClickListener(this);
			commentCount.setOnClickListener(this);
			userMoney.setOnClickListener(this);
			availablePackage.setOnClickListener(this);
			availableCard.setOnClickListener(this);
			rankPoints.setOnClickListener(this);
		}

		public void setData(User user) {
			if (user == null) {
				pannel.setVisibility(View.GONE);
			} else {
				pannel.setVisibility(View.VISIBLE);
				// Falls back to the user id when the name is null or empty.
				userName.setText(((user.userName == null) || (user.userName.equals(""))) ? user.userId : user.userName);
				userLevel.setImageResource(getUserLevelImageResource(user.userLevel));
				messageCount.setText(String.valueOf(user.messageCount));
				commentCount.setText(String.valueOf(user.commentCount));
				userMoney.setText(getString(R.string.userMoney_value, user.userMoney));
				availablePackage.setText(String.valueOf(user.availablePackage));
				availableCard.setText(String.valueOf(user.availableCard));
				rankPoints.setText(getString(R.string.rankPoints_value, user.rankPoints));
			}
		}

		/**
		 * Maps level codes to badges: "0" is normal, "11" is VIP and "21" is SVIP. Unknown or null
		 * codes fall back to the normal badge, since the literal-first equals calls accept null.
		 */
		private int getUserLevelImageResource(String userLevel) {
			int resId = R.drawable.ic_userlevel_normal;
			if ("0".equals(userLevel)) {
				resId = R.drawable.ic_userlevel_normal;
			} else if ("11".equals(userLevel)) {
				resId = R.drawable.ic_userlevel_vip;
			} else if ("21".equals(userLevel)) {
				resId = R.drawable.ic_userlevel_svip;
			}
			return resId;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.messageCount:
				ActivityMessage.actionMessage(ActivityMore.this);
				break;
			case R.id.commentCount:
				ActivityEvaluation.actionEvaluation(ActivityMore.this);
				break;
			case R.id.userMoney:
				// Reads the user id from the cache at click time, not from the User the panel was
				// filled with.
				UserInfo userInfo = CacheData.getUserInfo(ActivityMore.this);
				Intent userMoneyIntent = new Intent(ActivityMore.this, ActivitySurPlus.class);
				userMoneyIntent.putExtra("userID", userInfo.getUserId());
				startActivity(userMoneyIntent);
				break;
			case R.id.availablePackage:
				// The second argument picks the list kind; the same "package" and "card" strings
				// are sent as the "type" extra by the account screen.
				ActivityDiscountList.actionDiscountList(ActivityMore.this, "package");
				break;
			case R.id.availableCard:
				ActivityDiscountList.actionDiscountList(ActivityMore.this, "card");
				break;
			case R.id.rankPoints:
				ActivityIntegralList.actionIntegralList(ActivityMore.this);
				break;
			}
		}

	}

}
