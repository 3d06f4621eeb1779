/*
 * Runs one brand-code query built by the caller and hands the resulting QueryFilter to the popup
 * view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.iView.ICommissionPopupView;

public class CommissionPopupPresenter extends BasePresenter<ICommissionPopupView> {
    public CommissionPopupPresenter(ICommissionPopupView view) {
        super(view);
    }

    public void getBrandCode(SourceQueryBuilder builder) {
        HttpManager.getBrandCode(builder, new ResultCallback<QueryFilter>() {
            @Override
            protected void onResult(QueryFilter result) {
                view.getBrandCode(result);
            }
        });
    }

}
