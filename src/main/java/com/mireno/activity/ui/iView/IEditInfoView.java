/*
 * Callbacks for a boolean update result, a WechatBean obtained by auth code, and a BindWxBean from
 * binding.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.data.BindWxBean;
import com.mireno.activity.ui.data.WechatBean;

public interface IEditInfoView extends IBaseView {

    void sendUpdateResult(boolean result);
    void sendUserInfoByAuthCode(WechatBean wechatBean);
    void sendBindWxAccountReturn(BindWxBean bindWxBean);
}
