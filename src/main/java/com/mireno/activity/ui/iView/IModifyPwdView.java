/*
 * Declares its own onMessageReturn(String) rather than extending IMessageView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IModifyPwdView extends IBaseView {
    void onMessageReturn(String msg);
}
