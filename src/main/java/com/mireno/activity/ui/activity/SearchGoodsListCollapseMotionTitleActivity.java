/*
 * Shows a goods list reached from search, category, coupon or cart screens. It reads its filters
 * from the launch extras and sends queries through SearchGoodsPresenter. initView reads the extras
 * and sets up the header and list layout, then initDrawer builds the first query from the fields
 * and starts the first request, so the fields must be filled before that call. The normal modes
 * show a grid backed by SearchGoodsAdapter and switch to a recommended-goods query when a search
 * returns nothing. Cart mode shows a linear CartGoodsAdapter list and a price bar filled from
 * order info. The request methods, the response handlers, the filter drawer and the scroll
 * listener all share pageNo, totalPages, totalCount, queryBuilder and goodsList.
 */
package com.mireno.activity.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ActivityLauncher;
import utils.ColorResources;
import utils.DensityConverter;
import utils.JsonConverter;
import utils.ScreenMetrics;
import utils.TextChecks;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseCollapseMotionTitleDrawerActivity;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.FilterEvent;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchBrandData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import constant.SortOptions;

import databinding.ActivitySearchGoodsListCollapseTitleBinding;
import databinding.SearchGoodsListContentBinding;
import databinding.SearchGoodsListHeadBinding;

import drawer.BrandListFragment;
import drawer.DrawerPlaceholderFragment;
import drawer.GoodsFilterFragment;

import fragments.FragmentSwap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.CartGoodsAdapter;
import adapter.SearchGoodsAdapter;

import refresh.RefreshPanel;

import contract.SearchGoodsView;

import presenter.SearchGoodsPresenter;

import helper.CacheStore;
import helper.ImageUrls;
import helper.PriceFormat;
import helper.SkuSelector;

/**
 * Each filter value is held twice, as a field and inside queryBuilder, and buildQueryBuilder
 * rebuilds the builder from the fields. So a change made only to the builder is lost at the next
 * rebuild, which is why the sort, brand and filter paths update both.
 */
public class SearchGoodsListCollapseMotionTitleActivity extends BaseCollapseMotionTitleDrawerActivity<SearchGoodsListHeadBinding, SearchGoodsListContentBinding, SearchGoodsPresenter> implements View.OnClickListener, refreshcallback.LoadMoreCallback, SearchGoodsView, listener.SortBarListener, listener.FilterListener, callback.GoodsActionListener , SkuSelector.OnSkuSelectedListener{
    public SearchGoodsAdapter listAdapter;
    public GridLayoutManager gridLayoutManager;
    public ActivitySearchGoodsListCollapseTitleBinding filterHeader;
    /**
     * Filter and context values taken from the launch extras or the filter drawer;
     * buildQueryBuilder copies each of them into every new query.
     */
    public String keyword, brand, categoryId, productId, categoryName, saleDate, color, priceRange,
            tags, sizeCode, discountRange, title, productSysCode, channelCode, promotionId, promoType,attr;
    /**
     * These stay null unless the extras carry non-empty sortField/sortType strings or
     * onSortChanged sets them.
     */
    public Integer sortField, sortType;
    /**
     * Set true before a column switch or a page load so that the next onScrolled skips the
     * floating bar animation; onScrolled resets it to false at the end of each call.
     */
    public boolean suppressScrollCheck = false;
    /**
     * topBarShown and topBarHidden act as opposite latches, so each enter or exit animation starts
     * once per crossing of the six-item threshold and not on every scroll event.
     */
    public boolean topBarShown = false;
    public boolean topBarHidden = false;
    /**
     * pageNo starts at 1 and is reset to 1 by each filter or sort change. stock starts at -1 and
     * is replaced by the sort bar value, or by 1 in cart mode through initDrawer.
     */
    public Integer pageNo = 1, pageSize = 20, stock = -1;
    /**
     * Each response handler derives totalPages from totalCount and pageSize. ruleVersion comes
     * from the extras, is updated by onOrderInfo, and is passed with cart requests.
     */
    public int totalCount, totalPages, ruleVersion;
    /**
     * Backing list for each new SearchGoodsAdapter. The grid handlers clear and refill it in place
     * so the adapter sees the new items. onGoodsListResponse instead replaces the reference with
     * the response list for the cart adapter.
     */
    public List<SearchStoreGoodsInfo> goodsList = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;   // 刷新组件
    public QueryBuilder queryBuilder; //查询条件
    public int columnCount = 2;  //表格列数
    public popup.SortPopup dropDownPopup; //排序弹窗
    public boolean isFromCategory = false;   //是否从分类界面进入
    public boolean hasBrandFilter = false;   //拥有品牌筛选条件
    public boolean hasPromoFilter = false;   //拥有活动筛选条件
    public boolean isFromSearch = false;   //是否从搜索界面进入
    public boolean isFromCart = false;     //是否从购物车处来
    public boolean isFromCoupon = false;           //是否是优惠券处进来
    public boolean brandFilterActive = false;         //是否显示品牌信息
    public boolean drawerOpen = false;
    public Animation enterAnimation, exitAnimation;

    /**
     * It also makes showFilterFragment drop the keyword, and makes onFilterChanged rebuild the
     * header title once.
     */
    public boolean needResetFilter = false;// 首次查询无结果时为 true
    public CartGoodsAdapter goodsAdapter; //购物车的列表适配器
    /**
     * Cleared by the first onGoodsSecondPage call, so only an empty first search can raise
     * needResetFilter.
     */
    public boolean firstLoad = true;
    /**
     * Tells bindGoodsAdapter whether a cart response replaces the list (true) or is appended to it
     * (false). loadData clears it for a next page and requestGoodsByMode sets it again.
     */
    public boolean refreshOnLoad = true;

    /**
     * Calls ActivityLauncher.finishActivity for this class, then starts it again with the given
     * extras. When useDefaultAnimation is false, 0 is passed for both animation arguments.
     */
    public static void start(Bundle bundle, boolean useDefaultAnimation) {
        ActivityLauncher.finishActivity(SearchGoodsListCollapseMotionTitleActivity.class);
        if (!useDefaultAnimation) {
            ActivityLauncher.startActivity(bundle, SearchGoodsListCollapseMotionTitleActivity.class, 0, 0);
        } else {
            ActivityLauncher.startActivity(bundle, SearchGoodsListCollapseMotionTitleActivity.class);
        }
    }

    /**
     * Launches in cart mode. The keys written here, including the spelling "isFromeCart", must
     * match the keys initView reads.
     */
    public static void startFromCart(String channelCode, String promotionId, int ruleVersion) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromeCart", true);
        bundle.putString("promotionId", promotionId);
        bundle.putInt("ruleVersion", ruleVersion);
        bundle.putString("channelCode", channelCode);
        ActivityLauncher.startActivity(bundle, SearchGoodsListCollapseMotionTitleActivity.class);
    }

    @Override
    public void addSkuToCart(String skuCodes, int addNum) {
        showLoading();
        // skuCodes must hold at least two comma-separated codes; for example "A,B" gives "A" and
        // "B" as the two sale attribute values, and a single code would make skuArray[1] throw.
        String[] skuArray = skuCodes.split(",");

        GoodsParamBean bean = new GoodsParamBean();
        // productSysCode comes from the last onPromoChanged call and ruleVersion from the extras
        // or onOrderInfo. The single bean is sent as a JSON list together with the current
        // promotion and channel.
        bean.setRuleVersion(ruleVersion);
        bean.setProductSysCode(productSysCode);
        bean.setSaleAttr1ValueCode(skuArray[0]);
        bean.setSaleAttr2ValueCode(skuArray[1]);

        presenter.addToCart(0, 1, 0, addNum, JsonConverter.toJson(Collections.singletonList(bean)), promotionId, channelCode, ruleVersion);
    }

    //计算当前可见的商品数
    public final int computeVisibleItemCount() {
        // Takes the value of gridLayoutManager.d2() minus 2, subtracts one more when
        // goodsRecycler.y1() is true, and caps the result at totalCount. For example, 10 with y1()
        // false gives 8, and with totalCount 5 the result is 5.
        int subHead = (int) (gridLayoutManager.d2() - 2);
        if (null != ((SearchGoodsListContentBinding) binding).goodsRecycler && ((SearchGoodsListContentBinding) binding).goodsRecycler.y1()) {
            subHead--;
        }

        if (subHead > totalCount) {
            subHead = totalCount;
        }

        return subHead;
    }

    @Override
    public void onSortTap() {
        showSortPopup();
    }

    /**
     *  控制 加载更多中 上拉加载 还是 显示无更多数据
     */
    public final void updateLoadMoreState(){

        // Compares the cart adapter's item count with totalCount. With 20 of 45 goods loaded it
        // passes false to refreshView.K, and once 45 or more are shown it passes true.
        if (goodsAdapter.getItemCount() < totalCount){
            ((SearchGoodsListContentBinding) binding).refreshView.K(false);
        }else {
            ((SearchGoodsListContentBinding) binding).refreshView.K(true);
        }

    }

    /**
     * 封装 上次页面 传过来的过滤条件
     */
    public final QueryBuilder buildQueryBuilder() {
        // Every filter, sort and paging value is read from the fields at call time, so the result
        // reflects the latest field state.
        QueryBuilder builder = new QueryBuilder();
        builder.setPageNo(pageNo);
        builder.setPageSize(pageSize);
        builder.setWord(keyword);
        builder.setSaleDate(saleDate);
        builder.setCid(categoryId);
        builder.setBrand(brand);
        builder.setProductId(productId);
        builder.setColor(color);
        builder.setPriceRange(priceRange);
        builder.setSizeCode(sizeCode);
        builder.setSortType(sortType);
        builder.setSortField(sortField);
        builder.setDiscountRange(discountRange);
        builder.setTags(tags);
        builder.setAttr(attr);
        builder.setPromotionId(promotionId);
        builder.setPromoType(promoType);
        builder.setStock(stock);
        builder.setChannelCode(channelCode);

        // abandonPackages is "0" only in coupon mode and an empty string in every other mode.
        if (isFromCoupon) {
            // 优惠券专用
            builder.setAbandonPackages("0");
        } else {
            builder.setAbandonPackages("");
        }
        return builder;
    }

    /**
     * Fills the grid for the first result. It uses two columns whatever columnCount holds, and it
     * marks the adapter as recommend mode, which later changes the paths taken by loadData and
     * showFilterFragment.
     */
    @Override
    public void onGoodsFirstPage(SearchGoodsInfoResponse responseInfo) {
        refreshLayout.x();
        ArrayList<SearchStoreGoodsInfo> goodsList = responseInfo.getList();
        // totalCount is taken from the response even when its list is empty or null.
        totalCount = responseInfo.getTotal();

        // On each non-empty result a new adapter is created over the shared goodsList, rather than
        // notifying the old one.
        if (goodsList != null && goodsList.size() > 0) {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            listAdapter = new SearchGoodsAdapter(this.goodsList);
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setAdapter(listAdapter);
            //初始变两列
            listAdapter.setColumnCount(2);
            listAdapter.setRecommendMode(true);

            // Ceiling division: 45 goods with pageSize 20 gives 45 / 20 + 1 = 3 pages, 40 gives
            // exactly 2, and 0 gives 0.
            if (totalCount % pageSize != 0) {
                totalPages = totalCount / pageSize + 1;
            } else {
                totalPages = totalCount / pageSize;
            }

            // Tapping a goods entry opens GoodsDetailsActivity with its product code and store id;
            // sub-item taps do nothing.
            listAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object obj) {
                    //普通模式下进入详情页
                    if (obj instanceof SearchStoreGoodsInfo) {
                        SearchStoreGoodsInfo info = (SearchStoreGoodsInfo) obj;
                        openGoodsDetail(info.getProductCode(), info.getStoreId());
                    }
                }

                @Override
                public void onSubItemClick(Object obj) {

                }
            });
            //没有下页那么禁止加载更多
            refreshLayout.K(pageNo == totalPages);

        } else {
            // With no results the adapter still wraps the shared goodsList, which keeps whatever
            // it held before, and refreshLayout.K receives true.
            listAdapter = new SearchGoodsAdapter(this.goodsList);
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setAdapter(listAdapter);
            listAdapter.setColumnCount(2);
            listAdapter.setRecommendMode(true);
            //上拉加载更多设为关闭不显示
            refreshLayout.K(true);
        }
    }

    /**
     * Collapses the header. If drawerOpen is set it goes through refreshDrawerState; otherwise it
     * hides the head view and calls drawerLayout.G with the drawer panel.
     */
    @Override
    public void onRefreshRequested() {
        collapseHeader();
        if (drawerOpen) {
            refreshDrawerState();
        } else {
            hideHeadView();
            drawerLayout.G(drawerPanel);
        }
    }

    /**
     * Stores the order's ruleVersion for later cart requests and fills the price bar. hideLoading
     * runs even for a null bean, so the indicator shown by addSkuToCart is cleared.
     */
    @Override
    public void onOrderInfo(OrderBean bean) {
        if (bean != null) {
            ruleVersion = bean.getRuleVersion();
            renderPriceBar(
                    bean.getPromoRuleInfo(),
                    bean.getPromoName(),
                    bean.getTotalShoppingPrice()
            );
        }
        hideLoading();
    }

    /**
     * While drawerOpen is true, back goes through refreshDrawerState; the screen is left only when
     * drawerOpen is false.
     */
    @Override
    public void onBackPressed() {
        if (drawerOpen) {
            refreshDrawerState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 构建基础查询
     */
    public final QueryBuilder buildBaseQuery() {
        // Ignores every filter and the keyword and keeps only paging, the channel and the fixed
        // sort values -1 and 2. It is used for the recommended fallback list and for its next
        // pages.
        QueryBuilder builder = new QueryBuilder();
        builder.setPageNo(pageNo);
        builder.setPageSize(pageSize);
        builder.setSortType(-1);
        builder.setSortField(2);
        builder.setChannelCode(channelCode);
        return builder;
    }

    /**
     * Copies the drawer's filter choices into the fields and restarts at page 1. It then rebuilds
     * queryBuilder from the fields and requests goods before calling refreshDrawerState.
     */
    @Override
    public void onFilterChanged(QueryBuilder queryBuilder) {
        // Runs once after an empty first search. The flag is then cleared, so later filter changes
        // do not rebuild the title.
        if (needResetFilter) {
            updateHeaderTitle();
            needResetFilter = false;
        }
        pageNo = 1;
        color = queryBuilder.getColor();
        sizeCode = queryBuilder.getSizeCode();
        brand = queryBuilder.getBrand();
        categoryId = queryBuilder.getCid();
        attr = queryBuilder.getAttr();
        priceRange = queryBuilder.getPriceRange();
        promoType = queryBuilder.getPromoType();
        saleDate = queryBuilder.getSaleDate();
        if (!isFromCategory) {
            categoryId = queryBuilder.getCid();
        }
        this.queryBuilder = buildQueryBuilder();

        requestGoodsByMode();

        refreshDrawerState();
    }

    /**
     * Coupon mode uses the category list string. Otherwise the first non-empty value of keyword,
     * title and categoryName is used, or an empty string when all are empty; for example, keyword
     * "" and title "Shoes" gives "Shoes". initDrawer lowercases this text as a cache key.
     */
    public final String getTitleText() {
        String displayTitle = "";
        if(isFromCoupon){
            displayTitle = getString(R.string.goods_category_list);
        } else {
            if (!TextChecks.isEmpty(keyword)) {
                displayTitle = keyword;
            } else if (!TextChecks.isEmpty(title)) {
                displayTitle = title;
            } else if (!TextChecks.isEmpty(categoryName)) {
                displayTitle = categoryName;
            }
        }
        return displayTitle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.search_goods_list_content;
    }


    @Override
    public int getHeadLayoutId() {
        return R.layout.search_goods_list_head;
    }


    @Override
    public SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter(this);
    }

    /**
     * Shows the brand head view again when a cached brand header was bound, then calls
     * drawerLayout.d with the drawer panel.
     */
    public final void refreshDrawerState() {
        if (brandFilterActive) {
            showHeadView();
        }
        drawerLayout.d(drawerPanel);
    }

    /**
     * Both animations run on floatingBar. When the exit animation ends it hides pageCountLayout;
     * the enter listener does nothing.
     */
    public final void loadAnimations() {
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.gobackbtn_bottom_enter);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.gobackbtn_bottom_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((SearchGoodsListContentBinding) binding).pageCountLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 初始化activity时候的参数初始化
     */
    @Override
    public void initView() {
        // Order matters here. Fields are read from the extras first, because updateFilterFlags and
        // setupHeader depend on them. setupHeader creates filterHeader before updateHeaderTitle
        // uses it. initDrawer runs last because it builds the first query from the fields and
        // starts the request.
        super.initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each string extra falls back to an empty string when absent, so the filter fields
            // are non-null whenever extras exist.
            brand = bundle.getString("bc", "");
            categoryId = bundle.getString("cid", "");
            productId = bundle.getString("productId", "");
            categoryName = bundle.getString("cname", "");
            saleDate = bundle.getString("saleDate", "");
            keyword = bundle.getString("word", "");
            tags = bundle.getString("tags", "");
            attr = bundle.getString("attr", "");
            isFromCategory = bundle.getBoolean("isFromeCate", false);
            channelCode = bundle.getString("channelCode", "");
            promotionId = bundle.getString("promotionId", "");
            title = bundle.getString("title", "");
            isFromSearch = bundle.getBoolean("isFromeSearch", false);
            promoType = bundle.getString("promotionType", "");
            isFromCart = bundle.getBoolean("isFromeCart", false);
            isFromCoupon = bundle.getBoolean("isFromCoupon", false);
            // sortField and sortType arrive as strings and are parsed only when non-empty; a
            // non-numeric value would make Integer.parseInt throw.
            if (!TextChecks.isEmpty(bundle.getString("sortField", ""))) {
                sortField = Integer.parseInt(bundle.getString("sortField"));
            }
            if (!TextChecks.isEmpty(bundle.getString("sortType", ""))) {
                sortType = Integer.parseInt(bundle.getString("sortType"));
            }
            // Bundle.getInt returns 0 when the key is missing.
            ruleVersion = bundle.getInt("ruleVersion");
        }
        updateFilterFlags();
        setupHeader();
        updateHeaderTitle();
        ((SearchGoodsListContentBinding) binding).goodsRecycler.setHasFixedSize(true);
        ((SearchGoodsListContentBinding) binding).goodsRecycler.l(new ScrollListener());
        // Cart mode uses a vertical linear list with an 8dp gap under each item and creates no
        // gridLayoutManager. The other modes use a grid with columnCount spans.
        if (isFromCart) {
            ((SearchGoodsListContentBinding) binding).goodsRecycler.h(new ItemSpaceDecoration());
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setBackgroundColor(ColorResources.getColor(R.color.fafafa));
        } else {
            gridLayoutManager = new GridLayoutManager(this, columnCount);
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setLayoutManager(gridLayoutManager);
            ((SearchGoodsListContentBinding) binding).goodsRecycler.h(new decoration.GridSpaceDecoration(this, 0));
            // Items the adapter flags as full-span get gridLayoutManager.Z2() spans, and all
            // others get one span. listAdapter must exist by the time the grid asks for span
            // sizes.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return listAdapter.isFullSpanItem(position) ? gridLayoutManager.Z2() : 1;
                }
            });
        }
        ((SearchGoodsListContentBinding) binding).sortFilterBar.setListener(this);
        refreshLayout = ((SearchGoodsListContentBinding) binding).refreshView;
        ((SearchGoodsListContentBinding) binding).refreshView.J(false);
        ((SearchGoodsListContentBinding) binding).refreshView.L(this);
        binding.z(this);
        // The head view is hidden before initDrawer runs, because initDrawer may show it again
        // when it finds a cached brand entry.
        hideHeadView();
        initDrawer();
        loadAnimations();
        BusUtils.q(this);
    }

    public final void updateFilterFlags() {
        // These flags are only ever switched on here. An empty channelCode falls back to a fixed
        // default code.
        if (!TextChecks.isEmpty(promoType)) {
            hasPromoFilter = true;
        }
        if (!TextChecks.isEmpty(brand)) {
            hasBrandFilter = true;
        }
        if (!TextChecks.isEmpty(categoryId)) {
            isFromCategory = true;
        }
        if (TextChecks.isEmpty(channelCode)) {
            channelCode = "HQ01S116";
        }
    }

    public final void setupHeader() {
        // Collapsing is disabled in cart mode, which gets a plain title, a red title bar and the
        // cart bottom bar. The other modes get the inflated filterHeader as a custom title. Its
        // right icon is the one-column switch, matching the starting two-column grid.
        setCollapseEnabled(!isFromCart);
        if (isFromCart) {
            titleBar.initTitle(R.mipmap.arrow_back_white,
                    getString(R.string.activity), android.R.color.white,
                    0, 0,
                    android.R.color.white,
                    R.color.ff6a6a);
            ((SearchGoodsListContentBinding) binding).cartBottomBar.setVisibility(View.VISIBLE);
            titleBarContainer.setBackgroundColor(getResources().getColor(R.color.ff6a6a));
        } else {
            filterHeader = (ActivitySearchGoodsListCollapseTitleBinding) bindingutil.BindingInflater.inflate(LayoutInflater.from(this),
                    R.layout.activity_search_goods_list_collapse_title, null, false);
            filterHeader.z(this);
            titleBar.initCustomTitle(R.mipmap.arrow_back,
                    filterHeader.n(),
                    0,
                    R.mipmap.switch_one_column,
                    R.color.transparent, R.color.transparent);
            titleBar.setRightIcon(0, R.mipmap.switch_one_column);
            ((SearchGoodsListContentBinding) binding).cartBottomBar.setVisibility(View.GONE);
            drawerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        titleBar.setListener(this);
        setStatusBarPadding(config.titleLayout);
    }

    /**
     * Does nothing in cart mode, because filterHeader is created only for the other modes. Search
     * mode shows the search box filled with the title text and hides the plain title; the other
     * modes do the reverse.
     */
    public final void updateHeaderTitle() {
        if (filterHeader != null) {
            if (isFromSearch) {
                filterHeader.searchLayout.setVisibility(View.VISIBLE);
                filterHeader.titleText.setVisibility(View.GONE);
                filterHeader.searchText.setText(getTitleText());
            } else {
                filterHeader.titleText.setText(getTitleText());
                filterHeader.titleText.setVisibility(View.VISIBLE);
                filterHeader.searchLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void initDrawer() {
        // Clears the shared filter rebuilder state before the first query of this screen is built.
        GoodsFilterRebuilderFactory.getInstance().clear();
        if (!TextChecks.isEmpty(brand)) {
            // The brand header is looked up in CacheStore under the lowercased title text. When
            // nothing is cached, brandFilterActive stays false and the head view stays hidden.
            String key = getTitleText().toLowerCase();
            SearchBrandData brandData = CacheStore.get(key, SearchBrandData.class);
            if (brandData != null) {
                brandFilterActive = true;
                bindBrandHeader(brandData);
            }
        }
        // Cart mode forces stock to 1 and uses the cart search; the other modes use the first-page
        // search.
        queryBuilder = buildQueryBuilder();
        if (isFromCart) {
            queryBuilder.setStock(1);
            presenter.searchCartGoods(queryBuilder);
        } else {
            presenter.searchFirstPage(queryBuilder);
        }
        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so user swipes cannot open the
        // drawer.
        drawerLayout.setDrawerLockMode(1);
        drawerLayout.a(new DrawerLayout.DrawerListener() {
            @Override
            public void a(View p0) {
                drawerPanel.setVisibility(View.VISIBLE);
                showFilterFragment();
                drawerOpen = true;
            }
            @Override
            public void b(View p0) {
                FragmentSwap transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.drawerContainer, DrawerPlaceholderFragment.newInstance());
                transaction.commit();
                drawerPanel.setVisibility(View.GONE);
                drawerOpen = false;
                if (brandFilterActive) {
                    showHeadView();
                }
                requestGoodsByMode();
            }
            @Override
            public void onDrawerSlide(View p0, float p1) {
            }
            @Override
            public void onDrawerStateChanged(int p0) {
            }
        });
    }

    /**
     * Updates both the fields and the existing queryBuilder, so a later rebuild keeps the sort.
     * queryBuilder must already exist; initDrawer creates it during initView.
     */
    @Override
    public void onSortChanged(Integer type, Integer field, int stock) {
        pageNo = 1;
        sortType = type;
        sortField = field;
        this.stock = stock;
        queryBuilder.setPageNo(pageNo);
        queryBuilder.setSortField(field);
        queryBuilder.setSortType(type);
        queryBuilder.setStock(stock);
        requestGoodsByMode();
    }

    public final void showSortPopup() {
        collapseHeader();
        // The popup is created once and reused, and each choice is forwarded to the sort bar. It
        // is shown only when it is not already showing.
        if (dropDownPopup == null) {
            dropDownPopup = new popup.SortPopup(this, new popup.SortPopup.OnChooseListener() {
                @Override
                public void onChoose(int showType) {
                    ((SearchGoodsListContentBinding) binding).sortFilterBar.setChooseType(showType);
                }
            }, SortOptions.ITEMS);
        }
        if (!dropDownPopup.isShowing()) {
            dropDownPopup.showAsDropDown(((SearchGoodsListContentBinding) binding).sortFilterBar);
        }
    }

    /**
     * Disables the sort bar while the recommended query runs. The grid handlers enable it again
     * when they receive a non-empty list.
     */
    public final void requestGoodsQuery() {
        ((SearchGoodsListContentBinding) binding).sortFilterBar.setClickEnable(false);
        QueryBuilder queryBuilder = buildBaseQuery();
        presenter.searchRecommendGoods(queryBuilder);
    }

    public final void openGoodsDetail(String skuSysCode, String storeCode) {
        GoodsDetailsActivity.start(storeCode, skuSysCode);
    }

    /**
     * Cart mode sets refreshOnLoad so the next cart response replaces the list. The other modes
     * run a full search with the current queryBuilder.
     */
    public final void requestGoodsByMode() {
        if (isFromCart) {
            presenter.searchCartGoods(queryBuilder);
            refreshOnLoad = true;
        } else {
            presenter.searchGoods(queryBuilder);
        }
    }

    /**
     * Handles cart mode results. totalPages uses integer ceiling, for example (45 + 20 - 1) / 20 =
     * 3. When isEmptyList reports the list empty, the adapter is left untouched, but the cart
     * summary is requested in every case.
     */
    @Override
    public void onGoodsListResponse(SearchGoodsInfoResponse responseInfo) {
        if (responseInfo != null) {
            totalCount = responseInfo.getTotal();
            totalPages = (totalCount + pageSize - 1) / pageSize;
            goodsList = responseInfo.getList();
            if (!isEmptyList(goodsList)) {
                bindGoodsAdapter(refreshOnLoad);
            }
        }
        presenter.queryCartSummary(channelCode, promotionId, ruleVersion);
    }

    /**
     * 绑定购物列表适配器
     *
     * @param isRefresh 为 true 时替换数据，否则追加数据
     */
    public final void bindGoodsAdapter(boolean isRefresh) {
        // The first cart response creates the adapter; later responses replace or append according
        // to isRefresh, and every branch ends by recomputing the load-more state.
        if (null == goodsAdapter) {
            //创建适配器
            goodsAdapter = new CartGoodsAdapter(goodsList, this);
            //传递给列表组件并刷新
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setAdapter(goodsAdapter);

            ((SearchGoodsListContentBinding) binding).refreshView.x();
        } else if (isRefresh) {
            //刷新则直接处理
            goodsAdapter.setData(goodsList);
            ((SearchGoodsListContentBinding) binding).refreshView.x();
        } else {
            //否则追加数据
            goodsAdapter.addData(goodsList);
            ((SearchGoodsListContentBinding) binding).refreshView.s();
        }
        updateLoadMoreState();
    }


    /**
     * Handles the main search result. A non-empty list builds a grid adapter with the user's
     * columnCount, outside recommend mode, and re-enables the sort bar. An empty list falls back
     * to the recommended query.
     */
    @Override
    public void onGoodsSecondPage(SearchGoodsInfoResponse responseInfo) {
        refreshLayout.x();
        ArrayList<SearchStoreGoodsInfo> goodsList = responseInfo.getList();
        totalCount = responseInfo.getTotal();

        if (goodsList != null && goodsList.size() > 0) {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            listAdapter = new SearchGoodsAdapter(this.goodsList);
            ((SearchGoodsListContentBinding) binding).goodsRecycler.setAdapter(listAdapter);
            listAdapter.setColumnCount(columnCount);
            listAdapter.setRecommendMode(false);
            ((SearchGoodsListContentBinding) binding).sortFilterBar.setClickEnable(true);

            if (totalCount % pageSize != 0) {
                totalPages = totalCount / pageSize + 1;
            } else {
                totalPages = totalCount / pageSize;
            }

            listAdapter.setOnItemClickListener(new SearchGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object obj) {
                    //普通模式下进入详情页
                    if (obj instanceof SearchStoreGoodsInfo) {
                        SearchStoreGoodsInfo info = (SearchStoreGoodsInfo) obj;
                        openGoodsDetail(info.getProductCode(), info.getStoreId());
                    }
                }

                @Override
                public void onSubItemClick(Object obj) {

                }
            });

            ((SearchGoodsListContentBinding) binding).goodsRecycler.setAdapter(listAdapter);
            //没有下页那么禁止加载更多
            refreshLayout.K(pageNo == totalPages);
        } else {
            // Only the first empty search raises needResetFilter. firstLoad ends up false on every
            // path through this method, so a later empty search clears the flag instead.
            if (firstLoad) {
                needResetFilter = true;
                firstLoad = !firstLoad;
            } else {
                needResetFilter = false;
            }
            requestGoodsQuery();
        }
        firstLoad = false;
    }

    /**
     * Replaces the grid content in place and notifies the existing adapter. totalPages is computed
     * before the empty check, so an empty result still updates it before the recommended fallback
     * is requested.
     */
    @Override
    public void onGoodsRefreshed(SearchGoodsInfoResponse responseInfo) {
        ArrayList<SearchStoreGoodsInfo> goodsList = responseInfo.getList();
        totalCount = responseInfo.getTotal();
        if (totalCount % pageSize != 0) {
            totalPages = totalCount / pageSize + 1;
        } else {
            totalPages = totalCount / pageSize;
        }

        if (goodsList != null && goodsList.size() > 0) {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            listAdapter.notifyDataSetChanged();
            //然后滑到指定位置上
            ((SearchGoodsListContentBinding) binding).goodsRecycler.i1(1);
            refreshLayout.K(pageNo == totalPages);
            listAdapter.setRecommendMode(false);
            ((SearchGoodsListContentBinding) binding).sortFilterBar.setClickEnable(true);
        } else {
            this.goodsList.clear();
            if (null != listAdapter) {
                listAdapter.notifyDataSetChanged();
            }
            requestGoodsQuery();
        }
    }

    /**
     * Appends the next page to the grid adapter when one exists, refreshes totalCount and
     * totalPages from the response, and passes refreshLayout.K whether pageNo has reached
     * totalPages.
     */
    @Override
    public void onGoodsAppended(SearchGoodsInfoResponse responseInfo) {
        refreshLayout.v(true);
        refreshLayout.v(true);
        ArrayList<SearchStoreGoodsInfo> goodsList = responseInfo.getList();
        totalCount = responseInfo.getTotal();
        if (totalCount % pageSize != 0) {
            totalPages = totalCount / pageSize + 1;
        } else {
            totalPages = totalCount / pageSize;
        }
        if (goodsList != null && goodsList.size() > 0) {
            if (listAdapter != null) {
                listAdapter.appendData(goodsList);
            }
        }
        refreshLayout.K(pageNo == totalPages);
    }

    /**
     * Counts of 999 or more show as "999+": 1200 shows "999+" and 45 shows "45". A negative
     * current count leaves both labels unchanged.
     */
    public final void updateCountLabels() {
        int currentCount = computeVisibleItemCount();
        if (currentCount >= 0) {
            if (currentCount < 999) {
                ((SearchGoodsListContentBinding) binding).currentCountText.setText(String.valueOf(currentCount));
            } else {
                ((SearchGoodsListContentBinding) binding).currentCountText.setText("999+");
            }

            if (totalCount < 999) {
                ((SearchGoodsListContentBinding) binding).totalCountText.setText(String.valueOf(totalCount));
            } else {
                ((SearchGoodsListContentBinding) binding).totalCountText.setText("999+");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both search entries reopen SearchActivity, and only when this screen came from
            // search.
            case R.id.edit_layout:
                if (isFromSearch) {
                    SearchActivity.start(true, false);
                }
                break;
            // Toggles between one and two columns, showing the one-column icon after switching to
            // two and the two-column icon after switching to one. Without a gridLayoutManager,
            // only columnCount and the icon change.
            case R.id.right:
                //切换一列与双列
                suppressScrollCheck = true;
                if (1 == columnCount) {
                    columnCount = 2;
                    titleBar.setRightIcon(0, R.mipmap.switch_one_column);
                } else {
                    columnCount = 1;
                    titleBar.setRightIcon(0, R.mipmap.switch_two_column);
                }
                //设置布局管理器和适配器的列数
                if (null != gridLayoutManager) {
                    gridLayoutManager.g3(columnCount);
                    if (null != listAdapter) {
                        listAdapter.setColumnCount(columnCount);
                        listAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.search_imagebutton:
                if (isFromSearch) {
                    SearchActivity.start(false, false);
                }
                break;

            case R.id.back:
            case R.id.backCartBtn:
                onBackPressed();
                break;

            case R.id.tv_goods_list_title_common:
                finish();
                break;

            case R.id.iv_backtotop:
                //控制滑动到顶部
                ((SearchGoodsListContentBinding) binding).goodsRecycler.i1(0);
                break;
        }
    }

    /**
     * Shows the head view, sets the brand name, and sizes the description to the screen width
     * minus 32dp. It loads the logo resized to 40dp by 40dp.
     */
    public final void bindBrandHeader(SearchBrandData brandData) {
        showHeadView();
        ((SearchGoodsListHeadBinding) headBinding).brandNameText.setText(brandData.getBrandName());
        ((SearchGoodsListHeadBinding) headBinding).brandDescText.initWidth(ScreenMetrics.getScreenWidth() - DensityConverter.dpToPx(32.0F));
        ((SearchGoodsListHeadBinding) headBinding).brandDescText.setOriginalText(brandData.getRemark());
        String imgUrl = ImageUrls.resize(brandData.getImageUrl(), DensityConverter.dpToPx(40.0F), DensityConverter.dpToPx(40.0F));
        GlideUtil.loadImage(((SearchGoodsListHeadBinding) headBinding).brandLogoImage, imgUrl);
    }

    /**
     * Stores the channel and product codes that addSkuToCart later uses, then opens a SkuSelector
     * with this activity as its listener.
     */
    @Override
    public void onPromoChanged(String promoCode, String sysCode) {
        channelCode = promoCode;
        productSysCode = sysCode;
        new SkuSelector(this, this, productSysCode, true, channelCode);
    }

    @Override
    public void onNoopSelect(String listCode, int listType) {
        // Intentionally empty.
    }

    /**
     * Writes the promotion name and rule text. It then builds the subtotal text with SpanUtils at
     * font sizes 12, 10 and 16, the first part in grey and the price parts in the accent colour.
     */
    public final void renderPriceBar(String discountText, String promoName, double totalPrice) {
        ((SearchGoodsListContentBinding) binding).promoNameText.setText(promoName);
        ((SearchGoodsListContentBinding) binding).promoRuleText.setText(discountText);
        SpanUtils span = SpanUtils.with(((SearchGoodsListContentBinding) binding).subtotalText);
        span.a(getString(R.string.subtotal));
        span.setFontSize(12, true);
        span.l(getResources().getColor(R.color.e666666));
        span.a(getString(R.string.rmb));
        span.setFontSize(10, true);
        span.l(getResources().getColor(R.color.ff6a6a));
        span.a(PriceFormat.format(totalPrice));
        span.g();
        span.setFontSize(16, true);
        span.l(getResources().getColor(R.color.ff6a6a));
        span.f();
    }

    @Override
    public void onLoadMore(RefreshPanel refreshPanel) {
        // Does nothing once pageNo reaches totalPages. For 45 goods with pageSize 20 the pages run
        // 1 to 3, so a fourth request is never made.
        if (pageNo < totalPages) {
            pageNo++;
            suppressScrollCheck = true;
            loadData();
        }
    }

    /**
     * Same field update as onFilterChanged, but it only rebuilds queryBuilder; no request is sent
     * and the drawer is not touched here.
     */
    @Override
    public void applyQuery(QueryBuilder queryBuilder) {
        pageNo = 1;
        color = queryBuilder.getColor();
        sizeCode = queryBuilder.getSizeCode();
        brand = queryBuilder.getBrand();
        categoryId = queryBuilder.getCid();
        attr = queryBuilder.getAttr();
        priceRange = queryBuilder.getPriceRange();
        promoType = queryBuilder.getPromoType();
        saleDate = queryBuilder.getSaleDate();
        if (!isFromCategory) {
            categoryId = queryBuilder.getCid();
        }
        this.queryBuilder = buildQueryBuilder();
    }

    public final void loadData() {

        // A grid in recommend mode pages through a fresh base query. Otherwise the current
        // queryBuilder is paged, and cart mode first clears refreshOnLoad so bindGoodsAdapter
        // appends.
        if (listAdapter != null && listAdapter.isRecommendMode()){

            QueryBuilder queryBuilder = buildBaseQuery();
            queryBuilder.setPageNo(pageNo);
            presenter.loadMoreGoods(queryBuilder);

        }else {
            if (isFromCart) {
                refreshOnLoad = false;
                queryBuilder.setPageNo(pageNo);
                presenter.searchCartGoods(queryBuilder);
            } else {
                queryBuilder.setPageNo(pageNo);
                presenter.loadMoreGoods(queryBuilder);
            }
        }
    }

    /**
     * After an empty first search, the keyword is dropped from both the field and the query.
     * Otherwise a non-cart list in recommend mode has its price range and brand cleared. The
     * fragment receives the current queryBuilder and the entry flags.
     */
    public void showFilterFragment() {
        if (needResetFilter) {
            queryBuilder.setWord("");
            keyword = "";
        } else if (!isFromCart && listAdapter != null && listAdapter.isRecommendMode()){
            queryBuilder.setPriceRange("");
            priceRange = "";
            queryBuilder.setBrand("");
            brand = "";
        }

        FragmentSwap transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.drawerContainer, GoodsFilterFragment.newInstance(queryBuilder, isFromCategory, hasBrandFilter, hasPromoFilter, this));
        transaction.commit();

    }

    /**
     * brand_all swaps in the full brand list. brand_choose stores the picked brand code in the
     * field and the query, then returns to the filter fragment. brand_back returns without
     * changes, and other types are ignored.
     */
    public void chooseBrand(FilterEvent event) {
        switch (event.getType()) {
            case "brand_all":
                FragmentSwap transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.drawerContainer, BrandListFragment.newInstance(event.getValues()));
                transaction.commit();
                break;
            case "brand_choose":
                brand = event.getSelectBrand().getCode();
                queryBuilder.setBrand(brand);
                showFilterFragment();
                break;
            case "brand_back":
                showFilterFragment();
                break;

            default:
                // Intentionally empty.
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup is wrapped so that an exception there still lets super.onDestroy run.
        try {
            BusUtils.t(this);
            if( null != ((SearchGoodsListContentBinding) binding).goodsRecycler ) {
                ((SearchGoodsListContentBinding) binding).goodsRecycler.removeAllViews();
            }
            listAdapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Drives the floating bar, page counter and back-to-top button from computeVisibleItemCount,
     * with a threshold of six.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            try {
                super.onScrolled(view, dx, dy);
                // On a normal scroll, more than six makes the bar enter once and shows the page
                // count; six or fewer makes it exit once. After a column switch or page load, only
                // a count below six hides the page count, so exactly six is left alone.
                if (!suppressScrollCheck) {
                    if (computeVisibleItemCount() > 6) {
                        if (!topBarShown) {
                            topBarShown = true;
                            topBarHidden = false;
                            ((SearchGoodsListContentBinding) binding).floatingBar.clearAnimation();
                            ((SearchGoodsListContentBinding) binding).floatingBar.startAnimation(enterAnimation);
                        }
                        ((SearchGoodsListContentBinding) binding).pageCountLayout.setVisibility(View.VISIBLE);
                        ((SearchGoodsListContentBinding) binding).backToTopButton.setVisibility(View.GONE);
                    } else {
                        if (!topBarHidden) {
                            topBarHidden = true;
                            topBarShown = false;
                            ((SearchGoodsListContentBinding) binding).floatingBar.clearAnimation();
                            ((SearchGoodsListContentBinding) binding).floatingBar.startAnimation(exitAnimation);
                        }
                        ((SearchGoodsListContentBinding) binding).backToTopButton.setVisibility(View.GONE);
                    }
                } else {
                    if (computeVisibleItemCount() < 6) {
                        if (((SearchGoodsListContentBinding) binding).pageCountLayout.getVisibility() == View.VISIBLE) {
                            ((SearchGoodsListContentBinding) binding).pageCountLayout.setVisibility(View.GONE);
                        }
                        ((SearchGoodsListContentBinding) binding).backToTopButton.setVisibility(View.GONE);
                    }
                }
                // Suppression lasts for a single onScrolled call, and the count labels update on
                // every scroll.
                suppressScrollCheck = false;
                updateCountLabels();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            try {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. While the list moves, the page count
                // shows above six items and back-to-top hides; when it is idle, the page count
                // hides and back-to-top shows above six.
                if (newState != 0) {
                    if (computeVisibleItemCount() > 6) {
                        ((SearchGoodsListContentBinding) binding).pageCountLayout.setVisibility(View.VISIBLE);
                    }
                    ((SearchGoodsListContentBinding) binding).backToTopButton.setVisibility(View.GONE);
                } else {
                    ((SearchGoodsListContentBinding) binding).pageCountLayout.setVisibility(View.GONE);
                    if (computeVisibleItemCount() > 6) {
                        ((SearchGoodsListContentBinding) binding).backToTopButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 购物车列表的条目间距
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, giving an 8dp gap below each cart item.
            outRect.bottom = DensityConverter.dpToPx(8.0F);
        }
    }
}
