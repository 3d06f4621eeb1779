/*
 * Shows one "N items for a fixed price" promotion: on create it asks the server for the
 * promotion's status and first rule, and only when the status is neither 1 nor 2 does it load the
 * first page of matching goods into a two-column grid. A buy tap on a grid item fetches the
 * product's details and opens a size/color dialog, whose callback appends the choice to
 * nmDrawerGoodsBeans and opens a right-side drawer. countInDrawer mirrors that list's size into
 * two counters, and setAddToCartButtonStatus enables the add-to-cart button only once it reaches
 * countLimit. Pulling up loads further pages through a separate handler that rolls pageNo back on
 * failure. Add-to-cart sends every drawer item in one request and empties the drawer when the
 * server accepts it.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.api.SecondGoodService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.search.QueryBuilder;
import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.goods.search.SearchProductResponse;
import com.mireno.activity.R;
import com.mireno.activity.cart.CartActivity;
import com.mireno.adapter.NMDrawerAdapter;
import com.mireno.adapter.NMGoodsListAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.AddShopCartDialog;
import com.mireno.dialog.CommonDialog;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.recyclerview.PauseOnScrollListener4RecyclerView;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.product.NMDrawerGoodsBean;
import com.talnetra.bg.bean.product.NMPromotionRule;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.response.NMPromotionResponse;
import com.talnetra.bg.bean.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every server reply arrives on one of the Handler fields below, keyed by ResponseCode in
 * msg.what, so all view and counter updates run in handleMessage rather than in the service calls.
 */
public class NMPromotionActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.recycler_view4_nm_goods_list)
    private IPullableRecyclerView mIPullableRecyclerView;
    @ViewInject(R.id.pl_num_goods_list_pullrefresh)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(R.id.tv_nm_goods_list_title)
    private TextView tv_nm_goods_list_title;
    @ViewInject(R.id.tv_nm_goods_list_bag)
    private TextView tv_nm_goods_list_bag;
    @ViewInject(R.id.drawer_layout)
    private DrawerLayout drawer_layout;
    @ViewInject(R.id.rl_right_drawer)
    private RelativeLayout rl_right_drawer;
    @ViewInject(R.id.btn_right_drawer_add_to_cart)
    private Button btn_right_drawer_add_to_cart;
    @ViewInject(R.id.gridview_right_drawer)
    private GridView gridview_right_drawer;
    @ViewInject(R.id.tv_right_drawer_choose_num)
    private TextView tv_right_drawer_choose_num;
    @ViewInject(R.id.tv_select_goods_num)
    private TextView tv_select_goods_num;
    @ViewInject(R.id.nm_container)
    private ViewGroup mViewContainer;
    @ViewInject(R.id.fl_nm_goods_list_container)
    private FrameLayout fl_nm_goods_list_container;
    @ViewInject(R.id.nm_root_content_view)
    private FrameLayout nm_root_content_view;
    private NMGoodsListAdapter mNMGoodsListAdapter;
    private Activity mContext;
    private SearchService mSearchService;
    /**
     * Backs the goods grid adapter; a first-page reply clears and refills it in place, and later
     * pages go through the adapter's addNewData instead.
     */
    private List<SearchProduct> mProducts;
    private CartService mCartService;
    private GoodsDetailService mGoodsDetailService;
    /**
     * Read from the "promotionId" intent extra and may be null; the search queries send it as "" +
     * mPromotionId, so a null id is sent as the text "null".
     */
    private String mPromotionId;
    private NMDrawerAdapter drawerAdapter;
    /**
     * Goods picked in the drawer, in the order they were added; the drawer adapter is built over
     * it, and countInDrawer is re-read from its size after every add, delete and drawer open.
     */
    private List<NMDrawerGoodsBean> nmDrawerGoodsBeans;
    /**
     * Cached drawer size; reset to 0 directly after a successful add-to-cart rather than re-read
     * from the list.
     */
    private int countInDrawer = 0;
    /**
     * Required number of items, taken from the first promotion rule's promoNum; it stays 0 until
     * that reply, and at 0 the add-to-cart button stays disabled and addGoods2Cart sends nothing.
     */
    private int countLimit = 0;
    /**
     * pageNo is the page last requested: 1 for the first load, incremented before each load-more
     * and decremented again when that load fails.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 20;
    /**
     * Derived from totalNum and pageSize on every search reply, and compared with pageNo to tell
     * the pull layout whether more pages remain.
     */
    private int pageCount = 0; // 页数
    private int totalNum = 0;
    private SecondGoodService mSecondGoodService;
    /**
     * Status from the promotion reply; only 0 lets the selected-count text open the drawer, so the
     * drawer stays shut for promotions not yet started (1) or already ended (2).
     */
    private int mStatus = 0; //(ACTIVITY_STATUS_LUNCH = 0, ACTIVITY_STATUS_BEFORE = 1, ACTIVITY_STATUS_AFTER = 2;)

    /**
     * Handed to each AddShopCartDialog; it is the only path by which items enter
     * nmDrawerGoodsBeans.
     */
    private AddShopCartDialog.AddGoodsToDrawerCallBack addGoodsToDrawerCallback;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_nm_promotion;
    }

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
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "M元N件";
    }

    /**
     * One placeholder view shared by showWapNoResult, showSearchNoResult and
     * dismissSearchNoResult; null means no placeholder is attached.
     */
    private View mNoResultView;

    /**
     * Wires click listeners, creates the services over mBaseGsonService, builds the drawer
     * callback, then configures the grid and starts the promotion request.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mPromotionId = getIntent().getStringExtra("promotionId");
        }
        btn_right_drawer_add_to_cart.setOnClickListener(mOnClickListener);
        tv_select_goods_num.setOnClickListener(mOnClickListener);
        nm_root_content_view.setOnClickListener(mOnClickListener);
        mContext = this;
        mCartService = new CartService(mBaseGsonService);
        mSearchService = new SearchService(mBaseGsonService);
        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        mSecondGoodService = new SecondGoodService(mBaseGsonService);
        // Runs when the dialog adds a choice: it clears the dialog flag so the next buy tap can
        // open a new dialog, appends the item, refreshes both counters and opens the drawer so the
        // user sees the item.
        addGoodsToDrawerCallback = new AddShopCartDialog.AddGoodsToDrawerCallBack() {
            @Override
            public void onAddSuccessToDrawer(NMDrawerGoodsBean nmDrawerGoodsBean) {
                isChooseSizeColorDialogShow = false;
                nmDrawerGoodsBeans.add(nmDrawerGoodsBean);
                drawerAdapter.notifyDataSetChanged();
                countInDrawer = nmDrawerGoodsBeans.size();
                countInDrawer = nmDrawerGoodsBeans.size();
                tv_right_drawer_choose_num.setText("已选" + countInDrawer + "件");
                tv_select_goods_num.setText("已选" + countInDrawer + "件");
                showToast(mContext, "添加成功", Toast.LENGTH_SHORT);
                drawer_layout.openDrawer(rl_right_drawer);
            }
        };
        mProducts = new ArrayList<>();
        nmDrawerGoodsBeans = new ArrayList<>();
        // Only pull-up is enabled, because onRefreshing is empty and onLoadding is what pages the
        // list.
        mIPullableRecyclerView.setCanPulldown(false);
        mIPullableRecyclerView.setCanPullup(true);
        mIPullableRecyclerView.addItemDecoration(new MarginDecoration(this, 4));
        mIPullableRecyclerView.setHasFixedSize(true);
        mIPullableRecyclerView.addOnScrollListener(new PauseOnScrollListener4RecyclerView());

        // Two columns, so a page of 20 goods fills ten rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mIPullableRecyclerView.setLayoutManager(manager);
        mPullToRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        tv_nm_goods_list_title.setOnClickListener(mOnClickListener);
        tv_nm_goods_list_bag.setOnClickListener(mOnClickListener);

        // Offline, nothing is requested until the reload listener fires, and that listener starts
        // both the promotion request and the first goods page; online, only the promotion request
        // starts here, and its handler starts the goods load only for an active promotion.
        if (!Tools.isNetworkAvailable(mContext)) {
            addNetworkReloadingListener(nm_root_content_view, new AbBaseFragmentActivity.OnReloadingListener() {
                @Override
                public void onReloading() {
                    initNMPromotion(mPromotionId);
                    initData();
                }
            });
        } else {
            initNMPromotion(mPromotionId);
        }

        // While the drawer is open the bag text is disabled so taps cannot reach the cart link
        // beneath; opening also refreshes the counters and the button state, since items may have
        // been removed.
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(View arg0) {
                tv_nm_goods_list_bag.setEnabled(false);
                countInDrawer = nmDrawerGoodsBeans.size();
                tv_right_drawer_choose_num.setText("已选" + countInDrawer + "件");
                tv_select_goods_num.setText("已选" + countInDrawer + "件");
                if (drawerAdapter != null && drawerAdapter.getCount() > 0) {
                    // Scrolls to the last picked item, which is the one the add callback just
                    // appended.
                    gridview_right_drawer.setSelection(drawerAdapter.getCount() - 1);
                }

                setAddToCartButtonStatus(countInDrawer, countLimit);
            }

            @Override
            public void onDrawerClosed(View arg0) {
                tv_nm_goods_list_bag.setEnabled(true);
                // The listener is set again on close along with re-enabling; it is the same shared
                // mOnClickListener set in onAbCreate.
                tv_nm_goods_list_bag.setOnClickListener(mOnClickListener);
            }
        });

    }

    /**
     * 请求M元N件活动基本信息
     *
     * @param promotionId
     */
    public void initNMPromotion(String promotionId) {
        if (mSecondGoodService != null) {
            mSecondGoodService.getNMPromotion(mGetNMPromotionHandler, promotionId);
        }
    }

    /**
     * Called only from the promotion handler once countLimit is known, so the adapter is given the
     * real limit; each call replaces the previous adapter and its listeners.
     */
    private void setDrawerAdapter() {
        drawerAdapter = new NMDrawerAdapter(this, nmDrawerGoodsBeans, countLimit);
        gridview_right_drawer.setAdapter(drawerAdapter);
        gridview_right_drawer.setOnItemClickListener(mOnItemClickListener);

        drawerAdapter.setOnGridItemDeleteClickListener(new NMDrawerAdapter.OnDrawerGridViewDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick(final int position) {
                // The dialog is kept in deleteGoodsDialog so both buttons can dismiss it; the left
                // button only closes it, the right one deletes and then closes it.
                deleteGoodsDialog = new CommonDialog(NMPromotionActivity.this, "删除商品", "确定要删除商品吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.common_dialog_left_btn:
                                if (deleteGoodsDialog != null && deleteGoodsDialog.isShowing()) {
                                    deleteGoodsDialog.dismiss();
                                }
                                break;
                            case R.id.common_dialog_right_btn:
                                // Guards against a position that no longer exists, for example if
                                // the drawer was emptied by a cart success while the confirm
                                // dialog was open.
                                if (drawerAdapter.getCount() > position) {
                                    drawerAdapter.removeItem(position);
                                }
                                // Counts are read back from nmDrawerGoodsBeans after the adapter's
                                // removal, then the button is re-gated; for example, with a limit
                                // of 3, deleting one of 3 items drops the count to 2 and disables
                                // the button.
                                countInDrawer = nmDrawerGoodsBeans.size();
                                tv_right_drawer_choose_num.setText("已选" + countInDrawer + "件");
                                tv_select_goods_num.setText("已选" + countInDrawer + "件");

                                setAddToCartButtonStatus(countInDrawer, countLimit);
                                if (deleteGoodsDialog != null && deleteGoodsDialog.isShowing()) {
                                    deleteGoodsDialog.dismiss();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
                if (deleteGoodsDialog != null && !deleteGoodsDialog.isShowing()) {
                    deleteGoodsDialog.show();
                }
            }
        });

        drawerAdapter.setOnGridItemClickListener(new NMDrawerAdapter.OnDrawerGridViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                if (object instanceof NMDrawerGoodsBean) {
                    NMDrawerGoodsBean product = (NMDrawerGoodsBean) object;
                    // Walks the activity stack from the third-from-top entry down to the bottom,
                    // popping any goods-detail screens before opening a new one, while the top two
                    // entries are left alone; with a stack of 5 it checks indices 2, 1 and 0.
                    // Walking downward means a removal at i cannot shift the lower indices still
                    // to be visited.
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 3; i >= 0; i--) {
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof GoodsDetailActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }
                    Intent intent = new Intent(getBaseContext(), GoodsDetailActivity.class);
                    intent.putExtra("productId", product.getProductId());
                    // The store id here is the app-wide channel code, whereas the grid's image tap
                    // uses the product's own store id.
                    intent.putExtra("storeId", UIDataUtil.channelCode);
                    intent.putExtra("imageUrl", product.getImageUrl());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * isShowloadingDialog is true from sending an add-to-cart request until addCartHandler runs,
     * and blocks a second request; isChooseSizeColorDialogShow is true while a size/color dialog
     * is open and is cleared on cancel, on a successful add and in onResume.
     */
    private boolean isShowloadingDialog = false;
    private boolean isChooseSizeColorDialogShow = false;

    /**
     * Only a click at a position equal to the drawer list size, one past the last picked item,
     * closes the drawer; clicks on picked items are handled by the adapter's own listener.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == nmDrawerGoodsBeans.size()) {
                drawer_layout.closeDrawer(rl_right_drawer);
            }
        }
    };

    /**
     * Disabled and grey while either count is zero or the drawer is still short of the limit, red
     * and enabled otherwise; with a limit of 3, counts 0 to 2 disable it and 3 enables it.
     */
    private void setAddToCartButtonStatus(int countInDrawer, int countLimit) {
        if (countInDrawer <= 0 || countLimit <= 0 || countInDrawer < countLimit) {
            btn_right_drawer_add_to_cart.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            btn_right_drawer_add_to_cart.setEnabled(false);
        } else if (countInDrawer >= countLimit) {
            btn_right_drawer_add_to_cart.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
            btn_right_drawer_add_to_cart.setEnabled(true);
        }
    }

    private Dialog deleteGoodsDialog;

    /**
     * A reply counts as success only when isOk is "0" and a result is present; a not-started (1)
     * or ended (2) status shows a toast and stops there, so the goods grid is never loaded,
     * countLimit stays 0 and no drawer adapter is created.
     */
    public Handler mGetNMPromotionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof NMPromotionResponse) {
                        NMPromotionResponse response = (NMPromotionResponse) msg.obj;
                        if ((response != null) && response.getIsOk().equals("0") && response.getResult() != null) {
                            int status = response.getResult().getStatus();
                            mStatus = status;
                            if (status == 1) {
                                showToast(mContext, "该活动未开始", Toast.LENGTH_SHORT);
                            } else if (status == 2) {
                                showToast(mContext, "该活动已结束", Toast.LENGTH_SHORT);
                            } else {
                                initData();
                                // Only the first rule is used; if the list is empty, or its count
                                // or price is null, the title, countLimit and drawer adapter are
                                // left unset even though the goods list is still loading.
                                List<NMPromotionRule> rules = response.getResult().getPromoRuleInfoList();
                                if (rules != null && rules.size() > 0) {
                                    Integer promoNum = rules.get(0).getPromoNum();
                                    Double promoPrice = rules.get(0).getPromoPrice();
                                    if (promoNum != null && promoPrice != null) {
                                        countLimit = promoNum;
                                        setDrawerAdapter();
                                        // The title joins the count and the integer part of the
                                        // price, which intValue truncates; a price of 99.9 with
                                        // count 3 shows 3 and 99.
                                        tv_nm_goods_list_title.setText(promoNum + "件" + promoPrice.intValue() + "元");
                                    }
                                }
                            }
                        } else {
                            showToast(mContext, (response != null) ? response.getMsg() : "服务器异常", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                    showToast(mContext, (msg.obj != null) ? msg.obj.toString() : "连接服务器失败", Toast.LENGTH_SHORT);
                    break;
                case ResponseCode.WARN:
                    showToast(mContext, (msg.obj != null) ? msg.obj.toString() : "连接服务器失败", Toast.LENGTH_SHORT);
                    break;
                // A re-login response sends the user to the login screen instead of showing a
                // toast.
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(NMPromotionActivity.this);
                    break;
            }
        }
    };

    /**
     * Handles the first goods page and, for every response code, first removes the loading layout
     * that initData put over the root view.
     */
    private Handler mInitHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            dismissLoadingLayout(nm_root_content_view);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof SearchProductResponse) {
                        SearchProductResponse pageResult = (SearchProductResponse) msg.obj;
                        if (null != pageResult && ("0").equals(pageResult.getIsOk())) {
                            List<SearchProduct> products = pageResult.getResult().getList();
                            totalNum = pageResult.getResult().getTotal();
							 /*计算总页数*/
                            pageCount = (totalNum % pageSize == 0) ? (totalNum / pageSize) : ((totalNum / pageSize) + 1);
                            XLog.e(TAG, "pageCount: " + pageCount + " totalNum: " + totalNum);
                            // An empty first page shows the no-result placeholder and leaves the
                            // adapter unset, so later pulls have nothing to append to.
                            if ((products != null) && (products.size() > 0)) {
                                mProducts.clear();
                                mProducts.addAll(products);
                                // A new adapter is built on each first-page reply, over the
                                // mProducts list.
                                mNMGoodsListAdapter = new NMGoodsListAdapter(NMPromotionActivity.this, mProducts);

                                // 设置ListItem的监听器
                                mNMGoodsListAdapter.setOnGridItemClickListener(new NMGoodsListAdapter.OnGridItemClickListener() {

                                    @Override
                                    public void onItemClick(int position, SearchProduct product, int id) {
                                        switch (id) {
                                            case R.id.iv_nm_good_icon:
                                                Intent intent = new Intent(getBaseContext(), GoodsDetailActivity.class);
                                                intent.putExtra("productId", product.getProductId());
                                                intent.putExtra("storeId", product.getStoreId());
                                                intent.putExtra("imageUrl", product.getImgUrl());
                                                startActivity(intent);
                                                break;
                                            case R.id.tv_nm_goods_list_buy:
                                                //此处处理元MN特有的逻辑
                                                if (countInDrawer == countLimit) {
                                                    showToast(mContext, "对不起，您最多只能添加" + countLimit + "件商品", Toast.LENGTH_SHORT);
                                                } else {
                                                    // isShowColorAndSize blocks a second detail request
                                                    // while one is pending; productHandler clears it on
                                                    // any reply, and initGoodsInfo clears it for a blank
                                                    // product id.
                                                    if (!isShowColorAndSize) {
                                                        showLoadingLayout(fl_nm_goods_list_container, "加载中...", false, false);
                                                        isShowColorAndSize = true;
                                                        initGoodsInfo(product.getProductId());
                                                    }
                                                }

                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                });
                                if (null != mIPullableRecyclerView) {
                                    if (null == mNMGoodsListAdapter) {
                                        mNMGoodsListAdapter = new NMGoodsListAdapter(NMPromotionActivity.this, mProducts);
                                    }
                                    mIPullableRecyclerView.setAdapter(mNMGoodsListAdapter);
                                }
                                // Tells the pull layout whether this is the last page; with 15
                                // goods pageCount is 1, so the first page already ends loading.
                                mPullToRefreshLayout.loadOver((pageNo == pageCount) ? true : false);
                            } else {
                                showWapNoResult(mViewContainer);
                            }
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                    // The go-back layout appears only when nothing has been shown yet; a failure
                    // after goods are listed leaves them visible.
                    if (null == mProducts || mProducts.size() == 0) {
                        setBackPreviouspageLayout(nm_root_content_view);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    private boolean isShowColorAndSize = false;
    private String storeId;
    private ProductDetails productDetailsInfo;

    /**
     * Appends later pages to the existing adapter, so it depends on mInitHandler having created
     * one.
     */
    private Handler mLoadingHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof SearchProductResponse) {
                        SearchProductResponse pageResult = (SearchProductResponse) msg.obj;
                        if (null != pageResult && ("0").equals(pageResult.getIsOk())) {
                            List<SearchProduct> products = pageResult.getResult().getList();
                            totalNum = pageResult.getResult().getTotal();
							 /*计算总页数*/
                            pageCount = (totalNum % pageSize == 0) ? (totalNum / pageSize) : ((totalNum / pageSize) + 1);
                            XLog.e(TAG, "pageCount: " + pageCount + " totalNum: " + totalNum);
                            if ((products != null) && (products.size() > 0)) {
                                // This does not clear mProducts, so each page adds to the goods
                                // already shown.
                                mNMGoodsListAdapter.addNewData(products);
                            }
                            // The first argument to loadFinihsed is 0 on success and 1 on failure,
                            // and the second says whether the last page has been reached.
                            mPullToRefreshLayout.loadFinihsed(0, (pageNo == pageCount) ? true : false);
                        } else {
                            // Undoes the increment from onLoadding so the next pull asks for the
                            // same page again; it never goes below 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            mPullToRefreshLayout.loadFinihsed(1, (pageNo == pageCount) ? true : false);
                        }
                    }
                    break;
                default:
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    mPullToRefreshLayout.loadFinihsed(1, (pageNo == pageCount) ? true : false);
                    break;
            }
        }

        ;
    };

    /**
     * Always hides the loading layout that addGoods2Cart showed before reading the response, so
     * the flag is reset whatever the outcome.
     */
    private Handler addCartHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (isShowloadingDialog) {
                dismissLoadingLayout(fl_nm_goods_list_container);
                isShowloadingDialog = false;
            }
            switch (msg.what) {
                case ResponseCode.SUCCESS:

                    if (msg.obj instanceof AddCartResponse) {
                        AddCartResponse result = (AddCartResponse) msg.obj;
                        if ("0".equals(result.getIsOk())) {
                            // On success the drawer is emptied and the counters and button are
                            // reset, so the next set must be picked from scratch.
                            drawerAdapter.clearAll();
                            countInDrawer = 0;
                            tv_right_drawer_choose_num.setText("已选" + countInDrawer + "件");
                            tv_select_goods_num.setText("已选" + countInDrawer + "件");
                            setAddToCartButtonStatus(countInDrawer, countLimit);
                            drawer_layout.closeDrawer(rl_right_drawer);
                            showToast(mContext, "恭喜，成功加入购物袋", Toast.LENGTH_SHORT);
                        } else {
                            // The server's result text is shown as the failure message when
                            // present; otherwise a generic failure text is used.
                            showToast(mContext, StringUtils.isBlank(result.getResult()) ? "加入购物袋失败" : result.getResult(), Toast.LENGTH_SHORT);
                        }

                    }
                    break;
                case ResponseCode.ERROR:
                    showToast(mContext, (msg.obj == null) ? "加入购物袋失败" : msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
                case ResponseCode.WARN:
                    showToast(mContext, (msg.obj == null) ? "网络不给力哦" : msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
            }
        }

        ;
    };

    /**
     * onLoadding increments pageNo before loadData, so the request asks for the next page;
     * mLoadingHandler undoes the increment if the request fails.
     */
    private PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
        }

        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
            pageNo++;
            loadData();
        }
    };

    /**
     * One listener shared by four views: the title closes the screen, the bag text opens the cart,
     * the selected-count text opens the drawer only while mStatus is 0, and the drawer button
     * submits to the cart.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 通过ID判断点击的事件
            switch (v.getId()) {
                case R.id.tv_nm_goods_list_title:
                    finish();
                    break;
                case R.id.tv_nm_goods_list_bag:
                    Intent bagIntent = new Intent();
                    bagIntent.setClass(mContext, CartActivity.class);
                    startActivity(bagIntent);
                    break;
                case R.id.tv_select_goods_num:
                    if (mStatus == 0) {
                        drawer_layout.openDrawer(rl_right_drawer);
                    }
                    break;
                case R.id.btn_right_drawer_add_to_cart:
                    addGoods2Cart();
                    break;
            }
        }
    };


    /**
     * Builds one cart line per drawer item and sends them together, but only when the drawer size
     * equals a positive countLimit exactly; otherwise it returns without any request or message.
     */
    private void addGoods2Cart() {
        UserInfo user = UserService.getCurrentUser(this);

        List<AddCartParams> goods = new ArrayList<AddCartParams>();
        if ((nmDrawerGoodsBeans != null) && (countLimit > 0) && (nmDrawerGoodsBeans.size() == countLimit)) {
            for (int i = 0; i < nmDrawerGoodsBeans.size(); i++) {
                AddCartParams addCartParams = new AddCartParams();
                // Color code becomes sale attribute 1, size code becomes sale attribute 2, and the
                // product id becomes the product code, with rule version 0 for every line.
                addCartParams.setSaleAttr1ValueCode(nmDrawerGoodsBeans.get(i).getColorCode());
                addCartParams.setSaleAttr2ValueCode(nmDrawerGoodsBeans.get(i).getSizeCode());
                addCartParams.setProductSysCode(nmDrawerGoodsBeans.get(i).getProductId());
                addCartParams.setRuleVersion(0);
                goods.add(addCartParams);
            }
            // The loading flag is set before the request and cleared only in addCartHandler, so
            // repeated button taps send a single request.
            if (!isShowloadingDialog) {
                showLoadingLayout(fl_nm_goods_list_container, "正在加入购物车", false, true);
                isShowloadingDialog = true;
                mCartService.addGoods2Cart(addCartHandler, user.getUserId(), UIDataUtil.channelCode, "5", mPromotionId, "1", goods);
            }
        }
    }

    /**
     * Requests the page now held in pageNo and sends the reply to mLoadingHandler, which appends
     * it rather than replacing the list.
     */
    private void loadData() {
        if (mSearchService != null) {
            QueryBuilder query = new QueryBuilder();
            query.setPageNo(pageNo);
            query.setPageSize(pageSize);
            query.setPromotionId("" + mPromotionId);
            mSearchService.searchGoodsList(mLoadingHandler, query);
        }
    }


    /**
     * Requests the current pageNo (1 on the first load) and sends the reply to mInitHandler, which
     * replaces the list and builds a new adapter; the root loading layout shown here is removed by
     * that handler.
     */
    private void initData() {
        QueryBuilder query = new QueryBuilder();
        query.setPageNo(pageNo);
        query.setPageSize(pageSize);
        query.setPromotionId("" + mPromotionId);
        mSearchService.searchGoodsList(mInitHandler, query);
        showLoadingLayout(nm_root_content_view);
    }

    /**
     * Hides the loading layout from the buy tap first, then opens the size/color dialog only for a
     * product with a positive status and stock when no such dialog is already open; otherwise the
     * reply is dropped without a message.
     */
    private Handler productHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isShowColorAndSize) {
                dismissLoadingLayout(fl_nm_goods_list_container);
                isShowColorAndSize = false;
            }
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof NewGoodsInfoResponse) {
                        NewGoodsInfoResponse response = (NewGoodsInfoResponse) msg.obj;
                        if (response != null && ("0").equals(response.getIsOk()) && response.getResult() != null) {
                            productDetailsInfo = response.getResult().getBgProductInfo();
                            if (productDetailsInfo != null && productDetailsInfo.getStatus() > 0 && productDetailsInfo.getStockNum() > 0&&!isChooseSizeColorDialogShow) {
                                final AddShopCartDialog shopCartDialog = new AddShopCartDialog(NMPromotionActivity.this,
                                        productDetailsInfo, 1, 0, mGoodsDetailService, addGoodsToDrawerCallback);
                                shopCartDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        isChooseSizeColorDialogShow = false;
                                    }
                                });
                                shopCartDialog.show();
                                // Set after show so that a later detail reply cannot stack a
                                // second dialog; the cancel listener and the drawer callback clear
                                // it.
                                isChooseSizeColorDialogShow = true;
                            }
                        }

                    }
                    break;
                case ResponseCode.ERROR:
                    showToast(mContext, (msg.obj != null) ? msg.obj.toString() : "网络连接异常", Toast.LENGTH_SHORT);
                    break;
                case ResponseCode.WARN:
                    showToast(mContext, (msg.obj != null) ? msg.obj.toString() : "网络连接异常", Toast.LENGTH_SHORT);
                    break;
            }
        }

    };

    /**
     * A blank id clears the pending flag and returns, because without a request no reply would
     * arrive to clear it.
     */
    private void initGoodsInfo(String productId) {
        if (StringUtils.isBlank(productId)) {
            isShowColorAndSize = false;
            return;
        }
        storeId = UIDataUtil.channelCode;
        GoodsDetailService goodsDetailService = new GoodsDetailService(mBaseGsonService);
        // The request uses a new service object and the channel code as the store id; the user id
        // is an empty string when no user is signed in.
        goodsDetailService.getNewGoodsInfo(productHandler, productId, storeId, UserService.getCurrentUser(this) != null ? UserService.getCurrentUser(this).getUserId() : "", "");
    }

    /**
     * Clears the dialog flag on every return to this screen so a buy tap can open a new size/color
     * dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        isChooseSizeColorDialogShow = false;
    }


    /**
     * Drops queued messages from the handlers so late replies do not update views after
     * destruction, and clears references held by this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addCartHandler != null) {
            addCartHandler.removeCallbacksAndMessages(null);
        }
        if (addGoodsToDrawerCallback != null) {
            addGoodsToDrawerCallback = null;
        }
        if (drawerAdapter != null) {
            drawerAdapter = null;
        }
        if (mGetNMPromotionHandler != null) {
            mGetNMPromotionHandler.removeCallbacksAndMessages(null);
        }
        if (mInitHandler != null) {
            mInitHandler.removeCallbacksAndMessages(null);
        }
        if (mIPullableRecyclerView != null) {
            mIPullableRecyclerView.removeAllViews();
            mIPullableRecyclerView = null;
        }
        if (mNMGoodsListAdapter != null) {
            mNMGoodsListAdapter = null;
        }
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        if (nmDrawerGoodsBeans != null) {
            nmDrawerGoodsBeans = null;
        }
    }

    /**
     * Adds the web no-data layout only if no placeholder is attached; because it shares
     * mNoResultView with showSearchNoResult, whichever runs first stays until
     * dismissSearchNoResult.
     */
    private void showWapNoResult(ViewGroup parent) {
        if (mNoResultView == null) {
            mNoResultView = LayoutInflater.from(this).inflate(R.layout.webview_nodata, null);
            parent.addView(mNoResultView);
        }
    }

    /**
     * Same rule as showWapNoResult with the search no-result layout; it does nothing while any
     * placeholder is attached.
     */
    public void showSearchNoResult(ViewGroup parent) {
        if (mNoResultView == null) {
            mNoResultView = LayoutInflater.from(this).inflate(R.layout.search_no_result, null);
            parent.addView(mNoResultView);
        }
    }

    /**
     * Removes the placeholder from the given parent, which must be the one it was added to, and
     * resets the field so a show method can add one again.
     */
    public void dismissSearchNoResult(ViewGroup parent) {
        if (mNoResultView != null) {
            parent.removeView(mNoResultView);
            mNoResultView = null;
        }
    }

}
