/*
 * Shows the user's points history as a paged list, with a popup showing the rules and a banner for
 * expiring points. onResume and pull-to-refresh request page 1, while load-more increments pageNo
 * and requests the next page. The presenter replies to sendUserPointsBeans for a first page, which
 * replaces the list, and to sendMoreUserPointsBeans for later pages, which append. Both replies
 * compute pageCount from the total record count and stop paging on the last page. The rule HTML
 * arrives through queryArticleByArticleId and is stored for the popup.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityIntergralBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.IntegralInfoAdapter;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.UserPointsBean;
import com.mireno.activity.ui.iView.IIntergralView;
import com.mireno.activity.ui.presenter.IntergralPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntergralActivity extends BaseActivity<ActivityIntergralBinding, IntergralPresenter> implements IIntergralView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Shared by the requests and both callbacks: whether more pages exist is decided by comparing
     * it with pageCount.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalNum;
    private int pageCount = 1;
    /**
     * When greater than zero, onResume fills and shows the expiry banner.
     */
    private int expirePoints;
    private List<UserPointsBean.ResultsBean> mDataList = new ArrayList<>();
    private IntegralInfoAdapter mIntegralInfoAdapter;
    private LinearLayoutManager manager;

    /**
     * Stays empty until queryArticleByArticleId answers, so an early tap on the rules opens a
     * blank page.
     */
    private String contentTip = "";

    @Override
    protected IntergralPresenter setupPresenter() {
        return new IntergralPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_intergral;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With extras present but no such key this gives 0, so the banner stays hidden.
            expirePoints = bundle.getInt("expirePoints", 0);
        } else {
            expirePoints = UserCenter.getUserInfo().getExpirePoints();
        }

        mIntegralInfoAdapter = new IntegralInfoAdapter(mDataList);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mIntegralInfoAdapter);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);

        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        binding.tvIntegralShowNum.setText(String.valueOf(UserCenter.getUserInfo().getPoints()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so returning to the screen reloads and replaces the list from the
        // first page.
        pageNo = 1;
        presenter.getUserPointsList(String.valueOf(pageNo), String.valueOf(pageSize));

        presenter.queryArticleByArticleId();
        if (expirePoints > 0) {
            binding.tipContent.setText(getResources().getString(R.string.integral_tip, "" + expirePoints));
            binding.group.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as fast are dropped before any case runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_mall:
                WebView webView = new WebView(this);
                // A fresh WebView renders the stored HTML and serves as the dialog's content view.
                webView.loadData(contentTip, "text/html; charset=UTF-8", null);

                CommonDialog.Builder.with(this).setWidthPercent(0.8).setTitle(R.string.activity_rule)
                        .setContentView(webView)
                        .setContentViewHeightPercent(0.5)
                        .setPositiveWidthPercent(0.4f)
                        .setPositiveText(R.string.return_detail_iknow)
                        .setPositiveBgRes(R.color.red_FF6A6A)
                        .show();
                break;
            case R.id.close:
                binding.group.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the callback compares the page just fetched with
        // pageCount.
        pageNo++;
        presenter.loadMoreUserPointsList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo=1;
        presenter.getUserPointsList(String.valueOf(pageNo), String.valueOf(pageSize));

    }

    @Override
    public void sendUserPointsBeans(UserPointsBean userPointsBean) {
        binding.pulltorefreshlayout.finishRefresh();
        if(!mDataList.isEmpty()){
            mDataList.clear();
        }
        if(userPointsBean.getResults()!=null&&userPointsBean.getResults().size()>0) {
            mDataList.addAll(userPointsBean.getResults());
            binding.tvNodata.setVisibility(View.GONE);
        }else{
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        mIntegralInfoAdapter.notifyDataSetChanged();
        totalNum = userPointsBean.getTotalRecord();
        // Ceiling division: 25 records at 10 per page gives 2 remainder 5, so 3 pages; 30 records
        // gives exactly 3.
        pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
        // With totalNum 0, pageCount is 0 and never equals pageNo 1, so the explicit zero check is
        // what stops loading.
        binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount||totalNum==0);
    }

    @Override
    public void sendMoreUserPointsBeans(UserPointsBean userPointsBean) {
        totalNum = userPointsBean.getTotalRecord();
        pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
        // A first-page reply here replaces the list rather than appending to stale rows.
        if(pageNo==1){
            mDataList.clear();
        }
        mDataList.addAll(userPointsBean.getResults());
        mIntegralInfoAdapter.notifyDataSetChanged();
        // On the last page the footer switches to no-more-data.
        if (pageNo == pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
        binding.pulltorefreshlayout.finishLoadMore(200);
    }

    @Override
    public void queryArticleByArticleId(IntergralRuleBean intergralRuleBean) {
        // Only the first result's content is used as the rule text.
        contentTip = intergralRuleBean.getResults().get(0).getContent();
    }

}
