/*
 * Extends IShowErrorView rather than IBaseView; its init and query methods both receive a
 * BaoJiaListBean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.BaoJiaListBean;

public interface IBaoJiaListView extends IShowErrorView {
    void initReturnOrderList(BaoJiaListBean data);
    void queryReturnOrderList(BaoJiaListBean data);
}
