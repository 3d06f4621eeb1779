/*
 * Shows a paged grid of search results scoped by the keyword, category, brand, tags, attribute or
 * promotion passed in the launch extras, with sort tabs, an in-stock toggle, a filter drawer and
 * an optional brand header. onAbCreate copies the extras into query fields, builds the header
 * holders and calls initData; every request rebuilds a QueryBuilder from those shared fields.
 * Responses arrive on three Handlers: mInitHandler creates the adapter from page one,
 * mLoadingHandler appends pages requested by pull-up, and mFilterHandler replaces the list after a
 * sort or filter change. The drawer fragment calls back refreshFilter, filterSearch and
 * clearnFilterOptions, which edit filterparams and the query fields.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.BrandCollectionService;
import com.dalbelix.service.api.BrandsService;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.brands.BrandsCollectionStatuResponse;
import com.dalbelix.service.bean.brands.BrandsItemResponse;
import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.dalbelix.service.bean.goods.search.QueryBuilder;
import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.goods.search.SearchProductResponse;
import com.dalbelix.service.bean.goods.search.SubFilter;
import com.dalbelix.service.bean.goods.search.Subs;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.adapter.SearchGoodsAdpater;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.BrandsDescDialog;
import com.mireno.fragment.GoodsFilterGatherFragment;
import com.mireno.fragment.GoodsFilterNullFragment;
import com.mireno.stat.StatAgent;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.search.DefaultSearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品搜索商品列表页 点击【关键字、分类、品牌】之一
 */

public class SearchGoodsListActivity extends AbBaseFragmentActivity implements View.OnClickListener,
		com.mireno.view.refreshview.PullToRefreshLayout.OnRefreshListener {

	/**
	 * Created only in mInitHandler once the first response has products; it stays null until then,
	 * which is why the load and filter handlers check it before use.
	 */
	private SearchGoodsAdpater mSearchGoodsAdpater;

	/**
	 * Host for the loading layouts, the no-result views, the back-to-previous-page layout and the
	 * network reload overlay.
	 */
	@ViewInject(R.id.fl_goods_list_container)
	private ViewGroup mContainer;
	@ViewInject(R.id.fl_finish_goods_list)
	private ViewGroup fl_finish_goods_list;
	/**
	 * Back-to-top button; the scroll listener shows it only when the list is idle and the current
	 * index is above 6.
	 */
	@ViewInject(R.id.iv_backtotop)
	ImageView iv_backtotop;
	/**
	 * Container that slides in and out with mTranslateInAnimation and mTranslateOutAnimatin as the
	 * user scrolls past or back above index 6.
	 */
	@ViewInject(R.id.fl_gotoback_container)
	ViewGroup fl_gotoback_container;
	@ViewInject(R.id.tv_goods_list_title)
	private TextView mTitle;

	@ViewInject(R.id.iv_finish_goods_list)
	private ImageView iv_finish_goods_list;
	// 两列 切换按钮
	@ViewInject(R.id.fl_switch_column)
	private ViewGroup fl_switch_column;
	/**
	 * Its icon shows the layout the next tap switches to: the two-column grid shows the one-column
	 * icon and the reverse.
	 */
	@ViewInject(R.id.iv_switch_column)
	private ImageView mSwitchColumn;

	/**
	 * Pull-up loading only; pull-down is turned off in onAbCreate, so onRefreshing never needs to
	 * do anything.
	 */
	@ViewInject(R.id.recycler_view4_goods_list)
	private IPullableRecyclerView mIPullableRecyclerView;

	@ViewInject(R.id.pl_goods_list_pullrefresh)
	private PullToRefreshLayout mPullToRefreshLayout;

	@ViewInject(R.id.goods_list_titlebar)
	private View mTitleBar;

	// 悬浮的筛选菜单
	@ViewInject(R.id.float_menu_goodslist)
	private View mFloatMenu;

	// 筛选控件
	// 默认|销量|价格|是否有货| + | 筛选抽屉
	@ViewInject(R.id.ll_default_filter_tab)
	private ViewGroup mDefaultFilterTab4Floatmenu;
	/**
	 * The tabs named with 4Floatmenu belong to the floating copy of the sort bar, mFloatMenu,
	 * which the scroll listener shows whenever the first visible position is not 0; the same tabs
	 * inside the grid header are the fields assigned by GridOptionsSortViewHolder, and every sort
	 * method restyles both sets together.
	 */
	@ViewInject(R.id.tv_sale_num_filter_tab)
	private TextView mSalenumFilterTab4Floatmenu;
	@ViewInject(R.id.ll_price_filter_tab)
	private ViewGroup mPriceFilterTab4Floatmenu;
	@ViewInject(R.id.tv_havestock_tab)
	private TextView mHaveStockTab4Floatmenu;
	@ViewInject(R.id.tv_open_filter_tab)
	private TextView mOpenFilterTab4Floatmenu;

	// 筛选抽屉控件
	@ViewInject(R.id.drawer_layout)
	private DrawerLayout mDrawerLayout;

	/**
	 * Right-hand drawer whose content is swapped between GoodsFilterGatherFragment while it is
	 * open and GoodsFilterNullFragment once it closes.
	 */
	@ViewInject(R.id.rl_right_drawer)
	private ViewGroup mRightDrawerLayout;

	// 切换虚线框 显示的商品数
	@ViewInject(R.id.tv_cur_show_item_num)
	TextView tv_cur_show_item_num;
	@ViewInject(R.id.ll_cur_show_item_num)
	ViewGroup ll_cur_show_item_num;
	@ViewInject(R.id.tv_item_count_num)
	TextView tv_item_count_num;

	/**
	 * Header-row counterparts of the floating tabs, assigned in the GridOptionsSortViewHolder
	 * constructor; they must exist before any sort method runs, because each method casts their
	 * children by index.
	 */
	private ViewGroup mDefaultFilterTab;// 默认筛选项tab
	private TextView mSalenumFilterTab, mOpenFilterTab, mHaveStockFilterTab;
	private ViewGroup mPriceFilterTab;
	/**
	 * Built lazily by initPopupWindow on the first tap of the default, sales or price tab.
	 */
	PopupWindow mPopupWindow;

	// 弹出菜单中的排序项
	TextView tv_popmenu_item_default;
	/**
	 * Popup item views; they exist only after initPopupWindow, and sellnumSort and priceSort
	 * recolor them, which is why those tabs create the popup first.
	 */
	TextView tv_popmenu_item_publictime;
	ImageView iv_popmenu_item_default;
	ImageView iv_popmenu_item_publictime;

	// 品牌介绍控件
	private ImageView iv_brands_bg;
	/**
	 * Brand header views; assigned only when a brand was passed, so the brand handlers that touch
	 * them are only reached in that case.
	 */
	private ImageView iv_brands_img;
	private TextView tv_brands_desc;
	private TextView tv_brands_collect;

	// 初始传入的cid，清除筛选时恢复
	private String originalCid;
	// 关键字搜索
	private String word;
	// 根据类目查询
	private String cid;
	// 品牌查询
	private String brand;
	// 颜色查询
	private String color;
	// 价格区间查询
	private String priceRange;
	// 尺码查询
	private String sizeCode;
	// 商品查询
	private String productId;
	// 标签查询
	private String tags;
	// 排序字段 1:商品价格 2:销量 3：上架时间
	private Integer sortField;
	// 排序类型 1:升序 -1:降序
	private Integer sortType;
	// 折扣区间查询
	private String discountRange;
	// 默认品牌
	private String originalBc;
	// 默认名称
	private String cname;
	// 商店id
	private String storeId;

	//属性组合
	private String attr;
	// 初始传入的属性组合
	private String originalAttr;

	//促销查询
	private String promotionId;
	//促销描述
	private String promotionName;

	private Integer andFirst;
	private String maxDiscount;
	private Integer searchType;
	private String themeCode;

	// 1 有货 -1 全部
	private Integer stock = -1;

	/**
	 * One-based page number, sent with pageSize in every paged query. onLoadding increments it
	 * before the request, the load handler rolls it back on failure, and filterSearch resets it to
	 * 1.
	 */
	private Integer pageNo = 1;
	private Integer pageSize = 20;
	/**
	 * Span count of the grid, toggled between 2 and 1 by the column switch.
	 */
	private int column = 2;

	/**
	 * Set from every search response. pageCount is the ceiling of totalNum / pageSize: 45 results
	 * at 20 per page give 45 / 20 + 1 = 3, while 40 results give exactly 2.
	 */
	private int totalNum;
	private int pageCount;
	/**
	 * True from onLoadding until mLoadingHandler finishes with that page, whether it succeeds,
	 * fails or throws.
	 */
	private boolean mIsRefreshing = false;

	// 首次加载
	private Handler mInitHandler = new Handler() {

		// Handles the first page. An error with nothing on screen shows the back-to-previous-page
		// layout; success fills mProducts, creates the adapter with the four header holders and
		// attaches it. An empty first page shows the WAP or the search no-result view depending on
		// iswap.
		@Override
		public void handleMessage(Message msg) {
			try {
				dismissLoadingLayout(mContainer);
				switch (msg.what) {
				case ResponseCode.ERROR:
					if (mProducts == null || mProducts.size() == 0) {
						setBackPreviouspageLayout(mContainer);
					}
					break;
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof SearchProductResponse) {
						SearchProductResponse response = (SearchProductResponse) msg.obj;
						if (response != null && "0".equals(response.getIsOk())) {
							List<SearchProduct> products = response.getResult().getList();
							totalNum = response.getResult().getTotal();
							// Ceiling division without floating point, e.g. 41 results at 20 per
							// page give 41 % 20 = 1, so 41 / 20 + 1 = 3 pages.
							pageCount = totalNum % pageSize == 0 ? totalNum / pageSize
									: totalNum / pageSize + 1;
							XLog.e(SearchGoodsListActivity.TAG, "pageCount: " + pageCount + " totalNum: " + totalNum);
							if (products != null && products.size() > 0) {
								mProducts.addAll(products);
								// The adapter is built around mProducts itself, so the handlers
								// later mutate that list and only notify the adapter.
								mSearchGoodsAdpater = new SearchGoodsAdpater(mContext, mProducts,
										mGridBradsDescViewHolder, mGridOptionsSortViewHolder,
										mGridLoastViewHolder, mGridPromotionDescHolder);
								mSearchGoodsAdpater.setOnGridItemClickListener(new SearchGoodsAdpater.OnGridItemClickListener() {

									@Override
									public void onItemClick(int position, Object object, String imageUrl) {
										if (object instanceof SearchProduct) {
											SearchProduct product = (SearchProduct) object;
											// 移除栈中已有的商品详情页
											for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
												Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
												if (activity instanceof GoodsDetailActivity) {
													ActivityStackManager.getService().popActivity(i);
												}
											}
											// The statistics event carries the product id and the
											// channel code, which is also passed on as the storeId
											// extra.
											Map<String, String> attrs = new HashMap<>();
											attrs.put("goodsn", product.getProductId());
											attrs.put("storeId", product.getChannelCode());
											StatAgent.onEvent(mContext, "goods_detail", attrs);
											Intent intent = new Intent(getBaseContext(), GoodsDetailActivity.class);
											intent.putExtra("productId", product.getProductId());
											intent.putExtra("storeId", product.getChannelCode());
											intent.putExtra("imageUrl", product.getImgUrl());
											startActivity(intent);
										}
									}
								});
								mIPullableRecyclerView.setAdapter(mSearchGoodsAdpater);
								// Tells the pull layout whether this was the last page, e.g. 15
								// results give pageCount 1, so pageNo 1 equals it and pull-up
								// stops.
								mPullToRefreshLayout.loadOver(pageNo == pageCount);
							} else if (iswap) {
								showWapNoResult(mContainer);
							} else {
								showSearchNoResult(mContainer);
							}
						}
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 加载更多
	private Handler mLoadingHandler = new Handler() {

		// Appends the next page. On success, new products go to the adapter and loadFinihsed gets
		// 0; on a rejected response or a non-success code, pageNo steps back so that the next pull
		// asks for the same page again, and loadFinihsed gets 1.
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof SearchProductResponse) {
						SearchProductResponse response = (SearchProductResponse) msg.obj;
						if (response != null && "0".equals(response.getIsOk())) {
							List<SearchProduct> products = response.getResult().getList();
							totalNum = response.getResult().getTotal();
							// Recomputed on every page because the total can change between
							// requests; the second argument of loadFinihsed compares against this
							// fresh value.
							pageCount = totalNum % pageSize == 0 ? totalNum / pageSize
									: totalNum / pageSize + 1;
							XLog.e(SearchGoodsListActivity.TAG, "pageCount: " + pageCount + " totalNum: " + totalNum);
							if (products != null && products.size() > 0 && mSearchGoodsAdpater != null) {
								mSearchGoodsAdpater.addItems(products);
							}
							mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
						} else {
							// 加载失败，页码回退
							if (pageNo > 1) {
								// E.g. a failed request for page 3 sets pageNo back to 2; the next
								// onLoadding raises it to 3 and retries. Page 1 is never
								// decremented.
								pageNo--;
							}
							mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
						}
					}
					// Cleared after any success-code message, including one whose payload is not a
					// SearchProductResponse.
					mIsRefreshing = false;
					break;
				default:
					// 加载失败，页码回退
					if (pageNo > 1) {
						pageNo--;
					}
					mIsRefreshing = false;
					mPullToRefreshLayout.loadFinihsed(1, pageNo == pageCount);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				mIsRefreshing = false;
			}
		}
	};

	// 筛选、排序
	private Handler mFilterHandler = new Handler() {

		// Replaces the whole list after a sort, stock or drawer filter change. pageNo has already
		// been reset to 1 by filterSearch, so the result is page one of the new query.
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingAnimationLayout(mContainer);
			try {
				switch (msg.what) {
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof SearchProductResponse) {
						SearchProductResponse response = (SearchProductResponse) msg.obj;
						if (response != null && "0".equals(response.getIsOk())) {
							List<SearchProduct> products = response.getResult().getList();
							totalNum = response.getResult().getTotal();
							pageCount = totalNum % pageSize == 0 ? totalNum / pageSize
									: totalNum / pageSize + 1;
							XLog.e(SearchGoodsListActivity.TAG, "pageCount: " + pageCount + " totalNum: " + totalNum);
							if (products != null && products.size() > 0) {
								// Both lists are cleared before the adapter check, so when there
								// is no adapter yet, mInitHandler receives the same message with
								// an empty mProducts and builds the adapter exactly as on a first
								// load; break then leaves the switch.
								mFilterOptions.clear();
								mProducts.clear();
								if (mSearchGoodsAdpater == null) {
									mInitHandler.handleMessage(msg);
									break;
								}
								mProducts.addAll(products);
								mSearchGoodsAdpater.notifyDataSetChanged();
								// Position 1 rather than 0 is used when jumping back after a new
								// result.
								mIPullableRecyclerView.scrollToPosition(1);
								mPullToRefreshLayout.loadFinihsed(0, pageNo == pageCount);
							} else {
								// With no products the old items are dropped and the no-result
								// view is added; filterSearch already removed any earlier
								// no-result view before sending the request, so it is not added
								// twice.
								mProducts.clear();
								if (mSearchGoodsAdpater != null) {
									mSearchGoodsAdpater.notifyDataSetChanged();
								}
								showSearchNoResult(mContainer);
							}
						}
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	//返回顶部布局
	boolean isPopmenuSelected = true;
	/**
	 * Set just before a programmatic layout change, such as a column switch or a page load, so
	 * that the next onScrolled skips the counter slide animation; onScrolled clears it again at
	 * its end.
	 */
	boolean isJumpOnScrolled = false;
	Animation mTranslateInAnimation;
	Animation mTranslateOutAnimatin;
	float mStartY;
	float mEndY = 120;
	/**
	 * Guard flags so that each scroll callback does not restart an animation that is already
	 * running; starting one animation sets its flag and clears the other.
	 */
	boolean isInAnimation = false, isOutAnimation = false;

	/**
	 * The list the adapter displays; all three search handlers add to or clear it before
	 * notifying. onDestroy sets it to null.
	 */
	private List<SearchProduct> mProducts = new ArrayList<>();

	// 渠道编码
	private String channelCode;
	/**
	 * Price sort state for the tap toggle: -1 at start, so the first tap sorts ascending (0), the
	 * next descending (1), and so on.
	 */
	private int currentSortType = -1;// 价格排序 0:升序 ，1 降序

	// grdiview 头部布局
	private GridBradsDescViewHolder mGridBradsDescViewHolder;
	private GridOptionsSortViewHolder mGridOptionsSortViewHolder;
	private GridLoastViewHolder mGridLoastViewHolder;
	private GridPromotionDescHolder mGridPromotionDescHolder;

	/**
	 * Cleared whenever a filtered search returns products.
	 */
	private List<SubFilter> mFilterOptions = new ArrayList<>();

	private View rl_brands_introduce_container;

	/**
	 * Request services created in onAbCreate from the base Gson service; they must exist before
	 * initViewHolders, because the brand header holder issues requests in its constructor.
	 */
	private SearchService mSearchService;
	private BrandsService mBrandsService;

	/**
	 * From the iswap extra; selects the WAP no-result layout instead of the search one when the
	 * first page is empty.
	 */
	private boolean iswap = false;

	/**
	 * Holds a category list on behalf of other components through getCategorySubs and
	 * setCategorySubs.
	 */
	private List<Subs> categorySubs = new ArrayList<>();
	private CartService mCartService;
	private BrandsDescDialog mBrandsDescDialog;

	/**
	 * Working drawer choices keyed by cid, brand, color, price, discount, size, or a numeric
	 * attribute id; values may be null, meaning cleared.
	 */
	private Map<String, String> filterparams = new HashMap<>();
	/**
	 * The choices from the last confirmed filter; onDrawerOpened copies them back into
	 * filterparams so that unconfirmed edits are discarded.
	 */
	private Map<String, String> saveFilterparams = new HashMap<>();
	/**
	 * Holds only sortField and sortType as strings (or null); filterSearch merges them into every
	 * filter request.
	 */
	private Map<String, String> sortparams = new HashMap<>();


	private GridLayoutManager manager;

	/**
	 * User id captured at creation; used for the collection-status request, while the like button
	 * re-reads the id at tap time.
	 */
	private String userId;
	private BrandCollectionService mBrandCollectionService;

	private int mHeaderAlphaH;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_search_goods_list;
	}

	/**
	 * Order matters: the extras and the original values are read first, services are created
	 * before initViewHolders (whose brand holder sends requests), and the layout manager must
	 * exist before the span lookup and the column switch use it. The first search runs
	 * immediately, or only after the reload listener fires when there is no network.
	 */
	@Override
	protected void onAbCreate(Bundle savedInstanceState) {

		Bundle bundle = getIntent().getExtras();

		// Assumes the launching intent always carries extras; every key read below may be absent
		// and then yields null, except iswap, which defaults to false.
		iswap = bundle.getBoolean("iswap", false);

		brand = bundle.getString("bc");
		cid = bundle.getString("cid");
		cname = bundle.getString("cname");
		word = bundle.getString("word");
		tags = bundle.getString("tags");
		attr = bundle.getString("attr");
		channelCode = bundle.getString("channelCode");

		try {
			// Sort values arrive as strings; an empty one leaves the field null, and a non-numeric
			// one is logged and also leaves it null.
			if (!TextUtils.isEmpty(bundle.getString("sortField"))) {
				sortField = Integer.parseInt(bundle.getString("sortField"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			if (!TextUtils.isEmpty(bundle.getString("sortType"))) {
				sortType = Integer.parseInt(bundle.getString("sortType"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		promotionId = bundle.getString("promotionId");
		promotionName = bundle.getString("promotionName");

		// Kept so that clearing a drawer choice restores the launch scope instead of dropping it.
		originalBc = brand;
		originalCid = cid;
		originalAttr = attr;

		// Seeds the drawer with the launch attribute only when it is a single id:value pair. For
		// "5:7", both maps get 5 -> 7; for "5:7;6:8", split(":") yields three parts, so nothing is
		// seeded.
		if (!TextUtils.isEmpty(originalAttr)) {
			if(originalAttr.contains(":")){
				String[] key_value = originalAttr.split(":");
				if(key_value.length == 2){
					saveFilterparams.put(key_value[0],key_value[1]);
					filterparams.put(key_value[0],key_value[1]);
				}

			}

		}

		mTitle.setText(cname);

		// One eighth of the screen height in pixels, e.g. 240 on a 1920-pixel screen.
		mHeaderAlphaH = AndroidUtil.getScreenHeight(mContext) / 8;

		mSearchService = new SearchService(mBaseGsonService);
		mCartService = new CartService(mBaseGsonService);
		mBrandsService = new BrandsService(mBaseGsonService);
		mBrandCollectionService = new BrandCollectionService(mBaseGsonService);
		userId = UserService.getCurrentUser(this).getUserId();

		mIPullableRecyclerView.setCanPulldown(false);
		mIPullableRecyclerView.setCanPullup(true);

		// MarginDecoration with 0 and a fixed size, because item count changes do not resize the
		// recycler view itself.
		mIPullableRecyclerView.addItemDecoration(new MarginDecoration(this, 0));
		mIPullableRecyclerView.setHasFixedSize(true);
		mIsRefreshing = false;
		mIPullableRecyclerView.addOnScrollListener(new PauseOnScrollListener());

		manager = new GridLayoutManager(this, column);
		mIPullableRecyclerView.setLayoutManager(manager);

		// Header rows (brand description, sort options, promotion and last row) span the full
		// width, while each product takes one span, so with column 2 products sit two per row and
		// with column 1 every row is full width.
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				if (!mSearchGoodsAdpater.isBrandsDescView(position)
						&& !mSearchGoodsAdpater.isOptionsSortView(position)
						&& !mSearchGoodsAdpater.isLastView(position)
						&& !mSearchGoodsAdpater.isPromotionView(position))
					return 1;
				else
					return manager.getSpanCount();
			}
		});

		// Must run before any response arrives, since mInitHandler passes these holders to the
		// adapter, and before any sort method runs, since it assigns the header tab fields they
		// use.
		initViewHolders();

		// Both tab sets use the same view ids, so one onClick switch serves the floating and the
		// header copies.
		mDefaultFilterTab4Floatmenu.setOnClickListener(this);
		mPriceFilterTab4Floatmenu.setOnClickListener(this);
		mOpenFilterTab4Floatmenu.setOnClickListener(this);
		mSalenumFilterTab4Floatmenu.setOnClickListener(this);
		mHaveStockTab4Floatmenu.setOnClickListener(this);
		fl_finish_goods_list.setOnClickListener(this);
		mTitle.setOnClickListener(this);
		fl_switch_column.setOnClickListener(this);
		iv_backtotop.setOnClickListener(this);

		mTitle.setVisibility(View.VISIBLE);
		mPullToRefreshLayout.setOnRefreshListener(this);
		// 抽屉
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int newState) {

			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				//用每次打开后用原来的选择值覆盖当前选择值
				for (String key : filterparams.keySet()) {
					filterparams.put(key,saveFilterparams.get(key));
				}
				// With a null key, refreshFilter only re-derives the query fields from
				// filterparams and rebuilds the drawer fragment.
				refreshFilter(null, null);

			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// 清空筛选条件
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				// Swapping in the empty fragment drops the previous filter view, so the next
				// opening builds a fresh one; commitAllowingStateLoss lets this run even after the
				// activity state has been saved.
				ft.replace(R.id.rl_right_drawer,
						GoodsFilterNullFragment.newInstance());
				ft.commitAllowingStateLoss();
			}
		});

		if (!Tools.isNetworkAvailable(mContext)) {
			// Without a network, the first search waits for the user to trigger the reload
			// overlay.
			addNetworkReloadingListener(mContainer, new AbBaseFragmentActivity.OnReloadingListener() {
				
				@Override
				public void onReloading() {
					initData();
					
				}
			});
		}else{
			initData();
		}
		
		initAnimation();
	}

	/**
	 * Loads the slide-in and slide-out animations for the counter container; only the slide-out's
	 * end callback does anything, hiding the counter once the container has left.
	 */
	private void initAnimation() {
		mTranslateInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.gobackbtn_bottom_enter);
		mTranslateInAnimation.setAnimationListener(new Animation.AnimationListener() {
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
		mTranslateOutAnimatin = AnimationUtils.loadAnimation(mContext,
				R.anim.gobackbtn_bottom_out);

		mTranslateOutAnimatin.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ll_cur_show_item_num.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});


	}

	// 返回当前显示商品的位置
	private int getCurLastIndex() {
		// Subtracts 2 from the last visible adapter position, one more when the list is at its
		// bottom, and caps the result at totalNum. E.g. last visible position 11, not at the
		// bottom, gives 9; a value of 50 with totalNum 45 gives 45.
		int last = manager.findLastVisibleItemPosition()-2;
		if(mIPullableRecyclerView!=null && mIPullableRecyclerView.isBottom()){
			last--;
		}
		if (last > totalNum) {
			last = totalNum;
		}
		return last;

	}
	/**
	 * Shows nothing for a negative index; otherwise both numbers above 998 display as "999+", e.g.
	 * index 1200 of 3000 reads "999+ / 999+".
	 */
	private void updateIndex() {
		int last = getCurLastIndex();
		if(last>=0) {
			if (last < 999) {
				tv_cur_show_item_num.setText(String.valueOf(last));
			} else {
				tv_cur_show_item_num.setText("999+");
			}
			if (totalNum < 999) {
				tv_item_count_num.setText(String.valueOf(totalNum));
			} else {
				tv_item_count_num.setText("999+");
			}
		}

	}

	private void initViewHolders() {

		// Header views are inflated without a parent; mOptionsSortView also serves as the popup
		// anchor while the floating bar is hidden.
		mBrandsDescView = LayoutInflater.from(mContext).inflate(R.layout.activity_search_goods_brands_desc, null);
		mOptionsSortView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_search_goods_float_menu, null);
		//添加促销描述
		mPromotionView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_search_goods_promotion, null);

		// Without a brand, the holder gets a blank View and its constructor also skips all lookups
		// and requests, so no brand fields are set.
		if (TextUtils.isEmpty(brand)) {
			mGridBradsDescViewHolder = new GridBradsDescViewHolder(
					new View(mContext));
		} else {
			mGridBradsDescViewHolder = new GridBradsDescViewHolder(
					mBrandsDescView);
		}
		mGridOptionsSortViewHolder = new GridOptionsSortViewHolder(
				mOptionsSortView);

		if (!TextUtils.isEmpty(promotionName)) {
			mGridPromotionDescHolder = new GridPromotionDescHolder(
					mPromotionView);
		}else{
			mGridPromotionDescHolder = new GridPromotionDescHolder(
					new View(mContext));
		}



		mGridLoastViewHolder = new GridLoastViewHolder(new View(mContext));

	}

	/**
	 * Sends the first page for the current fields to mInitHandler and covers the container with
	 * the loading layout until that handler dismisses it.
	 */
	private void initData() {

		QueryBuilder query = new QueryBuilder();
		query.setPageNo(pageNo);
		query.setPageSize(pageSize);

		query.setWord(word);
		query.setCid(cid);
		query.setBrand(brand);
		query.setColor(color);
		query.setPriceRange(priceRange);
		query.setSizeCode(sizeCode);
		query.setSortType(sortType);
		query.setSortField(sortField);
		query.setDiscountRange(discountRange);
		query.setTags(tags);
		query.setAttr(attr);
		query.setPromotionId(promotionId);
		query.setStock(stock);
		query.setChannelCode(channelCode);

		mSearchService.searchGoodsList(mInitHandler, query);

		showLoadingLayout(mContainer);

	}

	/**
	 * Same query as initData, but for the current pageNo, with the result going to mLoadingHandler
	 * and no loading layout, as the pull footer shows progress.
	 */
	private void loadData() {
		QueryBuilder query = new QueryBuilder();
		query.setPageNo(pageNo);
		query.setPageSize(pageSize);

		query.setWord(word);
		query.setCid(cid);
		query.setBrand(brand);
		query.setColor(color);
		query.setPriceRange(priceRange);
		query.setSizeCode(sizeCode);
		query.setSortType(sortType);
		query.setSortField(sortField);
		query.setDiscountRange(discountRange);
		query.setTags(tags);
		query.setAttr(attr);
		query.setPromotionId(promotionId);
		query.setStock(stock);
		query.setChannelCode(channelCode);
		mSearchService.searchGoodsList(mLoadingHandler, query);
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return "商品列表";
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The arrow turns up while the popup is open; the popup's dismiss listener turns it down
		// again.
		case R.id.ll_default_filter_tab://综合
			if (mPopupWindow == null) {
				initPopupWindow();
			}

			if(isPopmenuSelected)
				showSelecteUpArrow();
			else
				showUnSelecteUpArrow();

			// Anchors the popup under whichever sort bar is on screen: the floating one when
			// visible, otherwise the one in the grid header.
			if(mFloatMenu.getVisibility()!=View.GONE){
				mPopupWindow.showAsDropDown(mFloatMenu);
			}else{
				mPopupWindow.showAsDropDown(mOptionsSortView);
			}

			break;
		case R.id.tv_sale_num_filter_tab://销量

			// sellnumSort recolors the popup items, so the popup must exist before it runs.
			if (mPopupWindow == null) {
				initPopupWindow();
			}
			sellnumSort();
			break;
		case R.id.ll_price_filter_tab://价格
			if (mPopupWindow == null) {
				initPopupWindow();
			}
			priceSort();

			break;

		case R.id.tv_havestock_tab://有货
			haveStock();
			break;
		case R.id.tv_open_filter_tab://打开筛选框
			mDrawerLayout.openDrawer(mRightDrawerLayout);
			break;

		case R.id.iv_backtotop:
			// The footer is hidden before jumping to the top so that it is not left showing.
			mPullToRefreshLayout.hiddenFooter();
			mIPullableRecyclerView.scrollToPosition(0);
			break;
		case R.id.fl_finish_goods_list:
			finish();
			break;
		case R.id.tv_goods_list_title:
			// 移除栈中已有的搜索页，再打开新的搜索页
			for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
				Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
				if (activity instanceof SearchActivity) {
					ActivityStackManager.getService().popActivity(i);
				}
			}

			Intent intent = new Intent(mContext,
					com.mireno.activity.goods.SearchActivity.class);
			DefaultSearchBean mDefaultSearchBean = new DefaultSearchBean();
			mDefaultSearchBean.setTextContent(cname);
			mDefaultSearchBean.setSearchWord(cname);
			intent.putExtra("searchBean", mDefaultSearchBean);
			intent.putExtra("showAutoCompleteList", true);
			startActivity(intent);
			break;
		case R.id.fl_switch_column:

			// Marks the relayout as programmatic so that the resulting scroll event does not
			// animate the counter.
			isJumpOnScrolled = true;

			if (1 == column) {//单列变双列
				column = 2;
				mSwitchColumn.setImageResource(R.mipmap.swtich_one_column);
			} else {
				column = 1;
				mSwitchColumn.setImageResource(R.mipmap.swtich_two_column);
			}
			if (manager != null) {
				manager.setSpanCount(column);
				if (mSearchGoodsAdpater != null) {
					mSearchGoodsAdpater.setLayoutType(column);
					// The adapter is told the new column count and fully rebound, since item
					// layouts differ between one and two columns.
					mSearchGoodsAdpater.notifyDataSetChanged();
				}
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Shared by both no-result layouts; only one is attached at a time, and dismissSearchNoResult
	 * removes whichever it is.
	 */
	private View mNoResultView;

	public void showSearchNoResult(ViewGroup parent) {
		if (mNoResultView == null) {
			mNoResultView = LayoutInflater.from(this).inflate(
					R.layout.search_no_result, null);
			parent.addView(mNoResultView);
		}
	}

	public void dismissSearchNoResult(ViewGroup parent) {
		if (mNoResultView != null) {
			parent.removeView(mNoResultView);
			mNoResultView = null;
		}
	}

	private void showWapNoResult(ViewGroup parent) {
		if (mNoResultView == null) {
			mNoResultView = LayoutInflater.from(this).inflate(
					R.layout.webview_nodata, null);
			parent.addView(mNoResultView);
		}
	}

	private Handler mDelCollectBrandsHandler = new Handler() {

		// Reply to removing the brand from the liked list. On success, the previous toast is
		// cancelled, the liked-brands list is flagged for refresh, and the button tag flips to
		// false so that the next tap adds it again; a failure shows the server message when it is
		// not blank.
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingAnimationLayout(mContainer);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof BaseResponse) {
					BaseResponse baseResponse = (BaseResponse) msg.obj;
					if (baseResponse != null) {
						if (StringUtils.equals(baseResponse.getIsOk(), "0")) {
							if (toast != null) {
								toast.cancel();
								toast = null;
							}
							UIDataUtil.refreshingCollectBrandsList = true;
							toast = AndroidUtil.showCenterToast(mContext,
									"取消喜欢成功", Toast.LENGTH_SHORT);
							tv_brands_collect.setText("添加喜欢");
							tv_brands_collect.setTag(false);
							tv_brands_collect
									.setBackgroundResource(R.drawable.black_border_white_bg);
						} else {// 失败
							if (toast != null) {
								toast.cancel();
								toast = null;
							}
							if (StringUtils.isNotBlank(baseResponse.getMsg())) {
								toast = AndroidUtil.showCenterToast(mContext,
										baseResponse.getMsg(), Toast.LENGTH_SHORT);
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};

	private Handler mAddCollectBrandsHandler = new Handler() {

		// Mirror of the remove handler: success sets the tag to true so that the next tap removes
		// the brand, and any other code only dismisses the loading overlay.
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingAnimationLayout(mContainer);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof BaseResponse) {
					BaseResponse baseResponse = (BaseResponse) msg.obj;
					if (baseResponse != null) {
						if (StringUtils.equals(baseResponse.getIsOk(), "0")) {
							if (toast != null) {
								toast.cancel();
								toast = null;
							}
							UIDataUtil.refreshingCollectBrandsList = true;
							toast = AndroidUtil.showCenterToast(mContext,
									"添加喜欢成功", Toast.LENGTH_SHORT);
							tv_brands_collect.setText("取消喜欢");
							tv_brands_collect.setTag(true);
							tv_brands_collect
									.setBackgroundResource(R.drawable.black_border_white_bg);
						} else {// 失败
							if (toast != null) {
								toast.cancel();
								toast = null;
							}
							if (StringUtils.isNotBlank(baseResponse.getMsg())) {
								toast = AndroidUtil.showCenterToast(mContext,
										baseResponse.getMsg(), Toast.LENGTH_SHORT);
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};

	private Handler mGetBrandsCollectionStatuHandler = new Handler() {

		// Sets the like button from the stored status: result 1 means liked (tag true), 0 means
		// not liked; any other value leaves the initial false tag.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof BrandsCollectionStatuResponse) {
					BrandsCollectionStatuResponse response = (BrandsCollectionStatuResponse) msg.obj;
					if (response != null && "0".equals(response.getIsOk())) {
						if (1 == response.getResult()) {
							tv_brands_collect.setText("取消喜欢");
							tv_brands_collect.setTag(true);
							tv_brands_collect
									.setBackgroundResource(R.drawable.black_border_white_bg);
						} else if (0 == response.getResult()) {
							tv_brands_collect.setText("添加喜欢");
							tv_brands_collect.setTag(false);
							tv_brands_collect
									.setBackgroundResource(R.drawable.black_border_white_bg);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};
	private Handler mGetBrandsDescHandler = new Handler() {

		// Loads the brand image into a square whose side is a quarter of the screen height, e.g.
		// 480x480 on a 1920-pixel screen, requesting a CDN image of that size. The description
		// dialog exists only after this reply, so taps on the description before it do nothing.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof BrandsItemResponse) {
					BrandsItemResponse response = (BrandsItemResponse) msg.obj;
					if (response != null && response.getResult() != null) {
						CategoryBrandsItem item = response.getResult();

						int height = AndroidUtil
								.getScreenHeight(mContext) / 4;
						int width = height;
						iv_brands_img.getLayoutParams().width = width;
						iv_brands_img.getLayoutParams().height = height;
						String url = ImageUrlUtil.getCdnImgUrl(
								item.getImageUrl(), "" + width, "" + height,
								mContext);
						GlideUtils.loadImage(Glide.with(mContext), url, iv_brands_img, 0);
						mBrandsDescDialog = new BrandsDescDialog(mContext, item.getImageUrl(), item.getBrandName(), item.getRemark());
					}
				}
				break;
			default:
				break;
			}
		}
	};


	/**
	 * Empty, since pull-down is disabled in onAbCreate.
	 */
	@Override
	public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {

	}

	@Override
	public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
		// The page is advanced before the request; mLoadingHandler undoes this if the request
		// fails.
		pageNo++;
		mIsRefreshing = true;
		isJumpOnScrolled = true;
		loadData();
	}

	/**
	 * Drives the floating sort bar, the index counter and the back-to-top button from scroll
	 * position. Indexes come from getCurLastIndex, with 6 as the threshold for showing them.
	 */
	class PauseOnScrollListener extends RecyclerView.OnScrollListener {
		public PauseOnScrollListener() {
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			try {
				super.onScrolled(recyclerView, dx, dy);
				// The floating copy of the sort bar appears as soon as adapter position 0 is no
				// longer the first visible item.
				if (manager.findFirstVisibleItemPosition() != 0) {
					mFloatMenu.setVisibility(View.VISIBLE);
				} else {
					mFloatMenu.setVisibility(View.GONE);
				}

				// For user scrolls only: past index 6 the counter container slides in once and the
				// counter is shown; at 6 or below it slides out once, and the out animation's end
				// hides the counter.
				if (!isJumpOnScrolled) {
					if (getCurLastIndex() > 6) {

						if (!isInAnimation) {
							isInAnimation = true;
							isOutAnimation = false;
							fl_gotoback_container.clearAnimation();
							fl_gotoback_container
									.startAnimation(mTranslateInAnimation);
						}
						ll_cur_show_item_num.setVisibility(View.VISIBLE);
						iv_backtotop.setVisibility(View.GONE);

					} else {
						if (!isOutAnimation) {
							isOutAnimation = true;
							isInAnimation = false;
							fl_gotoback_container.clearAnimation();
							fl_gotoback_container
									.startAnimation(mTranslateOutAnimatin);
						}
						iv_backtotop.setVisibility(View.GONE);
					}

				} else {
					// After a programmatic jump there is no animation; the counter is simply
					// hidden when the index drops below 6.
					if (getCurLastIndex() < 6) {
						if (ll_cur_show_item_num.getVisibility() == View.VISIBLE) {
							ll_cur_show_item_num.setVisibility(View.GONE);

						}
						iv_backtotop.setVisibility(View.GONE);
					}
				}

				isJumpOnScrolled = false;
				updateIndex();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			try {
				super.onScrollStateChanged(recyclerView, newState);

				switch (newState) {
				// When scrolling stops, the counter gives way to the back-to-top button, which
				// shows only past index 6; during a drag or fling the reverse applies.
				case RecyclerView.SCROLL_STATE_IDLE:
					ll_cur_show_item_num.setVisibility(View.GONE);
					if (getCurLastIndex() > 6) {
						iv_backtotop.setVisibility(View.VISIBLE);
					} 
					break;
				default:
					if (getCurLastIndex() > 6) {
						ll_cur_show_item_num.setVisibility(View.VISIBLE);
					}
					iv_backtotop.setVisibility(View.GONE);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Results from started activities are not handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops references to the handlers, the product list, the recycler view and the adapter,
		// and cancels any toast; errors here are only logged.
		try {
			mInitHandler = null;
			mLoadingHandler = null;
			mFilterHandler = null;

			mProducts = null;

			if (mIPullableRecyclerView != null) {
				mIPullableRecyclerView.removeAllViews();
			}

			mIPullableRecyclerView = null;

			mSearchGoodsAdpater = null;

			if (toast != null) {
				toast.cancel();
				toast = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Lets other components replace the drawer content; the commit is allowed after the state has
	 * been saved, like the other drawer swaps.
	 */
	public void setFragment(Fragment f) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.rl_right_drawer, f);
		ft.commitAllowingStateLoss();
	}

	private void filterSearch(Map<String, String> params) {
		// Runs a search for a fresh page one. The current sort keys are copied into params, which
		// mutates the caller's map, so a call with filterparams leaves sortField and sortType in
		// it. Each known key sets its query field, numeric keys are merged into attr, and the
		// request goes to mFilterHandler.
		try {
			XLog.e(TAG, "filter params: " + params);
			QueryBuilder query = new QueryBuilder();
			pageNo = 1; // 筛选完重置

			if (params == null) {

				params = new HashMap<>();


				params.put("sortField", sortparams.get("sortField"));
				params.put("sortType", sortparams.get("sortType"));

			} else {
				params.put("sortField", sortparams.get("sortField"));
				params.put("sortType", sortparams.get("sortType"));
			}


			if(params !=null && params.size()>0){

				for (String key : params.keySet()) {

					// A null cid or brand restores the launch value instead of clearing the field,
					// so clearing never widens the search beyond its starting scope.
					if ("cid".equals(key)) {
						if (params.get(key) != null) {
							cid = params.get(key);
						} else {
							// 清除筛选后恢复初始值
							cid = originalCid;
						}
						continue;
					}

					if ("brand".equals(key)) {
						if (params.get(key) != null) {
							brand = params.get(key);
						} else {
							// 清除筛选后恢复初始值
							brand = originalBc;
						}
						continue;
					}


					// Color, price, discount and size take the value as is, so null clears that
					// condition.
					if ("color".equals(key)) {
						color = params.get(key);
						continue;
					}


					if ("price".equals(key)) {
						priceRange = params.get(key);
						continue;
					}


					if ("discount".equals(key)) {
						discountRange = params.get(key);
						continue;
					}


					if ("size".equals(key)) {
						sizeCode = params.get(key);
						continue;
					}


					if ("sortType".equals(key)) {
						if (params.get(key) != null) {
							// Sort values are parsed with Integer.parseInt; a non-numeric one
							// throws, and the outer catch then abandons the whole search before
							// any request is made.
							sortType = Integer.parseInt(params.get(key));
						} else {
							sortType = null;
						}
						continue;
					}

					if ("sortField".equals(key)) {
						if (params.get(key) != null) {
							sortField = Integer.parseInt(params.get(key));
						} else {
							sortField = null;
						}
						continue;
					}


					if (key != null) {

						// 数字键为属性筛选项
						String regex = "^\\+?[1-9][0-9]*$";
						Pattern pattern = Pattern.compile(regex);
						Matcher m = pattern.matcher(key);
						if (m.matches()) {
							if (StringUtils.isNotBlank(params.get(key))) {

								if (StringUtils.isNotBlank(attr)) {
									// attr is a ';'-separated list of id:value pairs. Anchoring
									// the id to the start or a ';' keeps id 1 from matching the
									// pair "11:2". E.g. attr "3:10;5:20" with 5 -> 21 rebuilds as
									// "3:10;5:21;", and with 7 -> 1 it becomes "3:10;5:20;7:1".
									String regex1 = "(^|;)" + key + ":";
									Pattern pattern1 = Pattern.compile(regex1);
									Matcher matcher1 = pattern1.matcher(attr);
									if (matcher1.find()) {
										String[] attrs = attr.split(";");

										StringBuilder sb = new StringBuilder();
										for(String atr:attrs){
											if(!"".equals(atr)){
												if (!pattern1.matcher(atr).find()) {
													sb.append(atr);
													sb.append(";");
												}else {
													sb.append(key + ":" + params.get(key));
													sb.append(";");
												}

											}

										}
										attr = sb.toString();
									} else {
										attr = attr +";" +key + ":" + params.get(key);
									}
								} else {
									attr = key + ":" + params.get(key);
								}

							}else{
								// A blank value removes that id's pair, e.g. id 5 turns
								// "3:10;5:20" into "3:10;"; with no attr at all, attr becomes
								// null.
								if (StringUtils.isNotBlank(attr)) {
									String regex1 = "(^|;)" + key + ":";
									Pattern pattern1 = Pattern.compile(regex1);
									Matcher matcher1 = pattern1.matcher(attr);
									if (matcher1.find()) {
										String[] attrs = attr.split(";");

										StringBuilder sb = new StringBuilder();
										for(String atr:attrs){
											if(!"".equals(atr)){
												if (!pattern1.matcher(atr).find()) {
													sb.append(atr);
													sb.append(";");
												}
											}

										}
										attr = sb.toString();
									}
								}else {
									attr = null;
								}
							}

						}
					}

				}
			}

			// Strips one leading and one trailing ';' left by the merges and turns an empty result
			// into null, e.g. "3:10;" becomes "3:10".
			if(attr!=null && attr.startsWith(";")){
				attr = attr.substring(1);
			}
			if(attr!=null && attr.endsWith(";")){
				attr = attr.substring(0,attr.length()-1);
			}
			if(attr!=null && "".equals(attr.trim())){
				attr = null;
			}

			query.setPageNo(pageNo);
			query.setPageSize(pageSize);

			query.setWord(word);
			query.setCid(cid);
			query.setBrand(brand);
			query.setColor(color);
			query.setPriceRange(priceRange);
			query.setSizeCode(sizeCode);
			query.setSortType(sortType);
			query.setSortField(sortField);
			query.setDiscountRange(discountRange);
			query.setTags(tags);
			query.setAttr(attr);
			query.setPromotionId(promotionId);
			query.setStock(stock);
			query.setChannelCode(channelCode);

			XLog.i(TAG, "originalCid : " + originalCid + " ,cid : " + cid);
			// The old no-result view is removed before the response arrives, so a non-empty result
			// does not sit under it and an empty one adds a fresh view.
			mSearchService.searchGoodsList(mFilterHandler, query);
			dismissSearchNoResult(mContainer);
			showLoadingAnimationLayout(mContainer);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/* 筛选刷新ui */
	public void refreshFilter(final String k, final String v) {
		// Applies one drawer choice k -> v and rebuilds the drawer fragment from the resulting
		// query, without searching; filterSearch() runs the search. A null k only re-derives the
		// query fields from filterparams.
		try {

			// A new or cleared category resets every other choice, e.g. {cid: 12, color: red} with
			// cid -> 15 becomes {cid: 15, color: null}.
			if("cid".equals(k)){
				if(v == null || !v.equals(filterparams.get(k))){
					for (String key : filterparams.keySet()) {
						filterparams.put(key,null);
					}
				}
			}

			if (k != null) {
				filterparams.put(k, v);
			}
			XLog.i(TAG, "filterparams: " + filterparams);

			if (filterparams!=null && filterparams.size()>0){

				for (String key : filterparams.keySet()) {

					// Same key mapping as filterSearch, minus the sort keys, which this method
					// leaves untouched.
					if ("cid".equals(key)) {
						if (filterparams.get(key) != null) {
							cid = filterparams.get(key);
						} else {
							// 清除筛选后恢复初始值
							cid = originalCid;
						}
						continue;
					}

					if ("brand".equals(key)) {
						if (filterparams.get(key) != null) {
							brand = filterparams.get(key);
						} else {
							// 清除筛选后恢复初始值
							brand = originalBc;
						}
						continue;
					}


					if ("color".equals(key)) {
						color = filterparams.get(key);
						continue;
					}


					if ("price".equals(key)) {
						priceRange = filterparams.get(key);
						continue;
					}


					if ("discount".equals(key)) {
						discountRange = filterparams.get(key);
						continue;
					}


					if ("size".equals(key)) {
						sizeCode = filterparams.get(key);
						continue;
					}

					if(key!=null){

						// 数字键为属性筛选项
						String regex = "^\\+?[1-9][0-9]*$";
						Pattern pattern = Pattern.compile(regex);
						Matcher m = pattern.matcher(key);
						if(m.matches()){
							if(StringUtils.isNotBlank(filterparams.get(key))){

								if(!TextUtils.isEmpty(attr)){
									String regex1 = "(^|;)" + key + ":";
									Pattern pattern1 = Pattern.compile(regex1);
									Matcher matcher1 = pattern1.matcher(attr);
									if (matcher1.find()) {
										String[] attrs = attr.split(";");

										StringBuilder sb = new StringBuilder();
										for(String atr:attrs){
											if(!"".equals(atr)){
												if (!pattern1.matcher(atr).find()) {
													sb.append(atr);
													sb.append(";");
												}else {
													sb.append(key + ":" + filterparams.get(key));
													sb.append(";");
												}

											}

										}
										attr = sb.toString();
									}else {
										attr = attr +";" +key + ":" + filterparams.get(key);
									}

								}else {
									attr = key + ":" + filterparams.get(key);
								}

							}else{
								if(StringUtils.isNotBlank(attr)){
									String regex1 = "(^|;)" + key + ":";
									Pattern pattern1 = Pattern.compile(regex1);
									Matcher matcher1 = pattern1.matcher(attr);
									if (matcher1.find()) {
										String[] attrs = attr.split(";");

										StringBuilder sb = new StringBuilder();
										for(String atr:attrs){
											if(!"".equals(atr)){
												if (!pattern1.matcher(atr).find()) {
													sb.append(atr);
													sb.append(";");
												}
											}

										}
										attr = sb.toString();
									}
								}else {
									attr = null;
								}

							}
						}
					}

				}
			}

			if(attr!=null && attr.startsWith(";")){
				attr = attr.substring(1);
			}
			if(attr!=null && attr.endsWith(";")){
				attr = attr.substring(0,attr.length()-1);
			}
			if(attr!=null && "".equals(attr.trim())){
				attr = null;
			}


			// No page fields are set, as this query only feeds the filter fragment.
			QueryBuilder query = new QueryBuilder();
			query.setWord(word);
			query.setCid(cid);
			query.setBrand(brand);
			query.setColor(color);
			query.setPriceRange(priceRange);
			query.setSizeCode(sizeCode);

			query.setSortType(sortType);
			query.setSortField(sortField);
			query.setDiscountRange(discountRange);
			query.setPromotionId(promotionId);
			query.setTags(tags);
			query.setAttr(attr);
			query.setStock(stock);
			query.setChannelCode(channelCode);


			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();

			// The fragment receives the launch values and the live filterparams map, so its picks
			// and this activity share one map.
			ft.replace(
					R.id.rl_right_drawer,
					GoodsFilterGatherFragment.newInstance(query, originalCid,
							originalBc, filterparams,originalAttr));

			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the stored list reference, empty until setCategorySubs replaces it.
	 */
	public List<Subs> getCategorySubs() {
		return categorySubs;
	}

	public void setCategorySubs(List<Subs> categorySubs) {
		// Keeps the given reference as is; no copy is made.
		this.categorySubs = categorySubs;
		XLog.i(TAG, "categorySubs saved .....");
	}

	/* 筛选按照筛选条件进行 */
	public void filterSearch() {
		// 确定筛选时保存本次筛选条件
		saveFilterparams.clear();
		// Confirms the drawer choices: the confirmed snapshot is replaced, the drawer closes
		// (which swaps in the empty fragment), and the search runs with filterparams.
		saveFilterparams.putAll(filterparams);

		mDrawerLayout.closeDrawer(mRightDrawerLayout);
		filterSearch(filterparams);
	}

	/* 筛选清除筛选条件 */
	public void clearnFilterOptions() {

		// Passing cid with null nulls every choice, restores the launch cid and brand, and removes
		// the pairs of numeric ids from attr, then rebuilds the drawer.
		refreshFilter("cid", null);

	}

	/**
	 * In both sort bars, child 1 of the default tab is the arrow image and child 0 its label;
	 * these four helpers set that arrow in both bars at once.
	 */
	private void showSelectedDownArrow() {
		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);

	}

	private void showUnSelectedDownArrow() {
		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);

	}

	
	private void showSelecteUpArrow(){
		((ImageView) mDefaultFilterTab.getChildAt(1))
		.setImageResource(R.mipmap.uparrow);
((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
		.setImageResource(R.mipmap.uparrow);
	}
	
	private void showUnSelecteUpArrow(){
		((ImageView) mDefaultFilterTab.getChildAt(1))
		.setImageResource(R.mipmap.uparrow_unselected);
((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
		.setImageResource(R.mipmap.uparrow_unselected);
	}
	/**
	 * Default sort: highlights the default tab with the label "综合", resets the price arrow, and
	 * sends null sort keys, so sortField and sortType become null in filterSearch.
	 */
	private void defaultSort() {
		isPopmenuSelected = true;
		((ImageView) mPriceFilterTab.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);
		((ImageView) mPriceFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);

		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);

		((TextView) mDefaultFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#f8584f"));
		((TextView) mDefaultFilterTab.getChildAt(0)).setText("综合");
		mOpenFilterTab.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab.setTextColor(Color.parseColor("#919191"));

		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0))
				.setTextColor(Color.parseColor("#f8584f"));
		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0)).setText("综合");
		mOpenFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab4Floatmenu.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));


		sortparams.put("sortType", null);
		sortparams.put("sortField", null);
		filterSearch(sortparams);
	}

	/**
	 * Newest-first sort: field 3 with type -1, labelled "新品" on the default tab, which stays
	 * highlighted like the default sort.
	 */
	private void publictimeSort() {
		isPopmenuSelected = true;
		((ImageView) mPriceFilterTab.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);
		((ImageView) mPriceFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);

		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow);

		((TextView) mDefaultFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#f8584f"));
		((TextView) mDefaultFilterTab.getChildAt(0)).setText("新品");
		mOpenFilterTab.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab.setTextColor(Color.parseColor("#919191"));

		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0))
				.setTextColor(Color.parseColor("#f8584f"));
		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0)).setText("新品");
		mOpenFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab4Floatmenu.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));


		sortField = 3;
		sortType = -1;

		sortparams.put("sortType", String.valueOf(sortType));
		sortparams.put("sortField", String.valueOf(sortField));
		filterSearch(sortparams);
	}

	/**
	 * Sales sort, always descending; it moves the highlight off the default tab and clears the
	 * popup's check marks, so the popup must already exist.
	 */
	private void sellnumSort() {
		isPopmenuSelected = false;
		((ImageView) mPriceFilterTab.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);
		((ImageView) mPriceFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.drawable.pricebar_default);

		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);

		tv_popmenu_item_default.setTextColor(Color.parseColor("#919191"));
		iv_popmenu_item_default.setVisibility(View.GONE);
		tv_popmenu_item_publictime.setTextColor(Color.parseColor("#919191"));
		iv_popmenu_item_publictime.setVisibility(View.GONE);

		((TextView) mDefaultFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		((TextView) mDefaultFilterTab.getChildAt(0)).setText("综合");
		mOpenFilterTab.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab.setTextColor(Color.parseColor("#f8584f"));

		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0))
				.setTextColor(Color.parseColor("#919191"));
		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0)).setText("综合");
		mOpenFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab4Floatmenu.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		mSalenumFilterTab4Floatmenu.setTextColor(Color.parseColor("#f8584f"));


		sortField = 2;// 2 销量
		sortType = -1;

		sortparams.put("sortType", String.valueOf(sortType));
		sortparams.put("sortField", String.valueOf(sortField));
		filterSearch(sortparams);
	}

	/**
	 * Toggles price order on each tap: from -1 or 1 it sorts ascending (type 1) with the up icon,
	 * from 0 descending (type -1) with the down icon.
	 */
	private void priceSort() {
		
		isPopmenuSelected = false;
		((ImageView) mDefaultFilterTab.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);
		((ImageView) mDefaultFilterTab4Floatmenu.getChildAt(1))
				.setImageResource(R.mipmap.downarrow_unselected);

		if (0 == currentSortType) {
			currentSortType = 1;
			((ImageView) mPriceFilterTab.getChildAt(1))
					.setImageResource(R.drawable.pricebar_down);
			((ImageView) mPriceFilterTab4Floatmenu.getChildAt(1))
					.setImageResource(R.drawable.pricebar_down);
			sortField = 1;
			sortType = -1;
		} else {
			currentSortType = 0;
			((ImageView) mPriceFilterTab.getChildAt(1))
					.setImageResource(R.drawable.pricebar_up);
			((ImageView) mPriceFilterTab4Floatmenu.getChildAt(1))
					.setImageResource(R.drawable.pricebar_up);
			sortField = 1;
			sortType = 1;
		}

		tv_popmenu_item_default.setTextColor(Color.parseColor("#919191"));
		iv_popmenu_item_default.setVisibility(View.GONE);
		tv_popmenu_item_publictime.setTextColor(Color.parseColor("#919191"));
		iv_popmenu_item_publictime.setVisibility(View.GONE);

		((TextView) mDefaultFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#919191"));
		((TextView) mDefaultFilterTab.getChildAt(0)).setText("综合");
		mOpenFilterTab.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab.getChildAt(0)).setTextColor(Color
				.parseColor("#f8584f"));
		mSalenumFilterTab.setTextColor(Color.parseColor("#919191"));

		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0))
				.setTextColor(Color.parseColor("#919191"));
		((TextView) mDefaultFilterTab4Floatmenu.getChildAt(0)).setText("综合");
		mOpenFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));
		((TextView) mPriceFilterTab4Floatmenu.getChildAt(0)).setTextColor(Color
				.parseColor("#f8584f"));
		mSalenumFilterTab4Floatmenu.setTextColor(Color.parseColor("#919191"));

		sortparams.put("sortType", String.valueOf(sortType));
		sortparams.put("sortField", String.valueOf(sortField));
		filterSearch(sortparams);
	}

	/**
	 * Switches between 1 (in stock only) and -1 (all) and reruns the search; passing sortparams
	 * changes only the sort keys, so the other filters and the new stock value are kept.
	 */
	private void haveStock() {

		if (1 == stock) {
			stock = -1;
			mHaveStockTab4Floatmenu.setTextColor(Color.parseColor("#919191"));
			mHaveStockFilterTab.setTextColor(Color.parseColor("#919191"));
		} else if (-1 == stock) {
			stock = 1;
			mHaveStockTab4Floatmenu.setTextColor(Color.parseColor("#f8584f"));
			mHaveStockFilterTab.setTextColor(Color.parseColor("#f8584f"));

		}

		filterSearch(sortparams);

	}

	/**
	 * Header views inflated by initViewHolders and wrapped by the holders below.
	 */
	View mBrandsDescView;
	View mOptionsSortView;
	View mPromotionView;

	/**
	 * Creates the sort popup covering the whole window. Each item highlights itself, dismisses the
	 * popup and then applies its sort; any other touch on the content dismisses it. The dismiss
	 * listener sets the down arrow according to isPopmenuSelected.
	 */
	private void initPopupWindow() {
		
		mPopupWindow = new PopupWindow(mContext);
		View view = getLayoutInflater().inflate(R.layout.goods_list_pop_menu,
				null);
	
		mPopupWindow
				.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow
				.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// A non-null background drawable, together with focusable and outside-touchable, lets
		// outside taps and the back key dismiss the popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setContentView(view);
		
		tv_popmenu_item_default = (TextView) view.findViewById(R.id.tv_popmenu_item_default);
		tv_popmenu_item_publictime =  (TextView) view.findViewById(R.id.tv_popmenu_item_publictime);
		iv_popmenu_item_default = (ImageView) view.findViewById(R.id.iv_popmenu_item_default);
		iv_popmenu_item_publictime = (ImageView) view.findViewById(R.id.iv_popmenu_item_publictime);
		
		view.findViewById(R.id.rl_popmenu_default_filter).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv_popmenu_item_default.setTextColor(Color.parseColor("#f8584f"));
				iv_popmenu_item_default.setVisibility(View.VISIBLE);
				tv_popmenu_item_publictime.setTextColor(Color.parseColor("#545454"));
				iv_popmenu_item_publictime.setVisibility(View.GONE);
				mPopupWindow.dismiss();
				defaultSort();
			}
		});
		view.findViewById(R.id.rl_popmenu_publictime_filter).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv_popmenu_item_default.setTextColor(Color.parseColor("#545454"));
				iv_popmenu_item_default.setVisibility(View.GONE);
				tv_popmenu_item_publictime.setTextColor(Color.parseColor("#f8584f"));
				iv_popmenu_item_publictime.setVisibility(View.VISIBLE);
				mPopupWindow.dismiss();
				publictimeSort();
			}
		});

		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mPopupWindow.dismiss();
				return true;
			}
		});
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if(isPopmenuSelected)
					showSelectedDownArrow();
				else
					showUnSelectedDownArrow();
			}
		});
	
	}

	/**
	 * Brand header row: when a brand was passed it binds the activity's brand fields, sizes the
	 * background to a third of the screen height, and wires the like and description buttons. The
	 * like button's Boolean tag holds the liked state, false until the status reply. Without a
	 * logged-in user a tap opens LoginActivity; otherwise it adds or removes the brand behind a
	 * loading overlay.
	 */
	public class GridBradsDescViewHolder extends RecyclerView.ViewHolder {

		public GridBradsDescViewHolder(View itemView) {
			super(itemView);

			if (!TextUtils.isEmpty(brand)) {
				rl_brands_introduce_container = itemView
						.findViewById(R.id.rl_brands_introduce_container);
				iv_brands_bg = (ImageView) itemView
						.findViewById(R.id.iv_brands_introduce_bg);

				Glide.with(mContext)
						.load(R.drawable.brand_headview_background)
						.into(iv_brands_bg);

				// 背景高度为屏幕高度的三分之一
				iv_brands_bg
						.setLayoutParams(new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								AndroidUtil.getScreenHeight(mContext) / 3));

				iv_brands_img = (ImageView) itemView
						.findViewById(R.id.iv_brands_introduce_img);
				tv_brands_desc = (TextView) itemView
						.findViewById(R.id.tv_brands_introduce_desc);
				tv_brands_collect = (TextView) itemView
						.findViewById(R.id.tv_brands_collect);
				tv_brands_collect.setTag(false);
				tv_brands_collect.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String userId = UIDataUtil
								.getUserId(SearchGoodsListActivity.this);
						if (StringUtils.isBlank(userId)) {
							Intent loginIntent = new Intent(mContext,
									LoginActivity.class);
							startActivity(loginIntent);
						} else if (tv_brands_collect.getTag() != null
								&& tv_brands_collect.getTag() instanceof Boolean) {
							boolean isCollect = (Boolean) tv_brands_collect
									.getTag();
							if (isCollect) {
								// 取消喜欢
								showLoadingAnimationLayout(mContainer);
								mBrandCollectionService.delBrandCollection(
										mDelCollectBrandsHandler, userId, brand);
							} else {
								// 添加喜欢
								showLoadingAnimationLayout(mContainer);
								mBrandCollectionService.addBrandCollection(
										mAddCollectBrandsHandler, userId, brand);
							}
						}
					}
				});
				tv_brands_desc.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mBrandsDescDialog != null
								&& !mBrandsDescDialog.isShowing()) {
							mBrandsDescDialog.show();
						}
					}
				});

				// The status request needs a user, while the brand description is always
				// requested.
				if (!TextUtils.isEmpty(userId)) {
					mBrandCollectionService.getBrandsCollectionStatu(
							mGetBrandsCollectionStatuHandler, userId, brand);
				}
				// 获取品牌描述
				mBrandsService.getBrandsItem(mGetBrandsDescHandler, null, brand);
			}
		}

	}

	/**
	 * Binds the header copy of the sort tabs and routes their clicks to the activity's onClick,
	 * which the floating copy shares through identical ids.
	 */
	public class GridOptionsSortViewHolder extends RecyclerView.ViewHolder {

		public GridOptionsSortViewHolder(View itemView) {
			super(itemView);

			mDefaultFilterTab = (ViewGroup) itemView
					.findViewById(R.id.ll_default_filter_tab);
			mSalenumFilterTab = (TextView) itemView
					.findViewById(R.id.tv_sale_num_filter_tab);
			mPriceFilterTab = (ViewGroup) itemView
					.findViewById(R.id.ll_price_filter_tab);
			mOpenFilterTab = (TextView) itemView
					.findViewById(R.id.tv_open_filter_tab);//打开筛选框
			mHaveStockFilterTab = (TextView) itemView
					.findViewById(R.id.tv_havestock_tab);

			mDefaultFilterTab.setOnClickListener(SearchGoodsListActivity.this);
			mSalenumFilterTab.setOnClickListener(SearchGoodsListActivity.this);
			mPriceFilterTab.setOnClickListener(SearchGoodsListActivity.this);
			mOpenFilterTab.setOnClickListener(SearchGoodsListActivity.this);
			mHaveStockFilterTab.setOnClickListener(SearchGoodsListActivity.this);

		}

	}
	/**
	 * Shows the promotion name when one was passed; otherwise it wraps a blank view.
	 */
	public class GridPromotionDescHolder extends RecyclerView.ViewHolder {

		public GridPromotionDescHolder(View itemView) {
			super(itemView);
			if(!TextUtils.isEmpty(promotionName)){
				TextView tv_promotion_desc= (TextView)itemView.findViewById(R.id.tv_promotion_desc);
				tv_promotion_desc.setText(promotionName);
			}
		}
	}
	/**
	 * Blank full-width last row 30dp high, spanned across all columns by the span lookup.
	 */
	public class GridLoastViewHolder extends RecyclerView.ViewHolder {

		public GridLoastViewHolder(View itemView) {
			super(itemView);
			itemView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(
							mContext, 30.0f)));
		}

	}
}
