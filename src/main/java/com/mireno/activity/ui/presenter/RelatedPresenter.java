/*
 * Serves a related-products screen. It reads a configured search keyword, then searches products
 * for a keyword one page at a time, passing results to IRelatedView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IRelatedView;

public class RelatedPresenter extends BasePresenter<IRelatedView> {

    public RelatedPresenter(IRelatedView view) {
        super(view);
    }

    public void getConfigByKeyGoods() {
        // The config key is fixed, so this always asks for the same setting and passes on only its
        // configValue.
        String searchKey = "searchProductKey";
        HttpManager.getConfigByKeyGoods(searchKey, new ResultCallback<ConfigKeyResponse>() {

            @Override
            protected void onResult(ConfigKeyResponse configKeyResponse) {
                view.onKeyWordReturn(configKeyResponse.getConfigValue());
            }
        });
    }

    public void getSearchProductList(int pageIndex, String keyWord) {
        // Only pageNo and word vary per call. Page size 20, tag type 3 and the channel code are
        // fixed.
        QueryBuilder builder = new QueryBuilder();
        builder.setPageNo(pageIndex);
        builder.setPageSize(20);
        builder.setWord(keyWord);
        builder.setTagType(3);
        builder.setChannelCode("HQ01S116");
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {

            @Override
            protected void onResult(SearchGoodsInfoResponse responese) {
                view.onSearchReturn(responese);
            }
        });
    }

}
