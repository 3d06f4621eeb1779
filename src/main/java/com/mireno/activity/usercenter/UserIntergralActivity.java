/*
 * Shows the user's points history as a paged pull-to-refresh list. onResume and a pull-down reset
 * to page 1 and call loadIntergralData. A pull-up asks for the next page only while currentPage is
 * below pageNo. Each request names mHandler as its receiver, which fills the adapter, switches
 * between the list and the empty page, and steps currentPage back when a later page fails. The
 * pull gestures are closed 900 ms later by two delayed handlers, not by the reply itself.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.MyIntergralAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.Pages;
import com.talnetra.bg.bean.cart.Points;
import com.talnetra.bg.bean.response.GetUserPointsListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分activity
 */
public class UserIntergralActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	
	@ViewInject(R.id.my_credit_list)
	private IPullableListView credit_list;
	
	@ViewInject(R.id.noneCreditPage)
	private RelativeLayout noCreditPage;
	
	@ViewInject(R.id.fl_user_intergral_container)
	private FrameLayout fl_user_intergral_container;
	
	@ViewInject(R.id.refreshLayout)
	private PullToRefreshLayout mPullToRefreshLayout;
	
	/**
	 * Holds every row shown so far; it is cleared only when a page-1 reply arrives, so later pages
	 * add to it.
	 */
	private MyIntergralAdapter creditAdapter;
	/**
	 * One-based number of the last page asked for: raised before a load-more request and lowered
	 * again when that request fails.
	 */
	private int currentPage = 1;
	/**
	 * Holds only the rows of the latest successful page and is refilled on each reply.
	 */
	private List<Points> currentPointsList = new ArrayList<Points>();
	
	private UserService userService;
	private String userId;
	/**
	 * Total page count taken from the pager of the last successful reply; it starts at 0, so a
	 * pull-up sends nothing before the first success.
	 */
	private int pageNo;
	
	/**
	 * Keeps show and dismiss paired, so a second show before a reply does nothing.
	 */
	private boolean isShowing = false;
	/**
	 * The first load uses the full loading layout; every later load uses the animation layout.
	 */
	private boolean isFirstLoading = true;
	
	@Override
	public void onResume() {
		super.onResume();
		// Starting again at page 1 makes the reply clear the adapter, so coming back to the screen
		// reloads the list instead of appending to it.
		currentPage = 1;
		if(currentPointsList!=null&&currentPointsList.size()>0){
			currentPointsList.clear();
		}
		loadIntergralData();
	}
	

	/**
	 * 加载积分数据
	 */
	private void loadIntergralData() {
		// Created on the first load and reused by every later request.
		if (userService == null) {
			userService = new UserService(mBaseGsonService);
		}
		// Without a user id no request is sent and mHandler receives no message.
		if(userId!=null){
			userService.getUserPointsList(mHandler, userId, "old",""+currentPage, "10");
		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_intergral;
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
	protected void onAbCreate(Bundle savedInstanceState) {
		
		tv_activity_title.setText("我的积分");
		
		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//从某处获取user_id
		userId = UIDataUtil.getUserId(this);
		
		// Falls back to a direct lookup if injection left the field null.
		if(mPullToRefreshLayout==null){
			mPullToRefreshLayout = (PullToRefreshLayout)findViewById(R.id.refreshLayout);
		}
		//刷新、加载设置
		mPullToRefreshLayout.setOnRefreshListener(new UserInteralRefreshListener());
		
		creditAdapter = new MyIntergralAdapter(UserIntergralActivity.this);
		credit_list.setAdapter(creditAdapter);
		// The first mHandler message removes this cover and ends first-load mode.
		showLoadingDialog();
	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}
	
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs before the switch, so every reply code closes the cover.
			dismissLoadingDialog();
			// msg.what 17 carries a GetUserPointsListResponse. 0 and 18 show the empty page for
			// page 1 and toast any text in msg.obj. 21 opens login. Other codes only close the
			// loading layout.
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				// As for a failed reply below, a failure on a later page keeps the rows already
				// shown.
				if (currentPage > 1) {
					currentPage--;
				} else {
					if(mPullToRefreshLayout!=null){
						mPullToRefreshLayout.setVisibility(View.GONE);
					}
					if (noCreditPage != null) {
						noCreditPage.setVisibility(View.VISIBLE);
					}
				}
				if (msg!=null&&msg.obj!=null) {
					showToast(UserIntergralActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case ResponseCode.SUCCESS://返回正确数据
				GetUserPointsListResponse response = (GetUserPointsListResponse) msg.obj;
				if (response != null) {
					if (response.getIsOk().equals("0") && response.getResultDetail() != null) {
						List<Points> points = response.getResultDetail().getList();
						Pages mPager = response.getResultDetail().getPager();
						if(mPager!=null){
							// Read again on each success, so the pull-up limit follows the latest
							// total.
							pageNo = mPager.getPages();
						}
						
						// A non-null but empty list still shows the list layout; only a null list
						// shows the empty page.
						if (points != null) {
							if(mPullToRefreshLayout!=null){
								mPullToRefreshLayout.setVisibility(View.VISIBLE);
							}
							if (noCreditPage != null) {
								noCreditPage.setVisibility(View.GONE);
							}
							// A page-1 reply, after onResume or a pull-down, clears the old rows
							// first; a page-2 reply only appends.
							if (currentPage == 1) {
								creditAdapter.cleanAll();
							}
							currentPointsList.clear();
							currentPointsList.addAll(points);
							if (creditAdapter == null) {
								creditAdapter = new MyIntergralAdapter(
										UserIntergralActivity.this);
								credit_list.setAdapter(creditAdapter);
							} else {
								creditAdapter
										.addCurrentCollectionList(currentPointsList);
							}
						} else {
							if(mPullToRefreshLayout!=null){
								mPullToRefreshLayout.setVisibility(View.GONE);
							}
							if (noCreditPage != null) {
								noCreditPage.setVisibility(View.VISIBLE);
							}
						}

					} else {
						if (currentPage == 1) {
							if(mPullToRefreshLayout!=null){
								mPullToRefreshLayout.setVisibility(View.GONE);
							}
							if (noCreditPage != null) {
								noCreditPage.setVisibility(View.VISIBLE);
							}
						} else {
							currentPage--;
						}
						if (StringUtils.isNotBlank(response.getMsg())) {
							showToast(mContext, response.getMsg()+"",
									Toast.LENGTH_SHORT);
						}
					}
				} else {
					// A null body on success is handled like an error: a later page rolls the
					// counter back and the rows already shown stay.
					if (currentPage > 1) {
						currentPage--;
					}
					if(msg!=null&&msg.obj!=null){
						showToast(UserIntergralActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserIntergralActivity.this);
				break;

			default:
				break;
			}
		}
	};
	
	@SuppressLint("HandlerLeak")
	private Handler mLoadingHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				if(mPullToRefreshLayout!=null){
					// The flag is true once the last page is reached, for example with pageNo 3
					// and currentPage 3. This runs 900 ms after the pull-up, whether or not the
					// reply has arrived.
					mPullToRefreshLayout.loadFinihsed(
							0,currentPage >= pageNo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	@SuppressLint("HandlerLeak")
	private Handler mRefreshingHandler = new Handler() {
		public void handleMessage(Message msg) {
			if(mPullToRefreshLayout!=null){
				// With pageNo 1 and currentPage 1 the flag is true when the refresh ends.
				mPullToRefreshLayout.refreshFinished(
						0,currentPage == pageNo);
			}
		}
	};
	
	class UserInteralRefreshListener implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
			// Reset before the request so the reply takes the page-1 branch and clears the
			// adapter.
			currentPage = 1;
			loadIntergralData();
			if (mRefreshingHandler != null) {
				mRefreshingHandler.sendEmptyMessageDelayed(0, 900);
			}
		}

		@Override
		public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
			// With pageNo 3 and currentPage 3 no request is sent, but the finish is still
			// scheduled below.
			if (currentPage < pageNo) {
				currentPage++;
				loadIntergralData();
			}
			if (mLoadingHandler != null) {
				mLoadingHandler.sendEmptyMessageDelayed(0, 900);
			}
		}

	}
	
	public void showLoadingDialog() {
		// Ignores a call while the cover is already up.
		if (!isShowing) {
			isShowing = true;
			if(isFirstLoading){
				showLoadingLayout(fl_user_intergral_container);
			}else{
				showLoadingAnimationLayout(fl_user_intergral_container);
			}
		}
	}

	public void dismissLoadingDialog() {
		if (isShowing) {
			isShowing = false;
			if(isFirstLoading){
				// Clearing the flag on the first dismissal makes every later load use the
				// animation layout.
				isFirstLoading = false;
				dismissLoadingLayout(fl_user_intergral_container);
			}else{
				dismissLoadingAnimationLayout(fl_user_intergral_container);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mPullToRefreshLayout!=null){
			// Nulling the field makes the null checks in the handlers skip the layout after
			// destruction.
			mPullToRefreshLayout.removeAllViews();
			mPullToRefreshLayout = null;
		}
	}
}
