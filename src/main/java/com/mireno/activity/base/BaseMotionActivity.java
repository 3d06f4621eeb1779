/*
 * Activity base that builds its screen from a shared shell holding a title slot and a content
 * slot. getContentView inflates the shell, attaches the optional title layout and content layout
 * into their slots, and returns the shell root. initView then hands the shell's TitleView to a
 * hook for subclasses.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityBaseMotionBinding;
import com.mireno.activity.view.TitleView;

public abstract class BaseMotionActivity<T extends ViewDataBinding, B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    private ActivityBaseMotionBinding motionBinding;
    protected T titleBinding;

    @Override
    protected View getContentView() {
        motionBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_base_motion, null, false);
        // A zero id skips the slot and leaves titleBinding null.
        if (setupTitleLayoutId() != 0)
            titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    setupTitleLayoutId(), motionBinding.titleLayout, true);
        // The same rule applies to the content layout and binding.
        if (setupLayoutId() != 0)
            binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    setupLayoutId(), motionBinding.contentLayout, true);
        return motionBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        initView(motionBinding.titleView);
    }

    protected void initView(TitleView titleView) {
    }

    protected abstract int setupTitleLayoutId();
}
