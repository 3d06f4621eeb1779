/*
 * Shows the shopping cart, switching one RecyclerView between the cart list and a two-column grid
 * of recommended goods. Each resume triggers a refresh through the presenter when a user is logged
 * in, and the empty state otherwise. The presenter reports back through onRefreshCartReturn,
 * onRefreshCartError and onSearchReturn. A non-empty cart fills the tips line, the select-all
 * icon, the price span and the bottom bar. A manage-mode flag switches the bottom bar between
 * settling and deleting or moving items to favorites, and item callbacks from both adapters go
 * straight to the presenter.
 */
package com.mireno.activity.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentShoppingCartBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.adapter.CartEmptyRecommendAdapter;
import com.mireno.activity.ui.adapter.ShoppingAdapter;
import com.mireno.activity.ui.callback.AddCartCallback;
import com.mireno.activity.ui.callback.CartClickCallback;
import com.mireno.activity.ui.callback.CartEmptyCallback;
import com.mireno.activity.ui.entity.CartBean;
import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.DeleteGoodsBean;
import com.mireno.activity.ui.entity.PromotionInfoBean;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.entity.ShoppingResultBean;
import com.mireno.activity.ui.iView.IShoppingCartView;
import com.mireno.activity.ui.presenter.ShoppingCartPresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment<FragmentShoppingCartBinding, ShoppingCartPresenter> implements IShoppingCartView, CartClickCallback, AddCartCallback, CartEmptyCallback, View.OnClickListener {

    /**
     * Created on the first recommendation result and refilled with resetList afterwards, so the
     * same instance survives switches back from the cart list.
     */
    private CartEmptyRecommendAdapter recommendAdapter;
    private ShoppingAdapter shoppingAdapter;
    /**
     * Shared cart spacing, created lazily in initCartRecycleView and removed again when the list
     * turns into the recommendation grid, so the cart gaps never apply to the grid.
     */
    private RecyclerView.ItemDecoration cartItemDecoration;
    /**
     * True while the bottom bar offers delete and move-to-favorites; the title's right text
     * toggles it, and the empty state always resets it to false.
     */
    private boolean isManaged;
    /**
     * Holds whether the cart reported check status 1; the select-all button sends the opposite
     * value.
     */
    private boolean isChecked;
    /**
     * Selected goods count from the last cart result; it feeds the delete and settle labels, which
     * onClick later reads back to tell whether anything is selected.
     */
    private int selectNumber;
    /**
     * Kept so initManageState can bring the discount line back when manage mode is switched off.
     */
    private double totalDiscountPrice;

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    protected ShoppingCartPresenter setupPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        binding.titleView.setListener(this);
        binding.titleView.setTitle(R.string.shopping_car);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the cart in step with the server whenever the fragment
        // returns to the foreground.
        if (UserCenter.isLogin()) {
            presenter.refreshCart();
        } else {
            initEmptyContent();
        }
    }

    private void initEmptyContent() {
        // Leaves manage mode and hides the cart-only views. The host's badge is set to zero only
        // when the host is MainActivity.
        isManaged = false;
        presenter.getSearchProductList();
        binding.titleView.setRightText(0);
        binding.tips.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).onCartCountReturn(0);
    }

    @Override
    public void onSearchReturn(SearchGoodsInfoResponse response) {
        if (response != null) {
            initRecommendRecyclerView(response.getList());
        }
    }

    /**
     * The adapter instance and the layout are handled separately. For example, after a cart was
     * shown the attached adapter is a ShoppingAdapter, so the grid manager is set and the cart
     * decoration removed. Later calls, with the grid already attached, only swap the list.
     */
    private void initRecommendRecyclerView(List<SearchStoreGoodsInfo> list) {
        if (recommendAdapter == null) {
            recommendAdapter = new CartEmptyRecommendAdapter(list, this);
        } else {
            recommendAdapter.resetList(list);
        }
        if (!(binding.recyclerView.getAdapter() instanceof CartEmptyRecommendAdapter)) {
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            if (cartItemDecoration != null) {
                binding.recyclerView.removeItemDecoration(cartItemDecoration);
            }
            binding.recyclerView.setAdapter(recommendAdapter);
        }
    }

    @Override
    public void onRefreshCartError() {
        // A failed refresh shows the same empty state as a logged-out user.
        initEmptyContent();
    }

    @Override
    public void onRefreshCartReturn(ShoppingResultBean bean) {
        // A null result or an empty cart map both fall back to the empty state. A filled cart also
        // asks MainActivity to fetch the badge count again.
        if (bean != null && MapUtils.isNotEmpty(bean.getCartMap())) {
            initContent(bean);
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).getCartCount();
        } else {
            initEmptyContent();
        }
    }

    private void initContent(ShoppingResultBean bean) {
        // totalDiscountPrice must be set before initManageState, which reads it. selectNumber is
        // only set afterwards, so the settle label set there still uses the previous count until
        // it is rewritten at the end of this method.
        totalDiscountPrice = bean.getTotaldiscountPrice();
        initManageState();
        binding.tips.setVisibility(View.VISIBLE);
        binding.tips.setText(getString(R.string.shopping_goods_count, bean.getTotalGoodsCount()));
        initCartRecycleView(bean.getCartMap());
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // Only check status 1 counts as all selected; any other value shows the unchecked icon.
        isChecked = bean.getCheckStatus() == 1;
        selectNumber = bean.getTotalGoodsNumber();
        binding.select.setCompoundDrawablesRelativeWithIntrinsicBounds(isChecked ? R.mipmap.select_checked : R.mipmap.select_unchecked, 0, 0, 0);
        initPrice(selectNumber, bean.getTotalPrice());
        // The discount line shows only outside manage mode and only for a positive discount.
        if (totalDiscountPrice > 0 && !isManaged) {
            binding.discounted.setVisibility(View.VISIBLE);
            binding.discounted.setText(getString(R.string.discounted, NumberUtil.formatMoney(totalDiscountPrice)));
        } else {
            binding.discounted.setVisibility(View.GONE);
        }
        // With 3 selected items the labels use the counted strings, such as delete_item with 3.
        // With 0 they are the plain delete and settle strings, which is what onClick compares
        // against.
        binding.delete.setText(selectNumber > 0 ? getString(R.string.delete_item, selectNumber) : getString(R.string.delete));
        binding.button.setText(isManaged ? getString(R.string.move_favorite) : (selectNumber > 0 ? getString(R.string.settle_item, selectNumber) : getString(R.string.settle)));
    }

    /**
     * The layout manager and decoration are set only when switching from another adapter, so
     * repeated refreshes never add the same decoration twice.
     */
    private void initCartRecycleView(Map<String, CartBean> cartMap) {
        if (shoppingAdapter == null) {
            shoppingAdapter = new ShoppingAdapter(getCartBeans(cartMap), this);
        } else {
            shoppingAdapter.resetList(getCartBeans(cartMap));
        }
        if (!(binding.recyclerView.getAdapter() instanceof ShoppingAdapter)) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            if (cartItemDecoration == null) {
                cartItemDecoration = new SpaceItemDecoration(false);
            }
            binding.recyclerView.addItemDecoration(cartItemDecoration);
            binding.recyclerView.setAdapter(shoppingAdapter);
        }
    }

    /**
     * Collects the map's values in its iteration order and skips null entries, so the list can be
     * shorter than the map.
     */
    private List<CartBean> getCartBeans(Map<String, CartBean> cartMap) {
        List<CartBean> cartBeans = new ArrayList<>();
        for (Map.Entry<String, CartBean> entry : cartMap.entrySet()) {
            CartBean cartBean = entry.getValue();
            if (cartBean != null) {
                cartBeans.add(cartBean);
            }
        }
        return cartBeans;
    }

    /**
     * The "without postage" prefix appears only when something is selected. It is followed by the
     * total label, the currency sign and the formatted total, sized 12, 10 and 16 with the sp flag
     * set.
     */
    private void initPrice(int selectNumber, double totalPrice) {
        SpanUtils utils = SpanUtils.with(binding.price);
        if (selectNumber > 0) {
            utils.append(getString(R.string.without_postage)).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.e666666)).appendSpace(SizeUtils.dp2px(4));
        }
        utils.append(getString(R.string.shopping_total)).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.e333333))
                .append(getString(R.string.rmb)).setFontSize(10, true).setForegroundColor(getResources().getColor(R.color.ff4554))
                .append(NumberUtil.formatMoney(totalPrice)).setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.ff4554))
                .create();
    }

    private void initManageState() {
        // In manage mode the title's right text shows confirm_register and the price and discount
        // lines are hidden. In normal mode it shows management and the delete button is hidden.
        if (isManaged) {
            binding.titleView.setRightText(R.string.confirm_register, 0, R.color.ff4554);
            binding.price.setVisibility(View.GONE);
            binding.discounted.setVisibility(View.GONE);
            binding.delete.setVisibility(View.VISIBLE);
            binding.button.setText(getString(R.string.move_favorite));
        } else {
            binding.titleView.setRightText(R.string.management, 0, R.color.e333333);
            binding.price.setVisibility(View.VISIBLE);
            binding.discounted.setVisibility(totalDiscountPrice > 0 ? View.VISIBLE : View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.button.setText(selectNumber > 0 ? getString(R.string.settle_item, selectNumber) : getString(R.string.settle));
        }
    }

    @Override
    public void onEmptyGoClicked() {
        // The empty-cart go action just dispatches a back press to the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // The title's right text is the manage-mode toggle.
                isManaged = !isManaged;
                initManageState();
                break;
            case R.id.delete:
                // Selection is detected from the delete label: it equals the plain delete string
                // only when selectNumber was 0. A null adapter also gives the toast.
                if (shoppingAdapter != null && !binding.delete.getText().toString().equalsIgnoreCase(getString(R.string.delete))) {
                    List<DeleteGoodsBean> deleteGoodsBeans = shoppingAdapter.getDeleteGoodsBeans();
                    if (!isListEmpty(deleteGoodsBeans)) {
                        presenter.showDeleteDialog(null, null, deleteGoodsBeans);
                    }
                } else {
                    showToast(R.string.choose_product);
                }
                break;
            case R.id.button:
                // The button acts on its current label. move_favorite means manage mode, and plain
                // settle means nothing is selected. Any other label is a counted settle string and
                // opens order confirmation with request code 2.
                String content = binding.button.getText().toString();
                if (content.equalsIgnoreCase(getString(R.string.move_favorite))) {
                    if (!binding.delete.getText().toString().equalsIgnoreCase(getString(R.string.delete))) {
                        if (shoppingAdapter != null) {
                            presenter.batchAddCollectRecord(shoppingAdapter.getBatchAddCollectBean(), shoppingAdapter.getDeleteGoodsBeans());
                        }
                    } else {
                        showToast(R.string.choose_product);
                    }
                } else if (content.equalsIgnoreCase(getString(R.string.settle))) {
                    showToast(R.string.choose_product);
                } else {
                    ActivityUtils.startActivityForResult(this, ConfirmOrderActivity.class, 2);
                }
                break;
            case R.id.select:
                // Sends 1 when the cart is not all checked and 0 when it is, with no item id.
                presenter.updateCartItemStatus(null, !isChecked ? 1 : 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddedCart(String storeId, String productCode) {
        // Adding a recommended product needs a logged-in user; otherwise the login screen opens.
        if (UserCenter.isLogin()) {
            presenter.showChooseSizeColorDialog(storeId, productCode, "", false);
        } else {
            ActivityUtil.startLogin();
        }
    }

    @Override
    public void onCountChanged(String channelCode, String cartItemId, int count) {
        presenter.modifyProductCount(channelCode, cartItemId, count);
    }

    @Override
    public void onLongClicked(String channelCode, String cartItemId, String productSysCode, double salePrice, double marketPrice, String imageUrl, String goodsName) {
        presenter.showFunctionDialog(channelCode, cartItemId, productSysCode, salePrice, marketPrice, imageUrl, goodsName);
    }

    @Override
    public void onChecked(String channelCode, String cartItemId, int operation) {
        presenter.checkCartItemStatus(channelCode, cartItemId, operation);
    }

    @Override
    public void onCartChecked(String channelCode, List<String> cartItemIds, boolean isChecked) {
        // The flag is inverted the same way as the select-all button: 1 when the callback's
        // isChecked is false, 0 otherwise.
        presenter.checkCartMultiItemStatus(channelCode, cartItemIds, !isChecked ? 1 : 0);
    }

    @Override
    public void onViewSimilar(String categoryId) {
        Bundle bundle = new Bundle();
        // Opens a goods search filtered by the category id under the view_similar title.
        bundle.putString("cid", categoryId);
        bundle.putString("title", getString(R.string.view_similar));
        SearchGoodsActivity.start(bundle, true);
    }

    @Override
    public void onDiscountCouponClicked(String channelCode, String cartItemId, int goodsNum, double price, double marketPrice, List<CouponBean> couponBeans) {
        presenter.getCouponList(channelCode, cartItemId, goodsNum, price, marketPrice, couponBeans);
    }

    @Override
    public void onOrderClicked(String channelCode, String promoId, String cartItemIds, int ruleVersion) {
        // Argument order differs from the callback: cartItemIds comes before ruleVersion, and 1 is
        // passed as a fixed extra value.
        presenter.goOrder(channelCode, cartItemIds, ruleVersion, 1, promoId);
    }

    @Override
    public void onChooseGiveawayClicked(String channelCode, String cartItemId, String promoId) {
        presenter.getGiftGoodsListInfo(channelCode, cartItemId, promoId);
    }

    @Override
    public void onClearClicked(List<String> cartItemIds) {
        // Clearing goods needs confirmation; only the positive button calls the presenter with the
        // given ids.
        CommonDialog.Builder.with(getContext())
                .showClose(true)
                .setTitle(R.string.is_delete_sure)
                .setContent(R.string.is_delete_collect_goods)
                .setContentGravity(Gravity.CENTER)
                .setNegativeText(android.R.string.cancel)
                .setPositiveText(R.string.confirm)
                .setPositiveClickListener((v) -> presenter.clearInvalidGoods(cartItemIds)).show();
    }

    @Override
    public void onContentClick(String channelCode, String productSysCode, String cartItemId) {
        // Tapping a cart item reuses the size and color dialog, passing the item id and true.
        // onAddedCart instead passes an empty id and false.
        presenter.showChooseSizeColorDialog(channelCode, productSysCode, cartItemId, true);
    }

    @Override
    public void onChoosePromotion(String channelCode, String cartItemId, List<PromotionInfoBean> promotionInfoBeans) {
        presenter.showChoosePromotionDialog(channelCode, cartItemId, promotionInfoBeans);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Adds a 12dp top gap above each item except adapter position 0. In grid mode the items after
     * position 0 also get a 6dp side inset. For example, position 1 gets a right inset because
     * (1+1)%2 is 0, and position 2 gets a left inset.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private boolean isGrid;

        public SpaceItemDecoration(boolean isGrid) {
            this.isGrid = isGrid;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A view with no adapter position gets -1 here, which is not 0, so it still receives
            // the top gap.
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.top = SizeUtils.dp2px(12);
            }
            if (isGrid) {
                if (position == 0) {
                    return;
                }
                int space = SizeUtils.dp2px(6);
                if ((position + 1) % 2 == 0) {
                    outRect.right = space;
                } else {
                    outRect.left = space;
                }
            }
        }
    }
}
