/*
 * Loads a themed page and its related data. The first theme load and a refresh send the same
 * request, differ only in the view method that gets the result, and share the same error path (a
 * toast plus the view's error state). Product search works the same way: one call for the first
 * page and one for more pages. The coupon steps are separate calls: read the card config key,
 * batch-query card details, then send one card to the user.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CardLnBean;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ConfigKeySendUserCard;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IThemeView;

import java.util.ArrayList;

public class ThemePresenter extends BasePresenter<IThemeView> {
    public ThemePresenter(IThemeView view) {
        super(view);
    }

    public void initThemeData(String themeCode, String channelCode) {
        HttpManager.getThemeData(themeCode, channelCode, new ResultCallback<ResultThemeData>() {
            @Override
            protected void onResult(ResultThemeData data) {
                view.initThemeData(data);
            }

            // The server message is shown as a toast before the view switches to its error view.
            @Override
            protected void onServerError(String errorMsg) {
                showToast(errorMsg);
                view.shoeErrorView();
            }
        });
    }

    public void refreshThemeData(String themeCode, String channelCode) {
        HttpManager.getThemeData(themeCode, channelCode, new ResultCallback<ResultThemeData>() {
            @Override
            protected void onResult(ResultThemeData data) {
                view.refreshThemeData(data);
            }

            @Override
            protected void onServerError(String errorMsg) {
                showToast(errorMsg);
                view.shoeErrorView();
            }
        });
    }


    /**
     * The caller sets paging in the builder; this method and loadMoreSearchProduct differ only in
     * the view method called.
     */
    public void initSearchProduct(QueryBuilder builder) {
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse data) {
                view.initSearchProduct(data);
            }
        });
    }

    public void loadMoreSearchProduct(QueryBuilder builder) {
        HttpManager.getSearchProductList(builder, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse data) {
                view.loadMoreSearchProduct(data);
            }
        });
    }


    /**
     * Reads the config entry stored under the fixed key "sendUserCard" and passes the response to
     * the view unchanged.
     */
    public void getConfigByKeyCoupon() {
        HttpManager.getConfigByKeyGoods("sendUserCard", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse data) {
                view.getConfigByKeyCoupon(data);
            }
        });
    }

    /**
     * The card entries go to the server in one batch, and the details come back as one list.
     */
    public void getCardLnByCardLn(ArrayList<ConfigKeySendUserCard> card) {
        HttpManager.batchQueryCardLnByCardLn(card, new ResultCallback<ArrayList<CardLnBean>>() {
            @Override
            protected void onResult(ArrayList<CardLnBean> data) {
                view.getCardLnByCardLn(data);
            }
        });
    }

    /**
     * The raw callback hands the reply to the view as an untyped Object.
     */
    public void sendPackage(String cardId, int cardTemplateId) {
        HttpManager.sendCard(cardId, cardTemplateId, new ResultCallback() {
            @Override
            protected void onResult(Object data) {
                view.sendPackage(data);
            }
        });
    }
}
