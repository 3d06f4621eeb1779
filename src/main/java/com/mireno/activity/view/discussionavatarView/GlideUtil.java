/*
 * Loads an image URL into an ImageView through Glide, cropped to a circle with or without a
 * coloured border. While loading it shows the icon_head_default placeholder, and it caches the
 * transformed resource on disk. The public entry point chooses the plain or bordered loader. It
 * skips the request when the context is null, or when it is an Activity already destroyed on API
 * levels that can report this.
 */
package com.mireno.activity.view.discussionavatarView;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mireno.activity.R;

public class GlideUtil {


    /**
     * hasBorder picks the private loader, and strokeColor is passed on only when hasBorder is
     * true. A null context returns without doing anything.
     */
    public static void loadCircleImageView(Context context, String url, ImageView imageView, boolean hasBorder, int strokeColor) {
        if (context != null) {
            if (context instanceof Activity) {
                // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices
                // load without the destroyed check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // A destroyed Activity gets no request, because Glide will not start a load
                    // for one.
                    if (!((Activity) context).isDestroyed()) {
                        if (hasBorder) {
                            loadCircleBorder(context, url, imageView, strokeColor);
                        } else {
                            loadCircle(context, url, imageView);
                        }
                    }
                } else {
                    if (hasBorder) {
                        loadCircleBorder(context, url, imageView, strokeColor);
                    } else {
                        loadCircle(context, url, imageView);
                    }
                }
            } else {
                // Contexts that are not an Activity, such as an application context, load directly
                // with no lifecycle check.
                if (hasBorder) {
                    loadCircleBorder(context, url, imageView, strokeColor);
                } else {
                    loadCircle(context, url, imageView);
                }
            }
        }
    }


    /**
     *  加载圆形图像，不带边框
     * @param context
     * @param url
     * @param imageView
     */
    private static void loadCircle(Context context, String url, ImageView imageView) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context)))
                .placeholder(R.mipmap.icon_head_default))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }


    /**
     *  加载圆形图像，带边框
     * @param context
     * @param url
     * @param imageView
     * @param strokeColor
     */
    private static void loadCircleBorder(Context context, String url, ImageView imageView, int strokeColor) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .placeholder(R.mipmap.icon_head_default))
                .transform(new GlideCircleTransformWithBorder(context, 2, strokeColor)))
                .into(imageView);
    }

}
