/*
 * Payment callbacks, extended by IConfirmOrderView and IOrderView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.AliPayBean;
import com.mireno.activity.ui.entity.PayBean;

public interface IPayView extends IBaseView {
    void onAliPayOrderReturn(AliPayBean aliPayBean);

    void onWeChatPayOrderReturn(PayBean payBean);

    /**
     * One callback covers both failure and cancel, so the view cannot tell them apart.
     */
    void onPayFailOrCancel();

    void noNeedPay();
}
