/*
 * Shows a theme page whose header, description tabs, goods grid and coupon block all come from the
 * shared ThemeDataRebuilderFactoryNew singleton; each change ends with updateData pushing the
 * factory's groups into the adapter. initData asks the presenter for theme data. The answer
 * reaches initThemeData or refreshThemeData, then updateView, which builds the factory, sets tCode
 * and starts a goods search. The goods answer (initSearchProduct) renders and asks for coupon
 * config, which then flows through getConfigByKeyCoupon, getCardLnByCardLn and showCoupon. Tabs,
 * the sort popup, the filter drawer's fragments and paging all read and write the one mutable
 * query.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityThemeDrawerBinding;
import com.mireno.activity.databinding.ActivityThemeItemTopBinding;
import com.mireno.activity.databinding.ThemeCouponItemContainerBinding;
import com.mireno.activity.dialog.ThemeTipDialog;
import com.mireno.activity.popup.SearchGoodsListChooseTypePopup;
import com.mireno.activity.ui.adapter.ThemeGroupedListAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.data.ThemeDataRebuilderFactoryNew;
import com.mireno.activity.ui.entity.CardLnBean;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ConfigKeySendUserCard;
import com.mireno.activity.ui.entity.FilterEvent;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.fragment.GoodsFilterBrandsFragment;
import com.mireno.activity.ui.fragment.GoodsFilterFragment;
import com.mireno.activity.ui.fragment.GoodsFilterNullFragment;
import com.mireno.activity.ui.iView.IThemeView;
import com.mireno.activity.ui.listener.OnFilterSelectListener;
import com.mireno.activity.ui.listener.OnThemeFilterMenuClick;
import com.mireno.activity.ui.presenter.ThemePresenter;
import com.mireno.activity.ui.viewholder.theme.ThemeCouponViewContainerHolder;
import com.mireno.activity.ui.viewholder.theme.ThemeTopViewHolder;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.BusTags;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.view.store.StoreBannarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view and also handles pull-to-refresh, load-more, clicks, the filter
 * menu in the list and the filter drawer's select and clear callbacks.
 */
public class ThemeActivity extends BaseActivity<ActivityThemeDrawerBinding, ThemePresenter> implements IThemeView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnThemeFilterMenuClick, OnFilterSelectListener{

    static {
        // the filter drawer's brand pages post "chooseBrand" events to chooseBrand(FilterEvent)
        BusTags.register("chooseBrand", ThemeActivity.class, "chooseBrand", FilterEvent.class);
    }

    String code;
    String link;
    String title;
    String url;
    /**
     * Theme code read from the launch extras; sent on every theme-data request and matched against
     * coupon page codes in isContain.
     */
    private String themeCode = "";
    /**
     * Theme code for goods searches, copied from the theme list in updateView; while it is empty,
     * initGoods and loadMoreGoods send nothing.
     */
    private String tCode = "";
    /**
     * Used only to turn the reported total into a page count; the query's own page size is set to
     * 20 separately in initGoods.
     */
    private Integer pageSize = 20;
    /**
     * Current goods page; reset to 1 by every fresh search and incremented before each load-more.
     */
    private Integer pageNo = 1;
    private int themeTab = 0;
    private int pageCount;
    private int totalNum;
    /**
     * Search criteria shared by paging, tabs, sorting and the filter drawer; select and
     * onThemeTabClick replace it with a new instance, so keep no other references to it.
     */
    private QueryBuilder query = new QueryBuilder();
    protected DrawerLayout drawerLayout;
    protected ViewGroup drawerContainer;
    /**
     * Kept in step with the drawer by its listener; showFilter and onBackPressed use it to decide
     * between opening and closing.
     */
    private boolean isFilterShow = false;
    private boolean isLoading = false;
    private boolean isCoupon = false;
    private boolean hasSite = false;
    /**
     * Coupon configs that match this theme, kept so that sendPackage can fetch the same cards
     * again after a claim.
     */
    private ArrayList<ConfigKeySendUserCard> cardLnList = new ArrayList<>();
    private ThemeGroupedListAdapter themeGroupedListAdapter;
    private ThemeTopViewHolder themeTopViewHolder;
    private ThemeCouponViewContainerHolder themeCouponViewHolder;
    private ThemeTipDialog themeTipDialog;
    /**
     * Runs the delayed reload from the retry button; its pending posts are removed in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Fallback channel, replaced by the launch extras in initData and by the theme's own channel
     * code in updateView when that is non-empty.
     */
    private String channelCode = "HQ01S116";
    private Animation animationIn;
    private Animation animationOut;
    private GroupedGridLayoutManager gridLayoutManager;
    private SearchGoodsListChooseTypePopup chooseTypePopup;
    @Override
    protected ThemePresenter setupPresenter() {
        return new ThemePresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_theme_drawer;
    }

    /**
     * The bundle may carry "themeCode" and "channelCode", which initData reads.
     */
    public static void start(Bundle bundle) {
        ActivityUtils.startActivity(bundle, ThemeActivity.class);
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        binding.titleView.setBackTitle(0);
        binding.viewNodata.setListener(this);
        ActivityThemeItemTopBinding topViewContainerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_theme_item_top, null, false);
        themeTopViewHolder = new ThemeTopViewHolder(topViewContainerBinding);
        themeTopViewHolder.setCallback(countDownCallback);
        ThemeCouponItemContainerBinding themeCouponViewContainerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.theme_coupon_item_container, null, false);
        themeCouponViewHolder = new ThemeCouponViewContainerHolder(themeCouponViewContainerBinding, onCouponClickListener);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // The adapter receives the header and coupon holders built above, so those must exist
        // before the list is created.
        themeGroupedListAdapter = new ThemeGroupedListAdapter(this, themeTopViewHolder, themeCouponViewHolder, new ArrayList<>(), this);
        // Two-span grid: full-width rows return 2 spans, and ordinary goods take 1 span each, so
        // two of them share a row.
        gridLayoutManager = new GroupedGridLayoutManager(this, 2, themeGroupedListAdapter) {
            @Override
            public int getChildSpanSize(int groupPosition, int childPosition) {
                int viewType = themeGroupedListAdapter.getChildViewType(groupPosition, childPosition);
                // these view types take the full row width
                if (viewType == 16||viewType==11||
                        viewType==GroupedRecyclerViewAdapter.TYPE_FOOTER||
                        viewType==17||
                        viewType==GroupedRecyclerViewAdapter.TYPE_HEADER) {
                    return 2;
                }
                // Any other child type takes half the row.
                return 1;
            }
        };
        binding.list.setLayoutManager(gridLayoutManager);
        binding.list.setAdapter(themeGroupedListAdapter);
        binding.titleView.setListener(this);
        // Slides the floating buttons out while the user drags and back in once scrolling stops.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        doIn();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        doOut();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d("recyclerView.getScrollY()"+dy);
                // A downward content scroll (positive dy) shows the back-to-top button; an upward
                // scroll or no movement hides it.
                if (dy <= 0) {
                    binding.themeFlyLayout.imgTop.setVisibility(View.GONE);
                } else {
                    binding.themeFlyLayout.imgTop.setVisibility(View.VISIBLE);
                }
            }
        });
        Glide.with(this).asGif().load(R.mipmap.themetip).into(binding.themeFlyLayout.imgTip);
        binding.themeFlyLayout.setListener(this);
        // Runs after the adapter and holders exist, because the theme request started here
        // delivers results that write into them; the drawer is set up after it.
        initData();
        initDrawer();
    }


    /**
     * Loads the animation once; fill-after keeps the view at its end position, because otherwise
     * it would jump back when the animation finishes.
     */
    private void doOut() {
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.right_out);
        }
        animationOut.setFillAfter(true);
        binding.themeFlyLayout.rootView.startAnimation(animationOut);
    }

    private void doIn() {
        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.right_in);
        }
        animationIn.setFillAfter(true);
        binding.themeFlyLayout.rootView.startAnimation(animationIn);
    }

    /**
     * 初始化抽屉
     */
    private void initDrawer() {
        drawerLayout = binding.drawerLayout;
        drawerContainer = binding.drawerContainer;
        //侧滑布局默认关闭
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Fragments are swapped on open and close: opening loads the filter page built from the
        // current query, and closing replaces it with an empty fragment, so each opening shows
        // fresh state.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerContainer.setVisibility(View.VISIBLE);
                refreshFilter();
                isFilterShow = true;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // commitAllowingStateLoss lets this run even after the activity has saved its
                // state, where a plain commit would throw IllegalStateException.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.drawerContainer, GoodsFilterNullFragment.newInstance());
                transaction.commitAllowingStateLoss();
                drawerContainer.setVisibility(View.GONE);
                isFilterShow = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 更新筛选条件
     */
    public void refreshFilter() {
        // Rebuilds the filter page from the current query, so brand choices written into the query
        // appear in it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.drawerContainer, GoodsFilterFragment.newInstance(query, this));
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void select(final QueryBuilder query) {
        pageNo = 1;
        this.query = query;
        presenter.initSearchProduct(query);
        hideFilter();
    }

    @Override
    public void clear(final QueryBuilder query) {
        pageNo = 1;
        this.query = query;
    }

    /**
     * 关闭筛选
     */
    private void hideFilter() {
        drawerLayout.closeDrawer(drawerContainer);
    }

    /**
     * 打开筛选
     */
    private void showFilter() {
        // Toggles the drawer: the same menu action opens it or closes it.
        if (isFilterShow) {
            hideFilter();
        } else {
            drawerLayout.openDrawer(drawerContainer);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before the request, so loadMoreSearchProduct compares
        // against the page just asked for.
        pageNo = pageNo + 1;
        showLoading();
        loadMoreGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the factory's accumulated data before the fetch, so the rebuild in
        // refreshThemeData starts empty.
        ThemeDataRebuilderFactoryNew.getInstance().clear();
        presenter.refreshThemeData(themeCode,channelCode);
    }

    /**
     * 请求商品数据
     */
    private void initGoods() {
        // Each fresh search resets paging and copies tab, channel, tCode and the factory's stock
        // and sort settings into the query; tCode replaces the theme code set in initData.
        if (!StringUtils.isEmpty(tCode)) {
            pageNo = 1;
            query.setPageNo(1);
            query.setPageSize(20);
            query.setThemeTab(themeTab);
            query.setChannelCode(channelCode);
            query.setThemeCode(tCode);
            query.setStock(ThemeDataRebuilderFactoryNew.getInstance().getStock());
            query.setSortType(ThemeDataRebuilderFactoryNew.getInstance().getSortType());
            query.setSortField(ThemeDataRebuilderFactoryNew.getInstance().getSortField());
            presenter.initSearchProduct(query);
        }
    }

    //加载更多商品
    private void loadMoreGoods() {
        // Reuses every other criterion already in the query and changes only the page number.
        if (!StringUtils.isEmpty(tCode)) {
            query.setPageNo(pageNo);
            presenter.loadMoreSearchProduct(query);
            isLoading = true;
        }
    }

    //更新商品和优惠券
    private void initContentView() {
        // Renders the goods at once without coupons; when goods exist, the coupon config request
        // may later call showCoupon, which renders again with coupons.
        ThemeDataRebuilderFactoryNew.getInstance().setHasCoupon(false);
        if(ThemeDataRebuilderFactoryNew.getInstance().getGoodsInfoListRebuild() != null){
            presenter.getConfigByKeyCoupon();
        }
        updateData();
    }

    /**
     * 刷新优惠券
     */
    private void showCoupon(ArrayList<CardLnBean> cardLnBeans) {
        // Any non-null list, even an empty one, marks the factory as having coupons; only null
        // clears the flag.
        if(cardLnBeans != null){
            themeCouponViewHolder.setData(cardLnBeans);
            ThemeDataRebuilderFactoryNew.getInstance().setHasCoupon(true);
        }else{
            ThemeDataRebuilderFactoryNew.getInstance().setHasCoupon(false);
        }
        updateData();
    }

    //数据刷新
    private void updateData() {
        // The adapter shows only what the factory currently holds, so every data change must be
        // built in the factory before this call.
        themeGroupedListAdapter.setGroups(ThemeDataRebuilderFactoryNew.getInstance().getGroupEntities());
    }

    /**
     * 刷新头部数据
     */
    @Override
    public void initThemeData(ResultThemeData resultThemeData) {
        // First load: hides the error view, then renders.
        binding.viewNodata.llNodata.setVisibility(View.GONE);
        updateView(resultThemeData);
        hideLoading();
    }
    @Override
    public void showLoading() {

    }



    @Override
    public void refreshThemeData(ResultThemeData resultThemeData) {
        // Stops the refresh spinner first. If the new data serialises to the same JSON as the copy
        // cached under "themeInitData", the rebuild is skipped and only the flash-sale part of the
        // header is refreshed. A null result changes nothing.
        binding.refreshLayout.finishRefresh();
        hasSite = true;
        binding.viewNodata.llNodata.setVisibility(View.GONE);
        boolean hasUpdate = true;
        if (resultThemeData != null) {
            ResultByThemeCode spThemeData = SPUtil.getObject("themeInitData", ResultByThemeCode.class);
            if (spThemeData != null) {
                String jsonSource = GsonUtils.toJson(resultThemeData);
                String jsonTarget = GsonUtils.toJson(spThemeData);
                if (jsonTarget.equals(jsonSource)) {
                    hasUpdate = false;
                }
            }
            if (hasUpdate) {
                updateView(resultThemeData);
            } else {
                themeTopViewHolder.updateSecKill();
            }
        }
        hideLoading();
    }

    /**
     * 更新页面
     *
     * @param resultThemeData
     */
    private void updateView(ResultThemeData resultThemeData) {
        // A non-empty channel code from the theme overrides the current one and is written into
        // the query before any goods search.
        if(!StringUtils.isEmpty(resultThemeData.getMallThemeList().getChannelCode())){
            channelCode = resultThemeData.getMallThemeList().getChannelCode();
        }
        query.setChannelCode(channelCode);
        hasSite = true;
        binding.titleView.setBackTitle(StringUtils.isEmpty(resultThemeData.getMallThemeList().getTtitle()) ? "" : resultThemeData.getMallThemeList().getTtitle());
        // Template content is built only when plates exist; the data is then cached for
        // refreshThemeData's equality check.
        if (resultThemeData.getPlateInfo() != null && resultThemeData.getPlateInfo().getMallPlateContentBeanList() != null && resultThemeData.getPlateInfo().getMallPlateContentBeanList().size() > 0) {
            ThemeDataRebuilderFactoryNew.getInstance().setSingle(false);
            ThemeDataRebuilderFactoryNew.getInstance().fillTemplateData(resultThemeData.getPlateInfo().getMallPlateContentBeanList()).build();
            themeTopViewHolder.update();
            SPUtil.putObject("themeInitData", resultThemeData);
        }
        // With goods, the description tabs are built and the search starts; with no goods, the
        // factory builds without them and load-more is switched off.
        if (resultThemeData.getGoodsNum() > 0) {
            if (resultThemeData.getMallThemeDescList() != null && resultThemeData.getMallThemeDescList().size() > 0) {
                List<ResultThemeData.DescBean> descBeans = new ArrayList<>();
                // Only with two or more descriptions is an extra first tab with sort 0 added; for
                // example, three descriptions give four tabs, one description gives one tab.
                if (resultThemeData.getMallThemeDescList().size() > 1) {
                    ResultThemeData.DescBean descBean = new ResultThemeData.DescBean();
                    descBean.setSort(0);
                    descBean.setThemeTitle("全部");
                    descBeans.add(descBean);
                }
                descBeans.addAll(resultThemeData.getMallThemeDescList());
                ThemeDataRebuilderFactoryNew.getInstance().fillDescData(descBeans).build();
            }
            // tCode must be set before initGoods, which does nothing while it is empty.
            tCode = resultThemeData.getMallThemeList().getTcode();
            updateData();
            initGoods();
        } else {
            ThemeDataRebuilderFactoryNew.getInstance().build();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            updateData();
        }
    }

    @Override
    public void initSearchProduct(SearchGoodsInfoResponse responce) {
        // Pages are the total divided by 20, rounded up: a total of 45 gives 45 % 20 = 5, so 2 + 1
        // = 3 pages.
        totalNum = responce.getTotal();
        pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize + 1);
        // fillSingleGoodsData replaces the goods list, while loadMoreSearchProduct uses
        // addSingleGoodsData to append.
        ThemeDataRebuilderFactoryNew.getInstance().fillSingleGoodsData(responce.getList());
        ThemeDataRebuilderFactoryNew.getInstance().build();
        initContentView();
        binding.refreshLayout.finishRefresh();
        // With pageNo 1 and 3 pages, load-more stays enabled; when the count is at or below the
        // current page, load-more ends with no more data.
        if (pageCount <= pageNo) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadMoreSearchProduct(SearchGoodsInfoResponse responce) {
        // Same page arithmetic as the first search, but the new page is appended to the goods
        // already built.
        isLoading = false;
        totalNum = responce.getTotal();
        pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize + 1);
        if (pageCount <= pageNo) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        ThemeDataRebuilderFactoryNew.getInstance().addSingleGoodsData(responce.getList());
        ThemeDataRebuilderFactoryNew.getInstance().build();
        updateData();
    }

    //获取优惠券
    @Override
    public void getConfigByKeyCoupon(ConfigKeyResponse response) {
        // The config value is a JSON array. Entries whose page codes include this theme are kept,
        // and the card details are requested only when at least one matches. An empty parse leaves
        // the previous list untouched.
        ArrayList<ConfigKeySendUserCard> sendUserCards = GsonUtils.fromJson(response.getConfigValue(), GsonUtils.getListType(ConfigKeySendUserCard.class));
        if(CollectionUtils.isNotEmpty(sendUserCards)){
            cardLnList.clear();
            for (int i = 0; i < sendUserCards.size(); i++) {
                ConfigKeySendUserCard data = sendUserCards.get(i);
                if (isContain(data.getPageCode())) {
                    cardLnList.add(data);
                }
            }
            if (CollectionUtils.isNotEmpty(cardLnList)) {
                presenter.getCardLnByCardLn(cardLnList);
            }
        }
    }

    /**
     * Splits on commas and needs an exact element match, so "a,b" matches "b" but "a, b" does not,
     * because of the space. An empty theme code matches nothing.
     */
    private boolean isContain(String pageCodeStr) {
        boolean isContain = false;
        if (!StringUtils.isEmpty(themeCode)) {
            String[] pageCodeList = pageCodeStr.split(",");
            isContain = ArrayUtils.contains(pageCodeList, themeCode);
        }
        return isContain;
    }

    //获取优惠券包
    @Override
    public void getCardLnByCardLn(ArrayList<CardLnBean> cardLnBeans) {
          showCoupon(clearExpire(cardLnBeans));
    }

    /**
     * Removes, in place through the iterator, cards whose expiry time in epoch milliseconds has
     * passed; removing through the list during the loop would throw
     * ConcurrentModificationException. A null or empty input gives a new empty list, never null.
     */
    private ArrayList<CardLnBean> clearExpire(ArrayList<CardLnBean> cardLnBeans) {
        if(CollectionUtils.isNotEmpty(cardLnBeans)){
            Iterator<CardLnBean> iterator = cardLnBeans.iterator();
            while (iterator.hasNext()){
                CardLnBean next = iterator.next();
                if(next.getExpireTimes()<System.currentTimeMillis()){
                    iterator.remove();
                }
            }
            return cardLnBeans;
        }else{
            return new ArrayList<>();
        }
    }

    //领取优惠券成功
    @Override
    public void sendPackage(Object response) {
        // After a claim, the same matched list is requested again, so the coupon view re-renders
        // with updated card state.
        isCoupon = false;
        showToast("领取成功");
        if (CollectionUtils.isNotEmpty(cardLnList)) {
            presenter.getCardLnByCardLn(cardLnList);
        }
    }

    @Override
    public void shoeErrorView() {
        binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
    }

    private void recieveCoupon(String couponCode, int position) {
        // The flag marks a claim in progress; sendPackage resets it when the claim succeeds.
        isCoupon = true;
        presenter.sendPackage(couponCode, position);
    }

    //切换mallTab
    @Override
    public void onThemeTabClick(int themeTab) {
        // Switching tab drops every filter choice by starting a new query, stores the tab in both
        // the factory and the field, and then searches from page 1.
        scrollToFilter();
        query = new QueryBuilder();
        ThemeDataRebuilderFactoryNew.getInstance().setTab(themeTab);
        this.themeTab = themeTab;
        initGoods();
    }

    @Override
    public void chooseTypeClick() {
        scrollToFilter();
        showChooseTypePopup();
    }

    @Override
    public void openFilter() {
        scrollToFilter();
        showFilter();
    }

    @Override
    public void filterSearch(Integer sortType, Integer sortField, int stock) {
        // Sort and stock go into the factory rather than the query; initGoods copies them back
        // into the query.
        ThemeDataRebuilderFactoryNew.getInstance().setSortField(sortField);
        ThemeDataRebuilderFactoryNew.getInstance().setSortType(sortType);
        ThemeDataRebuilderFactoryNew.getInstance().setStock(stock);
        initGoods();
    }

    //优惠券领取回调
    private ThemeCouponViewContainerHolder.OnCouponClickListener onCouponClickListener = new ThemeCouponViewContainerHolder.OnCouponClickListener() {
        @Override
        public void couponClick(String couponCode, int position) {
            // Only logged-in users claim; otherwise the login screen opens.
            if (UserCenter.isLogin()) {
                recieveCoupon(couponCode, position);
            } else {
                ActivityUtil.startLogin();
            }
        }
    };

    //倒计时回调
    private CountDownCallback countDownCallback = new CountDownCallback() {
        @Override
        public void onCountDownFinish() {
            // When the header countdown ends, theme data is fetched again and reaches
            // refreshThemeData.
            presenter.refreshThemeData(themeCode,channelCode);
        }
    };

    /**
     * Called through the bus registration above. "brand_all" swaps the drawer to the brand list,
     * "brand_choose" writes the picked code into the query and returns to the filter page,
     * "brand_back" only returns; other types are ignored.
     */
    public void chooseBrand(FilterEvent event){
        String type = event.getType();
        switch (type){
            case "brand_all":
                GoodsFilterBrandsFragment brandsFragment = GoodsFilterBrandsFragment.newInstance(event.getValues());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.drawerContainer, brandsFragment);
                transaction.commitAllowingStateLoss();
                break;
            case "brand_choose":
                SubFilterValue selectBrand = event.getSelectBrand();
                query.setBrand(selectBrand.getCode());
                refreshFilter();
                break;
            case "brand_back":
                refreshFilter();
                break;

        }
    }

    private void scrollToFilter() {
        // With a single group it scrolls to position 0, otherwise to position 1, aligning that row
        // with the top of the list.
        int filterPosition = ThemeDataRebuilderFactoryNew.getInstance().getGroupEntities().size() == 1 ? 0 : 1;
        gridLayoutManager.scrollToPositionWithOffset(filterPosition,0);
    }

    private void showChooseTypePopup() {
        // Created once and reused. Choosing ALL sets sort field and type to -2; any other choice
        // sets field 3 and type -1. Either way, a fresh search follows.
        if(chooseTypePopup == null){
            chooseTypePopup = new SearchGoodsListChooseTypePopup(this, new SearchGoodsListChooseTypePopup.ChooseTypeClick() {
                @Override
                public void select(int type) {
                    if(type == Constant.SearchListChooseType.ALL){
                        ThemeDataRebuilderFactoryNew.getInstance().setSortField(-2);
                        ThemeDataRebuilderFactoryNew.getInstance().setSortType(-2);
                    }else{
                        ThemeDataRebuilderFactoryNew.getInstance().setSortField(3);
                        ThemeDataRebuilderFactoryNew.getInstance().setSortType(-1);
                    }
                    initGoods();
                }
            }, Constant.SearchListChooseType.ALL);
        }
        // The height is read from the factory on every show, so it follows the current layout.
        chooseTypePopup.setPopHeight(ThemeDataRebuilderFactoryNew.getInstance().getPopHeight());
        if(!chooseTypePopup.isShowing()){
            chooseTypePopup.showAsDropDown(binding.list);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgTip:
                showTipDialog();
                break;
            case R.id.imgTop:
                binding.list.scrollToPosition(0);
                break;
            // The reload waits 1000 ms before asking for theme data; onDestroy removes it if the
            // screen closes first.
            case R.id.tv_reload:
                showLoading();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.refreshThemeData(themeCode,channelCode);
                    }
                }, 1000);
                break;
        }
    }

    /**
     * 显示提示框
     */
    private void showTipDialog() {
        // The dialog is built once, and show is skipped while it is already visible.
        if (this.themeTipDialog == null) {
            this.themeTipDialog = new ThemeTipDialog(this);
        }
        if (!this.themeTipDialog.isShowing()) {
            this.themeTipDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the open filter drawer before it leaves the screen.
        if (isFilterShow) {
            hideFilter();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Banners turn only while the screen is in front; the tip image appears only when
        // notifications are disabled for the app.
        for(StoreBannarView storeBannarView: themeTopViewHolder.getBannarList()){
            storeBannarView.getLvp_banner().startTurning();
        }
        boolean isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isEnable) {
            binding.themeFlyLayout.imgTip.setVisibility(View.GONE);
        } else {
            binding.themeFlyLayout.imgTip.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        for(StoreBannarView storeBannarView: themeTopViewHolder.getBannarList()){
            storeBannarView.getLvp_banner().stopTurning();
        }
        super.onPause();
    }

    private void initData() {
        // Missing extras fall back to fixed codes; without extras the channel code keeps its field
        // default and is not given to the factory.
        if (getIntent().getExtras() != null) {
            themeCode = getIntent().getExtras().getString("themeCode", "zttest1");
            channelCode = getIntent().getExtras().getString("channelCode","HQ01S116");
            ThemeDataRebuilderFactoryNew.getInstance().setChannelCode(channelCode);
        } else {
            themeCode = "zttest1";
        }
        query.setThemeCode(themeCode);
        query.setChannelCode(channelCode);
        // The factory is a singleton shared across screens, so it is cleared before the first
        // request to drop another screen's data.
        ThemeDataRebuilderFactoryNew.getInstance().clear();
        presenter.initThemeData(themeCode,channelCode);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed reload, so the presenter is not called after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
