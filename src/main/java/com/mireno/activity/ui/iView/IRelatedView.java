/*
 * Declares a view callback for a SearchGoodsInfoResponse and another that receives a keyword
 * string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

public interface IRelatedView extends IBaseView {
    void onSearchReturn(SearchGoodsInfoResponse response);
    void onKeyWordReturn(String keyWord);
}
