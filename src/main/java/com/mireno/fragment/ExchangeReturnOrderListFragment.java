/*
 * Shows the signed-in user's exchange and return orders as a paged pull-to-refresh list, with an
 * empty view and a button that sends a broadcast and closes the host activity. A pull-down, or the
 * first lazy load, resets to page 1 and calls initData, whose handler ends the refresh with
 * refreshFinished. A pull-up moves to the next page and calls loadData, whose handler ends the
 * load with loadFinihsed. Both handlers share currentPage, pageCount and the adapter, and both
 * hide the loading overlay that showLoadingDialog put up. The isShowing and isFirstLoading flags
 * decide which overlay is shown and whether the overlay is already up.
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
import com.mireno.activity.order.ExchangeGoodsOrderDetailActivity;
import com.mireno.adapter.ExchangeReturnGoodsOrderListAdapter;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ExchangeGoodsInfo;
import com.talnetra.bg.bean.order.ExchangeReturnOrderListOrderBean;
import com.talnetra.bg.bean.response.ExchangeReturnGoodsOrderListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Its views are bound through the ViewInject annotations, and the lazy-load flags isPrepared and
 * isVisible come from the base class.
 */
public class ExchangeReturnOrderListFragment extends AbLazyLoadBaseFragment {

    /** 用户ID */
    private String mUserId;

    /** 当前页 */
    private int currentPage = 1;
    /** 每页显示条数 */
    private int pageSize = 10;
    /**
     * Total page count from the last successful response. It starts at 1, so a pull-up before any
     * data arrives goes straight to loadOver(true).
     */
    private int pageCount = 1;

    /**
     * Holds the adapter's initial list and is later reassigned to each response page. Reassigning
     * the field does not replace the list the adapter was built with; new rows reach the adapter
     * only through addCurrentPageData.
     */
    private List<ExchangeReturnOrderListOrderBean> mReturnOrderListOrderInfoList;

    @ViewInject(R.id.fl_apply_return_order_list_refreshLayout)
    private PullToRefreshLayout fl_apply_return_order_list_refreshLayout;

    @ViewInject(R.id.apply_for_return_goods_orderList)
    private IPullableListView apply_for_return_goods_orderList;

    @ViewInject(R.id.no_apply_for_return_goods_order_list)
    private RelativeLayout no_apply_for_return_goods_order_list;

    @ViewInject(R.id.tv_apply_for_return_goods_order_list_no_order)
    private TextView tv_apply_for_return_goods_order_list_no_order;

    @ViewInject(R.id.tv_apply_return_order_list_go_to_look)
    private TextView tv_apply_return_order_list_go_to_look;

    /**
     * Both the loading overlay and the visibility swap with the empty view act on this container.
     */
    @ViewInject(R.id.fl_apply_return_order_list_container)
    private FrameLayout fl_apply_return_order_list_container;

    /**
     * 换货，退货订单服务类
     */
    private OrderService mOrderService;

    /**
     * 退货条目适配器
     */
    private ExchangeReturnGoodsOrderListAdapter mReturnGoodsOrderListAdapter;

    /**
     * 加载框控制变量
     */
    private boolean isShowing = false;

    /** 首次加载 */
    private boolean isFirstLoading = true;

    /**
     * Passes no arguments; the user id is read from the current user once the view is created.
     */
    public static ExchangeReturnOrderListFragment newInstance() {
        ExchangeReturnOrderListFragment fragment = new ExchangeReturnOrderListFragment();
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_apply_return_list;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreateView(View view) {
        // The service, adapter and user id must exist before lazyLoad runs, because initData uses
        // all three and its handler fills the adapter.
        mOrderService = new OrderService(mBaseGsonService);
        mReturnOrderListOrderInfoList = new ArrayList<ExchangeReturnOrderListOrderBean>();
        mReturnGoodsOrderListAdapter = new ExchangeReturnGoodsOrderListAdapter(this, getActivity(),
                mReturnOrderListOrderInfoList);
        apply_for_return_goods_orderList.setAdapter(mReturnGoodsOrderListAdapter);
        // If this id is blank, loadData and initData send nothing, show no overlay and never
        // finish the refresh layout.
        mUserId = UserService.getCurrentUser(getActivity()).getUserId();

        // The flag is set just before lazyLoad, so the first request goes out only now that the
        // view is ready and only if the fragment is already visible.
        isPrepared = true;
        lazyLoad();

        apply_for_return_goods_orderList.setOnItemClickListener(listItemClickListener);
        fl_apply_return_order_list_refreshLayout.setOnRefreshListener(refreshLayoutListener);

        // 去逛逛
        tv_apply_return_order_list_go_to_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sends a broadcast and then finishes the host activity, so the user leaves this
                // list.
                getActivity().sendBroadcast(new Intent("com.dalbelix.action.gohome"));
                getActivity().finish();
            }
        });
    }

    /**
     * Requests the page held in currentPage, which onLoadding has already advanced; the reply goes
     * to the append handler.
     */
    private void loadData() {
        if (StringUtils.isNotBlank(mUserId)) {
            showLoadingDialog();
            mOrderService.getExchangeOrderList(mUserId, "" + currentPage, "" + pageSize,
                    mGetReturnGoodsOrderListHandler);
        }
    }

    /**
     * Requests currentPage, which is 1 on the first load and after a pull-down; the reply goes to
     * the handler that replaces the list.
     */
    private void initData() {
        if (StringUtils.isNotBlank(mUserId)) {
            showLoadingDialog();
            mOrderService.getExchangeOrderList(mUserId, "" + currentPage, "" + pageSize,
                    mInitGetReturnGoodsOrderListHandler);
        }
    }

    /**
     * Handles pull-up replies. The overlay is dismissed first for every message, including unknown
     * what values.
     */
    private Handler mGetReturnGoodsOrderListHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
            // 错误码
            case ResponseCode.ERROR:
                // 系统错误码
            case ResponseCode.WARN:
                if (msg != null && msg.obj != null) {
                    showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                }
                // Steps back the page that onLoadding advanced so the next pull-up asks for it
                // again. For example, with page 3 failing, currentPage returns to 2 and the next
                // pull-up requests 3 again.
                currentPage--;
                fl_apply_return_order_list_refreshLayout.loadFinihsed(0, false);
                // Rows already on screen stay visible after a failed pull-up; the empty view
                // appears only if nothing was ever loaded.
                if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                }
                break;
            // Reply code 17 carries the response. Only isOk "0" with a non-null result fills the
            // list; every other outcome shows the empty view only when no rows are shown.
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof ExchangeReturnGoodsOrderListResponse) {
                    ExchangeReturnGoodsOrderListResponse response;
                    response = (ExchangeReturnGoodsOrderListResponse) msg.obj;
                    if (response != null) {
                        if (response.getIsOk().equals("0") && response.getResult() != null) {
                            // A missing or empty list falls through to the else branch below,
                            // which treats it as the end of the data.
                            mReturnOrderListOrderInfoList = response.getResult().getList();
                            if (mReturnOrderListOrderInfoList != null
                                    && mReturnOrderListOrderInfoList.size() > 0) {
                                // Only a page-1 reply replaces the rows; any later page is
                                // appended after what is shown.
                                if (currentPage == 1) {
                                    mReturnGoodsOrderListAdapter.clearAll();
                                }
                                mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListOrderInfoList);
                                if (response.getResult().getPages() != null) {
                                    // 列表page总页数
                                    pageCount = response.getResult().getPages().getTotal_page();
                                }
                                no_apply_for_return_goods_order_list.setVisibility(View.GONE);
                                fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
                                // The layout is told whether this was the last page. For example,
                                // with total_page 3, a reply for page 3 gives currentPage ==
                                // pageCount, so it passes true.
                                fl_apply_return_order_list_refreshLayout.loadFinihsed(
                                        0, currentPage == pageCount);
                            } else {
                                // An empty page is reported as finished without stepping
                                // currentPage back, so the next pull-up goes on from the new page
                                // number.
                                fl_apply_return_order_list_refreshLayout.loadFinihsed(0, true);
                                if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                                }
                            }
                        } else if (StringUtils.isNotBlank(response.getMsg())) {
                            // 判断message是否为空
                            currentPage--;
                            fl_apply_return_order_list_refreshLayout.loadFinihsed(0, false);
                            if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                fl_apply_return_order_list_container.setVisibility(View.GONE);
                            }
                        } else {
                            // With no success flag and no message, the page is stepped back as in
                            // the error case. The empty view is shown only when no rows are on
                            // screen.
                            currentPage--;
                            fl_apply_return_order_list_refreshLayout.loadFinihsed(0, false);
                            if (msg != null && msg.obj != null
                                    && mReturnGoodsOrderListAdapter.getCount() == 0) {
                                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                fl_apply_return_order_list_container.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Handles replies for page 1 from the first load or a pull-down. Unlike the pull-up handler,
     * it does not change currentPage.
     */
    private Handler mInitGetReturnGoodsOrderListHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
            // 错误码
            case ResponseCode.ERROR:
                // 系统错误码
            case ResponseCode.WARN:
                fl_apply_return_order_list_refreshLayout.refreshFinished(0, false);
                if (msg != null && msg.obj != null) {
                    showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                }
                // After any failed refresh the empty view replaces the list, even if rows from an
                // earlier load are still in the adapter.
                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                fl_apply_return_order_list_container.setVisibility(View.GONE);
                break;
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof ExchangeReturnGoodsOrderListResponse) {
                    ExchangeReturnGoodsOrderListResponse response;
                    response = (ExchangeReturnGoodsOrderListResponse) msg.obj;
                    if (response != null) {
                        if (response.getIsOk().equals("0") && response.getResult() != null) {
                            mReturnOrderListOrderInfoList = response.getResult().getList();
                            if (mReturnOrderListOrderInfoList != null
                                    && mReturnOrderListOrderInfoList.size() > 0) {
                                no_apply_for_return_goods_order_list.setVisibility(View.GONE);
                                fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
                                // Both routes into initData leave currentPage at 1, so this branch
                                // normally clears the old rows before the new page is added.
                                if (currentPage == 1) {
                                    mReturnGoodsOrderListAdapter.clearAll();
                                }
                                mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListOrderInfoList);
                                if (response.getResult().getPages() != null) {
                                    // 列表page总页数
                                    pageCount = response.getResult().getPages().getTotal_page();
                                }
                                // With total_page 1 this passes true; with a larger total it
                                // passes false, so a pull-up can fetch page 2.
                                fl_apply_return_order_list_refreshLayout.refreshFinished(
                                        0, currentPage == pageCount);
                            } else {
                                fl_apply_return_order_list_refreshLayout.refreshFinished(0, true);
                                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                fl_apply_return_order_list_container.setVisibility(View.GONE);
                            }
                        } else if (StringUtils.isNotBlank(response.getMsg())) {
                            // 判断message是否为空
                            fl_apply_return_order_list_refreshLayout.refreshFinished(0, false);
                            no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                            fl_apply_return_order_list_container.setVisibility(View.GONE);
                        } else {
                            fl_apply_return_order_list_refreshLayout.refreshFinished(0, false);
                            if (msg != null && msg.obj != null) {
                            }
                            no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                            fl_apply_return_order_list_container.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * ListView item的监听事件
     */
    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the detail screen for the tapped row, and only if that row's order has at
            // least one goods entry.
            Intent intent = new Intent(getActivity(), ExchangeGoodsOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            if (mReturnGoodsOrderListAdapter != null && mReturnGoodsOrderListAdapter.getList() != null
                    && mReturnGoodsOrderListAdapter.getList().size() > 0) {
                // The position is used directly as an index into the adapter's list.
                ExchangeReturnOrderListOrderBean bean = mReturnGoodsOrderListAdapter.getList().get(position);
                if (bean != null) {
                    List<ExchangeGoodsInfo> goodsInfos = bean.getGoodsMobileList();
                    if (goodsInfos != null && goodsInfos.size() > 0) {
                        // Only the first goods entry supplies the sku. If that entry is null, the
                        // order number, sku and return number are left out of the bundle.
                        ExchangeGoodsInfo goodsInfo = goodsInfos.get(0);
                        if (goodsInfo != null) {
                            bundle.putString("orderSn", bean.getOrderSn());
                            bundle.putString("sku", goodsInfo.getCustomCode());
                            bundle.putString("returnSn", bean.getReturnSn());// 退货编码
                        }
                        // Is set to 3 for every row, and the detail screen still starts even when
                        // the identifiers above were skipped.
                        bundle.putInt("applyForType", 3);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * 刷新事件
     */
    private PullToRefreshLayout.OnRefreshListener refreshLayoutListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
            // Returns to page 1, so the init handler clears the rows before it adds the fresh
            // data.
            currentPage = 1;
            initData();
        }

        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
            // For example, with pageCount 3 and currentPage 2, this moves to page 3 and loads it.
            // At page 3 the else branch runs instead and calls loadOver(true).
            if (currentPage < pageCount) {
                currentPage++;
                loadData();
            } else {
                // Reached when currentPage is not below pageCount, so the argument is true unless
                // currentPage somehow went past the total.
                fl_apply_return_order_list_refreshLayout.loadOver(currentPage == pageCount);
            }
        }
    };

    /**
     * The isShowing guard means a second call during an open request adds no second overlay.
     */
    public void showLoadingDialog() {
        if (!isShowing) {
            if (fl_apply_return_order_list_container == null) {
                // Falls back to looking up the container in the activity's views when the field is
                // still unbound.
                fl_apply_return_order_list_container = (FrameLayout) getActivity().findViewById(
                        R.id.fl_apply_return_order_list_container);
            }
            isShowing = true;
            if (fl_apply_return_order_list_container != null) {
                // The full loading layout is used until the first dismissal; after that each load
                // uses the lighter animation layout.
                if (isFirstLoading) {
                    showLoadingLayout(fl_apply_return_order_list_container);
                } else {
                    showLoadingAnimationLayout(fl_apply_return_order_list_container);
                }
            }
        }
    }

    /**
     * Undoes whichever overlay showLoadingDialog chose, and clears isFirstLoading after the first
     * dismissal, so later loads use the animation layout.
     */
    public void dismissLoadingDialog() {
        if (isShowing) {
            isShowing = false;
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_apply_return_order_list_container);
            } else {
                dismissLoadingAnimationLayout(fl_apply_return_order_list_container);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The request goes out only once the view is ready and the fragment is visible; otherwise
        // the call does nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        initData();
    }

}
