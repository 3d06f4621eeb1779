/*
 * Receives a UserBean through sendUserInfo and a LaxinUserPlateBean through showLaxin, each in its
 * own call.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.LaxinUserPlateBean;
import com.mireno.activity.ui.entity.UserBean;

public interface IMeFragmentView extends IBaseView {
    void sendUserInfo(UserBean user);
    void showLaxin(LaxinUserPlateBean bean);
}
