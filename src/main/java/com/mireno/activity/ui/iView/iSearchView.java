/*
 * Declares three search view callbacks: keyword results in a ProductKeyWordBean, a goods config in
 * a ConfigKeyResponse, and hot keywords as a list of SearchHotKey.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ProductKeyWordBean;
import com.mireno.activity.ui.entity.SearchHotKey;

import java.util.ArrayList;

public interface iSearchView extends IBaseView {
    void getProductKeyWord(ProductKeyWordBean response);
    void getConfigByKeyGoods(ConfigKeyResponse response);
    void getNewHotCMSKeyWords(ArrayList<SearchHotKey> response);
}
