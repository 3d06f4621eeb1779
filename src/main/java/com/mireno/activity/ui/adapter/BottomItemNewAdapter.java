/*
 * Binds a grid of goods cards for a bottom recommendation list. Each card shows an image with
 * rounded top corners, brand and product name, the sale price, a struck-through market price when
 * the two differ, and up to two promotion tags, and it opens the goods detail screen on tap. Rows
 * come from the base adapter's list and are inflated through data binding in onCreateViewHolder.
 * ItemHolder.setData receives the whole list plus the position and picks the row itself.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemBottomViewBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BottomItemNewAdapter extends BaseRecyclerAdapter<SearchStoreGoodsInfo, BottomItemNewAdapter.ItemHolder> {
    private ArrayList<Integer> bannerList;
    private List<SearchStoreGoodsInfo> mDataList;
    private LayoutInflater mInflater;
    private Context context;

    private Fragment fragment;

    public BottomItemNewAdapter(Context context, List<SearchStoreGoodsInfo> data) {
        super(data);
        this.context = context;
        this.mDataList = data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBottomViewBinding bottomItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bottom_view, parent, false);
        return new ItemHolder(bottomItemBinding);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The guard skips binding when the base list is empty. getItemCount reads the same list,
        // so an empty list also means RecyclerView requests no rows.
        if (list != null && list.size() > 0) {
            holder.setData(list, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends BaseViewHolder<List<SearchStoreGoodsInfo>, ItemBottomViewBinding> {
        public ItemHolder(ItemBottomViewBinding itemView) {
            super(itemView);
        }

        @Override
        public void setData(List<SearchStoreGoodsInfo> goodsList, int position) {
            final SearchStoreGoodsInfo bean = goodsList.get(position);
            // The image URL is built for the app screen width. The card then clips only its top
            // corners, using a 5dp radius.
            String url = ImageUrlUtil.getImageUrlByWidth(bean.getImgUrl(), ScreenUtils.getAppScreenWidth());
            GlideUtil.loadImage(binding.im, url, GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.TOP, SizeUtils.dp2px(5));
            binding.tvProductName.setText(bean.getBrandName() + "|" + bean.getProductName());
            binding.tvProductPrice.setText("¥" + NumberUtil.formatMoney(bean.getSalesPrice()));
            binding.tvItemBottomDiscoutPrice.setText("¥" + NumberUtil.formatMoney(bean.getMarketPrice()));
            binding.tvItemBottomDiscoutPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices are compared as formatted strings, so the market price is hidden whenever
            // both prices display identically, not only when the raw values are equal.
            if (NumberUtil.formatMoney(bean.getSalesPrice()).equals(NumberUtil.formatMoney(bean.getMarketPrice()))) {

                binding.tvItemBottomDiscoutPrice.setVisibility(View.GONE);

            } else {

                binding.tvItemBottomDiscoutPrice.setVisibility(View.VISIBLE);

            }
            // Both tags are reset to INVISIBLE first because holders are recycled. Without this, a
            // card with no promotions would keep the tags of whatever item was bound to it
            // earlier. INVISIBLE keeps the tags' space, so card heights stay even.
            binding.llPromote.setVisibility(View.VISIBLE);
            binding.promote1.setVisibility(View.INVISIBLE);
            binding.promote2.setVisibility(View.INVISIBLE);
            // Worked example on a 1080px-wide screen at density 3: maxWidth = 270 - 63 = 207px and
            // maxWidth1 = 540 - 60 = 480px. A lone tag then gets 480 - 60 = 420px.
            int maxWidth = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(21);
            int maxWidth1 = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
            if (bean.getPromoInfoList() != null && bean.getPromoInfoList().size() > 0) {
                // PromoUtil picks the first and second promotions to show. Each tag's background
                // drawable is looked up from its promotion type.
                PromoInfoListBean firstPromoBeans = PromoUtil.getFirstPromoBeans(bean.getPromoInfoList());
                if (firstPromoBeans != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    binding.promote2.setMaxWidth(maxWidth);

                    binding.promote1.setText(firstPromoBeans.getPromotionName());
                    binding.promote1.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(firstPromoBeans.getType())));

                    final PromoInfoListBean two = PromoUtil.getSecondPromoBeans(bean.getPromoInfoList());
                    // With two tags, both are capped at a quarter of the screen minus 21dp. With
                    // only one, the first tag may grow to half the screen minus 40dp in total.
                    if (two != null) {
                        binding.promote1.setMaxWidth(maxWidth);
                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(two.getType())));
                        binding.promote2.setText(two.getPromotionName());

                    } else {
                        binding.promote1.setMaxWidth(maxWidth1 - SizeUtils.dp2px(20));

                    }
                }
            }
            // The listener captures this row's bean, and a fresh listener is set on every bind, so
            // a recycled holder always opens the item it currently shows. The product code travels
            // under the productSysCode extra.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("productSysCode", bean.getProductCode());
                    context.startActivity(intent);
                }
            });
        }
    }

}
