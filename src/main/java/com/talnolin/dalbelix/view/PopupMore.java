/*
 * Full-width popup above the bottom bar that holds two swipeable pages of shortcut buttons with a
 * page indicator. show rebinds both pages from the current login state and unread count, then
 * reports visibility to the listener; each dismissal reports hidden through the dismiss listener.
 * A button click dismisses the popup and posts navigation to the handler. toStartActivity then
 * finishes cached screens and either starts the target or routes it through login. The quit button
 * instead finishes all cached screens and ends the process.
 */
package com.talnolin.dalbelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mireno.activity.ActivityCollection;
import com.mireno.activity.ActivityContactCustomerService;
import com.mireno.activity.ActivityDiscountList;
import com.mireno.activity.ActivityEvaluation;
import com.mireno.activity.ActivityIntegralList;
import com.mireno.activity.ActivityLogin;
import com.mireno.activity.ActivityMessage;
import com.mireno.activity.ActivityMore;
import com.mireno.activity.ActivityOrderList;
import com.mireno.activity.R;
import com.mireno.dcode.activity.CaptureActivity;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class PopupMore implements View.OnClickListener {

	private static final String TAG = "PopupMore";

	private Context mContext;
	private PopupWindow mPopupWindow;
	/**
	 * View the popup is anchored to; its height is subtracted from the screen height in show.
	 */
	private View mParent;
	private CirclePageIndicator mIndicator;
	private ViewPager mViewPager;
	private TestFragmentAdapter mTestFragmentAdapter;
	private DisplayMetrics mDisplayMetrics;
	private OnPopupMoreShowHideListener mOnPopupMoreShowHideListener;
	/**
	 * Bound to the looper of the thread that constructs this object, which is where the posted
	 * navigation runs.
	 */
	private Handler mHandler = new Handler();

	public PopupMore(Context context, View parent) {
		mContext = context;
		mParent = parent;
		mDisplayMetrics = context.getResources().getDisplayMetrics();

		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_popup_more, null);
		// The last argument makes the window focusable, which lets it receive key events such as
		// the menu key handled below.
		mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Fires on each dismissal, whether from hide, the blank area, the menu key or a button, so
		// the listener hears false every time.
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (mOnPopupMoreShowHideListener != null) {
					mOnPopupMoreShowHideListener.onShowOrHide(false);
				}
			}
		});

		// 点击空白区隐藏
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
			}
		});

		// 按菜单键时关闭弹窗
		contentView.findViewById(R.id.container).setOnKeyListener(
				new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// Only the key-down of the menu key is consumed; other keys pass on.
						boolean consume = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN
								&& keyCode == KeyEvent.KEYCODE_MENU) {
							consume = true;
							mPopupWindow.dismiss();
						}
						return consume;
					}
				});

		mIndicator = (CirclePageIndicator) contentView
				.findViewById(R.id.indicator);
		mViewPager = (ViewPager) contentView.findViewById(R.id.pager);
		mTestFragmentAdapter = new TestFragmentAdapter();
		mViewPager.setAdapter(mTestFragmentAdapter);
		mIndicator.setViewPager(mViewPager);
	}

	public void show() {
		// Rebinds both pages on each show so the login state and unread count are current, then
		// returns to the first page.
		mTestFragmentAdapter.refresh();
		mViewPager.setCurrentItem(0);
		// Fills the screen above the anchor: a 1920-pixel screen with a 150-pixel bar gives 1770,
		// drawn from the top-left corner.
		int height = mDisplayMetrics.heightPixels - mParent.getHeight();
		mPopupWindow.setHeight(height);
		mPopupWindow.showAtLocation(mParent, Gravity.LEFT | Gravity.TOP, 0, 0);
		// Reported here directly because PopupWindow offers no show callback.
		if (mOnPopupMoreShowHideListener != null) {
			mOnPopupMoreShowHideListener.onShowOrHide(true);
		}
	}

	public boolean isShowing() {
		return mPopupWindow.isShowing();
	}

	public void hide() {
		mPopupWindow.dismiss();
	}

	/**
	 * Fixed two-page adapter whose page views are inflated once and reused, so destroyItem must
	 * remove them from the pager before they can be added again.
	 */
	private class TestFragmentAdapter extends PagerAdapter {

		View[] VIEW = new View[2];

		public TestFragmentAdapter() {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			VIEW[0] = inflater
					.inflate(R.layout.view_popup_more_page_1, null);
			VIEW[1] = inflater
					.inflate(R.layout.view_popup_more_page_2, null);
		}

		public void refresh() {
			initPopupMorePage(VIEW[0]);
			initPopupMorePage(VIEW[1]);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// position is 0 or 1, matching getCount.
			View view = VIEW[position];
			((ViewPager) container).addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getCount() {
			return VIEW.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Every button id is looked up on each page. Ids a page lacks give null and are skipped by
	 * setListener, so a button can sit on either page.
	 */
	private void initPopupMorePage(View container) {
		setListener(container.findViewById(R.id.btn_order));
		setListener(container.findViewById(R.id.btn_money));
		setListener(container.findViewById(R.id.btn_fraction));
		setListener(container.findViewById(R.id.btn_cs));
		setListener(container.findViewById(R.id.btn_ticket));
		setListener(container.findViewById(R.id.btn_setting));
		setListener(container.findViewById(R.id.btn_msg));
		setListener(container.findViewById(R.id.btn_fav));
		setListener(container.findViewById(R.id.btn_quit));
		setListener(container.findViewById(R.id.btn_comment));
		setListener(container.findViewById(R.id.btn_dcode));


		// Read once per refresh, so a login change only shows after the next show.
		final boolean isUserLogin = CacheData.isUserLogin(mContext);

		PopupMoreItem btnSetting = ((PopupMoreItem) container
				.findViewById(R.id.btn_setting));
		if (btnSetting != null) {
			btnSetting
					.setImageResource(isUserLogin ? R.drawable.popup_more_icon_setting_login
							: R.drawable.popup_more_icon_setting_logout);
		}

		PopupMoreItem btnMsg = ((PopupMoreItem) container
				.findViewById(R.id.btn_msg));
		if (btnMsg != null) {
			// When logged out the badge is hidden.
			if (isUserLogin) {
				int unReadMsgCount = CacheData.getInstance().msgCount;
				// A zero count hides the badge through setNum(null); any other count is shown as a
				// number.
				btnMsg.setNum(unReadMsgCount == 0 ? null : String
						.valueOf(unReadMsgCount));
			} else {
				btnMsg.setNum(null);
			}
		}
	}

	private void setListener(View v) {
		if (v != null) {
			v.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(final View v) {
		// 隐藏更多对话框
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}

		// 等前一个窗口隐藏时实现跳转
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Login state is read when the posted task runs, not when the button was pressed.
				boolean isLogin = CacheData.isUserLogin(mContext);
				Intent intent = null;

				switch (v.getId()) {
				// The first argument says whether login is needed. Settings, scanner and customer
				// service open directly; every other target needs login, and quit opens a dialog
				// instead.
				case R.id.btn_setting:
					intent = ActivityMore.getIntent(mContext);
					startOtherActivity(false, isLogin, intent);
					break;
				case R.id.btn_order:
					intent = new Intent(mContext, ActivityOrderList.class);
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_fav:
					intent = ActivityCollection.getIntent(mContext);
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_dcode:
					intent = new Intent(mContext, CaptureActivity.class);
					startOtherActivity(false, isLogin, intent);
					break;
				case R.id.btn_money:
					intent = new Intent(mContext, ActivityDiscountList.class);
					// Both this and the ticket button open the same screen and differ only in the
					// type extra.
					intent.putExtra("type","package");
					startOtherActivity(true, isLogin, intent);
					break;

				case R.id.btn_quit:
					onQuit();
					break;
				case R.id.btn_ticket:
					intent = new Intent(mContext, ActivityDiscountList.class);
					intent.putExtra("type","card");
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_msg:
					intent = ActivityMessage.getIntent(mContext);
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_comment:
					intent= new Intent(mContext, ActivityEvaluation.class);
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_fraction:
					intent= new Intent(mContext, ActivityIntegralList.class);
					startOtherActivity(true, isLogin, intent);
					break;
				case R.id.btn_cs:
					intent = ActivityContactCustomerService.getIntent(mContext);
					startOtherActivity(false, isLogin, intent);
					break;
				}
			}
		});
	}

	/**
	 * 
	 * startOtherActivity: 页面启动属性策略. <br/>
	 * 
	 * @param isNeedLogin
	 * @param isLogin
	 * @param intent
	 */
	private void startOtherActivity(final boolean isNeedLogin,
			final boolean isLogin, final Intent intent) {
		// Passes straight through; all the policy lives in toStartActivity.
		toStartActivity(isNeedLogin, isLogin, intent);
	}

	/**
	 * ToStartActivity: 执行页面跳转. <br/>
	 * 
	 * @param isNeedLogin
	 * @param isLogin
	 * @param intent
	 */
	private void toStartActivity(boolean isNeedLogin, boolean isLogin,
			final Intent intent) {
		// Cached screens are finished before either path. When login is needed and missing, the
		// target intent is handed to ActivityLogin.actionLogin instead of being started.
		clearActivityList();
		if (isNeedLogin && !isLogin) {
			ActivityLogin.actionLogin(mContext, intent);
		} else {
			mContext.startActivity(intent);
		}
	}

	/**
	 * 
	 * clearActivityList:清除已打开过的页面缓存. <br/>
	 * 
	 */
	private void clearActivityList() {
		List<Activity> listActivity = CacheData.getInstance().listActivity;
		if (listActivity == null || listActivity.size() == 0)
			return;

		for (int i = 0; i < listActivity.size(); i++) {
			Activity activity = listActivity.get(i);
			// Same rule as in BottomBar: every cached screen except ActivityIndexThrid, matched by
			// full class name, is finished, and screens already finishing are skipped.
			if (!activity.getClass().getName().equals("com.mireno.activity.ActivityIndexThrid")) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}

		}

	}

	/**
	 * 
	 * onQuit:退出程序. <br/>
	 */
	private void onQuit() {
		DialogFactory dialogFactory = new DialogFactory(mContext);
		dialogFactory
				.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

					@Override
					public void btnOnClickListener(View v) {
						// 退出时清除缓存
						if (CacheData.getInstance().listActivity != null
								&& CacheData.getInstance().listActivity.size() != 0) {
							// Unlike clearActivityList, this finishes every cached screen, home
							// included, before ending the process.
							for (int i = 0; i < CacheData.getInstance().listActivity
									.size(); i++) {
								if (!CacheData.getInstance().listActivity.get(i)
										.isFinishing()) {
									CacheData.getInstance().listActivity.get(i)
											.finish();
								}
							}
						}
						android.os.Process
								.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				});
		// Nothing is finished until the dialog's button listener runs.
		dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "退出程序");
	}

	/**
	 * Only one listener is kept: a later call replaces it, and null stops the callbacks.
	 */
	public void setOnShowOrHideListener(
			OnPopupMoreShowHideListener onPopupMoreShowHideListener) {
		mOnPopupMoreShowHideListener = onPopupMoreShowHideListener;
	}

	/**
	 * Receives true after show and false on each dismissal.
	 */
	public interface OnPopupMoreShowHideListener {
		void onShowOrHide(boolean isShowing);
	}
}
