/*
 * Shows a paged goods list for search, category, brand, promotion, coupon or cart entry, with a
 * filter drawer, a sort/stock float menu and a scroll position counter. Bundle extras are copied
 * into query fields, getQuery packs them into a QueryBuilder, and the presenter answers through
 * initProductList, loadMoreProductList, filterProductList or initHotGoods, or in cart mode through
 * onSearchReturn and onOrderReturn. When a non-cart query returns no goods, a hot-goods list is
 * loaded in its place, and later paging follows that hot query. Drawer fragments report choices
 * through select and clear, and brand pages arrive through chooseBrand, while every drawer close
 * reloads page 1. Cart mode uses a linear OrderItemAdapter list with a promotion subtotal footer,
 * and adds products through a size-selection popup.
 */
package com.mireno.activity.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseCollapseMotionTitleDrawerActivity;
import com.mireno.activity.databinding.ActivitySearchGoodsListCollapseTitleBinding;
import com.mireno.activity.databinding.SearchGoodsListContentBinding;
import com.mireno.activity.databinding.SearchGoodsListHeadBinding;
import com.mireno.activity.popup.SearchGoodsListChooseTypePopup;
import com.mireno.activity.ui.adapter.OrderItemAdapter;
import com.mireno.activity.ui.adapter.SearchGoodsAdapter;
import com.mireno.activity.ui.callback.AddCartCallback;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.FilterEvent;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchBrandData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.fragment.GoodsFilterBrandsFragment;
import com.mireno.activity.ui.fragment.GoodsFilterFragment;
import com.mireno.activity.ui.fragment.GoodsFilterNullFragment;
import com.mireno.activity.ui.iView.ISearchGoodsListView;
import com.mireno.activity.ui.listener.OnFilterSelectListener;
import com.mireno.activity.ui.listener.OnFloatMenuClick;
import com.mireno.activity.ui.presenter.SearchGoodsListPresenter;
import com.mireno.activity.util.BusTags;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.GoodsSizeSelectUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品列表页
 */
public class SearchGoodsActivity extends BaseCollapseMotionTitleDrawerActivity<SearchGoodsListHeadBinding, SearchGoodsListContentBinding, SearchGoodsListPresenter>
    implements View.OnClickListener, OnLoadMoreListener, ISearchGoodsListView, OnFilterSelectListener, OnFloatMenuClick, AddCartCallback, GoodsSizeSelectUtil.ISendStyleAndSpecs {

    static {
        // the filter drawer's brand pages post "chooseBrand" events to chooseBrand(FilterEvent)
        BusTags.register("chooseBrand", SearchGoodsActivity.class, "chooseBrand", FilterEvent.class);
    }


    // 必要参数
    private String cname;// 目录名
    /**
     * Read from the "bc" extra; when non-empty, initConst sets isFromeBrand and initData looks up
     * a cached brand header. It is overwritten by select, clear and the "brand_choose" event.
     */
    private String brand;// 品牌编号
    private String cid;// 目录编号
    /**
     * Replaced by a fixed default in initConst when the extra is empty, and overwritten by
     * onAddedCart.
     */
    private String channelCode;
    private String productId;
    private String saleDate;
    // 选填
    private Integer sortType;
    /**
     * Stays null unless the "sortField" extra holds a number; filterSearch later replaces it with
     * the menu choice.
     */
    private Integer sortField;
    private String tags;
    private String attr;
    private String discountRange;
    private String priceRange;
    private String promotionId;
    private String word;
    private String promotionType;
    // 筛选
    private String color;
    private String sizeCode;
    /**
     * Page numbers start at 1. Every new query (select, clear, filterSearch, drawer close) resets
     * this to 1, and onLoadMore raises it only while it is below pageCount.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 20;
    /**
     * Default of -1 goes into every getQuery result. Cart mode sets the builder to 1 in initData,
     * and filterSearch replaces both this field and the builder value with the menu's choice.
     */
    private Integer stock = -1;
    private String title;
    /**
     * Backing list shared with SearchGoodsAdapter: initProductList and initHotGoods hand this same
     * instance to a new adapter, so filterProductList can clear and refill it and then only call
     * notifyDataSetChanged. onSearchReturn replaces the reference with the response list.
     */
    private List<SearchStoreGoodsInfo> products = new ArrayList<SearchStoreGoodsInfo>();// 商品列表
    /**
     * Current query. getQuery rebuilds it in initData, select and clear; filterSearch, loadData,
     * chooseBrand and refreshFilter change it in place, and the drawer-close reload reads it.
     */
    private QueryBuilder mQueryBuilder;
    /**
     * Grid span count, 1 or 2, toggled by the right title button and passed to the adapter as its
     * layout type.
     */
    private int column = 2;

    private OrderItemAdapter orderItemAdapter;

    // 是否是查询类目

    private boolean isFromeCate = false;
    /**
     * Entry flags set by initConst from non-empty brand, cid and promotionType extras, and handed
     * to GoodsFilterFragment when the drawer opens.
     */
    private boolean isFromeBrand = false;
    private boolean isFromePromo = false;
    private boolean isFromeSearch = false;
    private boolean isFromeCart = false;
    private boolean isFromCoupon = false;

    /**
     * Inflated only outside cart mode, so it stays null in cart mode and intTitleText returns at
     * once.
     */
    ActivitySearchGoodsListCollapseTitleBinding toolBarBinding;

    /**
     * True once a cached brand record was found, so closing the filter shows the brand header
     * again.
     */
    private boolean hasBrandDetail = false;//是否有品牌单品

    @Override
    protected void onDestroy() {
        // Drops the list's child views and the grid adapter reference; exceptions are printed and
        // swallowed so super.onDestroy still runs.
        try {
            if(binding.goodsList != null){
                binding.goodsList.removeAllViews();
            }
            mSearchGoodsAdpater = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }



    @Override
    protected SearchGoodsListPresenter setupPresenter() {
        return new SearchGoodsListPresenter(this);
    }


    /**
     * Finishes any running instance of this activity before starting a new one. With isDefaultAnim
     * false, the 0, 0 animation ids suppress the transition.
     */
    public static void start(Bundle bundle, boolean isDefaultAnim) {
        ActivityUtils.finishActivity(SearchGoodsActivity.class);
        if (!isDefaultAnim)
            ActivityUtils.startActivity(bundle, SearchGoodsActivity.class, 0, 0);
        else
            ActivityUtils.startActivity(bundle, SearchGoodsActivity.class);
    }

    /**
     * Opens cart mode on a promotion. Unlike start, it does not finish an existing instance.
     * ruleVersion travels to presenter.collectBills and the add-to-cart request.
     */
    public static void startFromCart(String channelCode, String promotionId, int ruleVersion) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromeCart", true);
        bundle.putString("promotionId", promotionId);
        bundle.putInt("ruleVersion", ruleVersion);
        bundle.putString("channelCode", channelCode);
        ActivityUtils.startActivity(bundle, SearchGoodsActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing string extras default to "" so the later StringUtils.isEmpty checks treat them
        // as absent. sortField and sortType arrive as strings and are parsed to Integer only when
        // non-empty; a non-numeric value throws NumberFormatException here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand = bundle.getString("bc", "");
            cid = bundle.getString("cid", "");
            productId = bundle.getString("productId", "");
            cname = bundle.getString("cname", "");
            saleDate = bundle.getString("saleDate", "");
            word = bundle.getString("word", "");
            tags = bundle.getString("tags", "");
            attr = bundle.getString("attr", "");
            isFromeCate = bundle.getBoolean("isFromeCate", false);
            channelCode = bundle.getString("channelCode", "");
            promotionId = bundle.getString("promotionId", "");
            title = bundle.getString("title", "");
            isFromeSearch = bundle.getBoolean("isFromeSearch", false);
            promotionType = bundle.getString("promotionType", "");
            isFromeCart = bundle.getBoolean("isFromeCart", false);
            isFromCoupon = bundle.getBoolean("isFromCoupon", false);
            String sortField = bundle.getString("sortField", "");
            if (!StringUtils.isEmpty(sortField)) {
                this.sortField = Integer.parseInt(bundle.getString("sortField"));
            }
            String sortType = bundle.getString("sortType", "");
            if (!StringUtils.isEmpty(sortType)) {
                this.sortType = Integer.parseInt(bundle.getString("sortType"));
            }
            // getInt yields 0 when the extra is absent.
            ruleVersion = bundle.getInt("ruleVersion");
        }
        // Order matters: initConst sets the entry flags and channelCode that initTitle and
        // initData read, and initTitle creates toolBarBinding before intTitleText fills it.
        initConst();
        initTitle();
        intTitleText();
        binding.goodsList.setHasFixedSize(true);
        (binding.goodsList).addOnScrollListener(new PauseOnScrollListener());
        // Cart mode uses a plain vertical list and never creates the grid manager. Every other
        // mode uses a grid whose span count follows column.
        if (isFromeCart) {
            binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
            binding.goodsList.setBackgroundColor(ColorUtils.getColor(R.color.fafafa));
        } else {
            manager = new GridLayoutManager(this, column);
            binding.goodsList.setLayoutManager(manager);
            binding.goodsList.addItemDecoration(new MarginDecoration(this, 0));
            // A hot-list description row spans the whole width and every other cell takes one
            // span; with column 2, a description row takes 2 spans and a goods card takes 1.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mSearchGoodsAdpater.isHotDescView(position) ? manager.getSpanCount() : 1;
                }
            });
        }
        binding.floatMenu.setListener(this);
        // Only pull-up loading is active: pull-down refresh is disabled, and the next page comes
        // through onLoadMore.
        mPullToRefreshLayout = binding.refreshLayout;
        mPullToRefreshLayout.setEnableRefresh(false);
        mPullToRefreshLayout.setOnLoadMoreListener(this);
        binding.setListener(this);
        // The brand header starts hidden; initData calls updateBrand, which shows it again when a
        // cached brand is found.
        hideCollapse();
        initData();
        initAnimation();
    }

    /**
     * Derives entry flags from which extras are non-empty. These checks only set flags to true, so
     * an isFromeCate already set by the extra stays true.
     */
    private void initConst() {
        if (!StringUtils.isEmpty(promotionType)) {
            isFromePromo = true;
        }
        if (!StringUtils.isEmpty(brand)) {
            isFromeBrand = true;
        }
        if (!StringUtils.isEmpty(cid)) {
            isFromeCate = true;
        }
        if(StringUtils.isEmpty(channelCode)){
            channelCode = "HQ01S116";
        }
    }

    private void initTitle() {
        // Dark status bar icons in normal mode. Cart mode uses a red bar with white title and back
        // arrow.
        setStatusBarLightMode(!isFromeCart);
        if (isFromeCart) {
            titleView.setTitle(R.mipmap.arrow_back_white,
                    getString(R.string.activity),
                    android.R.color.white,
                    0,
                    0,
                    android.R.color.white,
                    R.color.ff6a6a);
            binding.groupCart.setVisibility(View.VISIBLE);
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.ff6a6a));
        } else {
            // Non-cart title bar uses a custom view whose clicks go to onClick. The right icon
            // starts as the one-column switch to match the default column of 2.
            toolBarBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_search_goods_list_collapse_title, null, false);
            toolBarBinding.setListener(this);
            titleView.setTitle(R.mipmap.arrow_back, toolBarBinding.getRoot(), 0, R.mipmap.switch_one_column, R.color.transparent, R.color.transparent);
            titleView.setRightText(0, R.mipmap.switch_one_column);
            binding.groupCart.setVisibility(View.GONE);
            drawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        titleView.setListener(this);
        addMarginTopEqualStatusBarHeight(baseCollapseBinding.collapseLayout);
    }

    /**
     * Search entries show the tappable search box carrying the title text. All other entries show
     * a plain title, which onClick treats as a finish button. select calls this again after the
     * first empty result.
     */
    private void intTitleText() {
        if (toolBarBinding == null) return;

        if (isFromeSearch) {
            toolBarBinding.editLayout.setVisibility(View.VISIBLE);
            toolBarBinding.tvGoodsListTitleCommon.setVisibility(View.GONE);
            toolBarBinding.tvGoodsListTitle.setText(getTitleString());
        } else {
            toolBarBinding.tvGoodsListTitleCommon.setText(getTitleString());
            toolBarBinding.tvGoodsListTitleCommon.setVisibility(View.VISIBLE);
            toolBarBinding.editLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Title priority is the coupon label, then word, then title, then cname, else "". For example,
     * with word empty and title "Shoes", the result is "Shoes".
     */
    private String getTitleString() {
        if (isFromCoupon) {
            return getString(R.string.goods_category_list);
        } else if (!StringUtils.isEmpty(word)) {
            return word;
        } else if (!StringUtils.isEmpty(title)) {
            return title;
        } else if (!StringUtils.isEmpty(cname)) {
            return cname;
        } else {
            return "";
        }
    }

    /**
     * Closing the drawer fires onDrawerClosed, which reloads page 1 with the current
     * mQueryBuilder.
     */
    private void hideFilter() {
        if (hasBrandDetail) {
            showCollapse();
        }
        drawerLayout.closeDrawer(drawerContainer);
    }

    /**
     * Only the slide-out animation has work to do: when it ends, it hides the item counter.
     */
    private void initAnimation() {
        mTranslateInAnimation = AnimationUtils.loadAnimation(this, R.anim.gobackbtn_bottom_enter);
        mTranslateInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        mTranslateOutAnimatin = AnimationUtils.loadAnimation(this, R.anim.gobackbtn_bottom_out);
        mTranslateOutAnimatin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.llCurShowItemNum.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set by the column toggle and by onLoadMore, so the next onScrolled call, caused by relayout
     * rather than the user, skips the slide animations. onScrolled clears it at the end of every
     * call.
     */
    boolean isJumpOnScrolled = false;
    /**
     * These two flags make sure each slide animation starts only once per crossing of the 6-item
     * threshold, not on every scroll event.
     */
    boolean isInAnimation = false;
    boolean isOutAnimation = false;

    /**
     * Adds 8dp, converted to pixels, below each item.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = SizeUtils.dp2px(8);
        }
    }

    /**
     * Past item 6, slides the go-back container in and shows the counter; at item 6 or less,
     * slides it out. Any exception inside the callbacks is printed and swallowed.
     */
    class PauseOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            try {
                super.onScrolled(recyclerView, dx, dy);
                if (!isJumpOnScrolled) {
                    if (getCurLastIndex() > 6) {
                        if (!isInAnimation) {
                            isInAnimation = true;
                            isOutAnimation = false;
                            binding.flGobackContainer.clearAnimation();
                            binding.flGobackContainer.startAnimation(mTranslateInAnimation);
                        }
                        binding.llCurShowItemNum.setVisibility(View.VISIBLE);
                        binding.ivBacktotop.setVisibility(View.GONE);
                    } else {
                        if (!isOutAnimation) {
                            isOutAnimation = true;
                            isInAnimation = false;
                            binding.flGobackContainer.clearAnimation();
                            binding.flGobackContainer.startAnimation(mTranslateOutAnimatin);
                        }
                        binding.ivBacktotop.setVisibility(View.GONE);
                    }
                } else {
                    // After a relayout jump, only the return near the top (index below 6) hides
                    // the counter and the back-to-top button.
                    if (getCurLastIndex() < 6) {
                        if (binding.llCurShowItemNum.getVisibility() == View.VISIBLE) {
                            binding.llCurShowItemNum.setVisibility(View.GONE);
                        }
                        binding.ivBacktotop.setVisibility(View.GONE);
                    }
                }
                isJumpOnScrolled = false;
                // Refreshes the "current / total" counter text on every scroll event.
                updateIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public PauseOnScrollListener() {
        }

        /**
         * While the list moves, the counter shows (past item 6) and back-to-top hides. Once it
         * stops, the counter hides and back-to-top shows if past item 6.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            try {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.llCurShowItemNum.setVisibility(View.GONE);
                    if (getCurLastIndex() > 6) {
                        binding.ivBacktotop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getCurLastIndex() > 6) {
                        binding.llCurShowItemNum.setVisibility(View.VISIBLE);
                    }

                    binding.ivBacktotop.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last visible adapter position minus 2, minus 1 more when the list reports it is at the
     * bottom, capped at totalNum. For example, last visible 10 gives 8, or 7 at the bottom; with
     * totalNum 5 the result is 5.
     */
    private int getCurLastIndex() {
        int curLastIndex = manager.findLastVisibleItemPosition() - 2;
        if (binding.goodsList != null && binding.goodsList.isBottom()) {
            curLastIndex -= 1;
        }
        if (curLastIndex > totalNum) {
            curLastIndex = totalNum;
        }
        return curLastIndex;
    }

    /**
     * Negative indexes leave the text unchanged. Both numbers are capped for display, so 1200
     * shows as "999+".
     */
    private void updateIndex() {
        int curLastIndex = getCurLastIndex();
        if (curLastIndex < 0) {
            return;
        }
        if (curLastIndex < 999) {
            binding.tvCurShowItemNum.setText(String.valueOf(curLastIndex));
        } else {
            binding.tvCurShowItemNum.setText("999+");
        }
        if (totalNum < 999) {
            binding.tvItemCountNum.setText(String.valueOf(totalNum));
        } else {
            binding.tvItemCountNum.setText("999+");
        }
    }

    /**
     * Clears the filter factory's state, then loads a brand header cached under the lower-cased
     * title. Cart mode forces stock 1 and uses the cart search call; all other modes request the
     * first page.
     */
    private void initData() {
        GoodsFilterRebuilderFactory.getInstance().clear();
        if (!StringUtils.isEmpty(brand)) {
            SearchBrandData data = SPUtil.getObject(getTitleString().toLowerCase(), SearchBrandData.class);
            if (data != null) {
                hasBrandDetail = true;
                updateBrand(data);
            }
        }
        mQueryBuilder = getQuery();
        if(isFromeCart){
            mQueryBuilder.setStock(1);
            presenter.getSearchProductList(mQueryBuilder);
        }else {
            presenter.initProductList(mQueryBuilder);
        }
        // Locked closed, so the drawer cannot be swiped open and opens only through openDrawer in
        // openFilter.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // The filter fragment is built fresh on every open from the current query.
                drawerContainer.setVisibility(View.VISIBLE);
                refreshFilter();

                isFilterShow = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                // Swaps in the empty fragment so the next open rebuilds the filter from the
                // current query.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.drawerContainer, GoodsFilterNullFragment.newInstance());
                transaction.commitAllowingStateLoss();
                drawerContainer.setVisibility(View.GONE);
                isFilterShow = false;
                if (hasBrandDetail) {
                    showCollapse();
                }
                // Every drawer close reloads the list from page 1 with the current mQueryBuilder,
                // whether or not a filter was applied. select() also calls refreshData before
                // hideFilter closes the drawer.
                pageNo = 1;
                mQueryBuilder.setPageNo(pageNo);
                refreshData();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }

    /**
     * The float menu is disabled while hot goods are shown. The hot query carries only paging, a
     * fixed sort and the channel code, and its result comes back through initHotGoods.
     */
    private void initHotGoodsList() {
        binding.floatMenu.setClickEnable(false);
        QueryBuilder builder = getQueryHot();
        presenter.initHotGoods(builder);
    }

    /**
     * Once the adapter is in hot mode, later pages use the hot query. Cart mode sets isRefresh to
     * false so onSearchReturn appends instead of replacing.
     */
    private void loadData() {
        if (mSearchGoodsAdpater != null && mSearchGoodsAdpater.isHot()) {
            QueryBuilder builder = getQueryHot();
            builder.setPageNo(pageNo);
            presenter.loadMoreProductList(builder);
        } else {
            if(isFromeCart){
                isRefresh = false;
                mQueryBuilder.setPageNo(pageNo);
                presenter.getSearchProductList(mQueryBuilder);
            }else {
                mQueryBuilder.setPageNo(pageNo);
                presenter.loadMoreProductList(mQueryBuilder);
            }
        }
    }

    /**
     * Takes a fresh snapshot of every query field. abandonPackages is "0" for coupon entries and
     * "" otherwise.
     */
    private QueryBuilder getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setPageNo(pageNo);
        queryBuilder.setPageSize(pageSize);
        queryBuilder.setWord(word);
        queryBuilder.setSaleDate(saleDate);
        queryBuilder.setCid(cid);
        queryBuilder.setBrand(brand);
        queryBuilder.setProductId(productId);
        queryBuilder.setColor(color);
        queryBuilder.setPriceRange(priceRange);
        queryBuilder.setSizeCode(sizeCode);
        queryBuilder.setSortType(sortType);
        queryBuilder.setSortField(sortField);
        queryBuilder.setDiscountRange(discountRange);
        queryBuilder.setTags(tags);
        queryBuilder.setAttr(attr);
        queryBuilder.setPromotionId(promotionId);
        queryBuilder.setPromoType(promotionType);
        queryBuilder.setStock(stock);
        queryBuilder.setChannelCode(channelCode);
        queryBuilder.setAbandonPackages(isFromCoupon ? "0" : "");
        return queryBuilder;
    }

    private QueryBuilder getQueryHot() {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setPageNo(pageNo);
        queryBuilder.setPageSize(pageSize);
        queryBuilder.setSortType(-1);
        queryBuilder.setSortField(2);
        queryBuilder.setChannelCode(channelCode);
        return queryBuilder;
    }

    /**
     * Drawer open state, kept by the drawer listener and read by openFilter and onBackPressed.
     */
    private boolean isFilterShow = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_imagebutton://点击搜索
                if (isFromeSearch) {
                    SearchActivity.start(false, false);
                }
                break;
            case R.id.edit_layout:
                if (isFromeSearch) {
                    SearchActivity.start(true, false);
                }
                break;
            case R.id.back:
            case R.id.backCartBtn:
                onBackPressed();
                break;
            case R.id.right:
                // Marks the next scroll callback as a relayout so no slide animation runs. The
                // toggle flips 2 to 1 (icon becomes the two-column switch) or 1 to 2, then redraws
                // the grid. In cart mode, manager is null and only the icon changes.
                isJumpOnScrolled = true;
                if (1 == column) {
                    column = 2;
                    titleView.setRightText(0, R.mipmap.switch_one_column);
                } else {
                    column = 1;
                    titleView.setRightText(0, R.mipmap.switch_two_column);
                }
                if (manager != null) {
                    manager.setSpanCount(column);
                    if (mSearchGoodsAdpater != null) {
                        mSearchGoodsAdpater.setLayoutType(column);
                        mSearchGoodsAdpater.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_backtotop:
                // Jumps to the top without animation.
                binding.goodsList.scrollToPosition(0);
                break;
            case R.id.tv_goods_list_title_common:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Loads only while pages remain. For example, with pageCount 3 and pageNo 3, nothing is
        // requested.
        if (pageNo < pageCount) {
            pageNo += 1;
            isJumpOnScrolled = true;
            loadData();
        }
    }

    /**
     * After a first empty result, the search word is dropped from both the field and the query.
     * While hot goods are shown outside cart mode, price range and brand are dropped instead. The
     * drawer then gets a new filter fragment built from the resulting query.
     */
    public void refreshFilter() {
        if (isFirstNoData) {
            mQueryBuilder.setWord("");
            word = "";
        } else if (!isFromeCart && mSearchGoodsAdpater.isHot()) {
            mQueryBuilder.setPriceRange("");
            priceRange = "";
            mQueryBuilder.setBrand("");
            brand = "";
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.drawerContainer, GoodsFilterFragment.newInstance(mQueryBuilder, isFromeCate, isFromeBrand, isFromePromo, this));
        transaction.commitAllowingStateLoss();
    }

    private SearchGoodsListChooseTypePopup chooseTypePopup;

    /**
     * The popup is created once and reused. The chosen type goes to the float menu, and the popup
     * opens under that menu only if it is not already showing.
     */
    private void showChooseTypePopup() {
        scrollToTop();
        if (chooseTypePopup == null) {
            chooseTypePopup = new SearchGoodsListChooseTypePopup(this, new SearchGoodsListChooseTypePopup.ChooseTypeClick() {
                @Override
                public void select(int type) {
                    binding.floatMenu.setChooseType(type);
                }
            }, Constant.SearchListChooseType.ALL);
        }
        if (!chooseTypePopup.isShowing()) {
            chooseTypePopup.showAsDropDown(binding.floatMenu);
        }
    }

    @Override
    public void select(QueryBuilder builder) {
        if (isFirstNoData) {
            intTitleText();
            isFirstNoData = false;
        }
        pageNo = 1;
        color = builder.getColor();
        sizeCode = builder.getSizeCode();
        brand = builder.getBrand();
        cid = builder.getCid();
        attr = builder.getAttr();
        priceRange = builder.getPriceRange();
        promotionType = builder.getPromoType();
        saleDate = builder.getSaleDate();
        if (!isFromeCate) {
            cid = builder.getCid();
        }
        mQueryBuilder = getQuery();
        refreshData();
        hideFilter();
    }

    @Override
    public void clear(QueryBuilder builder) {
        pageNo = 1;
        color = builder.getColor();
        sizeCode = builder.getSizeCode();
        brand = builder.getBrand();
        cid = builder.getCid();
        attr = builder.getAttr();
        priceRange = builder.getPriceRange();
        promotionType = builder.getPromoType();
        saleDate = builder.getSaleDate();
        if (!isFromeCate) {
            cid = builder.getCid();
        }
        mQueryBuilder = getQuery();
    }

    /**
     * Grid adapter, recreated by initProductList and initHotGoods. It stays null in cart mode and
     * is nulled in onDestroy.
     */
    private SearchGoodsAdapter mSearchGoodsAdpater;
    SmartRefreshLayout mPullToRefreshLayout;
    /**
     * Total pages, found by ceiling division of totalNum by pageSize.
     */
    private int pageCount;
    private int totalNum;//商品总量
    private GridLayoutManager manager;
    Animation mTranslateInAnimation;
    Animation mTranslateOutAnimatin;

    @Override
    public void initProductList(SearchGoodsInfoResponse response) {
        mPullToRefreshLayout.finishRefresh();
        ArrayList<SearchStoreGoodsInfo> arrays = response.getList();
        totalNum = response.getTotal();
        if (arrays != null && arrays.size() > 0) {
            products.clear();
            products.addAll(arrays);
            mSearchGoodsAdpater = new SearchGoodsAdapter(products);
            binding.goodsList.setAdapter(mSearchGoodsAdpater);
            mSearchGoodsAdpater.setLayoutType(column);
            mSearchGoodsAdpater.setHot(false);
            binding.floatMenu.setClickEnable(true);
            pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
            mSearchGoodsAdpater.setOnGridItemClickListener(new SearchGoodsAdapter.OnGridItemClickListener() {

                @Override
                public void onItemClick(Object object) {
                    if (object instanceof SearchStoreGoodsInfo) {
                        SearchStoreGoodsInfo entity = (SearchStoreGoodsInfo) object;
                        skipGoodsDetail(entity.getProductCode(), entity.getStoreId());
                    }
                }

                @Override
                public void onItemLongClick(Object object) {

                }

            });
            binding.goodsList.setAdapter(mSearchGoodsAdpater);
            if (pageNo == pageCount) {
                mPullToRefreshLayout.setNoMoreData(true);
            } else {
                mPullToRefreshLayout.setNoMoreData(false);
            }
        } else {//无商品，展示热销商品列表
            // isFirstNoData is true only when the very first load comes back empty; refreshFilter
            // and select use it to drop the search word and restore the title.
            if (isFirst) {
                isFirstNoData = true;
                isFirst = !isFirst;
            } else {
                isFirstNoData = false;
            }
            initHotGoodsList();
        }
        isFirst = false;
    }

    private void skipGoodsDetail(String productCode, String storeId) {
        GoodsDetailsActivity.start(storeId, productCode);
    }

    @Override
    public void loadMoreProductList(SearchGoodsInfoResponse response) {
        mPullToRefreshLayout.finishLoadMore(true);
        ArrayList<SearchStoreGoodsInfo> arrays = response.getList();
        totalNum = response.getTotal();
        pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;

        if (arrays != null && arrays.size() > 0) {
            if (mSearchGoodsAdpater != null) {
                mSearchGoodsAdpater.addItems(arrays);
            }
        }
        if (pageNo == pageCount) {
            mPullToRefreshLayout.setNoMoreData(true);
        } else {
            mPullToRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void initHotGoods(SearchGoodsInfoResponse response) {
        mPullToRefreshLayout.finishRefresh();
        ArrayList<SearchStoreGoodsInfo> arrays = response.getList();
        totalNum = response.getTotal();
        if (arrays != null && arrays.size() > 0) {
            products.clear();
            products.addAll(arrays);
            mSearchGoodsAdpater = new SearchGoodsAdapter(products);
            binding.goodsList.setAdapter(mSearchGoodsAdpater);
            mSearchGoodsAdpater.setLayoutType(2);
            mSearchGoodsAdpater.setHot(true);
            pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
            mSearchGoodsAdpater.setOnGridItemClickListener(new SearchGoodsAdapter.OnGridItemClickListener() {

                @Override
                public void onItemClick(Object object) {
                    if (object instanceof SearchStoreGoodsInfo) {
                        SearchStoreGoodsInfo entity = (SearchStoreGoodsInfo) object;
                        skipGoodsDetail(entity.getProductCode(), entity.getStoreId());
                    }
                }

                @Override
                public void onItemLongClick(Object object) {

                }
            });
            if (pageNo == pageCount) {
                mPullToRefreshLayout.setNoMoreData(true);
            } else {
                mPullToRefreshLayout.setNoMoreData(false);
            }
        } else {
            mSearchGoodsAdpater = new SearchGoodsAdapter(products);
            binding.goodsList.setAdapter(mSearchGoodsAdpater);
            mSearchGoodsAdpater.setLayoutType(2);
            mSearchGoodsAdpater.setHot(true);
            mPullToRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void filterProductList(SearchGoodsInfoResponse response) {
        ArrayList<SearchStoreGoodsInfo> arrays = response.getList();
        totalNum = response.getTotal();
        pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
        if (arrays != null && arrays.size() > 0) {
            products.clear();
            products.addAll(arrays);
            mSearchGoodsAdpater.notifyDataSetChanged();
            binding.goodsList.scrollToPosition(1);
            mPullToRefreshLayout.setNoMoreData(pageNo == pageCount);
            mSearchGoodsAdpater.setHot(false);
            binding.floatMenu.setClickEnable(true);
        } else {//无商品，展示热销商品列表
            products.clear();
            if (mSearchGoodsAdpater != null) {
                mSearchGoodsAdpater.notifyDataSetChanged();
            }
            initHotGoodsList();
        }
    }

    @Override
    public void chooseTypeClick() {
        showChooseTypePopup();
    }

    @Override
    public void openFilter() {
        scrollToTop();
        if (isFilterShow) {
            hideFilter();
        } else {
            hideCollapse();
            drawerLayout.openDrawer(drawerContainer);
        }
    }

    @Override
    public void onBuyOrReadDetail(String styleAndSpecs, int buyCount) {

    }

    @Override
    public void filterSearch(Integer choosePriceType, Integer chooseHighByType, int chooseType) {
        pageNo = 1;
        sortType = choosePriceType;
        sortField = chooseHighByType;
        stock = chooseType;
        mQueryBuilder.setPageNo(pageNo);
        mQueryBuilder.setSortField(chooseHighByType);
        mQueryBuilder.setSortType(choosePriceType);
        mQueryBuilder.setStock(chooseType);
        refreshData();
    }

    private void refreshData() {
        // In cart mode, isRefresh becomes true so onSearchReturn replaces the list instead of
        // appending. Other modes reload through filterProductList.
        if(isFromeCart){
            presenter.getSearchProductList(mQueryBuilder);
            isRefresh = true;
        }else {
            presenter.filterProductList(mQueryBuilder);
        }
    }

    /**
     * Fills the brand header: name, description laid out at screen width minus 32dp, and a logo
     * URL requested at 40dp square.
     */
    private void updateBrand(SearchBrandData response) {
        showCollapse();
        collapseBinding.tvBrand.setText(response.getBrandName());
        collapseBinding.tvDesc.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32));
        collapseBinding.tvDesc.setOriginalText(response.getRemark());
        String url = ImageUrlUtil.getImageUrl(response.getImageUrl(), SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        GlideUtil.loadImage(collapseBinding.iconBrand, url);
    }

    @Override
    protected int setupCollapseLayoutId() {
        return R.layout.search_goods_list_head;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.search_goods_list_content;
    }

    /**
     * True until the first initProductList result arrives.
     */
    private boolean isFirst = true;

    /**
     * Bus handler for the drawer's brand pages. "brand_all" shows the full brand list,
     * "brand_back" returns to the filter fragment, and "brand_choose" stores the brand code in the
     * field and query before rebuilding the filter fragment. Other types are ignored, and the list
     * itself reloads only when the drawer closes or the filter is confirmed.
     */
    public void chooseBrand(FilterEvent event) {
        switch (event.getType()) {
            case "brand_all":
                GoodsFilterBrandsFragment fragment = GoodsFilterBrandsFragment.newInstance(event.getValues());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.drawerContainer, fragment);
                transaction.commitAllowingStateLoss();
                break;
            case "brand_back":
                refreshFilter();
                break;
            case "brand_choose":
                brand = event.getSelectBrand().getCode();
                mQueryBuilder.setBrand(brand);
                refreshFilter();
                break;
            default:
                return;
        }
    }

    /**
     * Set when the first load returns nothing; cleared by the next select or a later empty load.
     */
    private boolean isFirstNoData = false;
    /**
     * Cart-mode paging mode: true replaces the list and recomputes pageCount, false appends a
     * page.
     */
    private boolean isRefresh = true;


    @Override
    public void onBackPressed() {
        if (isFilterShow) {
            hideFilter();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSearchReturn(SearchGoodsInfoResponse response) {
        if(response != null){
            totalNum = response.getTotal();
            products = response.getList();
            if (!isListEmpty(products)) {
                initRecyclerAdapter(isRefresh);
            }
        }
        if (isRefresh) {
            if (response != null) totalNum = response.getTotal();
            pageCount = totalNum % pageSize == 0 ? totalNum / pageSize : totalNum / pageSize + 1;
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        presenter.collectBills(channelCode, promotionId, ruleVersion);
    }

    @Override
    public void onOrderReturn(OrderBean orderBean) {
        if (mGoodsSizeSelectUtil != null)
            mGoodsSizeSelectUtil.hideBottomPopupDialog();
        if (orderBean != null) {
            ruleVersion = orderBean.getRuleVersion();
            initContent(orderBean.getPromoRuleInfo(), orderBean.getPromoName(), orderBean.getTotalShoppingPrice());
        }
        hideLoading();
    }

    /**
     * Footer subtotal span: a grey 12sp label, a red 10sp currency sign, then the bold red 16sp
     * formatted amount.
     */
    private void initContent(String message, String promotion, double total) {
        binding.tips.setText(promotion);
        binding.promotion.setText(message);
        SpanUtils.with(binding.price)
                .append(getString(R.string.subtotal))
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.e666666))
                .append(getString(R.string.rmb))
                .setFontSize(10, true)
                .setForegroundColor(getResources().getColor(R.color.ff6a6a))
                .append(NumberUtil.formatMoney(total))
                .setBold()
                .setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.ff6a6a))
                .create();
    }

    // 订单buffer
    private int ruleVersion;
    /**
     * Product chosen in onAddedCart, reused when the size choice comes back.
     */
    private String productSysCode;

    /**
     * The adapter gets a copy of products. The first call creates and attaches the adapter; later
     * calls reset it on refresh or append on load-more, then update the no-more flag.
     */
    private void initRecyclerAdapter(boolean isClear) {
        List<SearchStoreGoodsInfo> list = new ArrayList<>();
        list.addAll(products);
        if (orderItemAdapter == null) {
            orderItemAdapter = new OrderItemAdapter(list, this);
            binding.goodsList.setAdapter(orderItemAdapter);
        } else {
            if (isClear) {
                orderItemAdapter.resetList(list);
            } else {
                orderItemAdapter.addItems(list);
            }
        }
        checkMore();
    }

    /**
     * More data remains while the adapter holds fewer items than the total. For example, 20 items
     * of 45 keeps loading on; 45 of 45 stops it.
     */
    private void checkMore() {
        if (orderItemAdapter.getItemCount() < totalNum) {
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    private GoodsSizeSelectUtil mGoodsSizeSelectUtil;

    /**
     * Each add-to-cart tap creates a new size selector for that product, with this activity as the
     * callback that receives the choice.
     */
    @Override
    public void onAddedCart(String channelCode, String productSysCode) {
        this.channelCode = channelCode;
        this.productSysCode = productSysCode;
        mGoodsSizeSelectUtil = new GoodsSizeSelectUtil(this, this, productSysCode, true, channelCode);
    }

    @Override
    public void onSendStyleAndSpecs(String style, int amount) {
        showLoading();
        String[] styles = style.split(",");
        GoodsParamBean paramBean = new GoodsParamBean();
        paramBean.setRuleVersion(ruleVersion);
        paramBean.setProductSysCode(productSysCode);
        paramBean.setSaleAttr1ValueCode(styles[0]);
        paramBean.setSaleAttr2ValueCode(styles[1]);
        presenter.addProduct(0, 1
                , 0, amount
                , GsonUtils.toJson(Collections.singletonList(paramBean))
                , promotionId, channelCode, ruleVersion);
    }


}
