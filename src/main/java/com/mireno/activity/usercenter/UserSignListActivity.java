/*
 * Displays the current month's sign-in calendar in a grid and lets the user sign in for today.
 * onAbCreate requests the month's data, and getUserSignInfoHandler parses the server date, day
 * count and per-day status map. fillDateInfo then builds dateList with leading blank cells, binds
 * the adapter and installs the click handler. Tapping today's cell sends a sign-in request; its
 * reply, in userSignInfoHandler, shows the earned points and redraws the grid from the returned
 * map. The date fields, currentTime, daysNumInMonth, signMap and mDateSignAdapter are all set by
 * the first reply, so the click path and the sign-in reply depend on it having arrived.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.DateSignAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.SignBeanResponse;
import com.talnetra.bg.bean.response.SignInfoResponse;
import com.talnetra.bg.bean.user.ReturnAfterSignBean;
import com.talnetra.bg.bean.user.SignDateBean;
import com.talnetra.bg.bean.user.SignInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 签到表
 * 
 */
public class UserSignListActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.fl_qiandao)
	private FrameLayout fl_qiandao;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.gridview_sign_table)
	private GridView gridview_sign_table;
	@ViewInject(R.id.tv_sign_date)
	private TextView tv_sign_date;
	@ViewInject(R.id.tv_qiandao_rule)
	private TextView tv_qiandao_rule;
	@ViewInject(R.id.tv_sign_days)
	private TextView tv_sign_days;
	private UserService mUserService;
	/**
	 * Grid cells in display order: null entries pad the first row up to the weekday of day 1,
	 * followed by one bean per day of the month.
	 */
	private List<SignDateBean> dateList = new ArrayList<SignDateBean>();
	/**
	 * Taken from the server's maxDay rather than computed locally; it fixes the number of day
	 * cells and, by subtraction from dateList's size, the number of leading blanks.
	 */
	private int daysNumInMonth;
	/**
	 * year, month and day stay 0 until the sign list reply parses currentTime; day decides which
	 * cell may be signed.
	 */
	private int year;
	private int month;
	private int day;
	private DateSignAdapter mDateSignAdapter;
	private String currentTime;// 当前时间
	/**
	 * Maps the day of the month as a decimal string, such as "7", to that day's status; a value of
	 * 1 means already signed, and a missing key is shown as 0.
	 */
	private HashMap<String, Integer> signMap;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_qiandao;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText("签到");
		ll_title_layout.setOnClickListener(mOnClickListener);
		tv_qiandao_rule.setOnClickListener(mOnClickListener);
		mUserService = new UserService(mBaseGsonService);
		showLoadingLayout(fl_qiandao, "正在获取签到表...");
		mUserService.getUserSignInList(getUserSignInfoHandler,
				UserService.getCurrentUser(this).getUserId());
	}

	/**
	 * Handles the reply to the sign-in request sent from a grid click and first hides the
	 * animation shown before that request. It replaces signMap and rebuilds only the adapter's
	 * list, leaving dateList unchanged.
	 */
	public Handler userSignInfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingAnimationLayout(fl_qiandao);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				// 返回签到信息
				if (msg.obj instanceof SignBeanResponse) {
					SignBeanResponse response = (SignBeanResponse) msg.obj;
					if (response != null && response.getIsOk().equals("0")
							&& response.getResult() != null) {
						// 返回成功
						ReturnAfterSignBean signInfo = response.getResult();
						if (signInfo != null) {
							// 显示积分并修改当前月的签到信息
							showToast(UserSignListActivity.this, "积分+"
									+ signInfo.getSendPoint(), 0);
							// Replacing signMap matters beyond the redraw: the click handler reads
							// today's status from signMap, so once this map marks today as 1, a
							// second tap shows the already-signed toast instead of sending another
							// request.
							signMap = (HashMap<String, Integer>) signInfo
									.getSignMap();
							List<SignDateBean> dList = new ArrayList<SignDateBean>();
							// 保留月初的空白格，与dateList位置一致
							int blanks = dateList.size() - daysNumInMonth;
							for (int i = 0; i < blanks; i++) {
								dList.add(null);
							}
							for (int i = 0; i < daysNumInMonth; i++) {
								// 更新日期数据填充到adapter，刷新
								SignDateBean signDateBean = new SignDateBean();
								signDateBean.setDay(i + 1);
								signDateBean
										.setStatus(signMap != null
												&& signMap.get(""
														+ (i + 1)) != null ? signMap
												.get(""
														+ (i + 1))
												: 0);
								dList.add(signDateBean);
							}
							mDateSignAdapter.refreshList(dList);
						}
					} else {
						if (msg != null && msg.obj != null) {
							showToast(UserSignListActivity.this,
									response.getMsg(), 0);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserSignListActivity.this);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Handles the initial sign list reply. On an ok result it must set the date fields, the day
	 * count and the map before fillDateInfo runs, because that method reads all of them. On a
	 * non-ok result the toast shows msg.obj.toString().
	 */
	public Handler getUserSignInfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingLayout(fl_qiandao);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				// 获取成功
				if (msg.obj instanceof SignInfoResponse) {
					SignInfoResponse response = (SignInfoResponse) msg.obj;
					if (response != null && response.getIsOk().equals("0")
							&& response.getResult() != null) {
						SignInfo signInfo = response.getResult();
						// 时间
						if (signInfo != null) {
							currentTime = signInfo.getCurrentTime();// yyyy-MM-dd
							if (StringUtils.isNotBlank(currentTime)) {
								// currentTime is expected as yyyy-MM-dd, so the three parts become
								// year, month and day; a value in another shape makes the indexing
								// or parseInt throw.
								String[] timeStrings = currentTime.split("-");
								year = Integer.parseInt(timeStrings[0]);
								month = Integer.parseInt(timeStrings[1]);
								day = Integer.parseInt(timeStrings[2]);
								tv_sign_date.setText(currentTime);
							}
							// 天数
							daysNumInMonth = signInfo.getMaxDay();
							signMap = (HashMap<String, Integer>) signInfo
									.getSignMap();
							// 填充日期信息
							fillDateInfo();
						}
					} else {
						if (msg != null && msg.obj != null) {
							showToast(UserSignListActivity.this,
									msg.obj.toString(), 0);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserSignListActivity.this);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * The title bar closes the page, and the rule link opens UserSignRuleActivity.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.tv_qiandao_rule:
				Intent intent = new Intent(UserSignListActivity.this,
						UserSignRuleActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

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
	 * Returns the number of days in the month held by year and month, using the actual maximum of
	 * Calendar.DATE; for example, month 2 of a leap year gives 29. The result is only meaningful
	 * after the sign list reply has set year, month and day.
	 */
	public int getCurrentMonthDay() {
		Calendar a = Calendar.getInstance();
		// Calendar的月份从0开始
		a.set(year, month - 1, day);
		int maxDate = a.getActualMaximum(Calendar.DATE);
		return maxDate;
	}

	/**
	 * 填充日期信息并显示日期
	 */
	private void fillDateInfo() {
		for (int i = 0; i < daysNumInMonth; i++) {
			SignDateBean signDateBean = new SignDateBean();
			signDateBean.setDay(i + 1);
			signDateBean.setStatus(signMap != null
					&& signMap.get("" + (i + 1)) != null ? signMap.get(""
					+ (i + 1)) : 0);
			dateList.add(i, signDateBean);
		}
		// 获取本月1日是星期几
		int week = AndroidUtil.getWeekForDate(year, month, 1);
		// Each branch prepends week - 1 nulls, with 1 treated as Sunday. For example, week 4
		// (Wednesday) adds 3 blanks, so day 1 lands at position 3; a value outside 1 to 7 adds
		// none.
		if (week == 1) {
			// 周日
		} else if (week == 2) {
			// 周一
			dateList.add(0, null);
		} else if (week == 3) {
			// 周二
			dateList.add(0, null);
			dateList.add(0, null);
		} else if (week == 4) {
			// 周三
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
		} else if (week == 5) {
			// 周四
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
		} else if (week == 6) {
			// 周五
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
		} else if (week == 7) {
			// 周六
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
			dateList.add(0, null);
		}
		// The adapter is built over dateList itself, so the positions passed to onItemClick index
		// the same list.
		mDateSignAdapter = new DateSignAdapter(UserSignListActivity.this,
				dateList);
		gridview_sign_table.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridview_sign_table.setAdapter(mDateSignAdapter);
		gridview_sign_table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 点击项目
				if (dateList.get(position) != null) {
					// Only today's cell can start a sign-in; earlier days show a notice and later
					// days are ignored.
					if (day == dateList.get(position).getDay()) {
						// 判断当前状态是否可以点击（0和-1都可以点击）
						if (signMap != null
								&& signMap.get(""
										+ dateList.get(position).getDay()) != null
								&& signMap.get(""
										+ dateList.get(position).getDay()) == 1) {
							showToast(UserSignListActivity.this.mContext,
									"亲，今天已经签到了哦", 0);
						} else {
							// 发起今日签到任务
							showLoadingAnimationLayout(fl_qiandao, false);
							// Sends the user id, the user's nid as a string, the server date
							// currentTime and the app version; the reply goes to
							// userSignInfoHandler.
							mUserService.UserSignIn(
									userSignInfoHandler,
									UserService
											.getCurrentUser(
													UserSignListActivity.this.mContext)
											.getUserId(),
									""
											+ UserService
													.getCurrentUser(
															UserSignListActivity.this.mContext)
													.getNid(), currentTime,
									AndroidUtil
											.getCurrentAppVersion(UserSignListActivity.this
													.getApplicationContext()));
						}
					} else if (day > dateList.get(position).getDay()) {
						// 补领的逻辑未开放
						showToast(UserSignListActivity.this.mContext,
								"补签功能尚未开放", 0);
					}
				}
			}
		});
	}
}
