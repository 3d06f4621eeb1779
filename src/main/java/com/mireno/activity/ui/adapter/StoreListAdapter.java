/*
 * Shows a store page as a RecyclerView built from RebuilderBean rows, where each row's
 * itemViewType picks the view holder. The top type reuses the StoreTopViewHolder handed in at
 * construction, type 11 inflates a one-column goods card and type 8 inflates a theme goods card
 * with a larger square picture. Both goods holders fill their card from a SearchStoreGoodsInfo in
 * setData and share two adapter helpers: showTagByPosition for the icon tag and skipGoodsDetail
 * for the tap. Every change to the row list through clear, setData or addData ends with
 * notifyDataSetChanged, so the whole list is rebound.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityThemeItemFilterBinding;
import com.mireno.activity.databinding.ActivityThemeItemFooterBinding;
import com.mireno.activity.databinding.FragmentStoreItem9Binding;
import com.mireno.activity.databinding.ItemGoodsListOnecolumnNewBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.StoreListFactory;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.viewholder.StoreTopViewHolder;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater that onCreateViewHolder inflates the goods cards with.
     */
    private Context mContext;
    /**
     * The adapter keeps its own list: the constructor, setData and addData copy the caller's
     * elements into it, so later changes to the caller's list do not show until one of those
     * methods is called again.
     */
    protected ArrayList<RebuilderBean> mData = new ArrayList<>();
    /**
     * Built by the caller and returned as is for top rows, so no view is inflated for that type.
     */
    private StoreTopViewHolder storeTopViewHolder;

    /**
     * A null or empty list leaves the adapter with no rows.
     */
    public StoreListAdapter(Context context, StoreTopViewHolder progressViewHolder, ArrayList<RebuilderBean> list) {
        mContext = context;
        this.storeTopViewHolder = progressViewHolder;
        mData.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            mData.addAll(list);
        }
    }

    /**
     * Empties the rows and rebinds the whole list, so every visible row disappears.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows; a null or empty list still notifies, so the old rows are removed from the
     * screen.
     */
    public void setData(ArrayList<RebuilderBean> list) {
        mData.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows but notifies the whole data set rather than the inserted range,
     * so every visible row is rebound; a null or empty list changes nothing but still notifies.
     */
    public void addData(ArrayList<RebuilderBean> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType, which is the bean's own itemViewType, so the
        // branches here must match the values the rows carry.
        if (viewType == StoreListFactory.ItemViewType.ITEM_TYPE_TOP) {
            return storeTopViewHolder;
        } else if (viewType == 11) {
            // The card is inflated against parent with attachToRoot false, because RecyclerView
            // attaches the item view itself.
            ItemGoodsListOnecolumnNewBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_goods_list_onecolumn_new, parent, false);
            return new SignleColumnGridItemViewHolder(mBinding);
        }else if(viewType==8){
            FragmentStoreItem9Binding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.fragment_store_item9, parent, false);
            return new ThemeSingleGoodsViewHolder(mBinding);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position must be within mData; ArrayList.get throws for an index outside the rows.
        return mData.get(position).itemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * True only when the row exists, is non-null and has the top view type; an index outside the
     * list throws from ArrayList.get rather than returning false.
     */
    public boolean isTop(int position) {
        if (mData.get(position) != null) {
            if (mData.get(position).itemViewType == StoreListFactory.ItemViewType.ITEM_TYPE_TOP) {
                return true;
            }
        }
        return false;
    }

    /**
     * One-column goods card whose picture is a third of the screen wide.
     */
    public class SignleColumnGridItemViewHolder extends BaseViewHolder {
        ItemGoodsListOnecolumnNewBinding binding;

        Context context;

        public SignleColumnGridItemViewHolder(ItemGoodsListOnecolumnNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        /**
         * A hidden item stays INVISIBLE rather than GONE, so it keeps its space in the list, and
         * its tap is ignored.
         */
        public void setData(SearchStoreGoodsInfo searchStoreGoodsInfo) {
            if (searchStoreGoodsInfo.isHide()) {
                binding.rootView.setVisibility(View.INVISIBLE);
            } else {
                binding.rootView.setVisibility(View.VISIBLE);
            }
            // Max width for each of two promo labels shown side by side; at 1080px and density 3:
            // 270 - 63 = 207px.
            int minPromoWdith = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(21);
            // picWidth*2/2 equals picWidth, so the picture is square; at 1080px it is 360 by
            // 360px.
            int picWidth= ScreenUtils.getScreenWidth() / 3;
            int picHeight= picWidth*2/2;
            // The sizes are written into the picture's existing layout params, so the view keeps
            // its other layout rules.
            binding.ivGoodsIcon.getLayoutParams().width= picWidth;
            binding.ivGoodsIcon.getLayoutParams().height= picHeight;
            // picWidth is passed so that the tag sizes scale with this card's picture.
            showTagByPosition(binding.ivGoodsFoottagRb, binding.ivGoodsFoottagRt,
                    binding.ivGoodsFoottagLb,binding.ivGoodsFoottagLt,
                    binding.tvFullscreen,binding.ivTagFullscreen,searchStoreGoodsInfo,context,picWidth);
            // The image is requested at the picture's own pixel size.
            String url= ImageUrlUtil.getImageUrl(searchStoreGoodsInfo.getImgUrl(),picWidth,picHeight);
            GlideUtil.loadImage(binding.ivGoodsIcon, url, GlideUtil.HolderType.SQUARE_IMAGE);
            binding.tvName.setText(StringConcatUtil.concatGoodsName(searchStoreGoodsInfo.getBrandName(), searchStoreGoodsInfo.getProductName()));

            // An empty sale point hides the line as GONE, so it takes no space in the card.
            if (!StringUtils.isEmpty(searchStoreGoodsInfo.getSalePoint())) {
                binding.tvDesc.setText(searchStoreGoodsInfo.getSalePoint());
                binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice())));
            // OR-ing keeps the paint's other flags while adding the strike-through.
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The prices are compared as formatted text, so two prices that format to the same
            // string count as equal and the struck-out price is hidden.
            if (NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice()).equals(NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }

            // Both labels are reset to INVISIBLE first, so a recycled card never shows the
            // previous item's promos and the promo row keeps its height when the item has none.
            binding.llPromote.setVisibility(View.VISIBLE);
            binding.promote1.setVisibility(View.INVISIBLE);
            binding.promote2.setVisibility(View.INVISIBLE);
            // With no promo list, the reset state above is left as it is.
            if (searchStoreGoodsInfo.getPromoInfoList() == null || searchStoreGoodsInfo.getPromoInfoList().size() <= 0) {

            } else {
                PromoInfoListBean promoBeans = PromoUtil.getFirstPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                if (promoBeans != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    // promote2's width is capped here before it is known whether a second promo
                    // exists.
                    binding.promote2.setMaxWidth(minPromoWdith);
                    binding.promote1.setText(promoBeans.getPromotionName());
                    binding.promote1.setBackground(context.getResources()
                            .getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans.getType())));
                    promoBeans = PromoUtil.getSecondPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                    if (promoBeans != null) {
                        // With two promos both labels are capped at minPromoWdith so they share
                        // the row.
                        binding.promote1.setMaxWidth(minPromoWdith);

                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources()
                                .getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans.getType())));
                        binding.promote2.setText(promoBeans.getPromotionName());
                    }else{
                        // With a single promo the label may use the picture width less 20dp; at
                        // 360px and density 3 that is 360 - 60 = 300px.
                        binding.promote1.setMaxWidth(picWidth- SizeUtils.dp2px(20));

                    }

                }
            }

            // Stock is text: when it is not empty it must parse as a number, and any value whose
            // whole part is at most zero shows the overlay, so "0.5" gives 0 and counts as out of
            // stock.
            binding.imgNostock.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(searchStoreGoodsInfo.getStock()) && Double.valueOf(searchStoreGoodsInfo.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind so that it always holds the item bound last,
            // and the hidden flag is read again at tap time.
            binding.rlGoodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!searchStoreGoodsInfo.isHide()) {
                        skipGoodsDetail(searchStoreGoodsInfo.getProductCode(), searchStoreGoodsInfo.getStoreId());
                    }
                }
            });
        }
    }

    /**
     * Goods card with a square picture half the screen wide less 20dp, using the same tag, price,
     * promo and stock rules as the one-column card.
     */
    public class ThemeSingleGoodsViewHolder extends BaseViewHolder {
        FragmentStoreItem9Binding binding;

        Context context;

        public ThemeSingleGoodsViewHolder(FragmentStoreItem9Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        public void setData(SearchStoreGoodsInfo searchStoreGoodsInfo) {
            if (searchStoreGoodsInfo.isHide()) {
                binding.rootView.setVisibility(View.INVISIBLE);
            } else {
                binding.rootView.setVisibility(View.VISIBLE);
            }
            // picWidth is the side of the card's square picture. Example at 1080px, density
            // 3: 540 - 60 = 480px square.
            int picWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
            int minPromoWdith = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(21);
            // New params replace those from the layout file, so any margins or alignment rules set
            // there for imgTitle no longer apply.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picWidth, picWidth);
            showTagByPosition(binding.ivGoodsFoottagRb, binding.ivGoodsFoottagRt,
                    binding.ivGoodsFoottagLb,binding.ivGoodsFoottagLt,
                    binding.tvFullscreen,binding.ivTagFullscreen,searchStoreGoodsInfo,context,picWidth);
            binding.imgTitle.setLayoutParams(params);
            binding.name.setText(StringConcatUtil.concatGoodsName(searchStoreGoodsInfo.getBrandName(), searchStoreGoodsInfo.getProductName()));
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice())));
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // As in the other card, equal formatted prices hide the struck-out price.
            if (NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice()).equals(NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }

            // The promo labels are reset at the start of both branches. The branches below change only the
            // labels they show.
            if (searchStoreGoodsInfo.getPromoInfoList() == null || searchStoreGoodsInfo.getPromoInfoList().size() <= 0) {

                binding.llPromote.setVisibility(View.VISIBLE);
                binding.promote1.setVisibility(View.INVISIBLE);
                binding.promote2.setVisibility(View.INVISIBLE);
            } else {
                binding.promote1.setVisibility(View.INVISIBLE);
                binding.promote2.setVisibility(View.INVISIBLE);
                PromoInfoListBean promoBeans = PromoUtil.getFirstPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                if (promoBeans != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    binding.promote2.setMaxWidth(minPromoWdith);
                    binding.promote1.setText(promoBeans.getPromotionName());
                    binding.promote1.setBackground(context.getResources()
                            .getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans.getType())));
                    promoBeans = PromoUtil.getSecondPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                    if (promoBeans != null) {
                        // Two promos share the row, each capped at a quarter of the screen less
                        // 21dp.
                        binding.promote1.setMaxWidth(minPromoWdith);

                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources()
                                .getDrawable(PromoUtil.getPromoDrawableIdByType(promoBeans.getType())));
                        binding.promote2.setText(promoBeans.getPromotionName());
                    }else{
                        // A single promo gets the picture width less 20dp; at 480px and density 3
                        // that is 420px.
                        binding.promote1.setMaxWidth(picWidth - SizeUtils.dp2px(20));

                    }

                }
            }

            binding.imgNostock.setVisibility(View.GONE);
            // Same stock rule as the one-column card: text whose numeric whole part is at most
            // zero shows the overlay.
            if (!TextUtils.isEmpty(searchStoreGoodsInfo.getStock()) && Double.valueOf(searchStoreGoodsInfo.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
            // The image is requested square at the picture's pixel size, matching the layout
            // params set above.
            String url= ImageUrlUtil.getImageUrl(searchStoreGoodsInfo.getImgUrl(),picWidth,picWidth);
            GlideUtil.loadImage(binding.imgTitle, url, GlideUtil.HolderType.SQUARE_IMAGE);
            binding.rlGoodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hidden items do nothing on tap; others open the goods detail page.
                    if (!searchStoreGoodsInfo.isHide()) {
                        skipGoodsDetail(searchStoreGoodsInfo.getProductCode(), searchStoreGoodsInfo.getStoreId());
                    }
                }
            });
        }
    }

    private void skipGoodsDetail(String productCode, String storeId) {
        // The order is swapped on the way through: start takes the store id first and the product
        // code second.
        GoodsDetailsActivity.start(storeId, productCode);
    }

    // Tag type 4 is a full-width tag image with text; other tags go into one of the four corners.
    private void showTagByPosition(ImageView ivGoodsFoottagRb,ImageView ivGoodsFoottagRt,
                                   ImageView ivGoodsFoottagLb,ImageView ivGoodsFoottagLt,
                                   TextView tv_fullscreen,ImageView ivTagFullscreen, SearchStoreGoodsInfo data, Context context,int width) {
        // All six tag views are hidden first, so a recycled card shows no tag unless this item has
        // an icon; an empty icon leaves them all hidden.
        ivGoodsFoottagRb.setVisibility(View.GONE);
        ivGoodsFoottagRt.setVisibility(View.GONE);
        ivGoodsFoottagLb.setVisibility(View.GONE);
        ivGoodsFoottagLt.setVisibility(View.GONE);
        tv_fullscreen.setVisibility(View.GONE);
        ivTagFullscreen.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.getIcon())) {
            if (data.getTagType() == 4) {
                // The full-width tag image takes the whole picture width and its text a third of
                // it; at 480px the text is 160px wide.
                int w=width/3;
                ivTagFullscreen.setVisibility(View.VISIBLE);
                ivTagFullscreen.getLayoutParams().width=width;
                tv_fullscreen.getLayoutParams().width=w;
                GlideUtil.loadImage(ivTagFullscreen, ImageUrlUtil.getImageUrl(data.getIcon()), GlideUtil.HolderType.LAND_IMAGE);
                String tag = data.getTagName();
                // The tag name is passed through concatTagStr, and an empty result hides the text
                // and clears the old value.
                tag = StringConcatUtil.concatTagStr(context, tag);
                if (StringUtils.isEmpty(tag)) {
                    tv_fullscreen.setVisibility(View.GONE);
                    tv_fullscreen.setText("");
                } else {
                    tv_fullscreen.setVisibility(View.VISIBLE);
                    tv_fullscreen.setText(tag);
                }
                // Returning here keeps the four corner tags hidden.
                return;
            } else {
                // Each corner tag is a quarter of the picture width, so at 480px each is 120px;
                // all four are sized although only one is shown.
                int w=(width*1/4);
                ivGoodsFoottagRb.getLayoutParams().width=w;
                ivGoodsFoottagRt.getLayoutParams().width=w;
                ivGoodsFoottagLb.getLayoutParams().width=w;
                ivGoodsFoottagLt.getLayoutParams().width=w;
                String url= ImageUrlUtil.getImageUrl(data.getIcon());
                // A null position or any value that is not an exact, case-sensitive match for the
                // three named corners falls back to the bottom-right corner.
                if (data.getTagPosition() == null) {
                    ivGoodsFoottagRb.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(ivGoodsFoottagRb, url);
                } else if (data.getTagPosition().equals("leftTop")) {
                    ivGoodsFoottagLt.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(ivGoodsFoottagLt, url);
                } else if (data.getTagPosition().equals("leftBottom")) {
                    ivGoodsFoottagLb.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(ivGoodsFoottagLb, url);
                } else if (data.getTagPosition().equals("rightTop")) {
                    ivGoodsFoottagRt.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(ivGoodsFoottagRt, url);
                } else {
                    ivGoodsFoottagRb.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(ivGoodsFoottagRb, url);
                }
            }
        }
    }


    /**
     * Wraps a footer layout and exposes its container as llFooter.
     */
    public class ThemeFooterViewHolder extends BaseViewHolder {

        ActivityThemeItemFooterBinding binding;
        public LinearLayout llFooter;

        public ThemeFooterViewHolder(ActivityThemeItemFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            llFooter = binding.llFooter;
        }
    }

    /**
     * Wraps a filter layout and exposes its container as ll_fliter.
     */
    public class ThemeFilterViewHolder extends BaseViewHolder {
        ActivityThemeItemFilterBinding binding;
        public LinearLayout ll_fliter;
        public ThemeFilterViewHolder(ActivityThemeItemFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ll_fliter = binding.llFliter;
        }
    }

}
