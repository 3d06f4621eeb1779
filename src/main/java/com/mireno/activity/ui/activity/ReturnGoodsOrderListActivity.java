/*
 * Hosts two tabs, refund orders first and return-goods orders second, in a ViewPager linked to a
 * tab strip. initTabTitle must run before initViewPager because the pager adapter and the title
 * loop both read returnOrderStatusList. The caller's "orderSn" (empty if missing) goes to each
 * page fragment, and "position" picks the starting tab, whose title starts bold. A tab listener
 * keeps the bold style on the selected tab only.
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
import com.mireno.activity.databinding.ActivityReturnGoodsOrderListBinding;
import com.mireno.activity.ui.fragment.ReturnGoodsOrderListFragment;
import com.mireno.activity.ui.fragment.ReturnMoneyOrderListFragment;
import com.mireno.activity.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsOrderListActivity extends BaseTitleActivity<ActivityReturnGoodsOrderListBinding, BasePresenter> {
    /**
     * Tab titles in display order: index 0 is the refund list and index 1 is the return-goods
     * list.
     */
    private String[] return_order_status;

    private String orderSn = "";
    private List<String> returnOrderStatusList = new ArrayList<>();
    /**
     * Index of the tab to open first, taken from the intent's "position" extra and defaulting to
     * 0.
     */
    private int position = 0 ;

    @Override
    protected void initView(TitleView view) {
        initTabTitle();
        initViewPager();
        view.setBackTitle(R.string.return_service_title);
    }

    private void initViewPager() {
        ScreenSlidePagerAdapter slidePagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), returnOrderStatusList);
        binding.viewpager.setAdapter(slidePagerAdapter);
        orderSn = getIntent().getStringExtra("orderSn");
        position = getIntent().getIntExtra("position",0);
        // Falls back to an empty string so every fragment gets a non-null order number.
        if (orderSn == null) {
            orderSn = "";
        }
        // setupWithViewPager builds one tab per page with no title, because the adapter gives no
        // page titles; the loop below sets them.
        binding.titleList.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < returnOrderStatusList.size(); i++) {
            TabLayout.Tab tabAt = binding.titleList.getTabAt(i);
            String tabTitle = returnOrderStatusList.get(i);
            // Only the starting tab gets a bold span; the others get plain text.
            if(position==i){
                SpannableString spannableString = new SpannableString(tabTitle);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tabAt.setText(spannableString);
            }else {
                tabAt.setText(tabTitle);
            }
        }
        binding.titleList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilds the span from the tab's current text, so the selected title turns bold
                // and the one just left turns plain below.
                String tabTitle = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(tabTitle);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String tabTitle = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(tabTitle);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is added first, so moving to a start tab other than 0 also updates both
        // titles' styles.
        binding.viewpager.setCurrentItem(position);
    }

    private void initTabTitle() {
        return_order_status = new String[]{getString(R.string.return_money_list), getString(R.string.return_goods_list)};
        for (int i = 0; i < return_order_status.length; i++) {
            returnOrderStatusList.add(return_order_status[i]);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_return_goods_order_list;
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        List<String> returnOrderStatus;

        public ScreenSlidePagerAdapter(FragmentManager supportFragmentManager, List<String> returnOrderStatus) {
            super(supportFragmentManager);
            this.returnOrderStatus = returnOrderStatus;
        }

        @Override
        public Fragment getItem(int position) {
            // Chooses the fragment by matching the title text against the string resources, not by
            // index; a title that matches neither gets an empty Fragment. The orderSn field is
            // read at the moment each page is built.
            if (returnOrderStatus.get(position).equals(getString(R.string.return_money_list))) {
                return ReturnMoneyOrderListFragment.newInstance(orderSn);
            } else if (returnOrderStatus.get(position).equals(getString(R.string.return_goods_list))) {
                return ReturnGoodsOrderListFragment.newInstance(orderSn);
            } else {
                return new Fragment();
            }

        }

        @Override
        public int getCount() {
            // A null title list gives no pages.
            return returnOrderStatus == null ? 0 : returnOrderStatus.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
