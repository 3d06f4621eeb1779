/*
 * Binds an ISettingsPwdFinishView to the base presenter and adds no requests of its own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.ISettingsPwdFinishView;

public class SettingsPwdFinishPresenter extends BasePresenter<ISettingsPwdFinishView> {

    public SettingsPwdFinishPresenter(ISettingsPwdFinishView view) {
        super(view);
    }
}
