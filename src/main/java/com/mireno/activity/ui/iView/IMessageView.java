/*
 * Two string callbacks; IBindView and ILoginView inherit both through extension.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IMessageView extends IBaseView {
    void onMessageReturn(String msg);
    void onResultReturn(String msg);
}
