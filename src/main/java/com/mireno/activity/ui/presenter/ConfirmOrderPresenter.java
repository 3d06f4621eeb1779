/*
 * Drives the order-confirmation screen. It loads the default address and creates seckill and
 * bargain orders, going straight to payment when asked. It also lets the user pick coupon packages
 * and free-shipping coupons. A dialog choice calls usePackages or useFree, and each of those, once
 * the server answers, calls refreshCartToOrderService with the same BG coin, integral, buy-now and
 * address values. The resulting ShoppingResultBean reaches the view through onCart2OrderRefreshed.
 * payWithOrderSn and context are inherited through PayPresenter.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.base.BGApplication;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.dialog.CouponDialog;
import com.mireno.activity.dialog.FreeShippingCouponDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderPayBean;
import com.mireno.activity.ui.entity.ShoppingResultBean;
import com.mireno.activity.ui.iView.IConfirmOrderView;

import java.util.List;

public class ConfirmOrderPresenter extends PayPresenter<IConfirmOrderView> {

    /**
     * Status values for getPackageListByStatus: 0 asks for usable packages and 1 for unusable
     * ones.
     */
    private static final int STATUS_USE_ABLE = 0;
    private static final int STATUS_UN_USE_ABLE = 1;

    public ConfirmOrderPresenter(IConfirmOrderView view) {
        super(view);
    }

    public void getDefaultAddress() {
        HttpManager.getDefaultAddress(new ResultCallback<AddressBean>() {
            @Override
            protected void onResult(AddressBean result) {
                view.onDefaultAddressReturn(result);
            }
        });
    }

    /**
     * 获取可用礼包列表
     * 该方法先调取getPackageListByStatus方法获取可用状态和不可用状态的优惠券包列表，
     * 最终获取成功后向showCouponDialog()传递所获得的数据，最后生成弹窗。
     *
     * @param cartNo           购物车编号
     * @param useBgCoin        是否使用BG币
     * @param userUsedIntegral 使用积分数
     * @param isBuyNow         是否是立即购买
     * @param addressId        收货地址id
     */
    public void getCouponPackageList(String cartNo, boolean useBgCoin, int userUsedIntegral, int isBuyNow, int addressId) {
        // The second request only starts inside the first one's onResult. The two calls therefore
        // run one after another, and the dialog opens only once both lists have arrived.
        HttpManager.getPackageListByStatus(isBuyNow, STATUS_USE_ABLE, new ResultCallback<List<CartPackageBean>>() {
            @Override
            protected void onResult(List<CartPackageBean> useAbleCartPackageBeans) {
                HttpManager.getPackageListByStatus(isBuyNow, STATUS_UN_USE_ABLE, new ResultCallback<List<CartPackageBean>>() {
                    @Override
                    protected void onResult(List<CartPackageBean> unUseAbleCartPackageBeans) {
                        showCouponDialog(cartNo, useBgCoin, userUsedIntegral, isBuyNow, addressId, useAbleCartPackageBeans, unUseAbleCartPackageBeans);
                    }
                });
            }
        });
    }

    /**
     * 弹出优惠券选择框，选中后使用所选优惠券
     * @param cartNo            购物车编号
     * @param useBgCoin         是否使用BG币
     * @param userUsedIntegral  使用积分数
     * @param isBuyNow          是否是立即购买
     * @param addressId         收货地址id
     * @param useAbleCartPackageBeans       可用礼包列表
     * @param unUseAbleCartPackageBeans     不可用礼包列表
     */
    private void showCouponDialog(String cartNo, boolean useBgCoin, int userUsedIntegral, int isBuyNow, int addressId, List<CartPackageBean> useAbleCartPackageBeans, List<CartPackageBean> unUseAbleCartPackageBeans) {
        // The dialog reports the picked card number and an amount, and the amount is not used. An
        // empty card number sends null to usePackages; any other becomes a one-element array, so
        // "C1" is sent as {"C1"}.
        CouponDialog dialog = new CouponDialog(context, (cardNo, amount) -> {
            usePackages(useBgCoin, userUsedIntegral, isBuyNow, isEmpty(cardNo) ? null : new String[]{cardNo}, addressId);
        });
        // cartNo is used only here, by the dialog; no request in this chain sends it.
        dialog.setData(cartNo, useAbleCartPackageBeans, unUseAbleCartPackageBeans);
        dialog.show();
    }

    /**
     * 秒杀下单
     * @param ownerCode         商家编码
     * @param partsCode         区域编码
     * @param skuNo             商品规格编码
     * @param skuNum            商品数量
     * @param isNeedPay         是否需要支付
     */
    public void secondKillCreateOrder(String ownerCode, String partsCode, String skuNo, int skuNum, boolean isNeedPay) {
        HttpManager.secondKillCreateOrder(ownerCode, partsCode, skuNo, skuNum,
                new ResultCallback<OrderPayBean>() {
                    @Override
                    protected void onResult(OrderPayBean orderPayBean) {
                        // Payment starts only when getIsOk is exactly "success" and the caller
                        // asked for payment. Any other status, or isNeedPay false, ends at
                        // noNeedPay. The order number falls back to getResult when getOrderSn is
                        // empty.
                        if (orderPayBean.getIsOk().equals("success") && isNeedPay) {      //下单成功且需要支付
                            payWithOrderSn(context, isEmpty(orderPayBean.getOrderSn()) ? orderPayBean.getResult() : orderPayBean.getOrderSn());
                        } else {
                            view.noNeedPay();
                        }
                    }
                });
    }

    /**
     * 砍价下单
     * @param promoId       活动id
     * @param goodsSn       商品编码
     * @param quantity      数量
     * @param skuSn         商品规格编码
     * @param addressId     收货地址id
     * @param isNeedPay     是否需要支付
     */
    public void bargainCreateOrder(int promoId, String goodsSn, int quantity, String skuSn, int addressId, boolean isNeedPay) {
        HttpManager.bargainCreateOrder(promoId, goodsSn, quantity, skuSn, addressId,
                new ResultCallback<OrderPayBean>() {
                    @Override
                    protected void onResult(OrderPayBean orderPayBean) {
                        // Unlike the seckill flow, success here means getStatus() == 1. Status 1
                        // with isNeedPay true pays the order. Status 1 with isNeedPay false still
                        // ends at noNeedPay.
                        if (orderPayBean.getStatus() == 1 && isNeedPay) {
                            payWithOrderSn(context, isEmpty(orderPayBean.getOrderSn()) ? orderPayBean.getResult() : orderPayBean.getOrderSn());
                        } else {
                            view.noNeedPay();
                        }
                    }
                });
    }

    /**
     * Both usePackages and useFree end here, so the view receives a fresh ShoppingResultBean after
     * every coupon choice.
     */
    public void refreshCartToOrderService(boolean useBgCoin, int userUsedIntegral, int isBuyNow, int addressId) {
        HttpManager.refreshCartToOrderService(useBgCoin, userUsedIntegral, isBuyNow, addressId, new ResultCallback<ShoppingResultBean>() {
            @Override
            protected void onResult(ShoppingResultBean bean) {
                view.onCart2OrderRefreshed(bean);
            }
        });
    }

    /**
     * cardNum may be null, which is what the coupon dialog sends when no card number was picked.
     * The refresh that follows reuses the caller's other arguments unchanged.
     */
    public void usePackages(boolean useBgCoin, int userUsedIntegral, int isBuyNow, String[] cardNum, int addressId) {
        HttpManager.usePackages(isBuyNow, cardNum, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                refreshCartToOrderService(useBgCoin, userUsedIntegral, isBuyNow, addressId);
            }
        });
    }

    public void getFreeList(String redEnvelopeNo, boolean useBgCoin, int userUsedIntegral, int isBuyNow, int addressId) {
        HttpManager.getFreeList(isBuyNow, new ResultCallback<List<CartPackageBean>>() {
            @Override
            protected void onResult(List<CartPackageBean> list) {
                // redEnvelopeNo is not sent to the server; only the dialog receives it. A null
                // selection becomes an empty card number for useFree.
                new FreeShippingCouponDialog(context, redEnvelopeNo, list, cartPackageBean -> {
                    useFree(cartPackageBean == null ? "" : cartPackageBean.getCardNo(), useBgCoin, userUsedIntegral, isBuyNow, addressId);
                }).show();
            }
        });
    }

    private void useFree(String number, boolean useBgCoin, int userUsedIntegral, int isBuyNow, int addressId) {
        // The channel code is a fixed literal, the same one CustomerShowPresenter sends as
        // channelCode.
        HttpManager.useFree(isBuyNow, number, "HQ01S116", new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                refreshCartToOrderService(useBgCoin, userUsedIntegral, isBuyNow, addressId);
            }
        });
    }

    public void checkBgCoinPwd(String payPwd) {
        HttpManager.checkBgCoinPwd(payPwd, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                // On success the view receives the password the caller passed in, not the server's
                // reply string.
                view.onCheckBgCoinSucceed(payPwd);
            }
        });
    }

    public void queryArticleByArticleId() {
        // The article id depends on the build: "729" when BGApplication.isDebug() is true, "200"
        // otherwise.
        HttpManager.queryArticleByArticleId(BGApplication.isDebug() ? "729" : "200", new ResultCallback<IntergralRuleBean>() {
            @Override
            protected void onResult(IntergralRuleBean result) {
                view.queryArticleByArticleId(result);
            }
        });
    }

}
