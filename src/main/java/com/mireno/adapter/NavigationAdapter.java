/*
 * Base pager adapter for guide pages: it holds an array of picture urls, asks the subclass's
 * getView for one page per url, and adds those pages to and removes them from the pager's
 * container.
 */
package com.mireno.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Guide pages, one per picture url; subclasses build each page.
 */
public abstract class NavigationAdapter extends PagerAdapter {

    protected String[] urls;

    public NavigationAdapter(String[] urls) {
        this.urls = urls;
    }

    protected abstract View getView(String url, int position);

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is both added and used as the page key, so isViewFromObject matches by
        // identity.
        View view = getView(urls[position], position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
