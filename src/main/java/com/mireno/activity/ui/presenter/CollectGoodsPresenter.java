/*
 * Fetches a user's collected goods page by page and deletes collect records in bulk. Each server
 * result goes straight to the matching ICollectGoodsView method.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CollectGoodsBean;
import com.mireno.activity.ui.iView.ICollectGoodsView;

import java.util.List;

public class CollectGoodsPresenter extends BasePresenter<ICollectGoodsView> {

    public CollectGoodsPresenter(ICollectGoodsView view) {
        super(view);
    }

    /**
     * Requests one page for the user. The page number travels as a string, and isShowLoading is
     * handed to HttpManager unchanged.
     */
    public void selectCollectRecord(String userId, String pageNo, boolean isShowLoading) {
        HttpManager.selectCollectRecord(userId, pageNo, isShowLoading, new ResultCallback<CollectGoodsBean>() {
            @Override
            protected void onResult(CollectGoodsBean result) {
                view.sendCollectGoodsBeans(result);
            }
        });
    }

    /**
     * Sends the same request as selectCollectRecord. Only the view callback differs, so the view
     * can tell a first load from a later page.
     */
    public void loadMoreCollectRecord(String userId, String pageNo, boolean isShowLoading) {
        HttpManager.selectCollectRecord(userId, pageNo, isShowLoading, new ResultCallback<CollectGoodsBean>() {
            @Override
            protected void onResult(CollectGoodsBean result) {
                view.sendMoreCollectGoodsBeans(result);
            }
        });
    }

    /**
     * Sends all collect numbers in one call and forwards the server's string reply to
     * sendClearResult.
     */
    public void batchdeleteCollectRecord(List<String> collectNos) {
        HttpManager.batchdeleteCollectRecord(collectNos, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.sendClearResult(result);
            }
        });
    }
}
