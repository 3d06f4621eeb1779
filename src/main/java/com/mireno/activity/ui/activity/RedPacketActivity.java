/*
 * Shows a paged list of red-packet coupons filtered by one of three status tabs. initView wires
 * the tabs, the list and the pull-to-refresh layout, then asks for page 1 of status "1". Tab
 * clicks, refresh and load-more all call the presenter, which answers through sendRedPacketBean
 * (replaces the list) or sendMoreRedPacketBean (appends to it). pageNo, pageSize and status are
 * shared by every request, and pageCount is recomputed from the server total on each response to
 * decide when loading more stops.
 */
package com.mireno.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityRedPacketBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.adapter.RedPacketAdapter;
import com.mireno.activity.ui.entity.RedPacketBean;
import com.mireno.activity.ui.iView.IRedPacketView;
import com.mireno.activity.ui.presenter.RedPacketPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包界面
 */
public class RedPacketActivity extends BaseActivity<ActivityRedPacketBinding, RedPacketPresenter> implements IRedPacketView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Page to request next, starting at 1; reset to 1 on refresh or tab change, raised by
     * onLoadMore.
     */
    private int pageNo = 1;
    /**
     * Items per request; also the divisor used to work out pageCount.
     */
    private int pageSize = 10;
    /**
     * Total pages for the current status, the server total divided by pageSize and rounded up.
     */
    private int pageCount = 1;
    /**
     * Status filter for the selected tab, sent as "1", "2" or "3"; the default "1" matches tab 0
     * being highlighted in initView.
     */
    private String status = "1";
    private int totalNum;
    /**
     * Parallel to mViews and indexed by tab position 0 to 2; setViewColor walks both with one
     * index, so they must stay the same length.
     */
    private TextView[] mTextViews;
    private View[] mViews;
    private RedPacketAdapter mRedPacketAdapter;
    /**
     * Shared with the adapter and changed in place, so every change needs notifyDataSetChanged.
     */
    private List<RedPacketBean.ResultsBean> mListData = new ArrayList<>();
    private LinearLayoutManager manager;

    @Override
    protected RedPacketPresenter setupPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        // These arrays must be filled before setViewColor(0), which reads them.
        mViews = new View[]{binding.viewLine1, binding.viewLine2, binding.viewLine3};
        mTextViews = new TextView[]{binding.tvTabFlag1, binding.tvTabFlag2, binding.tvTabFlag3};
        setViewColor(0);
        mRedPacketAdapter  = new RedPacketAdapter(mListData);
        //添加item之间的间隔
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mRedPacketAdapter);
        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);
        // First load uses status "1", the same value as the status field's default.
        presenter.getRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),"1");
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that comes too quickly after the previous one.
        if (FastClickUtil.isFastClick())
            return;
        String title;
        String content;
        String bottomLeft;
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            // Each tab case sets its status, highlights its tab (0-based) and gives the adapter a
            // 1-based flag. It then resets pageNo to 1, so the answer goes to sendRedPacketBean
            // and replaces the list rather than appending to it.
            case R.id.lin_tab1:
                status = "1";
                setViewColor(0);
                mRedPacketAdapter.setTabFlag(1);
                pageNo = 1;
                presenter.getRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),status);
                // Only the first tab shows the coupon count and the tips link; the other two hide
                // both.
                setViewVisibility(true);
                break;
            case R.id.lin_tab2:
                status = "2";
                setViewColor(1);
                mRedPacketAdapter.setTabFlag(2);
                pageNo = 1;
                presenter.getRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),status);
                setViewVisibility(false);
                break;
            case R.id.lin_tab3:
                status = "3";
                setViewColor(2);
                mRedPacketAdapter.setTabFlag(3);
                pageNo = 1;
                presenter.getRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),status);
                setViewVisibility(false);
                break;
            case R.id.tv_red_package_tips:
                title = "红包权益";
                content = "1、 消费者可以领取本平台优惠券，满足 使用条件可以在本平台小程序或APP上使用。 \n2、按平台会按照活动，节庆，等重大日 子会分发不同类别的优惠券使用权益 以更加优惠的方式回馈消费者，不同 类别满足条件可以叠加使用  \n3、 本平台优惠券分发使用最终解释权归 悦享商城";
                bottomLeft = "我知道了";
                TipsDialog.show(RedPacketActivity.this, title, content, bottomLeft);
                break;
        }
    }

    private void setViewVisibility(boolean isNum) {
        binding.tvRedPackageNum.setVisibility(isNum ? View.VISIBLE : View.GONE);
        binding.tvRedPackageTips.setVisibility(!isNum ? View.GONE : View.VISIBLE);
    }

    /**
     * Greys out and hides the underline on every tab, then highlights only the chosen one;
     * position must be 0 to 2.
     */
    private void setViewColor(int position) {
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(View.INVISIBLE);
            mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
        }
        mViews[position].setVisibility(View.VISIBLE);
        mTextViews[position].setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    public void sendRedPacketBean(RedPacketBean redPacketBean) {
        // Ends the pull-down animation, because this method also answers onRefresh and tab
        // switches.
        binding.pulltorefreshlayout.finishRefresh();
        List<RedPacketBean.ResultsBean> results = redPacketBean.getResults();
        if(!mListData.isEmpty()){mListData.clear();}
        if (redPacketBean != null && results != null && results.size()>0) {
            mListData.addAll(results);
            binding.tvNodata.setVisibility(View.GONE);
        }else {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        binding.tvRedPackageNum.setText("共" + redPacketBean.getTotalRecord() + "张券");
        mRedPacketAdapter.notifyDataSetChanged();
        totalNum = redPacketBean.getTotalRecord();
        // Rounds up: with a total of 25 and a page size of 10, 25 % 10 = 5, so pageCount = 2 + 1 =
        // 3; a total of 20 gives exactly 2.
        int remainder = totalNum % pageSize;
        if(remainder==0){
            pageCount = totalNum/pageSize;
        }else{
            pageCount = totalNum/pageSize+1;
        }
        // Load-more is switched off when page 1 is already the last page, or when the total is 0
        // (pageCount is then 0 and can never equal pageNo).
        binding.pulltorefreshlayout.setNoMoreData(((pageNo) == pageCount|| totalNum == 0));
    }

    @Override
    public void sendMoreRedPacketBean(RedPacketBean redPacketBean) {
        // The total is read again on every page, so pageCount follows changes on the server.
        totalNum = redPacketBean.getTotalRecord();
        int remainder = totalNum % pageSize;
        if(remainder==0){
            pageCount = totalNum/pageSize;
        }else{
            pageCount = totalNum/pageSize+1;
        }
        mListData.addAll(redPacketBean.getResults());
        mRedPacketAdapter.notifyDataSetChanged();
        // Once the page just loaded is the last one, further load-more events stop.
        if (pageNo == pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
        binding.pulltorefreshlayout.finishLoadMore(200);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so the answer in sendMoreRedPacketBean compares the
        // page it just got with pageCount.
        pageNo++;
        presenter.loadMoreRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getRedPacketCouponList(String.valueOf(pageNo),String.valueOf(pageSize),status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRedPacketAdapter.removeAdapter();
    }
}
