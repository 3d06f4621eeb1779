/*
 * Presenter for the check-in rules screen; it only binds the view and sends no requests.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IUserCheckinRuleView;

public class UserCheckinRulePresenter extends BasePresenter<IUserCheckinRuleView> {
    public UserCheckinRulePresenter(IUserCheckinRuleView view) {
        super(view);
    }
}
