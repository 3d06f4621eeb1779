/*
 * A search fragment that does nothing yet: it builds no view, its layout id is 0, and its view and
 * page-tag hooks return null.
 */
package com.mireno.fragment;

import android.view.View;

import com.mireno.base.fragment.AbBaseFragment;

public class SearchFragment extends AbBaseFragment{
    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void onAbCreateView(View parentView) {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }
}
