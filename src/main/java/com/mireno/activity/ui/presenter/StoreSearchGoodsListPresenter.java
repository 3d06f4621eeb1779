/*
 * Forwards a prepared query map to the product search request and hands the result to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IStoreSearchGoodsListView;

import java.util.HashMap;

public class StoreSearchGoodsListPresenter extends BasePresenter<IStoreSearchGoodsListView> {

    public StoreSearchGoodsListPresenter(IStoreSearchGoodsListView view) {
        super(view);
    }

    public void getSearchProductList(HashMap<String,String> map){
        HttpManager.getSearchProductList(map, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse data) {
                view.getSearchProductList(data);
            }
        });
    }
}
