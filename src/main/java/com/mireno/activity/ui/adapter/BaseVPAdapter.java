/*
 * Pager adapter that inflates a fresh page from layoutId for each position and passes it, with its
 * item, to the subclass's bindView before adding it to the container. Pages are removed when the
 * pager drops them and inflated again when it comes back to them, so bindView runs again each
 * time.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages inflated from one layout, one per item; bindView fills each page.
 */
public abstract class BaseVPAdapter<T> extends PagerAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public BaseVPAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindView(View view, T item, int position);

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked to read from it.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the container's layout params apply without attaching the view
        // here; it is added below, after binding.
        View view = LayoutInflater.from(context).inflate(layoutId, container, false);
        bindView(view, data.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
