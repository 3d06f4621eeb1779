/*
 * Pager adapter whose pages come from the subclass's getView for each item of mList. When
 * isInfinite is set and there are two or more items, the page count becomes huge and every
 * position maps back to an item by modulo. A listener attached in the constructor passes that
 * mapped index to setCurrentDot, which subclasses override to move an indicator.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Banner pages built by getView; with isInfinite the pages go round (the pager shows item
 * position % size), and setCurrentDot hears the real position of each selected page.
 */
public abstract class AbBaseCyclePagerAdapter<T> extends PagerAdapter {

    protected ViewPager mViewPager;
    protected List<T> mList;
    private final boolean isInfinite;

    public AbBaseCyclePagerAdapter(ViewPager viewPager, List<T> list, boolean isInfinite) {
        this.mViewPager = viewPager;
        this.mList = list;
        this.isInfinite = isInfinite;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards the modulo against a zero divisor when the list is null or empty.
                if (getRealCount() > 0) {
                    setCurrentDot(position % getRealCount());
                }
            }
        });
    }

    protected abstract View getView(T item, int position);

    protected void setCurrentDot(int position) {
    }

    public int getRealCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getCount() {
        // With one item or none the plain count is used, so a single banner does not go round.
        // Example: 3 items in infinite mode give 1073741823 pages, and page 7 shows item 7 % 3 =
        // 1.
        return isInfinite && getRealCount() > 1 ? Integer.MAX_VALUE / 2 : getRealCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Relies on getCount being 0 for an empty list, so the pager does not ask for a page and
        // this modulo never has a zero divisor.
        int real = position % getRealCount();
        View view = getView(mList.get(real), real);
        // A null page from getView is replaced by an empty View, so the container always gets a
        // child and the pager gets a non-null key.
        if (view == null) {
            view = new View(container.getContext());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
