/*
 * Drives the order confirmation screen in two modes. When started through startSpike or
 * startBargain, the intent carries a ValidateProductBean. The screen then renders that single
 * product, its address and a locally computed price, and creates a flash-sale or bargain order
 * from it. Otherwise the presenter loads the default address, onDefaultAddressReturn asks it to
 * refresh the cart-to-order totals, and onCart2OrderRefreshed copies the returned coin, integral,
 * coupon and total values into fields and redraws the breakdown. The coin and integral switches
 * trigger further refreshes, and the submit button sends the accumulated fields to the presenter,
 * with payment results arriving through the inherited pay callbacks.
 */
package com.mireno.activity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.databinding.ActivityConfirmOrderBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.InvoiceDialog;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.entity.CartBean;
import com.mireno.activity.ui.entity.CartItemBean;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderProductInfoBean;
import com.mireno.activity.ui.entity.ShoppingResultBean;
import com.mireno.activity.ui.entity.StoreCartItemBean;
import com.mireno.activity.ui.entity.TradeSupportValue;
import com.mireno.activity.ui.entity.ValidateProductBean;
import com.mireno.activity.ui.iView.IConfirmOrderView;
import com.mireno.activity.ui.presenter.ConfirmOrderPresenter;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.ConfirmOrderStoreView;
import com.mireno.activity.view.InputBangPayPasswordView;
import com.mireno.activity.view.TitleView;
import com.mireno.activity.wxapi.PayCallbackActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view the presenter calls back into, as the invoice dialog's callback, and as the
 * single check listener for all three switches; clicks reach onClick through the binding listener
 * set in initView.
 */
public class ConfirmOrderActivity extends PayCallbackActivity<ActivityConfirmOrderBinding, ConfirmOrderPresenter> implements IConfirmOrderView, InvoiceDialog.InvoiceCallback, CompoundButton.OnCheckedChangeListener {
    /**
     * Whether the created order still needs a payment step; recomputed from the displayed total in
     * initOrderDetail and initSpecialOrderDetail and passed to every create-order call.
     */
    private boolean isNeedPay = true;
    private CommonDialog commonDialog;
    /**
     * True only when a non-empty secondCode came with the intent; selects flash-sale pricing and
     * secondKillCreateOrder over the bargain path.
     */
    private boolean isSpike;
    private String secondCode;
    /**
     * 1 when launched by startSpike or startBargain, 0 when the extra is absent; forwarded
     * unchanged to every presenter request.
     */
    private int isBuyNow;
    /**
     * Non-null only in the special modes; its presence is what the mode checks in dealWithIntent
     * and the submit click test.
     */
    private ValidateProductBean validateProductBean;
    /**
     * Id of the shown address, 0 until one is set; a value of 0 makes the freight label and the
     * shipping coupon row treat shipping as payable.
     */
    private int addressId;
    /**
     * Integral count reported by the last refresh; getIntegral sends it only while the integral
     * switch is checked.
     */
    private int integral;
    /**
     * Card number of the first package marked in use, found by getCartNo; empty when none is in
     * use.
     */
    private String cartNo;
    /**
     * Coin password accepted by onCheckBgCoinSucceed; while it is empty, turning the coin switch
     * on opens a dialog instead of refreshing.
     */
    private String password;
    private String contentTip;
    /**
     * Free-shipping card number in use according to the last refresh; a non-empty value shows the
     * shipping coupon row as used and keeps the shipping label.
     */
    private String redEnvelopeNo;
    private double bgCoin;
    private double integralMoney;
    private double totalMoney;
    private String invoiceType;
    private String invoiceNo;
    private String invoiceHead;
    /**
     * Both flags must be true before a normal cart order can be submitted: this one once an
     * address is shown, the next once any refresh result has arrived.
     */
    private boolean isAddressReturn;
    private boolean isOrderReturn;
    /**
     * Set just before a dialog's dismiss listener turns the coin switch off, so the check callback
     * caused by that is swallowed instead of starting a refresh; that callback resets it.
     */
    private boolean isRobot;
    /**
     * Mirrors the trade support switch and is read only when createOrder is called.
     */
    private boolean isSupport = false;

    /**
     * Opens the flash-sale mode; the non-empty secondCode is what later sets isSpike in
     * dealWithIntent.
     */
    public static void startSpike(String secondCode, ValidateProductBean validateProductBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("isBuyNow", 1);
        bundle.putString("secondCode", secondCode);
        bundle.putSerializable("serializable", validateProductBean);
        ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
    }

    /**
     * Opens the bargain mode; without a secondCode, isSpike stays false, so bargain pricing and
     * bargainCreateOrder are used.
     */
    public static void startBargain(ValidateProductBean validateProductBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("isBuyNow", 1);
        bundle.putSerializable("serializable", validateProductBean);
        ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
    }

    @Override
    protected ConfirmOrderPresenter setupPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    protected int setupCustomerServiceVisibility() {
        return View.VISIBLE;
    }

    /**
     * All three switches share onCheckedChanged, which tells them apart by view id.
     */
    @Override
    protected void initView(TitleView titleView) {
        super.initView(titleView);
        binding.setListener(this);
        titleView.setBackTitle(R.string.confirm_order);
        binding.coinSwitch.setOnCheckedChangeListener(this);
        binding.integralSwitch.setOnCheckedChangeListener(this);
        binding.baojiaSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Used to strip the coupon, coin and integral controls that the special modes don't offer.
     */
    private void setGoneVisibility(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * With a product bean, the screen is filled from the intent alone and no cart refresh is
     * requested; without one, loading the default address starts the refresh chain. The rule
     * article for the tip dialog is fetched in both modes.
     */
    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        isBuyNow = intent.getIntExtra("isBuyNow", 0);
        validateProductBean = (ValidateProductBean) intent.getSerializableExtra("serializable");
        if (validateProductBean != null) {
            // Assigns secondCode and derives isSpike in one step; both must be set before
            // initGoodsContent and initSpecialOrderDetail, which read isSpike to pick prices.
            isSpike = !isEmpty(secondCode = intent.getStringExtra("secondCode"));
            initAddress(validateProductBean.getUserAddressVo());

            initGoodsContent(validateProductBean.getProductInfo());
            initSpecialOrderDetail();

            binding.invoiceLayout.setVisibility(View.GONE);
            setGoneVisibility(binding.redEnvelope, binding.useRedEnvelope, binding.freeShippingCoupon, binding.chooseShip, binding.integralSwitch,
                    binding.coin, binding.coinSwitch, binding.noCoin);
        } else {
            presenter.getDefaultAddress();
        }
        presenter.queryArticleByArticleId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isOrderCreated comes from the pay base class; coming back here once an order exists is
        // handled like an unfinished payment, which opens the order list and closes this screen.
        if (isOrderCreated) {
            onPayFailOrCancel();
        }
    }

    private boolean isUseBgCoin() {
        return binding.coinSwitch.isChecked();
    }

    /**
     * Integral to redeem: the last reported count while the switch is on, else 0. Example:
     * integral 300 with the switch off sends 0.
     */
    private int getIntegral() {
        return binding.integralSwitch.isChecked() ? integral : 0;
    }

    /**
     * Buttons that are not handled here fall through the default branch after the base class has
     * seen the click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens address selection marked with the current id; the chosen address comes back
            // through onActivityResult under request code 1.
            case R.id.messageLayout:
                Bundle bundle = new Bundle();
                bundle.putInt("id", addressId);
                bundle.putBoolean("isSelect", true);
                ActivityUtils.startActivityForResult(bundle, this, AddressManageActivity.class, 1);
                break;
            case R.id.imgTip:
                // Shows the rule article HTML kept by queryArticleByArticleId in a WebView inside
                // a dialog.
                WebView webView = new WebView(this);
                webView.loadData(contentTip, "text/html; charset=UTF-8", null);
                CommonDialog.Builder.with(this).setWidthPercent(0.8).setContentView(webView).setContentViewHeightPercent(0.5)
                        .setPositiveWidthPercent(0.4f).setPositiveText(R.string.return_detail_iknow).setPositiveBgRes(R.color.red_FF6A6A)
                        .show();
                break;
            case R.id.useRedEnvelope:
                // Coupon and shipping coupon lists are requested with the current coin, integral
                // and address choices, so the presenter can price them against the same order.
                presenter.getCouponPackageList(cartNo, isUseBgCoin(), getIntegral(), isBuyNow, addressId);
                break;
            case R.id.chooseShip:
                presenter.getFreeList(redEnvelopeNo, isUseBgCoin(), getIntegral(), isBuyNow, addressId);
                break;
            case R.id.button:
                // Special modes create the order straight from the product bean; no refresh flags
                // are checked because these modes never run a refresh.
                if (validateProductBean != null) {
                    OrderProductInfoBean productInfo = validateProductBean.getProductInfo();
                    if (isSpike) {
                        presenter.secondKillCreateOrder(secondCode, productInfo.getProductSysCode(), productInfo.getSkuSn(), addressId, isNeedPay);
                    } else {
                        presenter.bargainCreateOrder(productInfo.getBargainId(), productInfo.getProductSysCode(), productInfo.getBargainProductId(), productInfo.getSkuSn(), addressId, isNeedPay);
                    }
                } else {
                    // Normal mode waits until both the address and a refresh result have arrived.
                    // The coin amount and password are sent only while the coin switch is on;
                    // otherwise 0.0 and an empty string are sent.
                    if (isAddressReturn && isOrderReturn) {
                        presenter.createOrder(this, addressId, isBuyNow, getIntegral(), isUseBgCoin() ? bgCoin : 0.0,
                                isUseBgCoin() ? password : "", invoiceType, invoiceNo, invoiceHead, isNeedPay, isSupport);
                    } else {
                        showToast(R.string.click_quick);
                    }
                }
                break;
            case R.id.invoiceLayout:
                new InvoiceDialog(this, this).show();
                break;
            case R.id.forgetPassword:
                // Closes any open password dialog and turns the coin switch off before sending the
                // user to reset the password.
                if (commonDialog != null) {
                    commonDialog.cancel();
                    commonDialog = null;
                }
                binding.coinSwitch.setChecked(false);
                PhoneAuthenticaActivity.start(2, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the address picker, is read here; the picked address takes the same
        // path as the default address, so totals are refreshed for it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    onDefaultAddressReturn((AddressBean) data.getSerializableExtra("serializable"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDefaultAddressReturn(AddressBean addressBean) {
        // initAddress runs first so that the addressId passed to the refresh is already the new
        // one.
        initAddress(addressBean);
        presenter.refreshCartToOrderService(isUseBgCoin(), getIntegral(), isBuyNow, addressId);
    }

    private void initAddress(AddressBean addressBean) {
        // With no address, the submit button is disabled and a hint asks for one; addressId and
        // isAddressReturn keep their previous values in that case.
        binding.button.setEnabled(addressBean != null);
        if (addressBean == null) {
            showHint(R.string.set_address);
            binding.addressGroup.setVisibility(View.GONE);
            binding.noAddress.setVisibility(View.VISIBLE);
        } else {
            hideHint();
            isAddressReturn = true;
            addressId = addressBean.getAddressId();

            binding.noAddress.setVisibility(View.GONE);
            binding.addressGroup.setVisibility(View.VISIBLE);

            binding.name.setText(getString(R.string.receiver, addressBean.getConsignee()));
            binding.phone.setText(addressBean.getMobile());
            binding.address.setText(getString(R.string.shipping_address, addressBean.getProvinceName() + " " + addressBean.getCityName() + " " +
                    addressBean.getDistrictName() + " " + addressBean.getAddress()));
        }
    }

    @Override
    public void onCart2OrderRefreshed(ShoppingResultBean shoppingResultBean) {
        // Any call, even with a null or empty result, marks the order as returned and so allows
        // submission; fields and views change only when the cart map has entries.
        isOrderReturn = true;
        if (shoppingResultBean != null) {
            if (MapUtils.isNotEmpty(shoppingResultBean.getCartMap())) {
                // The coin amount is passed through NumberUtil.formatMoney and parsed back, so the
                // stored figure is the formatted one, and this is the value createOrder sends.
                bgCoin = Double.parseDouble(NumberUtil.formatMoney(shoppingResultBean.getBgCoin()));
                totalMoney = shoppingResultBean.getTotalPayAmount();
                redEnvelopeNo = shoppingResultBean.getUsedFreeCardNo();
                integral = shoppingResultBean.getUserUsedOrderIntegral();
                integralMoney = shoppingResultBean.getUserUsedOrderIntegralMoney();
                getCartNo(shoppingResultBean);
                initContent(shoppingResultBean);
                initOrderDetail(shoppingResultBean);
            }
        }
    }

    @Override
    public void queryArticleByArticleId(IntergralRuleBean intergralRuleBean) {
        // Keeps the content of the first result as the HTML shown by the tip dialog; the results
        // list must hold at least one entry.
        contentTip = intergralRuleBean.getResults().get(0).getContent();
    }

    private void getCartNo(ShoppingResultBean data) {
        // Resets cartNo, then scans stores in the map's iteration order and stops at the first
        // package with isUseValue set, skipping stores without packages. If nothing is in use,
        // cartNo stays empty, and that is what getCouponPackageList receives.
        cartNo = "";
        for (Map.Entry<String, CartBean> entry : data.getCartMap().entrySet()) {
            List<CartPackageBean> cardPackageList = entry.getValue().getCardPackageList();
            if (isListEmpty(cardPackageList)) {
                continue;
            }
            for (CartPackageBean cartPackageBean : cardPackageList) {
                if (cartPackageBean.isUseValue()) {
                    cartNo = cartPackageBean.getCardNo();
                    return;
                }
            }
        }
    }

    private void initContent(ShoppingResultBean shoppingResultBean) {
        // Clears earlier store views first so repeated refreshes don't stack them, then adds one
        // ConfirmOrderStoreView per store with a 20dp top gap.
        binding.contentLayout.removeAllViews();
        List<CartBean> beans = getStoreBeans(shoppingResultBean);
        if (isListEmpty(beans))
            return;
        for (CartBean store : beans) {
            ConfirmOrderStoreView storeView = new ConfirmOrderStoreView(this, store);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = SizeUtils.dp2px(20);
            binding.contentLayout.addView(storeView, params);
        }
    }

    /**
     * Same layout as initContent, fed with the one-store list built from the special-mode product.
     */
    private void initGoodsContent(OrderProductInfoBean secondProductInfo) {
        binding.contentLayout.removeAllViews();
        List<CartBean> beans = getSecStoreBeans(secondProductInfo);
        if (isListEmpty(beans))
            return;
        for (CartBean store : beans) {
            ConfirmOrderStoreView storeView = new ConfirmOrderStoreView(this, store);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = SizeUtils.dp2px(20);
            binding.contentLayout.addView(storeView, params);
        }
    }

    /**
     * Wraps the single product into the nested cart shape the store view expects: one store named
     * with the product list label, holding one item with one good. The shown price is the
     * flash-sale price in spike mode and the sale price otherwise; without a product bean the list
     * is empty.
     */
    private List<CartBean> getSecStoreBeans(OrderProductInfoBean secondProductInfo) {
        List<CartBean> list = new ArrayList<>();
        if (validateProductBean != null) {
            CartBean bean = new CartBean();
            StoreCartItemBean storeCartItemBean = new StoreCartItemBean();

            GoodBean goodBean = new GoodBean();
            goodBean.setImageUrl(secondProductInfo.getImageUrl());
            goodBean.setBrandName(secondProductInfo.getBrandName());
            goodBean.setGoodsName(secondProductInfo.getGoodsName());
            goodBean.setSaleAttr1Value(secondProductInfo.getSaleAttr1Value());
            goodBean.setSaleAttr2Value(secondProductInfo.getSaleAttr2Value());
            goodBean.setPrice(isSpike ? secondProductInfo.getSecondKillPrice() : secondProductInfo.getSalePrice());
            goodBean.setGoodsNum(secondProductInfo.getNum());

            CartItemBean cartItemBean = new CartItemBean();
            cartItemBean.setGoodsList(Collections.singletonList(goodBean));
            storeCartItemBean.setCartItems(Collections.singletonList(cartItemBean));
            storeCartItemBean.setStoreName(getString(R.string.product_list));
            bean.setStoreCartItems(Collections.singletonList(storeCartItemBean));
            list.add(bean);
        }
        return list;
    }

    /**
     * Takes the stores from the refresh result in map order, and an empty or absent map gives an
     * empty list. Only a null result together with a product bean builds the single-store shape,
     * priced at the sale price.
     */
    private List<CartBean> getStoreBeans(ShoppingResultBean data) {
        List<CartBean> list = new ArrayList<>();
        if (data != null) {
            Map<String, CartBean> map = data.getCartMap();
            if (!MapUtils.isNotEmpty(map))
                return list;
            for (Map.Entry<String, CartBean> entry : map.entrySet()) {
                list.add(entry.getValue());
            }
        } else if (validateProductBean != null) {
            CartBean bean = new CartBean();
            StoreCartItemBean storeCartItemBean = new StoreCartItemBean();

            GoodBean goodBean = new GoodBean();
            OrderProductInfoBean productInfo = validateProductBean.getProductInfo();
            goodBean.setImageUrl(productInfo.getImageUrl());
            goodBean.setBrandName(productInfo.getBrandName());
            goodBean.setGoodsName(productInfo.getGoodsName());
            goodBean.setSaleAttr1Value(productInfo.getSaleAttr1Value());
            goodBean.setSaleAttr2Value(productInfo.getSaleAttr2Value());
            goodBean.setPrice(productInfo.getSalePrice());
            goodBean.setGoodsNum(productInfo.getNum());

            CartItemBean cartItemBean = new CartItemBean();
            cartItemBean.setGoodsList(Collections.singletonList(goodBean));
            storeCartItemBean.setCartItems(Collections.singletonList(cartItemBean));
            storeCartItemBean.setStoreName(getString(R.string.product_list));
            bean.setStoreCartItems(Collections.singletonList(storeCartItemBean));
            list.add(bean);
        }
        return list;
    }

    private void initOrderDetail(ShoppingResultBean shoppingResultBean) {
        // The trade support row starts hidden and is shown only when support is offered and the
        // user has enough integral; for example, 500 available against 200 required shows it with
        // 200 in the tip, while 150 available keeps it hidden.
        binding.baojiaLayout.setVisibility(View.GONE);
        TradeSupportValue tradeSupportValue = shoppingResultBean.getTradeSupportValue();
        if (tradeSupportValue != null && shoppingResultBean.getTradeSupportValue().getSupport() > 0) {
            if (shoppingResultBean.getTotalUserAvailableIntegral() >= shoppingResultBean.getTradeSupportValue().getIntegral()) {
                binding.baojiaLayout.setVisibility(View.VISIBLE);
                binding.baojiaTip.setText(getResources().getString(R.string.baojia_tip, "" + shoppingResultBean.getTradeSupportValue().getIntegral()));
            }
        }

        binding.commodityPriceMoney.setText(getString(R.string.order_detail_money, NumberUtil.formatMoney(shoppingResultBean.getTotalPrice())));

        double freightMoney = shoppingResultBean.getTotalShippingFee();
        // The shipping label is used when there is no address yet, a fee is due, or a
        // free-shipping card is applied; only a set address with zero fee and no card shows the
        // free label.
        binding.freight.setText(addressId == 0 || freightMoney > 0 || !isEmpty(redEnvelopeNo) ? R.string.order_detail_ship : R.string.freight_or_not);
        binding.freightMoney.setText(getString(R.string.add_rmb, NumberUtil.formatMoneyUp(freightMoney)));

        // A non-zero abandonPackages disables the coupon row; otherwise the row shows the deducted
        // package money in red when it is positive, or the plain prompt when it is not.
        if (shoppingResultBean.getAbandonPackages() == 0) {
            binding.useRedEnvelope.setEnabled(true);
            double redEnvelopeMoney = shoppingResultBean.getTotalPackageMoney();
            if (redEnvelopeMoney > 0) {
                binding.useRedEnvelope.setTextColor(ColorUtils.getColor(R.color.ff4554));
                binding.useRedEnvelope.setText(getString(R.string.cut_rmb, NumberUtil.formatMoney(redEnvelopeMoney)));
            } else {
                binding.useRedEnvelope.setText(getString(R.string.use_red_packet));
                binding.useRedEnvelope.setTextColor(ColorUtils.getColor(R.color.e666666));
            }
        } else {
            binding.useRedEnvelope.setEnabled(false);
            binding.useRedEnvelope.setText(R.string.not_allowed_use_coupons);
            binding.useRedEnvelope.setTextColor(ColorUtils.getColor(R.color.e666666));
        }

        // Shipping coupon row: disabled when abandonPostFree is non-zero. With a card in use it
        // stays enabled and shows as used. With no card it is offered only while no address is set
        // or a fee is due, and is otherwise marked already free.
        if (shoppingResultBean.getAbandonPostFree() == 0) {
            if (isEmpty(redEnvelopeNo)) {
                if (addressId == 0 || shoppingResultBean.getTotalShippingFee() > 0) {
                    binding.chooseShip.setEnabled(true);
                    binding.chooseShip.setText(R.string.choose_free_shipping_coupon);
                } else {
                    binding.chooseShip.setEnabled(false);
                    binding.chooseShip.setText(R.string.already_free_shippin);
                }
                binding.chooseShip.setTextColor(ColorUtils.getColor(R.color.e666666));
            } else {
                binding.chooseShip.setEnabled(true);
                binding.chooseShip.setText(R.string.used);
                binding.chooseShip.setTextColor(ColorUtils.getColor(R.color.ff4554));
            }
        } else {
            binding.chooseShip.setEnabled(false);
            binding.chooseShip.setText(R.string.no_free_shipping_coupons);
            binding.chooseShip.setTextColor(ColorUtils.getColor(R.color.e666666));
        }

        // The integral switch appears only when the refresh reports a positive integral to use;
        // with 0, the no-integral text takes its place.
        if (integral > 0) {
            binding.noIntegral.setVisibility(View.GONE);
            binding.integralSwitch.setVisibility(View.VISIBLE);
            binding.integral.setText(getString(R.string.integral_used, integral, NumberUtil.formatMoney(integralMoney)));
        } else {
            binding.integral.setText(getString(R.string.integral, ""));
            binding.noIntegral.setVisibility(View.VISIBLE);
            binding.integralSwitch.setVisibility(View.GONE);
        }

        // Likewise, the coin switch appears only for a positive coin amount.
        if (bgCoin > 0) {
            binding.noCoin.setVisibility(View.GONE);
            binding.coinSwitch.setVisibility(View.VISIBLE);
            binding.coin.setText(getString(R.string.dalbelix_coin_resist, NumberUtil.formatMoney(bgCoin)));
        } else {
            binding.noCoin.setVisibility(View.VISIBLE);
            binding.coinSwitch.setVisibility(View.GONE);
            binding.coin.setText(R.string.bang_go_coin);
        }

        binding.totalMoney.setText(getString(R.string.order_detail_money, NumberUtil.formatMoneyUp(totalMoney)));
        SpanUtils.with(binding.price)
                .append(getString(R.string.total_payment)).setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.e333333))
                .append(getString(R.string.rmb)).setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .append(NumberUtil.formatMoneyUp(totalMoney)).setFontSize(16, true).setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .create();
        // A zero total, for example when deductions cover the whole order, means the order is
        // created without a payment step.
        isNeedPay = totalMoney > 0;
    }

    private void initSpecialOrderDetail() {
        OrderProductInfoBean productInfo = validateProductBean.getProductInfo();
        // Prices the special mode locally: the flash-sale price or the current bargain price, plus
        // the address's shipping fee unless the product is post-free or there is no address.
        // Example: sale 99, flash 59 and fee 6 give a 40 discount and 65 to pay.
        double commodityMoney = isSpike ? productInfo.getSecondKillPrice() : productInfo.getNowPrice();
        binding.commodityPriceMoney.setText(String.format("%s%s", getString(R.string.rmb), NumberUtil.formatMoney(commodityMoney)));
        AddressBean addressBean = validateProductBean.getUserAddressVo();
        double addNumberMoney = productInfo.getIsPostFree() == 1 || addressBean == null ? 0 : addressBean.getShippingFee();
        binding.freightMoney.setText(getString(R.string.add_rmb, NumberUtil.formatMoney(addNumberMoney)));
        binding.freight.setText(addNumberMoney > 0 ? R.string.order_detail_ship : R.string.freight_or_not);
        // Flash-sale mode hides the integral and total rows, so the discount text written below is
        // seen only in bargain mode.
        if (isSpike) {
            binding.commodityPrice.setText("商品金额");
            binding.integral.setVisibility(View.GONE);
            binding.noIntegral.setVisibility(View.GONE);
            binding.total.setVisibility(View.GONE);
            binding.totalMoney.setVisibility(View.GONE);
        }
        // The integral and total rows are reused here for the package label and the discount,
        // which is the sale price minus the charged price.
        binding.integral.setText(R.string.order_detail_package);
        SpanUtils.with(binding.noIntegral)
                .append(getString(R.string.cut_rmb, NumberUtil.formatMoney(productInfo.getSalePrice() - commodityMoney)))
                .setForegroundColor(ColorUtils.getColor(R.color.ff4554)).create();
        binding.total.setText(R.string.total_discount);
        binding.totalMoney.setText(getString(R.string.cut_rmb, NumberUtil.formatMoneyUp(productInfo.getSalePrice() - commodityMoney)));
        SpanUtils.with(binding.price)
                .append(getString(R.string.total_payment)).setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.e333333))
                .append(getString(R.string.rmb)).setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .append(NumberUtil.formatMoneyUp(commodityMoney + addNumberMoney)).setFontSize(16, true).setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .create();
        // Same rule as in initOrderDetail, applied to the locally computed price plus freight.
        isNeedPay = commodityMoney + addNumberMoney > 0;

    }

    private void showHint(@StringRes int resId) {
        binding.hint.setText(resId);
        binding.hint.setVisibility(View.VISIBLE);
    }

    private void hideHint() {
        binding.hint.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Coin switch: turning it on while no password is stored opens the password dialog if a
        // pay password is bound, or the setup prompt if not, and no refresh happens yet.
        switch (buttonView.getId()) {
            case R.id.coinSwitch:
                if (isChecked && isEmpty(password)) {
                    if (UserCenter.isBindBgPay()) {
                        // The entered password is checked by the presenter when OK is pressed;
                        // success comes back through onCheckBgCoinSucceed.
                        InputBangPayPasswordView pwd = new InputBangPayPasswordView(this, bgCoin, this);
                        commonDialog = CommonDialog.Builder.with(this)
                                .showClose(true)
                                .setTitle(R.string.use_banggobi_dailog_title)
                                .setContentView(pwd)
                                .setCancelable(false)
                                .setPositiveText(android.R.string.ok)
                                .setPositiveClickListener(v -> presenter.checkBgCoinPwd(pwd.getPassword()))
                                .setDismissListener(dialog -> {
                                    // Marks the programmatic uncheck that follows, so the callback
                                    // it fires does not start a refresh.
                                    isRobot = true;
                                    binding.coinSwitch.setChecked(false);
                                })
                                .show();
                    } else {
                        CommonDialog.Builder.with(this)
                                .showClose(true)
                                .setTitle(R.string.set_bang_pay_password)
                                .setContent(R.string.set_bang_pay_hint)
                                .setContentGravity(Gravity.CENTER)
                                .setPositiveText(R.string.go_to_setting)
                                .setPositiveClickListener(v -> PhoneAuthenticaActivity.start(2, true))
                                .setDismissListener(dialog -> {
                                    isRobot = true;
                                    binding.coinSwitch.setChecked(false);
                                })
                                .show();
                    }
                } else if (!isRobot) {
                    // A user change with a password already stored, or turning the switch off,
                    // refreshes totals; a change made by a dismiss listener skips the refresh and
                    // clears the flag.
                    presenter.refreshCartToOrderService(isUseBgCoin(), getIntegral(), isBuyNow, addressId);
                } else {
                    isRobot = false;
                }
                break;
            case R.id.integralSwitch:
                // The new switch state decides directly whether the last reported integral is
                // sent.
                presenter.refreshCartToOrderService(isUseBgCoin(), isChecked ? integral : 0, isBuyNow, addressId);
                break;
            case R.id.baojiaSwitch:
                // Only recorded here; it takes effect when createOrder is called.
                isSupport = isChecked;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckBgCoinSucceed(String password) {
        // Stores the accepted password, keeps the switch on and refreshes with the coin deduction
        // applied; later toggles skip the dialog because the password is no longer empty.
        this.password = password;
        binding.coinSwitch.setChecked(true);
        presenter.refreshCartToOrderService(isUseBgCoin(), getIntegral(), isBuyNow, addressId);
    }

    @Override
    public void onScanClicked() {
        // Launches the scanner under request code 3, asking for the camera permission first when
        // it is not granted; a denial does nothing.
        ZXingLibrary.initDisplayOpinion(this);
        if (PermissionUtils.isGranted("CAMERA")) {
            ActivityUtils.startActivityForResult(this, CaptureActivity.class, 3);
        } else {
            PermissionUtils.permission("CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            ActivityUtils.startActivityForResult(ConfirmOrderActivity.this, CaptureActivity.class, 3);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
        }
    }

    @Override
    public void onInvoiceFilled(String invoiceType, String invoiceNo, String invoiceHead) {
        // Invoice details are kept for createOrder; an empty type shows the empty label, otherwise
        // the invoice head is shown.
        this.invoiceType = invoiceType;
        this.invoiceNo = invoiceNo;
        this.invoiceHead = invoiceHead;
        binding.chooseInvoice.setText(isEmpty(invoiceType) ? getString(R.string.empty) : getString(R.string.commodity_details, invoiceHead));
    }

    @Override
    protected void onPaySuccess() {
        finish();
    }

    @Override
    public void onPayFailOrCancel() {
        // After the base handling, sends the user to the order list and closes this screen;
        // onResume also lands here once an order exists.
        super.onPayFailOrCancel();
        ActivityUtils.startActivity(OrderListActivity.class);
        finish();
    }

    @Override
    protected boolean needForward() {
        return true;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_confirm_order;
    }
}
