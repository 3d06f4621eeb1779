/*
 * Loads paged comment lists and per-goods comment counts, forwarding each result to the
 * ICommentListView. The caller builds the query map for each list request.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CommentCountBean;
import com.mireno.activity.ui.entity.CommentListResult;
import com.mireno.activity.ui.iView.ICommentListView;

import java.util.ArrayList;
import java.util.Map;

public class CommentListPresenter extends BasePresenter<ICommentListView> {
    public CommentListPresenter(ICommentListView view) {
        super(view);
    }

    /**
     * Sends the same getCommentList request as loadMoreCommentList. The only difference is that
     * the result goes to view.initCommentList.
     */
    public void initCommentList(Map<String, String> map) {
        HttpManager.getCommentList(map, new ResultCallback<CommentListResult>() {
            @Override
            protected void onResult(CommentListResult result) {
                view.initCommentList(result);
            }
        });
    }

    public void loadMoreCommentList(Map<String, String> map) {
        HttpManager.getCommentList(map, new ResultCallback<CommentListResult>() {
            @Override
            protected void onResult(CommentListResult result) {
                view.loadMoreCommentList(result);
            }
        });
    }

    /**
     * Fetches the count entries for one goods serial number and passes the whole list to the view.
     */
    public void getCountByGoodSn(String goodSn) {
        HttpManager.getCountByGoodSn(goodSn, new ResultCallback<ArrayList<CommentCountBean>>() {
            @Override
            protected void onResult(ArrayList<CommentCountBean> result) {
                view.getCountByGoodSn(result);
            }
        });
    }
}
