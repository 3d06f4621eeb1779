/*
 * Shows a paged, filterable list of refund requests for one order number and lets the user cancel
 * a refund from either of two row actions. Requests go through OrderReturnListPresenter with type
 * "0". initList loads page 1 and its answer replaces the rows, while onLoadMore fetches the next
 * page and its answer is appended. currentPage, pageCount, returnOrderStatus and currentRootBean
 * are shared between the request methods, the dialogs and the presenter callbacks.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentReturnListBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.adapter.ReturnMoneyOrderListAdapter;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.ui.iView.IOrderReturnListView;
import com.mireno.activity.ui.presenter.OrderReturnListPresenter;
import com.mireno.activity.util.OrderStatusUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReturnMoneyOrderListFragment extends BaseFragment<FragmentReturnListBinding, OrderReturnListPresenter> implements IOrderReturnListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * One-based page index. It is reset to 1 by initList, raised by onLoadMore and lowered again
     * by shoeErrorView when that load fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalNum = 10;
    /**
     * Set to 2 before the first response so that one load-more can go ahead. After that, each
     * response sets it from the total record count.
     */
    private int pageCount = 2;
    /**
     * Row picked by the last row action, read later by cancleRerund once a dialog is confirmed.
     */
    private ReturnOrderListBeanNew.RootBean currentRootBean;
    private LinearLayoutManager linearLayoutManager;
    private ReturnMoneyOrderListAdapter mReturnMoneyOrderListAdapter;
    private ReturnReasonDialog returnReasonDialog;
    private List<ReturnGoodsReason> returnStatus = new ArrayList<>();
    /**
     * Status filter code sent with every request. initData sets it to the first status entry, and
     * the filter dialog changes it afterwards.
     */
    private String returnOrderStatus = "";
    private int currentSelected = 0;
    private String orderSn = "";

    /**
     * Puts the order number in the arguments under "orderSn". initView reads it back and falls
     * back to an empty string when the key is missing.
     */
    public static ReturnMoneyOrderListFragment newInstance(String orderSn) {
        ReturnMoneyOrderListFragment returnMoneyOrderListFragment = new ReturnMoneyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        returnMoneyOrderListFragment.setArguments(bundle);
        return returnMoneyOrderListFragment;
    }

    private void loadData() {
        // Fetches the page in currentPage for the current filter. The response is appended in
        // queryReturnOrderList.
        presenter.queryReturnOrderList(currentPage + "", pageSize + "", returnOrderStatus, "0", orderSn);
    }

    @Override
    protected OrderReturnListPresenter setupPresenter() {
        return new OrderReturnListPresenter(this);
    }

    /**
     * Its single confirm button also cancels the refund of currentRootBean, so the caller must set
     * that field first.
     */
    private void showTip() {
        CommonDialog.Builder.with(getContext()).setTitle(R.string.i_know).setContent(R.string.tip_close_return_money).setPositiveText(R.string.confirm).setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleRerund();
            }
        }).show();
    }

    private void cancleRerund() {
        // Sends the refund id, the current time in milliseconds as a string and the user id. On
        // success the presenter calls cancelRefund.
        presenter.cancelRefund(currentRootBean.getRefundId(), String.valueOf(Calendar.getInstance().getTimeInMillis()), UserCenter.getUserId());
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            orderSn = bundle.getString("orderSn","");
        }
    }

    @Override
    protected void initData() {
        // The first status entry becomes the default filter and its label is shown. An empty
        // status list would make get(0) throw.
        returnStatus = OrderStatusUtil.getReturnMoneyStatusList();
        binding.tvOrderType.setText(returnStatus.get(0).getReasonContent());
        returnOrderStatus = returnStatus.get(0).getReasonNumber();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        mReturnMoneyOrderListAdapter = new ReturnMoneyOrderListAdapter(new ArrayList<ReturnOrderListBeanNew.RootBean>(), onReturnMoneyItemClick);
        binding.applyForReturnGoodsOrderList.setAdapter(mReturnMoneyOrderListAdapter);
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });
        // The first request is sent only after the filter code and adapter are set up, because its
        // answer goes to the adapter.
        initList();
    }


    private ReturnMoneyOrderListAdapter.OnReturnMoneyItemClick onReturnMoneyItemClick = new ReturnMoneyOrderListAdapter.OnReturnMoneyItemClick() {

        @Override
        public void iKnow(ReturnOrderListBeanNew.RootBean rootBean) {
            // Both row actions store the row first, because the dialog callbacks read
            // currentRootBean only when a button is pressed.
            currentRootBean = rootBean;
            showTip();
        }

        @Override
        public void cancle(ReturnOrderListBeanNew.RootBean rootBean) {
            currentRootBean = rootBean;
            CommonDialog.Builder.with(getContext()).setTitle(R.string.confirm_return_money).setContent(R.string.tip_kf_cancle).setPositiveText(R.string.confirm).setPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancleRerund();
                }
            }).setNegativeText(R.string.cancel).show();
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page only while pages remain. For example, with pageCount 2 the first
        // pull asks for page 2 and the next one reports no more data.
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

    private void showFilter() {
        // A new dialog is built on each tap, with a fixed title, opened on the entry at
        // currentSelected.
        returnReasonDialog = new ReturnReasonDialog(getActivity(), "退款状态", returnStatus, selectReturnReason, currentSelected);
        if (!returnReasonDialog.isShowing()) {
            returnReasonDialog.show();
        }
    }

    ReturnReasonDialog.SelectReturnReason selectReturnReason = new ReturnReasonDialog.SelectReturnReason() {
        @Override
        public void select(ReturnGoodsReason reason, int position) {
            // A new status resets paging through initList, so the rows of the old filter are
            // replaced rather than mixed with the new ones.
            returnOrderStatus = reason.getReasonNumber();
            currentSelected = position;
            binding.tvOrderType.setText(reason.getReasonContent());
            initList();
        }
    };

    private void initList() {
        // Every full reload starts at page 1, and its answer replaces the adapter contents instead
        // of appending.
        currentPage = 1;
        presenter.initReturnOrderList(currentPage + "", pageSize + "", returnOrderStatus, "0", orderSn);
    }

    @Override
    public void queryReturnOrderList(ReturnOrderListBeanNew orderReturnListBean) {
        if (orderReturnListBean != null) {
            List<ReturnOrderListBeanNew.RootBean> results = orderReturnListBean.getResults();
            int totalRecord = orderReturnListBean.getTotalRecord();
            totalNum = totalRecord;
            // Ceiling division. 31 records with pageSize 10 leave 31 % 10 = 1, so 31 / 10 + 1 = 4
            // pages.
            pageCount = totalNum % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
            if (currentPage == pageCount) {
                binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.pulltorefreshlayout.finishLoadMore(true);
            }
            // Only a non-empty page is appended, and the rows already loaded stay as they are.
            if (results != null && results.size() > 0) {
                mReturnMoneyOrderListAdapter.addItems(results);
            }
        }
    }

    @Override
    public void initReturnOrderList(ReturnOrderListBeanNew orderReturnListBean) {
        // A null response returns at once, leaving the refresh indicator and the current rows
        // untouched.
        if (orderReturnListBean == null) {
            return;
        }
        int totalRecord = orderReturnListBean.getTotalRecord();
        totalNum = totalRecord;
        pageCount = totalNum % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
        // With 0 records pageCount becomes 0, which differs from currentPage 1, so the refresh
        // finishes normally and the empty layout below takes over.
        if (currentPage == pageCount) {
            binding.pulltorefreshlayout.finishRefreshWithNoMoreData();
        } else {
            binding.pulltorefreshlayout.finishRefresh(true);
        }
        if (orderReturnListBean != null) {
            List<ReturnOrderListBeanNew.RootBean> results = orderReturnListBean.getResults();
            // Non-empty results replace the rows and show the list, while an empty or null result
            // list shows the empty layout.
            if (results != null && results.size() > 0) {
                mReturnMoneyOrderListAdapter.resetList(results);
                showNoData(false);
            } else {
                showNoData(true);
            }
        }
    }

    private void showNoData(boolean needShow) {
        // Exactly one of the two layouts is visible at a time, because each branch shows one and
        // hides the other.
        if (needShow) {
            binding.lyNoData.setVisibility(View.VISIBLE);
            binding.pulltorefreshlayout.setVisibility(View.GONE);
        } else {
            binding.lyNoData.setVisibility(View.GONE);
            binding.pulltorefreshlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancelRefund() {
        // After the cancel succeeds, page 1 is fetched again so the changed row is displayed.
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
        // Reloads page 1 on every resume, replacing the rows with fresh data.
        initList();
    }

    @Override
    public void shoeErrorView() {
        // A failed load-more moves the page back so the next pull retries it. A failed
        // pull-to-refresh only stops the animation, and any other failure shows the empty layout.
        if (currentPage > 1) {
            currentPage--;
            binding.pulltorefreshlayout.finishLoadMore(false);
        } else if (binding.pulltorefreshlayout.getState() == RefreshState.Refreshing) {
            binding.pulltorefreshlayout.finishRefresh(false);
        } else {
            showNoData(true);
        }
    }
}
