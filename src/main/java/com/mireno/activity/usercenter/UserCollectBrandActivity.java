/*
 * Lists the brands the user has collected in a pull-to-refresh recycler view, fetched page by page
 * from the brand collection service. The first load and each pull-up go through mLoadDataHandler,
 * which appends rows. Pull-down, and onResume when the shared refreshingCollectBrandsList flag is
 * set, restart at page 1 through mRefreshDataHandler, which replaces the list. Cancelling a brand
 * in the adapter calls unfavorite, whose reply handler removes that brand, appends the rows the
 * server returns and recomputes currentPage from the list size. All three handlers share
 * mCollectBrandsList, currentPage and pageCount, and end with empty() to switch between the list
 * and the empty page.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.BrandCollectionService;
import com.dalbelix.service.bean.discover.DiscoverBean;
import com.mireno.activity.R;
import com.mireno.adapter.CollectBrandAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CollectBrandsListResponse;
import com.talnetra.bg.bean.response.DiscoverListResponse;

import java.util.ArrayList;
import java.util.List;

public class UserCollectBrandActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.rv_collect_brand_list)
    private IPullableRecyclerView mIPullableRecyclerView;
    @ViewInject(R.id.pl_user_collect_brand_pulltorefreshlayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    private CollectBrandAdapter mCollectBrandAdapter;
    private BrandCollectionService mBrandCollectionService;
    /**
     * One-based number of the page last requested or loaded; the handlers step it back or
     * recompute it when a reply brings no usable data.
     */
    private int currentPage = 1;
    /**
     * Total page count from the last reply; it is compared with currentPage to tell the pull
     * layout whether more pages remain.
     */
    private int pageCount;
    private int pageSize = 10;
    @ViewInject(R.id.noneCollectPage)
    private RelativeLayout noneCollectPage;
    @ViewInject(R.id.fl_user_collect_brand)
    private FrameLayout mUserCollectBrand;
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    @ViewInject(R.id.tv_go_look)
    private TextView tv_go_look;
    /**
     * The single list instance handed to the adapter; the handlers add to it, clear it and remove
     * from it in place.
     */
    private List<DiscoverBean> mCollectBrandsList = new ArrayList<DiscoverBean>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_collect_brand;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle arg0) {
        // Cleared on create so only a flag set after this screen opens triggers the refresh in
        // onResume.
        UIDataUtil.refreshingCollectBrandsList = false;
        tv_activity_title.setText("我喜欢的");
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCollectBrandActivity.this.finish();
            }
        });
        mIPullableRecyclerView.setHasFixedSize(true);
        mIPullableRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mIPullableRecyclerView.setCanPulldown(true);
        mIPullableRecyclerView.setCanPullup(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mIPullableRecyclerView.setLayoutManager(manager);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down always restarts at page 1, and the refresh handler then replaces the
                // whole list.
                currentPage = 1;
                refreshData();
            }

            @Override
            public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
                // The page number is advanced before the request; a failed reply steps it back
                // again.
                currentPage++;
                loadData();
            }
        });

        mBrandCollectionService = new BrandCollectionService(mBaseGsonService);
        tv_go_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sendBroadcast(new Intent("com.dalbelix.action.gohome"));
                finish();
            }
        });
        // The first load uses the append handler with currentPage 1 and an empty list, so it fills
        // the list from scratch; that handler removes the loading layout shown next.
        loadData();
        showLoadingLayout(mUserCollectBrand);
    }

    private void loadData() {
        String userId = UIDataUtil.getUserId(this);
        // Same request as refreshData; only the handler differs, and it decides whether rows are
        // appended or replace the list.
        mBrandCollectionService.getBrandCollectionsList(mLoadDataHandler, userId, currentPage, pageSize, "120*120|H");
    }

    private void refreshData() {
        String userId = UIDataUtil.getUserId(this);
        mBrandCollectionService.getBrandCollectionsList(mRefreshDataHandler, userId, currentPage, pageSize, "120*120|H");
    }

    private Handler mLoadDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every reply code, which also removes the initial loading layout shown
            // in onAbCreate.
            dismissLoadingLayout(mUserCollectBrand);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof DiscoverListResponse) {
                        DiscoverListResponse response = (DiscoverListResponse) msg.obj;
                        if (StringUtils.equals(response.getIsOk(), "0")) {
                            if (response.getResult() != null) {
                                if (response.getResult().getPages() != null) {
                                    pageCount = response.getResult().getPages().getTotal_page();
                                }
                                if (response.getResult().getReturnProductByBrandCodeBeans() != null) {
                                    mCollectBrandsList.addAll(response.getResult().getReturnProductByBrandCodeBeans());
                                }
                                if (mCollectBrandAdapter == null) {
                                    mCollectBrandAdapter = new CollectBrandAdapter(mContext, mCollectBrandsList, mListener);
                                    mIPullableRecyclerView.setAdapter(mCollectBrandAdapter);
                                } else {
                                    mCollectBrandAdapter.setList(mCollectBrandsList);
                                    mCollectBrandAdapter.notifyDataSetChanged();
                                }
                                // The second argument is true when the page just loaded is the
                                // last one, for example pageCount 3 with currentPage 3.
                                mPullToRefreshLayout.loadFinihsed(0, pageCount == currentPage);
                                empty();
                                break;
                            }
                        }
                    }
                    // Reached when the reply is not a list response, is not ok, or has no result;
                    // with no break, control falls through into the error branch below, so
                    // currentPage steps back as it does for a failure.
                    empty();
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // A failed load steps the page back so the next pull-up asks for it again.
                    currentPage--;
                    mPullToRefreshLayout.loadFinihsed(0, false);
                    empty();
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(UserCollectBrandActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    private Handler mRefreshDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof DiscoverListResponse) {
                        DiscoverListResponse response = (DiscoverListResponse) msg.obj;
                        if (StringUtils.equals(response.getIsOk(), "0")) {
                            if (response.getResult() != null) {
                                if (response.getResult().getPages() != null) {
                                    pageCount = response.getResult().getPages().getTotal_page();
                                }
                                // The list is cleared only after a usable reply, so a failed
                                // refresh keeps the rows already shown.
                                mCollectBrandsList.clear();
                                if (response.getResult().getReturnProductByBrandCodeBeans() != null) {
                                    mCollectBrandsList.addAll(response.getResult().getReturnProductByBrandCodeBeans());
                                }

                                if (mCollectBrandAdapter == null) {
                                    mCollectBrandAdapter = new CollectBrandAdapter(mContext, mCollectBrandsList, mListener);
                                    mIPullableRecyclerView.setAdapter(mCollectBrandAdapter);
                                } else {
                                    mCollectBrandAdapter.setList(mCollectBrandsList);
                                    mCollectBrandAdapter.notifyDataSetChanged();
                                }
                                mPullToRefreshLayout.refreshFinished(0, (pageCount == currentPage));
                                empty();
                                break;
                            }
                        }
                    }
                    // Same fall-through as in the load handler: a reply without usable data goes
                    // on to the error branch.
                    empty();
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // 根据列表条数重新计算当前页，刷新失败时列表保留原有的行
                    currentPage = (mCollectBrandsList.size() % pageSize == 0) ? (mCollectBrandsList.size() / pageSize)
                            : ((mCollectBrandsList.size() / pageSize) + 1);
                    // With 25 rows and pageSize 10 the formula above gives 3 (25 % 10 is 5, so 2 +
                    // 1); 20 rows give 2 and an empty list gives 0. The layout is told no more
                    // pages remain when that value equals pageCount.
                    mPullToRefreshLayout.refreshFinished(0, pageCount == currentPage);
                    empty();
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(UserCollectBrandActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    private Handler mUnfavoriteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    empty();
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof CollectBrandsListResponse) {
                        CollectBrandsListResponse response = (CollectBrandsListResponse) msg.obj;
                        if (StringUtils.equals(response.getIsOk(), "0")) {
                            if (response.getResult() != null) {
                                // List.remove deletes the first element that DiscoverBean.equals
                                // treats as equal to this probe, which carries only the brand
                                // code.
                                DiscoverBean d = new DiscoverBean();
                                d.setBrandCode(brandCode);
                                mCollectBrandsList.remove(d);
                                // Here pageCount is read directly from the result, not from a
                                // pages object as in the list replies.
                                pageCount = response.getResult().getTotal_page();
                                if (response.getResult().getReturnProductByBrandCodeBeans() != null
                                        && response.getResult().getReturnProductByBrandCodeBeans().size() > 0) {
                                    // The unfavorite request carries currentPage and pageSize, and
                                    // any rows it returns are appended after the remaining rows.
                                    mCollectBrandsList.addAll(response.getResult().getReturnProductByBrandCodeBeans());
                                }
                                // The adapter already holds mCollectBrandsList, so a change
                                // notification is enough to redraw it.
                                mCollectBrandAdapter.notifyDataSetChanged();
                                // 根据列表条数重新计算当前页
                                currentPage = (mCollectBrandsList.size() % pageSize == 0) ? (mCollectBrandsList.size() / pageSize)
                                        : ((mCollectBrandsList.size() / pageSize) + 1);
                                // loadOver receives true when the recomputed page equals
                                // pageCount, which marks the list as complete.
                                mPullToRefreshLayout.loadOver(pageCount == currentPage);
                            }
                        }
                        // Runs for any list response, ok or not, so removing the last row switches
                        // the screen to the empty page.
                        empty();
                    }
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(mContext);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Brand code of the unfavorite whose reply is being handled; mUnfavoriteHandler reads it to
     * find the row to remove.
     */
    private String brandCode;

    /**
     * Adapter callback: each cancel tap starts its own unfavorite request.
     */
    CollectBrandAdapter.OnCacelBrandsCollcetListener mListener = new CollectBrandAdapter.OnCacelBrandsCollcetListener() {
        @Override
        public void onCancel(String brandCode) {
            unfavorite(brandCode);
        }
    };

    /**
     * 取消收藏
     */
    private void unfavorite(String brandCode) {
        // The brand code is kept in a field so the reply handler knows which entry to remove. Each
        // request sets its own brand code on the field when its reply arrives.
        this.brandCode = brandCode;
        // The final copy is captured by the anonymous handler, so each reply restores the code it
        // was sent with, even if a later cancel has overwritten the field in the meantime.
        final String code = brandCode;
        String userId = UIDataUtil.getUserId(this);
        mBrandCollectionService.unfavorite(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                UserCollectBrandActivity.this.brandCode = code;
                mUnfavoriteHandler.handleMessage(msg);
            }
        }, userId, brandCode, currentPage, pageSize);
    }

    /**
     * Visibility depends on the list alone: with no rows the empty page is shown and the list
     * container hidden, otherwise the reverse.
     */
    private void empty() {
        if (mCollectBrandsList == null || mCollectBrandsList.size() == 0) {
            noneCollectPage.setVisibility(View.VISIBLE);
            mUserCollectBrand.setVisibility(View.GONE);
        } else {
            noneCollectPage.setVisibility(View.GONE);
            mUserCollectBrand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the shared flag is set, the next resume clears it and reloads from page 1 through
        // the refresh handler.
        if (UIDataUtil.refreshingCollectBrandsList) {
            UIDataUtil.refreshingCollectBrandsList = false;
            currentPage = 1;
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
