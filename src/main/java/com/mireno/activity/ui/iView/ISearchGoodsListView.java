/*
 * Declares six view callbacks that each take one response object. Five take a
 * SearchGoodsInfoResponse, and their comments separate the initial product list from loading more.
 * One takes an OrderBean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

public interface ISearchGoodsListView extends IBaseView {
    /**
     * 搜索商品列表
     */
    void onSearchReturn(SearchGoodsInfoResponse response);

    void onOrderReturn(OrderBean response);

    //初始化商品列表
    void initProductList(SearchGoodsInfoResponse response);
    //加载更多商品
    void loadMoreProductList(SearchGoodsInfoResponse response);

    void filterProductList(SearchGoodsInfoResponse response);

    void initHotGoods(SearchGoodsInfoResponse response);
}
