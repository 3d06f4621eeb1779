package com.mireno.activity.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per parcel of an order (its tracking fragment); the tab titles are set by the screen.
 */
public class OrderShipDetailAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public OrderShipDetailAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
