/*
 * Shows one paged list of the signed-in user's orders, filtered by an order status and by a
 * recent-or-history flag. The status and flag come from the fragment arguments. onResume,
 * lazyLoad, visibility changes, pull-to-refresh and load-more all call loadOrderData. It asks
 * OrderService for currentPage, and the reply comes back to orderHandler. orderHandler records the
 * page count and puts the reply's orders in currentOrderList. refreshOrderListData then hands that
 * page to the adapter. The isPullData and isLoadData flags are shared across these steps: they
 * decide whether the loading overlay shows and which pull gesture gets finished. Tapping a row
 * opens the order detail, and request code 3 results report a payment outcome for the last tapped
 * row.
 */
package com.mireno.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.mireno.activity.R;
import com.mireno.activity.commitorder.PaySuccessActivity;
import com.mireno.activity.order.OrderDetailActivity;
import com.mireno.adapter.OrderListAdapter;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.OrderInfo;
import com.talnetra.bg.bean.order.OrderListResult;
import com.talnetra.bg.bean.response.OrderListResponse;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @ClassName: OrderListFragment
 * @Description: 账户订单列表
 * 
 */
public class OrderListFragment extends AbLazyLoadBaseFragment implements IWXAPIEventHandler {

	// 刷新加载部分
	@ViewInject(R.id.refreshLayout)
	private PullToRefreshLayout mPullToRefreshLayout;

	// 判断-刷新
	private boolean isPullData;
	// 判断-加载
	private boolean isLoadData;

	@ViewInject(R.id.orderList)
	private IPullableListView orderList; // 订单列表
	
	@ViewInject(R.id.fl_order_list_container)
	private FrameLayout fl_order_list_container; //加载
	
	@ViewInject(R.id.nullOrderList)
	private RelativeLayout nullOrderList;

	@ViewInject(R.id.noOrderText)
	private TextView noOrderText;
	
	@ViewInject(R.id.tv_go_look)
	private TextView tv_go_look;
	
	private OrderListAdapter orderListAdapter; // 适配器
	private List<OrderInfo> currentOrderList; // 列表
	public static Integer wxStatus; //订单微信支付状态

	/**
	 * Status filter sent with every request, read from the "orderStatus" argument in
	 * onActivityCreated.
	 */
	private String orderStatus; //当前订单状态

	/**
	 * One-based page to request next: reset to 1 on refresh or visibility change, raised by
	 * load-more, lowered when a load-more fails, and overwritten by message 9.
	 */
	private int currentPage = 1;
	private int pageSize = 20;
	/**
	 * Total pages from the last successful pager. It starts at 1, so a load-more before any reply
	 * ends at once as "no more".
	 */
	private int pagesCount = 1;
	
	private View mFragmentView;
	private OrderService mOrderService;
	/**
	 * Keeps show and dismiss paired, so a second show or dismiss in a row does nothing.
	 */
	private boolean isShowing = false;
	/**
	 * Chooses the full loading layout for the first load and the animation overlay after it. The
	 * first dismiss clears it.
	 */
	private boolean isFirstLoading = true;
	
	/**
	 * Also picks the request's history flag (0 or 1) and the isHistory extra passed to the detail
	 * screen.
	 */
	private boolean isThreeMonth = true; //是否是最近三个月的订单，默认是三个月以内的

	/**
	 * Both values are read back in onActivityCreated. The tab is stored with putSerializable but
	 * read with getString, which returns it because it is a String.
	 */
	public static OrderListFragment newInstance(String tab,boolean isThreeMonth) {
		OrderListFragment fragment = new OrderListFragment();
		Bundle args = new Bundle();
		args.putSerializable("orderStatus", tab);
		args.putBoolean("isThreeMonth", isThreeMonth);
		fragment.setArguments(args);
		return fragment;
	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mPullToRefreshLayout != null && getActivity() != null) {
        	// Only reloads once the first load's overlay has been dismissed. Before that, changing
        	// the hint does nothing, so the first load is left to onResume and lazyLoad.
        	if (!isFirstLoading) {
        		mPullToRefreshLayout.setRefreshing(true);
                currentPage = 1;
                loadOrderData();
			}
        }
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to a lookup in the inflated layout when the injected field is not bound yet.
		if (orderList == null && mFragmentView != null) {
			orderList = (IPullableListView) mFragmentView.findViewById(R.id.orderList);
		}
		if (orderList != null && myOnItemClickListener != null) {
			orderList.setOnItemClickListener(myOnItemClickListener);
		}
		//加载订单参数
		orderStatus = getArguments().getString("orderStatus");
		// Defaults to recent orders when the key is absent.
		isThreeMonth = getArguments().getBoolean("isThreeMonth",true);
		// loadOrderData also creates the service lazily, in case a load runs before this point.
		mOrderService = new OrderService(mBaseGsonService);
		initOrderData(); // 初始化数据信息
	}

	/**
	 * @Title: initView
	 * @Description: 设置刷新监听及去逛逛按钮点击
	 */
	private void initView() {
		// Called from onAbCreateView, so the injected views must be bound by then.
		mPullToRefreshLayout.setOnRefreshListener(new OrderListRefreshListener());
		tv_go_look.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Sends the go-home broadcast first, then closes the host activity.
				getActivity().sendBroadcast(new Intent("com.dalbelix.action.gohome"));
				getActivity().finish();
			}
		});
	}

	/**
	 * OrderListRefreshListener 下拉刷新
	 * 
	 */
	class OrderListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
			// A refresh always restarts at page 1. The flags tell the handler to finish the
			// refresh gesture and skip the overlay.
			currentPage = 1;
			isPullData = true; 
			isLoadData = false;
			loadOrderData();
			// Ends the refresh header 900 ms later whether or not the reply has arrived.
			mRefreshingHandler.sendEmptyMessageDelayed(0, 900L);
		}

		@Override
		public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
			// With pagesCount 3: at currentPage 2 this requests page 3; at currentPage 3 it ends
			// the gesture with result 0 and the "no more" flag set.
			if (currentPage < pagesCount) {
				isPullData = false; 
				isLoadData = true;
				currentPage++;
				loadOrderData();
			} else {
				// 当前页已是最后一页，说明已经全部加载完成
				if(mPullToRefreshLayout== null){
					mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView
							.findViewById(R.id.refreshLayout);
				}
				mPullToRefreshLayout.loadFinihsed(0, true);
			}
		}
	}// ~ class OrderListRefreshListener 结束

	private Handler mRefreshingHandler = new Handler() {

		public void handleMessage(Message msg) {

			if(mPullToRefreshLayout == null){
				mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView.findViewById(R.id.refreshLayout);
			}
				// The second argument is true when the current page is the last one.
				mPullToRefreshLayout.refreshFinished(0,currentPage == pagesCount);
			
			
		}
	};

	/**
	 * 订单详情，点击id 传值
	 * */
	private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			OrderInfo goods = (OrderInfo) orderListAdapter.getItem(position);
			// 跳转订单详情
			Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
			// 订单号
			intent.putExtra("orderSn", goods.getOrderSn());
			// 用户ID
			intent.putExtra("userId", goods.getUserId());
			// 状态
			intent.putExtra("status", goods.getStatus());
			
			// 0 for recent orders and 1 for history, the same value sent as the request flag.
			intent.putExtra("isHistory", isThreeMonth?0:1);
			
			// 记录点击位置
			orderListAdapter.setmPosition(position);
			startActivity(intent);
			// Message 9 sets currentPage to the page the tapped order was loaded on, so the
			// onResume reload after returning fetches that page.
			UIDataUtil.sendMessage(confirmDeliveryHandler, 9, goods.getCurrentPage());
		}
	};
	
	@SuppressLint("HandlerLeak")
	private Handler confirmDeliveryHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Every message, whatever its code, sets the adapter's confirm flag before being
			// dispatched.
			if (orderListAdapter != null) {
				orderListAdapter.setConfirm(true);
			}
			switch (msg.what) {
			case 9: // 记录点击订单所在页
				// obj must be an Integer here; a null would fail on unboxing.
				currentPage = (Integer)msg.obj;
				break;
			case 0:
			// Codes 0 and 18 both show obj as a toast, so obj must not be null.
			case 18: // 提示信息
				if (getActivity() != null) {
					AndroidUtil.showCenterToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case 21: // 退出引导登录页面
				if (getActivity() != null) {
					UIDataUtil.goLogin(getActivity());
				}
				break;
			case 17: // 成功 刷新列表
				// isOk "0" reloads the current page and confirms the delivery. Otherwise the
				// server message is shown only when it is not blank.
				if(msg.obj instanceof BaseResponse){
					BaseResponse response = (BaseResponse) msg.obj;
	    			if(response!=null&&StringUtils.equals(response.getIsOk(), "0")){
	    				loadOrderData();
	    				if (getActivity() != null) {
	    					AndroidUtil.showCenterToast(getActivity(), "确认收货成功！", Toast.LENGTH_SHORT);
	    				}
	    			}else if(response!=null&&StringUtils.isNotBlank(response.getMsg())){
	    				if (getActivity() != null) {
	    					AndroidUtil.showCenterToast(getActivity(), response.getMsg(), Toast.LENGTH_SHORT);
	    				}
	    			}
				}
				break;
			}
		}
	};

	private Handler orderHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Runs for every reply, matching the showLoadingDialog done for plain loads.
			dismissLoadingDialog();
			switch (msg.what) {
			case ResponseCode.ERROR: // 加载数据失败
				if(getActivity()!=null){
					AndroidUtil.showCenterToast(getActivity(), msg != null && msg.obj != null ? msg.obj.toString() : "数据加载失败", Toast.LENGTH_SHORT);
				}
				nullOrderList.setVisibility(View.VISIBLE);
				noOrderText.setText("数据加载失败");
				if (mPullToRefreshLayout == null && mFragmentView != null) {
					mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView.findViewById(R.id.refreshLayout);
				}
				mPullToRefreshLayout.setVisibility(View.GONE);
				break;
			case ResponseCode.RELOGIN: // 退出引导登录页面
				if(getActivity()!=null){
					UIDataUtil.goLogin(getActivity());
				}
				break;
			case ResponseCode.SUCCESS: // 成功 刷新列表
				if(msg.obj instanceof OrderListResponse){
					OrderListResponse orderListReponse = (OrderListResponse) msg.obj;
	    			if(orderListReponse!=null&&StringUtils.equals(orderListReponse.getIsOk(), "0")){
	    				OrderListResult orderListResult = orderListReponse.getResult();
	    				if (orderListResult != null && orderListResult.getPager() != null) {
	    					// 总页数
	    					pagesCount = orderListResult.getPager().getPages();
	    				}
	    				
	    				// Holds only the latest page. The adapter keeps the pages already shown,
	    				// keyed by page number.
	    				if (currentOrderList != null) {
	    					currentOrderList.clear();
	    				}else{
	    					currentOrderList = new ArrayList<OrderInfo>();
	    				}
	    				
	    				if (orderListResult!=null&&orderListResult.getList() != null && orderListResult.getList().size() > 0) {
	    					currentOrderList.addAll(orderListResult.getList());
	    					for (OrderInfo info : currentOrderList) {
	    						// Replaces each order's status with the value
	    						// AndroidUtil.getStatus derives from the whole OrderInfo.
	    						info.setStatus(AndroidUtil.getStatus(info)); // 状态
							}
	    				}
	    				if (currentOrderList != null && currentOrderList.size() > 0) {
	    					if(mPullToRefreshLayout == null){
	    						mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView.findViewById(R.id.refreshLayout);
	    					}
	    					mPullToRefreshLayout.setVisibility(View.VISIBLE);
	    					nullOrderList.setVisibility(View.GONE);
	    					refreshOrderListData();
	    				} else {
	    					// An empty page turns off both pull modes and swaps the list for the
	    					// empty view, even when the empty page came from a load-more.
	    					orderList.setMode(false, false);
	    					if (mPullToRefreshLayout != null) {
	    						mPullToRefreshLayout.setVisibility(View.GONE);
	    					}
	    					nullOrderList.setVisibility(View.VISIBLE);
	    				}
	    			}else{
	    				// A reply whose isOk is not "0" shows the empty view with no message.
	    				if (mPullToRefreshLayout != null) {
							mPullToRefreshLayout.setVisibility(View.GONE);
						}
	    				nullOrderList.setVisibility(View.VISIBLE);
	    			}
				}
				break;
			case ResponseCode.WARN: // 请求失败，刷新或加载时回退页码
				if(mPullToRefreshLayout == null){
					mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView.findViewById(R.id.refreshLayout);
				}
				// When exactly one of the refresh and load-more flags is set, rolls back the page
				// for a load-more and ends that gesture with result 1. A plain load, from resume, a tab
				// switch or a delivery confirmation, has neither flag set, so it falls to the else
				// branch and swaps the list for the failure view.
				if (isPullData && !isLoadData || !isPullData && isLoadData) {
					// The flags stay set here; only refreshOrderListData clears them.
					if (isPullData) {
						mPullToRefreshLayout.refreshFinished(1);
					} else {
						currentPage--;
						mPullToRefreshLayout.loadFinihsed(1, false);
					}
					AndroidUtil.showCenterToast(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
				} else {
					nullOrderList.setVisibility(View.VISIBLE);
					noOrderText.setText("数据加载失败");
					orderList.setMode(false, false);
					mPullToRefreshLayout.setVisibility(View.GONE);
				}
				break;
			}
		}
	};

	/**
	 * @Title: initOrderData
	 * @Description: 初始化订单列表数据
	 * @return void void
	 */
	private void initOrderData() {
		// 初始化数据
		currentOrderList = new ArrayList<OrderInfo>();
		// The adapter is created only when the activity and list exist. Otherwise
		// refreshOrderListData creates it on the first successful reply.
		if (getActivity() != null && orderList != null) {
			orderListAdapter = new OrderListAdapter(this, getActivity(),
					confirmDeliveryHandler,this,mBaseGsonService);
			// 设置订单列表展示适配器
			orderList.setAdapter(orderListAdapter);
		}
	}// ~ initOrderData

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the refresh layout's children before releasing the reference.
		if (mPullToRefreshLayout != null) {
			mPullToRefreshLayout.removeAllViews();
			mPullToRefreshLayout = null;
		}
		// 列表适配器
		if (orderListAdapter != null) {
			orderListAdapter = null;
		}
		// Handler
		if (orderHandler != null) {
			// removeCallbacksAndMessages(null) drops every queued message, including the delayed
			// 900 ms refresh message.
			orderHandler.removeCallbacksAndMessages(null);
			orderHandler = null;
		}
		if (confirmDeliveryHandler != null) {
			confirmDeliveryHandler.removeCallbacksAndMessages(null);
			confirmDeliveryHandler = null;
		}
		if (mRefreshingHandler != null) {
			mRefreshingHandler.removeCallbacksAndMessages(null);
			mRefreshingHandler = null;
		}
	} // ~ onDestroy方法结束

	@SuppressLint("CutPasteId")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3 is handled; every code still reaches super afterward.
		switch (requestCode) {
		case 3:
			orderListAdapter.setOnClick(true);
			orderListAdapter.setPayMore(true);
			String resultStatus = data.getStringExtra("resultStatus");
			// Any value not listed here, null included, falls to the network-error toast.
			if ("9000".equals(resultStatus)) {
				// A negative position means no row was recorded, so no success screen opens.
				if (orderListAdapter.getmPosition() >= 0) {
					OrderInfo goods = (OrderInfo) orderListAdapter.getItem(orderListAdapter.getmPosition());
					Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("orderSn", goods.getOrderSn());
					// The amount goes through AndroidUtil.numberFormat before display.
					bundle.putString("payMoney", AndroidUtil.numberFormat(goods.getTotalPayable()));
					bundle.putString("userId", goods.getUserId());
					bundle.putString("payMethod", "在线支付");
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} else if ("8000".equals(resultStatus)) {
				AndroidUtil.showCenterToast(getActivity(), "正在处理中", Toast.LENGTH_SHORT);
			} else if ("4000".equals(resultStatus)) {
				AndroidUtil.showCenterToast(getActivity(), "订单支付失败", Toast.LENGTH_SHORT);
			} else if ("6001".equals(resultStatus)) {
				AndroidUtil.showCenterToast(getActivity(), "支付已取消", Toast.LENGTH_SHORT);
			} else {
				AndroidUtil.showCenterToast(getActivity(), "网络连接错误", Toast.LENGTH_SHORT);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getLayoutResID() {
		// The layout comes from getLayoutView instead of a resource id.
		return 0;
	}
	
	@Override
	protected void onAbCreateView(View parent) {
		// Marks the views as ready, which lazyLoad requires before it loads.
		isPrepared = true;
		initView();
	}
	
	@Override
	protected String getMobclickAgentPagerTag() {
		return "订单列表";
	}

	/** 加载数据 */
	private void loadOrderData() {

		// The overlay shows only for plain loads; refresh and load-more use the pull layout's own
		// indicator.
		if (!isPullData && !isLoadData) {// 刷新和加载的时候，就不展示这个了
			showLoadingDialog();
		}

		if (mOrderService == null){
			mOrderService = new OrderService(mBaseGsonService);
		}
		// When the activity is detached or no user id is stored, no request is sent and the empty
		// view replaces the list.
		if (getActivity() != null && StringUtils.isNotBlank(UIDataUtil.getUserId(getActivity()))) {
			if(isThreeMonth){
				// The fifth argument is 0 for recent orders and 1 for history.
				mOrderService.getOrderList(orderHandler, UIDataUtil.getUserId(getActivity()), currentPage, pageSize, 0, orderStatus);
			}else{
				mOrderService.getOrderList(orderHandler, UIDataUtil.getUserId(getActivity()), currentPage, pageSize, 1, orderStatus);
			}
		} else {
			if(getActivity()!=null){
				showToast(getActivity(), "登录信息过期，请重新登录～", Toast.LENGTH_LONG);
			}
			nullOrderList.setVisibility(View.VISIBLE);
			mPullToRefreshLayout.setVisibility(View.GONE);
		}

	} // ~ loadOrderData方法结束

	/**
	 * 刷新页面信息
	 */
	private void refreshOrderListData() {

		if(mPullToRefreshLayout == null){
			mPullToRefreshLayout = (PullToRefreshLayout) mFragmentView.findViewById(R.id.refreshLayout);		
			}
			// Finishes whichever gesture started this load. For load-more, the second argument is
			// true once the last page is reached.
			if (isPullData && !isLoadData) {
				mPullToRefreshLayout.refreshFinished(0);
			} else if (!isPullData && isLoadData) {
				mPullToRefreshLayout.loadFinihsed(0,currentPage >= pagesCount);
			}
			mPullToRefreshLayout.setVisibility(View.VISIBLE);
			// 判断是不是第一次加载
			if (getActivity() != null) {
				// On first creation the page is added but the flags are not cleared in this
				// branch.
				if(orderListAdapter == null){
					orderListAdapter = new OrderListAdapter(this, getActivity(),
							confirmDeliveryHandler,this,mBaseGsonService);
					// 设置订单列表展示适配器
					orderList.setAdapter(orderListAdapter);
					orderListAdapter.addCurrentOrderList(currentPage, currentOrderList);
				}else {
					
					// Page 1 starts a fresh list, so the pages already held are cleared before
					// adding. For example, a refresh replaces pages 1 to 3 with the new page 1.
					if (currentPage == 1) {
						orderListAdapter.cleanAll();
					}
					orderListAdapter.addCurrentOrderList(currentPage, currentOrderList);
					orderList.smoothScrollBy(0, 0);
					// Plain loads, such as the one on returning from the detail screen, scroll
					// back to the last tapped row.
					if(!isPullData && !isLoadData){ // 非刷新和加载时，定位到上次点击的位置
						orderList.setSelection(orderListAdapter.getmPosition());
					}
					isPullData = false;
					isLoadData = false;
				}
			}
		
		
	} // ~ refreshOrderListData() 方法结束

	/**
	 * The event-handler callbacks are left empty.
	 */
	@Override
	public void onReq(BaseReq arg0) {}

	@Override
	public void onResp(BaseResp arg0) {}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads currentPage. After a row tap, message 9 has set it to that row's
		// page.
		loadOrderData();
	}

	@Override
	protected View getLayoutView() {
		// Inflated without a parent and kept for the fallback view lookups elsewhere in the class.
		mFragmentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_list, null);
		return mFragmentView;
	}
	
	public void showLoadingDialog() {
		if (isShowing) {
			return;
		} else {
			isShowing = true;
			if (isFirstLoading) {
				
				showLoadingLayout(fl_order_list_container);
			} else {
				showLoadingAnimationLayout(fl_order_list_container);
			}
		}
	}

	public void dismissLoadingDialog() {
		if (!isShowing) {
			return;
		} else {
			isShowing = false;
			// The first dismiss switches later loads to the animation overlay and lets
			// setUserVisibleHint start reloading.
			if (isFirstLoading) {
				isFirstLoading = false;
				dismissLoadingLayout(fl_order_list_container);
			} else {
				dismissLoadingAnimationLayout(fl_order_list_container); 
			}			
		}
	}

	@Override
	protected String generateTag() {
		// The random UUID suffix gives each instance its own tag.
		return getClass().getSimpleName()+UUID.randomUUID().toString();
	}

	@Override
	protected void lazyLoad() { 
		// Loads only when the views are prepared and the fragment is visible.
		if (isPrepared && isVisible) {
			loadOrderData();
        }
	}
}
