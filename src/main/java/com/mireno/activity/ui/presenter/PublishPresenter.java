/*
 * Submits a publish form as a key-value map and reports success or failure to IPublishView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IPublishView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PublishPresenter extends BasePresenter <IPublishView>{

    public PublishPresenter(IPublishView view) {
        super(view);
    }

    public void addOrUpdateSource(Map<String, Object> dataMap){
        HttpManager.addOrUpdateSource(dataMap, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object o) {
                view.onPublishSucceed();
            }

            @Override
            protected void onServerError(String desc) {
                // Inherited server-error handling runs before the view is told the publish failed.
                // Errors that arrive through onError do not reach onPublishFailed here.
                super.onServerError(desc);
                view.onPublishFailed();
            }

            // This empty override skips the inherited subscription handling for this request.
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
