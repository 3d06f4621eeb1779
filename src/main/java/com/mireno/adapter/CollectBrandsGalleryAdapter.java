/*
 * Shows at most three products from a list as a row of image tiles with prices, one tile per
 * adapter position. Each tile is a third of the screen width after a 20 dp allowance, and its
 * height is 1.5 times its width. onCreateViewHolder inflates the tile layout, and onBindViewHolder
 * sizes the image, loads it through Glide and sets the price. It also wires a tap that opens the
 * goods detail screen and then tells the optional listener registered through
 * setOnGalleryItemClickListener. getItemCount caps the count at three, so list entries after the
 * third are never bound.
 */
package com.mireno.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.discover.DiscoverProductBean;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class CollectBrandsGalleryAdapter extends RecyclerView.Adapter<CollectBrandsGalleryAdapter.MyViewHolder> {
    /**
     * Kept as the caller's own list object, so changes the caller makes to it show up the next
     * time rows are bound or counted.
     */
    private List<DiscoverProductBean> colorProductList;
    private Context context;
    /**
     * May stay null; a tap then only starts the detail screen.
     */
    private OnGalleryItemClickListener clicklistener;

    public CollectBrandsGalleryAdapter(Context context, List<DiscoverProductBean> colorProductList) {
        this.context = context;
        this.colorProductList = colorProductList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_gallery, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DiscoverProductBean discoverProductBean = colorProductList.get(position);
        // A null entry is skipped, and the holder is returned with whatever it showed before.
        if (discoverProductBean != null) {
            // For example, with a 1080 px screen and 20 dp converting to 60 px, each tile is (1080
            // - 60) / 3 = 340 px wide and 340 * 3 / 2 = 510 px high.
            int trulyW = (AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context, 20)) / 3;
            int trulyH = trulyW * 3 / 2;
            // New params are built on every bind, so a recycled holder never keeps the margins of
            // the position it showed before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(trulyW, trulyH);
            // Only the outer tiles get a 5 dp margin on their inner side, which puts a gap on each
            // side of the middle tile.
            if (position == 0) {
                params.rightMargin = AndroidUtil.dip2px(context, 5);
            } else if (position == 2) {
                params.leftMargin = AndroidUtil.dip2px(context, 5);
            }
            holder.icon.setLayoutParams(params);
            if (StringUtils.isNotBlank(discoverProductBean.getImgUrl())) {
                // The image is requested at the adjusted width from getDiscoverWidthFix, and its
                // height keeps the same 2:3 shape as the tile.
                int widthFix = AndroidUtil.getDiscoverWidthFix(trulyW);
                int heightFix = widthFix * 3 / 2;
                String imgUrl = ImageUrlUtil.getImgUrl(discoverProductBean.getImgUrl(), widthFix + "", heightFix + "", context);
                GlideUtils.loadImage(Glide.with(context), imgUrl, holder.icon, 1);
            } else {
                Glide.with(context).load(R.mipmap.default_image).into(holder.icon);
            }
            holder.price.setText("¥" + discoverProductBean.getSalesPrice());
            // The detail activity receives the product id, store id and image URL as extras and is
            // started before the listener runs; position is the value from the time of binding.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent go = new Intent(context, GoodsDetailActivity.class);
                    go.putExtra("productId", discoverProductBean.getProductId());
                    go.putExtra("storeId", discoverProductBean.getStoreId());
                    go.putExtra("imageUrl", discoverProductBean.getImgUrl());
                    context.startActivity(go);
                    if (clicklistener != null) {
                        clicklistener.onItemClick(position, discoverProductBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as 0 items, a list of three or fewer counts as its size, and anything
        // longer counts as 3; a list of 5 therefore shows only its first 3 entries.
        return colorProductList == null || colorProductList.size() <= 3 ? colorProductList == null ? 0
                : colorProductList.size() : 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView price;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_img);
            price = view.findViewById(R.id.tv_price);
        }
    }

    public void setOnGalleryItemClickListener(OnGalleryItemClickListener listener) {
        this.clicklistener = listener;
    }

    /**
     * Receives the tapped position and its DiscoverProductBean, passed as Object.
     */
    public interface OnGalleryItemClickListener {
        void onItemClick(int position, Object date);
    }

}
