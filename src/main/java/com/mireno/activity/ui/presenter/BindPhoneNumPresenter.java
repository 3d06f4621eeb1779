/*
 * Connects the bind-phone-number view to the shared presenter base; it defines no requests of its
 * own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IBindPhoneNumView;

public class BindPhoneNumPresenter extends BasePresenter<IBindPhoneNumView> {
    public BindPhoneNumPresenter(IBindPhoneNumView view) {
        super(view);
    }
}
