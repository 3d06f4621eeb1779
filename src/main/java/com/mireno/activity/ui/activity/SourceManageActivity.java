/*
 * Shows the user's materials as a two-column staggered grid, fetched page by page through the
 * presenter, with pull-to-refresh, load-more and per-item delete. initView builds the list and a
 * SourceQueryBuilder, then asks the presenter for page 1. The presenter answers through
 * initMineMaterialListByPageBean, which replaces the list, or loadMoreMineMaterialListByPageBean,
 * which appends to it. Both share pageNo, pageCount and mResultsBeans, the list the adapter reads.
 * A delete stores the tapped index in mPosition, and sendDeleteResult removes that same index once
 * the presenter reports back.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivitySourceManageBinding;
import com.mireno.activity.ui.adapter.SourceManageAdapter;
import com.mireno.activity.ui.entity.MineMaterialListByPageBean;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.iView.ISourceManageView;
import com.mireno.activity.ui.presenter.SourceManagePresenter;
import com.mireno.activity.view.MarginDecoration;
import com.mireno.activity.view.StaggeredDividerItemDecoration;
import com.mireno.activity.view.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SourceManageActivity extends BaseTitleActivity<ActivitySourceManageBinding, SourceManagePresenter> implements ISourceManageView, OnLoadMoreListener, OnRefreshListener {

    private SourceManageAdapter mSourceManageAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear, addAll and
     * remove, each followed by a notify call.
     */
    List<MineMaterialListByPageBean.ResultsBean> mResultsBeans = new ArrayList<>();
    private StaggeredGridLayoutManager manager;
    private int totalNum;


    /**
     * Reused for every request; after initView only its page number changes.
     */
    private SourceQueryBuilder sourceQueryBuilder = new SourceQueryBuilder();
    private int pageNo = 1;
    /**
     * Derived from totalRecord and pageSize in both load callbacks and compared with pageNo to
     * decide whether more pages exist.
     */
    private int pageCount = 1;
    private int pageSize = 10;
    private String word = "";


    @Override
    protected int setupLayoutId() {
        return R.layout.activity_source_manage;
    }

    @Override
    protected SourceManagePresenter setupPresenter() {
        return new SourceManagePresenter(this);
    }


    /**
     * Index of the item whose delete is pending; sendDeleteResult reads it because that callback
     * receives only a message.
     */
    private int mPosition;

    @Override
    protected void initView(TitleView titleView) {
        titleView.setBackTitle("素材管理");

        binding.recyclerviewShow.setLayoutManager(manager);
        binding.recyclerviewShow.addItemDecoration(new StaggeredDividerItemDecoration(this, 0));
        binding.recyclerviewShow.setHasFixedSize(true);
        binding.recyclerviewShow.setItemAnimator(null);
        binding.recyclerviewShow.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerviewShow.setHasFixedSize(true);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans to fill gaps.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerviewShow.setLayoutManager(manager);

        mSourceManageAdapter = new SourceManageAdapter(mResultsBeans);
        mSourceManageAdapter.setOnDeleteSelect(new SourceManageAdapter.OnDeleteSelect() {
            @Override
            public void onItemClick(int position) {
                // The index is stored at tap time, so the list must not change order before the
                // delete result arrives.
                mPosition=position;
                presenter.delSource(mResultsBeans.get(position).getSourceId());
            }
        });
        binding.recyclerviewShow.setAdapter(mSourceManageAdapter);
        binding.recyclerviewShow.setHasFixedSize(true);

        // Channel code and page size stay fixed for the life of the screen; only the page number
        // varies.
        sourceQueryBuilder.setChannelCode("HQ01S116");
        sourceQueryBuilder.setPageNo(1);
        sourceQueryBuilder.setPageSize(pageSize);
        binding.pulltorefreshlayoutShow.setOnLoadMoreListener(this);
        binding.pulltorefreshlayoutShow.setOnRefreshListener(this);
        // The first load goes through the same presenter call as a pull-to-refresh, so both land
        // in initMineMaterialListByPageBean.
        presenter.initSourceMaterialData(sourceQueryBuilder);


    }

    @Override
    public void initMineMaterialListByPageBean(MineMaterialListByPageBean mineMaterialListByPageBean) {
        binding.pulltorefreshlayoutShow.finishRefresh();
        // A null response or a total of zero goes to the else branch, which empties the grid and
        // shows the no-data view.
        if (mineMaterialListByPageBean != null&&mineMaterialListByPageBean.getTotalRecord()>0) {
            binding.linNoData.setVisibility(View.GONE);
            List<MineMaterialListByPageBean.ResultsBean> resultsBeans = mineMaterialListByPageBean.getResults();
            if (resultsBeans != null && resultsBeans.size() > 0) {
                // Span assignments are reset before the data is swapped, so the new first page is
                // laid out from scratch.
                manager.invalidateSpanAssignments();
                mResultsBeans.clear();
                mResultsBeans.addAll(resultsBeans);
                mSourceManageAdapter.notifyDataSetChanged();
            }

            this.totalNum = mineMaterialListByPageBean.getTotalRecord();
            // Ceiling division: 23 records at 10 per page gives 2 with remainder 3, so 3 pages; 20
            // records gives exactly 2.
            pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
            // The flag is also cleared on the else path, because a refresh returns to page 1 after
            // an earlier load may have hit the end.
            if (pageNo == pageCount) {
                binding.pulltorefreshlayoutShow.setNoMoreData(true);
            } else {
                binding.pulltorefreshlayoutShow.setNoMoreData(false);
            }
        } else {
            mResultsBeans.clear();
            mSourceManageAdapter.notifyDataSetChanged();
            binding.linNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadMoreMineMaterialListByPageBean(MineMaterialListByPageBean mineMaterialListByPageBean) {
        List<MineMaterialListByPageBean.ResultsBean> resultsBeans = mineMaterialListByPageBean.getResults();
        if (resultsBeans != null && resultsBeans.size() > 0) {
            mResultsBeans.addAll(resultsBeans);
            mSourceManageAdapter.notifyDataSetChanged();
            this.totalNum = mineMaterialListByPageBean.getTotalRecord();
            pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
            // Reached only when this page brought items and pageNo has caught up with the computed
            // page count.
            if (pageNo == pageCount) {
                binding.pulltorefreshlayoutShow.finishLoadMoreWithNoMoreData();
            }
        }
        // Ends the load-more animation after 200 ms, including when the page came back empty.
        binding.pulltorefreshlayoutShow.finishLoadMore(200);
    }

    @Override
    public void sendDeleteResult(String message) {
        mResultsBeans.remove(mPosition);
        mSourceManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page numbers start at 1 and are incremented before the request, so the first load-more
        // asks for page 2.
        this.pageNo++;
        sourceQueryBuilder.setPageNo(pageNo);
        presenter.loadMoreSourceMaterialData(sourceQueryBuilder);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the init callback replace the whole list.
        pageNo = 1;
        sourceQueryBuilder.setPageNo(pageNo);
        presenter.initSourceMaterialData(sourceQueryBuilder);
    }
}
