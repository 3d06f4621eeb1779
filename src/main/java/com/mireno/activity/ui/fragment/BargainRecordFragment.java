/*
 * Builds a three-tab pager of record lists for one bargain and titles the tabs. The bargain is
 * read from the arguments in dealWithBundle, which then creates one child fragment per type and
 * links the tab bar to the pager. The selected tab's title is shown in bold and the others in
 * normal weight.
 */
package com.mireno.activity.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.base.BaseFragmentAdapter;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.FragmentBargainRecordBinding;
import com.mireno.activity.ui.entity.BargainInfo;

import java.util.ArrayList;
import java.util.List;

public class BargainRecordFragment extends BaseFragment<FragmentBargainRecordBinding, BasePresenter> implements
        TabLayout.OnTabSelectedListener {

    /**
     * Tab i is titled titles[i], so this order must match the child types 0, 1 and 2 created in
     * initViewPager.
     */
    private static final int[] titles = {R.string.bargaining, R.string.succeeded, R.string.expired};
    private BargainInfo bargainInfo;

    @Override
    protected void dealWithBundle(Bundle bundle) {
        super.dealWithBundle(bundle);
        bargainInfo = (BargainInfo) bundle.getSerializable("serializable");
        // The pager needs its adapter before initTabs, because setupWithViewPager builds the tabs
        // from that adapter.
        initViewPager();
        initTabs();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BargainRecordChildFragment.newInstance(0, bargainInfo));
        fragments.add(BargainRecordChildFragment.newInstance(1, bargainInfo));
        fragments.add(BargainRecordChildFragment.newInstance(2, bargainInfo));
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments));
        // The background colour string goes through Color.parseColor, which throws on a value it
        // cannot parse.
        binding.viewPager.setBackgroundColor(Color.parseColor(bargainInfo.getBackgroundColor()));
    }

    /**
     * 动态初始化Tab
     */
    private void initTabs() {
        // setupWithViewPager recreates the tabs from the adapter, so the titles are set
        // afterwards.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 修改选中Tab字体为粗体
     */
    private void boldText(TabLayout.Tab tab, boolean bold) {
        // Rebuilds the span from the tab's current text and styles the whole length, replacing any
        // earlier weight.
        String text = tab.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boldText(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        boldText(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_bargain_record;
    }
}
