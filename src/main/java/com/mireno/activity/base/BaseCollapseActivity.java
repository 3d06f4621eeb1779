/*
 * Activity base whose window is a collapsing-header frame, with a header layout in the collapse
 * slot and the page layout in the content slot. binding refers to the page layout and
 * collapseBinding to the header. initView passes the frame's title view to a hook that subclasses
 * can override.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityBaseCollapseBinding;
import com.mireno.activity.view.TitleView;

public abstract class BaseCollapseActivity<C extends ViewDataBinding, B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    protected C collapseBinding;
    private ActivityBaseCollapseBinding baseCollapseBinding;

    @Override
    protected View getContentView() {
        baseCollapseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_collapse, null, false);
        if(setupCollapseLayoutId() != 0) {
            // Skipped when the id is 0, which leaves collapseBinding null.
            collapseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), setupCollapseLayoutId(), baseCollapseBinding.collapseLayout, true);
        }
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), setupLayoutId(), baseCollapseBinding.contentLayout, true);
        }
        return baseCollapseBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        initView(baseCollapseBinding.titleView);
        // Pushes the toolbar below the status bar, which BaseActivity makes transparent.
        BarUtils.addMarginTopEqualStatusBarHeight(baseCollapseBinding.toolbar);
        baseCollapseBinding.collapsingToolbarLayout.setContentScrimColor(ColorUtils.getColor(setupContentScrimColor()));
    }

    protected abstract int setupCollapseLayoutId();

    protected void initView(TitleView titleView) {

    }

    /**
     * Returns a color resource id, not a color value; initView resolves it through ColorUtils.
     */
    protected int setupContentScrimColor(){
        return android.R.color.transparent;
    }
}
