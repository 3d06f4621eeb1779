/*
 * Lists brand cards: a logo, a name rendered from HTML, a collected icon and a horizontal strip of
 * the brand's products through a nested CollectBrandsGalleryAdapter. Tapping the collect area
 * passes the brand code to the OnCacelBrandsCollcetListener. Tapping the brand info area opens
 * SearchGoodsListActivity with the brand code and name as extras. The holder's fields carry
 * @ViewInject view ids and are used directly after super(view), with no findViewById calls in this
 * file.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.discover.DiscoverBean;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class CollectBrandAdapter extends RecyclerView.Adapter<CollectBrandAdapter.MyViewHolder> {

    private List<DiscoverBean> list;
    private Activity context;

    /**
     * Only replaces the reference; the caller must notify the adapter for the change to show.
     */
    public void setList(List<DiscoverBean> list) {
        this.list = list;
    }

    public CollectBrandAdapter(Activity activity, List<DiscoverBean> discoverBeans, OnCacelBrandsCollcetListener onCacelBrandsCollcetListener) {
        this.context = activity;
        this.list = discoverBeans;
        this.listener = onCacelBrandsCollcetListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        MyViewHolder holder;
        // Without an activity the parent itself is handed to the holder in place of an inflated
        // card.
        if (context != null) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_discover_layout, parent, false);
            holder = new MyViewHolder(v);
        } else {
            holder = new MyViewHolder(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final DiscoverBean discoverBean = list.get(position);
        if (discoverBean != null) {
            String imageUrl = discoverBean.getBrandUrl();

            GlideUtils.loadImage(Glide.with(context), imageUrl, holder.mBrandsIcon, 1);

            // Name text may contain HTML markup, which Html.fromHtml renders; a blank name shows
            // empty text.
            holder.mBrandsName.setText(StringUtils.isNotBlank(discoverBean.getLogin_brand_name()) ? Html.fromHtml(discoverBean.getLogin_brand_name()) : "");
            // The icon is set on every bind, so recycled cards always show the collected state.
            holder.mImg_brands_collect.setImageResource(R.mipmap.ic_brandscollected);

            // Example: a 1080 px screen gives trulyW 360 and trulyH 540 (a 2:3 width-to-height
            // ratio), and the gallery height becomes 540 px plus 20 dp.
            int trulyW = AndroidUtil.getScreenWidth(context) / 3;
            int w = 2, h = 3;
            int trulyH = trulyW * h / w;
            holder.mImgGallery.getLayoutParams().height = trulyH + AndroidUtil.dip2px(context, 20);
            // A new gallery adapter is created on each bind, built from this brand's product list.
            CollectBrandsGalleryAdapter adapter = new CollectBrandsGalleryAdapter(context, discoverBean.getProductList());
            holder.mImgGallery.setAdapter(adapter);

            holder.mLy_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the brand code is reported; removing the card and refreshing the list
                    // are left to the listener.
                    if (null != listener)
                        listener.onCancel(discoverBean.getBrandCode());
                }
            });

            holder.mBrandsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, SearchGoodsListActivity.class);
                    Bundle b = new Bundle();
                    // The keys "bc" and "cname" must match the extras SearchGoodsListActivity
                    // reads.
                    b.putString("bc", discoverBean.getBrandCode());
                    b.putString("cname", discoverBean.getLogin_brand_name());
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });

        }


    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Returns the same count as getItemCount, for callers that use a plain count method.
     */
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(R.id.iv_brands_icon)
        private ImageView mBrandsIcon;
        @ViewInject(R.id.tv_brands_name)
        private TextView mBrandsName;
        @ViewInject(R.id.rv_imgs_list)
        private RecyclerView mImgGallery;
        @ViewInject(R.id.ly_collect)
        private LinearLayout mLy_collect;
        @ViewInject(R.id.img_brands_collect)
        private ImageView mImg_brands_collect;
        @ViewInject(R.id.rl_discover_brand_info)
        private RelativeLayout mBrandsLayout;
        @ViewInject(R.id.tv_brands_updatenotice)
        private TextView tv_brands_updatenotice;


        public MyViewHolder(View view) {
            super(view);
            // Any exception while setting up the gallery is swallowed, leaving it without a layout
            // manager.
            try {

                mImgGallery.setHasFixedSize(true);
                // The holder is an inner class, so it uses the adapter's activity to build a
                // horizontal layout manager for the product strip.
                mImgGallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            } catch (Exception e) {

            }
        }
    }

    /**
     * Assigned only in the constructor; when it is null, taps on the collect area do nothing.
     */
    private OnCacelBrandsCollcetListener listener;

    public interface OnCacelBrandsCollcetListener {
        void onCancel(String brandCode);
    }

}
