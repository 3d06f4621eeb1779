/*
 * Extends IMessageView, adding an onLogin callback with an int state.
 */
package com.mireno.activity.ui.iView;

public interface IBindView extends IMessageView {

    void onLogin(int state);
}
