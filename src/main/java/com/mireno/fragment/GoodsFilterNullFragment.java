/*
 * Placeholder filter panel: it inflates fragment_filter_null and has no data, listeners or
 * analytics tag.
 */
package com.mireno.fragment;

import android.view.View;

import com.mireno.activity.R;
import com.mireno.base.fragment.AbBaseFragment;

public class GoodsFilterNullFragment extends AbBaseFragment {


    public static GoodsFilterNullFragment newInstance() {
        return new GoodsFilterNullFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_filter_null;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View parent) {
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

}
