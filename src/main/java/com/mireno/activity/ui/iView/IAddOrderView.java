/*
 * View callbacks for two separate results, a goods search response and an order bean, each
 * delivered through its own method.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

public interface IAddOrderView extends IBaseView {

    void onSearchReturn(SearchGoodsInfoResponse searchGoodsInfoResponse);

    void onOrderReturn(OrderBean orderBean);
}
