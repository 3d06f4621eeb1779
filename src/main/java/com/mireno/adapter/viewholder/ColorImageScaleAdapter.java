/*
 * Pages through a list of ProductColor images in a ViewPager, building one zoomable ImageView per
 * page. Each page is loaded by GlideUtils.loadScaleImage together with a PhotoViewAttacher that
 * handles pinch and double-tap zoom. A tap on a page calls the activity's onColorImgScaleItemClick
 * callback, which must not be null.
 */
package com.mireno.adapter.viewholder;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.bumptech.glide.Glide;
import com.mireno.activity.goods.ColorImageScaleActivity;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ColorImageScaleAdapter extends PagerAdapter {

    private Activity context;
    private List<ProductColor> gallerys;
    private  ColorImageScaleActivity.onColorImgScaleItemClick onColorImgScaleItemClick;

    public ColorImageScaleAdapter(Activity context, List<ProductColor> gallerys,ColorImageScaleActivity.onColorImgScaleItemClick onColorImgScaleItemClick) {
        this.context = context;
        this.gallerys = gallerys;
        this.onColorImgScaleItemClick=onColorImgScaleItemClick;
    }

    @Override
    public int getCount() {
        return gallerys.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view that instantiateItem added, so removing it from the pager
        // releases the page.
        ViewPager v = (ViewPager) container;
        v.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager v = (ViewPager) container;
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(iv);
        // The application context is passed to Glide so the load is not tied to this activity. The
        // attacher goes along with it so zoom can work on the loaded image.
        GlideUtils.loadScaleImage(Glide.with(context.getApplicationContext()),gallerys.get(position).getImageUrl(), iv, mAttacher,1);
        // The view is added at index 0 of the pager's children.
        v.addView(iv,0);
        // A view tap is reported through onClick, which carries no page position.
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                onColorImgScaleItemClick.onClick();
            }
        });
        return iv;
    }

}
