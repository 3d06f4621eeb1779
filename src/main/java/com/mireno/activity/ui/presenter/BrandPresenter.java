/*
 * Backs a brand screen that reads filter options and pages of source material, all described by a
 * SourceQueryBuilder. The two material methods call the same endpoint with the caller's builder.
 * They differ only in the view method that receives the result, one for an initial load and one
 * for loading more. No paging state is kept here.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.iView.IBrandView;

public class BrandPresenter extends BasePresenter<IBrandView> {
    public BrandPresenter(IBrandView view) {
        super(view);
    }

    /**
     * The builder is passed as is, and the returned filter goes straight to the view's
     * getBrandCode.
     */
    public void getBrandCode(SourceQueryBuilder builder) {
        HttpManager.getBrandCode(builder, new BasePresenter<IBrandView>.ResultCallback<QueryFilter>() {
            @Override
            protected void onResult(QueryFilter bean) {
                view.getBrandCode(bean);
            }
        });
    }

    public void initSourceMaterialData(SourceQueryBuilder builder) {
        HttpManager.getSourceMaterialList(builder, new ResultCallback<SourceMaterialResponse>() {
            @Override
            protected void onResult(SourceMaterialResponse bean) {
                view.initSourceMaterialData(bean);
            }
        });
    }

    public void loadMoreSourceMaterialData(SourceQueryBuilder builder) {
        HttpManager.getSourceMaterialList(builder, new ResultCallback<SourceMaterialResponse>() {
            @Override
            protected void onResult(SourceMaterialResponse bean) {
                view.loadMoreSourceMaterialData(bean);
            }
        });
    }

}
