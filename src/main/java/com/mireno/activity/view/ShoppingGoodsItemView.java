/*
 * Renders one cart line item and turns taps on it into cart callbacks. setData fills every widget
 * from a GoodBean and records the item id, checked state, quantity and whether the item can be
 * acted on, which onClick and onLongClick later read. The channel code, callback and coupon list
 * must be set before setData, because setData reads the coupon list to pick the coupon text and
 * clicks forward the channel code. Quantity changes from the minus and plus buttons and from the
 * input dialog are held to 1..99 before onCountChanged is called. Promotions, tips and gift rows
 * are rebuilt on each setData call.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ShoppingGoodsItemLayoutBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.callback.CartItemClickCallback;
import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.PromotionInfoBean;
import com.mireno.activity.ui.entity.ShoppingGoodGiftBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @function 购物车-商品
 */
public class ShoppingGoodsItemView extends BaseView<ShoppingGoodsItemLayoutBinding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Item bound by the last setData call; while it is null, onClick and onLongClick do nothing.
     */
    private GoodBean bean;
    private boolean isChecked;
    private String cartItemId;
    private String channelCode;
    /**
     * Result of isEnable for the current item; a disabled item cannot be checked, shows no price,
     * quantity controls or coupon row, and its content tap opens details.
     */
    private boolean enable;
    private CartItemClickCallback callback;
    /**
     * Quantity captured in setData and passed to the coupon callback; the minus and plus buttons
     * read bean.getGoodsNum() instead.
     */
    private int goodsNum;
    private List<CouponBean> couponBeans;
    /**
     * Promotions left after the filter in initPromotion; they are handed to onChoosePromotion.
     */
    private List<PromotionInfoBean> promotionInfoBeans;

    public ShoppingGoodsItemView(Context context) {
        super(context);

    }

    @Override
    protected void initView() {
        super.initView();

        // Routes the layout's clickable children to onClick and onLongClick below.
        binding.setListener(this);
        binding.setLongClickListener(this);
    }

    public void setOnItemClickListener(CartItemClickCallback callback) {
        this.callback = callback;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
    }

    /**
     * The prize tag takes priority over the free tag, and the free tag needs both isFree == 1 and
     * a checked item. For example, isFree 1, freeNum 2, checked gives "免x2", while the same item
     * unchecked hides the tag.
     */
    public void setData(int isFree, int freeNum, int errorCode, int inventory, boolean isChecked, String id, GoodBean bean,
                        List<PromotionInfoBean> promotionInfos) {
        this.bean = bean;
        this.isChecked = isChecked;
        this.cartItemId = id;
        goodsNum = bean.getGoodsNum();
        if (bean.isPrize()) {
            binding.tag.setVisibility(View.VISIBLE);
            if (bean.isNewUser()) {
                binding.tag.setText(R.string.text_prizes_newuser);
            } else {
                binding.tag.setText(R.string.text_prizes);
            }
            binding.tag.setBackgroundResource(R.drawable.shopping_prize_shape);
        } else {
            if (isFree == 1 && isChecked) {
                binding.tag.setVisibility(View.VISIBLE);
                binding.tag.setText(String.format("免x%d", freeNum));
                binding.tag.setBackgroundResource(R.drawable.shopping_full_free_goods_shape);
            } else {
                binding.tag.setVisibility(View.GONE);
            }
        }

        // errorCode and inventory only matter here; everything below branches on the resulting
        // flag.
        enable = isEnable(errorCode, inventory);

        GlideUtil.loadImage(binding.image,bean.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
        // A disabled item always shows the unable icon, whatever its checked state.
        binding.check.setImageResource(!enable ? R.mipmap.select_unable : isChecked ? R.mipmap.select_checked : R.mipmap.select_unchecked);
        binding.title.setText(String.format("%s | %s", bean.getBrandName(), bean.getGoodsName()));
        binding.content.setText(String.format("%s：%s", bean.getSaleAttr1Value(),bean.getSaleAttr2Value()));
        // Prize items get no drop-down arrow, matching onClick, where tapping their content opens
        // details instead of the content callback.
        binding.content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bean.isPrize() ? 0 : R.mipmap.arrow_down, 0);
        if (enable) {
            initTips(bean.getIsPostFree(),bean.getAbandonPackages());
        } else {
            binding.tip.setVisibility(View.GONE);
        }

        SpanUtils priceSpans = SpanUtils.with(binding.price);
        if (enable) {
            binding.status.setVisibility(View.GONE);
            priceSpans.append(String.format("¥%s", NumberUtil.formatMoney(bean.getPrice()))).setForegroundColor(ColorUtils.getColor(R.color.ff4554)).setFontSize(14, true);
            // The struck-through market price appears only when it is strictly higher. For
            // example, price 80 and market 100 show both amounts, while equal prices show only the
            // sale price.
            if (bean.getMarketPrice() > bean.getPrice()) {
                priceSpans.appendSpace(SizeUtils.dp2px(4)).append(String.format("¥%s", NumberUtil.formatMoney(bean.getMarketPrice()))).setForegroundColor(ColorUtils.getColor(R.color.acacac))
                        .setFontSize(12, true).setStrikethrough();
            }
            priceSpans.create();
            binding.view.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of the quantity controls, so prize rows
            // line up with normal rows; the prize quantity is shown as text such as "x3".
            if (bean.isPrize()) {
                binding.functionLayout.setVisibility(View.INVISIBLE);
                binding.priceCount.setText(String.format("x%d",bean.getGoodsNum()));
            } else {
                binding.functionLayout.setVisibility(View.VISIBLE);
                binding.count.setText(String.valueOf(bean.getGoodsNum()));
            }
            initPromotion(promotionInfos);
            if(bean.isCanUseCoupon()){
                binding.discountLayout.setVisibility(View.VISIBLE);
                // couponBeans must already be set by setCouponBeans, or this always shows the
                // "available" text.
                binding.discountCouponsContent.setText(CollectionUtils.size(couponBeans) > 0?getContext().getString(R.string.discount_coupons_used):getContext().getString(R.string.discount_coupons_available));
            }else{
                binding.discountLayout.setVisibility(View.GONE);
            }
        } else {
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setImageResource(R.mipmap.shopping_expired);
            priceSpans.append(getContext().getString(R.string.product_removed)).setForegroundColor(ColorUtils.getColor(R.color.cccccc)).setFontSize(12, true).create();
            binding.functionLayout.setVisibility(View.INVISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.promotion.setVisibility(View.GONE);
            binding.discountLayout.setVisibility(View.GONE);
        }

        initGifts(bean.getMainGiftGoods());
    }

    /**
     * Builds the tip line from two optional parts that are switched on by flags equal to 1. If
     * both are present they are joined with a 4dp gap; if only one is present, the empty one is
     * appended harmlessly.
     */
    private void initTips(int isPostFree, int isAbandonPackages) {
        String appendTip = "";
        String preTip = "";
        if(isPostFree == 1){
            preTip = getContext().getString(R.string.free_shipping_products);
        }

        if(isAbandonPackages == 1){
            appendTip = getContext().getString(R.string.not_allowed_use_coupons);
        }

        if (isEmpty(preTip) && isEmpty(appendTip)) {
            binding.tip.setVisibility(View.GONE);
        } else {
            binding.tip.setVisibility(View.VISIBLE);
            SpanUtils spans = SpanUtils.with(binding.tip);
            if(!isEmpty(preTip) && !isEmpty(appendTip)){
                spans.append(preTip).appendSpace(SizeUtils.dp2px(4)).append(appendTip).create();
            }else{
                spans.append(preTip).append(appendTip).create();
            }

        }
    }

    private void initPromotion(List<PromotionInfoBean> promotionInfos) {
        // A new list on each call, so promotions from an earlier binding never carry over.
        promotionInfoBeans = new ArrayList<>();
        if (promotionInfos != null && !promotionInfos.isEmpty()) {
            for (PromotionInfoBean item : promotionInfos) {
                // Only promotions with a rule name and a positive rule version are kept.
                if (!TextUtils.isEmpty(item.getRuleName()) && item.getRuleVersion() > 0) {
                    promotionInfoBeans.add(item);
                }
            }
        }
        // The chooser appears only when more than one promotion remains; a single promotion gives
        // nothing to choose.
        binding.promotion.setVisibility(promotionInfoBeans.size() > 1 ? View.VISIBLE : View.GONE);

    }

    private void initGifts(List<ShoppingGoodGiftBean> giftGoods) {
        // Cleared first so that rebinding the same view does not stack duplicate gift rows.
        binding.giftLayout.removeAllViews();
        if (isListEmpty(giftGoods)) {
            binding.giftLayout.setVisibility(View.GONE);
        } else {
            binding.giftLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < giftGoods.size(); i++) {
                ShoppingGoodGiftBean bean = giftGoods.get(i);
                // Only the first gift view gets true for the boolean argument.
                GoodGiftView view = new GoodGiftView(getContext(), i == 0, bean);
                binding.giftLayout.addView(view);
            }

        }
    }

    /**
     * Lets the user type a quantity; it applies the same 1..99 limits as the minus and plus
     * buttons before calling onCountChanged.
     */
    private void showCountDialog() {
        EditText editText = new EditText(getContext());
        editText.setTextSize(16);
        editText.setHint(R.string.input_quantity);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextColor(ColorUtils.getColor(R.color.e333333));
        editText.setHintTextColor(ColorUtils.getColor(R.color.cccccc));
        CommonDialog.Builder.with(getContext()).showClose(true)
                .setTitle(R.string.quantity)
                .setContentView(editText)
                .setNegativeText(android.R.string.cancel)
                .setPositiveText(android.R.string.ok)
                .setPositiveClickListener(v -> {
                    int num = getInputNum(editText);
                    if (num < 1) {
                        showToast(R.string.min_good_count_hint);
                    } else if (num > 99) {
                        showToast(R.string.max_good_count_hint);
                    } else {
                        if (callback != null) {
                            callback.onCountChanged(channelCode, cartItemId, num);
                        }
                    }
                }).show();
    }

    /**
     * Empty, non-numeric or out-of-int input parses to 0, which then triggers the minimum-quantity
     * toast.
     */
    private int getInputNum(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (bean == null || callback == null) return;

        switch (v.getId()) {
            case R.id.image:
            case R.id.title:
                if(bean.isNewUser()) return;//新人礼不支持跳商品详情
                GoodsDetailsActivity.start(channelCode, bean.getProductSysCode());
                break;
            case R.id.content:
                if(bean.isNewUser()) return;//新人礼不支持跳商品详情
                if (enable) {
                    if (bean.isPrize()) {
                        GoodsDetailsActivity.start(channelCode, bean.getProductSysCode());
                    } else {
                        callback.onContentClick(channelCode, bean.getProductSysCode(), cartItemId);
                    }
                } else {
                    GoodsDetailsActivity.start(channelCode, bean.getProductSysCode());
                }
                break;
            case R.id.check:
                if (enable) {
                    // Sends the inverse of the current state, 0 when checked and 1 when unchecked;
                    // the UI changes only when the caller rebinds.
                    callback.onChecked(channelCode, cartItemId, isChecked ? 0 : 1);
                }
                break;
            case R.id.cut:
                // At 1 the cut is refused with a toast instead of sending 0.
                if (bean.getGoodsNum() - 1 < 1) {
                    showToast(R.string.min_good_count_hint);
                } else {
                    callback.onCountChanged(channelCode, cartItemId, bean.getGoodsNum() - 1);
                }
                break;
            // For example, at quantity 99 the add is refused with a toast; at 5 it requests 6.
            case R.id.add:
                if (bean.getGoodsNum() + 1 > 99) {
                    showToast(R.string.max_good_count_hint);
                } else {
                    callback.onCountChanged(channelCode, cartItemId, bean.getGoodsNum() + 1);
                }
                break;
            case R.id.count:
                showCountDialog();
                break;
            case R.id.discountLayout:
                // Uses the quantity captured in setData, not the live bean value.
                callback.onDiscountCouponClicked(channelCode,cartItemId,goodsNum,bean.getPrice(),bean.getMarketPrice(),couponBeans);
                break;
            case R.id.promotion:
                callback.onChoosePromotion(channelCode,cartItemId,promotionInfoBeans);
                break;
            case R.id.view:
                callback.onViewSimilar(bean.getCategoryId());
                break;
            default:
                break;
        }
    }

    /**
     * errorCode 0 is always enabled, and 506 is enabled only while inventory is positive; every
     * other code disables the item.
     */
    private boolean isEnable(int errorCode, int inventory) {
        switch (errorCode) {
            case 0:
                return true;
            case 506:
                return inventory > 0;
        }
        return false;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.shopping_goods_item_layout;
    }

    @Override
    public boolean onLongClick(View v) {
        if(bean != null && callback != null){
            callback.onLongClicked(channelCode,cartItemId,bean.getProductSysCode(),bean.getSalesPrice(),
                    bean.getMarketPrice(),bean.getImageUrl(),bean.getGoodsName());
        }
        // The long press is consumed even when nothing is forwarded, so it never falls through to
        // a click.
        return true;
    }
}
