/*
 * Same collapsing-header and MotionLayout arrangement as the non-drawer variant, placed inside a
 * drawer frame. getContentView nests the header and page layouts and hooks up the offset listener.
 * initView copies the frame's title view, drawer layout, app bar and drawer container into
 * protected fields for subclasses, then sets up the action bar. The status-bar gap is applied to
 * the title view rather than to the toolbar or the root.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityBaseCollapseMotionTitleDrawerBinding;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.TitleView;

public abstract class BaseCollapseMotionTitleDrawerActivity<C extends ViewDataBinding, B extends ViewDataBinding, P extends BasePresenter>
        extends BaseActivity<B, P> {

    protected C collapseBinding;
    protected ActivityBaseCollapseMotionTitleDrawerBinding baseCollapseBinding;
    protected TitleView titleView;//标题栏
    protected DrawerLayout drawerLayout;//抽屉布局
    protected AppBarLayout appBarLayout;//折叠布局
    protected ViewGroup drawerContainer;//抽屉容器

    @Override
    protected View getContentView() {
        baseCollapseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_collapse_motion_title_drawer, null, false);
        if (setupCollapseLayoutId() != 0) {
            collapseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), setupCollapseLayoutId(), baseCollapseBinding.collapseLayout, true);
            // Hooked only when a header exists; the field initializer has already run by this
            // point.
            baseCollapseBinding.appBarLayout.addOnOffsetChangedListener(listener);
        }
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), setupLayoutId(), baseCollapseBinding.contentLayout, true);
        }
        return baseCollapseBinding.getRoot();
    }

    protected void scrollToTop() {
        baseCollapseBinding.appBarLayout.setExpanded(false, false);
    }

    private void initActionBar() {
        setSupportActionBar(baseCollapseBinding.toolbar);
        // Reads the titleView field, so initView must assign it before calling this.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
    }

    AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (appBarLayout.getTotalScrollRange() > 0) {
                // Progress is -offset divided by the scroll range: 0 when expanded, 1 when fully
                // collapsed. The range check avoids a zero divisor.
                float percent = NumberUtil.divide(-verticalOffset, appBarLayout.getTotalScrollRange());
                baseCollapseBinding.motionLayout.setProgress(percent);
            }
        }
    };

    /**
     * Collapses without animation, hides the motion layout and detaches the listener, so progress
     * stops following the app bar.
     */
    protected void hideCollapse() {
        baseCollapseBinding.appBarLayout.setExpanded(false, false);
        baseCollapseBinding.motionLayout.setVisibility(View.GONE);
        baseCollapseBinding.appBarLayout.removeOnOffsetChangedListener(listener);
    }

    /**
     * Reverses hideCollapse: expands at once, shows the motion layout and reattaches the listener.
     */
    protected void showCollapse() {
        baseCollapseBinding.appBarLayout.setExpanded(true, false);
        baseCollapseBinding.motionLayout.setVisibility(View.VISIBLE);
        baseCollapseBinding.appBarLayout.addOnOffsetChangedListener(listener);
    }

    protected abstract int setupCollapseLayoutId();

    @Override
    protected void initView() {
        super.initView();
        titleView = baseCollapseBinding.titleView;
        drawerLayout = baseCollapseBinding.drawerLayout;
        appBarLayout = baseCollapseBinding.appBarLayout;
        drawerContainer = baseCollapseBinding.drawerContainer;
        // Must follow the field assignments above, since it adds the status-bar margin to
        // titleView.
        initActionBar();


        baseCollapseBinding.collapsingToolbar.setContentScrimColor(ColorUtils.getColor(R.color.transparent));
    }

    /**
     * Kept false so BaseActivity adds no status-bar margin to the page layout; the title view
     * already gets it.
     */
    @Override
    protected boolean isTopMarginStatusBar() {
        return false;
    }


}
