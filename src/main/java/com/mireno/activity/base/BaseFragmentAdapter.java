/*
 * Pager adapter over a list of fragments in which only the current page is resumed.
 * getItemPosition maps a fragment to its index in the list or to POSITION_NONE. destroyItem skips
 * the parent teardown unless the three-argument constructor asked for it.
 */
package com.mireno.activity.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

/**
 * Fragment适配器
 */

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * When false, pages that scroll out of range are not destroyed and keep their fragments.
     */
    private boolean isDestroyItem;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, boolean isDestroyItem) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.isDestroyItem = isDestroyItem;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list.
        return CollectionUtils.isEmpty(fragments) ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(fragments);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (isDestroyItem)
            super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            // A fragment no longer in the list gets POSITION_NONE so the pager drops it; one still
            // present reports its current index.
            if (fragments.contains(object))
                return fragments.indexOf(object);
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
