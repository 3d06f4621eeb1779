/*
 * Feeds a RecyclerView of search results in which positions 0, 1 and 2 are fixed header rows, the
 * last position is a footer, and products fill the positions in between. The caller builds the
 * header and footer holders and passes them in, so onCreateViewHolder hands those same instances
 * back rather than inflating them. Product rows are inflated as two-column or single-column cells,
 * chosen by layoutType. getItemViewType and onBindViewHolder both rely on the is...View position
 * checks, and a product's list index is its adapter position minus 3. Binding sizes images from
 * the screen width, sets name, price, stock and tag state, and forwards clicks to the registered
 * OnGridItemClickListener.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 商品搜索结果适配器
 */
public class SearchGoodsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder compares against them,
     * so each value must stay distinct.
     */
    private int ITEM_VIEW_TYPE_BRAND_DESC = 0;//品牌描述
    private int ITEM_VIEW_TYPE_OPTIONS_SORT = 1;//排序选项
    private int ITEM_VIEW_TYPE_LAST = 2;//最后一个
    private int ITEM_VIEW_TYPE_PROMOTION = 3;//促销描述
    private int ITEM_VIEW_TYPE_TWO_COLUMN = 4;//二栏布局
    private int ITEM_VIEW_TYPE_ONE_COLUMN = 5;//单栏布局
    private Activity context;
    private List<SearchProduct> mSearchProducts = new ArrayList<>();
    private SearchGoodsListActivity.GridBradsDescViewHolder mGridBradsDescViewHolder;
    private SearchGoodsListActivity.GridOptionsSortViewHolder mGridOptionsSortViewHolder;
    private SearchGoodsListActivity.GridLoastViewHolder mGridLoastViewHolder;
    private SearchGoodsListActivity.GridPromotionDescHolder mGridPromotionDescHodler;
    /**
     * A value of 1 selects the single-column cell and any other value selects two columns. The
     * value is only read in getItemViewType, so a change shows on rows only once they are rebound.
     */
    private int layoutType = 2;//1：单栏 2：双栏

    /**
     * Keeps the caller's list itself, so addItems appends into that same list. The four header and
     * footer holders are kept and reused for their rows.
     */
    public SearchGoodsAdpater(Activity context, List<SearchProduct> mGoodsList, SearchGoodsListActivity.GridBradsDescViewHolder mGridBradsDescViewHolder, SearchGoodsListActivity.GridOptionsSortViewHolder mGridOptionsSortViewHolder, SearchGoodsListActivity.GridLoastViewHolder mGridLoastViewHolder, SearchGoodsListActivity.GridPromotionDescHolder mGridPromotionDescHodler) {
        this.context = context;
        this.mSearchProducts = mGoodsList;
        this.mGridBradsDescViewHolder = mGridBradsDescViewHolder;
        this.mGridOptionsSortViewHolder = mGridOptionsSortViewHolder;
        this.mGridLoastViewHolder = mGridLoastViewHolder;
        this.mGridPromotionDescHodler = mGridPromotionDescHodler;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Null or empty input is ignored. Example: with 10 products, getItemCount is 19 after adding
     * 5, so the insert starts at 19 - 1 - 5 = 13. That is the position just after the old
     * products, which sat at 3..12.
     */
    public void addItems(List<SearchProduct> mLoadMore) {
        if (mLoadMore != null && mLoadMore.size() > 0) {
            this.mSearchProducts.addAll(mLoadMore);
            notifyItemRangeInserted(getItemCount() - 1 - mLoadMore.size(), mLoadMore.size());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and footer rows come pre-filled from the caller, so binding returns early for
        // them.
        if (isBrandsDescView(position)) return;
        if (isLastView(position)) return;
        if (isOptionsSortView(position)) return;
        if (isPromotionView(position)) return;
        // Products start after the three header rows, so position 3 maps to list index 0.
        int realPosition = position - 3;
        if (realPosition > mSearchProducts.size()) return;
        final SearchProduct product = mSearchProducts.get(realPosition);
        if (product == null) return;
        if (holder instanceof TwoColumnGridItemViewHolder) {
            TwoColumnGridItemViewHolder mViewHolder = (TwoColumnGridItemViewHolder) holder;
            //计算每列图片宽度
            int trulyW = AndroidUtil.getScreenWidth(context) / 2 - AndroidUtil.dip2px(context, 21);
            //最接近trulyW的星标规格宽
            int widthFix = AndroidUtil.getWidthFix(trulyW);
            //照片的宽高比例=2:3
            int w = 2;
            int h = 3;
            // The math is integer arithmetic. A trulyW of 339 gives 339 * 3 / 2 = 508, so
            // Math.round changes nothing.
            int trulyH = Math.round((trulyW * h) / w);
            // heightFix follows the fixed spec width and is only used to request the image size.
            // trulyH sizes the view itself.
            int heightFix = (widthFix * h / w);
            //根据计算出的宽高设置view
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(trulyW, trulyH);
            // Indexes 0 and 1 form the first row of the grid, so only they get the smaller top
            // margin.
            if (realPosition != 0 && realPosition != 1) {
                p.topMargin = AndroidUtil.dip2px(context, 22);
            } else {
                p.topMargin = AndroidUtil.dip2px(context, 10);
            }
            //区分左右列的间距
            if (realPosition % 2 == 0) {
                // Even indexes sit in the left column. The wider 15dp margin goes on the outer
                // edge of each column and 6dp on the inner edge.
                p.leftMargin = AndroidUtil.dip2px(context, 15);
                p.rightMargin = AndroidUtil.dip2px(context, 6);
            } else {
                p.leftMargin = AndroidUtil.dip2px(context, 6);
                p.rightMargin = AndroidUtil.dip2px(context, 15);
            }
            mViewHolder.iv_goods_icon.setLayoutParams(p);
            //加载商品图片
            final String url = ImageUrlUtil.getImgUrl(product.getImgUrl(), widthFix + "", heightFix + "", context);
            // The same url is captured by the click listener below and passed back with the click.
            GlideUtils.loadImage(Glide.with(context), url, mViewHolder.iv_goods_icon, 1);
            //商品name
            if (product.getProductName() != null) {
                // The product name may contain HTML. It is converted to plain text before cutWords
                // shortens it.
                mViewHolder.tv_goods_name.setText(AndroidUtil.cutWords(Html.fromHtml(product.getProductName()).toString()));
            }
            //商品价格
            try {
                // The sales price is a string parsed as a double. A non-numeric value throws, the
                // catch below handles it, and the price text is left unchanged from any earlier
                // binding of this holder.
                mViewHolder.tv_goods_price.setText(product.getSalesPrice() == null ? "" : "¥" + AndroidUtil.numberFormat(Double.valueOf(product.getSalesPrice())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Holders are recycled, so every optional decoration is reset to its default here.
            // Without this, a previous product's sold-out overlay or tag would stay visible.
            mViewHolder.ll_goods_no_stock.setVisibility(View.GONE);
            mViewHolder.tv_goods_tags.setVisibility(View.GONE);
            mViewHolder.tv_goods_top_tags.setVisibility(View.GONE);
            mViewHolder.iv_goods_foottag.setVisibility(View.GONE);
            mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#454545"));
            mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#454545"));
            // A stock string of "0" means sold out. That case greys the text and shows the
            // overlay, and it takes precedence over the display tag.
            if ("0".equals(product.getStock())) {
                //已售磬
                mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#919191"));
                mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#919191"));
                mViewHolder.ll_goods_no_stock.setVisibility(View.VISIBLE);
                mViewHolder.tv_goods_tags.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(product.getDisplayTagAliases())) {
                mViewHolder.tv_goods_top_tags.setVisibility(View.VISIBLE);
                mViewHolder.tv_goods_top_tags.setText(product.getDisplayTagAliases());
                //标签背景
                String color = product.getDisplayTagColorCode() == null ? "" : product.getDisplayTagColorCode();
                // A missing '#' is prepended, so a null code becomes just "#". That string fails
                // the pattern below and falls back to the default colour.
                if (!color.startsWith("#")) {
                    color = "#" + color;
                }
                Pattern pattern = Pattern.compile("^(\\#([0-9]|[a-z]|[A-Z]){6})|(\\#([0-9]|[a-z]|[A-Z]){8})$");
                // matches() tests the whole string: a '#' followed by exactly 6 or 8 letters or
                // digits. Anything else uses the fallback background.
                if (pattern.matcher(color).matches()) {
                    mViewHolder.tv_goods_top_tags.setBackgroundColor(Color.parseColor(color));
                } else {
                    mViewHolder.tv_goods_top_tags.setBackgroundColor(Color.parseColor("#fe6249"));
                }
            }
            // The corner icon does not depend on stock or tag state. It is shown whenever an icon
            // URL is present.
            if (!TextUtils.isEmpty(product.getIcon())) {
                //角标
                mViewHolder.iv_goods_foottag.setVisibility(View.VISIBLE);
                //自定义icon规格
                String imgPx = product.getImgPx();
                // The ratio defaults to 1:1 when imgPx is null or not in the form "W*H".
                int w_px = 1;
                int h_px = 1;
                if (imgPx != null) {
                    Pattern pattern = Pattern.compile("^[0-9]+\\*[0-9]+$");//正则
                    // The pattern is anchored at both ends, so find() here accepts only a full
                    // "digits*digits" string. For example, "60*30" gives w_px 60 and h_px 30.
                    if (pattern.matcher(imgPx).find()) {
                        w_px = Integer.parseInt(imgPx.split("\\*")[0]);
                        h_px = Integer.parseInt(imgPx.split("\\*")[1]);
                    }
                }
                int icon_trulyW = trulyW * 1 / 4;//Icon的宽度等于整体商品图宽度的1/4
                // With trulyW 339 the icon is 84 wide. With "60*30" it is 84 * 30 / 60 = 42 tall.
                int icon_trulyH = icon_trulyW * h_px / w_px;//按图标宽高比例计算高度
                mViewHolder.iv_goods_foottag.getLayoutParams().height = icon_trulyH;
                mViewHolder.iv_goods_foottag.getLayoutParams().width = icon_trulyW;
                //最接近icon_trulyW的星标规格宽
                int icon_wFix = AndroidUtil.getGoodsListIcon(icon_trulyW);
                // The division runs first in integer math, so an icon_wFix of 84 gives 21 * 5 =
                // 105.
                int icon_hFix = icon_wFix / 4 * 5;
                final String iconUrl = ImageUrlUtil.getImgUrl(product.getIcon(), icon_wFix + "", icon_hFix + "", context);
                GlideUtils.loadImage(Glide.with(context), iconUrl, mViewHolder.iv_goods_foottag, 1);
            }
            //点击事件
            mViewHolder.iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the adapter position captured at bind time, which includes the
                        // three header rows, rather than the list index.
                        listener.onItemClick(position, product, url);
                    }
                }
            });
        } else if (holder instanceof SignleColumnGridItemViewHolder) {
            SignleColumnGridItemViewHolder mViewHolder = (SignleColumnGridItemViewHolder) holder;
            // Single-column images are a quarter of the screen width at 2:3. A 1080px screen gives
            // 270 x 405, and those exact pixel sizes are requested in the URL.
            int trulyW = AndroidUtil.getScreenWidth(context) / 4;
            int w = 2;
            int h = 3;
            int trulyH = trulyW * h / w;
            mViewHolder.iv_goods_icon.getLayoutParams().width = trulyW;
            mViewHolder.iv_goods_icon.getLayoutParams().height = trulyH;
            //加载商品图片
            final String url = ImageUrlUtil.getImgUrl(product.getImgUrl(), trulyW + "", trulyH + "", context);
            GlideUtils.loadImage(Glide.with(context), url, mViewHolder.iv_goods_icon, 1);
            //商品name
            if (product.getProductName() != null) {
                mViewHolder.tv_goods_name.setText(AndroidUtil.cutWords(Html.fromHtml(product.getProductName()).toString()));
            }
            //商品brand
            if (product.getBrandName() != null) {
                mViewHolder.tv_goods_brands.setText(product.getBrandName());
            }
            //商品价格
            try {
                mViewHolder.tv_goods_price.setText(product.getSalesPrice() == null ? "" : "¥" + AndroidUtil.numberFormat(Double.valueOf(product.getSalesPrice())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Resets the tag and overlay on the recycled holder before the stock and tag checks
            // decide what to show.
            mViewHolder.tv_goods_tag.setVisibility(View.GONE);
            mViewHolder.iv_goods_icon_nostock.setVisibility(View.GONE);
            mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#454545"));
            mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#454545"));
            // A sold-out product reuses the tag view to show a grey sold-out label, together with
            // the image overlay.
            if ("0".equals(product.getStock())) {
                mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#919191"));
                mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#919191"));
                mViewHolder.tv_goods_tag.setTextColor(Color.parseColor("#919191"));
                mViewHolder.tv_goods_tag.setText("已售罄");
                mViewHolder.tv_goods_tag.setBackgroundResource(R.drawable.gray_border_transparent_bg);
                mViewHolder.tv_goods_tag.setVisibility(View.VISIBLE);
                mViewHolder.iv_goods_icon_nostock.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(product.getDisplayTag())) {
                mViewHolder.tv_goods_tag.setText(product.getDisplayTag());
                mViewHolder.tv_goods_tag.setTextColor(Color.parseColor("#f8584f"));
                mViewHolder.tv_goods_tag.setBackgroundResource(R.drawable.red_border_transparent_bg);
                mViewHolder.tv_goods_tag.setVisibility(View.VISIBLE);
            }
            // The struck-through market price shows only when a sales price exists and differs
            // from the market price as a string. Otherwise the view is hidden, so recycled rows do
            // not keep an old value.
            if (product.getSalesPrice() != null && !product.getSalesPrice().equals(product.getMarketPrice())) {
                mViewHolder.tv_goods_market_price.setText("¥" + product.getMarketPrice());
                mViewHolder.tv_goods_market_price.getPaint().
                        setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mViewHolder.tv_goods_market_price.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_goods_market_price.setVisibility(View.GONE);
            }
            //点击事件
            mViewHolder.rl_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, product, url);
                    }
                }
            });
        }
    }

    /**
     * Each header and footer type appears at exactly one position, so the single pre-built holder
     * the caller supplied is returned for it. Any unmatched type falls through to the two-column
     * cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_VIEW_TYPE_BRAND_DESC) {
            holder = mGridBradsDescViewHolder;
        } else if (viewType == ITEM_VIEW_TYPE_OPTIONS_SORT) {
            holder = mGridOptionsSortViewHolder;
        } else if (viewType == ITEM_VIEW_TYPE_LAST) {
            holder = mGridLoastViewHolder;
        } else if (viewType == ITEM_VIEW_TYPE_PROMOTION) {
            holder = mGridPromotionDescHodler;
        } else if (viewType == ITEM_VIEW_TYPE_ONE_COLUMN) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_onecolumn, parent, false);
            holder = new SignleColumnGridItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_twocolumn, parent, false);
            holder = new TwoColumnGridItemViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The header and footer checks run before the product types. With an empty list the footer
        // is at 3, which none of the header checks match.
        return isBrandsDescView(position) ? ITEM_VIEW_TYPE_BRAND_DESC :
                (isOptionsSortView(position) ? ITEM_VIEW_TYPE_OPTIONS_SORT :
                        (isLastView(position) ? ITEM_VIEW_TYPE_LAST :
                                (isPromotionView(position) ? ITEM_VIEW_TYPE_PROMOTION :
                                        (1 == layoutType ? ITEM_VIEW_TYPE_ONE_COLUMN : ITEM_VIEW_TYPE_TWO_COLUMN))));
    }

    @Override
    public int getItemCount() {
        // Three header rows plus the footer, so an empty result still has 4 rows.
        return mSearchProducts.size() + 4;
    }

    public boolean isBrandsDescView(int position) {
        return position == 0;
    }

    public boolean isOptionsSortView(int position) {
        return position == 1;
    }

    public boolean isPromotionView(int position) {
        return position == 2;
    }

    public boolean isLastView(int position) {
        // The footer follows the products. For example, 10 products put it at position 13.
        return position == mSearchProducts.size() + 3;
    }

    /**
     * A product cell in the two-column grid. Each field is tagged with its view id in
     * item_goods_list_twocolumn.
     */
    public class TwoColumnGridItemViewHolder extends BaseViewHolder {
        @ViewInject(R.id.tv_goods_name)
        public TextView tv_goods_name;
        @ViewInject(R.id.tv_goods_price)
        public TextView tv_goods_price;
        @ViewInject(R.id.iv_goods_icon)
        public ImageView iv_goods_icon;
        @ViewInject(R.id.iv_goods_foottag)
        public ImageView iv_goods_foottag;
        @ViewInject(R.id.ll_goods_no_stock)
        public ViewGroup ll_goods_no_stock;
        @ViewInject(R.id.rl_goods_layout)
        public RelativeLayout rl_goods_layout;
        @ViewInject(R.id.tv_goods_top_tags)
        public TextView tv_goods_top_tags;
        @ViewInject(R.id.tv_goods_tags)
        public TextView tv_goods_tags;

        public TwoColumnGridItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A product row in the single-column list. Each field is tagged with its view id in
     * item_goods_list_onecolumn.
     */
    public class SignleColumnGridItemViewHolder extends BaseViewHolder {
        @ViewInject(R.id.tv_goods_name)
        public TextView tv_goods_name;
        @ViewInject(R.id.tv_goods_price)
        public TextView tv_goods_price;
        @ViewInject(R.id.tv_goods_market_price)
        public TextView tv_goods_market_price;
        @ViewInject(R.id.tv_goods_brands)
        public TextView tv_goods_brands;
        @ViewInject(R.id.iv_goods_icon)
        public ImageView iv_goods_icon;
        @ViewInject(R.id.rl_goods_layout)
        public RelativeLayout rl_goods_layout;
        @ViewInject(R.id.tv_goods_tag)
        public TextView tv_goods_tag;
        @ViewInject(R.id.iv_goods_icon_nostock)
        public View iv_goods_icon_nostock;

        public SignleColumnGridItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    //监听回调
    private OnGridItemClickListener listener;

    /**
     * The listener is read when a click happens, not at bind time, so it may be set after rows are
     * bound.
     */
    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnGridItemClickListener {
        /**
         * For product rows, bean is the SearchProduct and imgUrl is the sized image URL that was
         * loaded.
         */
        void onItemClick(int position, Object bean, String imgUrl);
    }
}
