/*
 * Wraps each subclass layout inside a shared base layout that holds a title bar and a
 * customer-service view, inflating the shared layout first and the subclass layout into its
 * content container. initView then wires the title bar and hands it to the subclass.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.databinding.LayoutBaseBinding;
import com.mireno.activity.view.TitleView;

public abstract class BaseTitleActivity<B extends ViewDataBinding, P extends BasePresenter>
        extends BaseActivity<B, P> {
    private LayoutBaseBinding baseBinding;

    @Override
    protected View getContentView() {
        baseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_base, null, false);
        // A layout id of 0 skips the inner inflation, so binding is not assigned here.
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), setupLayoutId(), baseBinding.baseContentLayout, true);
        }
        return baseBinding.getRoot();
    }

    @Override
    protected void initView() {
        baseBinding.title.setListener(this);
        baseBinding.customerService.setVisibility(setupCustomerServiceVisibility());
        initView(baseBinding.title);
    }

    protected abstract void initView(TitleView title);

    protected int setupCustomerServiceVisibility() {
        return View.GONE;
    }
}
