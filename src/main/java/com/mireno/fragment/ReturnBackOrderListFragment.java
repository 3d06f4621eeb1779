/*
 * Shows the signed-in user's return orders in a paged pull-to-refresh list inside a lazily loaded
 * fragment. onAbCreateView wires up the adapter and listeners, reads the user id, marks the
 * fragment prepared and calls lazyLoad, which fetches only once the fragment is also visible. A
 * pull-down resets to page 1 and goes through initData to mInitGetReturnGoodsOrderListHandler; a
 * pull-up advances currentPage and goes through loadData to mGetReturnGoodsOrderListHandler. Both
 * handlers hide the loading indicator, fill the adapter, update pageCount and switch between the
 * list container and the no-data layout; isShowing and isFirstLoading are shared by both paths.
 */
package com.mireno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.order.DrawbackDetailActivity;
import com.mireno.adapter.ReturnGoodsOrderListAdapter;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ReturnOrderListGoodsInfo;
import com.talnetra.bg.bean.order.ReturnOrderListOrderBean;
import com.talnetra.bg.bean.response.ReturnGoodsOrderListResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ReturnBackOrderListFragment extends AbLazyLoadBaseFragment {
	
	/**
	 * Hosts the list and the loading layouts; showLoadingDialog looks it up again from the
	 * activity if injection left it null.
	 */
	@ViewInject(R.id.fl_apply_return_order_list_container)
    private FrameLayout fl_apply_return_order_list_container;
	
	/**
	 * No-data layout, made visible whenever the list container is hidden after an empty page or a
	 * failed request.
	 */
	@ViewInject(R.id.no_apply_for_return_goods_order_list)
	private RelativeLayout no_apply_for_return_goods_order_list;

	@ViewInject(R.id.apply_for_return_goods_orderList)
	private IPullableListView apply_for_return_goods_orderList;

	@ViewInject(R.id.tv_apply_for_return_goods_order_list_no_order)
	private TextView tv_apply_for_return_goods_order_list_no_order;
	
	@ViewInject(R.id.tv_apply_return_order_list_go_to_look)
	private TextView tv_apply_return_order_list_go_to_look;
	
	/**
	 * Pull-to-refresh wrapper; refreshFinished and loadFinihsed end its spinner, and their second
	 * argument is true when currentPage has reached pageCount.
	 */
	@ViewInject(R.id.fl_apply_return_order_list_refreshLayout)
	private PullToRefreshLayout fl_apply_return_order_list_refreshLayout;
	
	
	private OrderService mOrderService;
	private ReturnGoodsOrderListAdapter mReturnGoodsOrderListAdapter;

	/**
	 * Starts as the list handed to the adapter, but the handlers reassign it to each response's
	 * page list, which the adapter then copies in through addCurrentPageData.
	 */
	private List<ReturnOrderListOrderBean> mReturnOrderListOrderInfoList;
	
	/***
	 * 当前页
	 */
	private int currentPage = 1;

	/**
	 * 每页条数默认
	 */
	private int pageSize = 10;

	/***
	 * 总页数
	 */
	private int pageCount = 1;

	/**
	 * Read once at creation; when it is blank, initData and loadData send no request, so the list
	 * stays empty.
	 */
	private String mUserId;

	// 记录当前的loading状态，防止连续显示loading
	private boolean isShowing = false;
	// 标记是否是第一加载
	private boolean isFirstLoading = true;

	public static ReturnBackOrderListFragment newInstance() {
		ReturnBackOrderListFragment fragment = new ReturnBackOrderListFragment();
		return fragment;
	}

	@Override
	protected void onAbCreateView(View parentView) {
		
		// The service sends its results back through the Handler passed to each call.
		mOrderService = new OrderService(mBaseGsonService);
		mReturnOrderListOrderInfoList = new ArrayList<ReturnOrderListOrderBean>();
		mReturnGoodsOrderListAdapter = new ReturnGoodsOrderListAdapter(this,
				getActivity(), mReturnOrderListOrderInfoList);
		apply_for_return_goods_orderList.setAdapter(mReturnGoodsOrderListAdapter);
		mUserId = UserService.getCurrentUser(getActivity()).getUserId();
		
		// isPrepared must be set before lazyLoad, otherwise its guard returns without loading.
		isPrepared = true;
		lazyLoad();

		// Opens the refund detail screen for the tapped return order, passing data from the order
		// and from its first goods entry.
		apply_for_return_goods_orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> viewParent, View view,
					int position, long l) {
				
				Intent mIntent = new Intent(getActivity(),DrawbackDetailActivity.class);
				Bundle mBundle = new Bundle();
				ReturnOrderListGoodsInfo mReturnOrderListGoodsInfo = null;
				
				// Guards against an empty adapter list before indexing it with position.
				if(mReturnGoodsOrderListAdapter != null 
						&& mReturnGoodsOrderListAdapter.getList() !=null
						&& mReturnGoodsOrderListAdapter.getList().size() >0 ){
					ReturnOrderListOrderBean mReturnOrderListOrderBean = mReturnGoodsOrderListAdapter.getList().get(position);
					if(mReturnOrderListOrderBean != null){
						List<ReturnOrderListGoodsInfo> mReturnOrderListGoodsInfoList = mReturnOrderListOrderBean.getGoodsMobileList();
						if(mReturnOrderListGoodsInfoList != null
								 && mReturnOrderListGoodsInfoList.size() > 0){
							// Only the first goods entry is used, so its custom code becomes the
							// sku even when the order holds several goods.
							mReturnOrderListGoodsInfo = mReturnOrderListGoodsInfoList.get(0);
							if(mReturnOrderListGoodsInfo != null){
								mBundle.putString("orderSn", mReturnOrderListOrderBean.getRelatingOrderSn());
					            mBundle.putString("sku", mReturnOrderListGoodsInfo.getCustomCode());
					            mBundle.putString("returnSn", mReturnOrderListOrderBean.getReturnSn());
							}
							// This runs even when the first goods entry is null, in which case the
							// detail screen receives applyForType without orderSn, sku or
							// returnSn.
							mBundle.putInt("applyForType", 2);
				            mIntent.putExtras(mBundle);
				            startActivity(mIntent);
						}
					}
				}
				
			}
		});
		
		//申请退货刷新控件
		fl_apply_return_order_list_refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			/***
			 * 刷新
			 * @param pullToRefreshLayout
			 */
			@Override
			public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
				// 刷新操作
				currentPage = 1;
				initData();
			}

			/***
			 * 加载
			 * @param pullToRefreshLayout
			 */
			@Override
			public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
				// Example: with pageCount 3 and currentPage 3 no request is sent and
				// loadOver(true) ends the pull-up; at currentPage 2 page 3 is requested.
				if (currentPage < pageCount) {
					currentPage++;
					loadData();
				} else {
					fl_apply_return_order_list_refreshLayout.loadOver(currentPage == pageCount);
				}
			}
		});


		// Sends the go-home broadcast for other screens to act on, then closes the host activity.
		tv_apply_return_order_list_go_to_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				/**发送自定义广播*/
				getActivity().sendBroadcast(new Intent("com.dalbelix.action.gohome"));
				/**finish掉当前页*/
				getActivity().finish();
			}
		});
		
	}

	/***
	 * 加载中动画条
	 */
	public void showLoadingDialog() {
		// isShowing keeps a second request from stacking another loading view while one is already
		// shown.
		if(!isShowing){
			if (fl_apply_return_order_list_container == null) {
				fl_apply_return_order_list_container = (FrameLayout)getActivity().findViewById(R.id.fl_apply_return_order_list_container);
	        }
	        isShowing = true;
	        if (fl_apply_return_order_list_container != null) {
	            // The first load shows the full loading layout; every later load shows the lighter
	            // animation layout on the same container.
	            if (isFirstLoading) {
	            	showLoadingLayout(fl_apply_return_order_list_container);
	            } else {
	            	showLoadingAnimationLayout(fl_apply_return_order_list_container);
	            }
	        }
		}
    }
	
	/***
	 * 关闭加载动画条
	 */
	public void dismissLoadingDialog() {
		if (isShowing) {
            isShowing = false;
            // isFirstLoading is cleared only here, so the full layout is dismissed once and later
            // calls use the animation variant.
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_apply_return_order_list_container);
            } else {
            	dismissLoadingAnimationLayout(fl_apply_return_order_list_container);
            }
        }
    }

	/***
	 * 加载更多
	 */
	private void loadData() {
		// Same request as initData, but the result goes to the load-more handler, which rolls
		// currentPage back on failure.
		if (StringUtils.isNotBlank(mUserId)) {
			showLoadingDialog();
			// Page and size are sent as strings, e.g. "2" and "10" for the second page.
			mOrderService.getReturnBackOrderList(mUserId, "" + currentPage, "" + pageSize, mGetReturnGoodsOrderListHandler);
        }

	}

	/***
	 * 初始化数据
	 */
	private void initData() {
		if (StringUtils.isNotBlank(mUserId)) {
			showLoadingDialog();
        	mOrderService.getReturnBackOrderList(mUserId, "" + currentPage, "" + pageSize, mInitGetReturnGoodsOrderListHandler);
        }
	}

	/***
	 * 加载更多使用的handler
	 */
	private Handler mGetReturnGoodsOrderListHandler = new Handler(){
		// Handles load-more results: it appends a page, or on failure undoes the page increment
		// and keeps rows already shown.
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			dismissLoadingDialog();
			// 17 carries the response object. 0 and 18 show msg.obj as a toast and switch to the
			// no-data layout when the list is empty.
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof ReturnGoodsOrderListResponse) {
					ReturnGoodsOrderListResponse mReturnGoodsOrderListResponse = (ReturnGoodsOrderListResponse)msg.obj;
					if(mReturnGoodsOrderListResponse != null ){
						// An isOk value of "0" with a non-null result is the only case that reads
						// a page list.
						if(mReturnGoodsOrderListResponse.getIsOk().equals("0") 
								&& mReturnGoodsOrderListResponse.getResult() != null){
							mReturnOrderListOrderInfoList = mReturnGoodsOrderListResponse.getResult().getList();
							if(mReturnOrderListOrderInfoList != null && mReturnOrderListOrderInfoList.size() > 0){
								// Page 1 replaces the adapter contents so a reload does not
								// duplicate rows; later pages are appended.
								if (currentPage == 1) {
									mReturnGoodsOrderListAdapter.clearAll();
				                }
								mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListOrderInfoList);
								if(mReturnGoodsOrderListResponse.getResult().getPages() != null){
									// Refreshes the total that onLoadding compares against;
									// without pages info the previous pageCount is kept.
									pageCount = mReturnGoodsOrderListResponse.getResult().getPages().getTotal_page();
								}
								//显示布局
								no_apply_for_return_goods_order_list.setVisibility(View.GONE);
								fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
								
								fl_apply_return_order_list_refreshLayout.loadFinihsed(0, currentPage==pageCount);
							}else{
								fl_apply_return_order_list_refreshLayout.loadFinihsed(0, currentPage==pageCount);
								//这里可能是没有数据了。所以显示无数据布局
								no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
								fl_apply_return_order_list_container.setVisibility(View.GONE);
							}
						}else{
							// Undoes the increment from onLoadding so the next pull-up requests
							// the same page again, e.g. a failed page 3 sets currentPage back to
							// 2.
							currentPage--;
							fl_apply_return_order_list_refreshLayout.loadFinihsed(0, currentPage==pageCount);
							if (StringUtils.isNotBlank(mReturnGoodsOrderListResponse.getMsg())) {
								//正常请求成功，但是无数据了
								//显示无数据的布局
								no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
								fl_apply_return_order_list_container.setVisibility(View.GONE);
			                } else {
			                	// msg.obj already passed the instanceof check, so this branch also
			                	// ends in the no-data layout.
			                	if(msg != null && msg.obj != null ){
			                		//这里应该显示没有数据的布局
			                		no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
			                		fl_apply_return_order_list_container.setVisibility(View.GONE);
			                		
			                	}
			                }
						}
					}
				}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				//获取网络失败
				if(msg != null && msg.obj != null ){
					//获取网络失败
					showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                }
				// Same rollback as above, so a failed page is retried on the next pull-up.
				currentPage--;
				fl_apply_return_order_list_refreshLayout.loadFinihsed(0, currentPage==pageCount);
				//有可能是第一次进入。所以显示没有数据的布局
				if (mReturnGoodsOrderListAdapter.getCount() == 0) {
					no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
					fl_apply_return_order_list_container.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	};
	
	/***
	 * 刷新更多使用的handler
	 */
	private Handler mInitGetReturnGoodsOrderListHandler = new Handler(){
		// Handles first-load and pull-down results for page 1, replacing the list and finishing
		// the refresh spinner.
		@Override
		public void handleMessage(Message msg) {
			// Failure codes show the toast and the no-data layout.
			dismissLoadingDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof ReturnGoodsOrderListResponse) {
					ReturnGoodsOrderListResponse mReturnGoodsOrderListResponse = (ReturnGoodsOrderListResponse)msg.obj;
					if(mReturnGoodsOrderListResponse != null ){
						if(mReturnGoodsOrderListResponse.getIsOk().equals("0") 
								&& mReturnGoodsOrderListResponse.getResult() != null){
							mReturnOrderListOrderInfoList = mReturnGoodsOrderListResponse.getResult().getList();
							if(mReturnOrderListOrderInfoList != null && mReturnOrderListOrderInfoList.size() > 0){
								no_apply_for_return_goods_order_list.setVisibility(View.GONE);
								fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
								// onRefreshing and the initial state both leave currentPage at 1
								// here, so refresh results replace the old rows.
								if (currentPage == 1) {
									mReturnGoodsOrderListAdapter.clearAll();
				                }
								mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListOrderInfoList);
								if(mReturnGoodsOrderListResponse.getResult().getPages() != null){
									pageCount = mReturnGoodsOrderListResponse.getResult().getPages().getTotal_page();
								}
								fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage==pageCount);
							}else{
								fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage==pageCount);
								//这里可能是没有数据了。所以显示无数据布局
								no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
								fl_apply_return_order_list_container.setVisibility(View.GONE);
							}
						}else{
							// Unlike the load-more handler, currentPage is left unchanged on a
							// rejected response.
							fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage==pageCount);
							if (StringUtils.isNotBlank(mReturnGoodsOrderListResponse.getMsg())) {
			                	no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
								fl_apply_return_order_list_container.setVisibility(View.GONE);
			                } else {
			                	if(msg != null && msg.obj != null ){
			                		//请求网络错误，显示没有数据的布局
			                		no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
									fl_apply_return_order_list_container.setVisibility(View.GONE);
			                	}
			                	// Runs whatever msg holds, so a rejected response with a blank
			                	// message also shows the no-data layout.
			                	no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
								fl_apply_return_order_list_container.setVisibility(View.GONE);
			                }
						}
					}
				}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				//获取网络失败
				if(msg != null && msg.obj != null ){
					//获取网络失败
					showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                }
				// On failure the list is hidden even if rows were loaded before, unlike the
				// load-more handler, which checks the adapter count first.
				fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage==pageCount);
				//有可能是第一次进入。所以显示没有数据的布局
				no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
				fl_apply_return_order_list_container.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_apply_return_list;
	}

	@Override
	protected void lazyLoad() {
		// Loads only when the view is prepared and the fragment is visible; a call that fails
		// either check sends no request.
		if (!isPrepared || !isVisible) {
			return;
		}
		initData();
	}
	
	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

}
