/*
 * Fragment counterpart of the titled base screen: inflates a shared layout holding a title bar and
 * a customer-service view, then inflates the subclass layout into that layout's content container.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.databinding.LayoutBaseBinding;
import com.mireno.activity.view.TitleView;

public abstract class BaseTitleFragment<B extends ViewDataBinding, P extends BasePresenter> extends BaseFragment<B, P> implements View.OnClickListener {
    private LayoutBaseBinding baseBinding;

    @Override
    protected View getContentView() {
        baseBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_base, null, false);
        if (setupLayoutId() != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setupLayoutId(), baseBinding.baseContentLayout, true);
        }
        return baseBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Passes 0 as the back resource id before the subclass runs its initView, so the subclass
        // can still set its own value.
        baseBinding.title.setBackResId(0);
        initView(baseBinding.title);
        // Unlike the activity base, visibility is applied after the subclass's initView.
        baseBinding.customerService.setVisibility(setupCustomerServiceVisibility());
    }

    protected abstract void initView(TitleView title);

    @Override
    public void onClick(View v) {
        v.getId();
    }

    protected int setupCustomerServiceVisibility(){
        return View.GONE;
    }
}
