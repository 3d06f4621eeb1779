/*
 * Single callback receiving a QueryFilter, with the same signature as IBrandView.getBrandCode.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.QueryFilter;

public interface ICommissionPopupView extends IBaseView {

    void getBrandCode(QueryFilter queryFilter);
}
