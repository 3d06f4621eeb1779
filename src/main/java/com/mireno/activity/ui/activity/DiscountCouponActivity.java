/*
 * Lists the user's discount coupons one page of ten at a time, filtered by one of three status
 * tabs that send status "1", "2" or "3" to the presenter. Opening the screen, tapping a tab and
 * pulling to refresh all request page 1, which comes back through sendDiscountCountBean and
 * replaces the list. Pulling up raises pageNo, and that page arrives through
 * sendMoreDiscountCountBean, which appends it. Both callbacks recompute the page count from the
 * total, so the refresh layout stops offering more data on the last page.
 */
package com.mireno.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityDiscountCouponBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.adapter.UserDiscountCouponAdapter;
import com.mireno.activity.ui.entity.DiscountCouponBean;
import com.mireno.activity.ui.iView.IDiscountCouponView;
import com.mireno.activity.ui.presenter.DiscountCouponPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseActivity<ActivityDiscountCouponBinding, DiscountCouponPresenter> implements IDiscountCouponView, OnLoadMoreListener, OnRefreshListener {
    private UserDiscountCouponAdapter mUserDiscountCouponAdapter;
    private TextView[] mTextViews;
    private View[] mViews;
    private LinearLayoutManager manager;
    /**
     * One-based index of the page last requested. The callbacks compare it with pageCount, so it
     * must match the page actually asked for.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int pageCount = 1;
    private int totalNum;
    /**
     * Status code of the selected tab, sent with every list and load-more request.
     */
    private String status = "1";
    private List<DiscountCouponBean.ResultsBean> mListData = new ArrayList<>();

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected DiscountCouponPresenter setupPresenter() {
        return new DiscountCouponPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        // The line and label arrays are indexed alike, positions 0 to 2 for tabs 1 to 3, and
        // setViewColor relies on that.
        mViews = new View[]{binding.viewLine1, binding.viewLine2, binding.viewLine3};
        mTextViews = new TextView[]{binding.tvTabFlag1, binding.tvTabFlag2, binding.tvTabFlag3};
        setViewColor(0);
        mUserDiscountCouponAdapter = new UserDiscountCouponAdapter(mListData);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mUserDiscountCouponAdapter);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        presenter.getDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that FastClickUtil reports as too quick after the previous one.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.lin_tab1:
                // Each tab sets its status, highlight and adapter flag, then restarts at page 1.
                // Only tab 1 shows the coupon count and the rules tip.
                status = "1";
                setViewColor(0);
                mUserDiscountCouponAdapter.setTabFlag(1);
                pageNo = 1;
                presenter.getDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                setViewVisibility(true);
                break;
            case R.id.lin_tab2:
                status = "2";
                setViewColor(1);
                mUserDiscountCouponAdapter.setTabFlag(2);
                pageNo = 1;
                presenter.getDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                setViewVisibility(false);
                break;
            case R.id.lin_tab3:
                status = "3";
                setViewColor(2);
                mUserDiscountCouponAdapter.setTabFlag(3);
                pageNo = 1;
                presenter.getDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
                setViewVisibility(false);
                break;
            case R.id.tv_red_package_tips:
                // Fixed rules text shown in a TipsDialog when the tip label is tapped. That label
                // is visible only on tab 1.
                String contentMsg = ("1、 消费者可以领取本平台优惠券，满足 使用条件可以在本平台小程序或APP上使用分。\n" +
                        " 2、按平台会按照活动，节庆，等重大日子会分发不同类别的优惠券使用权益 以更加优惠的方式回馈消费者，不同 类别满足条件可以叠加使用 \n" +
                        " 3、 本平台优惠券分发使用最终解释权归 示例商城。");
                TipsDialog.show(this, "打折券券权益", contentMsg, "我知道了");
                break;
        }
    }

    private void setViewVisibility(boolean isVisible) {
        binding.tvRedPackageNum.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.tvRedPackageTips.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置View的显示与隐藏
     */
    private void setViewColor(int poi) {
        // The selected line becomes visible and its label turns black. The other lines turn
        // INVISIBLE rather than GONE, so the tab row keeps its layout, and their labels take the
        // gray color.
        for (int i = 0; i < mViews.length; i++) {
            if (i == poi) {
                mViews[poi].setVisibility(View.VISIBLE);
                mTextViews[poi].setTextColor(getResources().getColor(R.color.black));
            } else {
                mViews[i].setVisibility(View.INVISIBLE);
                mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises pageNo before the request so that sendMoreDiscountCountBean can compare the page
        // it received with pageCount.
        pageNo = pageNo + 1;
        presenter.loadMoreDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getDiscountCouponList(String.valueOf(pageNo), String.valueOf(pageSize), status);
    }

    @Override
    public void sendDiscountCountBean(DiscountCouponBean discountCouponBean) {
        binding.pulltorefreshlayout.finishRefresh();
        List<DiscountCouponBean.ResultsBean> results = discountCouponBean.getResults();
        // Replaces rather than appends: the list is cleared first, then refilled only when results
        // are present. Otherwise the no-data label is shown.
        if (!mListData.isEmpty()) {
            mListData.clear();
        }
        if (discountCouponBean == null || results == null || results.size() <= 0) {
            binding.tvNodata.setVisibility(View.VISIBLE);
        } else {
            mListData.addAll(results);
            binding.tvNodata.setVisibility(View.GONE);
        }
        binding.tvRedPackageNum.setText("共" + discountCouponBean.getTotalRecord() + "张券");
        mUserDiscountCouponAdapter.notifyDataSetChanged();
        totalNum = discountCouponBean.getTotalRecord();
        // Ceiling division: 25 records with pageSize 10 give 25 / 10 + 1 = 3 pages, 20 records
        // give exactly 2, and 0 records give 0.
        pageCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
        // A total of 0 also ends paging, since pageNo 1 never equals a pageCount of 0.
        binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount || totalNum == 0);
    }

    @Override
    public void sendMoreDiscountCountBean(DiscountCouponBean discountCouponBean) {
        totalNum = discountCouponBean.getTotalRecord();
        pageCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
        mListData.addAll(discountCouponBean.getResults());
        mUserDiscountCouponAdapter.notifyDataSetChanged();
        // On the last page, for example pageNo 3 of 3, the layout is told that no more data
        // exists. The delayed finishLoadMore below still closes the loading footer.
        if (pageNo == pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
        //延时关闭刷新
        binding.pulltorefreshlayout.finishLoadMore(200);
    }
}
