/*
 * Shows the signed-in user's coupons as a paged, pull-to-refresh list and opens the goods or brand
 * list a tapped coupon applies to. onAbCreate builds the title bar, reads the user id, creates the
 * adapter and service, then InitCouponsData requests page 1 with replies going to mInitHandler,
 * which also switches between the list and the empty-state view. Pull-down refresh and pull-up
 * load go through loadCouponsData, with replies going to mLoadHandler. Both handlers share
 * currentPage and pageCount with the refresh listener. The loading overlay is toggled by
 * showLoadingDialog and dismissLoadingDialog around each request.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.adapter.MyCouponsAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.Pages;
import com.talnetra.bg.bean.member.MCardCoupon;
import com.talnetra.bg.bean.response.GetPackageListResponse;

import java.util.List;

public class UserCouponsActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	private SharedPreferences sp;
	@ViewInject(R.id.refreshLayout) // 刷新控件
	private PullToRefreshLayout mPullToRefreshLayout;
	@ViewInject(R.id.my_coupons_list) // 代金券列表
	private IPullableListView coupons_list;
	private MyCouponsAdapter adapter;
	private MemberService mbService;
	/**
	 * One-based page number: set to 1 by init and refresh, incremented by load-more, and
	 * decremented again when a later page fails.
	 */
	private int currentPage = 1;
	private int pageSize = 10;
	/** 总页数 */
	private int pageCount;
	@ViewInject(R.id.noneCouponPage)
	private RelativeLayout noDataContent;
	private String userId;

	/**
	 * Keeps show and dismiss paired, so a second show before a reply adds no second overlay.
	 */
	private boolean isShowing = false;
	@ViewInject(R.id.fl_user_coupons_container)
	private FrameLayout fl_user_coupons_container;
	/**
	 * The first request uses the full loading layout and later ones the lighter animation layout;
	 * the flag is cleared at the first dismiss.
	 */
	private boolean isFirstLoading = true;

	/**
	 * Requests the page in currentPage, with page number and size sent as strings; the reply
	 * arrives on mLoadHandler.
	 */
	private void loadCouponsData() {
		showLoadingDialog();
		mbService.getCouponList(mLoadHandler, userId, "1", currentPage + "",
				pageSize + "");
	}

	/**
	 * Undoes the load-more increment so the next pull asks for the same page again, e.g. page 3
	 * fails and currentPage returns to 2. On page 1 nothing changes here, and the delayed
	 * mRefreshingHandler message ends the refresh.
	 */
	private void onLoadFailed() {
		if (currentPage > 1) {
			currentPage--;
			mPullToRefreshLayout.loadFinihsed(0, false);
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler mLoadHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// onDestroy nulls this layout, so a reply that arrives after destruction is dropped
			// here.
			if (mPullToRefreshLayout == null)
				return;
			dismissLoadingDialog();
			switch (msg.what) {
			// ERROR has no break and runs the WARN branch, so both show the message text and roll
			// back the page.
			case ResponseCode.ERROR:
				// 服务器或网络错误
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null)
					showToast(UserCouponsActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				onLoadFailed();
				break;
			case ResponseCode.SUCCESS: // 代金券查询
				if (msg != null && msg.obj != null
						&& msg.obj instanceof GetPackageListResponse) {
					GetPackageListResponse response = (GetPackageListResponse) msg.obj;
					if (response != null) {
						// A reply counts as usable only when getIsOk is "0" and a result object is
						// present; anything else shows its message and rolls back.
						if (response.getIsOk().equals("0")
								&& response.getResult() != null) {
							List<MCardCoupon> coupons = response.getResult()
									.getList();
							Pages mPager = response.getResult().getPager();
							if (mPager != null) {
								pageCount = mPager.getPages();
							}
							if (coupons != null && coupons.size() > 0) {
								// Page 1 replaces the adapter contents and later pages append; an
								// empty page leaves the list as it was.
								if (currentPage == 1) {
									adapter.cleanAll();
								}
								adapter.addCurrentCollectionList(coupons);
							}

							// Tells the layout whether the last page was reached, e.g. pageCount 3
							// and currentPage 3 gives true.
							mPullToRefreshLayout.loadFinihsed(0,
									(currentPage == pageCount));

						} else {
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(UserCouponsActivity.this,
										response.getMsg(), Toast.LENGTH_SHORT);
							}
							onLoadFailed();
						}
					} else {
						if (msg != null && msg.obj != null)
							showToast(UserCouponsActivity.this,
									msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;
			// The server asked for login again, so the user is sent to the login screen.
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserCouponsActivity.this);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Handles only the first-page load from InitCouponsData. Unlike mLoadHandler, it decides which
	 * of the list and the empty view is visible, and it never changes currentPage.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mInitHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (mPullToRefreshLayout == null)
				return;
			dismissLoadingDialog();
			switch (msg.what) {
			case ResponseCode.ERROR:
				// 服务器或网络错误
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null)
					showToast(UserCouponsActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT);
				break;
			case ResponseCode.SUCCESS: // 代金券查询

				if (msg != null && msg.obj != null
						&& msg.obj instanceof GetPackageListResponse) {
					GetPackageListResponse response = (GetPackageListResponse) msg.obj;
					if (response != null) {
						if (response.getIsOk().equals("0")
								&& response.getResult() != null) {
							List<MCardCoupon> coupons = response.getResult()
									.getList();
							Pages mPager = response.getResult().getPager();
							if (mPager != null) {
								pageCount = mPager.getPages();
							}
							if (coupons != null && coupons.size() > 0) {
								if (currentPage == 1) {
									adapter.cleanAll();
								}
								adapter.addCurrentCollectionList(coupons);
								mPullToRefreshLayout.setVisibility(View.VISIBLE);
								noDataContent.setVisibility(View.GONE);
								mPullToRefreshLayout.loadFinihsed(0,(currentPage == pageCount));
							} else {
								// A successful reply with no coupons shows the empty-coupon page
								// instead of the list.
								mPullToRefreshLayout.setVisibility(View.GONE);
								noDataContent.setVisibility(View.VISIBLE);

							}

						} else {
							// A rejected reply hides both the list and the empty page, leaving
							// only the toast.
							mPullToRefreshLayout.setVisibility(View.GONE);
							noDataContent.setVisibility(View.GONE);
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(UserCouponsActivity.this, response.getMsg()
										+ "", Toast.LENGTH_SHORT);
							}
						}
					} else {
						mPullToRefreshLayout.setVisibility(View.GONE);
						noDataContent.setVisibility(View.GONE);
						if (msg != null && msg.obj != null)
							showToast(UserCouponsActivity.this,
									msg.obj.toString(), Toast.LENGTH_SHORT);
					}

				}

				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserCouponsActivity.this);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_coupons;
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
		tv_activity_title.setText("我的打折券");
		TextView tv_right_content = new TextView(getBaseContext());
		tv_right_content.setText("绑定");
		tv_right_content.setTextSize(18f);
		tv_right_content.setBackgroundResource(getResources().getColor(
				R.color.transparent));
		tv_right_content.setTextColor(getResources().getColor(R.color.black));
		ll_title_right.addView(tv_right_content);

		ll_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserCouponsActivity.this,
						BindCouponsActivity.class);
				// The same request code is checked in onActivityResult to reload after a
				// successful bind.
				startActivityForResult(intent, 101); // requestCode = 101
			}
		});

		ll_title_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Falls back to an empty user id when none is stored; the empty id is still sent with each
		// request.
		sp = getSharedPreferences("banggouser", MODE_PRIVATE);
		userId = sp.getString("userId", "");
		// 下拉刷新监听
		mPullToRefreshLayout.setOnRefreshListener(new UserCouponsRefreshListener());
		adapter = new MyCouponsAdapter(this, 30);
		coupons_list.setAdapter(adapter);
		coupons_list.setOnItemClickListener(mOnItemClickListener);
		mbService = new MemberService(mBaseGsonService);
		// Must run after the adapter and service are created, because the request and its reply
		// handler use both.
		InitCouponsData();

	}

	private void InitCouponsData() {
		showLoadingDialog();
		// Starting again at page 1 makes the reply replace, not append to, the current list after
		// a bind.
		currentPage = 1;
		mbService.getCouponList(mInitHandler, userId, "1", currentPage + "",
				pageSize + "");
	}

	class UserCouponsRefreshListener implements
			PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
			// Refresh goes through mLoadHandler, so a failed or empty refresh keeps the current
			// views instead of switching to the empty page.
			currentPage = 1;
			loadCouponsData();
			// Ends the refresh animation 900 ms later, whether or not the reply has arrived yet.
			mRefreshingHandler.sendEmptyMessageDelayed(0, 900);
		}

		@Override
		public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
			// At the last page no request is made.
			if (currentPage < pageCount) {
				currentPage++;
				loadCouponsData();
			}
		}

	}

	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Range code "2" opens the goods list and "1" the brand list, passing the coupon's
			// cardLn and cardType. "0" and any other code do nothing.
			MCardCoupon cardCoupon = (MCardCoupon) adapter.getItem(position);
			if(cardCoupon.getRangeCode().equals("2")){
				Intent intent = new Intent(UserCouponsActivity.this,CanUseCouponGoodsListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("cardLn", cardCoupon.getCardLn());
				bundle.putString("cardType", cardCoupon.getCardType());
				intent.putExtras(bundle);
				startActivity(intent);
			}else if(cardCoupon.getRangeCode().equals("1")){
				String[] brandCodes = cardCoupon.getBrandCode().split(",");
				if(brandCodes.length>1){
				}
				Intent intent = new Intent(UserCouponsActivity.this,CanUseCouponBrandListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("cardLn", cardCoupon.getCardLn());
				bundle.putString("cardType", cardCoupon.getCardType());
				intent.putExtras(bundle);
				startActivity(intent);
			}else if(cardCoupon.getRangeCode().equals("0")){
				
			}
		}
	};

	/**
	 * 刷新的方法
	 */
	private Handler mRefreshingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Reads currentPage and pageCount when the message runs, not when refresh began.
			mPullToRefreshLayout.refreshFinished(0,
					(currentPage == pageCount));
		};
	};

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}
	/**
	 * Picks the overlay type from isFirstLoading so that the later dismiss removes the same kind
	 * it added.
	 */
	public void showLoadingDialog() {
		if (!isShowing) {
			isShowing = true;
			if (isFirstLoading) {
				showLoadingLayout(fl_user_coupons_container);
			} else {
				showLoadingAnimationLayout(fl_user_coupons_container);
			}
		}
	}
	public void dismissLoadingDialog() {
		if (isShowing) {
			isShowing = false;
			if (isFirstLoading) {
				isFirstLoading = false;
				dismissLoadingLayout(fl_user_coupons_container);
			} else {
				dismissLoadingAnimationLayout(fl_user_coupons_container);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reloads from page 1 only when the bind screen opened with code 101 returned RESULT_OK.
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			InitCouponsData();
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops views and clears pending messages on all three handlers so a queued reply or the
		// 900 ms refresh message cannot touch this destroyed activity.
		if (coupons_list != null)
			coupons_list = null;
		if (mPullToRefreshLayout != null) {
			mPullToRefreshLayout.removeAllViews();
			mPullToRefreshLayout = null;
		}

		if (mInitHandler != null) {
			mInitHandler.removeCallbacksAndMessages(null);
			mInitHandler = null;
		}
		if (mLoadHandler != null) {
			mLoadHandler.removeCallbacksAndMessages(null);
			mLoadHandler = null;
		}
		if (mRefreshingHandler != null) {
			mRefreshingHandler.removeCallbacksAndMessages(null);
			mRefreshingHandler = null;
		}
	}
}
