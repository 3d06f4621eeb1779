/*
 * Show material callbacks for an initial load and loadmore, plus a QueryFilter receiver.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.ShowMaterialResponse;

public interface ICustomerShowView extends IBaseView {
    void initShow(ShowMaterialResponse showMaterialResponse);

    /**
     * Argument-free, so no error detail reaches the view.
     */
    void onServerError();

    void loadmore(ShowMaterialResponse showMaterialResponse);

    void getBrandCode(QueryFilter queryFilter);
}
