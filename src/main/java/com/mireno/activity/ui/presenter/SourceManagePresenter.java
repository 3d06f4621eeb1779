/*
 * Loads a user's material list one page at a time and deletes single items. The first load and the
 * load-more request are the same call; they differ only in which view method gets the page, so the
 * view can replace or append its list. The query builder is turned into a map by GsonUtil before
 * sending.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.MineMaterialListByPageBean;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.iView.ISourceManageView;
import com.mireno.activity.util.GsonUtil;

import java.util.HashMap;

public class SourceManagePresenter extends BasePresenter<ISourceManageView> {
    public SourceManagePresenter(ISourceManageView view) {
        super(view);
    }

    public void initSourceMaterialData(SourceQueryBuilder builder) {
        // The map from GsonUtil is cast to a raw HashMap to match HttpManager's parameter type.
        HttpManager.getMineMaterialListByPage((HashMap) GsonUtil.bean2Map(builder), new ResultCallback<MineMaterialListByPageBean>() {
            @Override
            protected void onResult(MineMaterialListByPageBean data) {
                view.initMineMaterialListByPageBean(data);
            }
        });
    }


    public void loadMoreSourceMaterialData(SourceQueryBuilder builder) {
        HttpManager.getMineMaterialListByPage((HashMap) GsonUtil.bean2Map(builder), new ResultCallback<MineMaterialListByPageBean>() {
            @Override
            protected void onResult(MineMaterialListByPageBean data) {
                view.loadMoreMineMaterialListByPageBean(data);
            }
        });
    }

    /**
     * The server's reply string goes to the view unchanged, and the view decides how to read it.
     */
    public void delSource(int id){
        HttpManager.delSource(id, new ResultCallback<String>() {
            @Override
            protected void onResult(String data) {
                view.sendDeleteResult(data);
            }
        });
    }
}
