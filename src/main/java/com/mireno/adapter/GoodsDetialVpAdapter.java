/*
 * Shows a product's gallery images as pager pages, building one new ImageView per position and
 * loading each image with Glide as a bitmap. When a non-blank replacement URL is given, the first
 * time page 0 is built it loads that URL first and then swaps in the gallery's own first image. It
 * keeps that ImageView so resetData can repeat the swap for a new list. Tapping a page opens
 * ImageScaleActivity with the whole gallery and the tapped position, and onDestroy drops the list,
 * the URL and the kept view.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.service.bean.goods.detail.ProductGallery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mireno.activity.R;
import com.mireno.activity.goods.ImageScaleActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;

import java.io.Serializable;
import java.util.List;

public class GoodsDetialVpAdapter extends PagerAdapter {
    private Activity context;
    private List<ProductGallery> gallerys;
    private String replaceUrl;
    /**
     * Cleared once page 0 takes the replacement path, so any later rebuild of page 0 loads the
     * gallery URL directly.
     */
    private boolean isFirst = true;
    private ImageView firstImg = null;

    public GoodsDetialVpAdapter(Activity context, List<ProductGallery> gallerys,
                                String url) {
        this.context = context;
        this.gallerys = gallerys;
        this.replaceUrl = url;
    }

    /**
     * A null list is ignored. If page 0 was built through the replacement path, the kept view is
     * reloaded from the new list's first entry, so that list needs at least one item.
     */
    public void resetData(List<ProductGallery> gallerys) {
        if (gallerys != null) {
            this.gallerys = gallerys;
            notifyDataSetChanged();
            updateFirstView();
        }
    }

    public void onDestroy() {
        if (gallerys != null) {
            // Clears the list object itself, which is the same instance the caller passed in.
            gallerys.clear();
            gallerys = null;
        }
        replaceUrl = null;
        firstImg = null;
    }


    @Override
    public int getCount() {
        return gallerys.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem for each page is the ImageView itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager v = (ViewPager) container;
        v.removeView((View) object);
        // Dropping the bitmap means the removed view no longer holds the decoded image.
        if (object instanceof ImageView) {
            ((ImageView) object).setImageBitmap(null);
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewPager v = (ViewPager) container;
        final ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // All three must hold: a replacement URL exists, this is page 0, and no page 0 has been
        // built before.
        if (StringUtils.isNotBlank(replaceUrl) && position == 0 && isFirst) {
            firstImg = iv;
            isFirst = false;
            testGlide(gallerys.get(0).getImageUrl(), firstImg);
        } else {
            // The memory cache is skipped, so each page load decodes again, and the bitmap reaches
            // the view only through the target callback.
            Glide.with(context.getApplicationContext()).asBitmap().load(gallerys.get(position).getImageUrl())
                    .dontAnimate().dontTransform().fitCenter().placeholder(R.mipmap.default_image).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    iv.setImageBitmap(resource);
                }
            });
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag blocks a second launch while it is set. This handler only sets
                // it, so clearing it is left to other code.
                if (!UIDataUtil.isClick) {
                    UIDataUtil.isClick = true;
                    Intent mIntent = new Intent(context,
                            ImageScaleActivity.class);
                    // The cast only succeeds if the runtime list type implements Serializable.
                    mIntent.putExtra("scaleUrl",
                            (Serializable) gallerys);
                    mIntent.putExtra("position", position);
                    context.startActivity(mIntent);
                }
            }
        });
        v.addView(iv, 0);
        return iv;
    }

    private void updateFirstView() {
        if (firstImg != null) {
            testGlide(gallerys.get(0).getImageUrl(), firstImg);
        }
    }

    /**
     * Loads replaceUrl, not url, into the view first. The listener then loads url into the same
     * view when that first load fails or when url differs from replaceUrl. For example, with
     * replaceUrl "a" and url "b", "a" is shown and then "b" is requested; when both are "a", only
     * one load runs. Returning false from both callbacks lets Glide deliver the result to the
     * target as usual.
     */
    private void testGlide(final String url, final ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(replaceUrl)
                .placeholder(R.mipmap.default_image)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if(XLog.DEBUG)System.out.println("onException:url地址"+model);
                        showFirstImg(url, imageView);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if(XLog.DEBUG)System.out.println("onException:url地址"+model);
                        if(!url.equals(replaceUrl)){
                            showFirstImg(url, imageView);
                        }
                        return false;
                    }
                })
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Loads url with no placeholder and with the shared bitmap listener, setting the result
     * straight onto the given view.
     */
    private void showFirstImg(final String url, final ImageView imageView) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
            }
        };
        Glide.with(context.getApplicationContext()).asBitmap()
                .load(url)
                .listener(GlideUtils.bitmapRequestListener)
                .dontAnimate().dontTransform()
                .into(target);
    }

}
