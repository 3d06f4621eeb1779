/*
 * Attaches the bind-card completion view to the shared presenter base without adding any requests
 * or behaviour.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.IBindCardFinishView;

public class BindCardFinishPresenter extends BasePresenter<IBindCardFinishView> {
    public BindCardFinishPresenter(IBindCardFinishView view) {
        super(view);
    }
}
