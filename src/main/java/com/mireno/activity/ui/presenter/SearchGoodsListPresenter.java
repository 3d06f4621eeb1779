/*
 * Runs the product search list and the add-to-cart step. Five methods send the same
 * getSearchProductList request with a caller-built QueryBuilder and differ only in the view method
 * that gets the reply. This lets the view tell a first load, a filter change, a next page, hot
 * goods and a plain search apart. addProduct chains into collectBills, whose OrderBean goes to
 * onOrderReturn.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.ISearchGoodsListView;

public class SearchGoodsListPresenter extends BasePresenter<ISearchGoodsListView> {

    public SearchGoodsListPresenter(ISearchGoodsListView view) {
        super(view);
    }

    public void initProductList(QueryBuilder builder) {
        // The builder is sent as given, so the caller sets paging and filters.
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {

            @Override
            protected void onResult(SearchGoodsInfoResponse searchGoodsInfoResponse) {
                view.initProductList(searchGoodsInfoResponse);
            }
        });
    }

    public void filterProductList(QueryBuilder builder) {
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {

            @Override
            protected void onResult(SearchGoodsInfoResponse searchGoodsInfoResponse) {
                view.filterProductList(searchGoodsInfoResponse);
            }
        });
    }

    public void loadMoreProductList(QueryBuilder builder) {
        // The page number is not changed here and must already be advanced in the builder.
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {

            @Override
            protected void onResult(SearchGoodsInfoResponse searchGoodsInfoResponse) {
                view.loadMoreProductList(searchGoodsInfoResponse);
            }
        });

    }

    public void initHotGoods(QueryBuilder builder){
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse searchGoodsInfoResponse) {
                view.initHotGoods(searchGoodsInfoResponse);
            }
        });
    }

    public void getSearchProductList(QueryBuilder builder) {
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {

            @Override
            protected void onResult(SearchGoodsInfoResponse responese) {
                view.onSearchReturn(responese);
            }
        });
    }

    public void addProduct(int productId, int shopId, int quantity,
                           int type, String uniqueMark, String mixOrderCode, String search, int total) {
        // mixOrderCode and total are not sent with this request. They are kept for the
        // collectBills call that follows a successful add.
        HttpManager.addProduct(productId, shopId, quantity, type, uniqueMark, search,
                new ResultCallback<String>() {

                    @Override
                    protected void onResult(String res) {
                        // search fills collectBills' uniqueMark position and total fills
                        // operateType. If the add fails, collectBills is not called.
                        collectBills(search, mixOrderCode, total);
                    }
                });
    }

    public void collectBills(String uniqueMark, String mixOrderCode, int operateType) {
        HttpManager.collectBills(uniqueMark, mixOrderCode, operateType, new ResultCallback<OrderBean>() {

            @Override
            protected void onResult(OrderBean bean) {
                view.onOrderReturn(bean);
            }
        });
    }
}
