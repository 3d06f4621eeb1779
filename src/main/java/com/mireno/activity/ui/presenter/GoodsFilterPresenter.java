/*
 * Requests search filter options for a QueryBuilder and passes the resulting QueryFilter to the
 * IGoodsFilterView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.iView.IGoodsFilterView;

public class GoodsFilterPresenter extends BasePresenter<IGoodsFilterView> {
    public GoodsFilterPresenter(IGoodsFilterView view) {
        super(view);
    }

    public void getSearchFilter(QueryBuilder queryBuilder) {
        // The QueryBuilder is handed to HttpManager whole; building the request from it happens
        // there.
        HttpManager.getSearchFilter(queryBuilder, new ResultCallback<QueryFilter>() {
            @Override
            protected void onResult(QueryFilter queryFilter) {
                view.getSearchFilter(queryFilter);
            }
        });
    }
}
