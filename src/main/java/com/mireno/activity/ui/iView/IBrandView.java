/*
 * Source material callbacks for an initial load and a load-more pass, each taking a
 * SourceMaterialResponse, plus one receiving a QueryFilter.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SourceMaterialResponse;

public interface IBrandView extends IBaseView {
    void initSourceMaterialData(SourceMaterialResponse sourceMaterialResponse);

    void loadMoreSourceMaterialData(SourceMaterialResponse sourceMaterialResponse);

    void getBrandCode(QueryFilter queryFilter);
}
