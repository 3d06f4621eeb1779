/*
 * Pages a product's gallery for a ViewPager: each page is a zoomable PhotoView, created when the
 * pager asks for it, filled by Glide from the picture's url, and removed when the pager drops it.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalbelix.service.bean.goods.detail.ProductGallery;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * The product pictures full screen, a zoomable page each.
 */
public class GoodsDetialScaleVpAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<ProductGallery> mGallerys;

    public GoodsDetialScaleVpAdapter(Context context, List<ProductGallery> gallerys) {
        mContext = context;
        mGallerys = gallerys;
    }

    @Override
    public int getCount() {
        // A null gallery gives zero pages, so instantiateItem is never asked for one.
        return mGallerys == null ? 0 : mGallerys.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView image = new PhotoView(mContext);
        Glide.with(mContext).load(mGallerys.get(position).getImageUrl()).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to a View.
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
