/*
 * Shows, in a pull-up-to-load grid, the brands a given coupon card can be used with, fetched page
 * by page from UserService. The card is named by the "cardLn" and "cardType" extras. initData
 * requests page 1 through mInitHandler, which replaces the list and adapter; each pull-up advances
 * pageNo and requests the next page through mLoadingHandler, which appends to the same list. Both
 * handlers update pageCount from the reply's pager and tell PullToRefreshLayout whether the last
 * page is reached, and failed page loads step the counter back. onDestroy drops queued messages
 * and nulls the handlers, list, adapter and grid.
 */
package com.mireno.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.mireno.activity.R;
import com.mireno.adapter.CanUseCouponBrandsGirdViewAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.base.activity.AbsListViewBaseActivity;
import com.mireno.util.Tools;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableHeaderGridView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.CanUseCouponBrandsListResponse;

import java.util.ArrayList;
import java.util.List;

public class CanUseCouponBrandListActivity extends AbsListViewBaseActivity {
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    @ViewInject(R.id.brands_category_gridview)
    private IPullableHeaderGridView mGridView;

    @ViewInject(R.id.brands_category_refreshLayout)
    private PullToRefreshLayout mPullToRefreshLayout;

    @ViewInject(R.id.fl_brand_list_container)
    private ViewGroup mContainer;

    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    private UserService mUserService;
    /** 分页获取品牌时的页码 */
    private int pageNo = 1;
    /** 分页获取品牌时每页的品牌数量 */
    private int pageSize = 12;
    /**
     * Total pages from the last reply's pager; starts at 0 and keeps its old value when a reply
     * has no pager.
     */
    private int pageCount;
    private CanUseCouponBrandsGirdViewAdapter mCanUseCouponBrandsGirdViewAdapter;
    private List<CategoryBrandsItem> mBrands;
    private String cardLn;
    private String cardType;
    private View mNoResultView;

    /**
     * Only pull-up does work: it advances pageNo before loading, and a failed load steps it back
     * so the next pull asks for the same page again.
     */
    private PullToRefreshLayout.OnRefreshListener mRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {

        }

        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
            ++pageNo;
            loadData();
        }
    };
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_can_use_coupon_brand_list;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        mUserService = new UserService(mBaseGsonService);
        title.setText("品牌列表");
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; both keys are read without a check and passed to
        // every request.
        cardLn = bundle.getString("cardLn");
        cardType = bundle.getString("cardType");
        ll_title_layout.setOnClickListener(mOnClickListener);
        // Pointing mAbsListView at the grid lets the handlers below set and refresh adapters
        // through it.
        mAbsListView = mGridView;
        ((IPullableHeaderGridView) mAbsListView).setCanPulldown(false);
        ((IPullableHeaderGridView) mAbsListView).setCanPullup(true);
        mPullToRefreshLayout.setOnRefreshListener(mRefreshListener);
        // With no network the first load waits for the reload listener added to the container;
        // otherwise it starts at once.
        if (!Tools.isNetworkAvailable(mContext)) {
            addNetworkReloadingListener(mContainer,
                    new AbBaseFragmentActivity.OnReloadingListener() {

                        @Override
                        public void onReloading() {
                            initData();
                        }
                    });
        } else {
            initData();
        }
    }

    private void initData() {
        // Resets to page 1 so a reload after an error starts over rather than from a later page.
        pageNo = 1;
        mUserService.getUserCouponCanUseBrandsList(mInitHandler, cardLn, cardType, pageNo, pageSize);
        showLoadingLayout(mContainer);
    }


    private Handler mInitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The first-page loading layer is removed for every reply before its code is checked.
            dismissLoadingLayout(mContainer);
            switch(msg.what){
                case ResponseCode.ERROR:
                    // An error shows the back-to-previous-page layout only when nothing is listed
                    // yet.
                    if (mBrands == null || mBrands.size() == 0)
                    {
                        setBackPreviouspageLayout(mContainer);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    // A SUCCESS whose object is not a CanUseCouponBrandsListResponse is ignored.
                    if(msg.obj instanceof CanUseCouponBrandsListResponse)
                    {
                        CanUseCouponBrandsListResponse response = (CanUseCouponBrandsListResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk())) {
                            if (response.getResult() != null) {
                                List<CategoryBrandsItem> brands = response.getResult().getResultBrandLlistBean();
                                if (response.getResult().getPager() != null) {
                                    pageCount = response.getResult().getPager().getTotal_page();
                                }
                                XLog.e(TAG, "pageCount: " + pageCount);
                                if (brands != null && brands.size() > 0) {
                                    // The first page replaces any list and builds a fresh adapter;
                                    // e.g. with total_page 1, pageNo 1 equals pageCount and the
                                    // layout is told there is no more to load.
                                    mBrands = brands;
                                    mCanUseCouponBrandsGirdViewAdapter = new CanUseCouponBrandsGirdViewAdapter(mContext, mBrands);
                                    mAbsListView.setAdapter(mCanUseCouponBrandsGirdViewAdapter);
                                    mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
                                } else {
                                    // An empty first page shows the no-result view instead of the
                                    // grid's content.
                                    showSearchNoResult(mContainer);
                                }
                            } else {
                                setBackPreviouspageLayout(mContainer);
                            }
                        } else {
                            setBackPreviouspageLayout(mContainer);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflated and added only the first time; later calls leave the existing view in place.
     */
    public void showSearchNoResult(final ViewGroup parent) {
        if (mNoResultView == null) {
            mNoResultView = LayoutInflater.from(this).inflate(
                    R.layout.search_no_result, null);
            parent.addView(mNoResultView);
        }

    }
    private void loadData()
    {
        mUserService.getUserCouponCanUseBrandsList(mLoadingHandler, cardLn, cardType, pageNo, pageSize);
    }

    /**
     * Used when a page reply fails; e.g. a failed load of page 3 returns pageNo to 2, while page 1
     * never drops below 1. Failure paths pass 1 as the first argument, success paths pass 0.
     */
    private void rollBackPage() {
        // 加载失败时回退页码
        if (pageNo > 1) {
            --pageNo;
        }
        mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
    }

    private Handler mLoadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returns once onDestroy has cleared mGridView, so a late reply never touches a
            // released grid.
            if (mGridView == null) {
                return;
            }
            switch(msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof CanUseCouponBrandsListResponse) {
                        CanUseCouponBrandsListResponse response = (CanUseCouponBrandsListResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk())) {
                            if (response.getResult() != null) {
                                List<CategoryBrandsItem> brands = response.getResult().getResultBrandLlistBean();
                                if(response.getResult().getPager() != null)
                                {
                                    pageCount = response.getResult().getPager().getTotal_page();
                                }
                                XLog.e(TAG, "pageCount: " +pageCount);
                                if(brands != null && brands.size() > 0)
                                {
                                    // Appends to mBrands and the adapter created by the first
                                    // page; a first page that failed or was empty left none, so
                                    // this page creates them.
                                    if (mBrands == null) {
                                        mBrands = new ArrayList<>();
                                        mCanUseCouponBrandsGirdViewAdapter = new CanUseCouponBrandsGirdViewAdapter(mContext, mBrands);
                                        mAbsListView.setAdapter(mCanUseCouponBrandsGirdViewAdapter);
                                    }
                                    // A non-empty page is appended; an empty one adds nothing but
                                    // still finishes the load with 0.
                                    mBrands.addAll(brands);
                                    mCanUseCouponBrandsGirdViewAdapter.notifyDataSetChanged();
                                }
                                mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
                            } else {
                                rollBackPage();
                            }
                        } else {
                            rollBackPage();
                        }
                    }
                    break;
                default:
                    // 加载失败时回退页码
                    if (pageNo > 1) {
                        --pageNo;
                    }
                    mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
                    break;
            }
        }
    };
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ll_title_layout:
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every message still queued on each handler before its reference is dropped.
        if(mInitHandler != null) {
            mInitHandler.removeCallbacksAndMessages(null);
            mInitHandler = null;
        }
        if(mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
            mLoadingHandler = null;
        }
        if(mBrands != null)
            mBrands = null;
        if(mCanUseCouponBrandsGirdViewAdapter != null)
            mCanUseCouponBrandsGirdViewAdapter = null;
        if(mGridView != null)
            mGridView = null;
    }
}
