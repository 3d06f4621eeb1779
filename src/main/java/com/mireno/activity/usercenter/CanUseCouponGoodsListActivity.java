/*
 * Shows, in a two-column grid, the goods that a given coupon can be used on, and opens a goods
 * detail page when one is tapped. onAbCreate reads the coupon's cardLn and cardType from the
 * intent, sets up the grid and pull-up listener, then calls initData, or waits for a network
 * reload when offline. The first page is answered through mInitHandler, and each pull-up raises
 * pageNo and is answered through mLoadingHandler. Both handlers share mProducts, the adapter and
 * pageCount.
 */
package com.mireno.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.CanUseCouponGoodAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.base.activity.AbsListViewBaseActivity;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableHeaderGridView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.CanUseCouponGoodsListResponse;
import com.talnetra.bg.bean.user.CanUseCouponGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：可用券商品列表
 */
public class CanUseCouponGoodsListActivity extends AbsListViewBaseActivity {

	@ViewInject(R.id.tv_activity_title) private TextView title;
	@ViewInject(R.id.fl_goods_list_container) private ViewGroup mContainer;
	@ViewInject(R.id.ll_title_layout) private RelativeLayout ll_title_layout;
	@ViewInject(R.id.gv_goods_list_gridview) private IPullableHeaderGridView mGridView;
	@ViewInject(R.id.pl_goods_list_pullrefresh) private PullToRefreshLayout mPullToRefreshLayout;

	/**
	 * Number of the page last requested. It starts at 1, rises before each load-more, and falls
	 * back by one when that load fails.
	 */
	private Integer pageNo = 1;
	private Integer pageSize = 10;
	/**
	 * Updated from the pager's total_page in every successful response and compared with pageNo to
	 * tell the refresh layout whether the last page is reached.
	 */
	private int pageCount;// 总页数
	private String cardType;
	private String cardLn;
	private UserService mUserService;
	private CanUseCouponGoodAdapter mCanUseCouponGoodAdapter;
	private List<CanUseCouponGoodsBean> mProducts = new ArrayList<CanUseCouponGoodsBean>();
	private View mNoResultView;

	/**
	 * 处理首次加载的结果
	 */
	private Handler mInitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading layout shown by initData is dismissed on every outcome, including
			// responses that fall through the switch.
			dismissLoadingLayout(mContainer);
			switch (msg.what) {
				case ResponseCode.ERROR:
					// An error only replaces the screen with the back-to-previous-page layout when
					// nothing is displayed yet; goods already on screen stay.
					if (mProducts == null || mProducts.size() == 0) {
						setBackPreviouspageLayout(mContainer);
					}
					break;
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof CanUseCouponGoodsListResponse) {
						CanUseCouponGoodsListResponse response = (CanUseCouponGoodsListResponse) msg.obj;
						// Only an isOk of "0" counts as success; any other response leaves the
						// screen as it is after dismissing the loader.
						if (response != null && "0".equals(response.getIsOk())) {
							if (response.getResult() != null) {
								List<CanUseCouponGoodsBean> products = response.getResult().getReturnSearchGoodsBean();
								if (response.getResult().getPager()!= null) {
									pageCount = response.getResult().getPager().getTotal_page();
								}
								XLog.e(TAG, "pageCount: " + pageCount);
								if (products != null && products.size() > 0) {
									// The first page replaces the list and builds the adapter that
									// load-more later appends to and notifies; load-more builds it
									// when this has not run.
									mProducts = products;
									mCanUseCouponGoodAdapter = new CanUseCouponGoodAdapter(mContext, mProducts);
									mAbsListView.setAdapter(mCanUseCouponGoodAdapter);
									// Example: with total_page 1 and pageNo 1, the second argument
									// is true, so the grid is marked as having no more pages.
									mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
								} else {
									showSearchNoResult(mContainer);
								}
							}
						}
					}
					break;
			}
		}
	};

	/**
	 * 处理加载更多的结果
	 */
	private Handler mLoadingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// mProducts is null only after onDestroy, so late results arriving then are dropped.
			if (mProducts == null) {
				return;
			}
			switch (msg.what) {
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof CanUseCouponGoodsListResponse) {
						CanUseCouponGoodsListResponse response = (CanUseCouponGoodsListResponse) msg.obj;
						if (response != null && "0".equals(response.getIsOk())) {
							if (response.getResult() != null) {
								List<CanUseCouponGoodsBean> products = response.getResult().getReturnSearchGoodsBean();
								if (response.getResult().getPager()!= null) {
									pageCount = response.getResult().getPager().getTotal_page();
								}
								XLog.e(TAG, "pageCount: " + pageCount);
								if (products != null && products.size() > 0) {
									// Appends in place to the same list the adapter was built
									// with, then refreshes the grid; a first page that failed or
									// was empty built no adapter, so this page builds it.
									if (mCanUseCouponGoodAdapter == null) {
										mCanUseCouponGoodAdapter = new CanUseCouponGoodAdapter(mContext, mProducts);
										mAbsListView.setAdapter(mCanUseCouponGoodAdapter);
									}
									mProducts.addAll(products);
									mCanUseCouponGoodAdapter.notifyDataSetChanged();
								}
								// Runs even when the page came back empty, so the pull-up
								// indicator is always closed.
								mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
								break;
							}
						}
					}
					// Any other response is handled as a failed load-more.
				default:
					// Rolling pageNo back means the next pull-up asks for the same page again. For
					// example, a failed page 2 leaves pageNo at 1, and the next pull requests 2.
					// Page 1 is never rolled below 1.
					if (pageNo > 1) {
						pageNo--;
					}
					mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
					break;
			}
		}
	};

	/**
	 * Pull-down is switched off in onAbCreate, so only onLoadding does work here.
	 */
	private PullToRefreshLayout.OnRefreshListener mRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
		}

		@Override
		public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
			//加载更多，pageNo递增并加载本页数据
			pageNo++;
			loadData();
		}
	};
	
	/**
	 * 加载更多数据
	 */
	private void loadData() {
		// Uses the same coupon filters and page size as the first load; the result goes to
		// mLoadingHandler.
		mUserService.getUserCouponCanUseGoodsList(mLoadingHandler, cardLn, cardType, pageNo, pageSize);
	}

	public void showSearchNoResult(ViewGroup container) {
		// The no-result view is inflated and added to the container only once, however often an
		// empty first page arrives.
		if (mNoResultView == null) {
			mNoResultView = LayoutInflater.from(this).inflate(R.layout.search_no_result, null);
			container.addView(mNoResultView);
		}
	}

	@Override protected View getLayoutView() {
		return null;
	}

	@Override protected int getLayoutResID() {
		return R.layout.activity_can_use_coupon_goods_list;
	}

	@Override protected void onAbCreate(Bundle savedInstanceState) {
		// The service is built before any request, because initData and loadData both depend on
		// it.
		mUserService = new UserService(mBaseGsonService);
		title.setText("商品列表");
		Bundle mBundle = getIntent().getExtras();
		// Both values come from the launching intent's extras and are passed unchanged in every
		// page request.
		cardLn = mBundle.getString("cardLn");
		cardType = mBundle.getString("cardType");
		ll_title_layout.setOnClickListener(mOnClickListener);

		// The inherited list field is pointed at the grid so the base class and both handlers work
		// on it.
		mAbsListView = mGridView;
		((IPullableHeaderGridView) mAbsListView).setCanPulldown(false);
		((IPullableHeaderGridView) mAbsListView).setCanPullup(true);
		mAbsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					CanUseCouponGoodsBean product = (CanUseCouponGoodsBean) parent.getItemAtPosition(position);
					if (product != null) {
						/*** 关闭商品详情页面 ***/
						for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
							Activity activity_con = ActivityStackManager.getService().getActivityStack().get(i);
							if (activity_con instanceof GoodsDetailActivity) {
								ActivityStackManager.getService().popActivity(i);
							}
						}
						Intent intent = new Intent(getBaseContext(), GoodsDetailActivity.class);
						intent.putExtra("productId", product.getProductSysCode());
						// The store id comes from the shared static UIDataUtil.channelCode, not
						// from the product.
						intent.putExtra("storeId", UIDataUtil.channelCode);
						intent.putExtra("imageUrl", product.getProductUrl());
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mPullToRefreshLayout.setOnRefreshListener(mRefreshListener);

		// When offline, no request is sent; initData runs only once the reload listener fires.
		if (!Tools.isNetworkAvailable(mContext)) {
			addNetworkReloadingListener(mContainer, new AbBaseFragmentActivity.OnReloadingListener() {
				@Override public void onReloading() {
					initData();
				}
			});
		} else {
			initData();
		}
	}

	/**
	 * 首次加载第一页数据
	 */
	private void initData() {
		// Only runs with pageNo still at 1, so this fetches the first page; the loading layout
		// stays until mInitHandler dismisses it.
		mUserService.getUserCouponCanUseGoodsList(mInitHandler, cardLn, cardType, pageNo, pageSize);
		showLoadingLayout(mContainer);
	}

	@Override protected void registerBroadcast() {

	}

	@Override protected void unregisterBroadcast() {

	}

	@Override protected String getMobclickAgentPagerTag() {
		return null;
	}

	@Override protected void networkConnectted() {

	}

	@Override protected void networkDisconnectted() {

	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			switch (v.getId()) {
				// Tapping the title bar closes this screen.
				case R.id.ll_title_layout:
					finish();
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing queued messages before dropping the handlers keeps results that are still
		// pending from reaching a destroyed activity.
		if (mInitHandler != null) {
			mInitHandler.removeCallbacksAndMessages(null);
			mInitHandler = null;
		}
		if (mLoadingHandler != null) {
			mLoadingHandler.removeCallbacksAndMessages(null);
			mLoadingHandler = null;
		}
		if (mProducts != null) {
			mProducts = null;
		}
		if (mCanUseCouponGoodAdapter != null) {
			mCanUseCouponGoodAdapter = null;
		}
		if (mGridView != null) {
			mGridView = null;
		}
	}
}
