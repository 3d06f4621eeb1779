/*
 * One callback passing the result as a message string, like IIdAuthenticaView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IPhoneAuthenticaView extends IBaseView {
    void sendResult(String msg);
}
