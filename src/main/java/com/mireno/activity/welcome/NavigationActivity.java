/*
 * Shows the first-run guide as a ViewPager of five full-screen images with a row of indicator dots
 * underneath. initView must run before initData, which creates one dot per image URL and installs
 * an adapter over the same array, so dot indices match page positions. Every page but the last
 * uses a plain layout. The last page adds an enter button whose click the activity handles by
 * storing the current version in the cache and opening MainActivity. onPageSelected moves the
 * selected state to the dot of the shown page.
 */
package com.mireno.activity.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.home.MainActivity;
import com.mireno.adapter.NavigationAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;

public class NavigationActivity extends AbBaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager vp_guidepager;
    private LinearLayout ll_dots_container;
    private NavigationAdapter mVpAdapter;

    public void initView() {
        vp_guidepager = (ViewPager) this.findViewById(R.id.vp_guidepager);
        ll_dots_container = (LinearLayout) this.findViewById(R.id.ll_dots_container);
        // The activity listens to itself so that onPageSelected can drive the dots.
        vp_guidepager.setOnPageChangeListener(this);
    }

    @SuppressLint("NewApi")
    public void initData() {

        String[] imageUrls = new String[]{
                "drawable://2130837698", "drawable://2130837699", "drawable://2130837700", "drawable://2130837701",
                "drawable://2130837702"
        };

        for (int i = 0; i < imageUrls.length; i++) {
            View dot = new View(this);
            // Each dot is square, with the ten_width dimension on both sides and 12 px of margin
            // left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.ten_width), (int) getResources().getDimension(R.dimen.ten_width));
            params.leftMargin = 12;
            params.rightMargin = 12;
            dot.setLayoutParams(params);
            // The selector background follows setSelected, so only the first dot starts
            // highlighted.
            dot.setBackgroundResource(R.drawable.dot_selector_navigation);
            if (i == 0) {
                dot.setSelected(true);
            } else {
                dot.setSelected(false);
            }
            ll_dots_container.addView(dot);
        }
        mVpAdapter = new NavigationPageAdapter(imageUrls);
        vp_guidepager.setAdapter(mVpAdapter);

    }

    /**
     * Builds each page from the urls array held by NavigationAdapter; only the final position gets
     * the layout with the enter button.
     */
    class NavigationPageAdapter extends NavigationAdapter {

        public NavigationPageAdapter(String[] urls) {
            super(urls);
        }

        @Override
        protected View getView(String url, int position) {
            View view;
            // With five URLs, positions 0 to 3 take guide_pager and position 4 takes
            // guide_pager_last.
            if (position != (urls.length - 1)) {
                view = LayoutInflater.from(mContext).inflate(R.layout.guide_pager, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_pager);
                int width = AndroidUtil.getScreenWidth(NavigationActivity.this);
                int height = AndroidUtil.getScreenHeight(NavigationActivity.this);
                // The image is sized to the full screen width and height in pixels.
                android.widget.FrameLayout.LayoutParams rlp = new android.widget.FrameLayout.LayoutParams(width, height);
                iv.setLayoutParams(rlp);
                GlideUtils.loadImage(Glide.with(NavigationActivity.this), url, iv, 0);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.guide_pager_last, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_pager);
                int width = AndroidUtil.getScreenWidth(NavigationActivity.this);
                int height = AndroidUtil.getScreenHeight(NavigationActivity.this);
                android.widget.FrameLayout.LayoutParams rlp = new android.widget.FrameLayout.LayoutParams(width, height);
                iv.setLayoutParams(rlp);
                GlideUtils.loadImage(Glide.with(NavigationActivity.this), url, iv, 0);

                ImageView btn = (ImageView) view.findViewById(R.id.tv_enter_mainpager);
                // The button's clicks go to the activity's onClick, which matches on the
                // tv_enter_mainpager id.
                btn.setOnClickListener(NavigationActivity.this);
            }

            return view;
        }
    }

    /**
     * 滑动监听
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * 页面滑动时的监听
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 新页面显示时的监听，主要用于切换底部 小圆点的效果
     */
    @Override
    public void onPageSelected(int position) {
        // Clears every dot and then selects the one at position; this relies on there being
        // exactly one dot per page.
        int count = ll_dots_container.getChildCount();

        // The dot row is made visible again each time a page is selected.
        ll_dots_container.setVisibility(View.VISIBLE);

        for (int i = 0; i < count; i++) {
            ll_dots_container.getChildAt(i).setSelected(false);
        }

        ll_dots_container.getChildAt(position).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击按钮跳转到首页
            case R.id.tv_enter_mainpager:
                // 存储已经显示引导页的 versionName

                AndroidUtil.putCurrentVersionToCache(NavigationActivity.this);
                Intent i = new Intent(NavigationActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.navigation_main;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * The base class's broadcast and network hooks are left empty, so this screen does nothing on
     * those events.
     */
    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {

        return "引导页";
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter and pager references once the activity is destroyed.
        mVpAdapter = null;
        vp_guidepager = null;
    }

}
