/*
 * Sends user feedback (content, contact and app name) and tells the view once the server accepts
 * it.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.ISuggestionSubmitView;

public class SuggestionSubmitPresenter extends BasePresenter<ISuggestionSubmitView> {
    public SuggestionSubmitPresenter(ISuggestionSubmitView view) {
        super(view);
    }

    public void insertFeedback(String content, String contact, String appName) {
        // Uses the raw callback type, so the reply is an Object and is ignored; the view is only
        // told that the submit succeeded.
        HttpManager.insertFeedback(content, contact, appName, new ResultCallback() {
            @Override
            protected void onResult(Object data) {
                view.sendSubmitResult();
            }
        });
    }
}
