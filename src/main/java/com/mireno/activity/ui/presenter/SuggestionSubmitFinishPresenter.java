/*
 * Presenter for the feedback-submitted screen; it only binds the view and sends no requests.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.ui.iView.ISuggestionSubmitFinishView;

public class SuggestionSubmitFinishPresenter extends BasePresenter<ISuggestionSubmitFinishView> {
    public SuggestionSubmitFinishPresenter(ISuggestionSubmitFinishView view) {
        super(view);
    }
}
