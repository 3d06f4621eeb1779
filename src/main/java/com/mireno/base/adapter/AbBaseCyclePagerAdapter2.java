/*
 * Pager adapter for a looping banner. With two or more items it reports a huge page count and maps
 * each page to an item by modulo, so swiping never reaches an end. A main-thread Handler advances
 * one page every CYCLE_MS while the cycle runs, and the page listener passes each selected item's
 * index to setCurrentDot. clear detaches the listener and drops the list and the pager.
 */
package com.mireno.base.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Banner pages that go round endlessly: with more than one item the pager moves on by itself
 * every few seconds between startCycle and stopCycle, and the current dot follows.
 */
public abstract class AbBaseCyclePagerAdapter2<T> extends PagerAdapter {

    private static final long CYCLE_MS = 4000;

    protected ViewPager mViewPager;
    protected List<T> mList;
    private ViewPager.OnPageChangeListener mPageListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mViewPager != null && getRealCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                // Reposts itself, so the loop goes on until stopCycle removes it, the pager is
                // gone, or fewer than two items remain.
                mHandler.postDelayed(this, CYCLE_MS);
            }
        }
    };

    public AbBaseCyclePagerAdapter2(ViewPager vp, List<T> list) {
        mViewPager = vp;
        mList = list;
        vp.addOnPageChangeListener(mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getRealCount() > 0) {
                    setCurrentDot(position % getRealCount());
                }
            }
        });
    }

    /** The page for item, at its real position. */
    protected abstract View getView(T item, int position);

    /** Marks the dot of the real position as current. */
    protected abstract void setCurrentDot(int position);

    public int getRealCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getCount() {
        // Two or more items give Integer.MAX_VALUE / 2 = 1073741823 pages; a single item gives one
        // page and no loop.
        return getRealCount() > 1 ? Integer.MAX_VALUE / 2 : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three items, page 10 shows item 10 % 3 = 1; getCount is zero for an empty list, so
        // this modulo never divides by zero.
        int real = position % getRealCount();
        View view = getView(mList.get(real), real);
        if (view == null) {
            view = new View(container.getContext());
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void startCycle() {
        // Removing the pending step first keeps repeated calls from stacking two timers.
        stopCycle();
        if (getRealCount() > 1) {
            mHandler.postDelayed(mNext, CYCLE_MS);
        }
    }

    public void stopCycle() {
        mHandler.removeCallbacks(mNext);
    }

    /** Drops the items and the pager. */
    public void clear() {
        stopCycle();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mList = null;
        mViewPager = null;
    }
}
