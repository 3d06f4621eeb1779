/*
 * Declares three view callbacks: one receives a ShoppingResultBean, a no-argument one signals a
 * refresh error, and one receives a SearchGoodsInfoResponse.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.ShoppingResultBean;

public interface IShoppingCartView extends IBaseView {
    /**
     * 刷新购物车信息
     */
    void onRefreshCartReturn(ShoppingResultBean response);

    void onRefreshCartError();

    void onSearchReturn(SearchGoodsInfoResponse response);

}
