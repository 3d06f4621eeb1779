/*
 * Lazy-load fragment base with layout id 0, no layout view, an empty lazyLoad and an empty public
 * dispatchOnTouchEvent(MotionEvent) that subclasses can override.
 */
package com.mireno.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.mireno.base.fragment.AbLazyLoadBaseFragment;

public class DispatchBaseFragment extends AbLazyLoadBaseFragment {

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void onAbCreateView(View parent) {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    public void dispatchOnTouchEvent(MotionEvent event) {

    }
}
