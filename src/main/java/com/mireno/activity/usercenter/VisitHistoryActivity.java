/*
 * Shows the signed-in user's product browsing history in a one-column pullable list, with paging,
 * opening an item's detail page, and deletion. onAbCreate wires the views and requests page 1
 * through loadData. Pull-down resets pageNo to 1 and goes through refreshData, while pull-up
 * increments pageNo and appends through loadData. Each request answers on its own Handler, which
 * updates the shared mHistorys list and the paging counters, then calls empty() to switch between
 * the list and the empty view. Deletion sends comma-joined product ids, either from edit mode or
 * from a long-press confirm dialog. After onStop, the next onResume reloads page 1.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.VisitHistoryAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.listener.DialogOnClickListener;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.VisitHistoryResponse;
import com.talnetra.bg.bean.user.VisitHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: VisitHistoryActivity
 * @Description: 浏览记录
 */
public class VisitHistoryActivity extends AbBaseFragmentActivity implements
		View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
	@ViewInject(R.id.visit_history_container)
	private ViewGroup container;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.rl_visithistory_isnull)
	private View rl_visithistory_isnull;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	@ViewInject(R.id.tv_go_about)
	private View tv_go_about;
	@ViewInject(R.id.ll_delete_visithistory)
	private LinearLayout ll_delete_visithistory;
	@ViewInject(R.id.btn_delete_visithistory)
	private Button btn_delete_visithistory;

	// 用户受浏览过商品信息列表
	@ViewInject(R.id.rcv_visithistory)
	private IPullableRecyclerView mIPullableRecyclerView;
	@ViewInject(R.id.plt_visithistory)
	private PullToRefreshLayout mPullToRefreshLayout;
	private VisitHistoryAdapter mAdapter;
	/**
	 * This is the same list instance the adapter is built with; the handlers change it in place
	 * and call notifyDataSetChanged, so it must not be reassigned.
	 */
	List<VisitHistory> mHistorys = new ArrayList<>();
	private UserService mUserService;

	private GridLayoutManager mLayoutManager;
	// 分页使用
	long totalCount;
	long pageCount;
	/**
	 * pageNo is 1-based and counts the last page requested; pageCount is the server's total page
	 * count.
	 */
	long pageNo = 1;
	long pageSize = 10;
	/**
	 * Set in onStop and consumed in onResume to force a reload after the screen returns.
	 */
	boolean refresh = false;

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		initTitleView();
		// Starting false keeps the first onResume from sending a second request next to loadData
		// below.
		refresh = false;
		mUserService = new UserService(mBaseGsonService);
		// 设置是否可以上下拉
		mIPullableRecyclerView.setCanPulldown(true);
		mIPullableRecyclerView.setCanPullup(true);
		// 设置间隔样式
		mIPullableRecyclerView.addItemDecoration(new MarginDecoration(this, 0));

		mIPullableRecyclerView.setHasFixedSize(true);

		// A span count of 1 makes the grid a single-column list.
		mLayoutManager = new GridLayoutManager(this, 1);
		mIPullableRecyclerView.setLayoutManager(mLayoutManager);

		mPullToRefreshLayout.setOnRefreshListener(this);

		tv_go_about.setOnClickListener(this);
		btn_delete_visithistory.setOnClickListener(this);

		// Only mLoadDataHandler dismisses this loading layout, so the first request must go
		// through loadData.
		showLoadingLayout(container);

		loadData();
	}

	private void loadData() {
		String userId = UserService.getCurrentUser(mContext).getUserId();

		mUserService.getUserVisitHistoryList(mLoadDataHandler, userId, pageNo,
				pageSize);
	}

	private void refreshData() {
		String userId = UserService.getCurrentUser(mContext).getUserId();
		mUserService.getUserVisitHistoryList(mRefreshDataHandler, userId,
				pageNo, pageSize);
	}

	private void delete(String ids) {
		String userId = UserService.getCurrentUser(mContext).getUserId();
		// Sends the current pageNo and pageSize with the ids; mDeleteDataHandler appends whatever
		// list the response carries after removing the deleted items.
		mUserService.deleteUserVisitHistory(mDeleteDataHandler, userId, ids,
				pageNo, pageSize);
	}

	private void refreshButton() {
		// Dark text with the normal selector when at least one item is checked, otherwise white
		// text on the other background; with no adapter yet, nothing can be checked.
		if (null != mAdapter) {
			int count = mAdapter.getCheckedHistoryList().size();
			if (count > 0) {
				btn_delete_visithistory.setTextColor(Color
						.parseColor("#454545"));
				btn_delete_visithistory.setBackgroundResource(R.drawable.btn_selector);
			} else {
				btn_delete_visithistory.setTextColor(Color
						.parseColor("#ffffff"));
				btn_delete_visithistory.setBackgroundResource(R.drawable.enable_btn_selected_bg);
			}
		} else {
			btn_delete_visithistory.setTextColor(Color.parseColor("#ffffff"));
			btn_delete_visithistory.setBackgroundResource(R.drawable.enable_btn_selected_bg);
		}

	}

	@Override
	public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
		// Resetting to page 1 lets mRefreshDataHandler replace the whole list.
		pageNo = 1;
		refreshData();
	}

	@Override
	public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
		// Incremented before the request; mLoadDataHandler rolls it back if the page fails.
		pageNo++;
		loadData();
	}

	private Handler mLoadDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			dismissLoadingLayout(container);
			boolean ok = false;
			switch (msg.what) {
			case ResponseCode.SUCCESS: // 网络请求成功
				if (msg.obj instanceof VisitHistoryResponse) {
					VisitHistoryResponse ar = (VisitHistoryResponse) msg.obj;
					if (StringUtils.equals(ar.getIsOk(), "0")
							&& null != ar.getResult()) {
						if (null != ar.getResult().getPager()) {
							totalCount = ar.getResult().getPager().getCount();
							pageCount = ar.getResult().getPager()
									.getTotalPage();
						}
						if (null != ar.getResult().getList()) {
							// Appends to the list, so on the first load page 1 fills an empty
							// list.
							mHistorys.addAll(ar.getResult().getList());
							if (null == mAdapter) {
								mAdapter = new VisitHistoryAdapter(mContext,
										mHistorys, mLitener);
								mIPullableRecyclerView.setAdapter(mAdapter);
							} else {
								mAdapter.notifyDataSetChanged();
							}
						}
						// For example, with pageCount 3 and pageNo 3 this passes true.
						mPullToRefreshLayout.loadFinihsed(0, pageCount == pageNo ? true
								: false);
						ok = true;
					}

				}
				// 继续执行 empty()
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				// ok stays false when SUCCESS carried a response of another type, an isOk other
				// than "0" or a null result, so it falls through as a failure. It undoes
				// onLoadding's increment, for example 3 back to 2, so the next pull-up retries the
				// same page; page 1 is never decremented.
				if (!ok) {
					if (pageNo > 1) {
						pageNo--;
					}
					mPullToRefreshLayout.loadFinihsed(0, false);
				}

				empty();
				break;

			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(mContext);
				break;
			default:
				break;
			}
		};
	};

	private Handler mRefreshDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			boolean ok = false;
			switch (msg.what) {
			case ResponseCode.SUCCESS: // 网络请求成功
				if (msg.obj instanceof VisitHistoryResponse) {
					VisitHistoryResponse ar = (VisitHistoryResponse) msg.obj;
					if (StringUtils.equals(ar.getIsOk(), "0")
							&& null != ar.getResult()) {

						if (null != ar.getResult().getPager()) {
							totalCount = ar.getResult().getPager().getCount();
							pageCount = ar.getResult().getPager()
									.getTotalPage();
						}

						// Cleared before adding, so a refresh replaces the list rather than
						// appending. The adapter is created here too, in case the first load never
						// created it.
						mHistorys.clear();
						if (null != ar.getResult().getList()) {
							mHistorys.addAll(ar.getResult().getList());

						}

						if (null == mAdapter) {
							mAdapter = new VisitHistoryAdapter(mContext,
									mHistorys, mLitener);
							mIPullableRecyclerView.setAdapter(mAdapter);
						} else {
							mAdapter.notifyDataSetChanged();
						}

						mPullToRefreshLayout.refreshFinished(0, pageCount == pageNo);
						ok = true;

					}
				}
				// 继续执行 empty()
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (!ok) {
					// On failure the refresh is finished without touching the list.
					mPullToRefreshLayout.refreshFinished(0, pageCount == pageNo);
				}
				empty();
				break;

			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(mContext);
				break;
			default:
				break;
			}
		};
	};

	Handler mDeleteDataHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case ResponseCode.SUCCESS: // 网络请求成功
				if (msg.obj instanceof VisitHistoryResponse) {
					VisitHistoryResponse ar = (VisitHistoryResponse) msg.obj;
					if (StringUtils.equals(ar.getIsOk(), "0")
							&& null != ar.getResult()) {
						showToast(mContext, "删除成功", Toast.LENGTH_SHORT);

						// 更新数据
						for (VisitHistory v : mAdapter.getCheckedHistoryList()) {
							mHistorys.remove(v);
						}
						mAdapter.getCheckedHistoryList().clear();
						totalCount = ar.getResult().getPager().getTotalCount();
						pageCount = ar.getResult().getPager().getTotalPage();
						if (ar.getResult().getList() != null
								&& ar.getResult().getList().size() > 0) {
							mHistorys.addAll(ar.getResult().getList());
						}
						mAdapter.notifyDataSetChanged();
						// Recomputes the page reached from the item count, rounding up: 23 items
						// at pageSize 10 gives 23 % 10 = 3, so 23 / 10 + 1 = 3. 20 items gives 2,
						// and 0 items gives 0.
						pageNo = mHistorys.size() % pageSize == 0 ? mHistorys.size() / pageSize
								: (mHistorys.size() / pageSize + 1);

						mPullToRefreshLayout.loadOver(pageCount == pageNo ? true
								: false);

					}
					// Runs for any VisitHistoryResponse, even one whose isOk is not "0", so the
					// button and empty view follow the current state.
					refreshButton();
					empty();
				}
				break;

			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(mContext);
				break;
			default:
				break;
			}
		};
	};

	private void empty() {
		// With no items, the empty view is shown and the list and the edit control are hidden.
		if (mHistorys == null || mHistorys.size() == 0) {
			rl_visithistory_isnull.setVisibility(View.VISIBLE);
			mPullToRefreshLayout.setVisibility(View.GONE);
			ll_title_right.setVisibility(View.INVISIBLE);
		} else {
			rl_visithistory_isnull.setVisibility(View.GONE);
			mPullToRefreshLayout.setVisibility(View.VISIBLE);
			ll_title_right.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_visithistory;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_delete_visithistory:
			// Joins the checked product ids with commas and no trailing separator; for example ids
			// a, b, c give "a,b,c".
			StringBuffer buffer = new StringBuffer();
			if (mAdapter != null && mAdapter.getCheckedHistoryList() != null) {
				for (int i = 0; i < mAdapter.getCheckedHistoryList().size(); i++) {
					VisitHistory vh = mAdapter.getCheckedHistoryList().get(i);
					buffer.append(vh.getProductId());
					if (i < (mAdapter.getCheckedHistoryList().size() - 1)) {
						buffer.append(",");
					}
				}
			}

			String ids = buffer.toString();
			// Nothing selected yields an empty string, and no request is sent.
			if (!TextUtils.isEmpty(ids)) {
				delete(buffer.toString());
			}
			break;
		case R.id.tv_go_about:
			// Sends a broadcast with this action before closing this screen.
			Intent intent = new Intent("com.dalbelix.action.gohome");
			sendBroadcast(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Confirm-dialog handler for a single long-pressed item; one instance is reused, and
	 * setHistory points it at the current item.
	 */
	private class DeleteHistoryListener implements DialogOnClickListener {

		private VisitHistory mHistory;

		public void setHistory(VisitHistory history) {
			mHistory = history;
		}

		@Override
		public void onBack() {
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.common_dialog_left_btn:

				if (mDeleteSureDialog != null && mDeleteSureDialog.isShowing()) {
					mDeleteSureDialog.dismiss();
				}
				break;
			case R.id.common_dialog_right_btn:
				// Adds the item to the checked list so mDeleteDataHandler removes it from
				// mHistorys the same way as a batch deletion.
				mAdapter.getCheckedHistoryList().add(mHistory);
				delete(mHistory.getProductId());
				if (mDeleteSureDialog != null && mDeleteSureDialog.isShowing()) {
					mDeleteSureDialog.dismiss();
				}
				break;

			default:
				break;
			}
		}

	}

	private GrayAndBlackButtonDialog mDeleteSureDialog;
	private DeleteHistoryListener mDeleteListener;
	/**
	 * Adapter callbacks for selection changes, taps and long presses.
	 */
	VisitHistoryAdapter.VisitHistoryItemListener mLitener = new VisitHistoryAdapter.VisitHistoryItemListener() {

		@Override
		public void onUpdateButtonStatus() {
			refreshButton();
		}

		@Override
		public void onItemClick(VisitHistory history) {
			Intent intent = new Intent(mContext, GoodsDetailActivity.class);
			intent.putExtra("productId", history.getProductId());
			intent.putExtra("from", 0);
			intent.putExtra("isIndex", true);
			intent.putExtra("imageUrl", history.getUrl());
			startActivity(intent);
		}

		@Override
		public void onItemOnLongClick(VisitHistory history) {

			// The dialog is built only once with this listener, so setHistory on the shared
			// listener is how each new item reaches it.
			if (mDeleteListener == null) {
				mDeleteListener = new DeleteHistoryListener();
			}
			mDeleteListener.setHistory(history);
			if (mDeleteSureDialog == null) {
				mDeleteSureDialog = new GrayAndBlackButtonDialog(mContext,
						"确定删除", "确定删除这条记录吗？", "取消", "确定", mDeleteListener);
			}
			if (!mDeleteSureDialog.isShowing()) {
				mDeleteSureDialog.show();
			}

		}
	};

	/**
	 * 初始化顶部标题栏
	 */
	private void initTitleView() {
		tv_activity_title.setText("浏览记录");
		// 设置右边的布局
		final TextView tv_right_content = new TextView(getBaseContext());
		tv_right_content.setText("编辑");
		tv_right_content.setTextSize(18);
		tv_right_content.setTextColor(getResources().getColor(R.color.black));
		ll_title_right.addView(tv_right_content);

		ll_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String options = tv_right_content.getText().toString();
				// Entering edit mode clears earlier selections, shows the checkboxes and the
				// delete bar. Leaving edit mode hides them but keeps the checked list.
				if ("编辑".equals(options)) {
					if (mAdapter != null) {
						if (mAdapter.getCheckedHistoryList() != null) {
							mAdapter.getCheckedHistoryList().clear();
						}
						mAdapter.setShowCheckbox(true);
					}
					tv_right_content.setText("完成");
					ll_delete_visithistory.setVisibility(View.VISIBLE);
				} else {
					if (mAdapter != null) {
						mAdapter.setShowCheckbox(false);
					}
					tv_right_content.setText("编辑");
					ll_delete_visithistory.setVisibility(View.GONE);
				}
			}
		});
		// Tapping the title bar closes this screen.
		ll_title_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a stop, returning here reloads page 1 through refreshData, which replaces the
		// list.
		if (refresh) {
			refresh = false;
			pageNo = 1;
			refreshData();
		}
	}

	@Override
	protected void onStop() {
		refresh = true;
		super.onStop();
	}

}
