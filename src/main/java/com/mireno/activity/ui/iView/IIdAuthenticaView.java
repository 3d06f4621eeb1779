/*
 * One callback passing the result to the view as a message string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IIdAuthenticaView extends IBaseView {
    void sendResult(String msg);
}
