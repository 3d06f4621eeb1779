/*
 * Every public load starts from request, which binds a Glide request to the view and sets the
 * placeholder and error image from a HolderType. It may then pass through corner, and it ends
 * either in the ImageView itself or in a SizeTarget. SizeTarget receives the decoded drawable,
 * rewrites one layout dimension from the drawable's intrinsic size, and then shows it.
 * clearListener cancels through the same view-bound Glide instance.
 */
package com.mireno.activity.util;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mireno.activity.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading through Glide: a placeholder by HolderType, optional rounded corners, and loads
 * that size the view to the image's aspect ratio (by width or by height).
 */
public class GlideUtil {

    /**
     * Each constant carries the mipmap that is drawn while loading and drawn again when the load
     * fails.
     */
    public enum HolderType {
        DEFAULT_IMAGE(R.mipmap.default_image),
        SQUARE_IMAGE(R.mipmap.default_image_square),
        LAND_IMAGE(R.mipmap.default_image_land),
        AVATAR_DEFAULT(R.mipmap.avatar_default);

        final int resId;

        HolderType(int resId) {
            this.resId = resId;
        }
    }

    /**
     * A null holderType gives a request with no placeholder or error image, which is what
     * loadImageByWidth(view, url) passes.
     */
    private static RequestBuilder<Drawable> request(ImageView view, String url, HolderType holderType) {
        RequestBuilder<Drawable> builder = Glide.with(view).load(url);
        if (holderType != null) {
            builder = builder.placeholder(holderType.resId).error(holderType.resId);
        }
        return builder;
    }

    /**
     * Corners are applied only with a non-null type and a positive radius. CenterCrop runs first,
     * so the rounding cuts the cropped frame rather than the raw image.
     */
    private static RequestBuilder<Drawable> corner(RequestBuilder<Drawable> builder, RoundedCornersTransformation.CornerType cornerType, int radius) {
        if (cornerType != null && radius > 0) {
            return builder.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
        }
        return builder;
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, HolderType.DEFAULT_IMAGE);
    }

    public static void loadImage(ImageView view, String url, HolderType holderType) {
        request(view, url, holderType).into(view);
    }

    public static void loadImage(ImageView view, String url, HolderType holderType, RoundedCornersTransformation.CornerType cornerType, int radius) {
        corner(request(view, url, holderType), cornerType, radius).into(view);
    }

    public static void loadCornerImage(ImageView view, String url, HolderType holderType, RoundedCornersTransformation.CornerType cornerType, int radius) {
        loadImage(view, url, holderType, cornerType, radius);
    }

    public static void loadCircleImage(ImageView view, String url) {
        loadCircleImage(view, url, HolderType.AVATAR_DEFAULT);
    }

    public static void loadCircleImage(ImageView view, String url, HolderType holderType) {
        // circleCrop is the only transform on this path, and no corner step is added.
        request(view, url, holderType).circleCrop().into(view);
    }

    /**
     * Keeps the view's width and sets its height from the image's aspect ratio.
     */
    public static void loadImageByWidth(ImageView view, String url) {
        loadImageByWidth(view, url, null, null, 0);
    }

    public static void loadImageByWidth(ImageView view, String url, HolderType holderType, RoundedCornersTransformation.CornerType cornerType, int radius) {
        corner(request(view, url, holderType), cornerType, radius).into(new SizeTarget(view, true));
    }

    /**
     * Keeps the view's height and sets its width from the image's aspect ratio.
     */
    public static void loadImageByHeight(ImageView view, String url, HolderType holderType, RoundedCornersTransformation.CornerType cornerType, int radius) {
        corner(request(view, url, holderType), cornerType, radius).into(new SizeTarget(view, false));
    }

    /**
     * Tall pictures (detail pages): loaded whole, the view's height follows its width.
     */
    public static void loadLongImage(ImageView view, String url) {
        loadImageByWidth(view, url, HolderType.LAND_IMAGE, null, 0);
    }

    public static boolean isGif(String url) {
        // Only the suffix is checked, ignoring case, so a URL with a query string after .gif
        // returns false. A null URL also returns false.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /**
     * Cancels a load still running into the view (a recycled list item), so it can't fill it later.
     */
    public static void clearListener(ImageView view) {
        Glide.with(view).clear(view);
    }

    /**
     * A custom target lets the drawable's size be read before it is shown. Because it replaces the
     * default ImageView target, it has to show the placeholder, error and cleared states itself.
     */
    private static class SizeTarget extends CustomViewTarget<ImageView, Drawable> {
        private final boolean byWidth;

        SizeTarget(ImageView view, boolean byWidth) {
            super(view);
            this.byWidth = byWidth;
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
            // A cleared resource may be recycled, so the view drops it and shows the placeholder
            // instead.
            view.setImageDrawable(placeholder);
        }

        @Override
        protected void onResourceLoading(@Nullable Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            int w = resource.getIntrinsicWidth();
            int h = resource.getIntrinsicHeight();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Nothing is resized when there are no layout params or when an intrinsic size is zero
            // or -1, as it is for a colour drawable.
            if (params != null && w > 0 && h > 0) {
                // If the view has not been laid out yet (width 0), its size is left as it is, but
                // the drawable is still shown.
                if (byWidth && view.getWidth() > 0) {
                    // Integer math: a 1080-wide view and an 800x600 image give 1080 * 600 / 800 =
                    // 810.
                    params.height = view.getWidth() * h / w;
                } else if (!byWidth && view.getHeight() > 0) {
                    // A height of 300 and a 400x200 image give a width of 300 * 400 / 200 = 600.
                    params.width = view.getHeight() * w / h;
                }
                view.setLayoutParams(params);
            }
            view.setImageDrawable(resource);
        }
    }
}
