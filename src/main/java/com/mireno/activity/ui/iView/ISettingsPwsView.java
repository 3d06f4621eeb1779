/*
 * Declares one view callback that receives a message as a string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface ISettingsPwsView extends IBaseView {
    void onMessageReturn(String message);
}
