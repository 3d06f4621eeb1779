/*
 * Extends IBindView, adding union login user data and an authSign string.
 */
package com.mireno.activity.ui.iView;

public interface ILoginView extends IBindView {
    void unionLogin(String userID, String avatar, String userName);
    void alipayLoginAuthSign(String authSign);

}
