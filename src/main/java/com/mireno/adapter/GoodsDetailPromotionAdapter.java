/*
 * Binds promotion rows on a goods detail screen and sends taps on them to other screens. getView
 * fills a recycled row from the PromotionInfo at each position. A blank name is replaced by a
 * label chosen from the promotion type. Type 5 suit promotions that have a suit list also show a
 * row of product thumbnails. Each row gets a PromotionOnClickListener that picks a screen by
 * promotion type and suit type, removes earlier copies of that screen from the
 * ActivityStackManager stack, and then starts it. The stock number and status in productDetails
 * decide both whether the right arrow shows and whether a suit promotion can open its suit list.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.SingleGoodsSuit;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsSuitListActivity;
import com.mireno.activity.goods.NMPromotionActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.bean.PromotionInfo;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 活动列表
 */
public class GoodsDetailPromotionAdapter extends AbBaseAdapter<PromotionInfo> {

    /**
     * getCount, getItem and getView read this field, so replacing it with setPromoIdAndNameMap
     * changes what the rows show.
     */
    private List<PromotionInfo> promoIdAndNameMap;
    private Activity context;
    private ProductDetails productDetails;

    public GoodsDetailPromotionAdapter(List<PromotionInfo> promoIdAndNameMap, Activity context, ProductDetails productDetails) {
        super(context, promoIdAndNameMap);
        this.promoIdAndNameMap = promoIdAndNameMap;
        this.context = context;
        this.productDetails = productDetails;
    }

    public void setPromoIdAndNameMap(List<PromotionInfo> promoIdAndNameMap) {
        this.promoIdAndNameMap = promoIdAndNameMap;
    }

    @Override
    public int getCount() {
        return promoIdAndNameMap.size();
    }

    @Override
    public Object getItem(int position) {
        return promoIdAndNameMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parentView) {
        if (context != null) {
            ViewHolder viewHolder;
            if (contentView == null) {
                contentView = LayoutInflater.from(context).inflate(R.layout.goods_detail_promotion_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_promotion_title = (TextView) contentView.findViewById(R.id.tv_promotion_title);
                viewHolder.tv_promotion_content = (TextView) contentView.findViewById(R.id.tv_promotion_content);
                viewHolder.ll_goods_detail_suits = (LinearLayout) contentView.findViewById(R.id.ll_goods_detail_suits);
                viewHolder.iv_right = (ImageView) contentView.findViewById(R.id.iv_right);
                contentView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) contentView.getTag();
            }
            // The arrow is reset to visible on every bind because a recycled row may still carry
            // GONE from an earlier out-of-stock suit promotion.
            viewHolder.iv_right.setVisibility(View.VISIBLE);
            PromotionInfo promotionInfo = promoIdAndNameMap.get(position);
            if (promotionInfo != null) {
                String promotionName = promotionInfo.getPromotionName();
                int promotionType = promotionInfo.getPromotionType();
                // The type label is used only when the name is null or whitespace; types outside 1
                // to 7 keep the blank name. For example, a null name with type 5 and suit type 2
                // shows the multi-piece label, while type 5 with any other suit type shows the
                // suit label.
                if (promotionName == null || "".equals(promotionName.trim())) {
                    if (promotionType == 1) {
                        promotionName = "限时特惠";
                    } else if (promotionType == 2) {
                        promotionName = "满减促销";
                    } else if (promotionType == 3) {
                        promotionName = "赠品促销";
                    } else if (promotionType == 4) {
                        promotionName = "满赠促销";
                    } else if (promotionType == 5) {
                        if (promotionInfo.getPromotionSuitType() == 2) {
                            promotionName = "多件优惠促销";
                        } else {
                            promotionName = "套装促销";
                        }
                    } else if (promotionType == 6) {
                        promotionName = "多买优惠促销";
                    } else if (promotionType == 7) {
                        promotionName = "单品促销";
                    }
                }
                viewHolder.tv_promotion_title.setText(promotionName);
                // Content is rendered as HTML; blank content clears the text so a recycled row
                // shows nothing stale.
                viewHolder.tv_promotion_content.setText(StringUtils.isNotBlank(promotionInfo.getPromotionContent()) ? Html.fromHtml(promotionInfo.getPromotionContent()) : "");

                // Thumbnails appear only for type 5 promotions whose suit type is not 2 and whose
                // suit list is non-empty, which is the same case the click handler sends to the
                // suit list screen.
                if (promotionType == 5 && promotionInfo.getPromotionSuitType() != 2 && promotionInfo.getGoodsSuitList() != null && promotionInfo.getGoodsSuitList().size() > 0) {
                    viewHolder.ll_goods_detail_suits.setVisibility(View.VISIBLE);
                    // The arrow follows the same stock > 0 and status == 1 test that onClick needs
                    // before it opens the suit list, so a row with no arrow does nothing on tap.
                    if (productDetails.getStockNum() > 0 && productDetails.getStatus() == 1) {//有货，且在售
                        viewHolder.iv_right.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_right.setVisibility(View.GONE);
                    }
                    List<SingleGoodsSuit> singleGoodsSuitsList = promotionInfo.getGoodsSuitList();
                    viewHolder.ll_goods_detail_suits.removeAllViews();
                    int viewChildCount = viewHolder.ll_goods_detail_suits.getChildCount();
                    // Suit rows are inflated only while the container holds fewer children than
                    // the list. Children from an earlier bind are removed first and rebuilt.
                    if (viewChildCount < singleGoodsSuitsList.size()) {
                        for (int i = 0; i < singleGoodsSuitsList.size(); i++) {
                            View view = LayoutInflater.from(context).inflate(R.layout.goods_detail_suit_promotion_item, null);
                            ImageView iv_img_url = (ImageView) view.findViewById(R.id.iv_suit_promotions_pic);
                            // Each thumbnail asks ImageUrlUtil for an 80 by 80 image of the suit
                            // product.
                            String imgUrl = ImageUrlUtil.getImgUrl(singleGoodsSuitsList.get(i).getProductUrl(), "80", "80", context);
                            GlideUtils.loadImage(Glide.with(context), imgUrl, iv_img_url, 1);
                            ImageView iv_img_add = (ImageView) view.findViewById(R.id.iv_suit_promotions_plu);
                            // The plus icon is hidden on the last thumbnail only, so N suits show
                            // N - 1 plus signs; with 3 suits, rows 0 and 1 keep theirs.
                            if (i >= singleGoodsSuitsList.size() - 1) {
                                iv_img_add.setVisibility(View.GONE);
                            }
                            viewHolder.ll_goods_detail_suits.addView(view);
                        }
                    }
                } else {
                    // A suit promotion with an empty suit list also hides the arrow, since onClick
                    // opens nothing for it.
                    if (promotionType == 5 && promotionInfo.getPromotionSuitType() != 2) {
                        viewHolder.iv_right.setVisibility(View.GONE);
                    }
                    viewHolder.ll_goods_detail_suits.setVisibility(View.GONE);
                }
                // A new listener is attached on each bind so a recycled row opens the promotion
                // now at its position, which is looked up again at click time through getItem.
                contentView.setOnClickListener(new PromotionOnClickListener(position));
            }
        }
        return contentView;
    }

    class ViewHolder {
        TextView tv_promotion_title;
        TextView tv_promotion_content;
        LinearLayout ll_goods_detail_suits;
        ImageView iv_right;
    }

    private class PromotionOnClickListener implements View.OnClickListener {
        /**
         * Holds the adapter position. onClick reads the item at this position from the current
         * list when the row is tapped.
         */
        private int position;

        public PromotionOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            PromotionInfo promotionInfo = (PromotionInfo) getItem(position);
            // Routing: type 5 with suit type 2 opens NMPromotionActivity, other type 5 rows open
            // GoodsSuitListActivity only when they have suits and the product is in stock and on
            // sale, and every other type opens SearchGoodsListActivity.
            if (promotionInfo != null && promotionInfo.getPromotionType() == 5) {
                if (promotionInfo.getPromotionSuitType() == 2) {
                    // The scan starts at size - 3, so the two topmost stack entries are never
                    // popped. Walking downward keeps the lower indices valid after each pop.
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 3; i >= 0; i--) {
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof NMPromotionActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }
                    Intent intent = new Intent(context, NMPromotionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("promotionId", (promotionInfo.getPromotionId()));
                    mContext.startActivity(intent);
                } else if (promotionInfo.getGoodsSuitList() != null && promotionInfo.getGoodsSuitList().size() > 0 && productDetails.getStockNum() > 0 && productDetails.getStatus() == 1) {
                    // This scan covers the whole stack, so every GoodsSuitListActivity already
                    // open is popped before a new one starts.
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof GoodsSuitListActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }
                    Intent intent = new Intent(context, GoodsSuitListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The suit screen receives the product, its channel code as storeId, and the
                    // suit list, all packed in one bundle under goodsSuitInfo.
                    bundle.putSerializable("productDetails", productDetails);//商品详情
                    bundle.putString("storeId", productDetails.getChannelCode());
                    bundle.putSerializable("singleGoodsSuitList", (Serializable) promotionInfo.getGoodsSuitList());
                    intent.putExtra("goodsSuitInfo", bundle);
                    context.startActivity(intent);
                }
            } else {
                // Starting at size - 2 leaves the topmost stack entry in place while earlier
                // SearchGoodsListActivity entries are popped.
                for (int i = ActivityStackManager.getService().getActivityStack().size() - 2; i >= 0; i--) {
                    Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                    if (activity instanceof SearchGoodsListActivity) {
                        ActivityStackManager.getService().popActivity(i);
                    }
                }
                Intent intent = new Intent(context, SearchGoodsListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The raw promotion content becomes the search screen title, not rendered as HTML;
                // blank content falls back to a fixed label.
                bundle.putString("cname", StringUtils.isBlank(promotionInfo.getPromotionContent()) ? "活动列表" : promotionInfo.getPromotionContent());
                bundle.putString("promotionId", promotionInfo.getPromotionId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        return null;
    }
}
