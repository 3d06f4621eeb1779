/*
 * Declares one view callback through which an implementer receives a UserAccountBean result.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.UserAccountBean;

public interface IUserCoinNewView extends IBaseView {
    /**
     * 发送UserAccountBean
     * @param result
     */
    void sendUserAccountBean(UserAccountBean result);
}
