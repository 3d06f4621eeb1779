/*
 * Bottom navigation bar built on TabLayout with five fixed tabs. Each tab is a custom view whose
 * icon and label come from two parallel arrays at the same index. The view listens to its own tab
 * events and forwards each newly selected position to an optional TabSelectListener. setCartCount
 * writes a badge into the fourth tab's custom view, and tab(pos) selects a tab from code.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;

public class BottomTabView extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Must keep the same length and order as tabTexts, because initTabs loops over this array's
     * length and reads tabTexts at the same index.
     */
    private static final int[] tabDrawables = new int[]{
            R.drawable.tab_home_selector,
            R.drawable.tab_category_selector,
            R.mipmap.tab_home_normal,
            R.drawable.tab_cart_selector,
            R.drawable.tab_user_selector
    };

    private static final int[] tabTexts = new int[]{
            R.string.home,
            R.string.category,
            R.string.home,
            R.string.shopping_car,
            R.string.mine
    };
    public String centerTitle;
    public String centerUrl;

    public interface TabSelectListener {
        void onTabSelected(int pos);
    }

    public BottomTabView(Context context) {
        super(context);
        init();
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        initTabs();
        // A resource id of 0 clears the selection indicator drawable, so tabs mark their state
        // only through their own custom views.
        setSelectedTabIndicator(0);
        // Registered after initTabs, so the selection made while building the tabs reaches neither
        // onTabSelected nor the external listener.
        addOnTabSelectedListener(this);
        setBackgroundColor(ColorUtils.getColor(R.color.white));
    }

    private void initTabs() {
        for (int i = 0; i < tabDrawables.length; i++) {
            TabLayout.Tab tab = newTab();
            tab.setCustomView(R.layout.custom_tab_layout);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.text);
                textView.setText(tabTexts[i]);
                // The icon is set as the top compound drawable, so it sits above the label.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, tabDrawables[i], 0, 0);
            }
            if (i == 0) {
                tab.select(); // Select the default tab
            }
            addTab(tab);
        }
    }

    public void setView() {
    }

    /**
     * Index 3 is the cart tab. A count above 99 shows the ninety_nine_plus string, 1 to 99 shows
     * the number itself (for example 5 shows "5"), and 0 or less hides the badge.
     */
    public void setCartCount(int count) {
        TabLayout.Tab tab = getTabAt(3);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.count);
                if (count > 0) {
                    textView.setVisibility(View.VISIBLE);
                    String text = count > 99 ? getContext().getString(R.string.ninety_nine_plus) : String.valueOf(count);
                    textView.setText(text);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * pos must be 0 to 4, because getTabAt returns null for any other index.
     */
    public void tab(int pos) {
        TabLayout.Tab tab = getTabAt(pos);
        tab.select();
    }

    private TabSelectListener listener;

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        initTab(tab);
        if (listener != null) {
            listener.onTabSelected(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        initTab(tab);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    private void initTab(TabLayout.Tab tab) {
    }

}
