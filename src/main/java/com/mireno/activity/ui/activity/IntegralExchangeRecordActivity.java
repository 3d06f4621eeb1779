/*
 * Shows the exchange records as a paged list with pull-to-refresh and load-more. initView and
 * onRefresh request page 1, and the result replaces the whole list in sendExchangeRecordBean.
 * onLoadMore requests the page after pageNo, and sendMoreExchangeRecordBean appends those rows and
 * advances pageNo. Each callback recomputes pageCount from the total record count to decide when
 * loading more stops.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityIntergralExchangeRecordBinding;
import com.mireno.activity.ui.adapter.IntegralEchangeRecordAdapter;
import com.mireno.activity.ui.entity.ExchangeRecordBean;
import com.mireno.activity.ui.iView.IIntegralExchangeRecordView;
import com.mireno.activity.ui.presenter.IntegralExchangeRecordPresenter;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeRecordActivity extends BaseActivity<ActivityIntergralExchangeRecordBinding, IntegralExchangeRecordPresenter> implements IIntegralExchangeRecordView, OnLoadMoreListener, OnRefreshListener {

    private IntegralEchangeRecordAdapter mIntegralEchangeRecordAdapter;
    private LinearLayoutManager manager;
    /**
     * The adapter keeps this same list, so each callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ExchangeRecordBean.ResultsBean> mListData = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalNum;
    /**
     * Number of pages implied by the last reported total at pageSize rows per page.
     */
    private int pageCount = 1;

    @Override
    protected IntegralExchangeRecordPresenter setupPresenter() {
        return new IntegralExchangeRecordPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_intergral_exchange_record;
    }

    @Override
    protected void initView() {
        super.initView();
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        mIntegralEchangeRecordAdapter = new IntegralEchangeRecordAdapter(mListData);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mIntegralEchangeRecordAdapter);

        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);

        binding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter.actionGetExchangeHistory(pageNo + "", pageSize + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is requested here. pageNo moves forward only when that page arrives.
        presenter.loadMoreExchangeHistory((pageNo + 1) + "", pageSize + "");


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the next load-more ask for page 2 again.
        pageNo = 1;
        presenter.actionGetExchangeHistory(pageNo + "", pageSize + "");
    }


    @Override
    public void sendExchangeRecordBean(ExchangeRecordBean exchangeRecordBean) {
        binding.pulltorefreshlayout.finishRefresh();

        List<ExchangeRecordBean.ResultsBean> recordBeans = exchangeRecordBean.getResults();
        // Clearing before adding makes a refresh replace the rows rather than append to them.
        if (!mListData.isEmpty()) mListData.clear();
        if (exchangeRecordBean != null && recordBeans != null && recordBeans.size() > 0) {
            mListData.addAll(recordBeans);
            binding.tvNodata.setVisibility(View.GONE);
        } else {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        mIntegralEchangeRecordAdapter.notifyDataSetChanged();
        int totalRecord = exchangeRecordBean.getTotalRecord();
        totalNum = totalRecord;
        // A partly filled last page counts as a page: 25 records give 2 + 1 = 3 pages, and 20
        // records give exactly 2.
        pageCount = totalRecord % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
        // Load-more is turned off when page 1 is the only page or there are no records, e.g. 8
        // records give pageCount 1, which equals pageNo 1.
        binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount || totalNum == 0 ? true : false);

    }

    @Override
    public void sendMoreExchangeRecordBean(ExchangeRecordBean exchangeRecordBean) {
        // pageNo advances only here, so a load-more that gets no reply asks for the same page next
        // time.
        pageNo = pageNo + 1;
        int totalRecord = exchangeRecordBean.getTotalRecord();
        totalNum = totalRecord;
        pageCount = totalRecord % pageSize == 0 ? totalRecord / pageSize : totalRecord / pageSize + 1;
        List<ExchangeRecordBean.ResultsBean> results = exchangeRecordBean.getResults();
        mListData.addAll(results);


        mIntegralEchangeRecordAdapter.notifyDataSetChanged();
        // This fires when pageNo reaches or passes pageCount.
        if (pageNo >= pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
        }
        // Ends the load-more animation after a 200 ms delay.
        binding.pulltorefreshlayout.finishLoadMore(200);

    }
}
