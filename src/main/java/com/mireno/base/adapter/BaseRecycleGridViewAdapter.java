/*
 * Defers grid-item image loading until each ImageView has been laid out and is at least partly on
 * screen, and clears images of views that are off screen. show tags the view with its URL and a
 * loaded flag, then a one-shot global-layout listener makes the first load attempt. It also stores
 * a per-URL listener in the map given to the constructor, through which the owning fragment can
 * later call onLoading or onRecycling. The loaded tag decides whether loadImage loads or releases.
 */
package com.mireno.base.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.base.fragment.Base_2RecycleAddTypeFragment;
import com.mireno.util.glide.GlideUtils;

import java.util.List;
import java.util.Map;

/**
 * Grid adapter that loads item images only while they are visible on screen.
 */
public abstract class BaseRecycleGridViewAdapter<T> extends AbBaseAdapter<T> {

    /**
     * Lets position 0 start a load only once per adapter; any later showImage call for position 0
     * is ignored.
     */
    protected boolean zeroIsFirst = true;
    /**
     * Keyed by URL, so two items with the same URL share one entry and the later put replaces the
     * earlier listener.
     */
    private Map<String, Base_2RecycleAddTypeFragment.ImageManageListener> mImageManageListenerSet;

    public BaseRecycleGridViewAdapter(Context context, List<T> data, Map<String, Base_2RecycleAddTypeFragment.ImageManageListener> imageManageListeners) {
        super(context, data);
        mImageManageListenerSet = imageManageListeners;
    }

    protected void showImage(final ImageView view, final String url, int position) {
        if (position == 0) {
            if (zeroIsFirst) {
                zeroIsFirst = false;
                show(view, url, position);
            }
        } else {
            show(view, url, position);
        }
    }

    private void show(final ImageView view, final String url, int position) {
        view.setTag(R.id.image_url, url);
        view.setTag(R.id.url_loaded, false);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                // Removing first limits this listener to the next layout pass; this removal method
                // needs API 16.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadImage(view, url);
            }
        });

        mImageManageListenerSet.put(url, new Base_2RecycleAddTypeFragment.ImageManageListener() {
            @Override
            public void onRecycling() {
                releaseImageViewResouce(view);
            }

            @Override
            public void onLoading() {
                loadImage(view, url);
            }
        });
    }

    private void loadImage(ImageView view, String url) {
        Boolean b = (Boolean) view.getTag(R.id.url_loaded);
        boolean loaded = b == null ? false : b;
        if (isVisiblity(view)) {
            // A null or blank URL releases the view instead of loading.
            if (url == null || "".equals(url.trim())) {
                releaseImageViewResouce(view);
            } else if (!loaded) {
                GlideUtils.loadImage(Glide.with(view.getContext()), url, view, 0);
            }
        } else if (loaded) {
            releaseImageViewResouce(view);
        }
    }

    private void releaseImageViewResouce(ImageView imageView) {
        Boolean b = (Boolean) imageView.getTag(R.id.url_loaded);
        boolean loaded = b == null ? false : b;
        if (loaded) {
            imageView.setImageBitmap(null);
            imageView.setImageResource(0);
            imageView.setTag(R.id.url_loaded, false);
        }
    }

    // True when any part of the view is currently visible on screen
    private static boolean isVisiblity(View view) {
        int l = view.getLeft();
        int t = view.getTop();
        int r = view.getRight();
        int b = view.getBottom();
        // getGlobalVisibleRect fills the rect with the visible area and returns false when the
        // view is fully clipped.
        return view.getGlobalVisibleRect(new Rect(l, t, r, b));
    }
}
