/*
 * Binds search results into RecyclerView grid cells of item_nm_goods_list. Each cell has an image,
 * name, price, a phone-price badge, an out-of-stock overlay, a tag strip and a buy button. The
 * adapter holds the caller's list: addNewData appends and announces only the inserted range, while
 * clearAll empties the list and redraws everything. Cells are recycled, so onBindViewHolder sets
 * every per-product view state on each bind. Taps on the image and the buy button go to one
 * listener together with the id of the tapped view, which lets the caller tell them apart.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class NMGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<SearchProduct> mNmGoodsBeans;

    private OnGridItemClickListener mListener;

    /**
     * Created once from the activity and reused for product image loads.
     */
    private RequestManager requestManager;
    private Activity mContext;

    public NMGoodsListAdapter(Activity context, List<SearchProduct> nmGoodsBeans) {
        mNmGoodsBeans = nmGoodsBeans;
        mContext = context;
        requestManager = Glide.with(context);
    }

    public void addNewData(List<SearchProduct> nmGoodsBeans) {
        // The count is read before appending. An empty batch adds and notifies nothing, and a null
        // batch throws.
        int itemCount = nmGoodsBeans.size();
        if(itemCount > 0) {
            mNmGoodsBeans.addAll(nmGoodsBeans);

            // The inserted range starts at the old size. With 10 existing items and 4 new ones,
            // the start is 14 - 4 = 10 and the count is 4.
            notifyItemRangeInserted(mNmGoodsBeans.size() - itemCount, itemCount);
        }
    }

    public void clearAll() {
        mNmGoodsBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return (mNmGoodsBeans != null && mNmGoodsBeans.size() > 0) ? mNmGoodsBeans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        if(holder instanceof  GridItemViewHolder){
            //将各数据填充至视图
            ((GridItemViewHolder) holder).iv_nm_good_icon.setImageResource(R.mipmap.default_image);
            // Out-of-range positions stop after the placeholder, so the rest of the cell keeps
            // what it showed before.
            if(mNmGoodsBeans == null || (mNmGoodsBeans != null && position >= mNmGoodsBeans.size())){
                return ;
            }
            final SearchProduct bean = mNmGoodsBeans.get(position);

            // 商品图片
            int trulyW = AndroidUtil.getScreenWidth(mContext) / 2;
            // The image is half the screen width at a 2:3 width-to-height ratio. A 1080 px screen
            // gives 540 x 810, and those sizes also go into the image URL.
            int trulyH = trulyW* 3 / 2;
            ((GridItemViewHolder)holder).iv_nm_good_icon.getLayoutParams().width  = trulyW;
            ((GridItemViewHolder)holder).iv_nm_good_icon.getLayoutParams().height = trulyH;

            String url = ImageUrlUtil.getImgUrl(bean.getImgUrl(), trulyW + "", trulyH + "", mContext);

            // A blank URL shows the default picture. Otherwise the stored request manager loads
            // the URL.
            if(StringUtils.isBlank(url)){
                Glide.with(mContext).load(R.mipmap.default_image).into(((GridItemViewHolder)holder).iv_nm_good_icon);
            }else {
                GlideUtils.loadImage(requestManager, url, ((GridItemViewHolder) holder).iv_nm_good_icon, R.mipmap.avatar_default);
            }


            // fromHtml turns any markup or entities in the name into plain text before it goes
            // through AndroidUtil.cutWords.
            String productNameStr = Html.fromHtml(bean.getProductName()).toString();
            // 商品名称
            ((GridItemViewHolder)holder).tv_nm_good_name.setText(AndroidUtil.cutWords(productNameStr));

            ((GridItemViewHolder)holder).tv_nm_good_price.setText("¥" + bean.getSalesPrice());


            //手机专享价且App促销价不为空并与PC促销价不同时，显示App价格
            if(bean.getMobilePhoneExclusivePrice() == 1 &&
                    StringUtils.isNotBlank(bean.getAppPromotionPrice()) &&
                    !StringUtils.equals(bean.getAppPromotionPrice(),bean.getPcPromotionPrice())){

                ((GridItemViewHolder)holder).iv_good_phone_price_icon.setVisibility(View.VISIBLE);
                ((GridItemViewHolder)holder).tv_nm_good_price.setText("¥"+bean.getAppPromotionPrice());
                ((GridItemViewHolder)holder).tv_nm_good_price.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            else{
                ((GridItemViewHolder)holder).iv_good_phone_price_icon.setVisibility(View.GONE);
                ((GridItemViewHolder)holder).tv_nm_good_price.setTextColor(mContext.getResources().getColor(R.color.black));
            }


            ((GridItemViewHolder)holder).fl_nm_good_no_stock.setVisibility(View.GONE);
            ((GridItemViewHolder)holder).fl_nm_good_tags.setVisibility(View.GONE);

            // Stock counts as sold out only when it is exactly the string "0". A sold-out item
            // dims the image to half opacity, greys and disables the buy button, and hides the
            // tag. Any other value, null included, takes the in-stock branch. That branch resets
            // alpha and button state explicitly because a recycled holder may still show a
            // sold-out item.
            if("0".equals(bean.getStock())){
                ((GridItemViewHolder)holder).fl_nm_good_no_stock.setVisibility(View.VISIBLE);
                ((GridItemViewHolder)holder).fl_nm_good_tags.setVisibility(View.GONE);

                ((GridItemViewHolder)holder).tv_nm_goods_list_buy.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                ((GridItemViewHolder)holder).tv_nm_goods_list_buy.setEnabled(false);

                ((GridItemViewHolder)holder).iv_nm_good_icon.setAlpha(0.5f);

            }else{

                ((GridItemViewHolder)holder).iv_nm_good_icon.setAlpha(1f);

                // The tag strip is shown only for a non-empty display tag, and hidden otherwise so
                // a recycled cell does not keep an old tag.
                if (!TextUtils.isEmpty(bean.getDisplayTag())) {
                    ((GridItemViewHolder)holder).fl_nm_good_tags.setVisibility(View.VISIBLE);
                    ((GridItemViewHolder)holder).tv_nm_good_tags.setText(bean.getDisplayTag());
                }else{
                    ((GridItemViewHolder)holder).fl_nm_good_tags.setVisibility(View.GONE);
                }

                ((GridItemViewHolder)holder).fl_nm_good_no_stock.setVisibility(View.GONE);

                ((GridItemViewHolder)holder).tv_nm_goods_list_buy.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                ((GridItemViewHolder)holder).tv_nm_goods_list_buy.setEnabled(true);

            }


            ((GridItemViewHolder)holder).iv_nm_good_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument, R.id.iv_nm_good_icon, tells the shared listener that the
                    // image was tapped.
                    if(mListener != null)
                        mListener.onItemClick(position, bean, R.id.iv_nm_good_icon);
                }
            });


            ((GridItemViewHolder)holder).tv_nm_goods_list_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled buy button on a sold-out item gets no clicks, so this fires only
                    // for in-stock items.
                    if(mListener != null)
                        mListener.onItemClick(position, bean, R.id.tv_nm_goods_list_buy);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout for every viewType, so every holder is a GridItemViewHolder and the
        // instanceof check in onBindViewHolder always passes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nm_goods_list, parent, false);

        return new GridItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so all cells share one view type and one
        // recycling pool.
        return super.getItemViewType(position);
    }

    class GridItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_nm_good_icon;
        TextView tv_nm_good_name;

        ImageView iv_good_phone_price_icon;
        TextView tv_nm_good_price;


        ViewGroup fl_nm_good_no_stock;
        TextView iv_nm_good_no_stock;

        ViewGroup fl_nm_good_tags;
        TextView tv_nm_good_tags;

        TextView tv_nm_goods_list_buy;

        /**
         * Looks up each child view once per holder so later binds do not repeat findViewById.
         */
        public GridItemViewHolder(View itemView) {
            super(itemView);

            iv_nm_good_icon = (ImageView) itemView.findViewById(R.id.iv_nm_good_icon);
            tv_nm_good_name = (TextView) itemView.findViewById(R.id.tv_nm_good_name);

            iv_good_phone_price_icon = (ImageView) itemView.findViewById(R.id.iv_good_phone_price_icon);
            tv_nm_good_price = (TextView) itemView.findViewById(R.id.tv_nm_good_price);

            fl_nm_good_no_stock = (ViewGroup) itemView.findViewById(R.id.fl_nm_good_no_stock);
            iv_nm_good_no_stock = (TextView) itemView.findViewById(R.id.iv_nm_good_no_stock);

            fl_nm_good_tags = (ViewGroup) itemView.findViewById(R.id.fl_nm_good_tags);
            tv_nm_good_tags = (TextView) itemView.findViewById(R.id.tv_nm_good_tags);
            tv_nm_goods_list_buy = (TextView) itemView.findViewById(R.id.tv_nm_goods_list_buy);

        }
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnGridItemClickListener {
        /**
         * itemViewId is R.id.iv_nm_good_icon or R.id.tv_nm_goods_list_buy, depending on which view
         * was tapped.
         */
        void onItemClick(int position, SearchProduct object, int itemViewId);
    }

}
