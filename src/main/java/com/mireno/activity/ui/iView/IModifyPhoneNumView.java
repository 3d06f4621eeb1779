/*
 * Declares onMessageReturn itself instead of extending IMessageView, plus a sendResult string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IModifyPhoneNumView extends IBaseView{
    void sendResult(String msg);
    void onMessageReturn(String msg);
}
