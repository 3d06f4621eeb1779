/*
 * Binds store goods entries into fixed-size cards through a single-holder adapter built on
 * BaseSingleHolderAdapter. The adapter keeps the backing list, swaps it through update, inflates
 * one card layout per holder and passes each entry and its position to that holder. Each holder
 * sizes its square image from the screen width, fills in the name and prices, loads the image,
 * opens the goods detail screen on click and shows a no-stock mark. It then places the entry's tag
 * image, either across the image or in one corner.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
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
import com.mireno.activity.databinding.FragmentStoreItem4ItemBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;

/**
 * Every position uses the same card layout, bound by the inner AreaViewHolder.
 */
public class StoreAreaAdapter extends BaseSingleHolderAdapter<SearchStoreGoodsInfo, StoreAreaAdapter.AreaViewHolder> {

    public StoreAreaAdapter(Context context, ArrayList<SearchStoreGoodsInfo> list) {
        super(list);

    }

    /**
     * Starts with an empty list, to be filled later through update.
     */
    public StoreAreaAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Hands the new list to the base class's resetList, and every later bind reads from whatever
     * list that leaves in place.
     */
    public void update(ArrayList<SearchStoreGoodsInfo> list) {
        resetList(list);
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast matches the inflated layout id, because the base helper's return type is not
        // specific to this card.
        return new AreaViewHolder((FragmentStoreItem4ItemBinding) getHolderBinding(parent, R.layout.fragment_store_item4_item));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    public class AreaViewHolder extends BaseViewHolder<SearchStoreGoodsInfo, FragmentStoreItem4ItemBinding> {
        public AreaViewHolder(FragmentStoreItem4ItemBinding binding) {
            super(binding);
            // Sets the side of the square image to the screen width minus 38dp, divided by 2.5 and
            // truncated. For a 1080px screen at density 3: 1080 - 114 = 966, and 966 / 2.5 =
            // 386.4, so the side is 386px.
            int W = (int) ((Math.round(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 2.5));
            // Params are built once per holder, because every card shares one size. They replace
            // the params inflated from the layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(W, W);
            params.topMargin = SizeUtils.dp2px(3);
            params.topMargin = SizeUtils.dp2px(3);
            binding.imgTitle.setLayoutParams(params);
        }

        @Override
        public void setData(final SearchStoreGoodsInfo info, int position) {
            // The base class records the entry and its position before any views are filled.
            super.setData(info, position);
            binding.name.setText(info.getProductName());
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(info.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(info.getMarketPrice())));
            // Compares the prices only after formatting, so an old price that prints the same as
            // the sale price is hidden rather than shown struck through.
            if (NumberUtil.formatMoney(info.getMarketPrice()).equals(NumberUtil.formatMoney(info.getSalesPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }
            // Adds strike-through with a bitwise OR on the existing paint flags, so binding a
            // recycled holder again changes nothing.
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Rounds first and then casts: 966 / 2.5 = 386.4, which becomes 386. This size is used
            // both for the image request and for the tag widths.
            int size = (int) Math.round((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 2.5);
            String url = ImageUrlUtil.getImageUrl(info.getImgUrl(), size, size);
            GlideUtil.loadImage(binding.imgTitle, url, GlideUtil.HolderType.DEFAULT_IMAGE);
            // Each bind creates a new listener that captures this entry, so a recycled card opens
            // the product it now shows, by store id and product code.
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailsActivity.start(info.getStoreId(), info.getProductCode());
                }
            });
            // Resets the mark before the check because holders are reused; otherwise a sold-out
            // mark from an earlier entry would stay on screen.
            binding.imgNostock.setVisibility(View.GONE);
            binding.imgNostock.setVisibility(View.GONE);
            // Stock is a numeric string. A value such as "0.5" truncates to 0 and counts as out of
            // stock. A null or empty stock shows no mark, and text that is not a number makes
            // Double.valueOf throw NumberFormatException.
            if (!StringUtils.isEmpty(info.getStock()) && Double.valueOf(info.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
            showTagByPosition(info, size);
        }

        /**
         * Draws the entry's tag over the image, scaled from the card side passed in, and draws
         * nothing when the icon is empty. Tag type 4 spans the full width with a caption one third
         * as wide; any other type puts a quarter-width icon in a corner.
         */
        private void showTagByPosition(SearchStoreGoodsInfo item, int size) {

            // Hides every tag view first, so a reused holder never keeps an earlier entry's tag.
            hideTag();

            if (!TextUtils.isEmpty(item.getIcon())) {
                if (item.getTagType() == 4) {
                    // 全屏
                    int tvWidth = size / 3;
                    // Writes widths straight into the existing layout params. The caption gets a
                    // third of the side, for example 386 / 3 = 128px.
                    binding.ivTagFullscreen.setVisibility(View.VISIBLE);
                    binding.ivTagFullscreen.getLayoutParams().width = size;
                    binding.tvFullscreen.getLayoutParams().width = tvWidth;
                    String url = ImageUrlUtil.getImageUrl(item.getIcon());
                    GlideUtil.loadImageByWidth(binding.ivTagFullscreen, url);
                    String tvFullscreen = StringConcatUtil.concatTagStr(context, item.getTagName());
                    // An empty caption hides the text view and clears its text, so no caption is
                    // left over from an earlier bind.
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
                    // All four corner views get a quarter of the side, for example 386 / 4 = 96px,
                    // even though only one of them becomes visible.
                    binding.ivGoodsFoottagRb.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagRt.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagLb.getLayoutParams().width = allSize;
                    binding.ivGoodsFoottagLt.getLayoutParams().width = allSize;

                    String url = ImageUrlUtil.getImageUrl(item.getIcon());
                    // A null position goes to the bottom-right corner. Names are matched exactly
                    // and are case-sensitive, and any unrecognised name also ends up bottom-right.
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
         * Hides all six tag views; showTagByPosition calls it before placing a tag.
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
