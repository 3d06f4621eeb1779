/*
 * Renders one product card in a list or grid from a BaseGoodsBean: image, corner or money tag,
 * title, up to two promotion chips, price line and an out-of-stock overlay. The constructor's
 * horizontal flag picks a narrow borderless variant, and setData runs the init steps against the
 * bean and binding held by the base holder. Several steps also check whether the root sits in a
 * staggered grid, which changes how title and promo space is reserved. A click on the root layout
 * opens the product detail screen.
 */
package com.mireno.activity.ui.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.BaseGoodsVerticalHolderLayoutBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.BaseGoodsBean;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BaseGoodsVerticalHolder extends BaseViewHolder<BaseGoodsBean, BaseGoodsVerticalHolderLayoutBinding> implements View.OnClickListener {

    /**
     * Set only by the two-argument constructor and false otherwise; it drives the horizontal
     * branch of every init step.
     */
    private boolean isHorizontal;

    public BaseGoodsVerticalHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.base_goods_vertical_holder_layout,
                parent, false));
    }

    /**
     * Reads the flag before initLayout so the narrow layout is applied once, when the view is
     * inflated.
     */
    public BaseGoodsVerticalHolder(ViewGroup parent, boolean isHorizontal) {
        super(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.base_goods_vertical_holder_layout,
                parent, false));
        this.isHorizontal = isHorizontal;
        if (isHorizontal) {
            initLayout();
        }
    }

    /**
     * The horizontal variant drops the card's shadow and background and fixes the width to a third
     * of the app screen width, so a 1080px-wide app gives cards 360px wide.
     */
    private void initLayout() {
        binding.layout.setElevation(0);
        binding.layout.setBackground(null);
        binding.layout.getLayoutParams().width = ScreenUtils.getAppScreenWidth() / 3;
    }

    /**
     * Inflates a subclass layout straight into contentLayout (attached, not just parented) and
     * returns its generated binding typed to whatever the caller assigns it to.
     */
    @SuppressWarnings("SameParameterValue")
    protected <T extends ViewDataBinding> T setContentLayout(@LayoutRes int layoutResId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId,
                binding.contentLayout, true);
    }

    /**
     * Stock arrives as a string and must be a decimal integer; empty, "0" or negative counts as
     * out of stock.
     */
    protected boolean hasStock() {
        return !isEmpty(bean.getStock()) && Integer.parseInt(bean.getStock()) > 0;
    }

    /**
     * The base setData runs first and the init steps below then read bean and binding from the
     * base class; the out-of-stock overlay comes last and depends only on hasStock.
     */
    @Override
    public void setData(BaseGoodsBean data) {
        super.setData(data);
        initImage();
        initTags();
        initTitle();
        initPromo();
        initPrice();
        binding.setListener(this);
        binding.noStock.setVisibility(hasStock() ? View.GONE : View.VISIBLE);
    }

    /**
     * Every tag view is hidden first because holders are reused, so a tag from an earlier bean
     * could stay visible otherwise. Without an icon nothing is shown at all.
     */
    private void initTags() {
        hideTags();
        if (isEmpty(bean.getIcon())) return;
        // Tag type 4 shows a money badge only when the tag name parses above zero, but the bottom
        // strip image always loads from the icon.
        if (bean.getTagType() == 4) {
            // 金额标签
            final double tagMoney = getDouble(bean.getTagName());
            if (tagMoney > 0) {
                binding.tag.setVisibility(View.VISIBLE);
                binding.tag.setText(context.getString(R.string.goods_tag_money, bean.getTagName()));
            }
            binding.bottom.setVisibility(View.VISIBLE);
            String url = ImageUrlUtil.getImageUrl(bean.getIcon());
            GlideUtil.loadImage(binding.bottom, url, GlideUtil.HolderType.LAND_IMAGE);
        } else {
            // The tag position string picks one corner; an empty or unrecognised value falls back
            // to bottom right.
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

    private void initTag(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        GlideUtil.loadImageByWidth(imageView, bean.getIcon(), null, null, 0);
    }

    /**
     * Rounds only the top corners by 4dp in the card layout; the horizontal variant passes no
     * corner type.
     */
    private void initImage() {
        GlideUtil.loadImage(binding.image, bean.getImgUrl(), GlideUtil.HolderType.SQUARE_IMAGE,
                isHorizontal ? null : RoundedCornersTransformation.CornerType.TOP,
                SizeUtils.dp2px(4));
    }

    /**
     * Checks the type of the root's layout params; the card counts as staggered only when they are
     * StaggeredGridLayoutManager params.
     */
    private boolean isStaggeredGrid() {
        return binding.getRoot().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**
     * A fixed two lines in a regular grid keeps neighbouring cards the same height, while a
     * staggered grid lets heights vary and the horizontal variant uses one line. The
     * non-horizontal title combines brand and product name.
     */
    private void initTitle() {
        if (isHorizontal) binding.title.setMaxLines(1);
        else if(isStaggeredGrid()) binding.title.setMaxLines(2);
        else binding.title.setLines(2);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
        final int margin = isHorizontal ? 0 : SizeUtils.dp2px(12);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        binding.title.setText(isHorizontal ? bean.getProductName()
                : context.getString(R.string.goods_title, bean.getBrandName(), bean.getProductName()));
    }

    private void initPromo() {
        if (!isHorizontal && !isListEmpty(bean.getPromoInfoList())) {
            binding.tipOne.setVisibility(View.VISIBLE);
            binding.tipTwo.setVisibility(View.VISIBLE);
            // With a 1080px screen at density 3, the pair width is 270 - 75 = 195px and the single
            // width is 540 - 60 = 480px, later reduced by 84px to 396px.
            int tipOneMaxWidth = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(25);
            int tipOneSingleWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
            List<PromoInfoListBean> promoBeans = bean.getPromoInfoList();

            PromoInfoListBean firstBean = PromoUtil.getFirstPromoBeans(promoBeans);
            if (firstBean != null) {
                initTips(binding.tipOne, firstBean);
            }
            // With two or more promotions the first chip is capped narrower so both chips fit side
            // by side; with one, the second chip is removed.
            if (promoBeans.size() > 1) {
                binding.tipOne.setMaxWidth(tipOneMaxWidth);
                PromoInfoListBean secondBean = PromoUtil.getSecondPromoBeans(promoBeans);
                if (secondBean != null) {
                    initTips(binding.tipTwo, secondBean);
                }
            } else {
                binding.tipOne.setMaxWidth(tipOneSingleWidth - SizeUtils.dp2px(28));
                binding.tipTwo.setVisibility(View.GONE);
            }
        } else {
            // 横向或瀑布流布局时不占位,其余情况保留占位
            int visibility = ((this.isHorizontal || isStaggeredGrid()) ? View.GONE : View.INVISIBLE);
            binding.tipOne.setVisibility(visibility);
            binding.tipTwo.setVisibility(visibility);
        }
    }

    private void initTips(TextView textView, PromoInfoListBean bean) {
        textView.setText(bean.getPromotionName());
        textView.setBackgroundResource(
                PromoUtil.getPromoDrawableIdByType(bean.getType()));
    }

    /**
     * The price is centred in the horizontal variant and start-aligned otherwise.
     */
    private void initPrice() {
        binding.price.setGravity(isHorizontal ? Gravity.CENTER : Gravity.START);
        SpanUtils spanUtils = SpanUtils.with(binding.price)
                .append(context.getString(
                        R.string.order_detail_money,
                        NumberUtil.formatMoney(bean.getSalesPrice())))
                .setBold()
                .setFontSize(14, true)
                .setForegroundColor(ColorUtils.getColor(R.color.e333333));
        // getDouble turns missing or unparsable prices into 0, so the struck-through market price
        // appears only when it is strictly higher; sales 89 and market 129 adds "129" struck
        // through after a 4dp gap.
        if (getDouble(bean.getMarketPrice()) > getDouble(bean.getSalesPrice())) {
            spanUtils.appendSpace(SizeUtils.dp2px(4))
                    .append(context.getString(
                            R.string.order_detail_money,
                            NumberUtil.formatMoney(bean.getMarketPrice())))
                    .setStrikethrough()
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.acacac));
        }
        // Builds the spans and sets them as the text of binding.price.
        spanUtils.create();
    }

    /**
     * Any parse failure, null included, yields 0.0, which callers treat as "no value".
     */
    private double getDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.0d;
        }
    }

    // <editor-fold desc="listener">

    @Override
    public void onClick(View v) {
        // The listener is bound to the whole card, and only the root layout id opens the detail
        // screen for the bean's store and product code.
        if (v.getId() == R.id.layout) {
            GoodsDetailsActivity.start(bean.getStoreId(), bean.getProductCode());
        }
    }
    // </editor-fold>

}
