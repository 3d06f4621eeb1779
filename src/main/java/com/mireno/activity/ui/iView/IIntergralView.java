/*
 * User points callbacks for initial and more data, plus an IntergralRuleBean via
 * queryArticleByArticleId, as in IConfirmOrderView and IApplyBaoJiaView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.UserPointsBean;

public interface IIntergralView extends IBaseView {

    void sendUserPointsBeans(UserPointsBean userPointsBeans);

    void sendMoreUserPointsBeans(UserPointsBean userPointsBeans);
    void queryArticleByArticleId(IntergralRuleBean resultBeans);

}
