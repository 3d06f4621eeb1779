/*
 * Shows two swipeable fragment pages, brand at index 0 and show at index 1, under two text tabs
 * that stay in step with the pager. Tab clicks and page swipes both end in switchTab, which
 * records the position, restyles the labels and moves the pager. initView builds the pager once
 * and selects page 0.
 */
package com.mireno.activity.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.ActivityShowBinding;
import com.mireno.activity.ui.adapter.HomePageAdapter;
import com.mireno.activity.ui.fragment.CustomerBrandFragment;
import com.mireno.activity.ui.fragment.CustomerShowFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerShowActivity extends BaseActivity<ActivityShowBinding, BasePresenter> implements View.OnClickListener {

    private List<Fragment> fragments = new ArrayList<>();
    private int currentPosition = 1;

    public static void start() {
        ActivityUtils.startActivity(CustomerShowActivity.class);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.setListener(this);
        CustomerBrandFragment customerBrandFragment = CustomerBrandFragment.newInstance();
        CustomerShowFragment customerShowFragment = CustomerShowFragment.newInstance();
        fragments.add(customerBrandFragment);
        fragments.add(customerShowFragment);
        // The order of this list fixes the tab indices that switchTab uses. With this behavior
        // flag, only the page on screen reaches the resumed state.
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        binding.viewpager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both fragments stay alive while the user
        // swipes.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first tab on open, replacing the field's initial value of 1.
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_focus:
                switchTab(0);
                break;
            case R.id.ll_disc:
                switchTab(1);
                break;
        }
    }

    /**
     * When the page actually changes, setCurrentItem fires onPageSelected, which calls back in
     * here with the same position. That second setCurrentItem does nothing because the page is
     * already current, so the loop stops.
     */
    private void switchTab(int position) {
        currentPosition = position;
        checkedTabLabel(position);
        binding.viewpager.setCurrentItem(position);
    }

    private void checkedTabLabel(int position) {
        // Resets both labels to size 16 and normal weight, then enlarges only the selected one to
        // 18 bold. Any position other than 0 or 1 leaves both labels plain.
        binding.tvFocus.setTextSize(16);
        binding.tvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvDisc.setTextSize(16);
        binding.tvDisc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (position == 0) {
            binding.tvFocus.setTextSize(18);
            binding.tvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            binding.tvDisc.setTextSize(18);
            binding.tvDisc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
