/*
 * Declares one callback through which a store search result page receives a
 * SearchGoodsInfoResponse.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

/**
 * 门店商品搜索结果页
 */

public interface IStoreSearchGoodsListView extends IBaseView {
    void getSearchProductList(SearchGoodsInfoResponse productList);
}
