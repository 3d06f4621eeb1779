/*
 * Binds a marquee view to the base presenter and adds no requests or behavior of its own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IMarqueeView;

public class MarqueePresenter extends BasePresenter<IMarqueeView> {
    public MarqueePresenter(IMarqueeView view) {
        super(view);
    }

}
