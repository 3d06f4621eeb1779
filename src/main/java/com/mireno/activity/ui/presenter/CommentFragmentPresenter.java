/*
 * Submits a comment and tells the ICommentFragmentView once the server has answered with a result.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CommentBean;
import com.mireno.activity.ui.iView.ICommentFragmentView;

public class CommentFragmentPresenter extends BasePresenter<ICommentFragmentView> {
    public CommentFragmentPresenter(ICommentFragmentView view) {
        super(view);
    }

    public void commitComment(CommentBean commentBean) {
        HttpManager.commitComment(commentBean, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                // The response body is ignored; the view only learns that onResult ran.
                view.commitComment();
            }
        });
    }
}
