/*
 * Shows a theme page as a grouped RecyclerView list built from GroupEntity groups, where each
 * group may have a header, a footer and children typed by RebuilderBean.itemViewType. The header
 * holds a filter bar rebuilt on every bind from the ThemeDataRebuilderFactoryNew singleton's
 * rebuild beans, along with its current tab, sort and stock state. The footer is a spacer whose
 * height depends on how many goods that singleton holds. Children of the top and coupon types
 * reuse holders supplied by the caller. The two goods types bind a SearchStoreGoodsInfo with
 * sizing, corner or banner tags, prices, promotion labels, a stock marker and a click that opens
 * GoodsDetailsActivity.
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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityThemeItemFilterBinding;
import com.mireno.activity.databinding.ActivityThemeItemFooterBinding;
import com.mireno.activity.databinding.FragmentStoreItem9Binding;
import com.mireno.activity.databinding.ItemGoodsListOnecolumnNewBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.ThemeDataRebuilderFactoryNew;
import com.mireno.activity.ui.entity.GroupEntity;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.listener.OnThemeFilterMenuClick;
import com.mireno.activity.ui.viewholder.theme.ThemeCouponViewContainerHolder;
import com.mireno.activity.ui.viewholder.theme.ThemeTopViewHolder;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.view.GoodsListFloatMenuView;
import com.mireno.activity.view.store.ThemeTabViewTest;

import java.util.ArrayList;
import java.util.List;

public class ThemeGroupedListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Listener handed to the tab view and the sort/filter menu view that initFilterView creates
     * inside each header.
     */
    private OnThemeFilterMenuClick onThemeFilterMenuClick;
    /**
     * Adapter-owned list: the constructor and setGroups copy the caller's elements into it, so
     * later changes to the caller's list itself are not seen until setGroups is called again.
     */
    protected ArrayList<GroupEntity> mGroups = new ArrayList<>();
    /**
     * Supplied by the caller; onCreateViewHolder hands back this same instance every time the top
     * view type is requested.
     */
    private ThemeTopViewHolder themeTopViewHolder;
    /**
     * Supplied by the caller and returned as-is for the coupon view type, like themeTopViewHolder.
     */
    private ThemeCouponViewContainerHolder themeCouponViewHolder;

    /**
     * A null or empty groups list leaves the adapter with no groups; no notify is needed because
     * nothing has been bound yet.
     */
    public ThemeGroupedListAdapter(Context context, ThemeTopViewHolder themeTopViewHolder, ThemeCouponViewContainerHolder themeCouponViewHolder, ArrayList<GroupEntity> groups, OnThemeFilterMenuClick onThemeFilterMenuClick) {
        super(context);
        this.themeTopViewHolder = themeTopViewHolder;
        this.themeCouponViewHolder = themeCouponViewHolder;
        this.onThemeFilterMenuClick = onThemeFilterMenuClick;
        this.mGroups.clear();
        if (CollectionUtils.isNotEmpty(groups)) {
            mGroups.addAll(groups);
        }
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having zero children.
        ArrayList<RebuilderBean> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Returns 0 because holders are built through data binding in the overridden
        // onCreateViewHolder, not from a layout id.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return 0;
    }

    /**
     * Empties the groups and triggers the grouped library's full refresh, so the list shows
     * nothing.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * 设置分组数据
     */
    public void setGroups(ArrayList<GroupEntity> groups) {
        // Replaces all groups; null or empty input gives an empty list, and the full refresh
        // rebinds every header, child and footer.
        mGroups.clear();
        if (CollectionUtils.isNotEmpty(groups)) {
            mGroups.addAll(groups);
        }
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Header and footer presence come from each group's own flags; groupPosition must be a
        // valid index into mGroups.
        return mGroups.get(groupPosition).isHasHeader();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return mGroups.get(groupPosition).isHasFooter();
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // The value must be one of the ItemViewType constants matched in onCreateViewHolder; any
        // other value reaches its final return null.
        return ((RebuilderBean) mGroups.get(groupPosition).getChildren().get(childPosition)).itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The library's own empty, footer and header types are checked first, then the factory's
        // item types that getChildViewType reports.
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        } else if (viewType == TYPE_FOOTER) {
            return new ThemeFooterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_theme_item_footer, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new ThemeFilterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_theme_item_filter, parent, false));
        }else if (viewType == ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_GOODS_TOP){
           // Returns the caller's prebuilt holder instead of inflating a new one.
           return themeTopViewHolder;
        }else if (viewType == ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_GOODS_COUPON){
            return themeCouponViewHolder;
        } else if (viewType == ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_GOODS_ONE) {
            return new SignleColumnGridItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_goods_list_onecolumn_new, parent, false));
        }else if (viewType == ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_GOODS_TWO) {
            return new ThemeSingleGoodsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_store_item9, parent, false));
        }
        // Reached for a view type none of the branches above match.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Only a filter holder has the ll_fliter container to fill; any other header holder is
        // left unbound.
        if (holder instanceof ThemeFilterViewHolder) {
            LinearLayout ll_fliter = ((ThemeFilterViewHolder) holder).ll_fliter;
            initFilterView(ll_fliter);
        }
    }

    /**
     * Rebuilds the filter row from the singleton's current beans on every header bind; removing
     * the old children first keeps a rebind from stacking duplicate tab and menu views.
     */
    private void initFilterView(LinearLayout ll_fliter) {
        List<RebuilderBean> rebuildBeans = ThemeDataRebuilderFactoryNew.getInstance().getRebuildBeans();
        if (ll_fliter.getChildCount() > 0) {
            ll_fliter.removeAllViews();
        }

        // Each bean adds at most one view, in list order, so the order of the beans sets the
        // top-to-bottom order of the filter row.
        for (int i = 0; i < rebuildBeans.size(); i++) {
            RebuilderBean result = rebuildBeans.get(i);
            addFilte(result, ll_fliter);
        }
    }

    /**
     * Maps one bean to a filter view: the tab type becomes a ThemeTabViewTest, the filter type a
     * GoodsListFloatMenuView, and any other type adds nothing. Each call makes its own full-width,
     * wrap-height params.
     */
    private void addFilte(RebuilderBean result, LinearLayout ll_fliter) {
        int itemViewType = result.itemViewType;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (itemViewType) {
            case ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_DESC_TITLE://过滤器TAB
                // The bean's payload is read as the raw list of tabs that ThemeTabViewTest is
                // built from.
                List desc = (List) result.o;
                ThemeTabViewTest filterTabView = new ThemeTabViewTest(mContext, desc);
                filterTabView.setLayoutParams(layoutParams);
                filterTabView.setListener(onThemeFilterMenuClick);
                // Reapplies the tab stored in the factory so the rebuilt header keeps the same
                // selection.
                filterTabView.setCurrentSelected(ThemeDataRebuilderFactoryNew.getInstance().getTab());
                ll_fliter.addView(filterTabView);
                break;
            case ThemeDataRebuilderFactoryNew.ItemViewType.ITEM_TYPE_TEMPLATE_FILTER://筛选器过滤
                GoodsListFloatMenuView goodsListFloatMenuView = new GoodsListFloatMenuView(mContext);
                goodsListFloatMenuView.setLayoutParams(layoutParams);
                goodsListFloatMenuView.setListener(onThemeFilterMenuClick);
                // Restores sort type, sort field and stock filter from the factory so the
                // recreated menu shows the current sorting state.
                goodsListFloatMenuView.update(ThemeDataRebuilderFactoryNew.getInstance().getSortType(), ThemeDataRebuilderFactoryNew.getInstance().getSortField(), ThemeDataRebuilderFactoryNew.getInstance().getStock());
                ll_fliter.addView(goodsListFloatMenuView);
                break;
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // The cast relies on TYPE_FOOTER holders always being ThemeFooterViewHolder, as created in
        // onCreateViewHolder.
        ThemeFooterViewHolder footerHolder = (ThemeFooterViewHolder) holder;
        List<SearchStoreGoodsInfo> goodsInfoList = ThemeDataRebuilderFactoryNew.getInstance().getGoodsInfoList();
        int size = goodsInfoList.size();
        // temp is the two-column tile width. Example: a 1080px screen at density 3 gives 540 - 60
        // = 480, so the footer is 720px tall for 3 or 4 goods and 1440px for any other count,
        // including 0 to 2.
        int temp = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
        if (size > 2 && size <= 4) {
            footerHolder.llFooter.getLayoutParams().height = (int) (temp * 1.5);
        } else {
            footerHolder.llFooter.getLayoutParams().height = temp * 3;
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Reads the child's payload as goods info, then dispatches to whichever goods holder was
        // created; other holders get no binding here.
        SearchStoreGoodsInfo goodsInfo = (SearchStoreGoodsInfo) ((RebuilderBean) mGroups.get(groupPosition).getChildren().get(childPosition)).o;
        if (holder instanceof ThemeSingleGoodsViewHolder) {
            ((ThemeSingleGoodsViewHolder) holder).setData(goodsInfo);
        } else if (holder instanceof SignleColumnGridItemViewHolder) {
            ((SignleColumnGridItemViewHolder) holder).setData(goodsInfo);
        }
    }

    /**
     * Header holder exposing the LinearLayout that initFilterView fills.
     */
    public class ThemeFilterViewHolder extends BaseViewHolder {
        ActivityThemeItemFilterBinding binding;
        public LinearLayout ll_fliter;

        public ThemeFilterViewHolder(ActivityThemeItemFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.ll_fliter = binding.llFliter;
        }
    }

    /**
     * Footer holder exposing the LinearLayout whose height onBindFooterViewHolder sets.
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
     * 单列商品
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
         * Binds one goods row in a single column. A hidden item is made INVISIBLE rather than
         * GONE, so it keeps its space, and the click handler also ignores it.
         */
        public void setData(SearchStoreGoodsInfo searchStoreGoodsInfo) {

            if (searchStoreGoodsInfo.isHide()) {
                binding.rootView.setVisibility(View.INVISIBLE);
            } else {
                binding.rootView.setVisibility(View.VISIBLE);
            }

            // Cap for each promotion label when two are shown. Example: a 1080px screen at density
            // 3 gives 270 - 63 = 207px.
            int promoFreeDileWidth = ScreenUtils.getScreenWidth()/4 - SizeUtils.dp2px(21);
            //设置图片大小
            int allDileWidth = ScreenUtils.getScreenWidth() / 3;
            // height = (2 * w) / 2, which is exactly w, so the image is square at one third of the
            // screen width. Example: 1080px gives 360 x 360.
            int promoAllWidth = allDileWidth * 2;
            int height = promoAllWidth / 2;
            binding.ivGoodsIcon.getLayoutParams().width = allDileWidth;
            binding.ivGoodsIcon.getLayoutParams().height = height;
            showTagByPosition(binding.ivGoodsFoottagRb, binding.ivGoodsFoottagRt, binding.ivGoodsFoottagLb, binding.ivGoodsFoottagLt, binding.tvFullscreen, binding.ivTagFullscreen, searchStoreGoodsInfo, context, allDileWidth);
            // The image URL is requested at the displayed size.
            String imgUrl = ImageUrlUtil.getImageUrl(searchStoreGoodsInfo.getImgUrl(), allDileWidth, height);
            GlideUtil.loadImage(binding.ivGoodsIcon, imgUrl, GlideUtil.HolderType.SQUARE_IMAGE);
            binding.tvName.setText(StringConcatUtil.concatGoodsName(searchStoreGoodsInfo.getBrandName(), searchStoreGoodsInfo.getProductName()));
            // The sale point shows only when non-empty; GONE collapses its space.
            if (!StringUtils.isEmpty(searchStoreGoodsInfo.getSalePoint())) {
                binding.tvDesc.setText(searchStoreGoodsInfo.getSalePoint());
                binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }
            //显示价格
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice())));
            // ORing the strike-through flag into the existing flags keeps the other paint flags
            // and makes repeated binds harmless.
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices are compared after formatting, so two values that format to the same
            // text count as equal and the struck-out price is hidden.
            if (NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice()).equals(NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }

            // Both labels are reset to INVISIBLE before the check, so a recycled row drops the
            // previous item's labels but keeps its height when there is no promotion or PromoUtil
            // returns no first one.
            binding.llPromote.setVisibility(View.VISIBLE);
            binding.promote1.setVisibility(View.INVISIBLE);
            binding.promote2.setVisibility(View.INVISIBLE);
            if (searchStoreGoodsInfo.getPromoInfoList() != null && searchStoreGoodsInfo.getPromoInfoList().size() > 0) {
                PromoInfoListBean first = PromoUtil.getFirstPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                if (first != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    binding.promote2.setMaxWidth(promoFreeDileWidth);
                    binding.promote1.setText(first.getPromotionName());
                    binding.promote1.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(first.getType())));
                    PromoInfoListBean seBeans = PromoUtil.getSecondPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                    // With two promotions, each label is capped at the quarter-screen width. With
                    // one, the first label may use the double width minus 21dp, e.g. 720 - 63 =
                    // 657px on a 1080px, density-3 screen.
                    if (seBeans != null) {
                        binding.promote1.setMaxWidth(promoFreeDileWidth);
                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(seBeans.getType())));
                        binding.promote2.setText(seBeans.getPromotionName());
                    } else {
                        binding.promote1.setMaxWidth(promoAllWidth - SizeUtils.dp2px(21));
                    }
                }
            }
            //设置是否有货
            binding.imgNostock.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(searchStoreGoodsInfo.getStock()) && Double.valueOf(searchStoreGoodsInfo.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the listener so it captures the current item; a hidden item opens
            // no detail page.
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
     * 单列商品
     */
    public class ThemeSingleGoodsViewHolder extends BaseViewHolder {
        FragmentStoreItem9Binding binding;
        Context context;

        public ThemeSingleGoodsViewHolder(FragmentStoreItem9Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        /**
         * Binds one grid tile. Unlike the single-column row, the image here is a square half the
         * screen wide minus 20dp, the same width the footer uses.
         */
        public void setData(SearchStoreGoodsInfo searchStoreGoodsInfo) {

            if (searchStoreGoodsInfo.isHide()) {
                binding.rootView.setVisibility(View.INVISIBLE);
            } else {
                binding.rootView.setVisibility(View.VISIBLE);
            }

            // Example: a 1080px screen at density 3 gives 540 - 60 = 480px.
            int allDileWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
           int promoFreeDileWidth = ScreenUtils.getScreenWidth()/4 - SizeUtils.dp2px(21);
            // Fresh params replace the image's params from the XML, so only this square size is
            // kept and any layout rules set there are lost.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(allDileWidth, allDileWidth);

            showTagByPosition(binding.ivGoodsFoottagRb, binding.ivGoodsFoottagRt, binding.ivGoodsFoottagLb, binding.ivGoodsFoottagLt, binding.tvFullscreen, binding.ivTagFullscreen, searchStoreGoodsInfo, context, allDileWidth);
            //设置图片大小
            binding.imgTitle.setLayoutParams(layoutParams);


            binding.name.setText(StringConcatUtil.concatGoodsName(searchStoreGoodsInfo.getBrandName(), searchStoreGoodsInfo.getProductName()));
            //显示价格
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice())));
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice()).equals(NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice()))) {
                binding.priceOld.setVisibility(View.GONE);
            } else {
                binding.priceOld.setVisibility(View.VISIBLE);
            }
            // With no promotion list, the label row stays VISIBLE and both labels go INVISIBLE, so
            // tiles keep the same height.
            if (searchStoreGoodsInfo.getPromoInfoList() != null && searchStoreGoodsInfo.getPromoInfoList().size() > 0) {
                PromoInfoListBean first = PromoUtil.getFirstPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                if (first != null) {
                    binding.llPromote.setVisibility(View.VISIBLE);
                    binding.promote1.setVisibility(View.VISIBLE);
                    binding.promote2.setMaxWidth(promoFreeDileWidth);
                    binding.promote1.setText(first.getPromotionName());
                    binding.promote1.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(first.getType())));
                    PromoInfoListBean seBeans = PromoUtil.getSecondPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
                    if (seBeans != null) {
                        binding.promote1.setMaxWidth(promoFreeDileWidth);
                        binding.promote2.setVisibility(View.VISIBLE);
                        binding.promote2.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(seBeans.getType())));
                        binding.promote2.setText(seBeans.getPromotionName());
                    } else {
                        // A single label may use the tile width minus 20dp, e.g. 480 - 60 = 420px;
                        // the second slot goes INVISIBLE so a recycled tile drops its old label.
                        binding.promote1.setMaxWidth(allDileWidth - SizeUtils.dp2px(20));
                        binding.promote2.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                binding.llPromote.setVisibility(View.VISIBLE);
                binding.promote1.setVisibility(View.INVISIBLE);
                binding.promote2.setVisibility(View.INVISIBLE);
            }
            //设置是否有货
            binding.imgNostock.setVisibility(View.GONE);
            // Same stock rule as the single-column row: a value that truncates to 0 or less shows
            // the marker, and a non-numeric value throws.
            if (!TextUtils.isEmpty(searchStoreGoodsInfo.getStock()) && Double.valueOf(searchStoreGoodsInfo.getStock()).intValue() <= 0) {
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
            binding.rlGoodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!searchStoreGoodsInfo.isHide()) {
                        skipGoodsDetail(searchStoreGoodsInfo.getProductCode(), searchStoreGoodsInfo.getStoreId());
                    }
                }
            });
            // The image is requested at the exact square size set on imgTitle above.
            String imgUrl = ImageUrlUtil.getImageUrl(searchStoreGoodsInfo.getImgUrl(), allDileWidth, allDileWidth);
            GlideUtil.loadImage(binding.imgTitle, imgUrl, GlideUtil.HolderType.SQUARE_IMAGE);
        }
    }

    /**
     * GoodsDetailsActivity.start takes the store id first and the product code second, the reverse
     * of this method's parameters.
     */
    private void skipGoodsDetail(String code, String storeId) {
        GoodsDetailsActivity.start(storeId,code);
    }

    /**
     * Hides all six tag views, then, only if the icon is non-empty, shows one overlay. Tag type 4
     * gives a full-width banner image plus a text a third of the image wide; any other type gives
     * a corner image a quarter of the image wide. Example: imgWidth 360 gives a 120px text or a
     * 90px corner image.
     */
    private void showTagByPosition(ImageView rb, ImageView rt, ImageView lb, ImageView lt, TextView fullScreen, ImageView tag_full, SearchStoreGoodsInfo hotGoodsInfo, Context context, int imgWidth) {
        // The reset is needed because holders are recycled, and otherwise a previous item's tag
        // would stay visible.
        rb.setVisibility(View.GONE);
        rt.setVisibility(View.GONE);
        lb.setVisibility(View.GONE);
        lt.setVisibility(View.GONE);
        fullScreen.setVisibility(View.GONE);
        tag_full.setVisibility(View.GONE);
        //防止空指针异常
        if (!TextUtils.isEmpty(hotGoodsInfo.getIcon())){
            if (hotGoodsInfo.getTagType() == 4) {
                //参加满减tag图
                int tw = imgWidth * 1 / 3;
                tag_full.setVisibility(View.VISIBLE);
                tag_full.getLayoutParams().width = imgWidth;
                fullScreen.getLayoutParams().width = tw;
                GlideUtil.loadImage(tag_full, ImageUrlUtil.getImageUrl(hotGoodsInfo.getIcon()), GlideUtil.HolderType.LAND_IMAGE);
                String tagStr = StringConcatUtil.concatTagStr(context, hotGoodsInfo.getTagName());
                // The text view is hidden and emptied when concatTagStr returns nothing, leaving
                // only the banner image.
                if (StringUtils.isEmpty(tagStr)) {
                    fullScreen.setVisibility(View.GONE);
                    fullScreen.setText("");
                } else {
                    fullScreen.setVisibility(View.VISIBLE);
                    fullScreen.setText(tagStr);
                }
            } else {
                int tw = imgWidth * 1 / 4;
                rb.getLayoutParams().width = tw;
                rt.getLayoutParams().width = tw;
                lb.getLayoutParams().width = tw;
                lt.getLayoutParams().width = tw;
                String imgUrl = ImageUrlUtil.getImageUrl(hotGoodsInfo.getIcon());
                // A null position, or any value other than the three matched strings, places the
                // tag at the right bottom.
                if (hotGoodsInfo.getTagPosition() == null) {//默认一张
                    rb.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageByWidth(rb, imgUrl);
                } else {
                    if (hotGoodsInfo.getTagPosition().equals("leftTop")) {
                        lt.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(lt, imgUrl);
                    } else if (hotGoodsInfo.getTagPosition().equals("leftBottom")) {
                        lb.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(lb, imgUrl);
                    } else if (hotGoodsInfo.getTagPosition().equals("rightTop")) {
                        rt.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(rt, imgUrl);
                    } else {
                        rb.setVisibility(View.VISIBLE);
                        GlideUtil.loadImageByWidth(rb, imgUrl);
                    }
                }
            }
        }
    }
}
