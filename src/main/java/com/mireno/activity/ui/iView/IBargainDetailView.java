/*
 * Three callbacks: getBargainActivity and joinActivity both deliver a BargainDetailBean, and the
 * third delivers a BargainJoinBean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.BargainJoinBean;

public interface IBargainDetailView extends IBaseView {

    void getBargainActivity(BargainDetailBean bargainDetailBean);

    void getBargainJoinActivityList(BargainJoinBean bargainJoinBean);

    void joinActivity(BargainDetailBean bargainDetailBean);
}
