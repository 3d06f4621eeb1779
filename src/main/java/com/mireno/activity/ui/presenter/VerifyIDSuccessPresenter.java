/*
 * Binds the ID verification success view to the base presenter; it makes no requests.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IVerifyIDSuccessView;

public class VerifyIDSuccessPresenter extends BasePresenter<IVerifyIDSuccessView> {
    public VerifyIDSuccessPresenter(IVerifyIDSuccessView view) {
        super(view);
    }
}
