/*
 * Sign-in callbacks for a result bean, an info bean, a failure signal and a reward string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.SignInInfoBean;
import com.mireno.activity.ui.entity.SignInResultBean;

public interface ICheckinView extends IBaseView {

    void sendSignInResultBean(SignInResultBean signInResultBean);
    /**
     * Takes no argument, so no failure reason reaches the view.
     */
    void showSiginInFail();
    void sendSignInInfoBean(SignInInfoBean signInInfoBean);

    void appNoticeReward(String silverBean);
}
