/*
 * Shows a paged, filterable list of return-goods requests for one order number, and lets the user
 * contact customer service, cancel a request or add shipping details. Every load goes through
 * OrderReturnListPresenter with type "1", the status code picked in the filter dialog and the
 * order number from the arguments, and the presenter answers through the IOrderReturnListView
 * callbacks. initList goes back to page 1 and its answer replaces the adapter rows, while
 * onLoadMore moves currentPage forward and its answer is appended. currentPage, pageCount and
 * returnOrderStatus are shared by these paths, and pageCount is worked out again from the total
 * record count of each response.
 */
package com.mireno.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentReturnListBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.activity.OrderReturnAddExpressActivity;
import com.mireno.activity.ui.adapter.ReturnGoodsOrderListAdapter;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.ui.iView.IOrderReturnListView;
import com.mireno.activity.ui.presenter.OrderReturnListPresenter;
import com.mireno.activity.util.OrderStatusUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReturnGoodsOrderListFragment extends BaseFragment<FragmentReturnListBinding, OrderReturnListPresenter> implements IOrderReturnListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * One-based page index sent to the presenter. onLoadMore raises it before a request, and
     * shoeErrorView lowers it again if that request fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalNum = 10;
    /**
     * Starts at 2 so that the first pull-to-load-more can ask for page 2 before any response has
     * set the real count.
     */
    private int pageCount = 2;
    /**
     * Row whose action opened a dialog or screen. It is kept in a field because the dialog's
     * confirm callback runs later, and refoundCancle reads it then.
     */
    private ReturnOrderListBeanNew.RootBean currentRootBean;
    private ReturnGoodsOrderListAdapter mReturnGoodsOrderListAdapter;
    private ReturnReasonDialog returnReasonDialog;
    private List<ReturnGoodsReason> returnStatus = new ArrayList<>();
    /**
     * Status code sent with every request. initStatus sets it from the first status entry, and the
     * filter dialog sets it after that.
     */
    private String returnOrderStatus = "";
    /**
     * Index of the chosen filter entry, passed back to the dialog so it opens with that entry
     * already selected.
     */
    private int currentSelected = 0;
    private String orderSn = "";

    /**
     * Stores the order number under the "orderSn" key, which initView reads back. If the bundle or
     * the key is missing, orderSn stays empty.
     */
    public static ReturnGoodsOrderListFragment newInstance(String orderSn) {
        ReturnGoodsOrderListFragment returnGoodsOrderListFragment = new ReturnGoodsOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        returnGoodsOrderListFragment.setArguments(bundle);
        return returnGoodsOrderListFragment;
    }

    @Override
    protected OrderReturnListPresenter setupPresenter() {
        return new OrderReturnListPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderSn = bundle.getString("orderSn","");
        }
        binding.tvTitleLeft.setText(getResources().getString(R.string.return_title_goods));
    }

    /**
     * Makes the first entry of the status list the default filter. The list from OrderStatusUtil
     * must not be empty, or get(0) throws.
     */
    private void initStatus() {
        returnStatus = OrderStatusUtil.getReturnGoodsStatusList();
        binding.tvOrderType.setText(returnStatus.get(0).getReasonContent());
        returnOrderStatus = returnStatus.get(0).getReasonNumber();
    }

    @Override
    protected void initData() {
        // initStatus has to run before initList so that the first request already carries a status
        // code.
        initStatus();
        mReturnGoodsOrderListAdapter = new ReturnGoodsOrderListAdapter(new ArrayList<>(), onReturnGoodsItemClick);
        binding.applyForReturnGoodsOrderList.setAdapter(mReturnGoodsOrderListAdapter);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });
        initList();
    }

    private void loadData() {
        // Requests the page held in currentPage. The answer arrives in queryReturnOrderList and is
        // appended to the rows.
        presenter.queryReturnOrderList(currentPage + "", pageSize + "", returnOrderStatus, "1", orderSn);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With pageCount 3, pages 2 and 3 are requested, and a further pull only marks that there
        // is no more data.
        if (currentPage < pageCount) {
            currentPage++;
            loadData();
        } else {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initList();
    }

    private ReturnGoodsOrderListAdapter.OnReturnGoodsItemClick onReturnGoodsItemClick = new ReturnGoodsOrderListAdapter.OnReturnGoodsItemClick() {

        @Override
        public void iKnow(ReturnOrderListBeanNew.RootBean rootBean) {
            // Registers the current user's id and profile data with the Unicorn SDK before opening
            // its customer-service screen, so the session is tied to that user.
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = UserCenter.getUserId();
            ysfUserInfo.data = UserCenter.userInfoData();
            Unicorn.setUserInfo(ysfUserInfo);
            final ConsultSource source = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
            Unicorn.openServiceActivity(getActivity(), getString(R.string.kf_online), source);
        }

        @Override
        public void cancle(ReturnOrderListBeanNew.RootBean rootBean) {
            // Saves the row before showing the confirm dialog. The dialog's positive button then
            // cancels this row through refoundCancle.
            currentRootBean = rootBean;
            CommonDialog.Builder.with(getContext()).setTitle(R.string.confirm_return_goods).setContent(R.string.tip_kf_cancle).setPositiveText(R.string.confirm).setPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refoundCancle();
                }
            }).setNegativeText(R.string.cancel).show();
        }

        @Override
        public void addShip(ReturnOrderListBeanNew.RootBean rootBean) {
            currentRootBean = rootBean;
            // Passes the row's order info and refund id, under the keys "parcelable" and
            // "returnSn", to the screen where shipping details are entered.
            Intent intent = new Intent(getActivity(), OrderReturnAddExpressActivity.class);
            intent.putExtra("parcelable", currentRootBean.getOrderInfo());
            intent.putExtra("returnSn", currentRootBean.getRefundId());
            ReturnGoodsOrderListFragment.this.startActivity(intent);
        }
    };

    private void showTip() {
        CommonDialog.Builder.with(getContext()).setTitle(R.string.i_know).setContent(R.string.tip_close_return_goods).setPositiveText(R.string.confirm).show();
    }

    //取消退款
    private void refoundCancle() {
        // Cancels the refund of currentRootBean, sending its refund id, the current time in
        // milliseconds as a string and the user id. Success comes back through cancelRefund.
        presenter.cancelRefund(currentRootBean.getRefundId(), String.valueOf(Calendar.getInstance().getTimeInMillis()), UserCenter.getUserId());
    }

    private void showFilter() {
        // Builds a new dialog on every tap, with a fixed title, opened on the entry at
        // currentSelected.
        returnReasonDialog = new ReturnReasonDialog(getActivity(), "退货状态", returnStatus, selectReturnReason, currentSelected);
        if (!returnReasonDialog.isShowing()) {
            returnReasonDialog.show();
        }
    }

    ReturnReasonDialog.SelectReturnReason selectReturnReason = new ReturnReasonDialog.SelectReturnReason() {
        @Override
        public void select(ReturnGoodsReason reason, int position) {
            // Stores the picked status and position, updates the label and reloads from page 1, so
            // the old filter's rows are replaced rather than appended.
            returnOrderStatus = reason.getReasonNumber();
            currentSelected = position;
            binding.tvOrderType.setText(reason.getReasonContent());
            initList();
        }
    };

    /**
     * Starts over at page 1. The answer arrives in initReturnOrderList, which replaces the list
     * instead of appending to it.
     */
    private void initList() {
        currentPage = 1;
        presenter.initReturnOrderList(currentPage + "", pageSize + "", returnOrderStatus, "1", orderSn);
    }

    @Override
    public void queryReturnOrderList(ReturnOrderListBeanNew orderReturnListBean) {
        if (orderReturnListBean != null) {
            List<ReturnOrderListBeanNew.RootBean> results = orderReturnListBean.getResults();
            int totalRecord = orderReturnListBean.getTotalRecord();
            totalNum = totalRecord;
            // Rounds up. 25 records with pageSize 10 give 25 % 10 = 5, so 25 / 10 + 1 = 3 pages,
            // while 20 records give exactly 2.
            pageCount = totalNum % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
            // Once the last page has arrived, further load-more gestures are turned off. Otherwise
            // the load-more indicator just stops.
            if (currentPage == pageCount) {
                binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.pulltorefreshlayout.finishLoadMore(true);
            }
            // A null or empty page adds nothing and leaves the rows already shown in place.
            if (results != null && results.size() > 0) {
                mReturnGoodsOrderListAdapter.addItems(results);
            }
        }
    }

    @Override
    public void shoeErrorView() {
        // A page above 1 means the failed request came from onLoadMore. The page is stepped back,
        // so the next pull asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
            binding.pulltorefreshlayout.finishLoadMore(false);
        } else if (binding.pulltorefreshlayout.getState() == RefreshState.Refreshing) {
            binding.pulltorefreshlayout.finishRefresh(false);
        } else {
            showNoData(true);
        }
    }

    /**
     * Switches between the empty-state layout and the refresh layout. Showing one always hides the
     * other.
     */
    private void showNoData(boolean needShow) {
        if (needShow) {
            binding.lyNoData.setVisibility(View.VISIBLE);
            binding.pulltorefreshlayout.setVisibility(View.GONE);
        } else {
            binding.lyNoData.setVisibility(View.GONE);
            binding.pulltorefreshlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initReturnOrderList(ReturnOrderListBeanNew orderReturnListBean) {
        if (orderReturnListBean != null) {
            List<ReturnOrderListBeanNew.RootBean> results = orderReturnListBean.getResults();
            int totalRecord = orderReturnListBean.getTotalRecord();
            totalNum = totalRecord;
            pageCount = totalNum % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
            // With 0 records, pageCount is 0 / 10 = 0. currentPage 1 differs from it, so the
            // refresh ends normally, and the empty view below covers the list if no rows came
            // back.
            if (currentPage == pageCount) {
                binding.pulltorefreshlayout.finishRefreshWithNoMoreData();
            } else {
                binding.pulltorefreshlayout.finishRefresh(true);
            }
            // Non-empty results replace all adapter rows and bring the list back into view. Empty,
            // null or missing results show the empty layout.
            if (results != null && results.size() > 0) {
                mReturnGoodsOrderListAdapter.resetList(results);
                showNoData(false);
            } else {
                showNoData(true);
            }
        } else {
            showNoData(true);
        }
    }

    @Override
    public void cancelRefund() {
        // After a successful cancel, the list is reloaded from page 1 so the row shows its new
        // state.
        showToast(R.string.cancle_success);
        initList();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_return_list;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume reloads page 1 and replaces the rows, so changes made while the fragment was
        // hidden show up once it is visible again.
        initList();
    }

}
