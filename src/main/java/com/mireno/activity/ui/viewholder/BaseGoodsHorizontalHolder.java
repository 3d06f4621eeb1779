/*
 * Binds one goods item into a horizontal card: image, an optional corner or banner tag, title, up
 * to two promotion tips, price, and a sale point line. setData calls super.setData and then runs
 * the init steps, which read bean and write into binding. Stock shapes the look: without it the
 * tips and price turn grey and a no-stock overlay shows. Tapping the card opens the goods detail
 * screen for the item.
 */
package com.mireno.activity.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.BaseGoodsHorizontalHolderLayoutBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.BaseGoodsBean;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商品横向
 */
public class BaseGoodsHorizontalHolder extends BaseViewHolder<BaseGoodsBean, BaseGoodsHorizontalHolderLayoutBinding> implements View.OnClickListener {

    public BaseGoodsHorizontalHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_goods_horizontal_holder_layout, parent, false));
    }

    /**
     * Inflates with attachToParent true, so the layout joins contentLayout at once; it makes the
     * container visible and returns the typed binding for the caller to fill.
     */
    protected <T extends ViewDataBinding> T setContentLayout(int layout) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, binding.contentLayout, true);
    }

    /**
     * Empty stock counts as none; otherwise the string is parsed as an int, so "3" gives true and
     * "0" gives false.
     */
    protected boolean hasStock() {
        return !isEmpty(bean.getStock()) && Integer.parseInt(bean.getStock()) > 0;
    }

    @Override
    public void setData(BaseGoodsBean result) {
        // Called first because every init step below reads bean.
        super.setData(result);

        initTags();
        initImage();
        initTitle();
        initPromo();
        initPrice();
        initContent();

        // Visibility is set both ways on each bind, so nothing from an earlier item remains.
        binding.setListener(this);
        binding.noStock.setVisibility(hasStock() ? View.GONE : View.VISIBLE);
    }

    private void initTags() {
        // Hides every tag view first, so an item without an icon shows no tag at all.
        hideTags();
        if (!isEmpty(bean.getIcon())) {
            // Type 4 uses the icon as a bottom banner with an optional money label; any other type
            // puts the icon in the corner chosen by tagPosition.
            switch (bean.getTagType()) {
                // tag type 4: money tag shown over a bottom banner image
                case 4:
                    // Example: "5" shows the label, while "0" or non-numeric text keeps it hidden;
                    // the banner shows either way.
                    if (getDouble(bean.getTagName()) > 0) {
                        binding.tag.setVisibility(View.VISIBLE);
                        binding.tag.setText(context.getString(R.string.goods_tag_money, bean.getTagName()));
                    }

                    binding.bottom.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(binding.bottom, bean.getIcon(), GlideUtil.HolderType.LAND_IMAGE, RoundedCornersTransformation.CornerType.BOTTOM_LEFT, SizeUtils.dp2px(4));
                    break;
                default:
                    // A missing position and any unknown value both fall back to the bottom-right
                    // corner.
                    if (isEmpty(bean.getTagPosition())) {
                        initTag(binding.bottomRight);
                    } else {
                        switch (bean.getTagPosition()) {
                            case "leftTop":
                                initTag(binding.topLeft);
                                break;
                            case "rightTop":
                                initTag(binding.topRight);
                                break;
                            case "leftBottom":
                                initTag(binding.bottomLeft);
                                break;
                            default:
                                initTag(binding.bottomRight);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    private void hideTags() {
        binding.tag.setVisibility(View.GONE);
        binding.bottom.setVisibility(View.GONE);
        binding.topLeft.setVisibility(View.GONE);
        binding.topRight.setVisibility(View.GONE);
        binding.bottomLeft.setVisibility(View.GONE);
        binding.bottomRight.setVisibility(View.GONE);
    }

    /**
     * Passes no holder type, corner type or radius, unlike the banner and main image loads.
     */
    private void initTag(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        GlideUtil.loadImageByWidth(imageView, bean.getIcon(), null, null, 0);
    }

    private void initImage() {
        GlideUtil.loadImage(binding.image, bean.getImgUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.LEFT, SizeUtils.dp2px(4));
    }

    private void initTitle() {
        binding.title.setText(context.getString(R.string.goods_title, bean.getBrandName(), bean.getProductName()));
    }

    /**
     * tipTwo appears only when the list has more than one entry and PromoUtil returns a second
     * bean.
     */
    private void initPromo() {
        if (isListEmpty(bean.getPromoInfoList())) {
            binding.tipOne.setVisibility(View.GONE);
            binding.tipTwo.setVisibility(View.GONE);
        } else {
            binding.tipOne.setVisibility(View.VISIBLE);
            binding.tipTwo.setVisibility(View.GONE);
            List<PromoInfoListBean> promoInfoListBeans = bean.getPromoInfoList();
            PromoInfoListBean firstPromoBeans = PromoUtil.getFirstPromoBeans(promoInfoListBeans);
            if (firstPromoBeans != null) {
                initTips(binding.tipOne, firstPromoBeans);
            }
            if (promoInfoListBeans.size() > 1) {
                PromoInfoListBean secondPromoBeans = PromoUtil.getSecondPromoBeans(promoInfoListBeans);
                if (secondPromoBeans != null) {
                    binding.tipTwo.setVisibility(View.VISIBLE);
                    initTips(binding.tipTwo, secondPromoBeans);
                }
            }
        }
    }

    private void initTips(TextView tipView, PromoInfoListBean promoBean) {
        tipView.setText(promoBean.getPromotionName());
        // Without stock the type-specific background gives way to a grey rounded one.
        tipView.setBackgroundResource(hasStock() ? PromoUtil.getPromoDrawableIdByType(promoBean.getType()) : R.drawable.drawable_bg_round_ccc);
    }

    private void initPrice() {
        // Builds one styled string: a bold 14sp sales price, grey when out of stock, then possibly
        // a 4dp gap and a struck-through 12sp market price.
        SpanUtils spanUtils = SpanUtils.with(binding.price)
                .append(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(bean.getSalesPrice())))
                .setBold()
                .setFontSize(14, true)
                .setForegroundColor(ColorUtils.getColor(hasStock() ? R.color.e333333 : R.color.cccccc));
        // Example: market 99 and sales 79 shows both prices; equal prices or an unparsable market
        // price show the sales price alone.
        if (getDouble(bean.getMarketPrice()) > getDouble(bean.getSalesPrice())) {
            spanUtils.appendSpace(SizeUtils.dp2px(4))
                    .append(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(bean.getMarketPrice())))
                    .setStrikethrough()
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.acacac));
        }

        // create() puts the built text into binding.price, the view given to SpanUtils.with.
        spanUtils.create();
    }

    /**
     * Any parse failure, including null, returns 0.
     */
    private double getDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private void initContent() {
        binding.content.setText(bean.getSalePoint());
        binding.content.setVisibility(isEmpty(bean.getSalePoint()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the card layout reacts; setData binds this holder as the listener.
        switch (v.getId()) {
            case R.id.layout:
                GoodsDetailsActivity.start(bean.getStoreId(), bean.getProductCode());
                break;
        }
    }
}
