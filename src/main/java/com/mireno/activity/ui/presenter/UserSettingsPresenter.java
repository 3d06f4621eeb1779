/*
 * Binds the user settings view to the base presenter; it issues no requests of its own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IUserSettingsView;

public class UserSettingsPresenter extends BasePresenter<IUserSettingsView> {
    public UserSettingsPresenter(IUserSettingsView view) {
        super(view);
    }
}
