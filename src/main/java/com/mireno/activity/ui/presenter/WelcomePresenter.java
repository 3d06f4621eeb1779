/*
 * Binds the welcome view to the base presenter; no requests are made here.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IWelcomeView;

public class WelcomePresenter extends BasePresenter<IWelcomeView> {
    public WelcomePresenter(IWelcomeView view) {
        super(view);
    }
}
