/*
 * Turns a product's detail data into a vertical list of rows: a header with the media banner,
 * prices, promotions, member price and guarantees; then comments, a strip of long detail images,
 * attribute parameters, a size table and a grid of further goods. Callers hand beans to the
 * setters, which keep them in adapter fields. Each setter except setGoodsDetailExchangeInfo then
 * calls notifyDataSetChanged, and onBindViewHolder passes the stored beans to the matching inner
 * holder. The holders are inner classes, so they read adapter state directly: the product bean,
 * the shared lazy inflater, the listeners, the goods-type flags and the exchangeCount counter. Row
 * count depends on the goods type, so seckill and bargain goods show only the first three rows.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ActivityGoodsdetailBannarItemBinding;
import com.mireno.activity.databinding.DetailDiscountItemBinding;
import com.mireno.activity.databinding.DetailMatchGoodsItemBinding;
import com.mireno.activity.databinding.ItemDetailBottomBinding;
import com.mireno.activity.databinding.ItemDetailCommentBinding;
import com.mireno.activity.databinding.ItemDetailHeaderBinding;
import com.mireno.activity.databinding.ItemDetailMiddleBinding;
import com.mireno.activity.databinding.ItemDetailParamsBinding;
import com.mireno.activity.databinding.ItemDetailSizeBinding;
import com.mireno.activity.dialog.ChooseActivityInfoDialog;
import com.mireno.activity.dialog.MemberInfoDialog;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.activity.GoodsCommentListActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.PicturePreviewActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.activity.UserShoppingIntroductionActivity;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.dialog.ExchangeDetailDialog;
import com.mireno.activity.ui.entity.CommentListBean;
import com.mireno.activity.ui.entity.DetailImageBean;
import com.mireno.activity.ui.entity.GoodsDetailExchangeInfo;
import com.mireno.activity.ui.entity.HistoryBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.listener.IRequestAddressListener;
import com.mireno.activity.ui.listener.ITakeCardStatusListener;
import com.mireno.activity.ui.listener.IValidationAddressListener;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.AutoScaleTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The view type is the adapter position, so each row kind appears at most once and its place in
 * the list is fixed: 0 header, 1 comments, 2 detail images, 3 parameters, 4 size table, 5 bottom
 * goods grid.
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mHeaderData = new ArrayList<>();
    /**
     * Holds the detail image URLs. setMiddleData replaces its contents, and the detail-image row
     * reads it on every bind.
     */
    private List<String> mMiddleData = new ArrayList<>();
    private List<String> mBottomData = new ArrayList<>();
    /**
     * Created lazily by whichever holder needs it first, then shared by the middle, parameter and
     * size holders and by the header's discount and match-goods builders.
     */
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Rows shown for ordinary goods. With the default of 5 only positions 0 to 4 exist, so the
     * bottom grid (type 5) appears only after modifyAdapterItemCount raises this to 6 or more.
     */
    private int mItemCount = 5;
    /**
     * Called when the header's address area is tapped.
     */
    private IRequestAddressListener mAddressListener;
    /**
     * Asked to show the coupon chooser when the take-card button is tapped and the product has
     * card info.
     */
    private ITakeCardStatusListener mTakeCardStatusListener;
    private IValidationAddressListener mIValidationAddressListener;
    private ArrayList<Integer> bannerList;
    /**
     * Product bean behind the header and comment rows. It is also read at click time by several
     * header listeners, so they see the latest bean, not the one from their bind.
     */
    private HistoryBean mHistoryBean;
    private ProductInfoBean mProductInfoBean;
    /**
     * Source of the bottom grid's goods list. It is set by setBottomDataNew.
     */
    private SearchGoodsInfoResponse mSearchHistoryBean;
    /**
     * Supplies both the attribute map for the parameter row and the JSON size table for the size
     * row. It is set together with the middle images.
     */
    private DetailImageBean mDetailImageBean;
    /**
     * Exchange and guarantee entries for the header. Setting it does not notify, so the entries
     * only appear the next time the header binds, for example after setHeaderData.
     */
    private GoodsDetailExchangeInfo mGoodsDetailExchangeInfo;
    /**
     * With the bargain flag below, shrinks getItemCount to 3, hides the normal price block in the
     * header and, for bargain goods, hides the activity row.
     */
    private boolean mIsSecondGoods = false;
    private boolean mIsbargainGoods = false;
    /**
     * Counts the exchange entries made visible during one updateExchangeView pass.
     * showExchangeIteamViewByType increments it.
     */
    private int exchangeCount = 0;

    /**
     * The context is later cast to GoodsDetailsActivity when the exchange dialog is first built,
     * so the adapter is expected to be created with that activity. It is also used to start the
     * preview, comment and search screens.
     */
    public GoodsDetailAdapter(Context context, IRequestAddressListener addressListener, boolean isSecondGoods, boolean isbargainGoods, ITakeCardStatusListener takeCardStatusListener) {
        this.context = context;
        this.mAddressListener = addressListener;
        this.mIsSecondGoods = isSecondGoods;
        this.mIsbargainGoods = isbargainGoods;
        this.mTakeCardStatusListener = takeCardStatusListener;

    }

    /**
     * Does not notify. The new count is used the next time the RecyclerView asks for it, and only
     * when neither goods-type flag is set.
     */
    public void modifyAdapterItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    /**
     * Built on the first exchange-row tap and then reused. It keeps the exchange info object it
     * was built with, even if setGoodsDetailExchangeInfo later stores a different one.
     */
    private ExchangeDetailDialog exchangeDetailDialog;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case 0:
                // attachToParent is false because the RecyclerView attaches the holder's root view
                // itself.
                ItemDetailHeaderBinding bindingHeader = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_header, parent, false);
                baseViewHolder = new HeaderItemHolder(bindingHeader);
                break;
            case 1:
                ItemDetailCommentBinding bindingComment = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_comment, parent, false);
                baseViewHolder = new CommentItemHodler(bindingComment);
                break;
            case 2:
                ItemDetailMiddleBinding bindingMiddle = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_middle, parent, false);
                baseViewHolder = new MiddleItemHodler(bindingMiddle);

                break;
            case 3:

                ItemDetailParamsBinding bindingParams = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_params, parent, false);
                baseViewHolder = new ParamsItemViewHolder(bindingParams);
                break;
            case 4:
                ItemDetailSizeBinding bindingSize = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_size, parent, false);
                baseViewHolder = new SizeItemViewHolder(bindingSize);
                break;
            case 5:
                ItemDetailBottomBinding bindingBottom = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_bottom, parent, false);
                baseViewHolder = new BottomItemViewHolder(bindingBottom);
                break;

            default:

                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderItemHolder) {
            HeaderItemHolder headerItemHolder = (HeaderItemHolder) holder;
            // Nothing in the header is bound until setHeaderData supplies a product.
            if (mProductInfoBean != null) {
                headerItemHolder.setInfo(mProductInfoBean);
                if (mProductInfoBean.getGalleryList() != null) {
                    headerItemHolder.setTopBannerView(mProductInfoBean.getGalleryList(), mProductInfoBean);
                } else {
                    // A product with no gallery gets a one-entry gallery built from its main
                    // product URL, or from an empty string when that URL is blank. The list is
                    // stored back on the bean, so later binds and the banner's preview click
                    // handler find a gallery.
                    List list = new ArrayList();
                    ProductInfoBean.GalleryListBean galleryListBean = new ProductInfoBean.GalleryListBean();
                    String productUrl = StringUtils.isTrimEmpty(mProductInfoBean.getProductUrl()) ? "" : mProductInfoBean.getProductUrl();
                    galleryListBean.setImageUrl(productUrl);
                    list.add(galleryListBean);
                    mProductInfoBean.setGalleryList(list);
                    headerItemHolder.setTopBannerView(mProductInfoBean.getGalleryList(), mProductInfoBean);
                }
                // Tags for the promotions in the header; the promo list may be null.
                headerItemHolder.setDiscountData(mProductInfoBean.getPromoList());

            }
        } else if (holder instanceof CommentItemHodler) {
            CommentItemHodler commentItemHodler = (CommentItemHodler) holder;
            if (mProductInfoBean != null) {
                commentItemHodler.setInfo(mProductInfoBean);
                // The product code is passed on so the comment adapter can refer to this product.
                commentItemHodler.setCommentData(mProductInfoBean.getCommentList(), mProductInfoBean.getProductSysCode());
            }
        } else if (holder instanceof MiddleItemHodler) {
            MiddleItemHodler middleItemHodler = (MiddleItemHodler) holder;
            // Binds only when setMiddleData has supplied at least one image URL.
            if (mMiddleData.size() > 0) {
                middleItemHodler.setLinearLayoutData(mMiddleData);
            }
        } else if (holder instanceof ParamsItemViewHolder) {
            ParamsItemViewHolder paramsItemViewHolder = (ParamsItemViewHolder) holder;
            if (mDetailImageBean != null) {
                // The parameter row binds only when the detail bean carries an attribute map;
                // otherwise the row keeps its inflated defaults.
                if (mDetailImageBean.getGoodsAttrs() != null) {
                    paramsItemViewHolder.setParamsData(mDetailImageBean.getGoodsAttrs());
                }
            }
        } else if (holder instanceof SizeItemViewHolder) {
            SizeItemViewHolder sizeItemViewHolder = (SizeItemViewHolder) holder;
            // Any exception from parsing or laying out the size table is caught and dropped, so
            // bad table data leaves the row partly built instead of crashing the list. This
            // includes a zero column count.
            try {
                if (mDetailImageBean != null) {
                    sizeItemViewHolder.setTableDataNew(mDetailImageBean.getSizeTable());
                }
            } catch (Exception e) {
            }

        } else if (holder instanceof BottomItemViewHolder) {
            BottomItemViewHolder bottomItemViewHolder = (BottomItemViewHolder) holder;
            // The bottom holder checks for its own data.
            bottomItemViewHolder.setBottomAdapter();
        }
    }


    @Override
    public int getItemCount() {
        // Ordinary goods use mItemCount. Seckill or bargain goods always report 3, so only the
        // header, comment and detail-image rows exist then.
        return !mIsSecondGoods && !mIsbargainGoods ? mItemCount : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders are never reused
        // across row kinds.
        return position;
    }

    /**
     * Replaces the product and rebinds every row. This is also what refreshes the exchange entries
     * stored earlier.
     */
    public void setHeaderData(ProductInfoBean productInfoBean) {
        this.mProductInfoBean = productInfoBean;
        notifyDataSetChanged();
    }

    public void setGoodsDetailExchangeInfo(GoodsDetailExchangeInfo goodsDetailExchangeInfo) {
        this.mGoodsDetailExchangeInfo = goodsDetailExchangeInfo;
    }

    /**
     * Copies the URLs into the adapter's own list rather than keeping the caller's list. data must
     * not be null, since addAll rejects null. Both the detail-image row and the parameter and size
     * rows are refreshed by the notify.
     */
    public void setMiddleData(List<String> data, DetailImageBean detailImageBean) {
        if (!mMiddleData.isEmpty()) {
            mMiddleData.clear();
        }
        mMiddleData.addAll(data);
        mDetailImageBean = detailImageBean;
        notifyDataSetChanged();
    }


    /**
     * Stores the goods for the bottom grid and rebinds. The grid is rebuilt with a fresh adapter
     * on that bind.
     */
    public void setBottomDataNew(SearchGoodsInfoResponse searchHistoryBean) {
        this.mSearchHistoryBean = searchHistoryBean;
        notifyDataSetChanged();
    }

    /**
     * Binds the header row. It covers the media banner with its video/picture toggle and dot
     * indicator, titles and prices, stock and freight text, and the coupon, promotion, member,
     * brand, integral and exchange rows, with their click actions.
     */
    public class HeaderItemHolder extends BaseViewHolder {

        private ItemDetailHeaderBinding bindingHeader;


        public HeaderItemHolder(ItemDetailHeaderBinding bindingHeader) {
            super(bindingHeader);
            this.bindingHeader = bindingHeader;
            // The two toggle labels jump the banner to page 0 (the video page) or page 1 (the
            // first picture) and swap the red and plain styles. setCurrentDot applies the same
            // styling when the user swipes instead.
            bindingHeader.layoutHeaderVp.ship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // false jumps without a scroll animation.
                    bindingHeader.layoutHeaderVp.lvpBanner.setCurrentItem(0, false);
                    bindingHeader.layoutHeaderVp.ship.setBackgroundResource(R.drawable.bg_shape_vedio_or_pic_red);
                    bindingHeader.layoutHeaderVp.ship.setTextColor(context.getResources().getColor(R.color.white));
                    bindingHeader.layoutHeaderVp.tup.setBackgroundResource(R.drawable.bg_shape_vedio_or_pic);
                    bindingHeader.layoutHeaderVp.tup.setTextColor(context.getResources().getColor(R.color.black));
                }
            });
            bindingHeader.layoutHeaderVp.tup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindingHeader.layoutHeaderVp.lvpBanner.setCurrentItem(1, false);

                    bindingHeader.layoutHeaderVp.ship.setBackgroundResource(R.drawable.bg_shape_vedio_or_pic);
                    bindingHeader.layoutHeaderVp.ship.setTextColor(context.getResources().getColor(R.color.black));
                    bindingHeader.layoutHeaderVp.tup.setBackgroundResource(R.drawable.bg_shape_vedio_or_pic_red);
                    bindingHeader.layoutHeaderVp.tup.setTextColor(context.getResources().getColor(R.color.white));
                }
            });
        }

        /**
         * Shows at most one promotion line. A null list hides the layout. Promos whose type
         * contains "5" are skipped, and the first remaining promo is inflated and added before the
         * method returns. Tapping that line opens the activity dialog with the whole list.
         */
        public void setLinearLayoutDiscoutItemData(List<ProductInfoBean.PromoListBean> data) {
            if (data == null) {
                bindingHeader.linDiscountLayout.setVisibility(View.GONE);
                return;
            }
            // Shares the adapter-wide inflater, creating it on first use.
            if (mInflater == null) mInflater = LayoutInflater.from(context);
            if (data != null && data.size() > 0 && mInflater != null) {
                bindingHeader.linDiscountLayout.removeAllViews();
                for (int i = 0; i < data.size(); i++) {
                    // A contains check, so any type string with the character 5 anywhere in it is
                    // skipped, for example "15" as well as "5".
                    if (data.get(i).getPromoType().contains("5")) {
                        continue;
                    }
                    DetailDiscountItemBinding detailDiscountItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.detail_discount_item, bindingHeader.linDiscountLayout, false);
                    detailDiscountItemBinding.tvItemHeaderDiscountTips1.setText(data.get(i).getPromoTypeName());
                    detailDiscountItemBinding.tvItemHeaderDiscountTips2.setText(data.get(i).getPromoName());
                    detailDiscountItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The false flag distinguishes this dialog from the one opened by the
                            // activity row, which passes true. The channel code is read from the
                            // current product at tap time.
                            new ChooseActivityInfoDialog(context, data,
                                    mProductInfoBean.getChannelCode(), false).show();

                        }
                    });
                    bindingHeader.linDiscountLayout.addView(detailDiscountItemBinding.getRoot());
                    // Leaving here keeps the layout to a single promotion row.
                    return;
                }

            }

        }

        /**
         * Builds one row per single item of the first suit only; any further suits in the list are
         * ignored. Each row shows the image, a brand|name title, the sale price and the
         * share-profit amount, and switches to the out-of-stock variant when stock is zero or
         * below.
         */
        public void setLinearLayoutMacthGoodsItemData(List<ProductInfoBean.SuitGoodsListBean> data) {
            if (mInflater == null) mInflater = LayoutInflater.from(context);
            if (data != null && data.size() > 0) {
                List<ProductInfoBean.SuitGoodsListBean.SingleGoodsListBean> SingleGoodsListBeans =
                        data.get(0).getSingleGoodsList();
                if (SingleGoodsListBeans != null && SingleGoodsListBeans.size() > 0
                        && mInflater != null) {
                    // Clearing first keeps repeated binds from stacking duplicate rows.
                    bindingHeader.linMatchingLayoutItem.removeAllViews();
                    for (int i = 0; i < SingleGoodsListBeans.size(); i++) {

                        DetailMatchGoodsItemBinding matchGoodsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.detail_match_goods_item, bindingHeader.linMatchingLayoutItem, false);
                        ProductInfoBean.SuitGoodsListBean.SingleGoodsListBean singleGoodsListBean =
                                SingleGoodsListBeans.get(i);
                        // Product URLs here are relative and get the HTTP image base prefixed.
                        GlideUtil.loadImage(matchGoodsItemBinding.imHeader,
                                Constant.Http.IMG_URL + singleGoodsListBean.getProductUrl(),
                                GlideUtil.HolderType.SQUARE_IMAGE);
                        // Without a brand name only the product name is shown; otherwise the text
                        // reads brand|product.
                        matchGoodsItemBinding.tvItemName.setText(singleGoodsListBean.getBrandName() == null ? singleGoodsListBean.getProductName() : singleGoodsListBean.getBrandName() + "|" + singleGoodsListBean.getProductName());
                        matchGoodsItemBinding.tvItemPrice.setText("¥" + NumberUtil.numberFormat(singleGoodsListBean.getSalePrice()));
                        matchGoodsItemBinding.tvSharePrice.setText("分享赚¥" + NumberUtil.numberFormat(singleGoodsListBean.getShareProfits()));
                        matchGoodsItemBinding.tvSharePriceNostock.setText("分享赚¥" + NumberUtil.numberFormat(singleGoodsListBean.getShareProfits()));
                        // Every row starts in the in-stock state, and only the stock check below
                        // switches it. A recycled row therefore never keeps an earlier
                        // out-of-stock look.
                        matchGoodsItemBinding.imgNostock.setVisibility(View.GONE);
                        matchGoodsItemBinding.linShareNostock.setVisibility(View.GONE);
                        matchGoodsItemBinding.linShare.setVisibility(View.VISIBLE);
                        // Blank stock counts as in stock. Any other value must be an integer
                        // string, because parseInt throws otherwise. For example "0" or "-2" shows
                        // the sold-out image and the no-stock share text.
                        if (!StringUtils.isTrimEmpty(singleGoodsListBean.getStock()) && Integer.parseInt(singleGoodsListBean.getStock()) <= 0) {
                            matchGoodsItemBinding.imgNostock.setVisibility(View.VISIBLE);
                            matchGoodsItemBinding.linShareNostock.setVisibility(View.VISIBLE);
                            matchGoodsItemBinding.linShare.setVisibility(View.GONE);
                        }
                        matchGoodsItemBinding.linShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        bindingHeader.linMatchingLayoutItem.addView(matchGoodsItemBinding.getRoot());
                    }

                }
            }

        }

        /**
         * Fills every header field from the product bean, in sections: coupons, title and prices,
         * stock status, commission, return and red-packet flags, seckill countdown, bargain
         * banner, freight, address, activity, member price, brand, integral, sales and exchange
         * entries. Several rows are shown or hidden by more than one section, so the order of the
         * steps decides the final visibility.
         */
        private void setInfo(ProductInfoBean productInfoBean) {
            // An abandonIntegral of 1 hides the integral row. Bargain goods and a zero deduction
            // amount hide it again further down.
            bindingHeader.linIntegral.setVisibility(productInfoBean.getAbandonIntegral() == 1 ? View.GONE : View.VISIBLE);
            // The coupon row needs both card info and abandonPackages of 0. Bargain goods hide it
            // again later.
            if (productInfoBean.getProductCardInfo() != null && productInfoBean.getAbandonPackages() == 0) {
                bindingHeader.productCardInfo.setText(productInfoBean.getProductCardInfo().getDiscountMax());
                bindingHeader.productCardNum.setText("等" + productInfoBean.getProductCardInfo().getUnGet() + "张券可领");
                bindingHeader.layoutCard.setVisibility(View.VISIBLE);
            } else {
                bindingHeader.layoutCard.setVisibility(View.GONE);
            }
            // With a brand, the title reads "[brand] name".
            bindingHeader.tvItemHeaderProductName.setText(productInfoBean.getBrandName() == null ? productInfoBean.getProductName() : "[" + productInfoBean.getBrandName() + "] " + productInfoBean.getProductName());
            if (productInfoBean.getSellPoint() != null && !productInfoBean.getSellPoint().equals("")) {
                bindingHeader.tvItemHeaderSubTitle.setText(productInfoBean.getSellPoint());
                bindingHeader.tvItemHeaderSubTitle.setVisibility(View.VISIBLE);
            } else {
                bindingHeader.tvItemHeaderSubTitle.setVisibility(View.GONE);
            }
            // Sale price is shown plain, and market price is shown struck through as the original
            // price.
            bindingHeader.tvItemHeaderPrice.setText("¥" + NumberUtil.formatMoney(productInfoBean.getSalePrice()));
            bindingHeader.tvItemDiscoutPrice.setText("¥" + NumberUtil.formatMoney(productInfoBean.getMarketPrice()));
            bindingHeader.tvItemDiscoutPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The formatted strings are compared, not the raw numbers. Two prices that format the
            // same hide the struck-through price and its flag, so no discount is shown.
            if ((NumberUtil.formatMoney(productInfoBean.getSalePrice())).equals(NumberUtil.formatMoney(productInfoBean.getMarketPrice()))) {
                bindingHeader.tvItemDiscoutPrice.setVisibility(View.GONE);
                bindingHeader.tvItemDiscoutPriceFlag.setVisibility(View.GONE);
            } else {
                bindingHeader.tvItemDiscoutPrice.setVisibility(View.VISIBLE);
                bindingHeader.tvItemDiscoutPriceFlag.setVisibility(View.VISIBLE);
            }

            // Status -1 and 0 each show their own fixed label, and 1 hides the label. Any other
            // status leaves the label as the previous bind set it.
            if (productInfoBean.getStatus() == -1) {
                bindingHeader.tvItemNoGood.setVisibility(View.VISIBLE);
                bindingHeader.tvItemNoGood.setText("库存紧张");
            } else if (productInfoBean.getStatus() == 1) {
                bindingHeader.tvItemNoGood.setVisibility(View.GONE);
            } else if (productInfoBean.getStatus() == 0) {
                bindingHeader.tvItemNoGood.setVisibility(View.VISIBLE);
                bindingHeader.tvItemNoGood.setText("已售罄");
            }
            bindingHeader.tvCommissionPrice.setText("返佣¥" + NumberUtil.formatMoney(productInfoBean.getCommission()));
            // Tapping the commission amount only shows an informational dialog about commission
            // rules.
            bindingHeader.tvCommissionPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipsDialog.show(context, "佣金规则", "活动期间佣金存在波动，具体以实际到手的佣金为准。", "我知道了");
                }
            });
            // isIsChange true means the seven-day return text is replaced by its "not supported"
            // form and the icon turns gray.
            bindingHeader.tvCanReturn.setText(productInfoBean.isIsChange() ? "不支持7天换退" : "7天换退");
            bindingHeader.imCanReturn.setImageResource(productInfoBean.isIsChange() ? R.mipmap.icon_check_gray : R.mipmap.icon_check);
            // abandonPackages of 0 means red packets can be used, matching the coupon-row rule
            // above.
            bindingHeader.tvRedPackage.setText(productInfoBean.getAbandonPackages() == 0 ? "可使用红包" : "不可使用红包");
            if (productInfoBean.isSourceRelation()) {
                // Only products with a source relation get the active share-button background;
                // others get the gray one.
                bindingHeader.tvTvCommissionBtn.setBackgroundResource(R.drawable.bg_match_goods_share);
                bindingHeader.tvTvCommissionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                bindingHeader.tvTvCommissionBtn.setBackgroundResource(R.drawable.bg_match_goods_share_gray);
            }

            bindingHeader.takeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the adapter's current product at tap time, and only asks the listener
                    // when coupon card info exists.
                    if (mProductInfoBean.getProductCardInfo() != null && mTakeCardStatusListener != null) {
                        mTakeCardStatusListener.onShowChooseCouponDialog();
                    }

                }
            });

            bindingHeader.tvBrandsName.setText(mProductInfoBean.getBrandName());
            // Products with seckill info show the seckill price block and a countdown.
            if (mProductInfoBean.getSecondProductInfo() != null) {
                ProductInfoBean.SecondProductInfoBean secondProductInfoBean = mProductInfoBean.getSecondProductInfo();
                // The seckill price comes from the seckill info, while the struck-through price is
                // the product's market price.
                bindingHeader.tvSeckillSalePrice.setText(String.format("¥%s",
                        NumberUtil.numberFormat(secondProductInfoBean.getSecondPrice())));
                bindingHeader.tvSeckillMarketPrice.setText("¥" + NumberUtil.numberFormat(mProductInfoBean.getMarketPrice()));
                bindingHeader.tvSeckillMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // An end time not after the start time sets the countdown to zero. Otherwise the
                // countdown runs to the start if it has not begun, or to the end, always measured
                // from the server time carried in the bean. For example start 1000, end 5000 and
                // current 3000 give 2000 left, labelled as time until the end.
                if (secondProductInfoBean.getEndTime() <= secondProductInfoBean.getStartTime()) {
                    bindingHeader.countDownView.setRemainTime(0L);
                } else {
                    if (secondProductInfoBean.getStartTime() > mProductInfoBean.getCurrentTime()) {
                        long remainTime = secondProductInfoBean.getStartTime() - mProductInfoBean.getCurrentTime();
                        bindingHeader.countDownView.setRemainTime(remainTime);
                        bindingHeader.countDownView.setText(context.getResources().getString(R.string.from_start));

                    } else {
                        long remainTime = secondProductInfoBean.getEndTime() - mProductInfoBean.getCurrentTime();
                        bindingHeader.countDownView.setRemainTime(remainTime);
                        bindingHeader.countDownView.setText(context.getResources().getString(R.string.from_end));

                    }
                }
                bindingHeader.countDownView.setOnCountDownListener(new CountDownCallback() {
                    @Override
                    public void onCountDownFinish() {
                    }
                });
                // The seckill block is shown but its commission text stays hidden. The lines below
                // hide the commission views again for every product.
                bindingHeader.containerSeckill.setVisibility(View.VISIBLE);
                bindingHeader.tvSeckillCommission.setText("最高返佣¥" + productInfoBean.getCommission());
                bindingHeader.tvSeckillCommission.setVisibility(View.GONE);
            } else {
                bindingHeader.containerSeckill.setVisibility(View.GONE);
            }
            // Seckill and bargain pages hide the ordinary price block, because those pages show
            // their own price block.
            bindingHeader.linPrice.setVisibility((mIsSecondGoods || mIsbargainGoods) ? View.GONE : View.VISIBLE);
            bindingHeader.rlCommission.setVisibility(View.GONE);
            bindingHeader.tvSeckillCommission.setVisibility(View.GONE);
            // Bargain products hide the commission, coupon, brand and integral rows and show a
            // full-width bargain banner.
            if (mProductInfoBean.getProductBargainInfo() != null) {
                bindingHeader.rlCommission.setVisibility(View.GONE);
                bindingHeader.tvSeckillCommission.setVisibility(View.GONE);
                bindingHeader.layoutCard.setVisibility(View.GONE);
                bindingHeader.linLayoutBrand.setVisibility(View.GONE);
                bindingHeader.linIntegral.setVisibility(View.GONE);

                // The banner is sized to the full screen width with a 6:1 aspect ratio. For
                // example, a 1080 px wide screen gives a 180 px tall banner, and the image inside
                // gets the same size.
                ViewGroup.LayoutParams paramsContainerBargain = bindingHeader.containerBargain.getLayoutParams();
                paramsContainerBargain.width = ScreenUtils.getScreenWidth();
                paramsContainerBargain.height = (int) (ScreenUtils.getScreenWidth() / (6f));
                bindingHeader.containerBargain.setLayoutParams(paramsContainerBargain);

                ViewGroup.LayoutParams paramsImBargain = bindingHeader.imBargain.getLayoutParams();
                paramsImBargain.width = ScreenUtils.getScreenWidth();
                paramsImBargain.height = (int) (ScreenUtils.getScreenWidth() / (6f));
                bindingHeader.imBargain.setLayoutParams(paramsImBargain);
                ProductInfoBean.ProductBargainInfoBean productBargainInfo = mProductInfoBean.getProductBargainInfo();
                GlideUtil.loadImage(bindingHeader.imBargain, mProductInfoBean.getBannerUrl(), GlideUtil.HolderType.LAND_IMAGE);
                bindingHeader.tvBargainSalePrice.setText("¥" + NumberUtil.numberFormat(mProductInfoBean.getSalePrice()));
                bindingHeader.tvBargainMarketPrice.setText("¥" + NumberUtil.numberFormat(mProductInfoBean.getMarketPrice()));
                bindingHeader.tvBargainMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                bindingHeader.tvBarginStock.setText("库存剩余" + productBargainInfo.getBargainStock() + "件");
                bindingHeader.tvBargainSuccessNum.setText(productBargainInfo.getTotalCount() + "人已砍成");
                // Unlike the seckill countdown, this compares against the device clock, so the end
                // time is treated as epoch milliseconds and formatted as month and day.
                if (productBargainInfo.getActivityEndTime() > System.currentTimeMillis()) {

                    bindingHeader.tvBargainTime.setText("活动" + TimeUtils.millis2String(productBargainInfo.getActivityEndTime(), "MM月dd日") + "截止");

                } else {
                    bindingHeader.tvBargainTime.setText("活动已结束");

                }

                bindingHeader.containerBargain.setVisibility(View.VISIBLE);
                bindingHeader.tvSeckillCommission.setText("返佣¥" + productInfoBean.getCommission());
            } else {
                bindingHeader.containerBargain.setVisibility(View.GONE);
            }

            // Freight types 1 and 2 use the normal dark text color; type 1 shows a fixed label and
            // type 2 shows the server's text. Type 3 shows a fixed label in the alert color. Any
            // other type leaves the previous text.
            if (mProductInfoBean.getProdCarriInfo() != null) {
                ProductInfoBean.ProdCarriInfoBean prodCarriInfoBean = mProductInfoBean.getProdCarriInfo();
                if (prodCarriInfoBean.getFreightType() == 1) {
                    bindingHeader.tvFreight.setText("免运费");
                    bindingHeader.tvFreight.setTextColor(context.getResources().getColor(R.color.e333333));
                } else if (prodCarriInfoBean.getFreightType() == 2) {
                    bindingHeader.tvFreight.setText(prodCarriInfoBean.getFreightContent());
                    bindingHeader.tvFreight.setTextColor(context.getResources().getColor(R.color.e333333));
                } else if (prodCarriInfoBean.getFreightType() == 3) {
                    bindingHeader.tvFreight.setText("该市暂不支持配送");
                    bindingHeader.tvFreight.setTextColor(context.getResources().getColor(R.color.ff6a6a));
                }
            }
            // The region line joins province, city and district with single spaces.
            if (mProductInfoBean.getUserAddressVo() != null) {
                ProductInfoBean.UserAddressVoBean userAddressVoBean = mProductInfoBean.getUserAddressVo();
                bindingHeader.address.setText(userAddressVoBean.getProvinceName() + " " + userAddressVoBean.getCityName() + " " + userAddressVoBean.getDistrictName());
                bindingHeader.addressDetail.setText(userAddressVoBean.getAddress());
                bindingHeader.addressDetail.setVisibility(!StringUtils.isTrimEmpty(userAddressVoBean.getAddress()) ? View.VISIBLE : View.GONE);
                bindingHeader.addressDetail.setVisibility(View.GONE);
            }
            // Address selection is handled outside the adapter through the listener. No listener
            // means the tap does nothing.
            bindingHeader.containerAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddressListener != null) {
                        mAddressListener.onRequestAddress();
                    }
                }
            });
//**************活动开始
            bindingHeader.linActivityLayout.setVisibility(mProductInfoBean.getPromoList() == null ? View.GONE : View.VISIBLE);
            // Bargain goods hide the activity row even when promotions exist. The line above shows
            // the row whenever the promo list is not null.
            if (mIsbargainGoods) {
                bindingHeader.linActivityLayout.setVisibility(View.GONE);
            }
            bindingHeader.linActivityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the dialog with the full promo list; the true flag distinguishes it
                    // from the single-line version built in setLinearLayoutDiscoutItemData.
                    new ChooseActivityInfoDialog(context, mProductInfoBean.getPromoList(),
                            mProductInfoBean.getChannelCode(), true).show();
                }
            });
//*******************活动结束

            List<String> memberLevelName = new ArrayList<>();
            // Level names in index order 0 to 5. setMemberInfo uses the same index to pick both
            // the name and the member price.
            memberLevelName.add("普通会员");
            memberLevelName.add("铜卡会员");
            memberLevelName.add("银卡会员");
            memberLevelName.add("金卡会员");
            memberLevelName.add("白金会员");
            memberLevelName.add("黑卡会员");
            // 会员是否有优惠
            bindingHeader.linMemberLayout.setVisibility(View.VISIBLE);
            // The member row starts visible only when abandonDiscounts is 0. setMemberInfo, a
            // logged-out user and bargain goods can each then hide it, and nothing later shows it
            // again, so it stays visible only when all four checks pass.
            bindingHeader.linMemberLayout.setVisibility(mProductInfoBean.getAbandonDiscounts() != 0 ? View.GONE : View.VISIBLE);
            setMemberInfo(memberLevelName);
            if (!UserCenter.isLogin()) {
                bindingHeader.linMemberLayout.setVisibility(View.GONE);
            }
            if (mProductInfoBean.getProductBargainInfo() != null) {
                bindingHeader.linMemberLayout.setVisibility(View.GONE);
            }
            bindingHeader.linMemberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the raw member price array for every level.
                    new MemberInfoDialog(context, mProductInfoBean.getMemberPriceArr()).show();
                }
            });
            bindingHeader.linLayoutBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bc", mProductInfoBean.getBrandCode());
                    bundle.putString("cname", mProductInfoBean.getBrandName());
                    SearchGoodsActivity.start(bundle, true);
                }
            });

            // A deduction of exactly 0 hides the integral row even when abandonIntegral allowed
            // it.
            bindingHeader.tvIntegralNum.setText("最高可抵扣" + NumberUtil.formatMoney(mProductInfoBean.getIntegralDeductMoney()) + "元");
            if (mProductInfoBean.getIntegralDeductMoney() == 0) {
                bindingHeader.linIntegral.setVisibility(View.GONE);
            }
            // Appends the monthly sales count to a fixed label.
            bindingHeader.tvSalesNum.setText("销量" + productInfoBean.getSaleCountMonth());
            if (!StringUtils.isEmpty(productInfoBean.getTagType())) {
                if (productInfoBean.getTagType().equals("4")) {
                }
            }
            // exchangeCount is an adapter field that updateExchangeView resets. The three-item
            // limit therefore counts items per header bind.
            updateExchangeView();
            bindingHeader.rlExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExchangeTips();
                }
            });
        }

        /**
         * Picks the icon, text color, price and level name from levelId: 11 uses index 1, 21 index
         * 2, 31 index 3, 41 index 4 and 51 index 5. Any other id uses index 0 and hides the member
         * row. The member price array must therefore hold at least index + 1 entries; for example
         * levelId 31 reads entry 3. Nothing changes when the array is null.
         */
        private void setMemberInfo(List<String> memberLevelName) {
            if (mProductInfoBean.getMemberPriceArr() != null) {
                Drawable drawable = null;
                if (mProductInfoBean.getLevelId() == 11) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_two);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.C49267));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(1)));
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(1));
                } else if (mProductInfoBean.getLevelId() == 21) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_three);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.f9296B7));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(2)));
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(2));
                } else if (mProductInfoBean.getLevelId() == 31) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_four);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.DD9659));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(3)));
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(3));
                } else if (mProductInfoBean.getLevelId() == 41) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_five);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.f575A71));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(4)));
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(4));
                } else if (mProductInfoBean.getLevelId() == 51) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_six);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.f666666));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(5)));
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(5));
                } else {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_member_one);
                    bindingHeader.tvMemberLevelFlag.setTextColor(context.getResources().getColor(R.color.EC5F59));
                    bindingHeader.tvMemberLevelDiscount.setText("享￥" + NumberUtil.formatMoney(mProductInfoBean.getMemberPriceArr().get(0)));
                    bindingHeader.linMemberLayout.setVisibility(View.GONE);
                    bindingHeader.tvMemberLevelFlag.setText(memberLevelName.get(0));
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon would not appear. The padding is in pixels.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bindingHeader.tvMemberLevelFlag.setCompoundDrawables(drawable, null, null, null);
                bindingHeader.tvMemberLevelFlag.setCompoundDrawablePadding(10);
            }
        }

        /**
         * The tag icon's width is a tenth of the screen height; for example a 2000 px tall screen
         * gives 200 px.
         */
        private void setImageTagData(ProductInfoBean bean, ImageView view) {
            view.setVisibility(View.VISIBLE);
            view.getLayoutParams().width = (int) (ScreenUtils.getScreenHeight() * 0.1);
            GlideUtil.loadImage(view, ImageUrlUtil.getImageUrl(bean.getIcon()), GlideUtil.HolderType.LAND_IMAGE);
        }

        private void showExchangeTips() {
            // The dialog is created only once; see the field comment on exchangeDetailDialog.
            if (exchangeDetailDialog == null) {
                exchangeDetailDialog = new ExchangeDetailDialog((GoodsDetailsActivity) context, mGoodsDetailExchangeInfo);
            }
            exchangeDetailDialog.show();
        }

        /**
         * Shows exchange entries in list order until three have been counted. Unknown types, and
         * type 3 when there is no product, are passed over without counting. For example types [1,
         * 7, 2, 4, 5] show 1, 2 and 4 and stop before 5. Null info or an empty list returns before
         * the counter is reset. The item list itself must not be null.
         */
        private void updateExchangeView() {
            if (mGoodsDetailExchangeInfo == null || mGoodsDetailExchangeInfo.getExchangeItems().size() <= 0) {
                return;
            }

            exchangeCount = 0;
            for (int i = 0; i < mGoodsDetailExchangeInfo.getExchangeItems().size(); i++) {
                showExchangeIteamViewByType(mGoodsDetailExchangeInfo.getExchangeItems().get(i));
                if (exchangeCount >= 3) {
                    return;
                }
            }
        }

        /**
         * Each type has its own fixed row. A supported item gets the red certificate icon and an
         * unsupported one the "not supported" icon. Type 5 sets only the icon, not a title.
         */
        private void showExchangeIteamViewByType(GoodsDetailExchangeInfo.ExchangeItem exchangeItem) {
            switch (exchangeItem.getType()) {
                case 1:
                    bindingHeader.llPostFreeExchange.setVisibility(View.VISIBLE);
                    bindingHeader.tvPostFree.setText(exchangeItem.getTitle());
                    bindingHeader.imPostFree.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                    exchangeCount++;
                    break;
                case 2:
                    bindingHeader.llGoodPacketExchange.setVisibility(View.VISIBLE);
                    bindingHeader.tvGoodPacketExchange.setText(exchangeItem.getTitle());
                    bindingHeader.imGoodPacketExchange.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                    exchangeCount++;
                    break;
                case 3:
                    if (mProductInfoBean != null) {
                        bindingHeader.llGoodIntegralExchange.setVisibility(View.VISIBLE);
                        bindingHeader.tvGoodIntegralExchange.setText(exchangeItem.getTitle());
                        bindingHeader.imGoodIntegralExchange.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                        exchangeCount++;
                    }
                    break;
                case 4:
                    bindingHeader.llGoodReturnExchange.setVisibility(View.VISIBLE);
                    bindingHeader.tvDetailExchange.setText(exchangeItem.getTitle());
                    bindingHeader.imDetailExchange.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                    exchangeCount++;
                    break;
                case 5:
                    bindingHeader.llGoodQualityExchange.setVisibility(View.VISIBLE);
                    bindingHeader.imGoodQuality.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                    exchangeCount++;
                    break;
                case 6:
                    bindingHeader.llUseCouponsExchange.setVisibility(View.VISIBLE);
                    bindingHeader.tvUseCoupons.setText(exchangeItem.getTitle());
                    bindingHeader.imUseCoupons.setImageResource(exchangeItem.isSupport() ? R.mipmap.details_certificate_red : R.mipmap.details_not_support);
                    exchangeCount++;
                    break;
                default:
                    break;

            }
        }

        /**
         * Rebuilds the promotion tag strip. Entries with an empty type are skipped, and the
         * background of each tag comes from its type. The strip is hidden for a null or empty list
         * and for a list of exactly one promo whose type contains "5".
         */
        private void setDiscountData(List<ProductInfoBean.PromoListBean> data) {
            if (data != null && data.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Removing the old tags first keeps rebinding from appending duplicates.
                bindingHeader.linDiscount.removeAllViews();
                for (int i = 0; i < data.size(); i++) {
                    // getPromoType must not be null here, because isEmpty is called on it.
                    if (data.get(i).getPromoType().isEmpty()) {
                        continue;
                    }
                    // promo type "5" is not shown as a tag
                    if (!data.get(i).getPromoType().contains("5")) {
                        TextView textView = (TextView) inflater.inflate(R.layout.discount_item_textview, bindingHeader.linDiscount, false);
                        textView.setMaxLines(1);
                        textView.setSingleLine(true);
                        textView.setBackground(
                                context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(data.get(i).getPromoType()))
                        );
                        textView.setText(data.get(i).getPromoName());
                        bindingHeader.linDiscount.addView(textView);
                    }

                }
                bindingHeader.linDiscount.setVisibility(View.VISIBLE);
                if (data.size() == 1 && data.get(0).getPromoType().contains("5")) {
                    bindingHeader.linDiscount.setVisibility(View.GONE);
                }
            } else {
                bindingHeader.linDiscount.setVisibility(View.GONE);
            }
        }


        /**
         * Rebuilds the banner. It adds one dot per gallery entry, with dot size a 52nd of the
         * screen width (about 20 px on a 1080 px screen) and 8 px side margins, marks the first
         * dot selected, installs a new pager adapter, and resets the counter to "1/N". The gallery
         * list must not be null.
         */
        private void setTopBannerView(List<ProductInfoBean.GalleryListBean> bannerList, ProductInfoBean bean) {
            int appScreenWidth = ScreenUtils.getScreenWidth();
            int provideContainerHeight = appScreenWidth * 4 / 8;
            bindingHeader.layoutHeaderVp.lvpBanner.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            bindingHeader.layoutHeaderVp.lvpBanner.getLayoutParams().width = appScreenWidth;
            bindingHeader.layoutHeaderVp.llBannerDots.removeAllViews();
            bindingHeader.layoutHeaderVp.llBannerDots.setPadding(10, 15, 10, 15);
            for (int i = 0; i < bannerList.size(); i++) {
                ImageView img = new ImageView(context);
                int pt = ScreenUtils.getScreenWidth() / 52;
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(pt, pt);
                img.setLayoutParams(mParams);
                mParams.leftMargin = 8;
                mParams.rightMargin = 8;
                img.setImageResource(R.drawable.dot_selector);
                if (i == 0)
                    img.setSelected(true);
                bindingHeader.layoutHeaderVp.llBannerDots.addView(img);
            }
            CyclePagerAdapter mAdapter = new CyclePagerAdapter(bindingHeader.layoutHeaderVp.lvpBanner, bannerList, false, bean);
            // The page limit equals the number of entries, so the pager keeps every page's view
            // alive.
            bindingHeader.layoutHeaderVp.lvpBanner.setOffscreenPageLimit(bannerList.size());
            bindingHeader.layoutHeaderVp.lvpBanner.setAdapter(mAdapter);
            bindingHeader.layoutHeaderVp.lvpBanner.setCurrentItem(0, false);
            bindingHeader.layoutHeaderVp.num.setText("1/" + bannerList.size());
        }


        /**
         * Shows the match-goods section only for a non-empty suit list, then fills it.
         */
        private void setSuitGoodsList(List<ProductInfoBean.SuitGoodsListBean> data) {
            bindingHeader.linMatchingLayout.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
            setLinearLayoutMacthGoodsItemData(data);
        }

        /**
         * Supplies the banner pages. getView builds a video player for an .mp4 entry and an image
         * page otherwise. setCurrentDot keeps the dots, the page counter and the video/picture
         * toggle in step with the selected page.
         */
        private class CyclePagerAdapter extends AbBaseCyclePagerAdapter<ProductInfoBean.GalleryListBean> {
            /**
             * Starts at -1 so the first setCurrentDot call always applies its styling.
             */
            private int mCurrentIndex = -1;
            List<ProductInfoBean.GalleryListBean> picLst;
            ProductInfoBean productInfoBean;

            public CyclePagerAdapter(ViewPager mViewPager, List<ProductInfoBean.GalleryListBean> advs, boolean isScale, ProductInfoBean bean) {
                super(mViewPager, advs, isScale);
                this.picLst = advs;
                this.productInfoBean = bean;
            }

            @Override
            protected View getView(ProductInfoBean.GalleryListBean bean, int pos) {
                // Any URL containing ".mp4" is treated as video. The page counter is hidden and
                // the video/picture toggle shown, because the counter then counts pictures only.
                if (bean.getImageUrl().contains(".mp4")) {
                    bindingHeader.layoutHeaderVp.num.setVisibility(View.GONE);
                    bindingHeader.layoutHeaderVp.linVedioOrPic.setVisibility(View.VISIBLE);
                    String baseUrl = ImageUrlUtil.getImageUrl(bean.getImageUrl());
                    JzvdStd jzvdStd = new JzvdStd(context);
                    jzvdStd.setUp(baseUrl, "", 0);
                    String url = null;
                    // the video poster uses the next gallery image, or a snapshot of the video itself
                    if (picLst != null && picLst.size() > 1 && picLst.get(1) != null && picLst.get(1).getImageUrl() != null) {
                        url = ImageUrlUtil.getImageUrl(picLst.get(1).getImageUrl(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
                    } else {
                        url = baseUrl + ImageUrlUtil.VIDEO_SNAPSHOT;
                    }
                    Glide.with(context).load(url).into(jzvdStd.posterImageView);
                    jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Zero alpha makes the player's top control bar invisible.
                    jzvdStd.topContainer.setAlpha(0);
                    return jzvdStd;
                } else {
                    try {
                        // The tag overlay layout is used only when the product has a tag type and
                        // this page is the first picture. That is page 0, or page 1 when page 0
                        // holds a video.
                        if (!StringUtils.isEmpty(productInfoBean.getTagType()) && (pos == 0 || (pos == 1 && picLst.get(0).getImageUrl().contains(".mp4")))

                        ) {
                            ActivityGoodsdetailBannarItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_goodsdetail_bannar_item, null, false);
                            binding.tvTlPrice.setText("");
                            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                            params.height = -1;
                            params.width = -1;
                            binding.rootView.setLayoutParams(params);
                            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            binding.containerTl.setVisibility(View.VISIBLE);
                            // Tag type "4" shows the product icon with the tag name text; every
                            // other tag type places the icon in the corner given by tagPosition.
                            if (productInfoBean.getTagType().equals("4")) {
                                if (!StringUtils.isEmpty(productInfoBean.getIcon())) {
                                    String baseUrl = ImageUrlUtil.getImageUrl(productInfoBean.getIcon());
                                    GlideUtil.loadImage(binding.imTl, baseUrl, GlideUtil.HolderType.LAND_IMAGE);
                                    binding.tvTlPrice.setText("");
                                    binding.tvTlPrice.setText(StringConcatUtil.concatTagStr(context, productInfoBean.getTagName()));
                                }
                            } else {
                                if (!StringUtils.isEmpty(productInfoBean.getTagPosition())) {
                                    if (StringUtils.isEmpty(productInfoBean.getTagPosition()) && StringUtils.isTrimEmpty(productInfoBean.getIcon())) {
                                    } else {
                                        if (!StringUtils.isEmpty(productInfoBean.getTagPosition())) {
                                            // The position strings must match one of the four
                                            // corner names exactly; any other value shows no tag
                                            // icon.
                                            if (productInfoBean.getTagPosition().equals("leftTop")) {
                                                setImageTagData(productInfoBean, binding.imTagLeftTop);
                                            }
                                            if (productInfoBean.getTagPosition().equals("rightTop")) {
                                                setImageTagData(productInfoBean, binding.imTagRightTop);

                                            }
                                            if (productInfoBean.getTagPosition().equals("leftBottom")) {
                                                setImageTagData(productInfoBean, binding.imTagLeftBottom);
                                            }
                                            if (productInfoBean.getTagPosition().equals("rightBottom")) {
                                                setImageTagData(productInfoBean, binding.imTagRightBottom);
                                            }
                                        } else {
                                            setImageTagData(productInfoBean, binding.imTagRightBottom);
                                        }
                                    }
                                }
                            }
                            // The image is requested at a square size of the screen width.
                            // FIT_CENTER here replaces the CENTER_CROP set a few lines above, so
                            // only FIT_CENTER applies.
                            String baseUrl = ImageUrlUtil.getImageUrl(bean.getImageUrl(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
                            Log.d("TAGUrl", baseUrl);
                            binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideUtil.loadImage(binding.image, baseUrl, GlideUtil.HolderType.LAND_IMAGE);
                            // The debounced listener ignores rapid repeat taps. Each tap rebuilds
                            // the preview list from the current gallery and leaves video entries
                            // out.
                            binding.image.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View view) {
                                    List<String> picStrList = new ArrayList<>();
                                    if (picStrList.size() > 0) {
                                        picStrList.clear();
                                    }
                                    boolean isVedio = false;
                                    for (int i = 0; i < mProductInfoBean.getGalleryList().size(); i++) {
                                        ProductInfoBean.GalleryListBean bean = mProductInfoBean.getGalleryList().get(i);
                                        if (!bean.getImageUrl().contains(".mp4")) {
                                            picStrList.add(bean.getImageUrl());
                                        } else if (bean.getImageUrl().contains(".mp4")) {
                                            isVedio = true;
                                        }
                                    }
                                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                                    intent.putStringArrayListExtra("images", (ArrayList<String>) picStrList);
                                    // When the gallery has a video, the index moves down by one so
                                    // it points into the picture-only list. For example gallery
                                    // [video, a, b] and a tap on page 2 give list [a, b] and
                                    // position 1, which is b.
                                    if (isVedio) {
                                        intent.putExtra("position", pos - 1);
                                    } else {
                                        intent.putExtra("position", pos);
                                    }
                                    context.startActivity(intent);
                                }
                            });
                            return binding.getRoot();
                        } else {
                            // Pages without a tag are a bare ImageView, loaded and clickable the
                            // same way as the tagged page.
                            ImageView addImage = new ImageView(context);
                            addImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            String baseUrl = ImageUrlUtil.getImageUrl(bean.getImageUrl(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
                            Log.d("TAGUrl", baseUrl);

                            GlideUtil.loadImage(addImage, baseUrl, GlideUtil.HolderType.LAND_IMAGE);
                            addImage.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View view) {
                                    List<String> picStrList = new ArrayList<>();
                                    if (picStrList.size() > 0) {
                                        picStrList.clear();
                                    }
                                    boolean isVedio = false;
                                    for (int i = 0; i < mProductInfoBean.getGalleryList().size(); i++) {
                                        ProductInfoBean.GalleryListBean bean = mProductInfoBean.getGalleryList().get(i);
                                        if (!bean.getImageUrl().contains(".mp4")) {
                                            picStrList.add(bean.getImageUrl());
                                        } else if (bean.getImageUrl().contains(".mp4")) {
                                            isVedio = true;
                                        }
                                    }
                                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                                    intent.putStringArrayListExtra("images", (ArrayList<String>) picStrList);
                                    if (isVedio) {
                                        intent.putExtra("position", pos - 1);
                                    } else {
                                        intent.putExtra("position", pos);
                                    }
                                    context.startActivity(intent);
                                }
                            });
                            return addImage;
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }

            }

            @Override
            protected void setCurrentDot(int posit) {
                if (posit != 0) {
                    JzvdStd.releaseAllVideos();
                }

                if (posit >= 0 && posit <= bindingHeader.layoutHeaderVp.llBannerDots.getChildCount() - 1) {
                    if (mCurrentIndex != posit) {
                        int size = bindingHeader.layoutHeaderVp.llBannerDots.getChildCount();
                        for (int i = 0; i < size; i++) {
                            if (bindingHeader.layoutHeaderVp.llBannerDots.getChildAt(i) instanceof ImageView) {
                                ((ImageView) bindingHeader.layoutHeaderVp.llBannerDots.getChildAt(i)).setSelected(false);
                            }
                        }
                        ((ImageView) bindingHeader.layoutHeaderVp.llBannerDots.getChildAt(posit)).setSelected(true);
                        mCurrentIndex = posit;
                        // With a video, the counter counts pictures only and is hidden on the
                        // video page. For example, page 2 of four dots reads "2/3". Without a
                        // video it reads position + 1 over the dot count, for example page 0 of
                        // four reads "1/4".
                        if (bindingHeader.layoutHeaderVp.linVedioOrPic.getVisibility() == View.VISIBLE) {
                            if (posit >= 1) {
                                bindingHeader.layoutHeaderVp.num.setText(posit + "/" + (bindingHeader.layoutHeaderVp.llBannerDots.getChildCount() - 1));
                            }
                            bindingHeader.layoutHeaderVp.num.setVisibility(posit == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            bindingHeader.layoutHeaderVp.num.setText(posit + 1 + "/" + bindingHeader.layoutHeaderVp.llBannerDots.getChildCount());
                            bindingHeader.layoutHeaderVp.num.setVisibility(View.VISIBLE);
                        }

                        // The toggle labels are styled for the video on page 0 and for the
                        // pictures on any other page, matching their click handlers.
                        bindingHeader.layoutHeaderVp.ship.setBackgroundResource(posit == 0 ? R.drawable.bg_shape_vedio_or_pic_red : R.drawable.bg_shape_vedio_or_pic);
                        bindingHeader.layoutHeaderVp.ship.setTextColor(posit == 0 ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
                        bindingHeader.layoutHeaderVp.tup.setBackgroundResource(posit == 0 ? R.drawable.bg_shape_vedio_or_pic : R.drawable.bg_shape_vedio_or_pic_red);
                        bindingHeader.layoutHeaderVp.tup.setTextColor(posit == 0 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    }
                }

            }

        }
    }

    /**
     * Shows the detail images as a vertical stack of long images. Tapping one opens the
     * full-screen preview at that image's index.
     */
    public class MiddleItemHodler extends BaseViewHolder {
        private ItemDetailMiddleBinding bindingDetailMiddle;

        public MiddleItemHodler(ItemDetailMiddleBinding bindingDetailMiddle) {
            super(bindingDetailMiddle);
            this.bindingDetailMiddle = bindingDetailMiddle;
        }


        public void setLinearLayoutData(List<String> data) {
            // Reuses the adapter's shared inflater.
            if (mInflater == null) mInflater = LayoutInflater.from(context);
            if (data != null && data.size() > 0 && mInflater != null) {
                // Old image views are removed before the new set is added, so repeated binds don't
                // duplicate images.
                bindingDetailMiddle.linMiddle.removeAllViews();
                for (int i = 0; i < data.size(); i++) {
                    ImageView itemView = (ImageView) mInflater.inflate(R.layout.tag_imageview, bindingDetailMiddle.linMiddle, false);
                    // Effectively final copy of the loop index, for use in the click listener.
                    int finalI = i;

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PicturePreviewActivity.class);
                            // The cast works because the list passed in is the adapter's ArrayList
                            // mMiddleData, so the preview receives every detail image in order.
                            intent.putStringArrayListExtra("images", (ArrayList<String>) data);
                            intent.putExtra("position", finalI);
                            context.startActivity(intent);
                        }
                    });

                    itemView.setAdjustViewBounds(true);
                    // Images are requested at the app's screen width less 20 dp of margin; for
                    // example 1080 px minus 60 px at density 3 gives 1020 px.
                    int appScreenWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(20);
                    GlideUtil.loadLongImage(itemView, ImageUrlUtil.getImageUrlByWidth(data.get(i), appScreenWidth));
                    bindingDetailMiddle.linMiddle.addView(itemView);
                }
            }
        }
    }


    /**
     * Binds the comment row: the comment count, links to the full comment list and the
     * common-questions page, and a horizontal strip of comments.
     */
    public class CommentItemHodler extends BaseViewHolder {
        private ItemDetailCommentBinding bindingComment;
        private CommentDetailsAdapter mCommentDetailsAdapter;

        public CommentItemHodler(ItemDetailCommentBinding bindingComment) {
            super(bindingComment);
            this.bindingComment = bindingComment;
        }

        private void setInfo(ProductInfoBean productInfoBean) {
            // A blank count is shown as 0.
            bindingComment.tvCommentFlag.setText("评论数量（" + (StringUtils.isTrimEmpty(productInfoBean.getCommentCount()) ? "0" : productInfoBean.getCommentCount()) + ")");
            bindingComment.tvCommentMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is parsed again at tap time. A blank count, or a count of zero or
                    // less, only shows a toast. Any other non-blank value must be an integer
                    // string.
                    if (StringUtils.isTrimEmpty(productInfoBean.getCommentCount()) || Integer.parseInt(productInfoBean.getCommentCount()) <= 0) {
                        ToastUtil.show("暂无评论");
                        return;
                    }
                    Intent intent = new Intent(context, GoodsCommentListActivity.class);
                    // The list screen receives the product system code under the "goodsSn" key.
                    intent.putExtra("goodsSn", mProductInfoBean.getProductSysCode());
                    context.startActivity(intent);

                }
            });
            bindingComment.containerQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the shopping-introduction page with a fixed title string.
                    UserShoppingIntroductionActivity.start("常见问题");
                }
            });
        }

        /**
         * A null comment list returns early, so the strip keeps its previous adapter. Otherwise a
         * new horizontal adapter is built on every bind.
         */
        private void setCommentData(List<CommentListBean> data, String productSysCode) {
            if (data == null) {
                return;
            }
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            bindingComment.rvComment.setLayoutManager(mLinearLayoutManager);


            mCommentDetailsAdapter = new CommentDetailsAdapter(context, data, productSysCode);
            bindingComment.rvComment.setAdapter(mCommentDetailsAdapter);
        }
    }

    /**
     * Binds the parameter row, with one "name: values" line per attribute.
     */
    public class ParamsItemViewHolder extends BaseViewHolder {
        private int horizontalLength;
        private int verticalLength;
        private int width;
        private ItemDetailParamsBinding bindingParams;

        public ParamsItemViewHolder(ItemDetailParamsBinding bindingParams) {
            super(bindingParams);
            this.bindingParams = bindingParams;
        }


        /**
         * A null map hides the section title and adds no lines. A LinkedHashMap keeps the
         * attributes in insertion order.
         */
        public void setParamsData(LinkedHashMap<Integer, DetailImageBean.AttrBean> attrs) {
            if (attrs == null) {
                bindingParams.tvParamsFlag.setVisibility(View.GONE);
            }
            if (mInflater == null) mInflater = LayoutInflater.from(context);
            if (attrs != null && mInflater != null) {
                // Earlier lines are cleared so that rebinding replaces them.
                bindingParams.linParams.removeAllViews();
                java.util.Iterator<DetailImageBean.AttrBean> iterByEntry = attrs.values().iterator();
                while (iterByEntry.hasNext()) {
                    getParamsViewNew(iterByEntry.next(), bindingParams.linParams);
                }
            }


        }

        /**
         * Every value is followed by a space, so ["red", "blue"] becomes "red blue ". Only the
         * final setText after the loop decides what is shown.
         */
        private void getParamsViewNew(DetailImageBean.AttrBean attrBean, LinearLayout parent) {
            // Relies on mInflater having been created by setParamsData first.
            View layout = mInflater.inflate(R.layout.item_params_one, parent, false);
            TextView item_params_key = layout.findViewById(R.id.tv_params_key);
            TextView item_params_value = layout.findViewById(R.id.tv_params_value);
            item_params_key.setText(attrBean.getAttrName() + ":");
            String tempStr = "";
            for (int i = 0; i < attrBean.getAttrValue().size(); i++) {
                item_params_value.setText(attrBean.getAttrValue().get(i) + " ");
                tempStr = tempStr + attrBean.getAttrValue().get(i) + " ";
            }
            item_params_value.setText(tempStr);
            parent.addView(layout);
        }

    }

    /**
     * Binds the size table. The table arrives as a JSON array of columns, each a list of cells,
     * and is laid out as side-by-side vertical columns of equal-width cells.
     */
    public class SizeItemViewHolder extends BaseViewHolder {

        private ItemDetailSizeBinding bindingSize;
        private int horizontalLength;
        private int verticalLength;
        private int width;

        public SizeItemViewHolder(ItemDetailSizeBinding bindingSize) {
            super(bindingSize);
            this.bindingSize = bindingSize;

        }


        /**
         * A null or blank table hides the row and shrinks the size container to 1 px tall so it
         * takes almost no space. A table that parses to an empty list returns without touching the
         * views.
         */
        public void setTableDataNew(String data) {

            if (data == null || StringUtils.isTrimEmpty(data)) {
                bindingSize.tvSpecsFlag.setVisibility(View.GONE);
                bindingSize.getRoot().setVisibility(View.GONE);
                ViewGroup.LayoutParams linSpecsLayoutParams = bindingSize.sizeLin.getLayoutParams();
                linSpecsLayoutParams.height = 1;
                bindingSize.sizeLin.setLayoutParams(linSpecsLayoutParams);
                return;
            }


            // Each inner list is one column and becomes one vertical layout below.
            List<List> list = GsonUtil.json2List(data, List.class);
            if (CollectionUtils.isEmpty(list)) {
                return;
            }


            // Only columns whose first cell is non-blank are counted. If all are blank the divisor
            // below is zero, and the ArithmeticException is caught in onBindViewHolder.
            horizontalLength = getHorizontalLength(list);

            if (mInflater == null) mInflater = LayoutInflater.from(context);
            bindingSize.linSpecs.removeAllViews();
            // at most 8 columns share the screen width
            width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / (8 > horizontalLength ? horizontalLength : 8);

            // The row count comes from the non-blank cells of the first column and is used for
            // every column.
            verticalLength = getVerticalLength(list);

            // After the clamp, this value only picks the text size in getTextView. Seven or more
            // columns use the smaller text layout.
            horizontalLength = 8 > horizontalLength ? horizontalLength : 8;
            // Every parsed column is added, including any beyond the eighth, and each cell has the
            // same width.
            for (List column : list) {
                View verticalLayout = getVertical(column);
                bindingSize.linSpecs.addView(verticalLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        /**
         * A null cell becomes "null" through String.valueOf and so counts as non-blank. An empty
         * inner column throws on get(0).
         */
        private int getHorizontalLength(List<List> list) {

            int length = 0;
            for (int i = 0; i < list.size(); i++) {
                if (!StringUtils.isTrimEmpty(String.valueOf(list.get(i).get(0)))) {
                    length++;
                }
            }

            return length;
        }

        /**
         * Counts the non-blank cells of the first column only. A null first column gives 0, and
         * then every column renders empty.
         */
        private int getVerticalLength(List<List> list) {
            int length = 0;

            if (list.get(0) != null) {
                length = 0;
                for (int i = 0; i < list.get(0).size(); i++) {
                    if (!StringUtils.isTrimEmpty(String.valueOf(list.get(0).get(i)))) {
                        length++;
                    }
                }
            }
            return length;
        }

        /**
         * Returns the largest column size; CollectionUtils.size counts a null column as 0.
         */
        private int getMaxLength(List<List> list) {
            int max = 0;
            for (List column : list) {
                int size = CollectionUtils.size(column);
                if (size > max) {
                    max = size;
                }
            }
            return max;
        }

        /**
         * Builds exactly verticalLength cells. Short columns are padded with empty cells and extra
         * cells are dropped. For example, a row count of 3 and a column [S, 90] give "S", "90",
         * "".
         */
        private View getVertical(List<?> list) {
            LinearLayout verticalParent = (LinearLayout) mInflater.inflate(R.layout.tag_specs_lin, null, false);
            for (int i = 0; i < verticalLength; i++) {
                int size = list.size();
                String sItem = "";
                if (i < size) {
                    sItem = list.get(i) + "";
                }
                TextView specsItem = getTextView(sItem);
                verticalParent.addView(specsItem);
            }
            return verticalParent;
        }

        /**
         * Width and text-size choice depend on the width and horizontalLength fields that
         * setTableDataNew sets first, so this must only be called after them.
         */
        private TextView getTextView(String text) {
            AutoScaleTextView specsItem;

            if (horizontalLength >= 7) {
                specsItem = (AutoScaleTextView) mInflater.inflate(R.layout.tag_textview_10sp, null, false);
            } else {
                specsItem = (AutoScaleTextView) mInflater.inflate(R.layout.tag_textview, null, false);
            }
            specsItem.setText(text);
            specsItem.setWidth(width);
            specsItem.setGravity(Gravity.CENTER);
            specsItem.setBackgroundResource(R.drawable.bg_shape_table);
            return specsItem;
        }


    }


    /**
     * Binds the bottom grid of further goods through the binding held by the generic base holder.
     */
    public class BottomItemViewHolder extends BaseViewHolder<Void, ItemDetailBottomBinding> {

        public BottomItemViewHolder(ItemDetailBottomBinding binding) {
            super(binding);
        }

        public void setBottomAdapter() {
            // With no response or no list, nothing is changed, so the grid keeps what it last
            // showed.
            if (mSearchHistoryBean == null || mSearchHistoryBean.getList() == null) {
                return;
            }
            // Two-column staggered grid. A new layout manager and adapter are created on every
            // bind.
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.rvItemBottom.setLayoutManager(mStaggeredGridLayoutManager);
            BaseGoodsAdapter bottomAdapter = new BaseGoodsAdapter(mSearchHistoryBean.getList());
            binding.rvItemBottom.setAdapter(bottomAdapter);
            // The section title is shown only when the list has at least one item.
            binding.tvBottomFlag.setVisibility(mSearchHistoryBean.getList() != null && mSearchHistoryBean.getList().size() > 0 ? View.VISIBLE : View.GONE);


        }
    }

    /**
     * Click callback that receives the clicked position and its data object.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }


}
