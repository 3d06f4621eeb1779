/*
 * Builds a home screen from three server-fed parts: a cycling banner pager with page dots, a stack
 * of template blocks whose images are placed by proportional coordinates and loaded lazily, and a
 * paged grid of hot-sale products. When the view is created, mInitDataHandler draws any cached
 * template and banner responses at once and then requests fresh copies. The template and banner
 * handlers compare each fresh response's JSON with the cache and rebuild views only when the two
 * differ. Pull-down refresh re-requests all three parts and resets paging, and pull-up fetches the
 * next hot-sale page. Scrolling moves the back-to-top button and queues a delayed pass that asks
 * every registered image listener to load, while onInvisible and onDestroy stop the banner cycle
 * and clear views and listeners.
 */
package com.mireno.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.IndexService;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.goods.search.SearchProductList;
import com.dalbelix.service.bean.index.BannerTemplateResponse;
import com.dalbelix.service.bean.index.HotsaleGoodsResponse;
import com.dalbelix.service.bean.index.Template;
import com.dalbelix.service.bean.index.TemplateContent;
import com.dalbelix.service.bean.index.TemplateResponse;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.HotsellGoodsAdapter;
import com.mireno.base.adapter.AbBaseCyclePagerAdapter2;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.listener.OnPreventMultipleClickListener;
import com.mireno.listener.OnViewVisibiltyLoadImageListener;
import com.mireno.stat.StatAgent;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.ListViewPager;
import com.mireno.view.NoScrollGridView;
import com.mireno.view.ObservableScrollView;
import com.mireno.view.refreshview.IPullableFrameLayout;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.Pager;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on inherited members that this class does not declare: mBaseGsonService, isPrepared,
 * isVisible, TAG and dismissLoadingAnimationLayout. The data handlers below are created with the
 * default Handler constructor when the fragment is constructed, so their callbacks run on the
 * constructing thread's looper, the same thread that touches the views.
 */
public class HomeHomeFragment extends AbLazyLoadBaseFragment {
    @ViewInject(R.id.framentlayout_top)
    private FrameLayout framentlayout_top;
    /**
     * Wraps the hot-sale section. The finally blocks of both hot-sale handlers show it only when
     * mHotsaleGoods is non-null and non-empty.
     */
    @ViewInject(R.id.ll_hostsale_layout)
    private ViewGroup ll_hostsale_layout;
    private IndexService mIndexService;
    private SearchService mSearchService;
    /**
     * Starts GONE and fully transparent. The scroll listener shows it once the scroll offset
     * reaches one screen height and then raises its background alpha gradually.
     */
    @ViewInject(R.id.back_to_top)
    private ImageView mBackToTopBtn;
    @ViewInject(R.id.sv_container)
    private ObservableScrollView mScrollView;
    /**
     * The scroll edge callbacks set its pull-down and pull-up flags, so refresh and load-more
     * gestures are accepted only at the top or bottom of the scroll range.
     */
    @ViewInject(R.id.pullable_framelayout)
    private IPullableFrameLayout mIPullableFrameLayout;
    @ViewInject(R.id.pl_main_refreshlayout)
    private PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Banner pager. initBannersView resizes it to full screen width and a height taken from the
     * banner aspect ratio.
     */
    @ViewInject(R.id.lpaper_banner)
    private ListViewPager mViewPager;
    /**
     * Holds one dot per banner item. setCurrentDot assumes that child index i matches pager
     * position i.
     */
    @ViewInject(R.id.ll_banner_dots)
    private ViewGroup mDotsContainer;
    /**
     * Stays GONE until initTemplateView runs for the first time, and recycler hides it again.
     */
    @ViewInject(R.id.ll_index_main_container)
    private ViewGroup mIndexMainContainer;
    /**
     * Receives one view per template. onDestroy checks its tag for a SeckillCountDownTimer to
     * cancel.
     */
    @ViewInject(R.id.ll_index_templates_container)
    private ViewGroup mIndexTemplatesContainer;
    @ViewInject(R.id.nsg_hotsell_goods)
    private NoScrollGridView mHotsellGoodsGview;
    private HotsellGoodsAdapter mHotsellGoodsAdapter;
    /**
     * List behind the hot-sale grid. Load-more appends to it, refresh replaces it with the first
     * page, and recycler empties it in place.
     */
    private List<SearchProduct> mHotsaleGoods;
    /**
     * Image loaders keyed by CDN URL. Insertion order is kept, so load passes run in template
     * creation order. A second image with the same URL replaces the earlier entry, so only the
     * most recent ImageView for that URL is reloaded by scroll passes.
     */
    private Map<String, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;
    /**
     * One eighth of the screen height, the span over which ratio_ falls from 1 to 0 as the page
     * scrolls.
     */
    private int mHeaderAlphaH;
    private int mScreenWidth;
    private int mScreenH;
    /**
     * Extra pixels added to the screen height before the back-to-top alpha starts rising.
     */
    private int mBackTopAlphaH = 40;
    /**
     * Half the screen width and a 3:2 height, sent with the template and banner requests. For
     * example, a 1080 px screen gives 540 x 810.
     */
    private int trulyW;
    private int trulyH;
    private int mBannerWidth;
    private int mBannerHeight;
    /**
     * Starts at -1, so the first setCurrentDot(0) call is not treated as unchanged.
     */
    private int mCurrentIndex = -1;
    private CyclePagerAdapter mCyclePagerAdapter;
    /**
     * Only read in this class. While true, each scroll event recomputes the back-to-top alpha and
     * visibility.
     */
    private boolean isOpenScroolLinstener = true;
    /**
     * Holds the last requested hot-sale page, which is 1-based once a request has been made.
     * pageCount holds the total from the last good response, and the two are compared to tell the
     * refresh layout whether the last page has been reached.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private int pageCount = 0;

    public static HomeHomeFragment newInstance() {
        HomeHomeFragment fragment = new HomeHomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_home;
    }

    @Override
    protected void onAbCreateView(View parent) {
        mIndexService = new IndexService(mBaseGsonService);
        mSearchService = new SearchService(mBaseGsonService);
        // All puts, clears and value iterations of this map in the shown code happen on the main
        // thread, from view building, recycler and mLoadImageHandler.
        mOnLoadImageListeners = Collections.synchronizedMap(new LinkedHashMap<String, OnViewVisibiltyLoadImageListener>());
        mScreenWidth = AndroidUtil.getScreenWidth(getActivity());
        mBackToTopBtn.getBackground().setAlpha(0);
        mBackToTopBtn.setVisibility(View.GONE);
        // trulyH is derived from trulyW as width * 3 / 2 with integer division, so a 1081 px
        // screen gives 540 and then 810.
        trulyW = mScreenWidth / 2;
        trulyH = trulyW * 3 / 2;
        mHeaderAlphaH = AndroidUtil.getScreenHeight(getActivity()) / 8;
        mScreenH = AndroidUtil.getScreenHeight(getActivity());
        mBackToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting queues the jump behind pending view work. The pull-up footer is hidden
                // first, and the view then jumps to the top with fullScroll.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshLayout.hiddenFooter();
                        mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
        mScrollView.setOnMyScrollListener(new ObservableScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy) {
                try {
                    // onDestroy sets this handler to null, so scroll events that arrive afterwards
                    // skip all the work below.
                    if (mLoadImageHandler != null) {
                        // ask the visible template images to load shortly after scrolling
                        Message msg = mLoadImageHandler.obtainMessage(9999);
                        // Each scroll event queues one more message, and nothing here removes
                        // earlier ones, so a single fling can trigger several onload passes, each
                        // 100 ms after its event.
                        mLoadImageHandler.sendMessageDelayed(msg, 100);
                        if (isOpenScroolLinstener) {
                            int ny = observableScrollView.getScrollY();
                            // Example: with mHeaderAlphaH 240 and ny 60, the ratio is (240 - 60) /
                            // 240 = 0.75, giving 191. Any ny of 240 or more clamps to 0, and ny 0
                            // gives 255.
                            float ratio_ = (float) Math.min(Math.max(mHeaderAlphaH - ny, 0), mHeaderAlphaH) / mHeaderAlphaH;
                            int newAlpha_ = (int) (ratio_ * 255);

                            // Example: with mScreenH 1920 the threshold is 1960. A scroll of 2940
                            // gives (2940 - 1960) / 1960 = 0.5, so alpha is 127. Below 1960 alpha
                            // is 0, and from 3920 upward it is 255.
                            float backTopRatio = (float) Math.min(Math.max(ny - (mScreenH + mBackTopAlphaH), 0), mScreenH + mBackTopAlphaH) / (mScreenH + mBackTopAlphaH);
                            int backTopNewAlpha = (int) (backTopRatio * 255);
                            mBackToTopBtn.getBackground().setAlpha(backTopNewAlpha);
                            // Visibility switches at mScreenH, which is lower than the alpha
                            // threshold, so between 1920 and 1960 in the example above the button
                            // is visible but still transparent.
                            if (ny >= mScreenH) {
                                mBackToTopBtn.setVisibility(View.VISIBLE);
                            } else {
                                mBackToTopBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScroll2Top() {
                // Pull-down is enabled only at the top edge. onScroll2Other turns off both
                // directions again as soon as the view leaves an edge.
                mIPullableFrameLayout.setCanPullDown(true);
            }

            @Override
            public void onScroll2Bottom() {
                mIPullableFrameLayout.setCanPullUp(true);
            }

            @Override
            public void onScroll2Other() {
                mIPullableFrameLayout.setCanPullDown(false);
                mIPullableFrameLayout.setCanPullUp(false);
            }
        });


        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down gesture re-requests templates, banners and page 1 of the hot-sale
                // goods.
                refreshing();
            }

            @Override
            public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-up gesture requests the next hot-sale page and appends it to the grid.
                loadingHotsaleGoods();
            }
        });

        mPullToRefreshLayout.setOnClosedListener(new PullToRefreshLayout.OnClosedListener() {
            @Override
            public void onClosed() {
                // Closing the refresh header or footer changes what is on screen, so the same
                // delayed image pass as scrolling is queued.
                if (mLoadImageHandler != null) {
                    Message msg = mLoadImageHandler.obtainMessage(9999);
                    mLoadImageHandler.sendMessageDelayed(msg, 100);
                }
            }
        });

        mHotsellGoodsGview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Only SearchProduct rows open a detail page. Clicks on any other item type do
                    // nothing.
                    if (parent.getItemAtPosition(position) instanceof SearchProduct) {
                        SearchProduct product = (SearchProduct) parent.getItemAtPosition(position);
                        // Removes GoodsDetailActivity entries from the stack before a new one is
                        // opened. Walking from the top down means a removal at index i cannot
                        // shift the lower indices that are still to be checked.
                        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                            Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                            if (activity instanceof GoodsDetailActivity) {
                                ActivityStackManager.getService().popActivity(i);
                            }
                        }
                        // Records one analytics event with the product's name and code as
                        // attributes, and one TCAgent event named after the product.
                        Map<String, String> attrs = new HashMap<String, String>();
                        attrs.put("商品名", product.getProductName());
                        attrs.put("商品编号", product.getProductCode());
                        StatAgent.onEvent(getActivity(), "热销列表", attrs);
                        TCAgent.onEvent(getActivity(), product.getProductName());
                        // The detail screen receives productId, storeId and imageUrl as extras.
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("productId", product.getProductId());
                        intent.putExtra("storeId", product.getStoreId());
                        intent.putExtra("imageUrl", product.getImgUrl());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Stays hidden until initTemplateView shows it. This keeps an empty layout off screen
        // while data is loading.
        mIndexMainContainer.setVisibility(View.GONE);
        // Marks the views as ready. lazyLoad checks this flag.
        isPrepared = true;

        // The handler ignores msg.what, so 0 has no meaning beyond triggering the load.
        mInitDataHandler.sendEmptyMessage(0);
    }

    /**
     * Pre-increments the page, and both hot-sale handlers decrement it on failure, so a retry asks
     * for the same page. For example, from pageNo 2 this requests page 3, and a failure brings
     * pageNo back to 2.
     */
    private void loadingHotsaleGoods() {
        mIndexService.getHotsaleGoods(mLoadingHotsaleGoodsHandler, ++pageNo, pageSize);
    }
    /**
     * Sets pageNo to 0 so the pre-increment below requests page 1. Template results go to
     * mRefreshTemplateHandler, which closes the refresh header. Banners reuse mInitBannerHandler,
     * and hot-sale results go to the handler that replaces the list instead of appending to it.
     */
    private void refreshing() {
        pageNo = 0;
        if (mSearchService == null) {
            mSearchService = new SearchService(mBaseGsonService);
        }
        mIndexService.initTemplate(mRefreshTemplateHandler, trulyW, trulyH);
        mIndexService.getIndexBanner(mInitBannerHandler, trulyW, trulyH);
        mIndexService.getHotsaleGoods(mRefreshingHotsaleGoodsHandler, ++pageNo, pageSize);
    }

    /**
     * Cache-first start-up: a cached template or banner response is drawn at once, and in both
     * branches a fresh request is still sent. The fresh result replaces the cached view only if
     * its JSON differs. The hot-sale grid is not cached, so it always starts from page 1 over the
     * network.
     */
    private Handler mInitDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                TemplateResponse tr = SharedPreferencesHelper.getCacheObject(HomeHomeFragment.this.getActivity(), "index_template_data", TemplateResponse.class);
                if (tr == null) {
                    mIndexService.initTemplate(mInitTemplateHandler, trulyW, trulyH);
                } else {
                    initTemplateView(tr);
                    mIndexService.initTemplate(mInitTemplateHandler, trulyW, trulyH);
                }

                BannerTemplateResponse br = SharedPreferencesHelper.getCacheObject(HomeHomeFragment.this.getActivity(), "index_banner_data", BannerTemplateResponse.class);
                if (br == null) {
                    mIndexService.getIndexBanner(mInitBannerHandler, trulyW, trulyH);
                } else {
                    initBannersView(br);
                    mIndexService.getIndexBanner(mInitBannerHandler, trulyW, trulyH);
                }

                pageNo = 0;
                loadingHotsaleGoods();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives only responses whose isOk is "0". It stores and renders the response when there is
     * no cache or when the serialized JSON differs, so an unchanged response leaves the current
     * template views and their loaded images untouched.
     */
    private void handlerTemplateData(TemplateResponse response) {
        TemplateResponse cacheData;
        boolean isUpdate = false;
        cacheData = SharedPreferencesHelper.getCacheObject(getActivity(), "index_template_data", TemplateResponse.class);
        if (cacheData != null) {
            String newValue = GsonUtils.getJsonStrByObj(response);
            String oldValue = GsonUtils.getJsonStrByObj(cacheData);
            // Compares the whole Gson output as a string, so a difference in any single field
            // counts as an update.
            isUpdate = !oldValue.equals(newValue);
        } else {
            XLog.v(TAG, "template cache is null");
            isUpdate = true;
        }
        if (isUpdate) {
            XLog.v(TAG, "template 更新了......");
            SharedPreferencesHelper.cacheObject(getActivity(), "index_template_data", response);
            initTemplateView(response);
        } else {
            XLog.v(TAG, "template 未更新......");
        }
    }

    /**
     * Acts only on ResponseCode.SUCCESS. Other codes are ignored silently, and whatever is already
     * on screen stays as it is.
     */
    private Handler mInitTemplateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        // A null activity means the fragment is no longer attached, so the
                        // response is dropped.
                        if (msg.obj instanceof TemplateResponse && HomeHomeFragment.this.getActivity() != null) {
                            TemplateResponse response = (TemplateResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                handlerTemplateData(response);
                            } else {
                                XLog.e(TAG, "get template data fail-----------");
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same check as mInitTemplateHandler, but it always closes the refresh indicator. It reports 0
     * after the success branch and 1 for any other code or any thrown exception.
     */
    private Handler mRefreshTemplateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof TemplateResponse && HomeHomeFragment.this.getActivity() != null) {
                            TemplateResponse response = (TemplateResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                handlerTemplateData(response);
                            } else {
                                XLog.e(TAG, "get template data fail-----------");
                            }
                        }
                        // Reached on the success code even when isOk is not "0", so that case also
                        // closes with 0.
                        mPullToRefreshLayout.refreshFinished(0);
                        break;
                    default:
                        mPullToRefreshLayout.refreshFinished(1);
                        break;
                }
            } catch (Exception e) {
                mPullToRefreshLayout.refreshFinished(1);
                e.printStackTrace();
            }
        }
    };
    /**
     * Accepts a banner response only if isOk is "0" and its plate content list has at least one
     * item. Otherwise the banner already shown is kept. Unlike the other handlers, it has no
     * try/catch.
     */
    private Handler mInitBannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BannerTemplateResponse && HomeHomeFragment.this.getActivity() != null) {
                        boolean isUpdate = false;
                        BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk()) && response.getResult() != null && response.getResult().getPlateContentList() != null && response.getResult().getPlateContentList().size() > 0) {
                            BannerTemplateResponse temp = SharedPreferencesHelper.getCacheObject(HomeHomeFragment.this.getActivity(), "index_banner_data", BannerTemplateResponse.class);
                            if (temp != null) {
                                String newValue = GsonUtils.getJsonStrByObj(response);
                                String oldValue = GsonUtils.getJsonStrByObj(temp);
                                isUpdate = !oldValue.equals(newValue);
                            } else {
                                isUpdate = true;
                            }
                            XLog.i(TAG, "isUpdate banner -- > " + isUpdate);
                            if (isUpdate) {
                                SharedPreferencesHelper.cacheObject(HomeHomeFragment.this.getActivity(), "index_banner_data", response);
                                initBannersView(response);
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Load-more handler. On success it appends the page to mHotsaleGoods. On a bad response or
     * failure code it rolls pageNo back. Its finally block always updates the section's
     * visibility, even after an exception.
     */
    private Handler mLoadingHotsaleGoodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof HotsaleGoodsResponse && HomeHomeFragment.this.getActivity() != null) {
                            HotsaleGoodsResponse response = (HotsaleGoodsResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                Pager pager = response.getResult().getPages();
                                // The total page count is refreshed from every good response. The
                                // refresh layout uses it to tell whether pageNo has reached the
                                // end.
                                pageCount = pager.getTotal_page();
                                XLog.e(TAG, "host sales goods page count: " + pageCount);
                                SearchProductList spl = response.getResult().getSearch_result_bean();
                                // The first good page adopts the response's list as mHotsaleGoods,
                                // and later pages are added to that same object.
                                if (mHotsaleGoods == null) {
                                    mHotsaleGoods = spl.getList();
                                } else {
                                    mHotsaleGoods.addAll(spl.getList());
                                }

                                // The adapter is built once. Later pages only call
                                // notifyDataSetChanged on it.
                                if (mHotsellGoodsAdapter == null) {
                                    mHotsellGoodsAdapter = new HotsellGoodsAdapter(getActivity(), mHotsaleGoods, mOnLoadImageListeners);
                                    mHotsellGoodsGview.setAdapter(mHotsellGoodsAdapter);
                                } else {
                                    mHotsellGoodsAdapter.notifyDataSetChanged();
                                }

                                // second argument: whether the last page has been reached
                                mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
                            } else {
                                // Example: pageNo 3 with a rejected response drops back to 2, so
                                // the next pull-up requests page 3 again.
                                pageNo--;
                                mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
                            }
                        }
                        break;
                    default:
                        pageNo--;
                        mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when an exception was caught, so the section is hidden whenever no
                // products are held.
                if (mHotsaleGoods == null || mHotsaleGoods.size() == 0) {
                    ll_hostsale_layout.setVisibility(View.GONE);
                } else {
                    ll_hostsale_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Refresh handler for page 1. It replaces the list and builds a new adapter instead of
     * appending, and otherwise rolls back and reports exactly as mLoadingHotsaleGoodsHandler does.
     */
    private Handler mRefreshingHotsaleGoodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof HotsaleGoodsResponse && HomeHomeFragment.this.getActivity() != null) {
                            HotsaleGoodsResponse response = (HotsaleGoodsResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                Pager pager = response.getResult().getPages();
                                pageCount = pager.getTotal_page();
                                SearchProductList spl = response.getResult().getSearch_result_bean();
                                mHotsaleGoods = spl.getList();
                                mHotsellGoodsAdapter = new HotsellGoodsAdapter(getActivity(), mHotsaleGoods, mOnLoadImageListeners);
                                mHotsellGoodsGview.setAdapter(mHotsellGoodsAdapter);
                                mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
                            } else {
                                pageNo--;
                                mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);

                            }
                        }
                        break;
                    default:
                        pageNo--;
                        mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mHotsaleGoods == null || mHotsaleGoods.size() == 0) {
                    ll_hostsale_layout.setVisibility(View.GONE);
                } else {
                    ll_hostsale_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Handles message 9999 from the scroll and close listeners, and in fact any message. It calls
     * onload on every registered listener, and each listener calls AndroidUtil.loadImage on its
     * template ImageView.
     */
    private Handler mLoadImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mOnLoadImageListeners != null) {
                    for (OnViewVisibiltyLoadImageListener listenr : mOnLoadImageListeners.values()) {
                        listenr.onload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected String getMobclickAgentPagerTag() {
        // Page tag supplied to the base class.
        return "首页";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mIndexTemplatesContainer.getTag() != null && mIndexTemplatesContainer.getTag() instanceof SeckillCountDownTimer) {
                ((SeckillCountDownTimer) mIndexTemplatesContainer.getTag()).cancel();
            }
            // Removes pending 9999 messages so no load pass runs against the views removed below.
            mLoadImageHandler.removeMessages(9999);
            if (mCyclePagerAdapter != null) {
                mCyclePagerAdapter.stopCycle();
                mCyclePagerAdapter.clear();
            }
            if (mViewPager != null) {
                // Sets each ImageView child of the pager to a null bitmap before all pager
                // children are removed.
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    if (mViewPager.getChildAt(i) instanceof ImageView) {
                        ((ImageView) mViewPager.getChildAt(i)).setImageBitmap(null);
                    }
                }
                mViewPager.removeAllViews();
            }
            if (mIndexTemplatesContainer != null) {
                mIndexTemplatesContainer.removeAllViews();
            }
            if (mIndexMainContainer != null) {
                mIndexMainContainer.removeAllViews();
            }
            if (mDotsContainer != null) {
                mDotsContainer.removeAllViews();
            }

            // The scroll listener and the close listener both check mLoadImageHandler for null,
            // which keeps them harmless after this point.
            mInitTemplateHandler = null;
            mInitBannerHandler = null;
            mInitDataHandler = null;
            mLoadingHotsaleGoodsHandler = null;
            mRefreshingHotsaleGoodsHandler = null;
            mLoadImageHandler = null;
            mOnLoadImageListeners = null;
            mHotsellGoodsGview = null;
            mHotsellGoodsAdapter = null;
            mHotsaleGoods = null;
            mCyclePagerAdapter = null;
            mViewPager = null;
            mIndexTemplatesContainer = null;
            mIndexMainContainer = null;
            mDotsContainer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    /**
     * Click handler for one template image. It logs the content name and URL, then passes the
     * content's URL, name, image, bc, cid, word and tags to AndroidUtil.webUrlHandler with false
     * as the second argument.
     */
    class TemplateItemOnclick extends OnPreventMultipleClickListener {
        private TemplateContent tc;

        public TemplateItemOnclick(TemplateContent tc) {
            this.tc = tc;
        }

        /**
         * The interval and handler parameters come from OnPreventMultipleClickListener and are not
         * used here.
         */
        @Override
        public void onClick(View v, long interval, Handler handler) {
            XLog.v(TAG, "clicked.....................");
            Map<String, String> attrs = new HashMap<String, String>();
            attrs.put("url", tc.getUrlWebsite());
            StatAgent.onEvent(getActivity(), tc.getContentName(), attrs);
            TCAgent.onEvent(getActivity(), tc.getContentName());
            AndroidUtil.webUrlHandler(getActivity(), false, tc.getUrlWebsite(), tc.getContentName(), tc.getImageUrl(), tc.getBc(), tc.getCid(), tc.getWord(), tc.getTags());

        }
    }

    /**
     * Sizes the pager to full screen width with an 8:3 default ratio, or the plate's own ratio
     * when both sides are non-zero, which also rules out dividing by zero. It then rebuilds the
     * dots and swaps in a new cycling adapter.
     */
    private void initBannersView(BannerTemplateResponse repsonse) {
        int b_w = 8, b_h = 3;
        if (repsonse.getResult().getPlate_attr_bean() != null) {
            if (repsonse.getResult().getPlate_attr_bean().getWidth() != 0 && repsonse.getResult().getPlate_attr_bean().getHeight() != 0) {
                b_w = repsonse.getResult().getPlate_attr_bean().getWidth();
                b_h = repsonse.getResult().getPlate_attr_bean().getHeight();
            }
        }
        mBannerWidth = AndroidUtil.getScreenWidth(getActivity());
        // Example: 1080 px wide at 8:3 gives 1080 * 3 / 8 = 405 px tall.
        mBannerHeight = mBannerWidth * b_h / b_w;
        mViewPager.getLayoutParams().height = mBannerHeight;
        mViewPager.getLayoutParams().width = mBannerWidth;
        // Old dots are removed so the dot count always matches the new content list.
        mDotsContainer.removeAllViews();
        mDotsContainer.setPadding(10, 10, 10, 10);
        for (int i = 0; i < repsonse.getResult().getPlateContentList().size(); i++) {
            ImageView iv = new ImageView(getActivity());
            // Dots are square, one forty-second of the screen width. A 1080 px screen gives 25 px,
            // with 8 px margins on each side.
            int w = AndroidUtil.getScreenWidth(getActivity()) / 42;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            iv.setLayoutParams(params);
            params.leftMargin = 8;
            params.rightMargin = 8;
            iv.setImageResource(R.drawable.dot_selector);
            // Only the first dot starts selected. The adapter moves the selection later through
            // setCurrentDot.
            if (i == 0) {
                iv.setSelected(true);
            }
            mDotsContainer.addView(iv);
        }
        // The previous adapter is stopped first so that two cycle timers never drive the same
        // pager.
        if (mCyclePagerAdapter != null) {
            mCyclePagerAdapter.stopCycle();
            mCyclePagerAdapter.clear();
        }
        mCyclePagerAdapter = new CyclePagerAdapter(mViewPager, repsonse.getResult().getPlateContentList());
        mViewPager.setAdapter(mCyclePagerAdapter);
        mCyclePagerAdapter.startCycle();
    }

    /**
     * Supplies the page views and the dot updates for AbBaseCyclePagerAdapter2 over the banner
     * contents. Each page is an ImageView whose click handling matches TemplateItemOnclick, under
     * a fixed event name.
     */
    class CyclePagerAdapter extends AbBaseCyclePagerAdapter2<TemplateContent> {

        public CyclePagerAdapter(ViewPager vp, List<TemplateContent> lst) {
            super(vp, lst);
        }

        @Override
        protected View getView(final TemplateContent banners, int position) {
            ImageView view = null;
            try {
                view = new ImageView(HomeHomeFragment.this.getActivity());
                view.setImageResource(R.mipmap.default_image);
                String imgUrl = ImageUrlUtil.getCdnImgUrl(banners.getImageUrl(), mBannerWidth + "", mBannerHeight + "", HomeHomeFragment.this.getActivity());
                GlideUtils.loadImage(Glide.with(HomeHomeFragment.this.getActivity()), imgUrl, view, 2);
                view.setOnClickListener(new OnPreventMultipleClickListener() {
                    @Override
                    public void onClick(View view, long interval, Handler handler) {
                        Map<String, String> attrs = new HashMap<String, String>();
                        attrs.put("url", banners.getUrlWebsite());
                        StatAgent.onEvent(getActivity(), "首页轮播图", attrs);
                        TCAgent.onEvent(getActivity(), banners.getContentName());
                        AndroidUtil.webUrlHandler(getActivity(), false, banners.getUrlWebsite(), banners.getContentName(), banners.getImageUrl(), banners.getBc(), banners.getCid(), banners.getWord(), banners.getTags());

                    }
                });
            } catch (Exception e) {
                view = null;
            }

            return view;
        }

        @Override
        protected void setCurrentDot(int position) {
            if (position < 0 || position > mDotsContainer.getChildCount() - 1 || mCurrentIndex == position) {
                return;
            }
            for (int i = 0; i < mDotsContainer.getChildCount(); i++) {
                if (mDotsContainer.getChildAt(i) instanceof ImageView) {
                    ((ImageView) mDotsContainer.getChildAt(i)).setSelected(false);
                }
            }
            ((ImageView) mDotsContainer.getChildAt(position)).setSelected(true);
            mCurrentIndex = position;
        }
    }

    /**
     * Public entry point for jumping to the top. It does nothing when the scroll view is absent or
     * already at offset 0, and otherwise performs the same posted steps as the back-to-top button.
     */
    public void gobackTop() {
        if (mScrollView != null && mScrollView.getScrollY() > 0) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (mPullToRefreshLayout != null) {
                        mPullToRefreshLayout.hiddenFooter();
                    }
                    mScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Scales one item's design coordinates by temlate_W / X_max, and the height uses X_max too, so
     * the item keeps its proportions. Example: with temlate_W 1080 and X_max 750, an item at (375,
     * 150) sized 375 x 300 becomes 540 x 432 at (540, 216). The returned array holds rounded width
     * and height plus truncated x and y. The local trulyW and trulyH hide the fields of the same
     * names.
     */
    protected int[] setLocation(FrameLayout v_container, int temlate_W, int X_max, int Y_max, int X_s, int Y_s, int v_w, int v_h) {
        int trulyW = Math.round((float) (temlate_W * v_w) / X_max);
        int trulyH = Math.round((float) (temlate_W * v_h) / X_max);
        v_container.setLayoutParams(new FrameLayout.LayoutParams(trulyW, trulyH));
        float v_x = (float) (temlate_W * X_s) / X_max;
        float v_y = (float) (temlate_W * Y_s) / X_max;
        v_container.setX(v_x);
        v_container.setY(v_y);
        XLog.v(TAG, "tW:" + trulyW + " ,tH:" + trulyH + " ,v_x:" + v_x + " ,v_y:" + v_y);
        return new int[]{trulyW, trulyH, (int) v_x, (int) v_y};
    }

    /**
     * Returns a vertical LinearLayout holding an optional title and a FrameLayout with absolutely
     * placed image cells. If the template, its attributes or its content list is null or empty, or
     * if anything throws before the content is added, the layout comes back empty. Listeners
     * registered before the throw remain in mOnLoadImageListeners.
     */
    protected View createTemplate(Template t) {
        FrameLayout tempalte_content;
        LinearLayout tempalte = new LinearLayout(getActivity());
        tempalte.setOrientation(LinearLayout.VERTICAL);
        try {
            tempalte_content = new FrameLayout(getActivity());
            if (t != null && t.getPlate_attr_bean() != null && (t.getPlateContentList() != null && t.getPlateContentList().size() != 0)) {
                // A background colour is set only when strokeSize parses to a non-zero number and
                // tone is present. A missing '#' is prefixed before parsing.
                if (!TextUtils.isEmpty(t.getPlate_attr_bean().getStrokeSize()) && Integer.parseInt(t.getPlate_attr_bean().getStrokeSize()) != 0
                        && t.getPlate_attr_bean().getTone() != null) {
                    String color = t.getPlate_attr_bean().getTone();
                    if (!color.startsWith("#")) {
                        color = "#" + color;
                    }
                    tempalte_content.setBackgroundColor(Color.parseColor(color));
                }
                final int temlate_W = mScreenWidth;
                int X_max = t.getPlate_attr_bean().getWidth();
                final int Y_max = t.getPlate_attr_bean().getHeight();
                // Example: a 1080 px screen with a 750 x 400 design gives round(1080 * 400 / 750)
                // = 576 px of height.
                final int template_H = Math.round((float) (temlate_W * Y_max) / X_max);

                LinearLayout.LayoutParams content_layoutparam = new LinearLayout.LayoutParams(temlate_W, template_H);
                // The plate's foot distance is applied as a raw pixel bottom margin below the
                // content block.
                content_layoutparam.bottomMargin = t.getPlate_attr_bean().getFootDistance();
                tempalte_content.setLayoutParams(content_layoutparam);

                for (int i = 0; i < t.getPlateContentList().size(); i++) {
                    final TemplateContent tc = t.getPlateContentList().get(i);
                    if (tc != null) {
                        int X_s;
                        int Y_s;
                        int v_w;
                        int v_h;
                        // Null or blank coordinates and sizes count as 0. A non-numeric value
                        // makes parseInt throw, and the outer catch then abandons the rest of this
                        // template.
                        if (tc.getX_coordinate() == null || "".equals(tc.getX_coordinate().trim())) {
                            X_s = 0;
                        } else {
                            X_s = Integer.parseInt(tc.getX_coordinate());
                        }
                        if (tc.getY_coordinate() == null || "".equals(tc.getY_coordinate().trim())) {
                            Y_s = 0;
                        } else {
                            Y_s = Integer.parseInt(tc.getY_coordinate());
                        }
                        if (tc.getWidth() == null || "".equals(tc.getWidth().trim())) {
                            v_w = 0;
                        } else {
                            v_w = Integer.parseInt(tc.getWidth());
                        }
                        if (tc.getHeight() == null || "".equals(tc.getHeight().trim())) {
                            v_h = 0;
                        } else {
                            v_h = Integer.parseInt(tc.getHeight());
                        }
                        FrameLayout v_container = new FrameLayout(getActivity());

                        int[] values = setLocation(v_container, temlate_W, X_max, Y_max, X_s, Y_s, v_w, v_h);

                        final ImageView iv = new ImageView(getActivity());
                        LinearLayout.LayoutParams iv_layoutparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        iv.setLayoutParams(iv_layoutparam);

                        // The CDN URL requests an image at the cell's computed pixel size,
                        // values[0] by values[1].
                        String url = ImageUrlUtil.getCdnImgUrl(tc.getImageUrl(), String.valueOf(values[0]), String.valueOf(values[1]), getActivity());
                        XLog.i(TAG, "template content image url : " + url);
                        // Starts with the placeholder. The real URL is loaded later by
                        // AndroidUtil.loadImage.
                        GlideUtils.displayImage(Glide.with(getActivity()), iv, R.mipmap.default_image);
                        iv.setOnClickListener(new TemplateItemOnclick(tc));
                        // the real image is loaded lazily from this tag
                        iv.setTag(R.id.template_url, url);
                        // Starts as false for each new ImageView.
                        iv.setTag(R.id.template_url_isloaded, false);
                        // Calls AndroidUtil.loadImage once, at the first layout pass, and removes
                        // itself first so that later layouts do not repeat the call.
                        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                AndroidUtil.loadImage(iv);

                            }
                        });
                        // Registering by URL lets later scroll and close passes call
                        // AndroidUtil.loadImage on this view again.
                        mOnLoadImageListeners.put(url, new OnViewVisibiltyLoadImageListener() {
                            @Override
                            public void onload() {
                                AndroidUtil.loadImage(iv);
                            }
                        });

                        v_container.addView(iv);
                        tempalte_content.addView(v_container);
                    }
                }
                // A title bar is added above the content only when headline state is 1.
                if (t.getPlate_attr_bean().getHeadlineState() == 1) {
                    tempalte.addView(createTemplateTitle(t.getPlateName()));
                }
                tempalte.addView(tempalte_content);
            } else {
                XLog.v(TAG, "tempate attr is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempalte;
    }

    /**
     * Shows the time left as two-digit hours, minutes and seconds in three TextViews. Example:
     * 3,725,000 ms is 3725 s, which displays 01, 02, 05. Hours are not wrapped at 24, so
     * 90,000,000 ms displays 25.
     */
    class SeckillCountDownTimer extends CountDownTimer {
        private TextView h, m, s;

        public SeckillCountDownTimer(long millisInFuture, long countDownInterval, TextView h, TextView m, TextView s) {
            super(millisInFuture, countDownInterval);
            this.h = h;
            this.m = m;
            this.s = s;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long hour = millisUntilFinished / 1000 / 3600;
            long minute = (millisUntilFinished / 1000 % 3600) / 60;
            long second = (millisUntilFinished / 1000 % 3600) % 60;
            h.setText(hour >= 10 ? String.valueOf(hour) : "0" + hour);
            m.setText(minute >= 10 ? String.valueOf(minute) : "0" + minute);
            s.setText(second >= 10 ? String.valueOf(second) : "0" + second);
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Builds a white title bar: grey 2 px lines at top and bottom, a 12 px red bar at the left,
     * and 16 dip text. The text's 13 px left margin places it just right of the red bar. All sizes
     * except the text size are raw pixels.
     */
    protected View createTemplateTitle(String title_txt) {
        FrameLayout tempalte_title = new FrameLayout(getActivity());
        LinearLayout.LayoutParams title_layoutparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tempalte_title.setLayoutParams(title_layoutparam);
        tempalte_title.setBackgroundColor(Color.parseColor("#ffffff"));

        View left_line = new View(getActivity());
        FrameLayout.LayoutParams ll_params = new FrameLayout.LayoutParams(12, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_params.gravity = Gravity.LEFT;
        left_line.setLayoutParams(ll_params);
        left_line.setBackgroundColor(Color.parseColor("#F83636"));

        View top_line = new View(getActivity());
        FrameLayout.LayoutParams tl_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        tl_params.gravity = Gravity.TOP;
        top_line.setLayoutParams(tl_params);
        top_line.setBackgroundColor(Color.parseColor("#e3e3e3"));

        View bottom_line = new View(getActivity());
        FrameLayout.LayoutParams bl_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        bl_params.gravity = Gravity.BOTTOM;
        bottom_line.setLayoutParams(bl_params);
        bottom_line.setBackgroundColor(Color.parseColor("#e3e3e3"));

        TextView title = new TextView(getActivity());
        FrameLayout.LayoutParams title_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_params.leftMargin = 13;
        title.setPadding(15, 15, 15, 15);
        title.setLayoutParams(title_params);
        title.setText(title_txt);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setTextColor(Color.parseColor("#454545"));

        tempalte_title.addView(top_line);
        tempalte_title.addView(bottom_line);
        tempalte_title.addView(left_line);
        tempalte_title.addView(title);
        return tempalte_title;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        recycler();
    }

    /**
     * Stops the banner cycle and empties the templates, hot-sale list and image listeners, then
     * hides the main container. These sections are rebuilt only when initTemplateView,
     * initBannersView or the hot-sale handlers run again.
     */
    private void recycler() {
        if (mCyclePagerAdapter != null) {
            mCyclePagerAdapter.stopCycle();
            mCyclePagerAdapter.clear();
        }
        if (mIndexTemplatesContainer != null) {
            mIndexTemplatesContainer.removeAllViews();
        }
        if (mHotsaleGoods != null && mHotsellGoodsAdapter != null) {
            // The list is cleared in place, so the adapter and later appended pages keep using the
            // same object.
            mHotsaleGoods.clear();
            mHotsellGoodsAdapter.notifyDataSetChanged();
        }
        if (mOnLoadImageListeners != null) {
            mOnLoadImageListeners.clear();
        }
        if (mIndexMainContainer != null) {
            mIndexMainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the template stack only for an ok response that has at least one template.
     * Listeners are cleared before the old views are removed, so images that are gone get no more
     * load calls. In every case it then shows the main container and dismisses the loading layout.
     */
    protected void initTemplateView(TemplateResponse template) {
        if (template != null && StringUtils.equals("0", template.getIsOk())) {
            if (template.getResult() != null && template.getResult().getListPlatBean() != null && template.getResult().getListPlatBean().size() > 0) {
                if (mIndexTemplatesContainer != null && mIndexTemplatesContainer.getChildCount() != 0) {
                    if (mOnLoadImageListeners != null) {
                        mOnLoadImageListeners.clear();
                        XLog.v(TAG, "清除旧模板的加载图片监听器");
                    }
                    XLog.v(TAG, "清除旧模板");
                    mIndexTemplatesContainer.removeAllViews();
                } else if (mIndexTemplatesContainer == null && mIndexMainContainer != null) {
                    mIndexTemplatesContainer = ((ViewGroup) mIndexMainContainer.findViewById(R.id.ll_index_templates_container));
                }
                for (int i = 0; i < template.getResult().getListPlatBean().size(); i++) {
                    Template t = template.getResult().getListPlatBean().get(i);
                    // A null entry is skipped, but the index i still counts it in the logs.
                    if (t == null) {
                        XLog.v(TAG, "template " + i + " is null");
                        continue;
                    } else {
                        XLog.v(TAG, "create template " + i);
                        mIndexTemplatesContainer.addView(createTemplate(t));
                    }
                }
            }
        }

        // Shown even when the response had no usable templates, so the banner and hot-sale
        // sections can still appear.
        if (mIndexMainContainer.getVisibility() == View.GONE) {
            mIndexMainContainer.setVisibility(View.VISIBLE);
        }
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Removes the loading overlay over framentlayout_top after the first render, whether it
        // came from the cache or the network.
        dismissLoadingAnimationLayout(framentlayout_top);
    }


}
