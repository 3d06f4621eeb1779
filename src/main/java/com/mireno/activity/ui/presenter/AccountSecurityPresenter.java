/*
 * Binds an account-security view to the shared presenter base; it adds no requests or state of its
 * own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IAccountSecurityView;

public class AccountSecurityPresenter extends BasePresenter<IAccountSecurityView> {
    public AccountSecurityPresenter(IAccountSecurityView view) {
        super(view);
    }
}
