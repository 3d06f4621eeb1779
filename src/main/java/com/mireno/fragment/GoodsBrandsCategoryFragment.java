/*
 * Shows one top-level category's brands as a paged, three-column grid, using the category passed
 * in through newInstance. It first draws any response cached in SharedPreferences under a key
 * built from the category id, and then requests page 1 from the network. The list is replaced only
 * when the new response's JSON differs from the cached one, and the new response is cached either
 * way. Pull-down reloads page 1 and replaces the list; pull-up requests the next page and appends
 * it. mPageNo, mPageCount and mCategoryBrandsItems are shared by all three response handlers.
 */
package com.mireno.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.BrandsService;
import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.dalbelix.service.bean.brands.CategoryBrandsResponse;
import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.CategoryBrandsAdapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.recyclerview.PauseOnScrollListener4RecyclerView;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类品牌fragment
 */
public class GoodsBrandsCategoryFragment extends AbBaseFragment implements PullToRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.brands_category_refreshLayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(R.id.recycler_view4_brands_category)
    private IPullableRecyclerView mIPullableRecyclerView;
    @ViewInject(R.id.fl_brands_category_container)
    private ViewGroup mContainer;

    /**
     * Handed to the adapter when it is built; the response handlers clear and refill this list
     * directly and then call notifyDataSetChanged.
     */
    private List<CategoryBrandsItem> mCategoryBrandsItems = new ArrayList<CategoryBrandsItem>();
    private CategoryBrandsAdapter mCategoryBrandsAdapter;

    private Level1Classify level1classify;
    /**
     * 1-based page last requested; onLoadding raises it before the request and mLoadingMoreHandler
     * lowers it again on failure.
     */
    private int mPageNo = 1;
    /**
     * 21 items fill seven full rows of the three-column grid.
     */
    private int mPageSize = 21;
    /**
     * Total pages from the last good response (0 before any). Every handler passes mPageNo ==
     * mPageCount to the refresh layout to say whether the last page has been reached.
     */
    private int mPageCount;
    private BrandsService mBrandsService;

    /**
     * The category is stored under "level1classify", the key that onAbCreateView and the item
     * click listener read back.
     */
    public static GoodsBrandsCategoryFragment newInstance(Level1Classify level1classify) {
        GoodsBrandsCategoryFragment fragment = new GoodsBrandsCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("level1classify", level1classify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_brands_category;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View rootView) {
        mBrandsService = new BrandsService(mBaseGsonService);

        // getArguments() is null unless the fragment was built through newInstance, so this line
        // depends on that factory.
        level1classify = (Level1Classify) getArguments().get("level1classify");

        mIPullableRecyclerView.setCanPulldown(true);// 下拉刷新
        mIPullableRecyclerView.setCanPullup(true);// 上拉加载
        mPullToRefreshLayout.setOnRefreshListener(this);

        mIPullableRecyclerView.addOnScrollListener(new PauseOnScrollListener4RecyclerView());

        mCategoryBrandsAdapter = new CategoryBrandsAdapter(mCategoryBrandsItems, getActivity(), this);
        mIPullableRecyclerView.setAdapter(mCategoryBrandsAdapter);
        mIPullableRecyclerView.addItemDecoration(new MarginDecoration(getActivity(), 4));// 设置间隔线
        mIPullableRecyclerView.setHasFixedSize(true);// 提高加载性能
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mIPullableRecyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A footer row spans all three columns (getSpanCount() returns 3), and every brand
                // cell takes one column.
                return mCategoryBrandsAdapter.isFooter(position) ? manager.getSpanCount() : 1;
            }
        });

        mCategoryBrandsAdapter.setOnGridItemClickListener(new CategoryBrandsAdapter.OnGridItemClickListener() {

            @Override
            public void onItemClick(int position, Object object) {
                if (object instanceof CategoryBrandsItem) {
                    CategoryBrandsItem categoryBrands = (CategoryBrandsItem) object;

                    // 关闭之前的页面
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                        // The stack is walked from the top down, so popActivity(i) cannot shift
                        // the indices still to be visited. Every SearchGoodsListActivity is closed
                        // before a new one opens.
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof SearchGoodsListActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }

                    Intent intent = new Intent(getActivity(), SearchGoodsListActivity.class);
                    Bundle b = new Bundle();
                    b.putString("bc", categoryBrands.getBrandCode());
                    // Reads the category from the arguments again rather than from level1classify.
                    // The value is the same one that newInstance stored.
                    String cid = ((Level1Classify) getArguments().getSerializable("level1classify")).getProductCategoryId();
                    b.putString("cid", cid);
                    b.putString("cname", categoryBrands.getBrandName());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });

        // Loading runs in mInitDatasHandler on a later pass of the message loop, not inside view
        // creation.
        mInitDatasHandler.sendEmptyMessage(0);
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "品牌分类";
    }

    /**
     * 缓存品牌列表相关操作
     */
    private Handler mInitDatasHandler = new Handler() {
        public void handleMessage(Message msg) {
            // 先从缓存中取并显示,再请求网络获取最新数据
            CategoryBrandsResponse mCategoryBrandsResponse = SharedPreferencesHelper.getCacheObject(
                    getActivity(), "category_brands_data" + level1classify.getId(),
                    CategoryBrandsResponse.class);
            // With a cache hit mPageCount is forced to 1. This makes loadOver get true until a
            // network response supplies the real page count.
            mPageNo = 1;
            // 缓存未命中时显示加载布局
            if (mCategoryBrandsResponse != null) {
                mPageCount = 1;
                mCategoryBrandsItems.clear();
                mCategoryBrandsAdapter.addItems(mCategoryBrandsResponse.getResult().getProduct_lib_brand_list());
                mPullToRefreshLayout.loadOver(mPageNo == mPageCount);
                // The network request is sent whether or not the cache hit, and both branches
                // reply to mInitDataHanlder.
                mBrandsService.getBrandsByCategeory(mInitDataHanlder, level1classify.getId() + "", mPageNo, mPageSize);
            } else {
                showLoadingLayout(mContainer);
                mBrandsService.getBrandsByCategeory(mInitDataHanlder, level1classify.getId() + "", mPageNo, mPageSize);
            }
        };
    };

    /**
     * 初始化
     */
    private Handler mInitDataHanlder = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The loading layout is dismissed for every reply, including failures.
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                try {
                    // getActivity() is null once the fragment is detached, and the reply is then
                    // ignored.
                    if (msg.obj instanceof CategoryBrandsResponse && getActivity() != null) {
                        CategoryBrandsResponse mCategoryBrandsResponse = (CategoryBrandsResponse) msg.obj;
                        if (mCategoryBrandsResponse != null && mCategoryBrandsResponse.getResult() != null
                                && "0".equals(mCategoryBrandsResponse.getIsOk())) {
                            mPageCount = mCategoryBrandsResponse.getResult().getPages().getTotal_page();

                            CategoryBrandsResponse oldCategoryBrandsResponse = SharedPreferencesHelper
                                    .getCacheObject(getActivity(), "category_brands_data"
                                            + level1classify.getId(), CategoryBrandsResponse.class);
                            boolean isUpdate;
                            if (oldCategoryBrandsResponse != null) {
                                String oldData = GsonUtils.getJsonStrByObj(oldCategoryBrandsResponse);
                                String newData = GsonUtils.getJsonStrByObj(mCategoryBrandsResponse);
                                // The whole serialized response is compared, page info included.
                                // So a change in total_page alone still counts as an update and
                                // reloads the list.
                                isUpdate = !oldData.equals(newData) ? true : false;
                            } else {
                                isUpdate = true;
                            }
                            if (isUpdate) {
                                mCategoryBrandsItems.clear();
                                mCategoryBrandsItems.addAll(mCategoryBrandsResponse.getResult().getProduct_lib_brand_list());
                                mCategoryBrandsAdapter.notifyDataSetChanged();
                            }
                            // The cache is overwritten even when nothing changed, so the next open
                            // shows this response.
                            SharedPreferencesHelper.cacheObject(getActivity(),
                                    "category_brands_data" + level1classify.getId(),
                                    mCategoryBrandsResponse); // 缓存数据
                        }
                        // Runs even when isOk is not "0", using whichever mPageCount was last set.
                        mPullToRefreshLayout.loadOver(mPageNo == mPageCount ? true : false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
            }
        };
    };

    /**
     * 分页请求相关操作
     */
    @Override
    public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down always restarts at page 1 and does not touch the cache.
        mPageNo = 1;
        mBrandsService.getBrandsByCategeory(mRefreshingHandler, level1classify.getId() + "", mPageNo, mPageSize);
    }

    private Handler mRefreshingHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof CategoryBrandsResponse && getActivity() != null) {
                    CategoryBrandsResponse mCategoryBrandsResponse = (CategoryBrandsResponse) msg.obj;
                    if (mCategoryBrandsResponse != null && mCategoryBrandsResponse.getResult() != null
                            && "0".equals(mCategoryBrandsResponse.getIsOk())) {
                        mPageCount = mCategoryBrandsResponse.getResult().getPages().getTotal_page();
                        mCategoryBrandsItems.clear();
                        mCategoryBrandsItems.addAll(mCategoryBrandsResponse.getResult().getProduct_lib_brand_list());
                        mCategoryBrandsAdapter.notifyDataSetChanged();
                        // The first argument is 0 for success and 1 for failure; the second tells
                        // the layout whether this was the last page.
                        mPullToRefreshLayout.refreshFinished(0, mPageNo == mPageCount);
                    } else {
                        mPullToRefreshLayout.refreshFinished(1, mPageNo == mPageCount);
                    }
                }
                break;
            default:
                mPullToRefreshLayout.refreshFinished(1, mPageNo == mPageCount);
                break;
            }
        };
    };

    @Override
    public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
        // Raised before the request, so a failed reply must undo it.
        mPageNo++;
        mBrandsService.getBrandsByCategeory(mLoadingMoreHandler, level1classify.getId() + "", mPageNo, mPageSize);
    }

    private Handler mLoadingMoreHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof CategoryBrandsResponse && getActivity() != null) {
                    CategoryBrandsResponse mCategoryBrandsResponse = (CategoryBrandsResponse) msg.obj;
                    if (mCategoryBrandsResponse != null && mCategoryBrandsResponse.getResult() != null
                            && "0".equals(mCategoryBrandsResponse.getIsOk())) {
                        mPageCount = mCategoryBrandsResponse.getResult().getPages().getTotal_page();
                        // This call appends the page through the adapter, whereas a refresh clears
                        // the list and refills it.
                        mCategoryBrandsAdapter.addItems(mCategoryBrandsResponse.getResult().getProduct_lib_brand_list());
                        mPullToRefreshLayout.loadFinihsed(0, mPageNo == mPageCount);
                    } else {
                        // Rolls back so the next pull-up asks for the same page again. For
                        // example, a failed page 3 leaves mPageNo at 2, and the guard keeps it at
                        // 1 or more.
                        if (mPageNo > 1)
                            mPageNo--;
                        mPullToRefreshLayout.loadFinihsed(1, mPageNo == mPageCount);
                    }
                }
                break;
            default:
                if (mPageNo > 1)
                    mPageNo--;
                mPullToRefreshLayout.loadFinihsed(1, mPageNo == mPageCount);
                break;
            }
        };
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the grid's child views, then releases the list and adapter.
        if (mIPullableRecyclerView != null) {
            mIPullableRecyclerView.removeAllViews();
        }
        mCategoryBrandsItems = null;
        mCategoryBrandsAdapter = null;
    }
}
