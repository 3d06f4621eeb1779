/*
 * Lists the user's return and exchange applications page by page, using a pull-to-refresh list
 * with lazy loading. onAbCreateView wires the adapter, reads the current user id and calls
 * lazyLoad, which fetches page 1 once the fragment is both prepared and visible. Pulling down
 * resets to page 1 and goes through initData and the init handler; pulling up advances currentPage
 * and goes through loadData and the load-more handler. Both handlers clear the loading overlay,
 * merge rows into the adapter, take pageCount from the reply, switch between the list container
 * and the no-orders view, and tell the refresh layout the gesture is done. The handlers and the
 * listeners share currentPage, pageCount and the two loading flags.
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
import com.mireno.adapter.ApplyReturnGoodsOrderListAdapter;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ApplyReturnOrderListGoodsInfo;
import com.talnetra.bg.bean.response.ApplyReturnGoodsOrderListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 退换货申请订单列表
 */
public class ApplyReturnOrderListFragment extends AbLazyLoadBaseFragment {

    @ViewInject(R.id.apply_for_return_goods_orderList)
    private IPullableListView apply_for_return_goods_orderList;

    @ViewInject(R.id.no_apply_for_return_goods_order_list)
    private RelativeLayout no_apply_for_return_goods_order_list;

    @ViewInject(R.id.fl_apply_return_order_list_container)
    private FrameLayout fl_apply_return_order_list_container;

    @ViewInject(R.id.fl_apply_return_order_list_refreshLayout)
    private PullToRefreshLayout fl_apply_return_order_list_refreshLayout;

    @ViewInject(R.id.tv_apply_for_return_goods_order_list_no_order)
    private TextView tv_apply_for_return_goods_order_list_no_order;

    @ViewInject(R.id.tv_apply_return_order_list_go_to_look)
    private TextView tv_apply_return_order_list_go_to_look;

    private OrderService mOrderService;

    private String mUserId;
    /**
     * 1-based page number sent with the next request; load-more raises it before the request and
     * loadMoreFailed lowers it again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total pages from the last successful reply. It starts at 1, so pulling up before any reply
     * only reports the end of the list.
     */
    private int pageCount = 1;

    private ApplyReturnGoodsOrderListAdapter mReturnGoodsOrderListAdapter;

    private List<ApplyReturnOrderListGoodsInfo> mReturnOrderListGoodsInfoList;

    /**
     * Keeps show and dismiss paired, so repeated requests never stack a second overlay.
     */
    private boolean isShowing = false;
    /**
     * The first load uses the full loading layout and later loads use the animation overlay;
     * dismissLoadingDialog flips this flag after the first dismissal.
     */
    private boolean isFirstLoading = true;

    public static ApplyReturnOrderListFragment newInstance() {
        ApplyReturnOrderListFragment fragment = new ApplyReturnOrderListFragment();

        return fragment;
    }

    @Override
    protected void onAbCreateView(View v) {
        mOrderService = new OrderService(mBaseGsonService);
        mReturnOrderListGoodsInfoList = new ArrayList<ApplyReturnOrderListGoodsInfo>();
        mReturnGoodsOrderListAdapter = new ApplyReturnGoodsOrderListAdapter(this, getActivity(),
                mReturnOrderListGoodsInfoList);
        apply_for_return_goods_orderList.setAdapter(mReturnGoodsOrderListAdapter);
        // A blank id makes initData and loadData do nothing, so no request and no overlay appear.
        mUserId = UserService.getCurrentUser(getActivity()).getUserId();
        // isPrepared is inherited and must be set before lazyLoad, because lazyLoad returns early
        // without it.
        isPrepared = true;
        lazyLoad();

        apply_for_return_goods_orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DrawbackDetailActivity.class);
                Bundle bundle = new Bundle();
                // Clicks are ignored while the adapter holds no rows.
                if (mReturnGoodsOrderListAdapter != null &&
                        mReturnGoodsOrderListAdapter.getList() != null &&
                        mReturnGoodsOrderListAdapter.getList().size() > 0) {
                    ApplyReturnOrderListGoodsInfo goodsInfo =
                            mReturnGoodsOrderListAdapter.getList().get(position);
                    if(goodsInfo!=null){
                        bundle.putString("orderSn", goodsInfo.getOrderSn());
                        bundle.putString("sku", goodsInfo.getSkuSn());
                    }
                    // Return type 1 is passed on as is, and any other value is sent as 2.
                    int returnType=goodsInfo.getReturnType()==1?1:2;
                    bundle.putInt("returnType", returnType);
                    bundle.putInt("applyForType", 1);//1->申请退换货

                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        fl_apply_return_order_list_refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always starts again from page 1; the init handler then clears the
                // adapter before adding the new rows.
                currentPage = 1;
                initData();
            }

            @Override
            public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
                // With currentPage 2 and pageCount 3 this requests page 3. At 3 of 3 the else
                // branch tells the layout that no more pages remain.
                if (currentPage < pageCount) {
                    currentPage = currentPage + 1;
                    loadData();
                } else {
                    fl_apply_return_order_list_refreshLayout.loadOver((currentPage == pageCount) ? true : false);
                    return;
                }
            }
        });

        tv_apply_return_order_list_go_to_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().sendBroadcast(new Intent("com.dalbelix.action.gohome"));
                getActivity().finish();
            }
        });
    }

    private void loadData() {
        if (StringUtils.isNotBlank(mUserId)) {
            showLoadingDialog();
            // This is the same request as in initData. Only the handler differs, and the handler
            // decides whether the rows are appended and finished as a load or reported as a
            // refresh.
            mOrderService.getApplyForReturnOrderList(mUserId, "" + currentPage, "" + pageSize, "-1", mGetReturnGoodsOrderListHandler);
        }
    }

    private void initData() {
        if (StringUtils.isNotBlank(mUserId)) {
            showLoadingDialog();
            mOrderService.getApplyForReturnOrderList(mUserId, "" + currentPage, "" + pageSize, "-1",
                    mInitGetReturnGoodsOrderListHandler);
        }
    }

    private void loadMoreFailed() {
        // Moves the page back so the next pull-up asks for the same page again, e.g. a failed page
        // 3 leaves currentPage at 2. The load-more handler also calls this when a page comes back
        // empty.
        currentPage = currentPage - 1;
        // Ends the pull-up gesture without marking the list as finished.
        fl_apply_return_order_list_refreshLayout.loadFinihsed(0, false);
    }

    public void showLoadingDialog() {
        if (!isShowing) {
            if (fl_apply_return_order_list_container == null) {
                // Falls back to looking the container up in the activity in case the injected
                // field is still null.
                fl_apply_return_order_list_container = (FrameLayout) getActivity()
                        .findViewById(R.id.fl_apply_return_order_list_container);
            }
            // The flag is set even when no container is found, so the next dismissLoadingDialog
            // still resets it.
            isShowing = true;
            if (fl_apply_return_order_list_container != null) {
                if (isFirstLoading) {
                    showLoadingLayout(fl_apply_return_order_list_container);
                } else {
                    showLoadingAnimationLayout(fl_apply_return_order_list_container);
                }
            }
        }
    }

    /**
     * Handles load-more replies. What 17 carries the response object, while 0 and 18 show msg.obj
     * as a toast and switch to the no-orders view when no rows are loaded.
     */
    private Handler mGetReturnGoodsOrderListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The overlay is cleared before any branch runs, so every outcome, failures included,
            // removes it.
            dismissLoadingDialog();
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ApplyReturnGoodsOrderListResponse) {
                        ApplyReturnGoodsOrderListResponse response = (ApplyReturnGoodsOrderListResponse) msg.obj;
                        if (response != null) {
                            // Only isOk "0" with a result counts as success. Anything else shows
                            // the no-orders view when no rows are loaded.
                            if (response.getIsOk().equals("0") && response.getResult() != null) {
                                mReturnOrderListGoodsInfoList = response.getResult().getList();
                                if (mReturnOrderListGoodsInfoList != null
                                        && mReturnOrderListGoodsInfoList.size() > 0) {
                                    // Existing rows are cleared only when page 1 arrives; later
                                    // pages are appended after them.
                                    if (currentPage == 1) {
                                        mReturnGoodsOrderListAdapter.clearAll();
                                    }
                                    mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListGoodsInfoList);
                                    if (response.getResult().getPages() != null) {
                                        // pageCount is refreshed from each reply, so a total that
                                        // changes on the server moves the end-of-list check.
                                        pageCount = response.getResult().getPages().getTotal_page();
                                    }
                                    no_apply_for_return_goods_order_list.setVisibility(View.GONE);
                                    fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
                                    // The second argument is true once the last page is reached,
                                    // e.g. page 3 of 3, which lets the layout show that nothing
                                    // remains.
                                    fl_apply_return_order_list_refreshLayout.loadFinihsed(0,
                                            (currentPage == pageCount) ? true : false);
                                } else {
                                    // An empty page leaves rows that are already shown in place;
                                    // the no-orders view appears only when the adapter holds
                                    // nothing.
                                    if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                                        no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                        fl_apply_return_order_list_container.setVisibility(View.GONE);
                                    }
                                    loadMoreFailed();
                                }
                            } else if (StringUtils.isNotBlank(response.getMsg())) {
                                if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                                }
                                loadMoreFailed();
                            } else if (msg != null && msg.obj != null) {

                                if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                                }
                                loadMoreFailed();
                            }
                        }
                    }
                    break;

                case ResponseCode.ERROR:
                    if (msg != null && msg.obj != null) {
                        // The server's text is shown as a toast only when the message carries an
                        // object.
                        showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                        no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                        fl_apply_return_order_list_container.setVisibility(View.GONE);
                    }
                    // The page is rolled back so the failed page can be requested again.
                    loadMoreFailed();

                    break;
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    if (mReturnGoodsOrderListAdapter.getCount() == 0) {
                        no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                        fl_apply_return_order_list_container.setVisibility(View.GONE);
                    }
                    // The last case has no break, so this is the end of the switch.
                    loadMoreFailed();
            }
        }
    };

    /**
     * 初始化获取退货商品信息
     */
    private Handler mInitGetReturnGoodsOrderListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The overlay is dismissed before the reply is parsed, the reverse order of the
            // load-more handler, though both always dismiss it.
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ApplyReturnGoodsOrderListResponse) {
                        ApplyReturnGoodsOrderListResponse response = (ApplyReturnGoodsOrderListResponse) msg.obj;
                        if (response != null) {
                            if (response.getIsOk().equals("0") && response.getResult() != null) {
                                mReturnOrderListGoodsInfoList = response.getResult().getList();
                                if (mReturnOrderListGoodsInfoList != null
                                        && mReturnOrderListGoodsInfoList.size() > 0) {
                                    no_apply_for_return_goods_order_list.setVisibility(View.GONE);
                                    fl_apply_return_order_list_container.setVisibility(View.VISIBLE);
                                    // Refreshes always use page 1, so the adapter is cleared and
                                    // the new rows replace the old ones.
                                    if (currentPage == 1) {
                                        mReturnGoodsOrderListAdapter.clearAll();
                                    }
                                    mReturnGoodsOrderListAdapter.addCurrentPageData(mReturnOrderListGoodsInfoList);
                                    if (response.getResult().getPages() != null) {
                                        pageCount = response.getResult().getPages().getTotal_page();
                                    }
                                    // 告诉刷新控件刷新完毕
                                    fl_apply_return_order_list_refreshLayout.refreshFinished(0,
                                            currentPage == pageCount ? true : false);
                                } else {
                                    // An empty result shows the no-orders view, while the refresh
                                    // still finishes normally.
                                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                                    fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage == pageCount);
                                }
                            } else if (StringUtils.isNotBlank(response.getMsg())) {
                                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                fl_apply_return_order_list_container.setVisibility(View.GONE);
                                fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage == pageCount);
                            } else if (msg != null && msg.obj != null) {

                                no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                                fl_apply_return_order_list_container.setVisibility(View.GONE);
                                fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage == pageCount);
                            }
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                    if (msg != null && msg.obj != null) {
                        // Errors also show the no-orders view. Unlike load-more, this happens even
                        // if rows were already loaded.
                        showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                    }

                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                    fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage == pageCount);
                    break;
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                    }

                    no_apply_for_return_goods_order_list.setVisibility(View.VISIBLE);
                    fl_apply_return_order_list_container.setVisibility(View.GONE);
                    fl_apply_return_order_list_refreshLayout.refreshFinished(0, currentPage == pageCount);
                    break;

            }
        }
    };

    public void dismissLoadingDialog() {
        if (isShowing) {
            isShowing = false;
            // The first dismissal removes the full loading layout; from then on only the animation
            // overlay is shown and removed.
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
        // Both flags must be set: isPrepared once the views are wired, and isVisible from the
        // parent fragment class.
        if (!isPrepared || !isVisible) {
            return;
        }
        initData();
    }

    @Override
    protected int getLayoutResID() {
        // The layout comes from this resource ID, which holds the injected views above.
        return R.layout.fragment_apply_return_list;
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
