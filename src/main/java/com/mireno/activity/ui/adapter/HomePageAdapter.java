/*
 * Fragment pager adapter that serves the given fragments in list order and passes the behavior
 * flag straight to FragmentPagerAdapter.
 */
package com.mireno.activity.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages that are the given fragments, in order.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public HomePageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is not called on it.
        return fragments == null ? 0 : fragments.size();
    }
}
