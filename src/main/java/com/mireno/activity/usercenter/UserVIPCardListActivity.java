/*
 * Lists the user's bound membership cards page by page, with pull-down to reload and pull-up to
 * load the next page. onAbCreate builds an adapter over an empty list and, when a user id exists,
 * loads page 1 and installs the refresh listener. Every reply lands in mInitHandler, which clears
 * the adapter on page 1, appends the page, updates pageCount and switches between the card list
 * and the no-card layout. Both bind buttons open BindVIPCardActivity for a result, and a
 * successful result reloads from page 1. showLoadingDialog and dismissLoadingDialog share
 * isShowing and isFirstLoading to choose between the full-screen and the bottom loading view.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.VipCardListAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.VIPCardListResponse;
import com.talnetra.bg.bean.user.ResultCardVipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡列表
 * 
 * 1 如果有会员卡，显示已绑定的会员卡列表 2
 * 如果没有绑定的会员卡，显示无会员卡布局，同时隐藏会员卡列表
 */
public class UserVIPCardListActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	@ViewInject(R.id.vip_card_list_bind_new_vip_card)
	private Button vip_card_list_bind_new_vip_card;
	@ViewInject(R.id.vip_card_list_refresh_layout)
	private PullToRefreshLayout mPullToRefreshLayout;
	@ViewInject(R.id.vip_card_list)
	private IPullableListView vip_card_list;
	@ViewInject(R.id.rl_vip_card_layout)
	private LinearLayout rl_vip_card_layout;
	@ViewInject(R.id.ll_vip_card_list_no_cards_layout)
	private LinearLayout ll_vip_card_list_no_cards_layout;
	@ViewInject(R.id.btn_no_vip_card_bind_vip_card)
	private Button btn_no_vip_card_bind_vip_card;
	@ViewInject(R.id.fl_vip_card_list_container)
	private FrameLayout fl_vip_card_list_container;// 作为整个加载的Layout外包括。

	private List<ResultCardVipBean> resultCardVipBeans;
	private VipCardListAdapter vipCardListAdapter;
	private String userId;
	private UserService userService;
	/**
	 * currentPage, pageSize and pageCount are sent as strings. pageCount starts at 1, so if no
	 * reply carries a pages object, pull-up never requests a second page.
	 */
	private int currentPage = 1;// 当前页
	private int pageSize = 10;// 每页显示数量
	private int pageCount = 1;// 数据总页数

	/**
	 * Keeps one loading view at a time: onAbCreate calls showLoadingDialog and then initData calls
	 * it again, and the second call does nothing.
	 */
	private boolean isShowing = false;// 是否显示中
	private boolean isFirstLoading = true;// 是否是第一次显示加载Layout

	@SuppressLint("HandlerLeak")
	public Handler mInitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingDialog();
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				// 请求成功
				if (msg.obj != null && msg.obj instanceof VIPCardListResponse) {
					VIPCardListResponse response = (VIPCardListResponse) msg.obj;
					if (response != null) {
						if (response.getIsOk().equals("0")
								&& response.getResult() != null) {
							// 返回正常 请求成功
							resultCardVipBeans = response.getResult()
									.getReturnUserCardList();
							// pageCount keeps its previous value when the reply carries no pages
							// object.
							if (response.getResult().getPages() != null) {
								pageCount = response.getResult().getPages()
										.getTotal_page();
							}
							if (resultCardVipBeans != null
									&& resultCardVipBeans.size() > 0) {
								// 显示信息
								rl_vip_card_layout.setVisibility(View.VISIBLE);
								ll_vip_card_list_no_cards_layout
										.setVisibility(View.GONE);
								// Page 1 replaces the list, which covers both the first load and a
								// pull-down refresh; later pages are appended.
								if (currentPage == 1) {
									vipCardListAdapter.clearAll();
								}
								vipCardListAdapter
										.addCurrentPageData(resultCardVipBeans);
								// The second argument is true on the last page; for example, with
								// 3 total pages it becomes true once page 3 arrives.
								mPullToRefreshLayout
										.refreshFinished(
												0,
												currentPage == pageCount);
							} else {
								// 隐藏信息显示无会员卡
								rl_vip_card_layout.setVisibility(View.GONE);
								ll_vip_card_list_no_cards_layout
										.setVisibility(View.VISIBLE);
								mPullToRefreshLayout
										.refreshFinished(
												0,
												currentPage == pageCount);
							}
						} else {
							// 返回信息不正确
							rl_vip_card_layout.setVisibility(View.GONE);
							ll_vip_card_list_no_cards_layout
									.setVisibility(View.VISIBLE);
						}
					} else {
						// 隐藏信息显示无会员卡
						rl_vip_card_layout.setVisibility(View.GONE);
						ll_vip_card_list_no_cards_layout
								.setVisibility(View.VISIBLE);
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserVIPCardListActivity.this);
				break;
			// An ERROR reply falls through to the WARN handling, so both show the no-card layout
			// and end the refresh.
			case ResponseCode.ERROR:
				// 请求失败
			case ResponseCode.WARN:
				// 加载失败
				rl_vip_card_layout.setVisibility(View.GONE);
				ll_vip_card_list_no_cards_layout.setVisibility(View.VISIBLE);
				mPullToRefreshLayout.refreshFinished(0, currentPage == pageCount);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_vip_card_list;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		ll_title_layout.setOnClickListener(mOnClickListener);
		vip_card_list_bind_new_vip_card.setOnClickListener(mOnClickListener);
		btn_no_vip_card_bind_vip_card.setOnClickListener(mOnClickListener);
		tv_activity_title.setText("会员卡管理");
		userService = new UserService(mBaseGsonService);
		resultCardVipBeans = new ArrayList<ResultCardVipBean>();
		vipCardListAdapter = new VipCardListAdapter(this, resultCardVipBeans);
		vip_card_list.setAdapter(vipCardListAdapter);
		userId = UserService.getCurrentUser(this).getUserId();
		// Without a user id, no request is made and no refresh listener is set, so the page stays
		// on the no-card layout.
		if (StringUtils.isNotBlank(userId)) {
			showLoadingDialog();
			initData();
			mPullToRefreshLayout
					.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
						@Override
						public void onRefreshing(
								PullToRefreshLayout pullToRefreshLayout) {
							currentPage = 1;
							initData();
						}

						@Override
						public void onLoadding(
								PullToRefreshLayout pullToRefreshLayout) {
							// Pull-up loads only while pages remain. With 3 total pages it fetches
							// pages 2 and 3, and further pulls just call loadOver without a
							// request.
							if (currentPage < pageCount) {
								currentPage++;
								loadData();
							} else {
								mPullToRefreshLayout.loadOver(currentPage == pageCount);
							}
						}
					});
		} else {
			// 隐藏信息显示无会员卡
			rl_vip_card_layout.setVisibility(View.GONE);
			ll_vip_card_list_no_cards_layout.setVisibility(View.VISIBLE);
		}
	}

	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.vip_card_list_bind_new_vip_card:
			case R.id.btn_no_vip_card_bind_vip_card:
				// 绑定会员卡==会员
				Intent intent = new Intent(UserVIPCardListActivity.this,
						BindVIPCardActivity.class);
				// Request code 105 is matched in onActivityResult.
				startActivityForResult(intent, 105);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 加载数据
	 */
	private void loadData() {
		// loadData keeps currentPage as the caller set it, while initData forces page 1; both hand
		// the reply to mInitHandler.
		if (StringUtils.isNotBlank(userId)) {
			showLoadingDialog();
			userService.getVipCardList(mInitHandler, userId, currentPage + "",
					pageSize + "");
		}
	}

	private void initData() {
		if (StringUtils.isNotBlank(userId)) {
			showLoadingDialog();
			currentPage = 1;
			userService.getVipCardList(mInitHandler, userId + "", currentPage
					+ "", pageSize + "");
		}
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from the bind screen reloads; any other result keeps the current list.
		if (requestCode == 105
				&& resultCode == Activity.RESULT_OK) {
			// 页面跳转--成功绑定自动刷新页面，未绑定会员卡点枉返回无需刷新页面。
			initData();
		}
	}

	public void showLoadingDialog() {
		if (!isShowing) {
			isShowing = true;
			if (isFirstLoading) {
				// 第一次显示数据继续全屏显示Loading图
				showLoadingLayout(fl_vip_card_list_container);
			} else {
				// 非第一次显示数据底部显示LOADING
				showLoadingAnimationLayout(fl_vip_card_list_container);
			}
		}
	}

	public void dismissLoadingDialog() {
		if (isShowing) {
			isShowing = false;
			// The first dismiss clears isFirstLoading, so every later load uses the animation
			// view.
			if (isFirstLoading) {
				// 第一次显示数据继续全屏显示Loading图
				isFirstLoading = false;
				dismissLoadingLayout(fl_vip_card_list_container);
			} else {
				// 非第一次显示数据底部显示LOADING
				dismissLoadingAnimationLayout(fl_vip_card_list_container);
			}
		}
	}
}
