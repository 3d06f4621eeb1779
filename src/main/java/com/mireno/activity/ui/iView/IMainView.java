/*
 * Receives an int cart count, a ConfigKeyResponse theme code and a reward string, like
 * ICheckinView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ConfigKeyResponse;

public interface IMainView extends IBaseView {
    void onCartCountReturn(int count);
    void getThemeCode(ConfigKeyResponse themecode);
    void appNoticeReward(String silverBean);
}
