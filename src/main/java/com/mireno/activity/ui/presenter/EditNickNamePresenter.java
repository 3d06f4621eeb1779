/*
 * Binds an IEditNickNameView to the base presenter; it adds no requests of its own.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IEditNickNameView;

public class EditNickNamePresenter extends BasePresenter<IEditNickNameView> {
    public EditNickNamePresenter(IEditNickNameView view) {
        super(view);
    }
}
