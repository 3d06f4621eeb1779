/*
 * Shows the second- and third-level categories under one first-level category in a three-column
 * RecyclerView grid. The parent category comes in through the arguments set by newInstance and
 * selects a per-category cache key. loadData fills the shared CategoryDataRebuilderFactory
 * singleton from the cache when one exists, creates the adapter and always fires a network
 * request. mLevel23ClassifyHandler rebuilds the singleton from the reply, creates the adapter or
 * notifies it when the reply differs from the cache, and stores the reply. Span sizes and the
 * adapter both depend on the state of that singleton, so build must run before either is used.
 */
package com.mireno.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.dalbelix.service.bean.goods.search.Level23ClassifyResponse;
import com.mireno.activity.R;
import com.mireno.adapter.GoodsCategoryLevel2Adapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.CategoryDataRebuilderFactory;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.recyclerview.PauseOnScrollListener4RecyclerView;
import com.elrelio.core.util.XLog;

public class GoodsCategoryLevel2Fragment extends AbBaseFragment {


    private String cacheKey;
    private SearchService mSearchService;

    private GoodsCategoryLevel2Adapter mGoodsCategoryLevel2Adapter;

    @ViewInject(R.id.recycler_view_linear_rv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.fl_level2classify_container)
    private ViewGroup mContainer;

    /**
     * The category is stored under the key "args"; onAbCreateView and loadData read it back, so a
     * fragment built without this factory has no arguments to read.
     */
    public static GoodsCategoryLevel2Fragment newInstance(Level1Classify level1Classify) {
        GoodsCategoryLevel2Fragment fragment = new GoodsCategoryLevel2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("args", level1Classify);
        fragment.setArguments(args);
        return fragment;
    }

    public GoodsCategoryLevel2Fragment() {
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_goods_category_level2;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View mainLayout) {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity(), 10));
        // Rows that the singleton marks as combined take all three columns, so they fill a full
        // row; every other row takes one column.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isCombineColumn = CategoryDataRebuilderFactory.getInstance().isCombineColumn(position);
                return isCombineColumn ? mLayoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.addOnScrollListener(new PauseOnScrollListener4RecyclerView());
        mSearchService = new SearchService(mBaseGsonService);
        // Keeps a separate cache entry for each first-level category; for example, id 7 gives the
        // key "level2_classify_data7".
        cacheKey = "level2_classify_data" + ((Level1Classify) getArguments().getSerializable("args")).getId();
        loadData();
    }

    /**
     * Cached data is drawn first when present; the finally block sends the network request whether
     * the cache was used, was empty or failed to load.
     */
    private void loadData() {
        try {
            Level23ClassifyResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey, Level23ClassifyResponse.class);
            if (temp != null) {
                // The adapter receives no data list in its constructor, so the singleton has to be
                // built before the adapter is set.
                CategoryDataRebuilderFactory.getInstance().fillData(temp.getResult()).build();
                mGoodsCategoryLevel2Adapter = new GoodsCategoryLevel2Adapter(getActivity(), GoodsCategoryLevel2Fragment.this);
                mRecyclerView.setAdapter(mGoodsCategoryLevel2Adapter);
            } else {
                showLoadingLayout(mContainer);
            }

        } catch (Exception e) {
            XLog.e(TAG, "从缓存中获取分类失败");
        }finally {
            mSearchService.get2and3LevelClassify(mLevel23ClassifyHandler, ((Level1Classify) getArguments().getSerializable("args")).getId());
        }
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "二级分类";
    }

    Handler mLevel23ClassifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before any checks, so failure codes and replies after detach also clear
            // the overlay.
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:

                    if (msg.obj instanceof Level23ClassifyResponse) {
                        if (getActivity() == null) {
                            return;
                        }

                        Level23ClassifyResponse tResult = (Level23ClassifyResponse) msg.obj;
                        if ("0".equals(tResult.getIsOk())) {

                            // Unlike the first-level screen, an empty but non-null list is still
                            // built, shown and cached.
                            if (tResult.getResult() != null) {
                                //组装分类数据
                                CategoryDataRebuilderFactory.getInstance().fillData(tResult.getResult()).build();
                                // Read before the new reply is cached below, so the comparison is
                                // against the previous response.
                                Level23ClassifyResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey, Level23ClassifyResponse.class);
                                // With no adapter yet (no cache at startup) one is created here;
                                // otherwise it is notified only when the serialized JSON of the
                                // reply differs from the cached one.
                                if (mGoodsCategoryLevel2Adapter != null) {
                                    boolean isUpdate = true;
                                    if (temp != null) {
                                        String newValue = GsonUtils.getJsonStrByObj(tResult);
                                        String oldValue = GsonUtils.getJsonStrByObj(temp);
                                        if (!oldValue.equals(newValue)) {
                                            isUpdate = true;
                                        } else {
                                            isUpdate = false;
                                        }
                                    }
                                    if (isUpdate) {
                                        mGoodsCategoryLevel2Adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mGoodsCategoryLevel2Adapter = new GoodsCategoryLevel2Adapter(getActivity(), fragment);
                                    mRecyclerView.setAdapter(mGoodsCategoryLevel2Adapter);
                                }
                                // Written after every usable reply, changed or not, so the next
                                // visit to this category can start from the cache.
                                SharedPreferencesHelper.cacheObject(getActivity(), cacheKey, tResult);
                            }
                        }
                    }

                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRecyclerView!=null){
            mRecyclerView.removeAllViews();
        }
        // Drops any pending messages for this handler so that no reply is handled after destroy;
        // the field is then cleared.
        if(mLevel23ClassifyHandler!=null){
            mLevel23ClassifyHandler.removeCallbacksAndMessages(null);
            mLevel23ClassifyHandler = null;
        }
    }

}
