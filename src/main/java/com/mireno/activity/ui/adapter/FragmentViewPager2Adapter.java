/*
 * Feeds a fixed list of Fragment objects to a ViewPager2 and supports removing pages. Each page's
 * id is its fragment's hashCode widened to long. pageIds keeps those ids so containsItem can tell
 * the pager which fragments still exist after a removal.
 */
package com.mireno.activity.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragments;
    private List<Long> pageIds;

    public FragmentViewPager2Adapter(FragmentActivity fragmentActivity,
            List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
        getIds();
    }

    public FragmentViewPager2Adapter(Fragment fragment,
            List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
        getIds();
    }

    /**
     * Run by both constructors right after fragments is set; containsItem relies only on pageIds.
     */
    private void getIds() {
        pageIds = new ArrayList<>();
        for (Fragment fragment : fragments) {
            pageIds.add(Integer.valueOf(fragment.hashCode()).longValue());
        }
    }

    /**
     * Ignores the request when only one page is left or the fragment is absent. Otherwise it
     * removes the fragment from the same list object the caller passed in and drops the matching
     * id, so containsItem then reports false for it.
     */
    public void removeItem(@NonNull final Fragment fragment) {
        if (getItemCount() > 1 && fragments.contains(fragment)) {
            fragments.remove(fragment);
            pageIds.remove(Long.valueOf(fragment.hashCode()));
            notifyItemRangeChanged(0, fragments.size());  // 更新刷新的位置
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return Integer.valueOf(fragments.get(position).hashCode()).longValue();
    }

    @Override
    public boolean containsItem(long itemId) {
        return pageIds.contains(itemId);
    }
}
