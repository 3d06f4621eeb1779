/*
 * Builds the home screen: a two-column pull-to-refresh RecyclerView whose HomeAdapter shows a
 * banner carousel holder, a tips holder, template plates and a paged list of hot-sale products.
 * onAbCreateView wires views and listeners, then initData draws whatever responses were cached in
 * SharedPreferences and requests fresh search keywords, banners, templates and the first product
 * page. Each request answers through its own Handler; the banner and template handlers redraw only
 * when the new response's JSON differs from the cached copy. Pull-down repeats all requests
 * through refreshing, pull-up fetches the next page, and the shared pageNo and pageCount fields
 * decide when the list is at its end. A scroll listener keeps a running offset in ny to fade in
 * and show a back-to-top button.
 */
package com.mireno.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalbelix.service.bean.index.TemplateContent;
import com.dalbelix.service.bean.index.TemplateResponse;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchActivity;
import com.mireno.adapter.HomeAdapter;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.base.BGApplication;
import com.mireno.base.adapter.AbBaseCyclePagerAdapter2;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.dialog.HomeTipsDialog;
import com.mireno.listener.OnPreventMultipleClickListener;
import com.mireno.stat.StatAgent;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.Pager;
import com.talnetra.bg.bean.response.NewDefaultSearchKeyResponse;
import com.talnetra.bg.bean.search.DefaultSearchBean;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends AbBaseFragment {

    /**
     * Takes no arguments; all setup happens later in onAbCreateView.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @ViewInject(R.id.fl_home_container)
    private FrameLayout fl_home_container;

    /**
     * Tapping this area opens SearchActivity and passes mDefaultSearchBean as the "searchBean"
     * extra, which may still be null if no keyword has arrived yet.
     */
    @ViewInject(R.id.ll_home_searchboder)
    private ViewGroup ll_home_searchboder;

    /**
     * Shows the text of the first default search keyword, from the cache or from the server.
     */
    @ViewInject(R.id.tv_default_search_word)
    private TextView tv_default_search_word;


    @ViewInject(R.id.pulltorefreshlayout_home)
    private PullToRefreshLayout mPullToRefreshLayout;

    @ViewInject(R.id.recyclerview_home)
    private IPullableRecyclerView mIPullableRecyclerView;

    @ViewInject(R.id.rl_home_header)
    private ViewGroup rl_home_header;

    /**
     * Starts hidden and fully transparent; onScrolled sets its alpha and visibility from the
     * scroll offset ny.
     */
    @ViewInject(R.id.back_to_top)
    private ImageView mBackToTopBtn;
    /**
     * Extra pixels added to the screen height to form the fade range of the back-to-top button,
     * which is mScreenH + 40.
     */
    private int mBackTopAlphaH = 40;

    private IndexService mIndexService;
    private SearchService mSearchService;

    private HomeAdapter mHomeAdpater;
    private CyclePagerAdapter mCyclePagerAdapter;
    private BannerViewHolder mBannerViewHolder;
    /**
     * Index of the selected banner dot; -1 means none yet, so the first valid setCurrentDot call
     * always updates the dots.
     */
    private int mCurrentIndex = -1;

    /**
     * mBannerWidth and mBannerHeight are set in initBannersView and also size the image URLs built
     * in CyclePagerAdapter.getView.
     */
    private int mScreenWidth, mBannerHeight, mBannerWidth, mHeaderAlphaH, mScreenH;

    /**
     * Image size sent with banner and template requests: half the screen width, and a height of
     * 1.5 times that, e.g. a 1080 px screen gives 540 x 810.
     */
    private int trulyW, trulyH;


    /**
     * Paging state shared by both product handlers: pageNo is the last page requested (0 before
     * any request), pageSize stays 10, and pageCount is the total page count from the latest
     * successful response.
     */
    private int pageNo = 0, pageSize = 10, pageCount = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    /**
     * Entry 0 of the keyword response; stays null until a cached or fresh response with isOk "0"
     * and a non-empty result is drawn.
     */
    private DefaultSearchBean mDefaultSearchBean;

    /**
     * Holds the flag that allows the tips bar; hiddenTips clears it.
     */
    private BGApplication application;

    private HomeTipsItemViewHolder mTipsViewHolder;

    @Override
    protected void onAbCreateView(View parent) {
        // Both services are built over the same mBaseGsonService and must exist before initData
        // runs at the end of this method.
        application = (BGApplication) getActivity().getApplication();
        mIndexService = new IndexService(mBaseGsonService);
        mSearchService = new SearchService(mBaseGsonService);
        mScreenWidth = AndroidUtil.getScreenWidth(getActivity());
        // The button starts invisible; it only appears after scrolling about a quarter of a
        // screen, because ny starts at three quarters of the screen height.
        mBackToTopBtn.getBackground().setAlpha(0);
        mBackToTopBtn.setVisibility(View.GONE);
        mBackToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gobackTop();
            }
        });
        trulyW = mScreenWidth / 2;
        trulyH = trulyW * 3 / 2;
        mHeaderAlphaH = AndroidUtil.getScreenHeight(getActivity()) / 8;
        mScreenH = AndroidUtil.getScreenHeight(getActivity());
        // The offset starts at three quarters of the screen height, not zero, so the visibility
        // threshold ny >= mScreenH is reached after a quarter screen of scrolling; gobackTop
        // resets ny to the same value.
        ny = mScreenH * 3 / 4;
        ll_home_searchboder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("searchBean", mDefaultSearchBean);
                getActivity().startActivity(intent);

            }
        });

        // Pull-down reloads every section from the first page; pull-up requests the next product
        // page.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
                refreshing();
            }

            @Override
            public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
                loadingHotsaleGoods();
            }
        });

        // The holders must exist before HomeAdapter is built, because the adapter receives them in
        // its constructor.
        initViewHoler();
        mHomeAdpater = new HomeAdapter(getActivity(), this, mBannerViewHolder, mTipsViewHolder);
        mIPullableRecyclerView.setCanPulldown(true);
        mIPullableRecyclerView.setCanPullup(true);
        mIPullableRecyclerView.addItemDecoration(new MarginDecoration(getActivity(), 0));
        mIPullableRecyclerView.setHasFixedSize(true);
        // This listener only drives the back-to-top button from the scroll deltas.
        mIPullableRecyclerView.addOnScrollListener(new PauseOnScrollListener());

        // Two columns; positions that the adapter marks with isCombineColumn span both, and every
        // other item takes one column, so those items sit two to a row.
        manager = new GridLayoutManager(getActivity(), 2);
        mIPullableRecyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mHomeAdpater.isCombineColumn(position)
                        ? manager.getSpanCount() : 1;
            }
        });
        mIPullableRecyclerView.setAdapter(mHomeAdpater);
        // Runs after setAdapter because loadCache can call mHomeAdpater.refreshTemplate straight
        // away.
        initData();
    }

    /**
     * Referenced inside the SpanSizeLookup to read the span count of 2.
     */
    GridLayoutManager manager;

    /**
     * Inflates both layouts with a null parent, so their roots get no layout params from a
     * container; the holders are then handed to HomeAdapter.
     */
    private void initViewHoler() {
        mTipsViewHolder = new HomeTipsItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_tips, null));
        mBannerViewHolder = new BannerViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_item1, null));
    }

    /**
     * pageNo is advanced before the request, and the handler moves it back on failure so the same
     * page can be asked for again; results are appended by mLoadingHotsaleGoodsHandler.
     */
    private void loadingHotsaleGoods() {
        pageNo++;
        mIndexService.getHotsaleGoods(mLoadingHotsaleGoodsHandler, pageNo, pageSize);
    }

    /**
     * Of the four replies, only the template reply through mRefreshTemplateHandler ends the
     * pull-down animation; the products reply ends the footer loading state through loadFinihsed.
     */
    private void refreshing() {
        pageNo = 0;
        if (mSearchService == null) {
            mSearchService = new SearchService(mBaseGsonService);
        }
        mIndexService.initTemplate(mRefreshTemplateHandler, trulyW, trulyH);
        mIndexService.getIndexBanner(mInitBannerHandler, trulyW, trulyH);
        // pageNo goes from 0 to 1, so a refresh always asks for the first page, and
        // mRefreshingHotsaleGoodsHandler replaces the list instead of appending.
        pageNo++;
        mIndexService.getHotsaleGoods(mRefreshingHotsaleGoodsHandler, pageNo, pageSize);
        mSearchService.getDefaultSearchKeyNew(mGetDefaultSearchKeyHandler);
    }

    /**
     * Draws the cached data first so content shows while requests are in flight, then sends the
     * same requests as refreshing, except that templates go through mInitTemplateHandler, which
     * leaves the pull-to-refresh state alone.
     */
    private void initData() {
        try {
            loadCache();
            pageNo = 0;
            mSearchService.getDefaultSearchKeyNew(mGetDefaultSearchKeyHandler);
            mIndexService.getIndexBanner(mInitBannerHandler, trulyW, trulyH);
            mIndexService.initTemplate(mInitTemplateHandler, trulyW, trulyH);
            pageNo++;
            mIndexService.getHotsaleGoods(mRefreshingHotsaleGoodsHandler, pageNo, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads three cached responses under fixed keys and draws each one that exists; an exception
     * while reading or drawing any of them skips the remaining cached sections.
     */
    private void loadCache() {
        try {
            NewDefaultSearchKeyResponse mSearhKeyCache = SharedPreferencesHelper.getCacheObject(getActivity(), "index_searchkey_data", NewDefaultSearchKeyResponse.class);

            TemplateResponse mTemplateCache = SharedPreferencesHelper.getCacheObject(getActivity(), "index_template_data", TemplateResponse.class);
            BannerTemplateResponse mBannerCache = SharedPreferencesHelper.getCacheObject(getActivity(), "index_banner_data", BannerTemplateResponse.class);
            if (mSearhKeyCache != null) {
                initSearchkeyView(mSearhKeyCache);
            }
            if (mTemplateCache != null) {
                initTemplateView(mTemplateCache);
            }
            if (mBannerCache != null) {
                initBannersView(mBannerCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Accepts only responses with isOk "0" and a non-empty result list. Entry 0 sets the default
     * search word; entry 1, when present, becomes the tips bar only while the application still
     * allows tips and its ad title equals the fixed string compared below.
     */
    private void initSearchkeyView(NewDefaultSearchKeyResponse response) {
        if (response != null && "0".equals(response.getIsOk()) &&
                null != response.getResult() && response.getResult().size() > 0) {
            mDefaultSearchBean = response.getResult().get(0);
            if (mDefaultSearchBean != null) {
                tv_default_search_word.setText(mDefaultSearchBean.getTextContent());
            }

            if (response.getResult().size() > 1 && application.isShowTips()) {
                DefaultSearchBean tips = response.getResult().get(1);
                if (null != tips && "警告".equals(tips.getAdTitle())) {
                    initTipsView(tips);
                }
            }
        }
    }

    //轮播图
    private Handler mInitBannerHandler = new Handler() {
        // Acts only on SUCCESS and drops replies that arrive once the fragment has no activity.
        // The carousel is rebuilt only when no banner cache exists or the JSON of the new response
        // differs from the cached JSON, so data that loadCache already drew does not restart the
        // carousel.
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (getActivity() == null) {
                            return;
                        }
                        if (msg.obj instanceof BannerTemplateResponse) {
                            BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                if (null != response.getResult() && null != response.getResult().getPlateContentList() && response.getResult().getPlateContentList().size() > 0) {
                                    BannerTemplateResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), "index_banner_data", BannerTemplateResponse.class);

                                    // Starts true so a missing cache counts as a change; on the
                                    // first launch the response is therefore always cached and
                                    // drawn.
                                    boolean isUpdate = true;
                                    if (temp != null) {
                                        String newValue = GsonUtils.getJsonStrByObj(response);
                                        String oldValue = GsonUtils.getJsonStrByObj(temp);
                                        if (!oldValue.equals(newValue)) {
                                            isUpdate = true;
                                        } else {
                                            isUpdate = false;
                                        }
                                    }

                                    XLog.i(TAG, "isUpdate banner -- > " + isUpdate);
                                    if (isUpdate) {
                                        SharedPreferencesHelper.cacheObject(getActivity(), "index_banner_data", response);
                                        initBannersView(response);
                                    }
                                }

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
     * Sizes the ViewPager from the plate's aspect ratio, rebuilds one dot per banner with the
     * first one selected, and replaces any existing carousel adapter with a new one that starts
     * cycling at once.
     */
    private void initBannersView(BannerTemplateResponse response) {
        if (response != null && "0".equals(response.getIsOk())) {
            if (null != response.getResult() && null != response.getResult().getPlateContentList() && response.getResult().getPlateContentList().size() > 0) {

                // Default ratio of 8:3 when the plate has no size or either side is zero; e.g. a
                // 1080 px screen gives a 1080 x 405 banner, while a 750 x 300 plate gives 1080 x
                // 432, with integer division rounding down.
                int b_w = 8, b_h = 3;
                if (null != response.getResult().getPlate_attr_bean()) {
                    if (response.getResult().getPlate_attr_bean().getWidth() != 0 && response.getResult().getPlate_attr_bean().getHeight() != 0) {
                        b_w = response.getResult().getPlate_attr_bean().getWidth();
                        b_h = response.getResult().getPlate_attr_bean().getHeight();
                    }
                }

                mBannerWidth = AndroidUtil.getScreenWidth(getActivity());
                mBannerHeight = (mBannerWidth * b_h) / b_w;
                mBannerViewHolder.lvp_banner.getLayoutParams().height = mBannerHeight;
                mBannerViewHolder.lvp_banner.getLayoutParams().width = mBannerWidth;
                // Existing dots are removed first, so repeated calls from the cache and from the
                // network do not stack up extra dots.
                mBannerViewHolder.ll_banner_dots.removeAllViews();
                mBannerViewHolder.ll_banner_dots.setPadding(10, 15, 10, 15);
                for (int i = 0; i < response.getResult().getPlateContentList().size(); i++) {
                    ImageView iv = new ImageView(getActivity());
                    // Each dot is a square of one fifty-second of the screen width, e.g. 20 px on
                    // a 1080 px screen, with 8 px margins on each side.
                    int w = AndroidUtil.getScreenWidth(getActivity()) / 52;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
                    iv.setLayoutParams(params);
                    params.leftMargin = 8;
                    params.rightMargin = 8;
                    iv.setImageResource(R.drawable.dot_selector);
                    if (i == 0) {
                        iv.setSelected(true);
                    }
                    mBannerViewHolder.ll_banner_dots.addView(iv);
                }
                // The previous adapter is stopped and cleared before a new one takes over the same
                // ViewPager.
                if (mCyclePagerAdapter != null) {
                    mCyclePagerAdapter.stopCycle();
                    mCyclePagerAdapter.clear();
                }
                mCyclePagerAdapter = new CyclePagerAdapter(mBannerViewHolder.lvp_banner, response.getResult().getPlateContentList());
                mBannerViewHolder.lvp_banner.setAdapter(mCyclePagerAdapter);
                mCyclePagerAdapter.startCycle();
            }
        }
    }

    /**
     * Carousel adapter over the plate contents, built with the ViewPager it drives; it supplies
     * one ImageView per banner and keeps the dot row in step with the page.
     */
    class CyclePagerAdapter extends AbBaseCyclePagerAdapter2<TemplateContent> {

        public CyclePagerAdapter(ViewPager vp, List<TemplateContent> lst) {
            super(vp, lst);
        }

        @Override
        protected View getView(final TemplateContent banners, int position) {
            ImageView imageView = null;
            try {
                imageView = new ImageView(getActivity());
                String imgUrl = ImageUrlUtil.getCdnImgUrl(banners.getImageUrl(), mBannerWidth + "", mBannerHeight + "", getActivity());
                GlideUtils.loadImage(Glide.with(fragment.getActivity()), imgUrl, imageView, 2);
                imageView.setOnClickListener(new OnPreventMultipleClickListener() {
                    @Override
                    public void onClick(View view, long interval, Handler handler) {
                        Map<String, String> attrs = new HashMap<String, String>();
                        attrs.put("href", banners.getUrlWebsite());
                        attrs.put("ad_content_id", banners.getContentId() + "");
                        attrs.put("href_name", banners.getContentName());
                        StatAgent.onEvent(getActivity(), "首页轮播图", attrs);
                        TCAgent.onEvent(getActivity().getApplicationContext(), banners.getContentId() + "", banners.getContentName());
                        AndroidUtil.webUrlHandler(getActivity(), false, banners.getUrlWebsite(),
                                banners.getContentName(), banners.getImageUrl(), banners.getBc(), banners.getCid(), banners.getWord(), banners.getTags());
                    }
                });
            } catch (Exception e) {
                imageView = null;
            }
            return imageView;
        }

        @Override
        protected void setCurrentDot(int position) {
            if (position >= 0 && position <= mBannerViewHolder.ll_banner_dots.getChildCount() - 1 && mCurrentIndex != position) {
                for (int i = 0; i < mBannerViewHolder.ll_banner_dots.getChildCount(); i++) {
                    if (mBannerViewHolder.ll_banner_dots.getChildAt(i) instanceof ImageView) {
                        ((ImageView) mBannerViewHolder.ll_banner_dots.getChildAt(i)).setSelected(false);
                    }
                }
                ((ImageView) mBannerViewHolder.ll_banner_dots.getChildAt(position)).setSelected(true);
                mCurrentIndex = position;
            }
        }
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "首页";
    }


    @Override
    protected View getLayoutView() {
        return null;
    }


    /**
     * Used only for the first template load from initData; it ignores codes other than SUCCESS and
     * never ends a pull-down refresh.
     */
    private Handler mInitTemplateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (getActivity() == null) {
                            return;
                        }
                        if (msg.obj instanceof TemplateResponse) {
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
     * Ends the pull-down refresh with refreshFinished(0) after any SUCCESS message, even when isOk
     * is not "0" or the activity is gone; other codes and exceptions end it with
     * refreshFinished(1).
     */
    private Handler mRefreshTemplateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (getActivity() != null && msg.obj instanceof TemplateResponse) {
                            TemplateResponse response = (TemplateResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                handlerTemplateData(response);
                            } else {
                                XLog.e(TAG, "get template data fail-----------");
                            }
                        }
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
     * Serializes the new response and the cached one to JSON and compares the strings; the cache
     * is overwritten and the adapter redrawn only when they differ or no cache exists, so an
     * unchanged template leaves the adapter as it is.
     */
    private void handlerTemplateData(TemplateResponse response) {
        TemplateResponse cacheData = SharedPreferencesHelper.getCacheObject(getActivity(), "index_template_data", TemplateResponse.class);
        boolean isUpdate = true;
        if (cacheData != null) {
            String newValue = GsonUtils.getJsonStrByObj(response);
            String oldValue = GsonUtils.getJsonStrByObj(cacheData);
            if (!oldValue.equals(newValue)) {
                isUpdate = true;
            } else {
                isUpdate = false;
            }
        } else {
            XLog.v(TAG, "template cache is null");
        }
        if (isUpdate) {
            XLog.v(TAG, "template 更新了......");
            SharedPreferencesHelper.cacheObject(getActivity(), "index_template_data", response);
            initTemplateView(response);
        } else {
            XLog.v(TAG, "template 未更新......");
        }
    }

    //显示模板及数据
    @SuppressWarnings("unchecked")
    protected void initTemplateView(TemplateResponse response) {
        // Draws only when isOk is "0" and the plate list is non-empty, so an empty list from the
        // server keeps the template already shown.
        if (response != null && StringUtils.equals("0", response.getIsOk())) {
            if (null != response.getResult() && null != response.getResult().getListPlatBean()
                    && response.getResult().getListPlatBean().size() > 0) {
                mHomeAdpater.refreshTemplate(response.getResult().getListPlatBean());
            }
        }
    }

    /**
     * Handles first-page loads from initData and refreshing: it records pageCount and replaces the
     * product list through refreshHostSell. The second argument of loadFinihsed is true when the
     * page just loaded is the last one, e.g. pageNo 1 with a pageCount of 1.
     */
    private Handler mRefreshingHotsaleGoodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (getActivity() == null) {
                            return;
                        }
                        if (msg.obj instanceof HotsaleGoodsResponse) {
                            HotsaleGoodsResponse response = (HotsaleGoodsResponse) msg.obj;
                            if (response != null && "0".equals(response.getIsOk())) {
                                Pager pager = response.getResult().getPages();
                                pageCount = pager.getTotal_page();
                                SearchProductList spl = response.getResult().getSearch_result_bean();
                                if (spl != null) {
                                    List<SearchProduct> products = spl.getList();
                                    if (mHomeAdpater != null) {
                                        mHomeAdpater.refreshHostSell(products);
                                    }
                                    // The list is at its end only when pageNo equals pageCount
                                    // exactly; e.g. pageNo 1 of 4 reports more pages to load.
                                    mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount ? true : false);

                                }
                            } else {
                                // Moves back the page advanced before the request, here from 1 to
                                // 0, so the next request asks for the same page again.
                                pageNo--;
                                mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount ? true : false);
                            }
                        }
                        break;
                    default:
                        pageNo--;
                        mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount ? true : false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same flow as the first-page handler, but it appends results through addHostSellItems; e.g.
     * with a pageCount of 3, loading page 3 reports that the list is at its end.
     */
    private Handler mLoadingHotsaleGoodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (getActivity() == null) {
                            return;
                        }
                        if (msg.obj instanceof HotsaleGoodsResponse) {
                            HotsaleGoodsResponse response = (HotsaleGoodsResponse) msg.obj;

                            if (response != null && "0".equals(response.getIsOk())) {
                                Pager pager = response.getResult().getPages();
                                pageCount = pager.getTotal_page();

                                XLog.e(TAG, "host sales goods page count: " + pageCount);
                                SearchProductList spl = response.getResult().getSearch_result_bean();
                                if (spl != null) {
                                    List<SearchProduct> products = spl.getList();
                                    if (mHomeAdpater != null) {
                                        mHomeAdpater.addHostSellItems(products);
                                    }
                                    mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount ? true : false);
                                }

                            } else {
                                // A failed load of page 3 sets pageNo back to 2, so the next
                                // pull-up asks for page 3 again.
                                pageNo--;
                                mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount ? true : false);
                            }
                        }
                        break;
                    default:
                        pageNo--;
                        mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount ? true : false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Hides the footer, then jumps to the first item. ny is reset by hand because scrollToPosition
     * does not report the distance jumped as dy, and with the reset value below mScreenH the next
     * onScrolled call hides the button.
     */
    public void gobackTop() {
        if (mIPullableRecyclerView != null) {
            ny = mScreenH * 3 / 4;
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.hiddenFooter();
            }
            mIPullableRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Running vertical scroll offset plus a starting bias of three quarters of the screen height;
     * onAbCreateView, gobackTop and onScrolled are the only places that change it.
     */
    int ny = 0;

    /**
     * Turns each scroll delta into the back-to-top button's alpha and visibility.
     */
    class PauseOnScrollListener extends RecyclerView.OnScrollListener {
        public PauseOnScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            try {
                super.onScrolled(recyclerView, dx, dy);

                // backTopDy is taken from ny before dy is added, so the alpha uses the previous
                // offset while the visibility check below uses the new one.
                int backTopDy = ny - (mScreenH + mBackTopAlphaH);
                ny += dy;
                // The ratio is clamped to 0..1: it stays 0 until ny passes mScreenH + 40 and
                // reaches 1 at twice that. E.g. on a 1920 px screen, ny 2940 gives (2940 - 1960) /
                // 1960 = 0.5 and an alpha of 127.
                float backTopRatio = (float) (Math.min(Math.max(backTopDy, 0), mScreenH + mBackTopAlphaH)) / (mScreenH + mBackTopAlphaH);
                int backTopNewAlpha = (int) (backTopRatio * 255);
                mBackToTopBtn.getBackground().setAlpha(backTopNewAlpha);
                // The button shows once ny reaches one screen height, before its alpha starts
                // rising at mScreenH + 40, so for those first 40 px it is visible but transparent.
                if (ny < mScreenH) {
                    mBackToTopBtn.setVisibility(View.GONE);
                } else {
                    mBackToTopBtn.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mHomeAdpater != null) {
                mHomeAdpater.clear();
            }
            if (mCyclePagerAdapter != null) {
                mCyclePagerAdapter.stopCycle();
                mCyclePagerAdapter.clear();
            }
            if (mBannerViewHolder.lvp_banner != null) {
                mBannerViewHolder.lvp_banner.removeAllViews();
            }
            if (mIPullableRecyclerView != null) {
                mIPullableRecyclerView.removeAllViews();
            }
            // Pending messages are removed, so queued responses are not delivered after the view
            // is gone.
            mInitBannerHandler.removeCallbacksAndMessages(null);
            mInitTemplateHandler.removeCallbacksAndMessages(null);
            mGetDefaultSearchKeyHandler.removeCallbacksAndMessages(null);
            mRefreshTemplateHandler.removeCallbacksAndMessages(null);
            mRefreshingHotsaleGoodsHandler.removeCallbacksAndMessages(null);
            mLoadingHotsaleGoodsHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unlike the banner and template handlers, it ignores msg.what and caches every keyword
     * response without comparing it or checking isOk; initSearchkeyView does the isOk check before
     * drawing.
     */
    private Handler mGetDefaultSearchKeyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || msg == null) {
                return;
            }
            if (msg.obj instanceof NewDefaultSearchKeyResponse) {
                NewDefaultSearchKeyResponse response = (NewDefaultSearchKeyResponse) msg.obj;
                SharedPreferencesHelper.cacheObject(getActivity(), "index_searchkey_data",
                        response);
                initSearchkeyView(response);
            }
        }

    };

    /**
     * Created on the first tap of the tips text and reused for later taps.
     */
    HomeTipsDialog mHomeTipsDialog;

    /**
     * Does nothing when the text is empty. Otherwise it widens the tips layout to full width and
     * wraps its height, shows the text parsed as HTML, and offers two ways to close it: tv_iknow
     * calls hiddenTips directly, while tapping the text opens a dialog whose listener callback and
     * dismissal both call hiddenTips.
     */
    private void initTipsView(DefaultSearchBean tips) {
        if (null != tips) {
            if (!TextUtils.isEmpty(tips.getTextContent())) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mTipsViewHolder.tips_layout.setLayoutParams(params);
                mTipsViewHolder.tv_tips.setText(Html.fromHtml(tips.getTextContent()));
                mTipsViewHolder.tv_iknow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hiddenTips();
                    }
                });
                mTipsViewHolder.tv_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tips captured here are the ones given to the first call, so a later
                        // initTipsView call with new text still shows the earlier text in the
                        // dialog.
                        if (mHomeTipsDialog == null) {
                            mHomeTipsDialog = new HomeTipsDialog(getActivity(), tips.getTextContent(), new HomeTipsDialog.TipsDialogListener() {
                                @Override
                                public void onIKnow() {
                                    hiddenTips();

                                }
                            });
                            mHomeTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    hiddenTips();
                                }
                            });
                        }
                        // The isShowing check keeps repeated taps from showing the same dialog
                        // again.
                        if (mHomeTipsDialog != null) {
                            if (!mHomeTipsDialog.isShowing()) {
                                mHomeTipsDialog.show();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears the application flag, so initSearchkeyView no longer draws tips while that flag stays
     * false, and collapses the bar back to the 1 px height the holder starts with.
     */
    private void hiddenTips() {
        application.setShowTips(false);
        mTipsViewHolder.tv_tips.setText("");
        mTipsViewHolder.tips_layout.getLayoutParams().height = 1;

    }

    /**
     * Starts with tips_layout at full width and 1 px high; initTipsView expands it and hiddenTips
     * collapses it again.
     */
    public class HomeTipsItemViewHolder extends BaseViewHolder {

        @ViewInject(R.id.tips_layout)
        private View tips_layout;

        @ViewInject(R.id.tv_tips)
        public TextView tv_tips;
        @ViewInject(R.id.tv_iknow)
        private TextView tv_iknow;

        public HomeTipsItemViewHolder(View itemView) {
            super(itemView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tips_layout.setLayoutParams(params);
        }
    }

    /**
     * Holds the carousel ViewPager and the dot row that initBannersView sizes and fills.
     */
    public class BannerViewHolder extends BaseViewHolder {
        @ViewInject(R.id.lvp_banner)
        public ViewPager lvp_banner;

        @ViewInject(R.id.ll_banner_dots)
        public LinearLayout ll_banner_dots;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Countdown that writes the remaining time as two-digit hours, minutes and seconds into three
     * TextViews on each tick; onFinish does nothing.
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

            // E.g. 3,725,000 ms is 3725 s, giving hour 1, minute 2, second 5; hours are not capped
            // at 24.
            long hour = (millisUntilFinished / 1000) / 3600;
            long minute = ((millisUntilFinished / 1000) % 3600) / 60;
            long second = (((millisUntilFinished / 1000) % 3600) % 60);


            // Values below 10 get a leading zero, so 1 is shown as "01", while an hour count of
            // 100 or more shows all of its digits.
            h.setText(hour >= 10 ? String.valueOf(hour) : "0" + hour);
            m.setText(minute >= 10 ? String.valueOf(minute) : "0" + minute);
            s.setText(second >= 10 ? String.valueOf(second) : "0" + second);


        }

        @Override
        public void onFinish() {


        }
    }

}
