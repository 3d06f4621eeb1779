/*
 * Shows a paged list filtered by an audit status that is passed in through the fragment arguments.
 * initList resets to page 1 and asks the presenter for the first page; the answer arrives in
 * initReturnOrderList, which replaces the rows. Pulling up calls onLoadMore, which asks for the
 * next page; that answer arrives in queryReturnOrderList, which appends. currentPage and pageCount
 * are shared between these paths: each response recomputes pageCount from the total record count,
 * and shoeErrorView rolls currentPage back when a request fails.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentBaojiaListBinding;
import com.mireno.activity.ui.adapter.BaoJiaListAdapter;
import com.mireno.activity.ui.entity.BaoJiaListBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.ui.iView.IBaoJiaListView;
import com.mireno.activity.ui.presenter.BaoJiaListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaoJiaListFragment extends BaseFragment<FragmentBaojiaListBinding, BaoJiaListPresenter> implements IBaoJiaListView,
        OnLoadMoreListener, OnRefreshListener {

    private BaoJiaListAdapter mReturnGoodsOrderListAdapter;
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalNum = 10;
    /**
     * pageCount starts at 2, so before any response has arrived one load-more is allowed.
     */
    private int pageCount = 2;
    private ReturnOrderListBeanNew.RootBean currentRootBean;
    private LinearLayoutManager linearLayoutManager;
    private List<ReturnGoodsReason> returnStatus = new ArrayList<>();
    private String paramsAuditStatus = "";


    /**
     * Stores the status filter in the arguments, where initView reads it back with "" as the
     * default.
     */
    public static BaoJiaListFragment newInstance(String paramsAuditStatus) {
        BaoJiaListFragment fragment = new BaoJiaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paramsAuditStatus", paramsAuditStatus);
        fragment.setArguments(bundle);
        return fragment;

    }

    private void loadData() {
        presenter.queryReturnOrderList(currentPage + "", pageSize + "", paramsAuditStatus);
    }

    @Override
    protected BaoJiaListPresenter setupPresenter() {
        return new BaoJiaListPresenter(this);
    }


    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            paramsAuditStatus = bundle.getString("paramsAuditStatus", "");
        }

    }

    @Override
    protected void initData() {

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        mReturnGoodsOrderListAdapter = new BaoJiaListAdapter(new ArrayList<>());
        binding.applyForReturnGoodsOrderList.setAdapter(mReturnGoodsOrderListAdapter);

        // The first page is requested as soon as the adapter and listeners exist.
        initList();
    }

    @Override
    public void onLoadMore(RefreshLayout mRefreshLayout) {
        // Load-more only requests a page while the current page is below the page count; past that
        // it just closes the footer.
        if (currentPage < pageCount) {
            // The page number is raised before the request, and shoeErrorView lowers it again if
            // the request fails.
            currentPage++;
            loadData();
        } else {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout mRefreshLayout) {
        initList();
    }

    private void initList() {
        // Every full reload starts again from page 1, which discards any load-more progress.
        currentPage = 1;
        presenter.initReturnOrderList(currentPage + "", pageSize + "", paramsAuditStatus);
    }

    @Override
    public void queryReturnOrderList(BaoJiaListBean returnOrderListBeanNew) {
        if (returnOrderListBeanNew != null) {
            List<BaoJiaListBean.RootBean> results = returnOrderListBeanNew.getResults();
            totalNum = returnOrderListBeanNew.getTotalRecord();
            // pageCount is the ceiling of totalNum / pageSize. For example, 23 records at 10 per
            // page give 2 with remainder 3, so pageCount is 3.
            int remainder = totalNum % pageSize;
            pageCount = totalNum / pageSize;
            if (remainder != 0) {
                pageCount += 1;
            }
            // Reaching the last page locks the footer into its no-more-data state; otherwise it
            // closes normally.
            if (currentPage == pageCount) {
                binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.pulltorefreshlayout.finishLoadMore(true);
            }
            // Rows are appended only when the page has rows; an empty page only closes the footer.
            if (results != null && results.size() > 0) {
                mReturnGoodsOrderListAdapter.addItems(results);
            }
        }
    }

    @Override
    public void initReturnOrderList(BaoJiaListBean returnOrderListBeanNew) {
        // This computes the same page count as queryReturnOrderList. With 0 records pageCount is
        // 0, so the equality below fails and the plain finishRefresh path runs, while the empty
        // view further down still appears.
        totalNum = returnOrderListBeanNew.getTotalRecord();
        int remainder = totalNum % pageSize;
        pageCount = totalNum / pageSize;
        if (remainder != 0) {
            pageCount += 1;
        }
        if (currentPage == pageCount) {
            binding.pulltorefreshlayout.finishRefreshWithNoMoreData();
        } else {
            binding.pulltorefreshlayout.finishRefresh(true);
        }
        if (returnOrderListBeanNew != null) {
            List<BaoJiaListBean.RootBean> results = returnOrderListBeanNew.getResults();
            if (results != null && results.size() > 0) {
                // resetList replaces all rows, unlike addItems, which appends them.
                mReturnGoodsOrderListAdapter.resetList(results);
                showNoData(false);
            } else {
                showNoData(true);
            }
        }
    }


    /**
     * The empty view and the refresh layout are swapped, so while the empty view is shown
     * pull-to-refresh cannot be reached until a later initList (for example on resume) brings rows
     * back.
     */
    private void showNoData(boolean isShow) {
        if (isShow) {
            binding.lyNoData.setVisibility(View.VISIBLE);
            binding.pulltorefreshlayout.setVisibility(View.GONE);
        } else {
            binding.lyNoData.setVisibility(View.GONE);
            binding.pulltorefreshlayout.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each time the fragment resumes, the list reloads from page 1.
        initList();
    }

    /**
     * A failed page load or pull-to-refresh ends its indicator and keeps the rows; a failed first
     * load shows the empty view.
     */
    @Override
    public void shoeErrorView() {
        if (currentPage > 1) {
            // Undoing the increment from onLoadMore means the next pull asks for the same page
            // again.
            currentPage--;
            binding.pulltorefreshlayout.finishLoadMore(false);
        } else if (binding.pulltorefreshlayout.getState() == RefreshState.Refreshing) {
            binding.pulltorefreshlayout.finishRefresh(false);
        } else {
            showNoData(true);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_baojia_list;
    }


}
