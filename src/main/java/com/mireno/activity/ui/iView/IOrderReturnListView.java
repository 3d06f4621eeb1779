/*
 * Extends IShowErrorView; initial and query callbacks take ReturnOrderListBeanNew, and
 * cancelRefund carries no data.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;

public interface IOrderReturnListView extends IShowErrorView{
    void initReturnOrderList(ReturnOrderListBeanNew data);
    void queryReturnOrderList(ReturnOrderListBeanNew data);

    void cancelRefund();
}
