/*
 * Binds hot-sale goods entries into two-column cards, using the same adapter and holder pattern as
 * the other store area lists. Each bind sizes the image from the screen width, fills in the
 * brand-prefixed name and prices, lays out up to two promotion labels picked by PromoUtil, shows a
 * no-stock mark and loads the image with rounded top corners. The click opens the goods detail
 * screen. Last, a tag image is placed over the image, either full width or in one corner.
 */
package com.mireno.activity.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.FragmentStoreItem7ItemBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every position uses the inner AreaViewHolder with one card layout.
 */
public class StoreAreaHotSaleAdapter extends BaseSingleHolderAdapter<SearchStoreGoodsInfo, StoreAreaHotSaleAdapter.AreaViewHolder> {

    public StoreAreaHotSaleAdapter(ArrayList<SearchStoreGoodsInfo> list) {
        super(list);
    }

    /**
     * Starts with an empty list; update fills it later.
     */
    public StoreAreaHotSaleAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Passes the whole new list to the base class's resetList, and later binds read from whatever
     * list that leaves in place.
     */
    public void update(ArrayList<SearchStoreGoodsInfo> list) {
        resetList(list);
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast matches the layout id passed to the base inflation helper.
        return new AreaViewHolder((FragmentStoreItem7ItemBinding) getHolderBinding(parent, R.layout.fragment_store_item7_item));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        // Looks up the entry by position in the base class's list.
        holder.setData(list.get(position), position);
    }

    public class AreaViewHolder extends BaseViewHolder<SearchStoreGoodsInfo, FragmentStoreItem7ItemBinding> {
        public AreaViewHolder(FragmentStoreItem7ItemBinding binding) {
            super(binding);

        }

        @Override
        public void setData(final SearchStoreGoodsInfo info, int position) {
            super.setData(info, position);
            // The side of the square image is recomputed on every bind: half the screen width
            // minus 21dp. For a 1080px screen at density 3: 540 - 63 = 477px.
            int W = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(21);
            // A fresh set of params is applied on each bind and replaces the params from the
            // layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(W, W);

            // Caps each promotion label when two are shown: a quarter of the screen minus 21dp,
            // for example 270 - 63 = 207px.
            int nameMaxWidth = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(21);
            binding.imgTitle.setLayoutParams(params);
            // The displayed name is built from the brand and the product name through
            // concatGoodsName.
            binding.name.setText(StringConcatUtil.concatGoodsName(info.getBrandName(), info.getProductName()));
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(info.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(info.getMarketPrice())));
            // Compares the formatted strings, so prices that print the same hide the old price.
            if (NumberUtil.formatMoney(info.getSalesPrice()).equals(NumberUtil.formatMoney(info.getMarketPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }
            // 促销
            binding.llPromote.setVisibility(View.VISIBLE);
            // Both labels start INVISIBLE rather than GONE, so the promotion row keeps its space
            // even when the entry has no promotions.
            binding.promote1.setVisibility(View.INVISIBLE);
            binding.promote2.setVisibility(View.INVISIBLE);
            // Adds strike-through with a bitwise OR on the current flags, so repeated binds leave
            // it unchanged.
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A null or empty promotion list leaves both labels invisible. So does a null first
            // promotion returned by PromoUtil.
            if (info.getPromoInfoList() != null && info.getPromoInfoList().size() > 0) {
                PromoInfoListBean promoBeans = PromoUtil.getFirstPromoBeans(info.getPromoInfoList());
                if (promoBeans != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    binding.promote2.setMaxWidth(nameMaxWidth);
                    binding.promote1.setText(promoBeans.getPromotionName());
                    // Chooses the label background from the promotion's type through PromoUtil.
                    binding.promote1.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans.getType())));
                    // With a second promotion, both labels are capped at 207px so they share the
                    // row. With only one, the first label may grow to the image side less 20dp,
                    // for example 477 - 60 = 417px.
                    PromoInfoListBean promoBeans2 = PromoUtil.getSecondPromoBeans(info.getPromoInfoList());
                    if (promoBeans2 != null) {
                        binding.promote1.setMaxWidth(nameMaxWidth);
                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans2.getType())));
                        binding.promote2.setText(promoBeans2.getPromotionName());
                    } else {
                        binding.promote1.setMaxWidth(W - SizeUtils.dp2px(20));
                    }
                }
            }

            // Resets the mark first because holders are reused.
            binding.imgNostock.setVisibility(View.GONE);
            // Stock is parsed as a double and truncated, so "0.5" counts as out of stock. A null
            // or empty stock shows no mark, and text that is not a number makes Double.valueOf
            // throw NumberFormatException.
            if (!StringUtils.isEmpty(info.getStock()) && Double.valueOf(info.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
            // Requests the image at the card side in both dimensions, 477 x 477 in the example.
            String url = ImageUrlUtil.getImageUrl(info.getImgUrl(), W, W);
            // Rounds only the top corners, with a 4dp radius.
            GlideUtil.loadCornerImage(binding.imgTitle, url, GlideUtil.HolderType.DEFAULT_IMAGE, RoundedCornersTransformation.CornerType.TOP, SizeUtils.dp2px(4));
            // Each bind creates a new listener that captures this entry, so a recycled card opens
            // the product it currently shows.
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailsActivity.start(info.getStoreId(), info.getProductCode());
                }
            });
            // Tags scale from the image side: a corner icon gets 477 / 4 = 119px and a full-width
            // caption gets 477 / 3 = 159px.
            showTagByPosition(info, W);
        }

        /**
         * Draws nothing when the icon is empty. Tag type 4 spreads the icon across the full side
         * with a caption one third as wide. Any other type places a quarter-width icon in the
         * corner named by the tag position.
         */
        private void showTagByPosition(SearchStoreGoodsInfo item, int size) {

            // Hides all tag views first, so a reused holder drops an earlier entry's tag.
            hideTag();

            if (!TextUtils.isEmpty(item.getIcon())) {
                if (item.getTagType() == 4) {
                    // 全屏
                    int tvWidth = size / 3;
                    // Widths are written into the existing layout params of the full-width image
                    // and its caption.
                    binding.ivTagFullscreen.setVisibility(View.VISIBLE);
                    binding.ivTagFullscreen.getLayoutParams().width = size;
                    binding.tvFullscreen.getLayoutParams().width = tvWidth;
                    String url = ImageUrlUtil.getImageUrl(item.getIcon());
                    GlideUtil.loadImageByWidth(binding.ivTagFullscreen, url);
                    String tvFullscreen = StringConcatUtil.concatTagStr(context, item.getTagName());
                    // An empty caption hides the text view and clears its text, so no earlier text
                    // is left behind.
                    if (StringUtils.isEmpty(tvFullscreen)) {
                        binding.tvFullscreen.setVisibility(View.GONE);
                        binding.tvFullscreen.setText("");
                    } else {
                        binding.tvFullscreen.setVisibility(View.VISIBLE);
                        binding.tvFullscreen.setText(tvFullscreen);
                    }
                } else {

                    // 角标宽度1/4，默认右下
                    int allSize = size * 1 / 4;
                    // All four corner views receive the quarter width, although only one of them
                    // is shown.
                    binding.ivGoodsFoottagRb.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagRt.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagLb.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagLt.getLayoutParams().width = allSize;

                    String url = ImageUrlUtil.getImageUrl(item.getIcon());
                    // A null position, or any name other than the three matched exactly below,
                    // puts the icon in the bottom-right corner.
                    if (item.getTagPosition() == null) {
                        binding.ivGoodsFoottagRb.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(binding.ivGoodsFoottagRb, url);
                    } else if (item.getTagPosition().equals("leftTop")) {
                        binding.ivGoodsFoottagLt.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(binding.ivGoodsFoottagLt, url);
                    } else if (item.getTagPosition().equals("leftBottom")) {
                        binding.ivGoodsFoottagLb.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(binding.ivGoodsFoottagLb, url);
                    } else if (item.getTagPosition().equals("rightTop")) {
                        binding.ivGoodsFoottagRt.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(binding.ivGoodsFoottagRt, url);
                    } else {
                        binding.ivGoodsFoottagRb.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(binding.ivGoodsFoottagRb, url);
                    }
                }
            }
        }

        /**
         * Hides the four corner views and both full-width tag views.
         */
        private void hideTag() {
            binding.ivGoodsFoottagRb.setVisibility(View.GONE);
            binding.ivGoodsFoottagRt.setVisibility(View.GONE);
            binding.ivGoodsFoottagLb.setVisibility(View.GONE);
            binding.ivGoodsFoottagLt.setVisibility(View.GONE);
            binding.tvFullscreen.setVisibility(View.GONE);
            binding.ivTagFullscreen.setVisibility(View.GONE);
        }
    }
}
