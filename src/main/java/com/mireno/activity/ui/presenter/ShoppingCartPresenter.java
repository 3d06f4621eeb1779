/*
 * Cart screen presenter: each cart change (add, remove, quantity, attributes, selection,
 * promotion, coupon, gift, move to favorites) is sent through HttpManager and then followed by a
 * full cart reload that reaches the view through onRefreshCartReturn. Most changes share the
 * callback built by getRefreshCartCallback, so success always ends in refreshCart and a server
 * error shows a toast. Dialogs (coupon, gift, promotion, size/color, function menu, delete
 * confirm) are built here from the presenter's context, and their choices call back into the same
 * change methods. The only shared state is the last size/color selector, which that callback hides
 * after any successful change.
 */
package com.mireno.activity.ui.presenter;

import android.view.Gravity;

import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.dialog.ChooseDiscountCouponDialog;
import com.mireno.activity.dialog.ChooseGiftDialog;
import com.mireno.activity.dialog.ChoosePromotionDialog;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.FunctionDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.entity.BatchAddCollectBean;
import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.DeleteGoodsBean;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.PromotionInfoBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SelectPackageBean;
import com.mireno.activity.ui.entity.ShoppingGiftBean;
import com.mireno.activity.ui.entity.ShoppingGiftListBean;
import com.mireno.activity.ui.entity.ShoppingResultBean;
import com.mireno.activity.ui.iView.IShoppingCartView;
import com.mireno.activity.util.GoodsSizeSelectUtil;
import com.mireno.activity.util.GsonUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<IShoppingCartView> {
    /**
     * Holds the most recently created size/color selector so a later successful cart change can
     * close its popup; it stays null until showChooseSizeColorDialog runs, and each call replaces
     * it.
     */
    private GoodsSizeSelectUtil mGoodsSizeSelectUtil;

    public ShoppingCartPresenter(IShoppingCartView view) {
        super(view);
    }

    /**
     * Reloads the whole cart; success passes the data to the view, and a server error only tells
     * the view that the reload failed.
     */
    public void refreshCart() {
        HttpManager.refreshCart(new ResultCallback<ShoppingResultBean>() {
            @Override
            protected void onResult(ShoppingResultBean data) {
                view.onRefreshCartReturn(data);
            }

            @Override
            protected void onServerError(String errorMsg) {
                view.onRefreshCartError();
            }
        });
    }

    /**
     * Runs one fixed product query: page 1, 10 items, sort field 2, sort type -1, a fixed channel
     * code; nothing is passed in, so every call asks for the same page.
     */
    public void getSearchProductList() {
        QueryBuilder builder = new QueryBuilder();
        builder.setPageNo(1);
        builder.setPageSize(10);
        builder.setSortField(2);
        builder.setSortType(-1);
        builder.setChannelCode("HQ01S116");
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse data) {
                view.onSearchReturn(data);
            }
        });
    }

    /**
     * Arguments are forwarded unchanged in the same order; the shared refresh callback reloads the
     * cart on success.
     */
    public void addProduct(int type, int amount, int source, int channelId, String data, String promoId) {
        HttpManager.addProduct(type, amount, source, channelId, data, promoId, getRefreshCartCallback());
    }

    /**
     * 移除商品
     */
    public void removeProduct(String channelCode, String cartItemId) {
        HttpManager.removeProduct(channelCode, cartItemId, getRefreshCartCallback());
    }

    public void removeBatchProduct(List<DeleteGoodsBean> beans) {
        HttpManager.removeBatchProduct(beans, getRefreshCartCallback());
    }

    public void updateCartItemStatus(String channelCode, int status) {
        HttpManager.updateCartItemStatus(channelCode, status, getRefreshCartCallback());
    }

    public void modifyProductCount(String channelCode, String cartItemId, int count) {
        HttpManager.modifyProductCount(channelCode, cartItemId, count, getRefreshCartCallback());
    }

    /**
     * 修改购物车商品选中状态
     */
    public void checkCartItemStatus(String channelCode, String cartItemId, int operation) {
        HttpManager.checkCartItemStatus(channelCode, cartItemId, operation, getRefreshCartCallback());
    }

    /**
     * Wraps each id with the same type into one request, e.g. ids ["a","b"] with type 1 give beans
     * (1,"a") and (1,"b"); a null or empty list still sends the request with no beans.
     */
    public void checkCartMultiItemStatus(String channelCode, List<String> cartItemIds, int type) {
        List<SelectPackageBean> beans = new ArrayList<>();
        if (!isListEmpty(cartItemIds)) {
            for (String cartItemId : cartItemIds) {
                beans.add(new SelectPackageBean(type, cartItemId));
            }
        }
        HttpManager.checkCartMultiItemStatus(channelCode, beans, getRefreshCartCallback());
    }

    /**
     * A null or empty cart item id returns at once with no request. When isFromBook is true the
     * base onSubscribe step is skipped and no cart reload follows success, because goOrder leaves
     * the cart screen straight after this call.
     */
    public void choosePromoInfo(String channelCode, String cartItemId, int promoActivityId, int channelId, boolean isFromBook) {
        if (isEmpty(cartItemId)) {
            return;
        }
        HttpManager.choosePromoInfo(channelCode, cartItemId, promoActivityId, channelId, new ResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!isFromBook) {
                    super.onSubscribe(d);
                }
            }

            @Override
            protected void onResult(String data) {
                if (!isFromBook) {
                    refreshCart();
                }
            }
        });
    }

    /**
     * The promotion choice is only started here, not awaited: the search screen opens straight
     * away, so it can open before the server has stored the choice.
     */
    public void goOrder(String channelCode, String cartItemId, int promoActivityId, int channelId, String channelName) {
        choosePromoInfo(channelCode, cartItemId, promoActivityId, channelId, true);//先提交
        SearchGoodsActivity.startFromCart(channelCode, channelName, promoActivityId);
    }

    public void modifyProductAttr(String channelCode, String cartItemId, String productId, String color, String size) {
        HttpManager.modifyProductAttr(channelCode, cartItemId, productId, color, size, getRefreshCartCallback());
    }

    /**
     * Fetches the coupons that apply, then opens a chooser seeded with the coupons already in use
     * and the quantity and prices. Whatever the user confirms is turned into a list of card
     * numbers and sent through useCoupon; a null or empty selection sends an empty list.
     */
    public void getCouponList(String promoActivityId, String productSysId, int productQuantity, double productPrice, double productPromoPrice, List<CouponBean> usedCouponBeans) {
        HttpManager.getCouponList(promoActivityId, productSysId, new ResultCallback<List<CouponBean>>() {
            @Override
            protected void onResult(List<CouponBean> data) {
                new ChooseDiscountCouponDialog(context, productQuantity, productPrice, productPromoPrice, usedCouponBeans, data,
                        couponBeans -> {
                            List<String> cardNos = new ArrayList<>();
                            if (!isListEmpty(couponBeans)) {
                                for (CouponBean couponBean : couponBeans) {
                                    cardNos.add(couponBean.getCardNo());
                                }
                            }
                            useCoupon(promoActivityId, productSysId, cardNos);
                        }).show();
            }
        });
    }

    /**
     * The product id from getCouponList arrives here as cartItemId; success reloads the cart
     * through the shared callback.
     */
    private void useCoupon(String promoId, String cartItemId, List<String> cardNos) {
        HttpManager.useCoupon(promoId, cartItemId, cardNos, getRefreshCartCallback());
    }

    public void clearInvalidGoods(List<String> cartItemIds) {
        HttpManager.clearInvalidGoods(cartItemIds, getRefreshCartCallback());
    }

    /**
     * Builds the gift list with the current gift first, followed by any next-tier gifts; null data
     * or empty parts leave the dialog with fewer or no entries. Picking a gift sends
     * modifyGiftProduct, and the order button goes through goOrder with fixed values 3 and 1.
     */
    public void getGiftGoodsListInfo(final String promoActivityId, final String productSysId, String conditionIds) {
        HttpManager.getGiftGoodsListInfo(conditionIds, new ResultCallback<ShoppingGiftListBean>() {
            @Override
            protected void onResult(ShoppingGiftListBean data) {
                List<ShoppingGiftBean> shoppingGiftBeans = new ArrayList<>();
                if (data != null) {
                    if (data.getGiftList() != null) {
                        shoppingGiftBeans.add(data.getGiftList());
                    }
                    if (!isListEmpty(data.getNextGiftList())) {
                        shoppingGiftBeans.addAll(data.getNextGiftList());
                    }
                }

                new ChooseGiftDialog(context, shoppingGiftBeans, new ChooseGiftDialog.ChooseGiftCallback() {
                    @Override
                    public void onGiftChosen(String productId) {
                        modifyGiftProduct(promoActivityId, productSysId, conditionIds, productId);
                    }

                    @Override
                    public void onOrderClicked() {
                        goOrder(promoActivityId, productSysId, 3, 1, conditionIds);
                    }
                }).show();
            }
        });
    }

    public void modifyGiftProduct(String promoActivityId, String productSysId, String conditionIds, String productId) {
        HttpManager.modifyGiftProduct(promoActivityId, productSysId, conditionIds, productId, getRefreshCartCallback());
    }

    /**
     * Moving an item to favorites is two steps: the favorite record is added first, and only on
     * success is the item removed from the cart, which then reloads it. The fixed "0" argument is
     * passed through as is.
     */
    public void addCollectRecord(String channelCode, String cartItemId, double salePrice, double marketPrice, String imageUrl, String goodsName, String productSysCode) {
        HttpManager.addCollectRecord(salePrice, marketPrice, imageUrl, "0", goodsName, productSysCode, channelCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String data) {
                removeProduct(channelCode, cartItemId);
            }

            // Empty on purpose: it replaces the base completion handling for this request.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Batch version of the move to favorites: the listed items are removed from the cart only
     * after the batch favorite request succeeds.
     */
    public void batchAddCollectRecord(List<BatchAddCollectBean> beans, List<DeleteGoodsBean> batchProductBeanList) {
        HttpManager.batchAddCollectRecord(beans, new ResultCallback<String>() {
            @Override
            protected void onResult(String data) {
                removeBatchProduct(batchProductBeanList);
            }

            // Left empty, like the single-item version, so the base completion step does not run.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The chosen promotion id is sent with channel id 0 and isFromBook false, so the cart reloads
     * after the server accepts it.
     */
    public void showChoosePromotionDialog(String channelCode, String cartItemId, List<PromotionInfoBean> promotionInfoBeans) {
        new ChoosePromotionDialog(context, promotionInfoBeans, item -> {
            choosePromoInfo(channelCode, cartItemId, item, 0, false);
        }).show();
    }

    /**
     * @param isChange true修改购物车商品属性，false加入购物车
     */
    public void showChooseSizeColorDialog(String channelCode, String productSysId, String cartItemId, boolean isChange) {
        // Creating the selector also stores it in the field, so the shared refresh callback can
        // close its popup after the change succeeds.
        mGoodsSizeSelectUtil = new GoodsSizeSelectUtil(context, new GoodsSizeSelectUtil.ISendStyleAndSpecs() {
            @Override
            public void onSendStyleAndSpecs(String sareAttr, int amount) {
                // The selector's result must hold at least two comma-separated values, first the
                // color and then the size; e.g. "C1,S2" gives color "C1" and size "S2". A value
                // with no comma would throw here.
                String[] data = sareAttr.split(",");
                if (isChange) {
                    modifyProductAttr(channelCode, cartItemId, productSysId, data[0], data[1]);
                } else {
                    // To add a new item, the chosen codes go into one parameter bean, which is
                    // serialized to a JSON list of one element and sent with type 0, amount 1 and
                    // source 0.
                    GoodsParamBean goodsParamBean = new GoodsParamBean();
                    goodsParamBean.setProductSysCode(productSysId);
                    goodsParamBean.setSaleAttr1ValueCode(data[0]);
                    goodsParamBean.setSaleAttr2ValueCode(data[1]);
                    addProduct(0, 1, 0, amount,
                            GsonUtil.object2Json(Collections.singletonList(goodsParamBean)), channelCode);
                }
            }

            @Override
            public void onBuyOrReadDetail(String result, int value) {
            }
        }, productSysId, channelCode, !isChange, isChange);

    }

    public void showFunctionDialog(String channelCode, String cartItemId, String productSysCode, double salePrice, double marketPrice, String imageUrl, String goodsName) {
        // The menu's click listener branches on the clicked view id: move to favorites, or open
        // the delete confirmation for this single item.
        new FunctionDialog(context, v -> {
            switch (v.getId()) {
                case R.id.moveFavorite:
                    addCollectRecord(channelCode, cartItemId, salePrice, marketPrice, imageUrl, goodsName, productSysCode);
                    break;
                case R.id.deleteItem:
                    showDeleteDialog(channelCode, cartItemId, null);
                    break;
            }
        }).show();
    }

    /**
     * A single item can be deleted with a null list. On confirm, a null or empty
     * batchProductBeanList removes only cartItemId, and any other list is deleted as a batch,
     * ignoring cartItemId.
     */
    public void showDeleteDialog(String channelCode, String cartItemId, List<DeleteGoodsBean> batchProductBeanList) {
        CommonDialog.Builder.with(context).showClose(true)
                .setTitle(R.string.is_delete_sure)
                .setContent(R.string.is_delete_collect_goods).setContentGravity(Gravity.CENTER)
                .setNegativeText(android.R.string.cancel).setPositiveText(R.string.confirm)
                .setPositiveClickListener(v -> {
                    if (isListEmpty(batchProductBeanList)) {
                        removeProduct(channelCode, cartItemId);
                    } else {
                        removeBatchProduct(batchProductBeanList);
                    }
                }).show();
    }

    /**
     * Shared by every cart change. Success closes any open size/color popup and then reloads the
     * cart. A server error runs the base handling and also shows the server message as a toast.
     */
    private ResultCallback<String> getRefreshCartCallback() {
        return new ResultCallback<String>() {
            @Override
            protected void onServerError(String errorMsg) {
                super.onServerError(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onResult(String data) {
                if (mGoodsSizeSelectUtil != null) {
                    mGoodsSizeSelectUtil.hideBottomPopupDialog();
                }
                refreshCart();
            }
        };
    }
}
