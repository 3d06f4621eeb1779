/*
 * Shows two tabs over a ViewPager, each page a BaoJiaListFragment filtered by a status string.
 * initTabTitle must run before initViewPager, because the pager adapter holds the same
 * returnOrderStatusList object and the tab titles are read from it. The "position" extra picks the
 * starting tab, which is drawn bold. A tab listener then keeps the selected title bold and the
 * others normal.
 */
package com.mireno.activity.ui.activity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityBaojiListBinding;
import com.mireno.activity.ui.fragment.BaoJiaListFragment;
import com.mireno.activity.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/***
 * 报价列表
 */
public class BaoJiaListActivity extends BaseTitleActivity<ActivityBaojiListBinding, BasePresenter> {
    /**
     * Read from the intent and set to "" when missing; not used further here.
     */
    private String orderSn = "";
    private List<String> returnOrderStatusList = new ArrayList<>();
    private String[] return_order_status;
    /**
     * Index of the starting tab; 0 when the extra is absent.
     */
    private int position = 0;

    @Override
    protected void initView(TitleView tvTitle) {
        initTabTitle();
        initViewPager();
        tvTitle.setBackTitle(R.string.activity_baojia_list_title);
    }

    private void initViewPager() {
        // The adapter keeps a reference to the list, not a copy, so the titles added by
        // initTabTitle are already there.
        ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), returnOrderStatusList);
        binding.viewpager.setAdapter(screenSlidePagerAdapter);
        orderSn = getIntent().getStringExtra("orderSn");
        position = getIntent().getIntExtra("position", 0);
        if (orderSn == null) {
            orderSn = "";
        }
        binding.titleList.setupWithViewPager(binding.viewpager);
        //需要setupWithViewPager之后才能获取到tab
        for (int i = 0; i < returnOrderStatusList.size(); i++) {
            TabLayout.Tab tab = binding.titleList.getTabAt(i);
            String title = returnOrderStatusList.get(i);
            // Only the starting tab gets bold text; a position outside 0..1 bolds none.
            if (i == position) {
                SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tab.setText(spannableString);
            } else {
                tab.setText(title);
            }
        }

        binding.titleList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reading the text through toString and trim drops any earlier span, and the whole
                // title is then wrapped in a new bold span.
                String tabTitle = tab.getText().toString().trim();

                SpannableString spannableString = new SpannableString(tabTitle);//将字符串转换为SpannableString
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Replaces the bold span with a normal one so that only the selected title stays
                // bold.
                String tabTitle = tab.getText().toString().trim();

                SpannableString spannableString = new SpannableString(tabTitle);//将字符串转换为SpannableString
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A nonzero position fires the listener, which unbolds tab 0 and bolds the target. For
        // position 0 nothing changes, so the bolding done in the loop is what shows.
        binding.viewpager.setCurrentItem(position);
    }

    private void initTabTitle() {
        // Array order sets the tab order: the in-review title first, then the completed title.
        return_order_status = new String[]{
                getString(R.string.baojia_list_ing),
                getString(R.string.baojia_list_end)
        };
        for (int i = 0; i < return_order_status.length; i++) {
            returnOrderStatusList.add(return_order_status[i]);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_baoji_list;
    }

    /**
     * Maps each title to its fragment by comparing it with the same string resources used for the
     * tabs.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        List<String> returnOrderStatus;

        public ScreenSlidePagerAdapter(FragmentManager fragmentManager, List<String> returnOrderStatusList) {
            super(fragmentManager);
            this.returnOrderStatus = returnOrderStatusList;
        }

        @Override
        public Fragment getItem(int position) {
            // The in-review tab filters on status "2" and the completed tab on "1,-1". The detail
            // screen labels these codes as in review (2), completed (1) and failed (-1). A title
            // matching neither gets an empty Fragment.
            if (returnOrderStatus.get(position).equals(getString(R.string.baojia_list_ing))) { //审批中
                return BaoJiaListFragment.newInstance("2");
            } else if (returnOrderStatus.get(position).equals(getString(R.string.baojia_list_end))) {//审批完成
                return BaoJiaListFragment.newInstance("1,-1");
            } else
                return new Fragment();
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return returnOrderStatus == null ? 0 : returnOrderStatus.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
