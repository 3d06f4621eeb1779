/*
 * Binds the phone number verification view to the base presenter and adds no requests.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IVerifyPhoneNumView;

public class VerifyPhoneNumPresenter extends BasePresenter<IVerifyPhoneNumView> {
    public VerifyPhoneNumPresenter(IVerifyPhoneNumView view) {
        super(view);
    }
}
