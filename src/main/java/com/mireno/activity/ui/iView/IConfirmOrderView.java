/*
 * Extends IPayView, so implementers also handle every payment callback, and adds results for a
 * default address, a refreshed cart, a coin check and an article.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.ShoppingResultBean;

public interface IConfirmOrderView extends IPayView {
    void onDefaultAddressReturn(AddressBean addressBeans);
    void onCart2OrderRefreshed(ShoppingResultBean result);
    void onCheckBgCoinSucceed(String availableCoin);
    void queryArticleByArticleId(IntergralRuleBean bean);
}
