/*
 * Fragment pager adapter over a fixed list of fragments, one page each, in list order.
 */
package com.mireno.activity.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 物流详情：每个包裹一页（OrderShipFragment）。
 */
public class OrderShipDetailAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public OrderShipDetailAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the visible fragment is moved to the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Expects a non-null list, since there is no null check here.
        return fragments.size();
    }
}
