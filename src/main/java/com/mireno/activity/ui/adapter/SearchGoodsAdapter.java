/*
 * Feeds search results for goods into a RecyclerView, shown as one-column large cards when
 * layoutType is 1 and as two-column small cards otherwise. In hot mode, an extra header view sits
 * at adapter position 0 and every goods item shifts down by one, so bind, type and count all
 * account for that offset. Goods rows are built by BaseGoodsHorizontalHolder or
 * BaseGoodsVerticalHolder, and binding is delegated to BaseViewHolder.setData. The inner
 * single-column holder also shows how a card is filled: its image is sized from screen width, with
 * corner or full-width tags, prices, up to two promotions and an out-of-stock mark, and clicks go
 * to the shared OnGridItemClickListener.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsListOnecolumnNewBinding;
import com.mireno.activity.ui.entity.PromoInfoListBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.viewholder.BaseGoodsHorizontalHolder;
import com.mireno.activity.ui.viewholder.BaseGoodsVerticalHolder;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class SearchGoodsAdapter extends BaseRecyclerAdapter<SearchStoreGoodsInfo, RecyclerView.ViewHolder> {

   /**
    * The view type ids 4, 5 and 6 only need to differ from one another; onCreateViewHolder picks
    * the holder class from them.
    */
   private final int ITEM_VIEW_TYPE_TWO_COLUMN = 4;
   private final int ITEM_VIEW_TYPE_ONE_COLUMN = 5;
   /**
    * 1 selects one-column cards and any other value selects two columns. The setter does not
    * refresh the list, so callers notify the adapter after changing it.
    */
   private int layoutType = 2;
   private boolean isHot = false; //区分热销排行和正常列表
   private final int ITEM_VIEW_TYPE_HOT = 6;

   public SearchGoodsAdapter(List<SearchStoreGoodsInfo> list) {
      super(list);
   }

   public void setLayoutType(int layoutType) {
      this.layoutType = layoutType;
   }

   public boolean isHot() {
      return isHot;
   }

   /**
    * Changes the item count and the position offset, so the adapter must be notified afterwards.
    */
   public void setHot(boolean hot) {
      isHot = hot;
   }


   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // In hot mode, position 0 is the header and has no data. Every other position maps to data
      // index position - 1; for example, adapter position 3 binds item 2.
      if (isHot && isHotDescView(position)) return; //热销排行部分的文案视图
      if (isHot) position -= 1;

      // Skips positions outside the data range, including any that fall below zero after the
      // hot-mode shift.
      if (position > getItemCount()) return;
      if (position < 0) return;
      SearchStoreGoodsInfo goodsInfo = getItem(position);
      // Holders that are not BaseViewHolder, such as the header holder, receive no data.
      if (goodsInfo == null) return;
      if (holder instanceof BaseViewHolder) {
         ((BaseViewHolder) holder).setData(goodsInfo);
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == ITEM_VIEW_TYPE_HOT) { //排行数据为空
         // Inflated without a parent, so the parent does not apply the layout's root size
         // attributes.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_goods_noresult, null);
         return new HotSaleViewHolder(view);
      } else if (viewType == ITEM_VIEW_TYPE_ONE_COLUMN) { //一列的大图显示
         return new BaseGoodsHorizontalHolder(parent);
      } else { //两列的小图显示
         return new BaseGoodsVerticalHolder(parent);
      }
   }

   @Override
   public int getItemViewType(int position) {
      if (isHot) {
         // Only the header slot gets its own type; goods rows use the same column rule as the
         // normal list.
         if (isHotDescView(position)) return ITEM_VIEW_TYPE_HOT;
         if (1 == layoutType)
            return ITEM_VIEW_TYPE_ONE_COLUMN;
         else return ITEM_VIEW_TYPE_TWO_COLUMN;
      } else {
         if (1 == layoutType)
            return ITEM_VIEW_TYPE_ONE_COLUMN;
         else return ITEM_VIEW_TYPE_TWO_COLUMN;
      }
   }

   @Override
   public int getItemCount() {  //热销榜需要增加一个说明的文案列表
      // CollectionUtils.size counts a null list as zero, so hot mode with no data still shows the
      // single header row.
      return isHot ? CollectionUtils.size(list) + 1 : CollectionUtils.size(list);
   }

   //热销榜的文案显示在第一个位置
   public boolean isHotDescView(int position) {
      return isHot && position == 0;
   }

   public class HotSaleViewHolder extends RecyclerView.ViewHolder {

      public HotSaleViewHolder(View itemView) {
         super(itemView);
      }
   }

   public class SignleColumnGridItemViewHolder extends BaseViewHolder<SearchStoreGoodsInfo, ItemGoodsListOnecolumnNewBinding> {

      /**
       * Wraps the one-column item binding; setData fills every field, because recycled holders
       * still show the previous item.
       */
      public SignleColumnGridItemViewHolder(ItemGoodsListOnecolumnNewBinding binding) {
         super(binding);
      }

      @Override
      public void setData(SearchStoreGoodsInfo searchStoreGoodsInfo) {
         super.setData(searchStoreGoodsInfo);

         // Caps the width of a promotion label. For example, on a 1080-pixel-wide screen at
         // density 3: 1080 / 4 - 63 = 207 px.
         int promoMaxWidth = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(21);

         // Icon width is a third of the screen. With integer division the height works out the
         // same; for example, 1080 gives 360 x 360.
         int goodsIconW = ScreenUtils.getScreenWidth() / 3;
         int goodsIconH = ScreenUtils.getScreenWidth() * 2 / 3 / 2;
         binding.ivGoodsIcon.getLayoutParams().width = goodsIconW;
         binding.ivGoodsIcon.getLayoutParams().height = goodsIconH;
         // The right-bottom tag view is passed as the default slot, so tags with no position go
         // there.
         showTagByPosition(binding.ivGoodsFoottagRb,
                 binding.ivGoodsFoottagRt,
                 binding.ivGoodsFoottagLb,
                 binding.ivGoodsFoottagLt,
                 binding.tvFullscreen,
                 binding.ivTagFullscreen,
                 searchStoreGoodsInfo, context, goodsIconW);

         // Requests the image sized to the icon's pixel dimensions.
         String imgUrlGoodsList = ImageUrlUtil.getImageUrl(searchStoreGoodsInfo.getImgUrl(), goodsIconW, goodsIconH);
         GlideUtil.loadImage(binding.ivGoodsIcon, imgUrlGoodsList, GlideUtil.HolderType.SQUARE_IMAGE);  //商品icon
         binding.tvName.setText(StringConcatUtil.concatGoodsName(searchStoreGoodsInfo.getBrandName(), searchStoreGoodsInfo.getProductName())); //商品name
         if (!StringUtils.isEmpty(searchStoreGoodsInfo.getSalePoint())) { //商品副标题
            binding.tvDesc.setText(searchStoreGoodsInfo.getSalePoint());
            binding.tvDesc.setVisibility(View.VISIBLE);
         } else {
            binding.tvDesc.setVisibility(View.GONE);
         }

         binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice())));
         binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice())));
         // ORs the strike-through flag into the existing paint flags, so other flags are kept.
         binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         //显式的值一样，不显示划线价
         if (NumberUtil.formatMoney(searchStoreGoodsInfo.getMarketPrice()).equals(NumberUtil.formatMoney(searchStoreGoodsInfo.getSalesPrice()))) {
            binding.priceOld.setVisibility(View.GONE);
         } else {
            binding.priceOld.setVisibility(View.VISIBLE);
         }

         // Both promotion labels are reset to INVISIBLE before filling, so a recycled row never
         // keeps an old promotion while the row keeps its height.
         binding.llPromote.setVisibility(View.VISIBLE);
         binding.promote1.setVisibility(View.INVISIBLE);
         binding.promote2.setVisibility(View.INVISIBLE);
         if (searchStoreGoodsInfo.getPromoInfoList() != null && searchStoreGoodsInfo.getPromoInfoList().size() > 0) {
            PromoInfoListBean promoInfoListBean = PromoUtil.getFirstPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
            if (promoInfoListBean != null) {
               binding.llPromote.setVisibility(View.VISIBLE);
               binding.promote1.setVisibility(View.VISIBLE);
               // promote2's width cap is set before it is known whether a second promotion exists;
               // it stays hidden if none does.
               binding.promote2.setMaxWidth(promoMaxWidth);
               binding.promote1.setText(promoInfoListBean.getPromotionName()); //第一个营销
               binding.promote1.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(promoInfoListBean.getType())));
               PromoInfoListBean promoInfoListBean2 = PromoUtil.getSecondPromoBeans(searchStoreGoodsInfo.getPromoInfoList());
               // With two promotions, both are capped at promoMaxWidth. With one, it may grow to
               // twice the icon width, for example 720 px on a 1080-pixel-wide screen.
               if (promoInfoListBean2 != null) {
                  binding.promote1.setMaxWidth(promoMaxWidth);
                  binding.promote2.setVisibility(View.VISIBLE);
                  binding.promote2.setBackground(context.getResources().getDrawable(PromoUtil.getPromoDrawableIdByType(promoInfoListBean2.getType())));
                  binding.promote2.setText(promoInfoListBean2.getPromotionName());  //第二个营销
               } else {
                  binding.promote1.setMaxWidth(goodsIconW * 2);
               }
            }
         }

         // Cleared first, because recycled holders may still show the mark.
         binding.imgNostock.setVisibility(View.GONE);
         // Stock is parsed as a double and truncated, so "0.5" counts as out of stock. A
         // non-numeric stock string makes Double.valueOf throw NumberFormatException.
         if (!StringUtils.isEmpty(searchStoreGoodsInfo.getStock()) && Double.valueOf(searchStoreGoodsInfo.getStock()).intValue() <= 0) {  //没有库存
            binding.imgNostock.setVisibility(View.VISIBLE);
         }

         binding.rlGoodsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               if (listener != null) {
                  // Passes the bound item, captured at bind time, and ignores clicks while no
                  // listener is set.
                  listener.onItemClick(searchStoreGoodsInfo);
               }
            }
         });
         binding.rlGoodsLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               if (listener != null) {
                  listener.onItemLongClick(searchStoreGoodsInfo);
               }
               // Returning true consumes the long press, so no normal click follows it.
               return true;
            }
         });
      }

   }

   /**
    * One listener is shared by every holder of the adapter and is read at click time, so it can be
    * set after binding.
    */
   private SearchGoodsAdapter.OnGridItemClickListener listener;

   public void setOnGridItemClickListener(SearchGoodsAdapter.OnGridItemClickListener listener) {
      this.listener = listener;
   }

   public interface OnGridItemClickListener {
      void onItemClick(Object obj);

      void onItemLongClick(Object model);
   }

   //tag需要从Url中取出来
   private void showTagByPosition(ImageView ivDefault, ImageView ivRt, ImageView ivLb, ImageView ivLt, TextView tvFullscreen, ImageView ivFullscreen,
                                  SearchStoreGoodsInfo itemData, Context context, int goodIconW) {
      // Hides every tag view and clears the full-width image and its Glide listener first, because
      // recycled rows would otherwise keep a previous tag.
      ivDefault.setVisibility(View.GONE);
      ivRt.setVisibility(View.GONE);
      ivLb.setVisibility(View.GONE);
      ivLt.setVisibility(View.GONE);
      ivFullscreen.setImageBitmap(null);
      GlideUtil.clearListener(ivFullscreen);
      tvFullscreen.setVisibility(View.GONE);
      ivFullscreen.setVisibility(View.GONE);

      // Without an icon URL, every tag view stays hidden.
      if (!TextUtils.isEmpty(itemData.getIcon())) {
         // Tag type 4 is an overlay as wide as the icon, with its text a third of that width; for
         // example, an icon 360 px wide gives a 120 px text width.
         if (itemData.getTagType() == 4) { //全屏Tag
            int tagW = goodIconW / 3;   //Tag文字的宽度
            ivFullscreen.setVisibility(View.VISIBLE);
            ivFullscreen.getLayoutParams().width = goodIconW;
            tvFullscreen.getLayoutParams().width = tagW;
            GlideUtil.loadImageByWidth(ivFullscreen, ImageUrlUtil.getImageUrl(itemData.getIcon()));
            String tagName = StringConcatUtil.concatTagStr(context, itemData.getTagName());
            // A tag name that concatenates to empty hides the text and clears any leftover text.
            if (StringUtils.isEmpty(tagName)) {
               tvFullscreen.setVisibility(View.GONE);
               tvFullscreen.setText("");
            } else {
               tvFullscreen.setVisibility(View.VISIBLE);
               tvFullscreen.setText(tagName);
            }
         } else {
            // Corner tags take a quarter of the icon width, for example 90 px for a 360 px icon.
            int tagW = goodIconW * 1 / 4;
            ivDefault.getLayoutParams().width = tagW;
            ivRt.getLayoutParams().width = tagW;
            ivLb.getLayoutParams().width = tagW;
            ivLt.getLayoutParams().width = tagW;
            String imgUrl = ImageUrlUtil.getImageUrl(itemData.getIcon());
            // A null position, or any value other than the three named corners, uses the default
            // slot.
            if (itemData.getTagPosition() == null) { //默认位置
               ivDefault.setVisibility(View.VISIBLE);
               GlideUtil.loadImageByWidth(ivDefault, imgUrl);
            } else if (itemData.getTagPosition().equals("leftTop")) {
               ivLt.setVisibility(View.VISIBLE);
               GlideUtil.loadImageByWidth(ivLt, imgUrl);
            } else if (itemData.getTagPosition().equals("leftBottom")) {
               ivLb.setVisibility(View.VISIBLE);
               GlideUtil.loadImageByWidth(ivLb, imgUrl);
            } else if (itemData.getTagPosition().equals("rightTop")) {
               ivRt.setVisibility(View.VISIBLE);
               GlideUtil.loadImageByWidth(ivRt, imgUrl);
            } else {
               ivDefault.setVisibility(View.VISIBLE);
               GlideUtil.loadImageByWidth(ivDefault, imgUrl);
            }
         }
      }
   }


}
