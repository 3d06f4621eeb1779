/*
 * Shows a paged list of free-shipping coupons split across three tabs, with the tabs mapped to the
 * status strings "1", "2" and "3". Tab clicks, pull-to-refresh and the first load all request page
 * 1 through the presenter, which answers in `sendFreePostBean`; that callback replaces the list
 * contents. Load-more increments `pageNo` first, and the presenter answers in
 * `sendMoreFreePostBean`, which appends. `mListData` is the list instance handed to the adapter,
 * so it is changed in place and then followed by `notifyDataSetChanged`.
 */
package com.mireno.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityFreePostCardBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.adapter.FreePostCardAdapter;
import com.mireno.activity.ui.entity.FreePostCradBean;
import com.mireno.activity.ui.iView.IFreePostCardView;
import com.mireno.activity.ui.presenter.FreePostCardPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包邮卡
 */

public class FreePostCardListActivity extends BaseActivity<ActivityFreePostCardBinding, FreePostCardPresenter> implements IFreePostCardView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Index i in `mTextViews` and in `mViews` belongs to the same tab, so indices 0 to 2 cover
     * tabs 1 to 3.
     */
    private TextView[] mTextViews;
    private View[] mViews;
    /**
     * The page number is 1-based; it goes back to 1 on refresh or a tab switch and is incremented
     * before each load-more request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the server's total record count after every response.
     */
    private int pageCount = 1;
    private LinearLayoutManager manager;
    private int totalNum;
    private FreePostCardAdapter mFreePostCardAdapter;
    /**
     * The adapter holds this same instance, so it must be cleared and filled rather than
     * reassigned.
     */
    private List<FreePostCradBean.ResultsBean> mListData = new ArrayList<>();
    /**
     * Sent with every request; its default "1" matches tab index 0, which is highlighted in
     * `initView`.
     */
    private String status = "1";


    @Override
    protected FreePostCardPresenter setupPresenter() {
        return new FreePostCardPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        mViews = new View[]{binding.viewLine1, binding.viewLine2, binding.viewLine3};
        mTextViews = new TextView[]{binding.tvTabFlag1, binding.tvTabFlag2, binding.tvTabFlag3};
        setViewColor(0);
        mFreePostCardAdapter = new FreePostCardAdapter(mListData);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mFreePostCardAdapter);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        // The first request passes "1" directly, the same value as the default status.
        presenter.getFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), "1");
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_free_post_card;
    }

    @Override
    public void onClick(View v) {
        // Clicks that `FastClickUtil` reports as too quick are dropped before any tab state
        // changes.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_tab1:
                status = "1";
                setViewColor(0);
                // The adapter tab flag counts from 1, while `setViewColor` takes a 0-based index.
                mFreePostCardAdapter.setTabFlag(1);
                pageNo = 1;
                presenter.getFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                // The coupon count and the tips link are shown only on the first tab.
                setViewVisibility(true);
                break;
            case R.id.lin_tab2:
                status = "2";
                setViewColor(1);
                mFreePostCardAdapter.setTabFlag(2);
                pageNo = 1;
                presenter.getFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                setViewVisibility(false);
                break;
            case R.id.lin_tab3:
                status = "3";
                setViewColor(2);
                mFreePostCardAdapter.setTabFlag(3);
                pageNo = 1;
                presenter.getFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                setViewVisibility(false);
                break;
            case R.id.tv_red_package_tips:
                TipsDialog.show(FreePostCardListActivity.this, "包邮券权益", "1、 消费者可以领取本平台优惠券，满足 使用条件可以在本平台小程序或APP上使用分。\n" +
                        " 2、按平台会按照活动，节庆，等重大日 子会分发不同类别的优惠券使用权益 以更加优惠的方式回馈消费者，不同 类别满足条件可以叠加使用 \n" +
                        " 3、 本平台优惠券分发使用最终解释权归 示例商城", "我知道了");
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * 设置券数量和提示的显示
     *
     * @param status 是否显示
     */
    private void setViewVisibility(boolean status) {
        binding.tvRedPackageNum.setVisibility(status ? View.VISIBLE : View.GONE);
        binding.tvRedPackageTips.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void setViewColor(int position) {
        // All three tabs are reset to the grey colour and a hidden underline, then only the chosen
        // one is highlighted; position must be 0 to 2.
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(View.INVISIBLE);
            mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
        }
        mViews[position].setVisibility(View.VISIBLE);
        mTextViews[position].setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        presenter.loadMoreFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getFreePostCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
    }

    @Override
    public void sendFreePostBean(FreePostCradBean freePostCradBean) {
        // Ends the pull-to-refresh animation whether or not rows arrive.
        binding.pulltorefreshlayout.finishRefresh();
        List<FreePostCradBean.ResultsBean> results = freePostCradBean.getResults();
        // A first-page response replaces earlier rows rather than appending to them.
        if (!mListData.isEmpty()) {
            mListData.clear();
        }

        if (freePostCradBean != null && results != null && results.size() > 0) {
            mListData.addAll(results);
            binding.tvNodata.setVisibility(View.GONE);
        } else {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        binding.tvRedPackageNum.setText("共" + freePostCradBean.getTotalRecord() + "张券");
        mFreePostCardAdapter.notifyDataSetChanged();
        totalNum = freePostCradBean.getTotalRecord();
        // Ceiling division: a total of 25 with page size 10 gives 25 % 10 = 5, so 2 + 1 = 3 pages,
        // while a total of 20 gives exactly 2.
        pageCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
        // A total of 0 yields a page count of 0, which `pageNo` 1 never equals, so the zero check
        // is what disables load-more for an empty list.
        binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount || totalNum == 0);

    }

    @Override
    public void sendMoreFreePostBean(FreePostCradBean freePostCradBean) {
        totalNum = freePostCradBean.getTotalRecord();
        pageCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
        // Null results leave the list unchanged, but the adapter is still notified.
        if (freePostCradBean.getResults() != null) {
            mListData.addAll(freePostCradBean.getResults());
        }
        mFreePostCardAdapter.notifyDataSetChanged();
        // For example, a total of 25 gives 3 pages, so loading page 3 marks the end of the data.
        if (pageNo == pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
        // Ends the load-more animation after a 200 ms delay.
        binding.pulltorefreshlayout.finishLoadMore(200);

    }
}
