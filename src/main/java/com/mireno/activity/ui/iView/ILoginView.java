package com.mireno.activity.ui.iView;

/**
 * Inherits from IBindView and IMessageView, so implementers must also handle onLogin and both
 * message callbacks.
 */
public interface ILoginView extends IBindView {
    void unionLogin(String openid, String nickname, String icon);
    void alipayLoginAuthSign(String authSign);

}
