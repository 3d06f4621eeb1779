/*
 * Feeds the search screen with a configured value by key, keyword suggestions for typed text, and
 * a list of hot keywords. Each reply is passed whole to the matching iSearchView method.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ProductKeyWordBean;
import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.iView.iSearchView;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<iSearchView> {

    public SearchPresenter(iSearchView view) {
        super(view);
    }

    public void getConfigByKeyGoods(String key){
        // Unlike RelatedPresenter, the caller chooses the key and the whole ConfigKeyResponse goes
        // to the view.
        HttpManager.getConfigByKeyGoods(key, new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse configKeyResponse) {
                view.getConfigByKeyGoods(configKeyResponse);
            }
        });
    }

    public void getProductKeyWord(String keyWord){
        HttpManager.getProductKeyWord(keyWord, new ResultCallback<ProductKeyWordBean>() {
            @Override
            protected void onResult(ProductKeyWordBean productKeyWordBean) {
                view.getProductKeyWord(productKeyWordBean);
            }
        });
    }

    public void getNewHotCMSKeyWords(){
        // The first argument is fixed at 8, and the returned list is passed to the view unchanged.
        HttpManager.getNewHotCMSKeyWords(8, new ResultCallback<ArrayList<SearchHotKey>>() {
            @Override
            protected void onResult(ArrayList<SearchHotKey> shops) {
                view.getNewHotCMSKeyWords(shops);
            }
        });
    }

}
