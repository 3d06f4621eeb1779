/*
 * Drives the shopping-cart screen, either as a tab of MainActivity or inside a standalone cart
 * activity. refreshShopper asks CartService for the cart, and mRefreshShopperHandler stores the
 * result in the shared CartDataRebuildFactory singleton, rebuilds the rows that CartAdapter shows
 * and fills the bottom totals bar. Row events come back through mOnItemViewEventListener, and most
 * of them send a service request whose BaseHandler reloads the cart when it succeeds. The checkout
 * button goes through go2Settlement, the default-address handler and onActivityResult to reach
 * order confirmation. The isShowingLoadingDialog flag keeps show and dismiss of the loading
 * overlay paired across these overlapping requests.
 */
package com.mireno.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.BestbuyGoods;
import com.dalbelix.service.bean.cart.BestbuyGoodsResponse;
import com.dalbelix.service.bean.cart.CartGoodsNumModifyResultResponse;
import com.dalbelix.service.bean.cart.CartInfo;
import com.dalbelix.service.bean.cart.CartInfoResponse;
import com.dalbelix.service.bean.cart.CartItem;
import com.dalbelix.service.bean.cart.Coupon;
import com.dalbelix.service.bean.cart.CouponResponse;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.PromotionsInfo;
import com.dalbelix.service.bean.cart.StoreInfo;
import com.mireno.activity.R;
import com.mireno.activity.cart.GiftActivity;
import com.mireno.activity.commitorder.OrderConfirmActivity;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.home.MainActivity;
import com.mireno.activity.usercenter.ChooseProvinceCityAreaActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.adapter.CartAdapter;
import com.mireno.base.BGApplication;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.base.handler.ExceptionCatchHandler;
import com.mireno.bean.StoreGroupID;
import com.mireno.dialog.CartCouponsDialog;
import com.mireno.dialog.CartDelDialog;
import com.mireno.dialog.CartGifSureDialog;
import com.mireno.dialog.StoreCartDelDialog;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.cart.CartAdapterItemViewBuilder;
import com.mireno.util.cart.CartDataRebuildFactory;
import com.mireno.view.recyclerview.MarginDecoration;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.DefaultAddressResponse;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * Description : 购物车碎片
 */
public class CartFragment extends AbBaseFragment implements View.OnClickListener {

    /**
     * Grid of the rows built by CartDataRebuildFactory. The span lookup set in onAbCreateView
     * decides which rows fill the whole width.
     */
    @ViewInject(R.id.id_recycerview_cartlist)
    private RecyclerView mCartItemListView;
    /**
     * Select-all row of the checkout bar. A click sends a check status for all items to the server
     * instead of changing the checkboxes only on screen.
     */
    @ViewInject(R.id.rl_select_all_cal)
    public ViewGroup rl_select_all_cal;
    /**
     * Select-all row of the edit bar. It only toggles selection in the factory, and
     * onAllCheckedStatus keeps its checkbox in step.
     */
    @ViewInject(R.id.rl_select_all_edit)
    public ViewGroup rl_select_all_edit;
    /**
     * Hidden by initBottomView when there is no user id, since moving to favorites needs a
     * logged-in user.
     */
    @ViewInject(R.id.btn_move_favorites)
    private Button btn_move_favorites;
    @ViewInject(R.id.cb_select_all_cal)
    private CheckBox cb_select_all_cal;
    @ViewInject(R.id.cb_select_all_edit)
    private CheckBox cb_select_all_edit;
    @ViewInject(R.id.btn_del)
    private Button btn_del;
    /**
     * Edit-mode bar. The title buttons keep exactly one of this and rl_cal_layout visible,
     * matching status 2 and 1.
     */
    @ViewInject(R.id.rl_edit_layout)
    private ViewGroup rl_edit_layout;
    @ViewInject(R.id.rl_cal_layout)
    private ViewGroup rl_cal_layout;

    @ViewInject(R.id.tv_total_money)
    private TextView tv_total_money;
    @ViewInject(R.id.tv_total_pormo_price)
    private TextView tv_total_pormo_price;
    @ViewInject(R.id.tv_total_market_price)
    private TextView tv_total_market_price;
    @ViewInject(R.id.tv_total_market_label)
    private TextView tv_total_market_label;
    /**
     * Label shows the goods count, capped at "99+". The button is disabled whenever the total
     * price is zero.
     */
    @ViewInject(R.id.btn_cal)
    private Button btn_cal;

    /**
     * Starts invisible when the factory holds no rows, and is made visible once cart data is
     * drawn.
     */
    @ViewInject(R.id.ll_cart_bottom_layout)
    private ViewGroup ll_cart_bottom_layout;
    /**
     * Holds the edit and finish title buttons. It is hidden while the cart is empty.
     */
    @ViewInject(R.id.fl_cart_right_toolbox)
    private FrameLayout fl_cart_right_toolbox;
    /**
     * Container that showLoadingDialog and dismissLoadingDialog put the loading layout over.
     */
    @ViewInject(R.id.fl_cart_container)
    private FrameLayout mCartContainer;
    /**
     * Four alternative page states, of which the refresh handler shows one at a time: 1 is the
     * filled cart, 2 is an empty cart with a user, 3 is an empty cart without a user or a relogin
     * response, and 4 is a failed or rejected response.
     */
    @ViewInject(R.id.il_shopper_layout1)
    private View il_shopper_layout1;
    @ViewInject(R.id.il_shopper_layout2)
    private View il_shopper_layout2;
    @ViewInject(R.id.il_shopper_layout3)
    private View il_shopper_layout3;
    @ViewInject(R.id.il_shopper_layout4)
    private View il_shopper_layout4;

    @ViewInject(R.id.btn_goto_login)
    private TextView btn_goto_login;
    @ViewInject(R.id.tv_go_about)
    private TextView tv_go_about;
    @ViewInject(R.id.tv_return_previouspage)
    private TextView tv_return_previouspage;
    @ViewInject(R.id.tv_cart_left_title)
    private TextView tv_cart_left_title;
    @ViewInject(R.id.tv_cart_center_title)
    private TextView tv_cart_center_title;

    /** 购物车返回的错误信息 */
    protected String errorMsg;
    /** 购物车数据是否有误 */
    private boolean hasError;
    /**
     * Total goods number from the last CartInfo, used only for the checkout button label.
     */
    private int realCalCount = 0;//真实结算数量
    /**
     * Adapter mode: 1 is checkout mode and 2 is edit mode, switched by the title buttons.
     */
    private int status = 1;
    /**
     * Makes sure the best-buy request goes out once per run of non-empty loads. It is reset when a
     * load finds the cart empty, so the next filled cart asks again.
     */
    private boolean isLoadingBuyAgainBuy = false;
    /**
     * Guards against a second checkout tap while the address request is pending. go2Settlement
     * clears it, and the address handler or the login branch sets it back.
     */
    private boolean isCal = true;
    /**
     * True while the loading layout is shown. A second show is ignored, so an overlay started by
     * an action stays up through the cart reload that follows it.
     */
    private boolean isShowingLoadingDialog = false;
    private boolean isFirstLoading = true;
    /**
     * Read from the "fromActivity" argument. It chooses which application refresh flag is used,
     * how the title looks and where the go-home controls lead.
     */
    private boolean isCartActivity = false;

    private GridLayoutManager mLayoutManager;
    private CartService mCartService;
    private String mUserId;
    private CartAdapter mAdapter;
    private CartDelDialog mCartDelDialog;
    private StoreCartDelDialog mStoreCartDelDialog;
    private CartCouponsDialog mCartCouponsDialog;
    private CartGifSureDialog mCartGifSureDialog;
    BGApplication mApplication;

    /**
     * Stores the host type as an argument so that it comes back when the fragment is recreated.
     */
    public static CartFragment newInstance(boolean isCartActivity) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromActivity", isCartActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_cart;
    }

    /**
     * Checks the application refresh flag for this host type and clears it before reloading, so
     * one raised flag causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        // mApplication is only assigned in onAbCreateView, so this check skips the refresh logic
        // until the view has been created.
        if (mApplication != null) {
            if (isCartActivity) {
                if (mApplication.isRefreshACart()) {
                    mApplication.setRefreshACart(false);
                    XLog.i(TAG, "refreshing CartActivity---------------------------");
                    refreshShopper();
                }
            } else {
                if (mApplication.isRefreshFCart()) {
                    mApplication.setRefreshFCart(false);
                    XLog.i(TAG, "refreshing CartFrament----------------------------");
                    refreshShopper();
                }
            }
        }
    }

    /**
     * Order matters here. The service must exist before refreshShopper runs at the end.
     * isCartActivity must be read before initHeaderTitleView uses it. mApplication must be set
     * before onResume reads it.
     */
    @Override
    protected void onAbCreateView(View parent) {
        mCartService = new CartService(mBaseGsonService);
        // The user id can be empty for a user who is not logged in. refreshShopper and bestbuy
        // read it again when it is empty.
        mUserId = UserService.getCurrentUser(getActivity()).getUserId();

        mCartItemListView.addItemDecoration(new MarginDecoration(getActivity(), 0));
        mCartItemListView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mCartItemListView.setLayoutManager(mLayoutManager);
        // With a span count of 2, a combined row returns 2 and takes the whole line, while other
        // rows return 1, so two goods cells sit side by side.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isCombineColumn = CartDataRebuildFactory.getInstance().isCombineColumn(position);
                //是多列就返回跨多列，即占满一行　　否则返回跨单列
                return isCombineColumn ? mLayoutManager.getSpanCount() : 1;
            }
        });

        // Gives the shared factory the current user id before its cached rows and cart info are
        // read below.
        CartDataRebuildFactory.getInstance().dataVerify(mUserId);

        //======处理item数据==========
        mAdapter = new CartAdapter(getActivity(), mOnItemViewEventListener);
        mCartItemListView.setAdapter(mAdapter);

        isCartActivity = getArguments().getBoolean("fromActivity");
        mApplication = ((BGApplication) getActivity().getApplication());
        // Clears this host's refresh flag because refreshShopper is called at the end of this
        // method. Otherwise the onResume that follows could load the cart a second time.
        if (isCartActivity) {
            mApplication.setRefreshACart(false);
        } else {
            mApplication.setRefreshFCart(false);
        }

        // Draws the bottom bar from the cached CartInfo at once when cached rows exist, before the
        // network reply arrives.
        if (CartDataRebuildFactory.getInstance().getRebuildBeans().size() == 0) {
            ll_cart_bottom_layout.setVisibility(View.INVISIBLE);
        } else {
            CartInfo info = CartDataRebuildFactory.getInstance().readCartInfo();
            initBottomView(info);
            ll_cart_bottom_layout.setVisibility(View.VISIBLE);
        }

        initHeaderTitleView();
        initAbTitleRightView();
        setListener();
        refreshShopper();
    }

    /**
     * In the standalone activity the left title is shown and finishes the activity when clicked.
     * As a tab, only the centred title is shown.
     */
    private void initHeaderTitleView() {
        tv_cart_left_title.setText("购物袋");
        tv_cart_center_title.setText("购物袋");
        if(isCartActivity){
            tv_cart_left_title.setVisibility(View.VISIBLE);
            tv_cart_left_title.setOnClickListener(this);
            tv_cart_center_title.setVisibility(View.GONE);
        }else{
            tv_cart_left_title.setVisibility(View.GONE);
            tv_cart_center_title.setVisibility(View.VISIBLE);
        }
    }

    public void gobackTop() {
        // Null before the view has been created. Scrolling is skipped in that case.
        if (mCartItemListView != null) {
            mCartItemListView.scrollToPosition(0);
        }
    }

    private void setListener() {
        // Every control here is handled by the shared onClick switch.
        rl_select_all_cal.setOnClickListener(this);
        rl_select_all_edit.setOnClickListener(this);
        btn_move_favorites.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        btn_cal.setOnClickListener(this);
        btn_goto_login.setOnClickListener(this);
        tv_go_about.setOnClickListener(this);
        tv_return_previouspage.setOnClickListener(this);
    }

    /**
     * 功能方法：刷新购物车商品数据
     */
    private void refreshShopper() {
        // Picks up a login made after the fragment was created: it reads the user id again and
        // checks the factory against it once more.
        if(TextUtils.isEmpty(mUserId)){
            mUserId = UserService.getCurrentUser(getActivity()).getUserId();
            CartDataRebuildFactory.getInstance().dataVerify(mUserId);
        }
        //缓存用户是否有优惠券
        int couponNum = UserService.getCurrentUser(getActivity()).getCouponCount();
        if (couponNum > 0) {
            SharedPreferencesHelper.cacheObject(getActivity(), "hasCoupon", true);
        } else {
            SharedPreferencesHelper.cacheObject(getActivity(), "hasCoupon", false);
        }
        // The reply is handled by mRefreshShopperHandler, which always dismisses the loading
        // layout that is shown next.
        mCartService.refreshShopper(mRefreshShopperHandler, mUserId, "", null);
        showLoadingDialog();
    }


    /**
     * 功能方法：初始化购物车底部视图
     *
     * @param info
     */
    private void initBottomView(CartInfo info) {
        // Called with cached info at creation and with fresh info after each successful non-empty
        // load. It resets every bottom-bar control, so no state from an earlier fill remains.
        if(TextUtils.isEmpty(mUserId)){
            btn_move_favorites.setVisibility(View.GONE);
        }else{
            btn_move_favorites.setVisibility(View.VISIBLE);
        }

        // A total of 0 marks the checkout button as selected and disables it. Any other total
        // enables it again.
        if (info.getTotalPrice() == 0) {
            btn_cal.setSelected(true);
            btn_cal.setEnabled(false);
        } else {
            btn_cal.setSelected(false);
            btn_cal.setEnabled(true);
        }

        // errorMsg is only replaced when an error is present. hasError is cleared on every clean
        // fill.
        if (info.isHasError()) {
            hasError = true;
            errorMsg = info.getErrorMessage();
        } else {
            hasError = false;
        }

        // Each fill unticks the edit-mode select-all, because edit selections are not part of
        // CartInfo.
        cb_select_all_edit.setChecked(false);
        realCalCount = info.getTotalGoodsNumber();
        // For example, 120 goods gives "去结算(99+)" and 5 goods gives "去结算(5)".
        if (realCalCount > 99) {
            btn_cal.setText("去结算" + "(99+)");
        } else {
            btn_cal.setText("去结算" + "(" + realCalCount + ")");
        }

        // Only a check status of 1 ticks the checkout select-all box. Any other value unticks it.
        if (info.getCheckStatus() == 1) {
            cb_select_all_cal.setChecked(true);
        } else {
            cb_select_all_cal.setChecked(false);
        }

        tv_total_money.setText("￥" + formartPrice(info.getTotalPrice()));

        tv_total_market_price.setText("￥" + formartPrice(info.getTotalShoppingPrice()));

        // With a nonzero discount, the market-price label is shown and the discount text is
        // filled. With zero, the label is hidden and the text is emptied.
        if (info.getTotaldiscountPrice() != 0) {
            tv_total_market_label.setVisibility(View.VISIBLE);
            tv_total_pormo_price.setText("  优惠:￥" + formartPrice(info.getTotaldiscountPrice()));
        } else {
            tv_total_market_label.setVisibility(View.GONE);
            tv_total_pormo_price.setText("");
        }
    }

    private void bestbuy() {
        // Reads the user id again when it is empty, like refreshShopper does. The reply goes to
        // mBestbuyHandler, which adds the returned goods as extra rows.
        if(TextUtils.isEmpty(mUserId)){
            mUserId = UserService.getCurrentUser(getActivity()).getUserId();
        }
        mCartService.bestbuy(mBestbuyHandler, mUserId, 10);
    }

    /**
     * Two text buttons are stacked in the same FrameLayout and only one is visible at a time. Edit
     * switches the bar and the adapter to status 2. Finish returns to status 1 and reloads the
     * cart, so the list and totals come from the server again.
     */
    private void initAbTitleRightView() {
        final TextView mEditBtn = new TextView(getActivity());
        mEditBtn.setTextSize(18);
        mEditBtn.setText("编辑");
        mEditBtn.setPadding(0, 0, 32, 0);
        final TextView mFinishedBtn = new TextView(getActivity());
        mFinishedBtn.setTextSize(18);
        mFinishedBtn.setText("完成");
        mFinishedBtn.setPadding(0, 0, 32, 0);
        mFinishedBtn.setTextColor(getResources().getColor(R.color.red));

        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditBtn.setVisibility(View.GONE);
                mFinishedBtn.setVisibility(View.VISIBLE);
                rl_cal_layout.setVisibility(View.GONE);
                rl_edit_layout.setVisibility(View.VISIBLE);
                status = 2;
                mAdapter.setStatus(status);
            }
        });
        mFinishedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditBtn.setVisibility(View.VISIBLE);
                mFinishedBtn.setVisibility(View.GONE);
                rl_cal_layout.setVisibility(View.VISIBLE);
                rl_edit_layout.setVisibility(View.GONE);
                status = 1;
                mAdapter.setStatus(status);
                refreshShopper();
            }
        });
        fl_cart_right_toolbox.addView(mEditBtn);
        fl_cart_right_toolbox.addView(mFinishedBtn);
        mFinishedBtn.setVisibility(View.GONE);
    }

    public void showLoadingDialog() {
        // Ignored while an overlay is already shown. This keeps a single overlay when an action
        // request and its follow-up reload overlap.
        if (!isShowingLoadingDialog) {
            isShowingLoadingDialog = true;
            if (isFirstLoading) {
                isFirstLoading = false;
                showLoadingLayout(mCartContainer,"加载中...", true, true);
            } else {
                showLoadingLayout(mCartContainer, "加载中...", true, true);
            }
        }
    }

    public void dismissLoadingDialog() {
        // Only removes the layout if one was shown, so calling it more than once is harmless.
        if (isShowingLoadingDialog) {
            isShowingLoadingDialog = false;
            dismissLoadingLayout(mCartContainer);
        }
    }

    private void go2Settlement() {
        // Address type 2 sends isEmployees "1" to the default-address request. Any other type
        // sends "0".
        int addressType = CartDataRebuildFactory.getInstance().getUserAddressType(getActivity());
        // While isCal is false, further taps do nothing until the address handler sets it back to
        // true.
        if (isCal) {
            isCal = false;
            TCAgent.onEvent(getActivity(), "去结算");
            // A user without an id is sent to login instead. isCal is set back at once there,
            // because no address reply will come.
            if (UIDataUtil.getUserId(getActivity()) != null && !UIDataUtil.getUserId(getActivity()).isEmpty()) {
                MemberService mMemberService = new MemberService(mBaseGsonService);
                int isEmployees = 0;
                if (addressType == 2) {
                    isEmployees = 1;
                } else {
                    isEmployees = 0;
                }
                // The reply goes to mGetDefaultAddressHandler, which opens order confirmation or
                // the address form.
                mMemberService.getDefaultAddress(mGetDefaultAddressHandler,
                        UIDataUtil.getUserId(getActivity()), isEmployees + "");
            } else {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                isCal = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_all_cal:
                // Does nothing while the factory has no store groups. The checkbox flips at once,
                // and the server is then told "2" when it was checked or "1" when it was not.
                // BaseHandler(true) reloads the cart on success, so the screen ends up with the
                // server's state.
                if (CartDataRebuildFactory.getInstance().getStoreGroupItemCheckedStatus().size() > 0) {
                    boolean isChecked = cb_select_all_cal.isChecked();
                    cb_select_all_cal.setChecked(!isChecked);
                    String checkStatus;
                    if (isChecked) {
                        checkStatus = "2";
                    } else {
                        checkStatus = "1";
                    }
                    mCartService.allCheckboxStatus(new BaseHandler(true), mUserId, null, checkStatus, "HQ01SXXX");
                    showLoadingDialog();
                }
                break;
            case R.id.rl_select_all_edit: {
                // Local only: a null store id marks every group in the factory, then the list is
                // redrawn. No request is sent.
                boolean isChecked = cb_select_all_edit.isChecked();
                CartDataRebuildFactory.getInstance().updateStoreGroupItemCheckStatus(null, !isChecked);
                cb_select_all_edit.setChecked(!isChecked);
                mAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.btn_cal:
                // A cart flagged with an error cannot be settled. The user is asked to remove
                // invalid goods first.
                if (hasError) {
                    showToast(getActivity(), "购物车可能由于失效商品无法结算,请删除失效商品再结算！", Toast.LENGTH_SHORT);
                } else {
                    // When the factory reports an unselected gift, a confirmation dialog comes
                    // first, and choosing to go on from it runs go2Settlement. A dialog that is
                    // already showing blocks a second one.
                    if (CartDataRebuildFactory.getInstance().isHasUnSelectWithAGift()) {
                        if (mCartGifSureDialog != null && mCartGifSureDialog.isShowing()) {
                            return;
                        }
                        mCartGifSureDialog = new CartGifSureDialog(getActivity());
                        mCartGifSureDialog.setOnGoSettlementLinstener(new CartGifSureDialog.OnGoSettlementLinstener() {
                            @Override
                            public void onGoSettlement() {
                                go2Settlement();
                            }

                            @Override
                            public void onAddGif2Cart() {
                            }
                        });
                        mCartGifSureDialog.show();
                    } else {
                        go2Settlement();
                    }
                }
                break;
            case R.id.btn_del: {
                StringBuilder cartItemIds = new StringBuilder();
                List<StoreGroupID> mStoreGroupIDS = CartDataRebuildFactory.getInstance().getCheckedStoreGroupIds();
                // With no checked store groups, only a toast is shown.
                if (mStoreGroupIDS.size() == 0) {
                    showToast(getActivity(), "您还未选择商品哦！", Toast.LENGTH_SHORT);
                } else {
                    if (mStoreCartDelDialog != null && mStoreCartDelDialog.isShowing()) {
                        return;
                    }
                    // Counts the selected items across groups for the dialog. For example, groups
                    // with 2 and 3 cart item ids give 5.
                    int typeNum = 0;
                    for (int i = 0; i < mStoreGroupIDS.size(); i++) {
                        typeNum += mStoreGroupIDS.get(i).cartItemIdList.size();
                    }

                    // Serialized before the dialog opens, so confirming deletes the selection as
                    // it was at that moment.
                    final String storeCartJsonStr = GsonUtils.getJsonStrByListObj1(mStoreGroupIDS);
                    mStoreCartDelDialog = new StoreCartDelDialog(getActivity(), typeNum);
                    mStoreCartDelDialog.setDeleteLinstener(new StoreCartDelDialog.OnDeleteLinstener() {
                        @Override
                        public void onDelete() {
                            mCartService.storeCartBatchRemoveGoods(new BaseHandler(true), mUserId, storeCartJsonStr);
                            showLoadingDialog();
                        }
                    });

                    mStoreCartDelDialog.show();
                }
                break;
            }
            case R.id.btn_move_favorites: {
                StringBuilder goodsIdsBuf = new StringBuilder();
                StringBuilder cartItemIdsBuf = new StringBuilder();

                boolean hasSuit = false;
                boolean hasOtherStore = false;
                // Goes over every store group's rows. Only checked rows of store "HQ01S116" can be
                // collected. Checked rows of other stores only set hasOtherStore.
                for (String storeId : CartDataRebuildFactory.getInstance().getStoreGroupItemCheckedStatus().keySet()) {
                    List<CartDataRebuildFactory.RebuilderBean> mRebuilderBeans = CartDataRebuildFactory.getInstance().getStoreGroupItemCheckedStatus().get(storeId);
                    if ("HQ01S116".equals(storeId)) {
                        for (CartDataRebuildFactory.RebuilderBean mRebuilderBean : mRebuilderBeans) {
                            if (mRebuilderBean.isChecked) {
                                // Checked rows of view type 7 are counted as suit goods and
                                // skipped.
                                if (mRebuilderBean.itemViewType == 7) {
                                    hasSuit = true;
                                    continue;
                                }
                                if (mRebuilderBean.o instanceof CartItem) {
                                    CartItem mCartItem = (CartItem) mRebuilderBean.o;
                                    // Only the first goods entry of a cart item gives the goods
                                    // number sent.
                                    Goods mGoods = mCartItem.getGoodsList().get(0);
                                    cartItemIdsBuf.append(mCartItem.getId());
                                    cartItemIdsBuf.append(",");
                                    goodsIdsBuf.append(mGoods.getGoodsSn());
                                    goodsIdsBuf.append(",");

                                }
                            }

                        }
                    } else {
                        if (!hasOtherStore) {
                            for (CartDataRebuildFactory.RebuilderBean mRebuilderBean : mRebuilderBeans) {
                                if (mRebuilderBean.isChecked) {
                                    hasOtherStore = true;
                                }
                            }
                        }
                    }
                }

                String goodsIds = goodsIdsBuf.toString();
                String cartItemIds = cartItemIdsBuf.toString();
                // When nothing could be collected, the toast explains why in this order: suit
                // goods, then goods of other stores, then an empty selection.
                if (hasSuit && TextUtils.isEmpty(goodsIds)) {
                    showToast(getActivity(), "套装商品不可点赞！", Toast.LENGTH_SHORT);
                } else if (hasOtherStore && TextUtils.isEmpty(goodsIds)) {
                    showToast(getActivity(), "门店商品不可点赞！", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(goodsIds)) {
                    showToast(getActivity(), "您还未选择商品哦！", Toast.LENGTH_SHORT);
                } else {
                    // Drops the trailing comma left by the loop, so "A1,B2," becomes "A1,B2".
                    if (goodsIds.lastIndexOf(",") == goodsIds.length() - 1) {
                        goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
                    }
                    if (cartItemIds.lastIndexOf(",") == cartItemIds.length() - 1) {
                        cartItemIds = cartItemIds.substring(0, cartItemIds.length() - 1);
                    }
                    // The handler gets hasSuit and hasOtherStore so that the success toast can
                    // name what was skipped.
                    mCartService.cartMoveFavorites(new MoveFavoritesHandler(false, hasSuit, hasOtherStore), mUserId, "HQ01S116", cartItemIds,
                            goodsIds);
                }
                break;
            }
            case R.id.btn_goto_login: {
                Intent login = new Intent(getActivity(), LoginActivity.class);
                startActivity(login);
                break;
            }

            case R.id.tv_go_about:
            case R.id.tv_return_previouspage:
                // The standalone activity broadcasts the go-home action. As a tab, the host is
                // cast to MainActivity and tab 0 is selected.
                if (isCartActivity) {
                    getActivity().sendBroadcast(new Intent("com.dalbelix.action.gohome"));
                } else {
                    ((MainActivity) getActivity()).selectTab(0);
                }
                break;
            case R.id.tv_cart_left_title:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "购物车";
    }

    /**
     * Formats a price through AndroidUtil.numberFormat for the "￥" labels.
     */
    private String formartPrice(double price) {
        return String.valueOf(AndroidUtil.numberFormat(price));
    }

    Handler mRefreshShopperHandler = new ExceptionCatchHandler() {
        @Override
        public void processMessage(Message msg) {
            // Dismisses first, so the overlay goes away whatever reply arrives, including codes
            // that match no case.
            dismissLoadingDialog();
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof CartInfoResponse) {
                            CartInfoResponse response = (CartInfoResponse) msg.obj;
                            // Draws data only when isOk is "0" and both result and data are
                            // present. Any other success reply shows state 4.
                            if ("0".equals(response.getIsOk()) && response.getResult()!=null && response.getResult().getData() != null) {
                                CartInfo info = response.getResult().getData();
                                //缓存购物车信息
                                CartDataRebuildFactory.getInstance().writeCartInfo(info);

                                // The cart counts as empty when the map is missing or empty, or
                                // when the map iterator's first store has no promotion items. Only
                                // that first entry is checked.
                                if (info.getCartMap() == null || info.getCartMap().size() == 0 || info.getCartMap().values().iterator().next() == null
                                        || info.getCartMap().values().iterator().next().getCartPromotionItem() == null
                                        || info.getCartMap().values().iterator().next().getCartPromotionItem().size() == 0) {
                                    // Clears the factory rows. isLoadingBuyAgainBuy is reset so
                                    // that the next non-empty load asks for best-buy goods again.
                                    CartDataRebuildFactory.getInstance().recovery();//清空数据
                                    isLoadingBuyAgainBuy = false;
                                    fl_cart_right_toolbox.setVisibility(View.GONE);
                                    // An empty cart shows the login state when there is no user
                                    // id, and the empty-cart state otherwise.
                                    if(TextUtils.isEmpty(mUserId)){
                                        il_shopper_layout1.setVisibility(View.GONE);
                                        il_shopper_layout2.setVisibility(View.GONE);
                                        il_shopper_layout3.setVisibility(View.VISIBLE);
                                        il_shopper_layout4.setVisibility(View.GONE);
                                    }else{
                                        il_shopper_layout1.setVisibility(View.GONE);
                                        il_shopper_layout2.setVisibility(View.VISIBLE);
                                        il_shopper_layout3.setVisibility(View.GONE);
                                        il_shopper_layout4.setVisibility(View.GONE);
                                    }
                                }else{
                                    il_shopper_layout1.setVisibility(View.VISIBLE);
                                    il_shopper_layout2.setVisibility(View.GONE);
                                    il_shopper_layout3.setVisibility(View.GONE);
                                    il_shopper_layout4.setVisibility(View.GONE);
                                    ll_cart_bottom_layout.setVisibility(View.VISIBLE);
                                    fl_cart_right_toolbox.setVisibility(View.VISIBLE);
                                    //根据购物车数据进行数据填充；
                                    CartDataRebuildFactory.getInstance().fillCartData(info.getCartMap()).build();
                                    mAdapter.notifyDataSetChanged();
                                    // Best-buy goods are fetched only on the first non-empty load
                                    // of a run, not on every reload.
                                    if (!isLoadingBuyAgainBuy) {
                                        isLoadingBuyAgainBuy = true;
                                        bestbuy();
                                    }

                                    initBottomView(info);
                                }
                            }else{
                                il_shopper_layout1.setVisibility(View.GONE);
                                il_shopper_layout2.setVisibility(View.GONE);
                                il_shopper_layout3.setVisibility(View.GONE);
                                il_shopper_layout4.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // A relogin reply shows the login state and leaves the rows as they were.
                    case ResponseCode.RELOGIN:
                        il_shopper_layout1.setVisibility(View.GONE);
                        il_shopper_layout2.setVisibility(View.GONE);
                        il_shopper_layout3.setVisibility(View.VISIBLE);
                        il_shopper_layout4.setVisibility(View.GONE);
                        break;
                    case ResponseCode.ERROR:
                        il_shopper_layout1.setVisibility(View.GONE);
                        il_shopper_layout2.setVisibility(View.GONE);
                        il_shopper_layout3.setVisibility(View.GONE);
                        il_shopper_layout4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    };

    /**
     * Appends the returned goods to the factory rows and redraws. Failures and empty lists change
     * nothing, and this handler never touches the loading overlay.
     */
    private Handler mBestbuyHandler = new ExceptionCatchHandler() {
        @Override
        public void processMessage(Message msg) {
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof BestbuyGoodsResponse) {
                            BestbuyGoodsResponse response = (BestbuyGoodsResponse) msg.obj;
                            if ("0".equals(response.getIsOk())) {
                                List<BestbuyGoods> bbgs = response.getResult().getData();
                                if (bbgs != null && bbgs.size() > 0) {
                                    CartDataRebuildFactory.getInstance().fillBuyAgainBuyData(bbgs).build();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Receives row events from the adapter. Calls that change the cart mostly use
     * BaseHandler(true) with the overlay, so the cart reloads from the server on success.
     */
    CartAdapterItemViewBuilder.OnItemViewEventListener mOnItemViewEventListener = new CartAdapterItemViewBuilder.OnItemViewEventListener() {
        @Override
        public void onModifyGroupCheckedStatus(String storeId, int checkStatus) {
            // Sends a check status for a single store group. The checkout select-all button also
            // uses this request, with a fixed store id.
            mCartService.allCheckboxStatus(new BaseHandler(true), mUserId, null, checkStatus + "", storeId);
            showLoadingDialog();
        }

        @Override
        public void onSelectGift(String storeId, PromotionsInfo gift) {
            goSkipGiftList(storeId, gift);
        }

        @Override
        public void onGatherBill(String storeId, PromotionsInfo gift) {
            goSkipGatherBill(gift);
        }

        @Override
        public void onModifyCartItemCheckedStatus(String storeId, CartItem cartItem, int checkStatus) {
            mCartService.itemCheckboxStatus(new BaseHandler(true), mUserId, cartItem.getId(), checkStatus + "", storeId);
            showLoadingDialog();
        }

        @Override
        public void onGetSamePromoTypeGoodsList(String storeId, String promoId, String promoName) {
            goSkipPromoList(promoId, promoName);
        }

        // BaseHandler(false) only dismisses the overlay on success and does not reload the cart.
        @Override
        public void onModifyPromotion(String storeId, CartItem cartItem, PromotionsInfo pis) {
            mCartService.modifyPrivilege(new BaseHandler(false), mUserId, storeId, cartItem.getId(), pis.getRuleVersion() + "");
        }

        @Override
        public void onUsingCoupon(String storeId, CartItem cartItem) {
            // Items without goods are ignored. Otherwise the coupon query uses the first goods
            // entry's brand code.
            if (cartItem.getGoodsList() == null || cartItem.getGoodsList().size() == 0) {
                return;
            }
            mCartService.getCartCoupon(new GetUseCouponHandler(storeId, cartItem), mUserId, cartItem.getId(), cartItem.getGoodsList().get(0).getBrandCode(), storeId);
        }

        @Override
        public void onCartItemViewOnClick(String storeId, Goods mGoods) {
            goSkipGoodDetail(storeId, mGoods.getGoodsSn(), mGoods.getImageUrl());
        }

        @Override
        public void onBuyAgainBuyItemOnclick(String storeId, BestbuyGoods mGoods) {
            goSkipGoodDetail(storeId, mGoods.getProductSysCode(), mGoods.getProductUrl());
        }

        @Override
        public void onAllCheckedStatus(boolean checked) {
            cb_select_all_edit.setChecked(checked);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCleanInvalidCartItem(String storeGroupIds) {
            mCartService.storeCartBatchRemoveGoods(new BaseHandler(true), mUserId, storeGroupIds);
            showLoadingDialog();
        }

        @Override
        public void onModifyGoodsNum(String storeId, CartItem cartItem) {
            // Sends the item's current quantity as a string. ModifyGoodsNumHandler does not reload
            // the cart.
            mCartService.modifyGoodsNum(new ModifyGoodsNumHandler(cartItem), mUserId, storeId,
                    cartItem.getId(), String.valueOf(cartItem.getQuantity()));
        }

        @Override
        public void showToast_(String msg) {
            CartFragment.this.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        }

        @Override
        public void onMoveFavorites(String storeId, CartItem mCartItem, Goods mGoods) {
            // Moving to favorites needs a user id. Without one, only a toast is shown.
            if (TextUtils.isEmpty(mUserId)) {
                CartFragment.this.showToast(getActivity(), "用户未登录！", Toast.LENGTH_SHORT);
            } else {
                mCartService.cartMoveFavorites(new MoveFavoritesHandler(false, false, false),
                        mUserId, storeId, mCartItem.getId(), mGoods.getGoodsSn());
            }
        }

        @Override
        public void onDelete(String storeId, CartItem mCartItem) {
            // Reloads the cart on success without showing the overlay first.
            mCartService.removeGoods(new BaseHandler(true), mUserId, storeId, mCartItem.getId());
        }

        @Override
        public void goStoreGoodsList(StoreInfo mStoreInfo) {
            goSkipStoreGoodsList(mStoreInfo);
        }
    };

    /**
     * isCal is set back before anything else, so checkout can be tapped again whatever the
     * outcome.
     */
    private Handler mGetDefaultAddressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isCal = true;
            int addressType = CartDataRebuildFactory.getInstance().getUserAddressType(getActivity());
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        DefaultAddressResponse defaultAddressResponse =
                                (DefaultAddressResponse) msg.obj;
                        // Only a reply with isOk "0" goes to order confirmation. Any other success
                        // reply, ERROR or WARN opens address creation with request code 4 and the
                        // user's address type.
                        if (defaultAddressResponse != null &&
                                defaultAddressResponse.getIsOk().equals("0")) {
                            Intent orderIntent = new Intent(getActivity(),
                                    OrderConfirmActivity.class);
                            startActivity(orderIntent);
                        } else {
                            Intent intentAdd = new Intent(getActivity(),
                                    ChooseProvinceCityAreaActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("flag", "add_address");
                            bundle1.putInt("addressType", addressType);
                            intentAdd.putExtras(bundle1);
                            startActivityForResult(intentAdd, 4);
                        }
                        break;
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        Intent intent = new Intent(getActivity(),
                                ChooseProvinceCityAreaActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "add_address");
                        bundle.putInt("addressType", addressType);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 4);
                        break;
                    case ResponseCode.RELOGIN:
                        UIDataUtil.goLogin(getActivity());
                        break;
                }
            }
        }
    };

    private void goSkipGoodDetail(String storeId, String goodsSn, String imageUrl) {
        // Walks the activity stack from top to bottom and pops every GoodsDetailActivity. Going
        // backwards means each pop only shifts entries that were already visited. Then a new
        // detail screen opens for the chosen goods.
        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
            Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
            if (activity instanceof GoodsDetailActivity) {
                ActivityStackManager.getService().popActivity(i);
            }
        }

        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("productId", goodsSn);
        intent.putExtra("storeId", storeId);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }

    private void goSkipStoreGoodsList(StoreInfo mStoreInfo) {
        // Opens the goods list for one store, with the store id as channelCode and the store name
        // as the title.
        Intent search = new Intent(getActivity(), SearchGoodsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cname", mStoreInfo.getStoreName());
        bundle.putString("channelCode", mStoreInfo.getStoreId());
        search.putExtras(bundle);
        startActivity(search);
    }

    private void goSkipPromoList(String promoId, String promoName) {
        Intent search = new Intent(getActivity(), SearchGoodsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cname", "活动列表");
        bundle.putString("promotionId", promoId);
        bundle.putString("promotionName", promoName);
        search.putExtras(bundle);
        startActivity(search);
    }

    private void goSkipGiftList(String storeId, PromotionsInfo gift) {
        // Started with request code 6, so a RESULT_OK from the gift screen reloads the cart in
        // onActivityResult.
        Intent search = new Intent(getActivity(), GiftActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cname", gift.getPromoName());
        bundle.putString("promotionId", gift.getPromoId());
        bundle.putString("storeId", storeId);
        search.putExtras(bundle);
        startActivityForResult(search, 6);
    }

    private void goSkipGatherBill(PromotionsInfo gift) {
        Intent search = new Intent(getActivity(), SearchGoodsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cname", "活动列表");
        bundle.putString("promotionId", gift.getPromoId());
        bundle.putString("promotionName", gift.getPromoName());
        search.putExtras(bundle);
        startActivity(search);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                if (UIDataUtil.ADD_ADDRESS_SUCCESS) {
                    Intent orderIntent = new Intent(getActivity(), OrderConfirmActivity.class);
                    startActivity(orderIntent);
                } else {
                    CartFragment.this.showToast(getActivity(), "结算需先创建地址", Toast.LENGTH_SHORT);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    refreshShopper();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取使用优惠券数据处理
     */
    class GetUseCouponHandler extends Handler {

        /**
         * Remembers the store and cart item the coupon query was sent for, so the dialog can apply
         * the choice to that item.
         */
        private CartItem mCartItem;
        private String storeId;

        public GetUseCouponHandler(String storeId, CartItem mCartItem) {
            this.mCartItem = mCartItem;
            this.storeId = storeId;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (getActivity() != null) {
                    switch (msg.what) {
                        case ResponseCode.SUCCESS:
                            if (msg.obj instanceof CouponResponse) {
                                CouponResponse response = (CouponResponse) msg.obj;
                                if ("0".equals(response.getIsOk())) {
                                    if (response.getResult() != null) {
                                        List<Coupon> coupons = response.getResult();
                                        if (coupons != null && coupons.size() != 0) {
                                            for (int i = 0; i < coupons.size(); i++) {
                                                // Coupons with status 1 start ticked in the dialog.
                                                if (1 == coupons.get(i).getStatus()) {
                                                    coupons.get(i).setChecked(true);
                                                }
                                            }
                                            // The coupons are prepared even when a dialog is
                                            // already open, but that case returns without opening
                                            // a second one.
                                            if (mCartCouponsDialog != null && mCartCouponsDialog.isShowing()) {
                                                return;
                                            }

                                            // The item quantity is passed to the dialog together
                                            // with the coupon list.
                                            mCartCouponsDialog = new CartCouponsDialog(getActivity(), coupons, mCartItem.getQuantity());
                                            mCartCouponsDialog.setListener(new CartCouponsDialog.OnSelectedListener() {
                                                @Override
                                                public void onChecked(String couponsNos) {
                                                    mCartCouponsDialog.dismiss();
                                                    // The chosen coupon numbers are sent for the
                                                    // remembered item. BaseHandler(true) reloads the
                                                    // cart on success.
                                                    mCartService.useOrCancelCoupon(new BaseHandler(true),
                                                            mUserId, mCartItem.getId(), couponsNos, storeId);
                                                    showLoadingDialog();
                                                }
                                            });
                                            mCartCouponsDialog.show();
                                        } else {
                                            CartFragment.this.showToast(getActivity(), "该商品无可使用的打折券！", Toast.LENGTH_SHORT);
                                        }
                                    } else {
                                        CartFragment.this.showToast(getActivity(), "该商品无可使用的打折券！", Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                            break;
                        case ResponseCode.RELOGIN:
                            UIDataUtil.goLogin(getActivity());
                            break;
                        default:
                            // Reply codes other than success and relogin only remove any loading
                            // overlay.
                            dismissLoadingDialog();
                            break;
                    }
                }
            } catch (Exception e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * 移入收藏夹数据处理
     */
    class MoveFavoritesHandler extends Handler {
        /**
         * These flags only choose the wording of the success toast. When all are false, the plain
         * "点赞成功！" text is shown.
         */
        private boolean hasGift;
        private boolean hasSuit;
        private boolean hasOtherStore;

        public MoveFavoritesHandler(boolean hasGift, boolean hasSuit, boolean hasOtherStore) {
            this.hasGift = hasGift;
            this.hasSuit = hasSuit;
            this.hasOtherStore = hasOtherStore;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (getActivity() != null) {
                    dismissLoadingDialog();
                    switch (msg.what) {
                        case ResponseCode.SUCCESS:
                            if (msg.obj instanceof BaseResponse) {
                                BaseResponse result = (BaseResponse) msg.obj;
                                String text = "点赞成功！";
                                if (result != null && "0".equals(result.getIsOk())) {
                                    // Each combination of the three flags that has at least one
                                    // set maps to one message. For example, hasSuit alone gives
                                    // the message about suit goods only.
                                    if (hasGift && hasSuit && hasOtherStore) {
                                        text = "套装商品，赠品和门店商品不能点赞，其他商品已点赞！";
                                    } else if (hasGift && hasSuit && !hasOtherStore) {
                                        text = "套装商品和赠品不能点赞，其他商品已点赞！";
                                    } else if (!hasGift && hasSuit && hasOtherStore) {
                                        text = "套装商品和门店商品不能点赞，其他商品已点赞！";
                                    } else if (hasGift && !hasSuit && hasOtherStore) {
                                        text = "赠品和门店商品不能点赞，其他商品已点赞！";
                                    } else if (hasGift && !hasSuit && !hasOtherStore) {
                                        text = "赠品不能点赞，其他商品已点赞！";
                                    } else if (!hasGift && hasSuit && !hasOtherStore) {
                                        text = "套装商品不能点赞，其他商品已点赞！";
                                    } else if (!hasGift && !hasSuit && hasOtherStore) {
                                        text = "门店商品不能点赞，其他商品已点赞！";
                                    }
                                    CartFragment.this.showToast(getActivity(), text, Toast.LENGTH_SHORT);
                                    // A successful move reloads the cart, so the moved items
                                    // disappear and the totals are computed again.
                                    refreshShopper();
                                } else {
                                    // A rejected request shows the server message only when it is
                                    // not blank.
                                    if (result != null && StringUtils.isNotBlank(result.getMsg())) {
                                        CartFragment.this.showToast(getActivity(), "" + result.getMsg(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                            break;
                        case ResponseCode.RELOGIN:
                            UIDataUtil.goLogin(getActivity());
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改商品数量
     */
    class ModifyGoodsNumHandler extends ExceptionCatchHandler {
        /**
         * The item whose quantity was sent. Its error code decides whether a stock warning is
         * shown.
         */
        CartItem mCartItem;

        public ModifyGoodsNumHandler(CartItem mCartItem) {
            this.mCartItem = mCartItem;
        }

        @Override
        public void processMessage(Message msg) {
            if (getActivity() != null) {
                dismissLoadingDialog();
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof CartGoodsNumModifyResultResponse) {
                            CartGoodsNumModifyResultResponse response = ((CartGoodsNumModifyResultResponse) msg.obj);
                            if ("0".equals(response.getIsOk())) {
                                // When the item carries error code 506, the code is reset to 0 so
                                // the warning shows once, and the toast names the inventory limit.
                                // For example, an inventory of 3 gives "最多只能购买 3件哦。".
                                if (mCartItem.getErrorCode() == 506) {
                                    mCartItem.setErrorCode(0);
                                    CartFragment.this.showToast(getActivity(), "库存紧张，最多只能购买 " + mCartItem.getInventory() + "件哦。", Toast.LENGTH_SHORT);
                                }
                            }
                        }
                        break;
                    case ResponseCode.RELOGIN:
                        UIDataUtil.goLogin(getActivity());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 功能Handler：删除、全选、单选处理
     */
    class BaseHandler extends Handler {
        /**
         * When true, a successful reply reloads the cart through refreshShopper. The overlay
         * already shown stays up until that reload answers, because a second show is ignored.
         */
        boolean refreshCart = true;

        public BaseHandler(boolean refreshCart) {
            this.refreshCart = refreshCart;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (getActivity() != null) {
                    switch (msg.what) {
                        case ResponseCode.SUCCESS:
                            if (msg.obj instanceof BaseResponse) {
                                BaseResponse result = ((BaseResponse) msg.obj);
                                // isOk "0" counts as success. Any other value dismisses the
                                // overlay and shows the server message.
                                if ("0".equals(result.getIsOk())) {
                                    if (refreshCart) {
                                        refreshShopper();
                                    } else {
                                        dismissLoadingDialog();
                                    }
                                } else {
                                    dismissLoadingDialog();
                                    CartFragment.this.showToast(getActivity(), "" + result.getMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                            break;
                        case ResponseCode.RELOGIN:
                            UIDataUtil.goLogin(getActivity());
                            break;
                        default:
                            // ERROR and other reply codes only remove the overlay, and the cart is
                            // not reloaded.
                            dismissLoadingDialog();
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply still removes the overlay, so the screen
                // is not left blocked.
                dismissLoadingDialog();
                e.printStackTrace();
            }
        }
    }
}
