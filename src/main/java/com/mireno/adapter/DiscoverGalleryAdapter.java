/*
 * Shows up to three products of one brand card in a horizontal strip, each as a 2:3 image with its
 * price underneath. Cell sizes come from the screen width, and the image URL is requested at an
 * adjusted width and height of the same shape. A tap opens the product detail screen, reports the
 * card's page to the host Handler with what 9, then calls an optional listener.
 */
package com.mireno.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

/**
 * 馆广场长图Adapter
 */
public class DiscoverGalleryAdapter extends RecyclerView.Adapter<DiscoverGalleryAdapter.MyViewHolder> {
    private Handler mHandler;
    /**
     * Page of the parent card, sent back with what 9 whenever a product is tapped.
     */
    private int currentPage;
    private Context context;
    private Fragment fragment ;
    /**
     * The caller's list as given; only its first three entries are ever shown.
     */
    private List<DiscoverProductBean> colorProductList;
    private OnGalleryItemClickListener clicklistener;

    public DiscoverGalleryAdapter(Context context, Fragment fragment, List<DiscoverProductBean> colorProductList, int currentPage, Handler mHandler){
        this.context = context;
        this.fragment = fragment;
        this.colorProductList = colorProductList;
        this.currentPage = currentPage;
        this.mHandler = mHandler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_gallery, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DiscoverProductBean discoverProductBean = colorProductList.get(position);
        if (discoverProductBean != null) {
            //第一张图距离右边5dp
            int trulyW = (AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context,20)) / 3;
            // Three cells share the screen width less 20dp; e.g. a 1080px screen with 20dp as 60px
            // gives (1080 - 60) / 3 = 340 wide and 510 tall.
            int trulyH = 3 * trulyW / 2;
            LinearLayout.LayoutParams params = new LinearLayout .LayoutParams(trulyW,trulyH);
            // Only the first and third cells get a 5dp margin, each on the side facing the middle
            // cell; position 1 gets none.
            if(position == 0){
                params.rightMargin = AndroidUtil.dip2px(context,5);
            }
            //第三张图距离左边5dp
            else if(position == 2){
                params.leftMargin = AndroidUtil.dip2px(context,5);
            }
            holder.icon.setLayoutParams(params);
            if (StringUtils.isNotBlank(discoverProductBean.getImgUrl())){
                // The download size comes from getDiscoverWidthFix on the cell width, with height
                // kept at 3/2 of it so the requested image matches the cell shape.
                int wFix = AndroidUtil.getDiscoverWidthFix(trulyW);
                int hFix = 3 * wFix / 2;
                String imgUlr = ImageUrlUtil.getImgUrl(discoverProductBean.getImgUrl(), wFix + "", hFix + "", context);
                // Falls back to the plain context when no fragment was given.
                if (fragment == null) {
                    GlideUtils.loadImage(Glide.with(context), imgUlr, holder.icon,1);
                }else {
                    GlideUtils.loadImage(Glide.with(fragment.getActivity()), imgUlr, holder.icon,1);
                }
            }else {
                // A blank URL shows the bundled placeholder instead.
                Glide.with(context).load(R.mipmap.default_image).into(holder.icon);
            }
            // The price is appended as returned by getSalesPrice, with no formatting.
            holder.price.setText("¥"+discoverProductBean.getSalesPrice());

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到商品详情
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("productId", discoverProductBean.getProductId());
                    intent.putExtra("storeId", discoverProductBean.getStoreId());
                    intent.putExtra("imageUrl",discoverProductBean.getImgUrl());
                    context.startActivity(intent);
                    // The detail screen is started first, then the host is told which page was
                    // left, then the listener receives position and bean.
                    UIDataUtil.sendMessage(mHandler,9,currentPage);
                    if (clicklistener != null) {
                        clicklistener.onItemClick(position, discoverProductBean);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Caps the strip at three even when more products arrive; a null list gives zero.
        return colorProductList == null ? 0 : colorProductList.size() > 3 ? 3:colorProductList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView price;

        public MyViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_img);
            price = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    public void setOnGalleryItemClickListener(OnGalleryItemClickListener listener){
        // Optional; while it is null, taps skip the listener call.
        clicklistener = listener;
    }

    public interface OnGalleryItemClickListener{
        public void onItemClick(int position , Object obj);
    }

}
