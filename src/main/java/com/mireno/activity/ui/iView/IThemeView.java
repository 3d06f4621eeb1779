/*
 * Extends IShowErrorView, so implementers also provide its error callback. It adds callbacks for
 * theme data, both initial and refreshed, and for initial and further product searches. It also
 * adds a coupon config callback, a CardLnBean list callback, and one that takes an untyped Object
 * result.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.CardLnBean;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

import java.util.ArrayList;

public interface IThemeView extends IShowErrorView {
    void initThemeData(ResultThemeData response);

    void initSearchProduct(SearchGoodsInfoResponse response);

    void refreshThemeData(ResultThemeData response);

    void getConfigByKeyCoupon(ConfigKeyResponse response);

    void getCardLnByCardLn(ArrayList<CardLnBean> beans);

    void sendPackage(Object result);

    void loadMoreSearchProduct(SearchGoodsInfoResponse response);
}
