/*
 * Both callbacks take plain Object, unlike IAddressView's list-typed sendAddOrEditBean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IEditAddressView extends IBaseView {
    void sendAddOrEditBean(Object addOrEditBean);
    void sendAddrssdelete(Object object);
}
