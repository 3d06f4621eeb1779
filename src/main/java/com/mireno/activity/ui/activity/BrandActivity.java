/*
 * Supplies BaseCollapseActivity with a content layout, a collapsing title layout and a white
 * content scrim colour. It uses the plain BasePresenter type and adds no setup of its own.
 */
package com.mireno.activity.ui.activity;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseCollapseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.BrandContentLayoutBinding;
import com.mireno.activity.databinding.BrandTitleLayoutBinding;
import com.mireno.activity.view.TitleView;

public class BrandActivity extends BaseCollapseActivity<BrandTitleLayoutBinding, BrandContentLayoutBinding, BasePresenter> {

    @Override
    protected int setupLayoutId() {
        return R.layout.brand_content_layout;
    }

    @Override
    protected int setupCollapseLayoutId() {
        return R.layout.brand_title_layout;
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @Override
    protected int setupContentScrimColor() {
        return R.color.white;
    }

    @Override
    protected void initView(TitleView titleView) {
        // Nothing is added beyond the base setup for the title view.
        super.initView(titleView);

    }

}
