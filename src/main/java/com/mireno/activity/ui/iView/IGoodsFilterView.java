/*
 * Single callback receiving the search QueryFilter through getSearchFilter.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.QueryFilter;

public interface IGoodsFilterView extends IBaseView {

    void getSearchFilter(QueryFilter queryFilter);
}
